// Stands in for com.hjq.bar.TitleBar (the TitleBar library, served by no registry here).
// Written from the app's callers: a bar with a back icon on the left, the title in the middle and
// an icon or text on the right; clicks go to an OnTitleBarListener.
// XML attributes (declare-styleable TitleBar in the app's res/values/stubs_titlebar.xml, read
// through the app's R because this stub is compiled with the app): app:title, app:leftIcon,
// app:backButton (false hides the back icon), app:rightIcon, app:rightTitle.
package com.hjq.bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cn.garberio.jiekun.R

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = ImageView(context)
    private val titleView = TextView(context)
    private val rightView = TextView(context)

    private var listener: OnTitleBarListener? = null

    /** The right-hand icon; null leaves only the right text (if any). */
    var rightIcon: Drawable?
        get() = rightView.compoundDrawables[2]
        set(value) {
            value?.setBounds(0, 0, value.intrinsicWidth, value.intrinsicHeight)
            rightView.setCompoundDrawables(null, null, value, null)
            updateRightVisibility()
        }

    init {
        val barHeight = dp(48f)
        minimumHeight = barHeight

        leftView.scaleType = ImageView.ScaleType.CENTER
        leftView.setPadding(dp(16f), 0, dp(16f), 0)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START or Gravity.BOTTOM))

        titleView.gravity = Gravity.CENTER
        titleView.setSingleLine()
        titleView.ellipsize = android.text.TextUtils.TruncateAt.END
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(0xFF333333.toInt())
        titleView.paint.isFakeBoldText = true
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).apply {
            leftMargin = dp(64f)
            rightMargin = dp(64f)
        })

        rightView.gravity = Gravity.CENTER
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightView.setTextColor(0xFF333333.toInt())
        rightView.setPadding(dp(16f), 0, dp(16f), 0)
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.BOTTOM))

        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        titleView.text = a.getText(R.styleable.TitleBar_title)
        val backButton = a.getBoolean(R.styleable.TitleBar_backButton, true)
        val leftIcon = if (a.hasValue(R.styleable.TitleBar_leftIcon)) a.getDrawable(R.styleable.TitleBar_leftIcon)
        else AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)?.mutate()?.apply {
            setTint(0xFF333333.toInt())
        }
        leftView.setImageDrawable(leftIcon)
        leftView.visibility = if (backButton && leftIcon != null) View.VISIBLE else View.GONE
        rightView.text = a.getText(R.styleable.TitleBar_rightTitle)
        val right = a.getDrawable(R.styleable.TitleBar_rightIcon)
        a.recycle()
        rightIcon = right

        // A click on the title reports nothing here; the library's listener gets onTitleClick.
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }

    fun setTitle(title: CharSequence?): TitleBar {
        titleView.text = title
        return this
    }

    fun getTitle(): CharSequence = titleView.text

    private fun updateRightVisibility() {
        rightView.visibility =
            if (rightView.text.isNullOrEmpty() && rightView.compoundDrawables[2] == null) View.GONE else View.VISIBLE
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
