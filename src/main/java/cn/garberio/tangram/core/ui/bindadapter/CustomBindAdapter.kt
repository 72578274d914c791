/*
 * Binding adapters usable from layouts or called directly: one hands any image source to Glide for
 * an ImageView, the other switches a view between visible and gone.
 */
package cn.garberio.tangram.core.ui.bindadapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * 布局绑定用的适配方法（也可直接调用）
 */
object CustomBindAdapter {

    /**
     * 显示任意图片来源：资源 id（含 GIF，会动）、网址、文件、Uri、Bitmap、Drawable 等，交给 Glide；
     * null 清空图片。
     */
    @JvmStatic
    @BindingAdapter("imageAny")
    fun setImageAny(view: ImageView, any: Any?) {
        if (any == null) {
            // Clearing cancels any pending Glide load, so an earlier request cannot fill the view
            // after it is set to null.
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else {
            Glide.with(view).load(any).into(view)
        }
    }

    /** true 显示，false 隐藏且不占位 */
    @JvmStatic
    @BindingAdapter("visibleOrGone")
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
