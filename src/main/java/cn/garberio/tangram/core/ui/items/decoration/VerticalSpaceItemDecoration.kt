/*
 * Adds space above every item except the first. NO_POSITION (-1) also fails the check, so a
 * detached view gets no offset.
 */
package cn.garberio.tangram.core.ui.items.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表相邻两项之间的间隔 [space]（像素），首项上方不留白。
 */
class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) outRect.top = space
    }
}
