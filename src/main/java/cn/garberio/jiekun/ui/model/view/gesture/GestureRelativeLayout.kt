package cn.garberio.jiekun.ui.model.view.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * 手势布局：按下、单击、双击，以及水平滑动（快进/快退，FF_REW）。
 * A scroll counts as horizontal when, at its first move, it went further sideways than up or
 * down; from then on every move reports [GestureListener.onFF_REWGesture] with the down event and
 * the current one, and lifting the finger reports [GestureListener.onEndFF_REW].
 */
class GestureRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface GestureListener {
        /** 按下 */
        fun onDown(e: MotionEvent?)

        /** 单击 */
        fun onSingleTapGesture(e: MotionEvent?)

        /** 双击 */
        fun onDoubleTapGesture(e: MotionEvent?)

        /** 水平滑动：e1 按下事件，e2 当前事件，distanceX/Y 自上次回调以来的移动 */
        fun onFF_REWGesture(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float)

        /** 水平滑动结束 */
        fun onEndFF_REW(e: MotionEvent?)
    }

    private var listener: GestureListener? = null

    /** 0: no scroll yet in this gesture, 1: horizontal, 2: other. */
    private var scrollMode = SCROLL_NONE

    fun setGestureListener(listener: GestureListener?) {
        this.listener = listener
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // The direction is decided afresh for each gesture.
            scrollMode = SCROLL_NONE
            listener?.onDown(e)
            return true
        }

        // This fires only once the double-tap timeout has passed without a second tap, so a double
        // tap never also reports a single tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTapGesture(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTapGesture(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Without a down event there is nothing to measure from, so the move is ignored.
            if (e1 == null) return false
            if (scrollMode == SCROLL_NONE) {
                // The direction is fixed once, from the down point to the first move. A tie counts
                // as horizontal: dx=10 and dy=10 gives SCROLL_HORIZONTAL.
                scrollMode = if (Math.abs(e2.x - e1.x) >= Math.abs(e2.y - e1.y)) SCROLL_HORIZONTAL else SCROLL_OTHER
            }
            if (scrollMode == SCROLL_HORIZONTAL) {
                listener?.onFF_REWGesture(e1, e2, distanceX, distanceY)
                return true
            }
            return false
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event, including up and cancel, before the end is handled below.
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The end is reported only for gestures already judged horizontal. The reset also
                // covers a cancel that has no following down event.
                if (scrollMode == SCROLL_HORIZONTAL) listener?.onEndFF_REW(event)
                scrollMode = SCROLL_NONE
            }
        }
        // Keeps the rest of the gesture coming to this view.
        return true
    }

    private companion object {
        const val SCROLL_NONE = 0
        const val SCROLL_HORIZONTAL = 1
        const val SCROLL_OTHER = 2
    }
}
