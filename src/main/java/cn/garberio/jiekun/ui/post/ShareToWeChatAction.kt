/*
 * Shares a topic as a web link on the chosen WeChat platform. It builds the share URL, a fixed
 * title and description, and a 512 by 512 launcher-icon thumbnail, then sends them through a
 * WXSocial client bound to the activity.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.AppConstant
import cn.garberio.jiekun.extensions.isDebug
import cn.garberio.tangram.core.kit.social.base.SOCIAL_TYPE
import cn.garberio.tangram.core.kit.social.wx.WXSocial
import com.blankj.utilcode.util.ImageUtils

internal class ShareToWeChatAction(
    private val fragment: PostDetailsFragment,
    val model:TopicBean
):Function1<SOCIAL_TYPE,Unit> {
    override fun invoke(platform: SOCIAL_TYPE) {
        val social = WXSocial(fragment.requireActivity(),platform)
        // Debug builds append test=true, so topic 42 gives ?topicId=42&test=true.
        val url = "${AppConstant.SHARE_POST_URL}?topicId=${model.id ?: 0L}${if (isDebug()) "&test=true" else ""}"
        val title = "我们最遥远的距离是你还有点击这里"
        val content = "进入介昆圈，带你探索另一个世界"
        val image = ImageUtils.getBitmap(R.mipmap.ic_launcher,512,512)
        social.sendWebUrl(url,title,content,image)
    }
}
