package cn.garberio.jiekun.core

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Delivers taps to the ClickableSpans of a text (the agreement links) without LinkMovementMethod's
 * scrolling and selection; a touch beside the spans is left to the views around.
 */
class ClickableMovementMethod private constructor() : BaseMovementMethod() {

    /**
     * Drops any selection, so no highlighted range stays after a tap.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Moves and cancels return false, so a drag that starts on a link stays with the parents.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false
        val layout = widget.layout ?: return false
        // Touch point into layout coordinates. For example, x 50 with 12 padding and no scroll
        // gives 38.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // Past the end of a line the nearest offset would still hit the line's last span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // An empty range still finds a span covering the offset. If spans overlap, only the first
        // gets the click.
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        // The down is claimed too, so the view keeps the gesture until the up, where the click
        // fires.
        if (action == MotionEvent.ACTION_UP) span.onClick(widget)
        return true
    }

    companion object {
        /**
         * One shared instance; it holds no state, so any number of TextViews may use it.
         */
        private val sInstance by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = sInstance
    }
}
