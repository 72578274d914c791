// Stands in for com.drake.brv.DefaultDecoration (the BRV library, served by no registry here).
// Written from the app's callers: an even gap between the rows of a vertical list, optionally
// also before the first row (startVisible).
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var size = 1

    /** Also leaves the gap above the first row. */
    var startVisible = false

    /** The gap: [width] in dp when [dp], else in pixels. */
    fun setDivider(width: Int, dp: Boolean = false) {
        size = if (dp) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics
        ).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(0, if (position == 0 && startVisible) size else 0, 0, if (position < state.itemCount - 1) size else 0)
    }
}
