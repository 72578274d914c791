package cn.garberio.tangram.core.ext

import android.content.res.Resources

/** This many dp in pixels. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels (the function form of [px]). */
@JvmName("dpToPx")
fun Int.getPx(): Int = px
