// Stand-in for the WeChat app (com.tencent.mm), a host that can't be had here: a package known to
// Robolectric's package manager, signed as the served open SDK checks (its own constant), so the
// SDK finds WeChat installed and sends its requests; received() reads the share requests that the
// SDK started towards WeChat's entry activity.
package cn.garberio.stubs.wechat

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Only records requests: nothing is sent back to the app, while WeChat answers each share with a
 * response.
 */
object StandInWeChat {

    const val PACKAGE = "com.tencent.mm"

    fun install(context: Context) {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            signatures = arrayOf(Signature(signature))
        })
    }

    /** The share requests started towards WeChat so far (each is taken off Robolectric's started list). */
    fun received(): List<SendMessageToWX.Req> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .filter { it.component?.packageName == PACKAGE }
        .map { SendMessageToWX.Req(it.extras) }.toList()
}
