package cn.garberio.jiekun

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cn.garberio.jiekun.ui.dialog.FirstAgreementDialog
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README (`bash start.sh`): runs MainActivity in Robolectric against the
 * stand-in server on loopback, as a user starts the app, and writes what the screen shows to
 * target/start/: the first launch with its agreement dialog, the login screen after accepting, and
 * the main screen of a later start with a saved login.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val first = launch(firstLaunch = true).get()
        val dialog = first.supportFragmentManager.findFragmentByTag("FirstDialog") as FirstAgreementDialog
        shot(first.window.decorView, dialog.requireDialog().window!!.decorView, "1-first-launch")
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("login screen") { first.destination() == R.id.loginFragment }
        shot(first.window.decorView, null, "2-login")

        val later = launch(newUser()).get()
        waitUntil("main screen") { later.destination() == R.id.mainFragment }
        // A fixed 2 s wait, with the looper kept running, so the lists load before the screenshot.
        val end = System.currentTimeMillis() + 2000
        waitUntil("its lists") { System.currentTimeMillis() > end }
        shot(later.window.decorView, null, "3-main")
    }

    private fun shot(screen: View, over: View?, name: String) {
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (over != null) {
            // The dialog has its own window, so it is drawn separately, centred over the screen.
            canvas.translate((screen.width - over.width) / 2f, (screen.height - over.height) / 2f)
            over.draw(canvas)
        }
        val out = File("target/start/$name.png")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] ${out.absolutePath}")
    }
}
