/*
 * Loads local drawables or remote URLs into an ImageView through Glide, each with a 500 ms
 * cross-fade and a fallback drawable shown when loading fails. Plain loads fall back to a generic
 * image, the rounded load applies GlideRoundTransform, and the circle-cropped loads fall back to a
 * default avatar.
 */
package cn.garberio.jiekun.extensions

import android.widget.ImageView
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.GlideRoundTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * 本地资源
 */
fun ImageView.loadRes(resId: Int) {
    // The application context ties the request to the application's lifecycle rather than the
    // hosting screen's, so it is not paused or cleared when that screen stops.
    Glide.with(this.context.applicationContext)
            .load(resId)
            .apply(RequestOptions.errorOf(R.drawable.icon_default_image))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
}

/**
 * 网络图片
 */
fun ImageView.loadUrl(url: String) {
    Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions.errorOf(R.drawable.icon_default_image))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
}

/**
 * 网络图片，加载圆角
 */
fun ImageView.loadUrl(url: String, radius: Int) {
    Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(GlideRoundTransform(radius))
                    .error(R.drawable.icon_default_image))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
}

/**
 * 加载头像
 */
fun ImageView.loadCircleUrl(url: String) {
    Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions.circleCropTransform()
                    .error(R.drawable.ic_default_avatar))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
}

/**
 * Same circle crop and avatar fallback as loadCircleUrl, but for a drawable resource id.
 */
fun ImageView.loadCircleRes(resId: Int) {
    Glide.with(context.applicationContext)
            .load(resId)
            .apply(RequestOptions.circleCropTransform()
                    .error(R.drawable.ic_default_avatar))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
}
