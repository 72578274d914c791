/*
 * Sizes and draws a row of rounded bars from the banner indicator's config: init fixes the
 * dimensions and colours, onMeasure reserves exactly the width that the onDraw loop covers, and
 * both read indicatorSize and currentPosition from that same config.
 */
package cn.garberio.jiekun.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import cn.garberio.jiekun.R
import com.blankj.utilcode.util.SizeUtils
import com.youth.banner.indicator.BaseIndicator

/**
 * Banner indicator: one short rounded bar per page, the current page's bar longer and in the
 * primary colour. Nothing is drawn for a single page.
 */
class CustomRectangleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    /**
     * One rectangle is reused for every bar, so drawing allocates nothing per frame.
     */
    private val rectF = RectF()

    init {
        config.setNormalWidth(SizeUtils.dp2px(6f))
            .setSelectedWidth(SizeUtils.dp2px(14f))
            .setHeight(SizeUtils.dp2px(3f))
            .setRadius(SizeUtils.dp2px(1.5f))
            .setIndicatorSpace(SizeUtils.dp2px(4f))
            .setNormalColor(0x99FFFFFF.toInt())
            .setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        // With one page or none the indicator measures to zero and takes no room.
        if (count <= 1) {
            setMeasuredDimension(0, 0)
            return
        }
        // One selected bar plus count-1 normal bars, each with its gap; for 3 pages at 6, 14 and 4
        // dp this is 14 + 2 × (6 + 4) = 34 dp.
        val width = config.selectedWidth + (count - 1) * (config.normalWidth + config.indicatorSpace)
        setMeasuredDimension(width, config.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        var left = 0f
        // Bars run left to right, and left advances by each bar's own width plus the gap, so the
        // longer selected bar pushes the bars after it along.
        for (i in 0 until count) {
            val selected = i == config.currentPosition
            val width = if (selected) config.selectedWidth else config.normalWidth
            mPaint.color = if (selected) config.selectedColor else config.normalColor
            rectF.set(left, 0f, left + width, config.height.toFloat())
            canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
            left += width + config.indicatorSpace
        }
    }
}
