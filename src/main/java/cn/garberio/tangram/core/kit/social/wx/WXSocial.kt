/*
 * Shares a web page link to WeChat through the open SDK, either to a chat or to Moments, as chosen
 * by the constructor's type. On construction it reads the app id from the manifest meta-data, then
 * creates and registers the SDK api with it. sendWebUrl builds a webpage message, adds an optional
 * JPEG thumbnail made by thumbData, and sends it.
 */
package cn.garberio.tangram.core.kit.social.wx

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import cn.garberio.tangram.core.kit.social.base.SOCIAL_TYPE
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 微信分享（WeChat open SDK）：[SOCIAL_TYPE.WEIXIN] 发给好友，[SOCIAL_TYPE.WEIXIN_TIMELINE] 发到朋友圈。
 * The app id is the manifest meta-data [META_APP_ID].
 */
class WXSocial(private val activity: Activity, private val type: SOCIAL_TYPE) {

    private val appId: String = appId(activity)

    /**
     * The true argument asks the SDK to check WeChat's signature; registerApp must run before any
     * sendReq.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, appId, true).also { it.registerApp(appId) }

    /**
     * 分享网页链接；[thumb] 缩成 150×150 的 JPEG 作为缩略图。
     * Returns false (with a toast) when WeChat is not installed, else what the SDK returns.
     */
    fun sendWebUrl(url: String, title: String, description: String, thumb: Bitmap?): Boolean {
        if (!api.isWXAppInstalled) {
            ToastUtils.show("您还未安装微信客户端")
            return false
        }
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
        message.title = title
        message.description = description
        if (thumb != null) message.thumbData = thumbData(thumb)
        val req = SendMessageToWX.Req()
        // The timestamp makes each request's transaction unique; the SDK returns it in the
        // matching response.
        req.transaction = "webpage${System.currentTimeMillis()}"
        req.message = message
        req.scene = when (type) {
            SOCIAL_TYPE.WEIXIN -> SendMessageToWX.Req.WXSceneSession
            SOCIAL_TYPE.WEIXIN_TIMELINE -> SendMessageToWX.Req.WXSceneTimeline
        }
        return api.sendReq(req)
    }

    /** JPEG bytes under the SDK's 32 KB thumbnail limit. */
    private fun thumbData(bitmap: Bitmap): ByteArray {
        // Scales to 150×150 whatever the aspect ratio, so non-square images are stretched.
        val scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        var quality = 90
        var bytes: ByteArray
        // Tries quality 90, 80 and so on, stopping once the bytes fit in 32768 or after quality 20
        // has been tried, so the result can still be larger than the limit.
        do {
            val out = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > THUMB_LIMIT && quality > 10)
        return bytes
    }

    companion object {
        /** 清单 meta-data 中微信开放平台 AppID 的名字 */
        const val META_APP_ID = "WX_APP_ID"

        private const val THUMB_SIZE = 150
        private const val THUMB_LIMIT = 32 * 1024

        /**
         * Returns an empty string when the meta-data key or the package cannot be found.
         */
        fun appId(context: Context): String = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(META_APP_ID) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
