/*
 * Sends a like toggle for the comment, using 0 for a missing id. In the result block it flips the
 * local flag, moves likeNum up or down by one, then notifies bindings.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.extensions.result
import kotlinx.coroutines.CoroutineScope

/** 评论点赞 / 取消点赞请求 */
suspend fun commentLikeRequest(scope: CoroutineScope, model: CommentBean) {
    Api.run { scope.commentLike(model.id ?: 0) }.await().result {
        model.like = !(model.like ?: false)
        if (model.like == true) {
            model.likeNum = (model.likeNum ?: 0) + 1
        } else {
            model.likeNum = (model.likeNum ?: 0) - 1
        }
        model.notifyChange()
    }
}
