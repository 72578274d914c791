/*
 * Click handling is applied per bind from the listener held at that moment. A listener set after
 * rows are bound reaches them only when they are bound again.
 */
package cn.garberio.tangram.core.ui.items.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * multitype 的 ItemViewBinder，加上整项点击：[setOnItemClick] 的回调收到被点的视图、
 * 该项在适配器中的位置和数据。子类重写 [onBindViewHolder] 时先调 super。
 */
abstract class BaseItemViewBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /**
     * One listener per binder, shared by every row this binder binds.
     */
    private var onItemClick: ((view: View, position: Int, data: T) -> Unit)? = null

    fun setOnItemClick(listener: ((view: View, position: Int, data: T) -> Unit)?) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        val listener = onItemClick
        // Clears both the listener and the clickable flag, undoing a click set during an earlier
        // bind of this recycled holder.
        if (listener == null) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        } else {
            holder.itemView.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener(view, position, item)
            }
        }
    }
}
