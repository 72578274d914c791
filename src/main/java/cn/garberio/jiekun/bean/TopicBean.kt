/*
 * Holds one topic with its author and grouped comments; every field defaults to null, and only
 * like and likeNum can change afterwards.
 */
package cn.garberio.jiekun.bean

import androidx.databinding.BaseObservable

/**
 * Extends BaseObservable so data-binding layouts can bind to it.
 */
data class TopicBean(
        val commentNum:Int?=null,
        val createAt:Long?=null,
        val id:Long?=null,
        val imgs:String?=null,
        var like:Boolean?=null,
        var likeNum:Int?=null,
        val text:String?=null,
        val topicCommentGroupVos: List<CommentBean>? =null,
        val userId:Long?=null,
        val userVo: UserInfoBean? =null
): BaseObservable()
