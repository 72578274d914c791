package cn.garberio.tangram.core.kit.social

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import cn.garberio.tangram.core.kit.social.base.SOCIAL_TYPE
import cn.garberio.tangram.core.kit.social.wx.WXSocial
import com.hjq.toast.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXSocialTest {

    @Test
    fun withoutWeChatNothingIsSentAndTheUserIsTold() {
        ToastUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val thumb = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        val sent = WXSocial(activity, SOCIAL_TYPE.WEIXIN).sendWebUrl("https://api.app.example/v1/h5/topic?topicId=1", "标题", "描述", thumb)
        assertFalse(sent)
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
    }
}
