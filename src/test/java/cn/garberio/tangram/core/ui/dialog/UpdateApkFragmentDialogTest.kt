/*
 * Serves a 200 KiB file from a local HTTP server, shows UpdateApkFragmentDialog for version 2 and
 * taps update, then polls until an activity is started. The started intent must be a VIEW of an
 * APK through the utilcode file provider, and the saved update_2.apk must hold exactly the served
 * bytes.
 */
package cn.garberio.tangram.core.ui.dialog

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.bean.VersionBean
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateApkFragmentDialogTest {

    @Test
    fun updateDownloadsTheFileAndHandsItToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // utilcode keeps the Application of an earlier test and would start the installer from it
        // Each byte follows its position, so a shifted or cut copy fails the array comparison.
        val apk = ByteArray(200 * 1024) { (it % 251).toByte() }
        // Port 0 lets the system pick a free port, which is read back for the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { x -> x.sendResponseHeaders(200, apk.size.toLong()); x.responseBody.use { it.write(apk) } }
        server.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = UpdateApkFragmentDialog(VersionBean(versionCode = 2, url = "http://127.0.0.1:${server.address.port}/app.apk"))
        dialog.show(activity.supportFragmentManager, "update")
        activity.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<View>(R.id.update_ok).performClick()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // The download is real network I/O, so the loop sleeps, runs pending main-thread work and
        // checks for a started activity, giving up after 10 seconds.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }
        // Stopped before the checks, so it is shut even when one fails.
        server.stop(0)
        assertNotNull(started)
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        assertEquals("${app.packageName}.utilcode.fileprovider", started.data!!.authority)
        // The file name carries the versionCode; the downloads dir is used when available, else
        // cacheDir.
        assertArrayEquals(apk, File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.cacheDir, "update_2.apk").readBytes())
    }
}
