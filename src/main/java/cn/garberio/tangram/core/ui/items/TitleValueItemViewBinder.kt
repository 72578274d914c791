/*
 * Binds a TitleValueItem row. The title and arrow visibility are fixed per bind. The value text
 * follows the item's observable field and switches between the value in the normal colour and the
 * hint in the hint colour.
 */
package cn.garberio.tangram.core.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder

class TitleValueItemViewBinder : BaseItemViewBinder<TitleValueItem, TitleValueItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : ObservingViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.item_title)
        val value: TextView = ViewCompat.requireViewById(view, R.id.item_value)
        val arrow: ImageView = ViewCompat.requireViewById(view, R.id.item_arrow)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.core_item_title_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TitleValueItem) {
        super.onBindViewHolder(holder, item)
        holder.title.text = item.title
        // GONE rather than INVISIBLE, so a hidden arrow also gives up its space.
        holder.arrow.visibility = if (item.showArrow) View.VISIBLE else View.GONE
        // A null value field still runs this lambda once with null, so the hint or empty text
        // appears.
        holder.observe(item.value) { text ->
            val context = holder.itemView.context
            // Both checks are needed. With value "" and hint "请选择", the hint shows in
            // black_text_99. With an empty value and no hint, empty text shows in black_text_66.
            if (text.isNullOrEmpty() && item.needEmptyHint != null) {
                holder.value.text = item.needEmptyHint
                // The colour is set in both branches because a recycled view may still carry the
                // other branch's colour.
                holder.value.setTextColor(ContextCompat.getColor(context, R.color.black_text_99))
            } else {
                holder.value.text = text ?: ""
                holder.value.setTextColor(ContextCompat.getColor(context, R.color.black_text_66))
            }
        }
    }
}
