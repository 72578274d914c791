/*
 * Covers the two start paths: a first launch shows the agreement dialog and then login, and a
 * saved login opens main directly.
 */
package cn.garberio.jiekun

import cn.garberio.jiekun.extensions.isFirstHome
import cn.garberio.jiekun.ui.dialog.FirstAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTestBase() {

    @Test
    fun firstLaunchShowsAgreementThenLogin() {
        val controller = launch(firstLaunch = true)
        // Recreating the activity must not add a second agreement dialog.
        controller.recreate()
        val activity = controller.get()
        waitUntil("one dialog") { activity.supportFragmentManager.fragments.count { it is FirstAgreementDialog } == 1 }
        val dialog = activity.supportFragmentManager.findFragmentByTag("FirstDialog") as FirstAgreementDialog
        dialog.requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitUntil("dialog gone") { activity.supportFragmentManager.findFragmentByTag("FirstDialog") == null }
        // Confirming the agreement sets isFirstHome.
        assertTrue(isFirstHome)
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun savedLoginOpensMain() {
        val activity = launch(newUser()).get()
        assertEquals(R.id.mainFragment, activity.destination())
    }
}
