/*
 * A centred, full-width dialog on the DialogStyle theme that inflates its layout on creation and
 * closes when its close view is tapped or the user touches outside it.
 */
package cn.garberio.jiekun.ui.dialog

import android.content.Context
import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.DialogConnectSucceedBinding
import cn.garberio.tangram.core.kit.click.debouncingClick

class ConnectSucceedDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    internal var context: Context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding = DialogConnectSucceedBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        setCanceledOnTouchOutside(true)

        // The window is adjusted after setContentView: width fills the screen while height follows
        // the content.
        window?.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.alpha = 1f
            setGravity(Gravity.CENTER)
            attributes = lp
        }

        dialogBinding.closeView.debouncingClick {
            dismiss()
        }
    }
}
