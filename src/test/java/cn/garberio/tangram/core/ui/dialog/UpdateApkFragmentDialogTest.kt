package cn.garberio.tangram.core.ui.dialog

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.bean.VersionBean
import com.hjq.toast.ToastUtils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateApkFragmentDialogTest {

    private val apk = ByteArray(200 * 1024) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ToastUtils.init(app)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        // the file provider that the installer intent's uri comes from (utilcode's, as the manifest declares it)
        val provider = ProviderInfo().apply {
            authority = "${app.packageName}.utilcode.fileprovider"
            name = "com.blankj.utilcode.util.UtilsFileProvider"
            packageName = app.packageName
            applicationInfo = app.applicationInfo
            grantUriPermissions = true
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.util_code_provider_paths) }
        }
        shadowOf(app.packageManager).addOrUpdateProvider(provider)
        shadowOf(app.packageManager).addProviderIfNotPresent(ComponentName(app.packageName, provider.name))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun show(url: String): UpdateApkFragmentDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = UpdateApkFragmentDialog(VersionBean(versionCode = 2, versionName = "1.1.0", content = "修复已知问题", url = url))
        dialog.show(activity.supportFragmentManager, "update")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheVersionAndItsNotes() {
        val dialog = show("http://127.0.0.1:${server.address.port}/app.apk")
        val view = dialog.requireView()
        assertEquals("发现新版本 V1.1.0", view.findViewById<TextView>(R.id.update_title)!!.text.toString())
        assertEquals("修复已知问题", view.findViewById<TextView>(R.id.update_content)!!.text.toString())
    }

    @Test
    fun updateDownloadsTheFileAndHandsItToTheInstaller() {
        val dialog = show("http://127.0.0.1:${server.address.port}/app.apk")
        dialog.requireView().findViewById<View>(R.id.update_ok)!!.performClick()
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity
            started != null
        }
        assertNotNull(started)
        val intent = started!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("${app.packageName}.utilcode.fileprovider", intent.data!!.authority)
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.cacheDir, "update_2.apk")
        assertEquals(file.name, intent.data!!.lastPathSegment)
        assertArrayEquals(apk, file.readBytes())
    }

    @Test
    fun aFailedDownloadSaysSoAndOffersTheButtonsAgain() {
        val dialog = show("http://127.0.0.1:${server.address.port}/missing.apk")
        val buttons = dialog.requireView().findViewById<View>(R.id.update_buttons)!!
        dialog.requireView().findViewById<View>(R.id.update_ok)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("下载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, buttons.visibility)
    }
}
