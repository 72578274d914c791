/*
 * Custom view that draws a thick white rounded stroke under each finger touching it and reports
 * how many fingers are down. Each pointer id owns a PathBean in pathMap holding its path and last
 * point. Down events start or restart that path, move events extend every tracked path, and up
 * events reset or clear them. Every event ends with invalidate, so onDraw repaints all paths in
 * pathMap.
 */
package cn.garberio.jiekun.ui.model.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import cn.garberio.tangram.core.ext.TAG

class MultiTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var pointerCount = 0
    /**
     * Called with the new pointer count whenever an event's count differs from the previous one,
     * and with 0 when the last finger lifts or the gesture is cancelled.
     */
    var pointerCountChangedListener: ((Int) -> Unit)? = null

    private var pathMap: MutableMap<Int, PathBean> = mutableMapOf()


    /**
     * x and y hold the last recorded point, which becomes the control point of the next curve
     * segment.
     */
    data class PathBean(
        var path: Path = Path(),
        var x: Float,
        var y: Float,
        var pointerId: Int
    )

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintColor = 0xFFFFFFFF.toInt()
    private val paintWidth = 60f

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = paintColor
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = paintWidth
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        for (entry in pathMap) {
            entry.value.path.let {
                canvas?.drawPath(it, paint)
            }
        }

    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {

        event?.let {

            // An ACTION_POINTER_UP event's count still includes the lifting finger, so with three
            // fingers down the drop to 2 is reported on the next event, not on the lift itself.
            if (pointerCount != it.pointerCount) {
                pointerCountChangedListener?.invoke(it.pointerCount)
            }
            pointerCount = it.pointerCount

            when (it.actionMasked) {

                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    if (it.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        Log.e(TAG, "又一根手指按下")
                    } else {
                        Log.e(TAG, "第1根手指按下")
                    }
                    val pointerIndex = it.actionIndex
                    val pointerId = it.getPointerId(pointerIndex)


                    // A pointer id already in the map reuses its PathBean; the path is reset below
                    // so no old stroke joins the new one.
                    val pathBean = pathMap[pointerId] ?: PathBean(
                        Path(),
                        it.getX(pointerIndex),
                        it.getY(pointerIndex),
                        pointerId
                    ).also {
                        pathMap[pointerId] = it
                    }

                    pathBean.path.run {
                        reset()
                        pathBean.x = it.getX(pointerIndex)
                        pathBean.y = it.getY(pointerIndex)
                        moveTo(pathBean.x, pathBean.y)
                    }


                }

                MotionEvent.ACTION_MOVE -> {

                    for (pointerIndex in 0 until it.pointerCount) {
                        val pointerId = it.getPointerId(pointerIndex)
                        // Pointers without a PathBean are skipped by the null-safe calls below.
                        val pathBean = pathMap[pointerId]
                        // Curves through the stored point to the midpoint between it and the new
                        // point: stored (0,0) and new (10,20) give control (0,0) and end (5,10),
                        // which smooths the stroke.
                        pathBean?.path?.quadTo(
                            pathBean.x,
                            pathBean.y,
                            (it.getX(pointerIndex) + pathBean.x) / 2,
                            (it.getY(pointerIndex) + pathBean.y) / 2
                        )
                        pathBean?.x = it.getX(pointerIndex)
                        pathBean?.y = it.getY(pointerIndex)

                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {

                    if (it.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                        Log.e(TAG, "有一根手指抬起 it.pointerCount = ${it.pointerCount}")
                    } else {
                        Log.e(TAG, "最后一根手指抬起")
                        // After the last finger lifts (or the gesture is cancelled), all strokes are
                        // dropped and listeners get 0 directly, since the event still reports one
                        // pointer.
                        pathMap.clear()
                        pointerCountChangedListener?.invoke(0)
                        pointerCount = 0
                    }
                    val pointerIndex = it.actionIndex
                    val pointerId = it.getPointerId(pointerIndex)
                    // The lifted pointer's stroke disappears but its PathBean stays for reuse;
                    // after a final lift the map is already empty, so this finds nothing.
                    pathMap[pointerId]?.path?.reset()


                }


            }

        }
        invalidate()
        // Returning true keeps this view receiving the rest of the gesture.
        return true

    }
}
