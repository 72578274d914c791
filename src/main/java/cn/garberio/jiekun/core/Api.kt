/*
 * Builds the app's backend HTTP calls as coroutine extension functions. Each call returns a
 * Deferred that the caller awaits. Path constants with %s are filled with an id through
 * String.format and passed to the Net Get, Post or Delete builders, whose blocks add request
 * parameters or a body. The calls can only be made inside a CoroutineScope. The report and profile
 * calls read the shared userId instead of taking it as an argument.
 */
package cn.garberio.jiekun.core

import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.bean.SetConfigBean
import cn.garberio.jiekun.bean.VersionListBean
import cn.garberio.jiekun.bean.body.VersionForm
import cn.garberio.jiekun.extensions.gson
import cn.garberio.jiekun.extensions.userId
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import okhttp3.Response

object Api {

    const val PICTURES = "v1/pictures"

    /**
     * Each %s takes the id, so TOPICS_LIKE.format(42) gives "v1/topics/42/like".
     */
    const val TOPICS_LIKE = "v1/topics/%s/like"
    const val TOPICS_DELETE = "v1/topics/%s"
    const val TOPICS_REPORT = "v1/topics/%s/report"
    const val TOPICS_REASONS = "v1/topics/reasons"
    const val USER_PROFILE = "v1/users/%s/profile"
    const val SHOW_MAIL = "v1/settings"
    const val BANNER = "v1/banners"
    const val COMMENT_DELETE = "v1/topics/comments/%s"
    const val COMMENT_LIKE = "v1/topics/comments/%s/like"
    /**
     * 邮箱获取
     */
    fun CoroutineScope.showMail(): Deferred<SetConfigBean> {
        return Get<SetConfigBean>(SHOW_MAIL){
            // The keyword=shop query parameter narrows the settings request whose result is parsed
            // as SetConfigBean.
            param("keyword","shop")
        }
    }

    fun CoroutineScope.topicLike(id:Long):Deferred<Response>{
        return Post<Response>(TOPICS_LIKE.format(id))
    }

    fun CoroutineScope.deleteTopic(id: Long): Deferred<Response> {
        return Delete(TOPICS_DELETE.format(id))
    }

    fun CoroutineScope.commentLike(id:Long):Deferred<Response>{
        return Post(COMMENT_LIKE.format(id))
    }

    fun CoroutineScope.deleteComment(id:Long):Deferred<Response>{
        return Delete(COMMENT_DELETE.format(id))
    }

    /**
     * 举报
     */
    fun CoroutineScope.report(id: Long, reason:String): Deferred<Response> {
        return Post(TOPICS_REPORT.format(id)) {
            // userId comes from the extensions import, so the report is sent as the current user.
            param("userId", userId)
            param("reportReason", reason)
        }
    }

    /**
     * 横幅
     */
    fun CoroutineScope.fetchBanner(position: Int): Deferred<List<BannerBean>> {
        return Get<List<BannerBean>>(BANNER) {
            param("position", position)
        }
    }

    fun CoroutineScope.profile(avatar: String): Deferred<Response> {
        // The path is filled with the current userId, so the avatar goes to that user's profile.
        return Post(USER_PROFILE.format(userId)) {
            param("avatar", avatar)
        }
    }

    /**
     * 版本号获取
     */
    fun CoroutineScope.fetchVersion(): Deferred<VersionListBean> {
        // This call uses an absolute URL instead of a path constant, and its JSON body names the
        // action and carries VersionForm(0) as params.
        return Post("http://203.0.113.10:8088/v1/gateway"){
            gson("action" to "getAppVersion", "params" to VersionForm(0))
        }
    }

    /**
     * TopicsReason
     */
    fun CoroutineScope.fetchReasons(): Deferred<List<String>> {
        // The response is parsed as a plain list of reason strings.
        return Get(TOPICS_REASONS)
    }
}
