/*
 * Drives the mine tab and the screens it leads to against the test server. It covers profile
 * display, banner routing, settings with cache clearing and logout, phone and password changes by
 * SMS code, and account deletion. It also covers personal data edits, feedback and the about page.
 * Most steps find a shown view by its exact text, climb to the clickable row holding it, click it,
 * then let the main looper run 600 ms. phone follows the user under test so that server lookups
 * read that user's record, and the phone-change test updates it before the change.
 */
package cn.garberio.jiekun

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.extensions.getUserInfo
import cn.garberio.jiekun.extensions.hasLogin
import cn.garberio.jiekun.ui.mine.MineFragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class MineTest : AppTestBase() {
    private lateinit var activity: MainActivity
    /**
     * Phone of the user under test, used as the key for server.user lookups.
     */
    private lateinit var phone: String

    /** Logs [user] in and opens the mine tab; returns its view. */
    private fun openMine(user: UserInfoBean = newUser()): View {
        phone = user.phone!!
        activity = launch(user).get()
        activity.findViewById<View>(R.id.navigation_vip).performClick()
        var mine: MineFragment? = null
        // The mine fragment sits in the current fragment's child manager; waiting for isResumed
        // ensures its view exists before it is returned.
        waitUntil("mine tab") { mine = activity.current().childFragmentManager.fragments.firstOrNull { it is MineFragment && it.isResumed } as MineFragment?; mine != null }
        return mine!!.requireView()
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; views hidden by
     * themselves or by an ancestor never match.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the clickable view holding [text] on [root] (the current screen by default). */
    private fun tap(text: String, root: () -> View = { activity.current().requireView() }) {
        var v: View? = null
        // Retries until the label appears somewhere under root.
        waitUntil("'$text'") { v = find(root(), text); v != null }
        // Labels are often plain TextViews inside a clickable row, so the walk climbs parents
        // until one has a click listener.
        while (!v!!.hasOnClickListeners()) v = v!!.parent as View
        v!!.performClick()
        pause()
    }

    private fun pause() = shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(600))
    private fun confirm(message: String) {
        // Matches on the exact message and requires dialogImpl, which stays null until DialogX has
        // built the dialog's views.
        val d = { BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().lastOrNull { it.message == message && it.dialogImpl != null } }
        waitUntil(message) { d() != null }
        d()!!.dialogImpl.btnSelectPositive.performClick()
    }
    private fun <T : View> v(id: Int): T = activity.current().requireView().findViewById(id)
    private fun input(id: Int, text: String) = v<TextView>(id).setText(text)
    private fun at(dest: Int) = waitUntil("destination") { activity.destination() == dest }
    private fun shows(text: String) = waitUntil("'$text' shown") { find(activity.current().requireView(), text) != null }
    /**
     * Checks the Glide request stored on the view under glide_custom_view_target_tag. The comma
     * after url stops a longer URL with the same prefix from matching.
     */
    private fun loads(iv: ImageView, url: String) = iv.getTag(R.id.glide_custom_view_target_tag).toString().contains("model=$url,")
    /**
     * Returns field key of the server's record for phone as a string, or null when the user or
     * field is missing or the value is JSON null.
     */
    private fun server(key: String) = server.user(phone)?.get(key)?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun mineTabShowsProfileAndRoutesBanner() {
        // gender 1 must show the female icon.
        val mine = openMine(newUser().copy(nickname = "小红", gender = 1))
        assertEquals("小红", mine.findViewById<TextView>(R.id.tv_nick_name).text)
        val gender = mine.findViewById<ImageView>(R.id.gander_icon)
        assertTrue(gender.isShown)
        assertEquals(R.drawable.icon_female, shadowOf(gender.drawable).createdFromResId)
        val banner = mine.findViewById<Banner<*, *>>(R.id.banner)
        // Waits for the single banner item to be bound; the click goes to the image's parent view.
        waitUntil("banner") { banner.realCount == 1 && banner.viewPager2.findViewById<View>(R.id.image_view) != null }
        banner.viewPager2.findViewById<View>(R.id.image_view).let { it.parent as View }.performClick()
        at(R.id.appWebFragment)
        assertEquals("https://api.app.example/v1/h5/mall", activity.current().arguments?.getString("url"))
    }

    @Test
    fun settingsListClearsCacheAndLogsOut() {
        openMine()
        // 3,000,000 bytes of junk is 3,000,000 / 1,048,576 ≈ 2.86 MB, the figure expected once the
        // settings list is shown again.
        File(app.cacheDir, "junk").writeBytes(ByteArray(3_000_000))
        tap("隐私设置")
        at(R.id.settingFragment)
        // The row showing the user's nickname opens personal data.
        tap(getUserInfo()!!.nickname!!)
        at(R.id.personalDataFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shows("2.86M")
        // After clearing, the size must read 0.00M and the junk file must be gone.
        tap("清除缓存")
        confirm("确定要清除缓存吗？")
        shows("0.00M")
        assertFalse(File(app.cacheDir, "junk").exists())
        tap("关于我们")
        at(R.id.aboutUsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        tap("账号与安全")
        at(R.id.accountsSecurityFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        tap("退出登录")
        confirm("确定要退出登录吗？")
        // Logout clears the login state and starts MainActivity again.
        waitUntil("logged out") { !hasLogin }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun openSecurity() {
        openMine()
        tap("隐私设置")
        tap("账号与安全")
        at(R.id.accountsSecurityFragment)
    }

    /**
     * Requests a code, waits until the server holds one for to, then types it into the code field.
     */
    private fun sendCode(to: String) {
        v<View>(R.id.tv_send_code).performClick()
        waitUntil("code") { server.smsCode(to) != null }
        pause()
        input(R.id.tv_code, server.smsCode(to)!!)
    }

    @Test
    fun changePhoneWithSmsCode() {
        openSecurity()
        val old = phone
        // The new number is drawn from 13900001000 to 13900009999, and phone is set first so that
        // server() reads the new record.
        phone = "1390000" + (1000..9999).random()
        tap("修改手机号")
        input(R.id.tv_phone, phone)
        sendCode(phone)
        v<View>(R.id.btn_commit).performClick()
        at(R.id.accountsSecurityFragment)
        shows(phone)
        assertEquals(phone, getUserInfo()!!.phone)
        // The old number's record must be gone and the server record must carry the new phone.
        assertNull(server.user(old))
        assertEquals(phone, server("phone"))
    }

    @Test
    fun changePasswordWithSmsCode() {
        openSecurity()
        tap("修改登录密码")
        assertEquals(phone, v<TextView>(R.id.tv_phone).text.toString())
        sendCode(phone)
        input(R.id.tv_password, "newpass123")
        input(R.id.tv_new_password, "newpass12")
        v<View>(R.id.btn_commit).performClick()
        // Mismatched passwords are refused with this toast.
        assertEquals("请确认密码是否一致", ShadowToast.getTextOfLatestToast())
        pause()
        input(R.id.tv_new_password, "newpass123")
        v<View>(R.id.btn_commit).performClick()
        at(R.id.accountsSecurityFragment)
        // Logs in over plain HTTP with the new password as a form POST to loginByPwd; a 200 answer
        // shows the server stored it.
        val c = URL("http://${server.address}/v1/users/loginByPwd").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("phone=$phone&password=newpass123".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    @Test
    fun deleteAccountLogsOut() {
        openSecurity()
        tap("注销账户")
        confirm("确定要注销当前帐号？注销后所有账户信息将清空，当前操作不可逆")
        // The account must vanish from the server and the local login must be cleared, after which
        // MainActivity is started again.
        waitUntil("account gone") { server.user(phone) == null && !hasLogin }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun personalDataChangesAvatarNicknameGenderBirthday() {
        openMine().findViewById<View>(R.id.info_view).performClick()
        at(R.id.personalDataFragment)
        val picked = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        tap("头像")
        // The avatar row starts an activity for result; the test answers it with the file's URI,
        // as a picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil("avatar saved") { !server("avatar").isNullOrEmpty() && getUserInfo()!!.avatar == server("avatar") }
        val url = server("avatar")!!
        // The object the server stores under the avatar URL's path must hold the same bytes as the
        // picked file.
        assertTrue(server.objectBytes(URL(url).path)!!.contentEquals(picked.readBytes()))
        waitUntil("avatar shown") { loads(v(R.id.item_avatar), url) }

        tap("昵称")
        input(R.id.et_name, "新昵称")
        v<View>(R.id.btn_commit).performClick()
        at(R.id.personalDataFragment)
        shows("新昵称")
        assertEquals("新昵称", server("nickname"))

        tap("性别")
        // The gender choices live in the DialogFragment tagged gender dialog, so the search root
        // is that dialog's window decor view.
        tap("女") { (activity.current().childFragmentManager.findFragmentByTag("gender dialog") as DialogFragment).dialog!!.window!!.decorView }
        shows("女")
        assertEquals("1", server("gender"))

        tap("出生日期")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months count from zero, so 4 is May and the expected date is
            // 1990-05-20.
            updateDate(1990, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shows("1990-05-20")
        // The server keeps the birthday as epoch milliseconds parsed from that date by TimeUtils.
        assertEquals(TimeUtils.string2Millis("1990-05-20", "yyyy-MM-dd").toString(), server("birthday"))
        // Back on the mine tab, the new nickname, the avatar and the female icon must all show.
        activity.onBackPressedDispatcher.onBackPressed()
        shows("新昵称")
        assertTrue(loads(v(R.id.iv_avatar), url))
        assertEquals(R.drawable.icon_female, shadowOf(v<ImageView>(R.id.gander_icon).drawable).createdFromResId)
    }

    @Test
    fun feedbackRefusesEmptyThenSends() {
        openMine()
        tap("意见反馈")
        at(R.id.feedbackFragment)
        v<View>(R.id.btn_commit).performClick()
        // Empty feedback is refused with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        pause()
        input(R.id.et_content, "很好用")
        v<View>(R.id.btn_commit).performClick()
        // Waits for a stored feedback with this text from this user; the count check below then
        // requires that exactly one was sent.
        waitUntil("feedback stored") { server.feedbacks.any { it["content"].asString == "很好用" && it["userId"].asLong == getUserInfo()!!.id } }
        at(R.id.mainFragment)
        assertEquals(1, server.feedbacks.count { it["userId"].asLong == getUserInfo()!!.id })
    }

    @Test
    fun aboutShowsVersionAndPolicies() {
        openMine()
        tap("关于我们")
        at(R.id.aboutUsFragment)
        // The version label is built from the app's own version name and code.
        assertEquals("版本号：V${AppUtils.getAppVersionName()}（${AppUtils.getAppVersionCode()}）", v<TextView>(R.id.tv_version_name).text)
        // Each policy link must open appWebFragment with its own URL, and back must return to the
        // about page.
        for ((text, page) in listOf("《用户协议》" to "user-policy", "《隐私政策》" to "privacy")) {
            tap(text)
            at(R.id.appWebFragment)
            assertEquals("https://api.app.example/v1/h5/$page", activity.current().arguments?.getString("url"))
            activity.onBackPressedDispatcher.onBackPressed()
            at(R.id.aboutUsFragment)
        }
    }
}
