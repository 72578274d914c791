/*
 * Deletes the post through Api, sending 0 when the id is null; the result block then posts a bus
 * event and pops back off this screen.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.result
import com.blankj.utilcode.util.BusUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun PostDetailsFragment.deletePostCall(scope: CoroutineScope, model: TopicBean) {
    Api.run { scope.deleteTopic(model.id ?: 0L) }.await().result {
        BusUtils.post("tag_tab_create_post")
        popBack()
    }
}
