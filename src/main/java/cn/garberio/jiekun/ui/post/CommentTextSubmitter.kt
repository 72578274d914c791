/*
 * Posts reply text through the fragment's view model against the comment's topic and id, using 0
 * for missing ids.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.CommentBean

internal class CommentTextSubmitter(
    private val fragment: PostDetailsFragment,
    private val model: CommentBean
) : (String) -> Unit {
    override fun invoke(content: String) {
        fragment.viewModel.commentTopic(model.topicId ?: 0, model.id ?: 0, content)
    }
}
