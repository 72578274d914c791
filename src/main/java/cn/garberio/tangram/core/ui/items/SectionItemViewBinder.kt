/*
 * Binds SectionItem spacer rows, sizing each row's height from the item's dp value at bind time.
 */
package cn.garberio.tangram.core.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder
import com.blankj.utilcode.util.SizeUtils

class SectionItemViewBinder : BaseItemViewBinder<SectionItem, SectionItemViewBinder.ViewHolder>() {

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.core_item_section, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SectionItem) {
        super.onBindViewHolder(holder, item)
        /**
         * The height is set on every bind because holders are reused for items of different
         * heights. For example, the default 10 dp becomes 30 px at density 3. Assigning the params
         * back makes the view request a new layout.
         */
        val params = holder.itemView.layoutParams
        params.height = SizeUtils.dp2px(item.height.toFloat())
        holder.itemView.layoutParams = params
    }
}
