/*
 * Pushes a loaded TopicBean into the fragment's views, then calls finishRefresh so refreshing ends
 * after the update.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean

internal class PostDetailsTopicObserver(private val fragment: PostDetailsFragment) : (TopicBean) -> Unit {
    override fun invoke(topic: TopicBean) {
        fragment.updateUiView(topic)
        fragment.dataBinding.refresh.finishRefresh()
    }
}
