package cn.garberio.jiekun

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.extensions.isFirstHome
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.stubs.server.StandInServer
import cn.garberio.tangram.core.network.HostSetting
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import java.time.Duration

/** Runs the app as a user would: MainActivity in Robolectric, the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
            // The app reads its host from this property. It is set before any activity is
            // launched.
            System.setProperty(HostSetting.PROPERTY, server.address)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            System.clearProperty(HostSetting.PROPERTY)
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetCache() {
        // Robolectric gives each test a new Application, so Utils is bound to it before SPUtils is
        // used.
        Utils.init(app)
        // Clears stored preferences, such as the saved user and first-launch flag, so no test
        // inherits them.
        SPUtils.getInstance().clear(true)
    }

    val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Destroys the activities a test launched, so their screens leave the process-wide bus (BusUtils). */
    @After
    fun closeActivities() = launched.forEach { if (!it.get().isDestroyed) it.destroy() }

    /** Idles the main looper until [done] holds (network answers arrive from other threads). */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
        // The deadline uses wall-clock time, because looper time is simulated and only moves when
        // idled.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // The real sleep gives network threads time to answer between idles.
            Thread.sleep(10)
        }
    }

    /** Runs [block] with the app's hosts pointed at a closed port, so that its requests fail. */
    fun offline(block: () -> Unit) {
        // ServerSocket(0) takes a free port and use closes it again, so requests to it are
        // refused.
        System.setProperty(HostSetting.PROPERTY, "127.0.0.1:" + ServerSocket(0).use { it.localPort })
        // The real address is restored even when block throws.
        try { block() } finally { System.setProperty(HostSetting.PROPERTY, server.address) }
    }

    /** Starts the app past the first-launch dialog, logged in as [user] when given. */
    fun launch(user: UserInfoBean? = null, firstLaunch: Boolean = false): ActivityController<MainActivity> {
        // With firstLaunch false this stores isFirstHome as true, which launch's comment ties to
        // skipping the first-launch dialog.
        isFirstHome = !firstLaunch
        if (user != null) saveUserInfo(user)
        // Recorded so closeActivities destroys it after the test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
        // Two seconds of looper time let delayed startup work finish before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return controller
    }

    /** A new account on the server, logged in (its bean with the session token). */
    fun newUser(phone: String = "1380000" + (1000..9999).random()): UserInfoBean =
        GsonUtils.fromJson(server.addUser(phone, "abc12345").toString(), UserInfoBean::class.java)

    fun MainActivity.destination(): Int? =
        Navigation.findNavController(this, R.id.nav_host_fragment_activity_main).currentDestination?.id

    /**
     * The NavHost's primary navigation fragment is the screen on top. The !! throws if none is
     * shown.
     */
    fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!
}
