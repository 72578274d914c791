package cn.garberio.tangram.core.kit.utils

import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

/**
 * 弹窗工具（DialogX，须先 DialogX.init）
 */
object DialogUtil {

    /**
     * 确认弹窗：[callback] 收到 true（点了 [ok]）或 false（点了 [cancel]）和弹窗本身；
     * 返回 true 时弹窗保持显示，返回 false 时关闭。
     * A null [title] shows the message without a title line.
     */
    fun showMessageDialog(
        content: String,
        title: String? = null,
        ok: String = "确定",
        cancel: String = "取消",
        callback: (Boolean, MessageDialog) -> Boolean
    ): MessageDialog {
        // Built and shown in one step; the caller can keep the returned dialog to dismiss it
        // later.
        return MessageDialog.build()
            .setTitle(title)
            .setMessage(content)
            .setOkButton(ok, OnDialogButtonClickListener<MessageDialog> { dialog, _ -> callback(true, dialog) })
            .setCancelButton(cancel, OnDialogButtonClickListener<MessageDialog> { dialog, _ -> callback(false, dialog) })
            .show()
    }

    /** 加载中弹窗，[title] 为空时只显示进度 */
    fun showWaitDialog(title: String?) {
        WaitDialog.show(title ?: "")
    }

    fun dismissWaitDialog() {
        // Closes the wait dialog opened by showWaitDialog.
        WaitDialog.dismiss()
    }
}
