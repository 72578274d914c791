/*
 * A full-width dialog anchored to the bottom that lets the user pick one of several tab choices by
 * index and then closes. isShowMail decides which of two button groups is visible. The first three
 * indices are wired to a button in both groups, so either layout reports the same index. Index 3
 * comes only from button4 in the isShowMail group. btnTab closes without calling back.
 */
package cn.garberio.jiekun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.DialogMainTabViewBinding
import cn.garberio.jiekun.extensions.view.visibleOrGone
import cn.garberio.tangram.core.kit.click.debouncingClick

class ShowMainTabDialog(internal var context: Context, val isShowMail: Boolean, val callback: (index: Int) -> Unit) :
    Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = DialogMainTabViewBinding.inflate(layoutInflater)
        setContentView(view.root)
        //设置窗口以外是否可取消
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            // The attributes are read, changed and then assigned back, because the window applies
            // size and gravity only on that assignment.
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            window.setGravity(Gravity.BOTTOM)
            window.attributes = params
        }

        // The two flags are opposites, so exactly one container is shown at a time.
        view.conAllView.visibleOrGone(isShowMail)
        view.conAuditView.visibleOrGone(!isShowMail)

        // The array extension puts the same debounced handler on both buttons. The callback runs
        // before dismiss, so the caller sees the index while the dialog is still open.
        arrayOf(view.button1, view.auditButton1).debouncingClick {
            callback.invoke(0)
            dismiss()
        }

        arrayOf(view.button2, view.auditButton2).debouncingClick {
            callback.invoke(1)
            dismiss()
        }
        arrayOf(view.button3, view.auditButton3).debouncingClick {
            callback.invoke(2)
            dismiss()
        }
        view.button4.debouncingClick {
            callback.invoke(3)
            dismiss()
        }
        view.btnTab.debouncingClick {
            dismiss()
        }
    }
}
