/*
 * Handles a failed topic request by showing the AppException's errorMessage as a toast through the
 * owning fragment.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.network.AppException

/**
 * Toast
 */
internal class PostDetailsTopicErrorToast(private val fragment: PostDetailsFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        fragment.toast(exception.errorMessage)
    }
}
