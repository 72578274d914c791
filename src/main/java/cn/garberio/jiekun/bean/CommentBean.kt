/*
 * Models one topic comment with its author, like state and replies nested as further CommentBean
 * objects.
 */
package cn.garberio.jiekun.bean

import androidx.databinding.BaseObservable

/**
 * Only likeNum, like and isShowMore can change after creation; isShowMore defaults to false, not
 * null.
 */
data class CommentBean(
    val id: Long? = null,
    val userId: Long? = null,
    val userVo: UserInfoBean? = null,
    val topicId: Long? = null,
    val content: String? = null,
    var likeNum: Int? = null,
    val createAt: Long? = null,
    var like: Boolean? = null,
    var isShowMore: Boolean = false,
    val childComments: List<CommentBean>? = null
) : BaseObservable()
