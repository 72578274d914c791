/*
 * Reads a color attribute from the context's theme, following references to a color resource.
 */
package cn.garberio.tangram.core.ui.fragment.web

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * 当前主题中颜色属性 [attr] 的颜色值（如 R.attr.colorPrimary）；主题没有该属性时为 0。
 */
@ColorInt
fun Context.themeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    // A referenced resource is read through ContextCompat.getColor, otherwise the raw data is the
    // color; a missing attribute gives 0, the same value as transparent.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
