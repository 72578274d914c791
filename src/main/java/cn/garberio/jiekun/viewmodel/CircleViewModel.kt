/*
 * Wraps topic-related API calls for a screen. Each public method hands an apiService call to
 * request, which delivers the outcome as a ResponseState into the UnPeekLiveData field the UI
 * observes. Each result has its own field, so list, detail, create and comment results never
 * overwrite one another. The comment count, like count and like flag are held here for binding,
 * but no method in this class writes them.
 */
package cn.garberio.jiekun.viewmodel

import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.extensions.userId
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.callback.databind.BooleanObservableField
import cn.garberio.tangram.core.callback.databind.IntObservableField
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.ResponseState
import cn.garberio.tangram.core.network.request
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import okhttp3.ResponseBody

class CircleViewModel : BaseViewModel() {
    val listResult = UnPeekLiveData<ResponseState<List<TopicBean>>>()

    val commentNum = IntObservableField()
    val likeNum = IntObservableField()
    val like = BooleanObservableField()

    val detailsResult = UnPeekLiveData<ResponseState<TopicBean>>()

    val createResult = UnPeekLiveData<ResponseState<ResponseBody>>()

    val commentResult = UnPeekLiveData<ResponseState<ResponseBody>>()


    /**
     * 获取话题列表
     */
    fun getTopics(page: Int) {
        request(
            false,
            resultState = listResult,
        ) {
            // The first argument is the page times a page size of 20, so page 0 gives 0 and page 2
            // gives 40.
            apiService.getTopics(
                page * 20,
                20
            )
        }
    }

    /**
     * 获取话题详情
     */
    fun getTopicsDetails(topicId: Long) {
        request(
            false,
            resultState = detailsResult,
        ) {
            apiService.getTopicsDetails(topicId)
        }
    }


    /**
     * 发布话题
     */
    fun createTopics(text: String, imgs: String) {
        request(
            true,
            resultState = createResult,
        ) {
            // userId is read when the request block runs, and all images travel as one string.
            apiService.createTopics(userId, text, imgs)
        }
    }

    /**
     * 评论动态
     */
    fun commentTopic(
        topicId: Long,
        commentId: Long = 0,
        content: String,
    ) {
        request(
            true,
            resultState = commentResult,
        ) {
            // commentId defaults to 0 when omitted. Because it sits before content, a caller who
            // skips it must pass content by name.
            apiService.commentTopic(
                topicId,
                userId,
                commentId,
                content,
            )
        }
    }
}
