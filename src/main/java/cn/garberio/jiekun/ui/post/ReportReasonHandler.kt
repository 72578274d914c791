/*
 * Reports a topic with the chosen reason inside a dialog-backed scope and toasts success in the
 * result block. A missing topic id is sent as 0.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.extensions.result
import cn.garberio.tangram.core.ext.toast
import com.drake.net.utils.scopeDialog

class ReportReasonHandler(
    private val fragment: PostDetailsFragment,
    private val model: TopicBean
) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.scopeDialog {
            Api.run { this@scopeDialog.report(model.id ?: 0, reason) }.await().result {
                this@scopeDialog.toast("举报成功")
            }
        }
    }
}
