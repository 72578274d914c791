/*
 * A loading dialog that mirrors its own show and dismiss onto the shared DialogUtil wait dialog,
 * passing title along.
 */
package cn.garberio.jiekun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import cn.garberio.jiekun.R
import cn.garberio.tangram.core.kit.utils.DialogUtil
import com.drake.net.utils.runMain

//网络加载弹窗
class NetDialog @JvmOverloads constructor(
    context: Context,
    var title: String? = null,
    themeResId: Int = R.style.NetDialog
) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun show() {
        // runMain lets show be called from any thread, since both the dialog and the wait dialog
        // are shown on the main thread.
        runMain {
            super.show()
            DialogUtil.showWaitDialog(title)
        }
    }
    override fun dismiss() {
        super.dismiss()
        DialogUtil.dismissWaitDialog()
    }

}
