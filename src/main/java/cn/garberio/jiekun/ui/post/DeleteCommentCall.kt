/*
 * Deletes a comment through Api, sending 0 when the id is null, then reloads the post details from
 * the result block.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.extensions.result
import kotlinx.coroutines.CoroutineScope

internal suspend fun PostDetailsFragment.deleteCommentCall(scope: CoroutineScope, model: CommentBean) {
    Api.run { scope.deleteComment(model.id ?: 0L) }.await().result {
        // 删除成功,重新加载
        loadData()
    }
}
