/*
 * Wraps posting a comment on the topic as a String callback; a null topic id is sent as 0.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean

internal class CommentTopicAction(val fragment: PostDetailsFragment, val model: TopicBean) :Function1<String,Unit>{
    override fun invoke(content: String) {
        fragment.viewModel.commentTopic(model.id ?: 0L, content = content)
    }
}
