/*
 * Drives the home screens of MainActivity end to end against the test server and a StandInDevice.
 * It covers bottom navigation with its picture pop-ups, the centre tab dialog, the update check,
 * the play tab's banners and paged models, the exercise tab's statistics and paging, and the
 * device box's reconnect flow. Each test may change server.data: reset snapshots it, and restore
 * writes the snapshot back. Each test also starts with the BleManager singleton cleared of any
 * device or status. Helpers find fragments through nested FragmentManagers, wait for Robolectric
 * or DialogX dialogs, and answer the bind-device prompt that device actions show while nothing is
 * connected.
 */
package cn.garberio.jiekun

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.garberio.jiekun.bean.*
import cn.garberio.jiekun.bean.body.ExerciseForm
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.extensions.mineTime
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.network.apiService
import cn.garberio.jiekun.ui.dialog.*
import cn.garberio.jiekun.ui.home.*
import cn.garberio.jiekun.ui.main.MainFragment
import cn.garberio.stubs.device.StandInDevice
import com.drake.brv.utils.models
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration

class HomeTest : AppTestBase() {

    private lateinit var activity: MainActivity
    /**
     * Deep copy of server.data taken before each test, so a test can change the served data
     * freely.
     */
    private lateinit var saved: JsonObject

    @Before
    fun reset() {
        // deepCopy matters here: a shallow Gson copy would share the nested objects that tests
        // edit in place, such as the picture and settings entries.
        saved = server.data.deepCopy()
        // BleManager.INSTANCE is a singleton that outlives each test, so it is re-initialised with
        // this test's app and cleared of the previous device and connection status.
        BleManager.INSTANCE.run { init(app); device = null; connectStatus.clear() }
    }

    @After
    fun restore() = saved.entrySet().forEach { server.data.add(it.key, it.value) }

    /**
     * Launches MainActivity logged in as user and blocks until navigation reaches mainFragment;
     * the update test calls it twice to relaunch with changed server data.
     */
    private fun start(user: UserInfoBean = newUser()) {
        activity = launch(user).get()
        waitUntil("main") { activity.destination() == R.id.mainFragment }
    }

    /**
     * Depth-first search: returns the first fragment of class c held directly by fm, otherwise
     * searches each fragment's child manager in turn. A match is returned without looking inside
     * it, and null means no such fragment is attached yet.
     */
    private fun <T> find(c: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (c.isInstance(it)) c.cast(it) else find(c, it.childFragmentManager) }
    private fun <T : Fragment> get(c: Class<T>): T {
        // Waits for the view as well as the fragment so callers can use v at once; find runs again
        // afterwards to return the instance whose view was seen.
        waitUntil(c.simpleName) { find(c)?.view != null }
        return find(c)!!
    }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun tap(view: View) {
        // Runs the main looper for 600 ms of clock time first, so posted work and short delays
        // left by the previous step finish before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }
    private fun nav(id: Int) = tap(activity.findViewById<View>(R.id.nav_view).findViewById(id))
    private inline fun <reified T : Dialog> dialog(crossinline ok: (T) -> Boolean = { true }): T {
        // Polls the latest Robolectric dialog until it is a T, is showing and passes ok. Callers
        // use ok to pick a dialog with a particular image, or a new instance rather than one
        // already handled.
        waitUntil(T::class.java.simpleName) { (ShadowDialog.getLatestDialog() as? T)?.let { it.isShowing && ok(it) } == true }
        return ShadowDialog.getLatestDialog() as T
    }
    private fun bindPrompt(confirm: Boolean) {
        // DialogX keeps its own list of running dialogs; dialogImpl stays null until the dialog's
        // views exist, and the buttons are reached through it.
        waitUntil("bind prompt") { BaseDialog.getRunningDialogList().any { it is MessageDialog && it.dialogImpl != null } }
        // The most recent MessageDialog is the prompt just raised.
        val d = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last()
        assertEquals("需要先绑定设备才能进行该操作，是否去绑定设备", d.message.toString())
        (if (confirm) d.dialogImpl.btnSelectPositive else d.dialogImpl.btnSelectNegative).performClick()
        // Waits for the prompt to close so the next step cannot find it again.
        waitUntil("prompt closed") { !d.isShow }
    }
    /**
     * URLs of every ShowPictureDialog shown so far, in order of showing, which lets a test count
     * repeats.
     */
    private fun pictures() = ShadowDialog.getShownDialogs().filterIsInstance<ShowPictureDialog>().map { it.imageUrl }
    private fun at(dest: Int) = waitUntil("destination $dest") { activity.destination() == dest }
    private fun back() = activity.onBackPressedDispatcher.onBackPressed()
    private fun connect(): StandInDevice {
        // Permissions are granted before startConnect, which connects to a StandInDevice by its
        // address and name. The device then accepts the connection, and the helper returns once
        // BleManager reports CONNECTED.
        shadowOf(app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        val d = StandInDevice(app)
        BleManager.INSTANCE.startConnect(BleRssiDevice(d.address, d.name))
        d.acceptConnection()
        waitUntil("connected") { BleManager.INSTANCE.connectStatus.value == DeviceStatus.CONNECTED }
        return d
    }
    /**
     * Backing list of the MultiTypeAdapter on the fragment's recycler, which holds banner lists
     * and beans of several types side by side.
     */
    private fun items(f: Fragment) = (f.v<RecyclerView>(R.id.recycler).adapter as MultiTypeAdapter).items

    @Test
    fun bottomNavigationAndDailyPictures() {
        // The picture entry's content is a JSON string rather than an object, holding both image
        // names and both show flags.
        server.data["picture"].asJsonObject.addProperty("content", """{"homePicture":"h.png","userPicture":"m.png","show1":true,"show2":true}""")
        start()
        val pager = get(MainFragment::class.java).v<ViewPager2>(R.id.viewpager)
        // The home picture appears on launch and is closed before navigating on.
        tap(dialog<ShowPictureDialog> { it.imageUrl == "h.png" }.findViewById(R.id.close_view))
        // The vip item shows page 1 of MainFragment's ViewPager2 and raises the m.png picture.
        nav(R.id.navigation_vip)
        assertEquals(1, pager.currentItem)
        tap(dialog<ShowPictureDialog> { it.imageUrl == "m.png" }.findViewById(R.id.close_view))
        // The centre button item leaves the page unchanged at 1.
        nav(R.id.navigation_button)
        assertEquals(1, pager.currentItem)
        nav(R.id.navigation_home)
        assertEquals(0, pager.currentItem)
        // With mineTime cleared, visiting the mine tab again shows its picture a second time, so
        // three pictures are recorded: h.png once and m.png twice.
        mineTime = 0
        nav(R.id.navigation_vip)
        waitUntil("again") { pictures().size == 3 }
        assertEquals(listOf("h.png", "m.png", "m.png"), pictures())
    }

    @Test
    fun centreButtonOpensTabDialog() {
        start()
        val btn = activity.findViewById<View>(R.id.btn_tab)
        tap(btn)
        // With the default settings, the dialog shows the full layout and hides the audit one.
        var d = dialog<ShowMainTabDialog>()
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.con_all_view).visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.con_audit_view).visibility)
        tap(d.findViewById(R.id.button4))
        // button4 opens the mall page by starting another activity with that URL as data.
        assertEquals("https://api.app.example/v1/h5/mall", shadowOf(activity).nextStartedActivity.dataString)
        tap(btn)
        // The closed dialog can still be the latest one, so the wait requires a different
        // instance; d is updated for the next comparison.
        tap(dialog<ShowMainTabDialog> { it !== d }.also { d = it }.findViewById(R.id.button1))
        // button1 needs a device. With none connected the bind prompt appears, and accepting it
        // opens addDeviceFragment.
        bindPrompt(confirm = true)
        at(R.id.addDeviceFragment)
        back()
        at(R.id.mainFragment)
        // Once the first settings entry holds versionCode 1, the next tab dialog hides the full
        // layout and shows the audit one.
        server.data["settings"].asJsonArray[0].asJsonObject.addProperty("content", """{"versionCode":1,"url":"u"}""")
        tap(btn)
        d = dialog<ShowMainTabDialog> { it !== d }
        assertEquals(View.GONE, d.findViewById<View>(R.id.con_all_view).visibility)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.con_audit_view).visibility)
        // Connecting before the tap lets audit_button2 open sensorModelFragment directly, with no
        // bind prompt.
        connect()
        tap(d.findViewById(R.id.audit_button2))
        assertEquals(R.id.sensorModelFragment, activity.destination())
    }

    @Test
    fun updateCheckShowsDialogOnlyForNewerVersion() {
        start()
        // Waits for the model list before checking that no UploadApk fragment was added, so the
        // check runs after startup has loaded data.
        waitUntil("models") { items(get(PlayItemFragment::class.java)).isNotEmpty() }
        assertNull(get(MainFragment::class.java).childFragmentManager.findFragmentByTag("UploadApk"))
        // After a versionCode 2 entry is added, a second launch must add the UploadApk fragment
        // under MainFragment.
        server.data["versions"].asJsonArray.add(JsonParser.parseString(
            """{"id":2,"appType":0,"versionCode":2,"versionName":"1.0.1","title":"介昆 1.0.1","content":"修复","url":"https://api.app.example/a.apk","force":false}"""))
        start()
        waitUntil("update") { get(MainFragment::class.java).childFragmentManager.findFragmentByTag("UploadApk") != null }
    }

    @Test
    fun playTabBannersAndPagedModelsAndCircle() {
        val models = server.data["models"].asJsonArray
        // Adds 22 models with ids 100 to 121 and sort 10 to 31, so the list needs more than one
        // page.
        repeat(22) { models.add(JsonParser.parseString("""{"id":${100 + it},"name":"模式$it","cover":"","sort":${10 + it}}""")) }
        val me = newUser()
        // Adds two topics by this user, which are later expected in the circle tab.
        repeat(2) { server.addTopic(me.id!!, "帖子$it") }
        start(me)
        val play = get(PlayItemFragment::class.java)
        // Row 0 is a list of BannerBean rather than a bean; at least 20 models plus a filled
        // banner list means the first page has arrived.
        waitUntil("models") { items(play).count { it is ModelBean } >= 20 && (items(play)[0] as? List<*>)?.isNotEmpty() == true }
        assertEquals(listOf("凯格尔训练", "介昆圈"), (items(play)[0] as List<*>).map { (it as BannerBean).title })
        // Loading more must bring in every model on the server, whatever count the first page
        // held.
        play.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        waitUntil("page 2") { items(play).count { it is ModelBean } == models.size() }
        val rv = play.v<RecyclerView>(R.id.recycler)
        // Scrolling to the end and back makes the RecyclerView bind the last row and then the top
        // rows, so position 3 has a view holder to tap.
        rv.scrollToPosition(items(play).size - 1)
        waitUntil("last model") { rv.findViewHolderForAdapterPosition(items(play).size - 1) != null }
        rv.scrollToPosition(0)
        waitUntil("top") { rv.findViewHolderForAdapterPosition(3) != null }
        // Row 3 opens a model; with no device the bind prompt appears and is declined.
        tap(rv.findViewHolderForAdapterPosition(3)!!.itemView)
        bindPrompt(confirm = false)
        val banner = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Banner<*, *>>(R.id.banner)
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so banner pages are
        // reached through its view holders.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        tap(pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView)
        bindPrompt(confirm = false)
        // The second banner switches HomeFragment's pager to page 2, the circle tab, instead of
        // asking for a device.
        banner.viewPager2.setCurrentItem(banner.viewPager2.currentItem + 1, false)
        waitUntil("banner 2") { pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        tap(pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView)
        val home = get(HomeFragment::class.java)
        waitUntil("circle") { home.v<ViewPager2>(R.id.viewpager).currentItem == 2 }
        assertEquals(View.VISIBLE, home.v<View>(R.id.new_post).visibility)
        val circle = get(CircleItemFragment::class.java)
        // The circle list must show exactly the two topics added for this user.
        waitUntil("posts") { circle.v<RecyclerView>(R.id.rv).models?.count { it is TopicBean } == 2 }
        home.v<TabLayout>(R.id.tablayout).getTabAt(0)!!.select()
        // After returning to tab 0 and connecting, the same model row opens regularModelFragment
        // with no prompt.
        connect()
        tap(rv.findViewHolderForAdapterPosition(3)!!.itemView)
        assertEquals(R.id.regularModelFragment, activity.destination())
    }

    @Test
    fun exerciseTabStatsAndPagedList() {
        val other = newUser()
        val me = newUser()
        // The saved user is switched before each batch, so one exercise is recorded as other and
        // 21 as me.
        saveUserInfo(other)
        runBlocking { apiService.createExercises(ExerciseForm(num = 3, second = 60, averagePressure = BigDecimal(9))) }
        saveUserInfo(me)
        runBlocking { repeat(21) { apiService.createExercises(ExerciseForm(num = 20, second = 150, averagePressure = BigDecimal("3.5"))) } }
        start(me)
        get(HomeFragment::class.java).v<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        val ex = get(ExerciseItemFragment::class.java)
        // The statistics must reflect me's 21 records. The values 20, 3.5 and 2.5 match the
        // numbers in me's forms, and 2.5 is 150 seconds expressed in minutes.
        waitUntil("stats") { ex.v<TextView>(R.id.tv_exercise_num).text.startsWith("2") }
        assertTrue(ex.v<TextView>(R.id.tv_exercise).text.startsWith("训练 21 次"))
        assertEquals(listOf("20", "3.5", "2.5"), listOf(R.id.tv_number, R.id.tv_pressure, R.id.tv_model_time).map { ex.v<TextView>(it).text.toString() })
        // The first page holds 20 exercises.
        waitUntil("list") { items(ex).count { it is ExerciseBean } == 20 }
        // A load-more while offline shows the network-failure toast. The layout must then return
        // to RefreshState.None before a new load-more can start.
        offline {
            ex.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
            waitUntil("failed") { ShadowToast.getTextOfLatestToast() == "网络连接失败，请稍后重试" }
        }
        waitUntil("load-more ended") { ex.v<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
        ex.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        // Back online, the next load-more brings the list to 22 entries.
        waitUntil("page 2") { items(ex).count { it is ExerciseBean } == 22 }
    }

    @Test
    fun deviceBoxPromptsThenRescansSavedDevice() {
        start()
        val home = get(HomeFragment::class.java)
        // With no device the connect hint is visible, and tapping the battery box goes to
        // addDeviceFragment.
        assertEquals(View.VISIBLE, home.v<View>(R.id.tv_connect).visibility)
        tap(home.v(R.id.batteryBox))
        at(R.id.addDeviceFragment)
        back()
        at(R.id.mainFragment)
        val d = connect()
        waitUntil("wave") { home.v<View>(R.id.waveView).visibility == View.VISIBLE }
        // The current GATT object is kept so that a later connection attempt can be told apart
        // from it.
        val first = d.gatt
        d.battery = 57
        // The battery level is set and advertised before the link drops, so the scan after the
        // disconnect finds the device with the new level.
        d.advertise()
        d.disconnect()
        // A different gatt object means the app is reconnecting to the saved device; the connect
        // hint shows again meanwhile.
        waitUntil("reconnecting") { d.gatt !== first }
        assertEquals(View.VISIBLE, home.v<View>(R.id.tv_connect).visibility)
        d.acceptConnection()
        dialog<ConnectSucceedDialog>()
        // Sixty-one seconds of main-looper time pass after the success dialog; the battery text is
        // then expected to read 57%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitUntil("battery") { home.v<TextView>(R.id.tv_battery).text.toString() == "57%" }
    }
}
