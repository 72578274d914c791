/*
 * Checks the remote-control feature and the in-app web pages. A BLE device from StandInDevice is
 * connected through the BleManager singleton, StandInBroker serves the MQTT topics the app
 * subscribes to, and StandInWeChat records what gets shared. The MQTT side is observed only
 * through log lines under the AndroidMqttClient tag, so heard and the subscription count read
 * ShadowLog, while the gears that reach the device are read from the device. Web pages are checked
 * by the URL last loaded into the WebView found in the activity's view tree.
 */
package cn.garberio.jiekun

import android.Manifest
import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.ui.dialog.FirstAgreementDialog
import cn.garberio.jiekun.ui.main.AppWebActivity
import cn.garberio.jiekun.ui.mine.MineFragment
import cn.garberio.stubs.broker.StandInBroker
import cn.garberio.stubs.device.StandInDevice
import cn.garberio.stubs.wechat.StandInWeChat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class RemoteTest : AppTestBase() {

    @Test
    fun remoteControlSendsTheUsersGearsWhileItsPageShows() {
        val user = newUser()
        val activity = launch(user).get()
        val device = connectDevice()
        StandInWeChat.install(app)
        chooseRemote(activity)
        // Without a broker the remote choice ends in a toast and no page opens.
        waitUntil("no broker") { ShadowToast.getTextOfLatestToast() == "连接失败，请稍后再试" }
        StandInBroker.start().use { broker ->
            chooseRemote(activity)
            val main = activity.current()
            // With the broker up the remote choice opens a share sheet of two targets; the first
            // shares a link to WeChat with the user id and platform=0, and the page itself loads
            // from the server address with platform=1.
            waitUntil("share sheet") { main.childFragmentManager.findFragmentByTag("share")?.view != null }
            val list = main.childFragmentManager.findFragmentByTag("share")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
            waitUntil("share targets") { list.childCount == 2 }
            list.getChildAt(0).findViewById<View>(R.id.item).performClick()
            waitUntil("remote page") { activity.destination() == R.id.appWebFragment }
            val shared = StandInWeChat.received().single()
            assertTrue((shared.message.mediaObject as WXWebpageObject).webpageUrl, (shared.message.mediaObject as WXWebpageObject)
                .webpageUrl.matches(Regex("https://remote.remote-host.example/#/\\?userId=${user.id}&.*platform=0.*")))
            assertTrue(shadowOf(web(activity)).lastLoadedUrl.matches(Regex("http://${server.address}/#/\\?userId=${user.id}&.*platform=1.*")))

            // Three messages in order: type 1 on the user's topic, type 1 on user 0's topic, type
            // 2 on the user's topic. Once the last is in the log the earlier ones are taken as
            // handled, and only gear 3 may have reached the device.
            broker.publish("remote_control_${user.id}", """{"type":1,"gear":3}""")
            broker.publish("remote_control_0", """{"type":1,"gear":5}""")
            broker.publish("remote_control_${user.id}", """{"type":2,"gear":6}""")
            waitUntil("type 2 heard") { heard("\"gear\":6") }
            assertEquals(listOf(3), device.gears())

            // Back asks before leaving: declining keeps the page, accepting returns to main.
            activity.onBackPressedDispatcher.onBackPressed()
            answerExit(false)
            assertEquals(R.id.appWebFragment, activity.destination())
            activity.onBackPressedDispatcher.onBackPressed()
            answerExit(true)
            waitUntil("main") { activity.destination() == R.id.mainFragment }
            // Once the page is gone a gear message is still received but not passed to the device.
            broker.publish("remote_control_${user.id}", """{"type":1,"gear":7}""")
            waitUntil("gear 7 heard") { heard("\"gear\":7") }
            assertEquals(listOf(3), device.gears())
        }
    }

    @Test
    fun remoteControlIsHeardAgainAfterTheBrokerDropsTheConnection() {
        val user = newUser()
        val activity = launch(user).get()
        connectDevice()
        // Counts subscribe log lines for the user's topic, one per successful subscription.
        val subscribed = { ShadowLog.getLogsForTag("AndroidMqttClient").count { it.msg == "Subscribed to remote_control_${user.id}" } }
        // The first broker closes after the subscription; the client must reconnect to the second
        // one on its own, subscribe again and receive messages.
        StandInBroker.start().use {
            chooseRemote(activity)
            waitUntil("subscribed") { subscribed() == 1 }
        }
        StandInBroker.start().use { broker ->
            waitUntil("subscribed again after the automatic reconnect") { subscribed() == 2 }
            broker.publish("remote_control_${user.id}", """{"type":1,"gear":4}""")
            waitUntil("gear 4 heard") { heard("\"gear\":4") }
        }
    }

    @Test
    fun webPagesOpenFromBannerAboutAndAgreement() {
        val activity = launch(newUser()).get()
        val banner = mine(activity).findViewById<Banner<*, *>>(R.id.banner)
        // The banner's first page opens the mall page.
        waitUntil("banner") { banner.adapter.realCount > 0 }
        (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        waitUntil("mall page") { activity.destination() == R.id.appWebFragment }
        assertEquals("http://${server.address}/v1/h5/mall", shadowOf(web(activity)).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("main") { activity.destination() == R.id.mainFragment }
        mine(activity).findViewById<View>(R.id.about).performClick()
        waitUntil("about") { activity.destination() == R.id.aboutUsFragment }
        activity.findViewById<View>(R.id.tv_policy).performClick()
        waitUntil("policy page") { activity.destination() == R.id.appWebFragment }
        assertEquals("http://${server.address}/v1/h5/privacy", shadowOf(web(activity)).lastLoadedUrl)

        // A first launch shows the agreement dialog; its first clickable span starts
        // AppWebActivity, built here from the intent it started.
        val first = launch(firstLaunch = true).get()
        val dialog = first.supportFragmentManager.findFragmentByTag("FirstDialog") as FirstAgreementDialog
        val text = dialog.requireView().findViewById<TextView>(R.id.tv_content)
        (text.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java)[0].onClick(text) }
        val page = Robolectric.buildActivity(AppWebActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val view = web(page)
        assertEquals("http://${server.address}/v1/h5/user-policy", shadowOf(view).lastLoadedUrl)
        // Two history entries give the back button something to step through; progress 100 makes
        // the title bar take the page title.
        listOf("user-policy", "privacy").forEach { shadowOf(view).pushEntryToHistory("http://${server.address}/v1/h5/$it") }
        shadowOf(view).webChromeClient.onProgressChanged(view, 100)
        assertEquals(view.title, titleOf(page))
        // The first back press goes back in the web history; the next one finishes the activity.
        val back = page.findViewById<ViewGroup>(R.id.title_bar).getChildAt(0)
        back.performClick()
        assertEquals(1, shadowOf(view).goBackInvocations)
        back.performClick()
        assertTrue(page.isFinishing)
    }

    /**
     * BleManager.INSTANCE keeps its state across tests, so device and status are reset before
     * connecting; the link needs the scan and connect permissions, the GATT link to reach the
     * device and the device to accept it.
     */
    private fun connectDevice(): StandInDevice {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        BleManager.INSTANCE.run { init(app); device = null; connectStatus.clear() }
        val device = StandInDevice(app)
        BleManager.INSTANCE.startConnect(BleRssiDevice(device.address, device.name))
        waitUntil("gatt") { device.gatt != null }
        device.acceptConnection()
        waitUntil("connected") { BleManager.INSTANCE.connectStatus.value == DeviceStatus.CONNECTED && BleManager.INSTANCE.isConnected() }
        return device
    }

    private fun chooseRemote(activity: MainActivity) {
        activity.findViewById<View>(R.id.btn_tab).performClick()
        // Waits for the button to be attached, not just present, before picking it.
        waitUntil("tab dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button3)?.isAttachedToWindow == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog holds two button layouts; whichever of the two is shown is clicked.
        listOf(R.id.button3, R.id.audit_button3).map { dialog.findViewById<View>(it) }.first { it.isShown }.performClick()
    }

    private fun mine(activity: MainActivity): View {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_vip
        // MineFragment sits among the child fragments of the current destination.
        waitUntil("mine") { activity.current().childFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        return activity.current().childFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /**
     * A message counts as heard when a received-message log line contains the text.
     */
    private fun heard(text: String) = ShadowLog.getLogsForTag("AndroidMqttClient").any { "Receive" in it.msg && text in it.msg }

    /**
     * The view tree in depth-first order, root first.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())

    /**
     * Takes the last WebView found in that order.
     */
    private fun web(activity: Activity) = views(activity.window.decorView).filterIsInstance<WebView>().last()

    private fun titleOf(activity: Activity) = activity.findViewById<com.hjq.bar.TitleBar>(R.id.title_bar).getTitle().toString()

    private fun answerExit(ok: Boolean) {
        // Matches the exit prompt by its message and needs its views built; it is looked up anew
        // on each call.
        val d = { BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().lastOrNull { it.message?.toString() == "是否确认要退出远程控制" && it.dialogImpl != null } }
        waitUntil("exit prompt") { d() != null }
        d()!!.dialogImpl.run { if (ok) btnSelectPositive else btnSelectNegative }.performClick()
        // Waits for the prompt to close so the next step sees the settled screen.
        waitUntil("prompt gone") { d() == null }
    }
}
