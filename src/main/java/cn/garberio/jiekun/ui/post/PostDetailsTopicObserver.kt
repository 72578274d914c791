package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean

internal class PostDetailsTopicObserver(private val fragment: PostDetailsFragment) : (TopicBean) -> Unit {
    override fun invoke(p1: TopicBean) {
        fragment.updataUiView(p1)
        // The pull-to-refresh spinner stops only after the new topic is drawn, so it stays up
        // until data arrives.
        fragment.dataBinding.refresh.finishRefresh()
    }
}
