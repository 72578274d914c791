/*
 * Ignores the response body and just calls loadData to refresh the page.
 */
package cn.garberio.jiekun.ui.post

import okhttp3.ResponseBody

internal class PostDetailsReloadObserver(private val parent: PostDetailsFragment) : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        parent.loadData()
    }
}
