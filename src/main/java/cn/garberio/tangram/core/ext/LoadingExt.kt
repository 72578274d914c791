package cn.garberio.tangram.core.ext

import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.WaitDialog

/** Covers the fragment's activity with a loading dialog showing [message]. */
fun Fragment.showLoading(message: String = "请求网络中...") {
    // Skipped when the fragment is detached, because there is no activity to host the dialog.
    activity?.let { WaitDialog.show(it, message) }
}

/** Closes the loading dialog of [showLoading]. */
fun Fragment.dismissLoading() {
    activity?.let { WaitDialog.dismiss(it) }
}
