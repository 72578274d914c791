package cn.garberio.jiekun.bean.config

import androidx.annotation.StyleRes

/**
 * A text with an optional text appearance, as shown by TextView.setValue (extensions/HomeExtension.kt).
 */
data class TextValue(
    var text: String? = null,
    @StyleRes var style: Int? = null
)
