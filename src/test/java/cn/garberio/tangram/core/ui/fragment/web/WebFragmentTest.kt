package cn.garberio.tangram.core.ui.fragment.web

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION") // ShadowWebView.setCanGoBack: the history as the shadow keeps it
@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    class NoHistoryWebFragment : WebFragment() {
        override fun enableWebViewGoBack(): Boolean = false
    }

    private fun start(fragment: WebFragment, url: String, title: String? = null): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment.arguments = bundleOf("url" to url, "title" to title)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun webView(fragment: WebFragment): WebView =
        fragment.dataBinding.webcontent.getChildAt(0) as WebView

    @Test
    fun loadsTheUrlArgumentAndShowsTheTitleArgument() {
        val fragment = WebFragment()
        start(fragment, "https://api.app.example/v1/h5/privacy", "隐私协议")
        assertEquals("https://api.app.example/v1/h5/privacy", shadowOf(webView(fragment)).lastLoadedUrl)
        assertEquals("隐私协议", fragment.dataBinding.titleBar.getTitle().toString())
        assertTrue(webView(fragment).settings.javaScriptEnabled)
    }

    @Test
    fun httpLinksStayInThePageOtherSchemesDoNot() {
        val fragment = WebFragment()
        start(fragment, "https://api.app.example/v1/h5/privacy")
        assertFalse(fragment.shouldOverrideUrlLoading(webView(fragment), "https://api.app.example/other"))
        assertTrue(fragment.shouldOverrideUrlLoading(webView(fragment), "nosuchscheme://x"))
    }

    @Test
    fun backStepsThroughWebHistoryFirst() {
        val fragment = WebFragment()
        val activity = start(fragment, "https://api.app.example/a")
        val shadow = shadowOf(webView(fragment))
        shadow.setCanGoBack(true)
        fragment.backPage()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutHistoryBackLeavesThePage() {
        val fragment = NoHistoryWebFragment()
        val activity = start(fragment, "https://api.app.example/a")
        shadowOf(webView(fragment)).setCanGoBack(true)
        fragment.backPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(webView(fragment)).goBackInvocations)
        assertTrue(activity.isFinishing)
    }
}
