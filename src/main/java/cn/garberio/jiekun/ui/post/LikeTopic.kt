/*
 * Sends a like request for the topic and, once the response succeeds, flips the view model's like
 * flag and moves the counter with it.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.extensions.result
import kotlinx.coroutines.CoroutineScope

 internal suspend fun likeTopic(
    scope:CoroutineScope,
    model: TopicBean,
    fragment: PostDetailsFragment
) {
    // On success, toggle the like state locally and adjust the counter
    Api.run { scope.topicLike(model.id ?: 0L) }.await().result {
        fragment.viewModel.like.set(!fragment.viewModel.like.get())
        // The flag is read after toggling, so a new like adds one (4 becomes 5) and an unlike
        // subtracts one.
        if (fragment.viewModel.like.get()) {
            fragment.viewModel.likeNum.set(fragment.viewModel.likeNum.get()!!.toInt() + 1)
        } else {
            fragment.viewModel.likeNum.set(fragment.viewModel.likeNum.get()!!.toInt() - 1)
        }
        model.notifyChange()
    }
}
