/*
 * Drives the training modes against a connected StandInDevice and checks what reaches it. It
 * covers regular mode with gears and patterns, tilt in sensor mode, finger count in touch mode,
 * and a full exercise run saved to the server. These screens keep re-posting work, so spin moves
 * the clock in 20 ms steps and runs a bounded number of tasks per step instead of idling the
 * looper. Every test calls start first, which launches the app and connects the device; openModel
 * then picks a model from the play tab by id. The last test calls slowOrFast directly to check the
 * breathing phases of the fast rhythm.
 */
package cn.garberio.jiekun

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.bean.ModelBean
import cn.garberio.jiekun.extensions.BreathState
import cn.garberio.jiekun.extensions.slowOrFast
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.ui.home.ExerciseFragment
import cn.garberio.jiekun.ui.home.ExerciseItemFragment
import cn.garberio.jiekun.ui.home.ExerciseResultFragment
import cn.garberio.jiekun.ui.home.HomeFragment
import cn.garberio.jiekun.ui.home.PlayItemFragment
import cn.garberio.jiekun.ui.model.RegularModelFragment
import cn.garberio.jiekun.ui.model.SensorModelFragment
import cn.garberio.jiekun.ui.model.TouchModelFragment
import cn.garberio.stubs.device.StandInDevice
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.time.Duration

class ModesTest : AppTestBase() {

    private lateinit var activity: MainActivity
    /**
     * Device connected in start and read back by the assertions.
     */
    private lateinit var dev: StandInDevice

    /** Runs main-looper tasks while the clock moves [ms] and until [done]: these screens re-post with no delay. */
    private fun spin(ms: Long = 0, what: String = "condition", done: () -> Boolean = { true }) {
        // A wall-clock limit of 60 seconds, separate from the shadow clock, so a condition that
        // never holds fails with the what message instead of hanging.
        val end = System.currentTimeMillis() + 60_000
        val stop = SystemClock.uptimeMillis() + ms
        // Keeps going until the shadow clock has moved ms and done holds; with ms of 0 it only
        // waits for done.
        while (SystemClock.uptimeMillis() < stop || !done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowSystemClock.advanceBy(Duration.ofMillis(20))
            // At most 20 tasks per 20 ms step, because tasks re-posted with no delay would keep an
            // idle call from ever returning.
            repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
            // A real 1 ms sleep gives other threads time to run between steps.
            Thread.sleep(1)
        }
    }

    private fun start() {
        activity = launch(newUser()).get()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // BleManager is a singleton, so its previous device and status are cleared before
        // connecting.
        BleManager.INSTANCE.run { init(app); device = null; connectStatus.clear() }
        dev = StandInDevice(app)
        BleManager.INSTANCE.startConnect(BleRssiDevice(dev.address, dev.name))
        dev.acceptConnection()
        waitUntil("connected") { BleManager.INSTANCE.isConnected() }
    }

    private fun <T> find(c: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (c.isInstance(it)) c.cast(it) else find(c, it.childFragmentManager) }

    /**
     * Waits until the play tab lists a ModelBean with id, scrolls it into view and clicks its row,
     * then spins one second for the model screen to open.
     */
    private fun openModel(id: Long) {
        lateinit var rv: RecyclerView
        var pos = -1
        spin(what = "models") {
            // A missing fragment or recycler counts as not done yet.
            rv = find(PlayItemFragment::class.java)?.view?.findViewById(R.id.recycler) ?: return@spin false
            pos = (rv.adapter as MultiTypeAdapter).items.indexOfFirst { (it as? ModelBean)?.id == id }
            pos >= 0
        }
        rv.scrollToPosition(pos)
        spin(what = "model row") { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        spin(1000)
    }

    private fun <T : View> view(id: Int): T = activity.current().requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        spin(600)
    }

    /**
     * Down time of the current gesture: set on ACTION_DOWN and reused by later events so they
     * belong to the same gesture.
     */
    private var downAt = 0L

    /** A touch on [v] with [n] fingers (the n-th one at [x]). */
    private fun touch(v: View, action: Int, x: Float = 20f, n: Int = 1) {
        if (action == MotionEvent.ACTION_DOWN) downAt = SystemClock.uptimeMillis()
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        // Pointer k sits at x 20 + k, except the last, which sits at x. For example, n 3 and x 90
        // give x values 20, 21 and 90, all at y 50.
        val coords = Array(n) { MotionEvent.PointerCoords().apply { this.x = if (it == n - 1) x else 20f + it; y = 50f } }
        v.dispatchTouchEvent(MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        spin(50)
    }

    /** Taps the dialog button (or other view) that shows [text]. */
    private fun tap(text: String) {
        // Searches from the activity's window decor view rather than the current fragment, and
        // only shown views match.
        fun hunt(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hunt(g.getChildAt(it)) } }
        spin(what = text) { hunt(activity.window.decorView) != null }
        hunt(activity.window.decorView)!!.performClick()
        spin(600)
    }

    @Test
    fun regularModeSendsItsGears() {
        start()
        openModel(1)
        assertTrue(activity.current() is RegularModelFragment)
        spin(what = "details") { view<View>(R.id.fixed_top_view).visibility == View.VISIBLE }
        // Nothing is sent before the switch is turned on; the first gear sent is 5.
        assertEquals(emptyList<Int>(), dev.gears())
        click(R.id.btn_switch)
        assertEquals(5, dev.gears().last())
        // gear_add raises the gear to 6, and two reductions bring it to 4.
        click(R.id.gear_add)
        assertEquals(6, dev.gears().last())
        click(R.id.gear_reduction)
        click(R.id.gear_reduction)
        assertEquals(4, dev.gears().last())
        val grl = view<View>(R.id.grl_view)
        // Dragging on grl_view from x 10 to 35 percent of its width plus 10 sets the gear to 7.
        touch(grl, MotionEvent.ACTION_DOWN, 10f)
        touch(grl, MotionEvent.ACTION_MOVE, grl.width * 0.35f + 10)
        touch(grl, MotionEvent.ACTION_UP, grl.width * 0.35f + 10)
        assertEquals(7, dev.gears().last())
        click(R.id.tab_view2)
        // tab_view2 sets byte 2 of the last write to 2.
        assertEquals(2, dev.written.last()[2].toInt())
        click(R.id.btn_switch)
        // After the switch is turned off, no writes may follow within 500 ms.
        val sent = dev.written.size
        spin(500)
        assertEquals(sent, dev.written.size)
        // Number of gears sent so far, so the pattern mode's gears can be read on their own.
        val fixed = dev.gears().size

        activity.onBackPressedDispatcher.onBackPressed()
        openModel(5)
        spin(what = "pattern") { view<View>(R.id.custom_top_view).visibility == View.VISIBLE }
        click(R.id.btn_switch)
        // Model 5 runs a pattern; over 12 seconds its gears go from 2 first to 5 last.
        spin(12_000)
        val pattern = dev.gears().drop(fixed)
        assertEquals(2, pattern.first())
        assertEquals(5, pattern.last())
    }

    @Test
    fun sensorTiltSendsGear() {
        start()
        val sm = activity.getSystemService(SensorManager::class.java)
        val acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sm).addSensor(acc)
        openModel(3)
        assertTrue(activity.current() is SensorModelFragment)
        fun tilt(vararg v: Float) = shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, v).build())
        // A near-flat reading sends nothing.
        tilt(0.2f, 0.3f, 9.8f)
        spin(100)
        assertEquals(emptyList<Int>(), dev.gears())
        // A tilted reading sends gear 5, and the upright reading after it sends 5 again.
        tilt(6f, 6f, 5f)
        spin(100)
        assertEquals(listOf(5), dev.gears())
        tilt(0f, 9.8f, 0.5f)
        spin(100)
        assertEquals(listOf(5, 5), dev.gears())
        // While the activity is paused, sensor events send nothing.
        launched.last().pause()
        tilt(6f, 6f, 5f)
        spin(100)
        assertEquals(listOf(5, 5), dev.gears())
        launched.last().resume()
        // After resuming and switching to tab 2, a tilt sends 5 again and byte 2 of the write is
        // 2.
        click(R.id.tab_view2)
        tilt(6f, 6f, 5f)
        spin(100)
        assertEquals(listOf(5, 5, 5), dev.gears())
        assertEquals(2, dev.written.last()[2].toInt())
    }

    @Test
    fun touchFingersSetGear() {
        start()
        openModel(4)
        assertTrue(activity.current() is TouchModelFragment)
        // A dialog is dismissed with cancel before the touch area is used.
        tap("取消")
        val v = view<View>(R.id.view_touch)
        touch(v, MotionEvent.ACTION_DOWN)
        assertEquals(3, dev.gears().last())
        // The pointer index goes in the action's high bits: ACTION_POINTER_DOWN or (1 shl 8) is
        // 0x105, a second finger going down; the three-finger event uses index 2.
        touch(v, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60f, 2)
        assertEquals(6, dev.gears().last())
        touch(v, MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90f, 3)
        // Three fingers send 10, while the label shows gear 3.
        assertEquals(10, dev.gears().last())
        assertEquals("第3档", view<TextView>(R.id.tv_gear_value).text.toString())
        // Lifting the finger stops the writes and shows tip_view.
        touch(v, MotionEvent.ACTION_UP)
        var sent = dev.written.size
        spin(300)
        assertEquals(sent, dev.written.size)
        assertEquals(View.VISIBLE, view<View>(R.id.tip_view).visibility)
        touch(v, MotionEvent.ACTION_DOWN)
        assertEquals(3, dev.gears().last())
        // ACTION_CANCEL stops the writes just as ACTION_UP does.
        touch(v, MotionEvent.ACTION_CANCEL)
        sent = dev.written.size
        spin(300)
        assertEquals(sent, dev.written.size)
    }

    @Test
    fun exerciseRunIsPublished() {
        start()
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; each raw
        // track is given 30 seconds.
        for (raw in listOf(R.raw.slow_muscle, R.raw.fast_music)) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/$raw")), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // Tab 1 of the home tab layout is the exercise tab.
        find(HomeFragment::class.java)!!.requireView().findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.view.performClick()
        spin(what = "exercise tab") { find(ExerciseItemFragment::class.java)?.view != null }
        find(ExerciseItemFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_training).performClick()
        spin(1000)
        assertTrue(activity.current() is ExerciseFragment)
        // A pressure of 300 from the device must appear as the text 300.
        dev.sendPressure(300)
        spin(100)
        assertEquals("300", view<TextView>(R.id.tv_pressure).text.toString())
        click(R.id.play_view)
        // After 25 seconds of the first run the last gear is 3; after tab_view2, the confirm
        // dialog and 23 more seconds it is 7.
        spin(25_000)
        assertEquals(3, dev.gears().last())
        click(R.id.tab_view2)
        tap("确定")
        click(R.id.play_view)
        spin(23_000)
        assertEquals(7, dev.gears().last())
        // Cancelling the next dialog opens the result page.
        tap("取消")
        spin(what = "result page") { activity.destination() == R.id.exerciseResultFragment }
        val web = view<ViewGroup>(R.id.webcontent).getChildAt(0) as android.webkit.WebView
        // The result page must load exercise-result from the test server with pressure=300.0 in
        // the query.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("http://${server.address}/v1/h5/exercise-result?pressure=300.0&time="))
        val js = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge")
        // callHandler is reached by reflection and called with back, the way the page's script
        // would call it; setAccessible allows a non-public method.
        js.javaClass.getMethod("callHandler", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(js, "back", "", null)
        tap("确定")
        spin(what = "home") { activity.destination() == R.id.mainFragment }
        // Exactly one exercise must be saved, marked shown, with an average pressure of 300.
        val saved = JsonParser.parseString(URL("http://${server.address}/v1/exercises").readText()).asJsonArray
        assertEquals(1, saved.size())
        assertEquals(true, saved[0].asJsonObject["show"].asBoolean)
        assertEquals(300.0, saved[0].asJsonObject["averagePressure"].asDouble, 0.0)
        spin(what = "tab refreshed") { find(ExerciseItemFragment::class.java)?.view?.findViewById<View>(R.id.model_view)?.isShown == true }
        // Once the exercise tab refreshes, its model time must read 0.5.
        assertEquals("0.5", find(ExerciseItemFragment::class.java)!!.requireView().findViewById<TextView>(R.id.tv_model_time).text.toString())
    }

    @Test
    fun fastRhythmCyclesStartBreathingOut() {
        // Last value passed to the third callback; stays -1 until a call reports one.
        var left = -1
        val out = (1..330).filter { i ->
            var state: BreathState? = null
            // Calls slowOrFast on 2 for each step i and keeps the state passed to the second
            // callback, or null when none is passed.
            2.slowOrFast(i, { _, s -> state = s }, {}, { left = it })
            state == BreathState.BREATHE_OUT
        }
        // Past step 270, breathing out must start on 271 and on every fourth step after it, up to
        // 327.
        assertEquals((271..330 step 4).toList(), out.filter { it > 270 })
        // The last value reported through the third callback must be 0.
        assertEquals(0, left)
    }
}
