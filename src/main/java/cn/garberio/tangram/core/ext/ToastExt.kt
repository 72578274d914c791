package cn.garberio.tangram.core.ext

import androidx.annotation.StringRes
import com.hjq.toast.ToastUtils

/**
 * Toast from anywhere (fragments, views, bindings, scopes). Empty text shows nothing.
 */
fun Any.toast(text: CharSequence?) {
    if (!text.isNullOrEmpty()) ToastUtils.show(text)
}

/** Toast of a string resource. */
fun Any.toast(@StringRes resId: Int) {
    // A resource id is always shown; no empty check applies here.
    ToastUtils.show(resId)
}
