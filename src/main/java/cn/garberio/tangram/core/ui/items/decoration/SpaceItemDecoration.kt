/*
 * Spaces grid and linear list items without any outer margin. For grids, the horizontal gap is
 * split across each row so every cell gives up the same width.
 */
package cn.garberio.tangram.core.ui.items.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的间隔（像素）：[horizontal] 是同一行相邻两项之间的距离，[vertical] 是相邻两行之间的距离；
 * 外边缘不留白。网格按列均分，使每项宽度相同。横向的线性列表只用 [horizontal]。
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int = horizontal
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, for example while being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                // The column comes from the position alone, so it is exact only when every item
                // takes one span. For example, with horizontal 30 and 3 spans, the (left, right)
                // offsets are (0, 20), (10, 10) and (20, 0). Each cell loses 20, and adjacent
                // cells end up 30 apart.
                val column = position % spanCount
                outRect.left = column * horizontal / spanCount
                outRect.right = horizontal - (column + 1) * horizontal / spanCount
                // Only rows after the first get top space. With one-span items, the first row is
                // positions 0 to spanCount - 1.
                if (position >= spanCount) outRect.top = vertical
            }
            is LinearLayoutManager -> {
                // The first item gets no offset, leaving the leading edge bare.
                if (position == 0) return
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal
                else outRect.top = vertical
            }
            else -> if (position > 0) outRect.top = vertical
        }
    }
}
