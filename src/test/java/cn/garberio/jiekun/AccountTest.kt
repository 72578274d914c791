/*
 * Drives the account screens end to end against the loopback server. It covers register, password
 * and code login, password reset, an expired token forcing logout, logout from settings, and input
 * checks. Each test launches MainActivity, types into fields of the current navigation fragment,
 * taps views, and waits for a destination, a toast or a server record. SMS codes are read back
 * from the server for the test's own phone number.
 */
package cn.garberio.jiekun

import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.extensions.hasLogin
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.jiekun.extensions.userInfo
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * This counter is file-level because JUnit creates a new instance for each test method. Each test
 * thus gets a distinct phone; the first is 13900000001.
 */
private var phones = 0

class AccountTest : AppTestBase() {

    private lateinit var activity: MainActivity
    private val phone = "1390000%04d".format(++phones)

    /**
     * Looks views up in the primary navigation fragment's view, so only the current screen is
     * searched.
     */
    private fun v(id: Int): View = activity.current().requireView().findViewById(id)
    private fun type(id: Int, text: String) = (v(id) as EditText).setText(text)
    private fun tap(id: Int) {
        // Idles the main looper 600 ms before every tap, so consecutive taps are not dropped as
        // repeated clicks. BaseRulesTest shows a click 500 ms after the previous one passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v(id).performClick()
    }
    private fun at(dest: Int) = waitUntil("destination $dest") { activity.destination() == dest }
    private fun toast(text: String) {
        waitUntil("toast $text") { ShadowToast.showedToast(text) }
        // Resets the toast record, so a later wait for the same text cannot match this toast.
        ShadowToast.reset()
    }
    private fun start(user: UserInfoBean? = null) {
        activity = launch(user).get()
        // A saved user makes the app open on the main screen; otherwise it opens on login.
        at(if (user == null) R.id.loginFragment else R.id.mainFragment)
    }
    private fun sendCode(): String {
        tap(R.id.tv_send_code)
        // The code arrives asynchronously, so the server is polled until it holds one for this
        // phone.
        waitUntil("sms") { server.smsCode(phone) != null }
        return server.smsCode(phone)!!
    }
    /** The app restarts itself (AppUtils.relaunchApp) logged out; the new start shows login. */
    private fun relaunchedToLogin() {
        // Waits for both the logout and the restart intent. Robolectric only records started
        // activities, so the intent is then launched by hand.
        waitUntil("relaunch") { !hasLogin && shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        at(R.id.loginFragment)
    }

    @Test
    fun registerLandsOnMainLoggedIn() {
        start()
        tap(R.id.tv_register)
        at(R.id.registerFragment)
        type(R.id.tv_phone, phone)
        val code = sendCode()
        type(R.id.tv_code, code)
        type(R.id.tv_password, "abc12345")
        // Ticks the agreement row. Without it, commit is refused, as
        // screensRejectEmptyPhoneAndWrongCode shows.
        tap(R.id.ll_check)
        tap(R.id.btn_commit)
        at(R.id.mainFragment)
        assertTrue(hasLogin)
        // The logged-in id must match the id the server stored for this phone.
        assertEquals(server.user(phone)!!.get("id").asLong, userInfo!!.id)
    }

    @Test
    fun loginByPassword() {
        newUser(phone)
        start()
        type(R.id.tv_phone, phone)
        type(R.id.tv_password, "abc12345")
        tap(R.id.btn_commit)
        at(R.id.mainFragment)
        assertEquals(phone, userInfo!!.phone)
    }

    @Test
    fun loginByCode() {
        newUser(phone)
        start()
        // Switches login to code mode, where tv_code and tv_send_code are used.
        tap(R.id.tv_switch_mode)
        type(R.id.tv_phone, phone)
        type(R.id.tv_code, sendCode())
        tap(R.id.btn_commit)
        at(R.id.mainFragment)
        assertEquals(phone, userInfo!!.phone)
    }

    @Test
    fun forgottenPasswordIsReset() {
        newUser(phone)
        start()
        tap(R.id.tv_forget)
        at(R.id.forgetFragment)
        type(R.id.tv_phone, phone)
        type(R.id.tv_code, sendCode())
        type(R.id.tv_password, "new12345")
        type(R.id.tv_new_password, "new12345")
        tap(R.id.btn_commit)
        // The later login with the new password proves the server changed it.
        toast("修改成功")
        at(R.id.loginFragment)
        type(R.id.tv_phone, phone)
        type(R.id.tv_password, "new12345")
        tap(R.id.btn_commit)
        at(R.id.mainFragment)
        assertTrue(hasLogin)
    }

    @Test
    fun requestsAreSignedAndUnauthorizedLogsOut() {
        val user = newUser(phone)
        start(user)
        // Opens the tab through navigation_vip, waits for the feedback entry to be shown, then
        // submits text. The wait is needed because the tab content appears after the click.
        fun feedback(text: String) {
            activity.findViewById<View>(R.id.navigation_vip).performClick()
            at(R.id.mainFragment)
            waitUntil("mine") { activity.current().view?.findViewById<View>(R.id.feedback)?.isShown == true }
            tap(R.id.feedback)
            at(R.id.feedbackFragment)
            type(R.id.et_content, text)
            tap(R.id.btn_commit)
        }
        feedback("好用")
        toast("提交成功，感谢您的反馈")
        // single() also checks that exactly one feedback reached the server, attributed to this
        // user.
        assertEquals(user.id, server.feedbacks.single()["userId"].asLong)
        at(R.id.mainFragment)
        // Swaps the saved token for one the server rejects, so the next request is unauthorized
        // and should log the user out.
        saveUserInfo(user.copy(session = user.session!!.copy(token = "expired")))
        feedback("再来")
        toast("登录过期，请重新登录")
        relaunchedToLogin()
    }

    @Test
    fun logoutFromSettings() {
        start(newUser(phone))
        activity.findViewById<View>(R.id.navigation_vip).performClick()
        waitUntil("mine") { activity.current().view?.findViewById<View>(R.id.setting)?.isShown == true }
        tap(R.id.setting)
        at(R.id.settingFragment)
        tap(R.id.logout_button)
        // This is a lambda so that each call re-reads the running dialog list. dialogImpl stays
        // null until the dialog's view exists.
        val dialog = { BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().lastOrNull { it.message == "确定要退出登录吗？" } }
        waitUntil("dialog") { dialog()?.dialogImpl != null }
        dialog()!!.dialogImpl.btnSelectPositive.performClick()
        toast("您已退出登录")
        relaunchedToLogin()
    }

    @Test
    fun screensRejectEmptyPhoneAndWrongCode() {
        start()
        tap(R.id.tv_switch_mode)
        // Without a phone, sending a code only toasts the tip.
        tap(R.id.tv_send_code)
        toast(activity.getString(R.string.tip_null_phone))
        tap(R.id.tv_register)
        at(R.id.registerFragment)
        tap(R.id.tv_send_code)
        toast(activity.getString(R.string.tip_null_phone))
        type(R.id.tv_phone, phone)
        val code = sendCode()
        // Picks a code guaranteed to differ from the real one.
        type(R.id.tv_code, if (code == "123456") "654321" else "123456")
        type(R.id.tv_password, "abc12345")
        tap(R.id.btn_commit)
        // The agreement check runs before the code check, so the wrong code is only reported after
        // the agreement is ticked.
        toast(activity.getString(R.string.tip_check_agreement))
        tap(R.id.ll_check)
        tap(R.id.btn_commit)
        toast("验证码错误")
        // A wrong code leaves the user on register, with no account created and no login.
        assertEquals(R.id.registerFragment, activity.destination())
        assertNull(server.user(phone))
        assertFalse(hasLogin)
    }
}
