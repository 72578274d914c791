// Stands in for com.just.agentweb.AgentWeb (the AgentWeb library, served by no registry here).
// Written from the app's callers: the builder chain
//   AgentWeb.with(activity).setAgentWebParent(parent, params).useDefaultIndicator(color)
//       .setWebChromeClient(client).createAgentWeb().ready().go(url) (or .get())
// puts an android.webkit.WebView (JavaScript and DOM storage on, links kept inside) with a thin
// loading bar of the given colour into the parent; webCreator.webView is that WebView and
// urlLoader loads addresses (through HostSetting.rewrite) or inline content into it.
package com.just.agentweb

import android.app.Activity
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import cn.garberio.tangram.core.network.HostSetting

class AgentWeb private constructor(val webCreator: WebCreator, val urlLoader: UrlLoader) {

    class WebCreator internal constructor(val webView: WebView)

    class UrlLoader internal constructor(private val webView: WebView) {

        fun loadUrl(url: String) {
            // Unlike the library's UrlLoader, this rewrites the address through HostSetting before
            // loading it.
            webView.loadUrl(HostSetting.rewrite(url))
        }

        fun loadData(data: String, mimeType: String, encoding: String) {
            webView.loadData(data, mimeType, encoding)
        }
    }

    class AgentBuilder internal constructor(private val activity: Activity) {

        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicatorColor: Int? = null
        private var chromeClient: WebChromeClient? = null

        /** The view the web page (and its loading bar) goes into, with the layout params it gets there. */
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): AgentBuilder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        /** Shows a thin loading bar of [color] at the top while a page loads. */
        fun useDefaultIndicator(color: Int): AgentBuilder {
            indicatorColor = color
            return this
        }

        fun setWebChromeClient(client: WebChromeClient): AgentBuilder {
            chromeClient = client
            return this
        }

        fun createAgentWeb(): PreAgentWeb {
            val parent = this.parent ?: throw IllegalStateException("setAgentWebParent was not called")
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewClient()
            val client = chromeClient ?: WebChromeClient()
            val frame = FrameLayout(activity)
            frame.addView(webView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            indicatorColor?.let { color ->
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                    max = 100
                    progressTintList = ColorStateList.valueOf(color)
                }
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f, activity.resources.displayMetrics).toInt()
                frame.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
                client.indicator = bar
            }
            webView.webChromeClient = client
            parent.addView(frame, layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return PreAgentWeb(AgentWeb(WebCreator(webView), UrlLoader(webView)))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {

        fun ready(): PreAgentWeb = this

        /** Loads [url] and gives the AgentWeb. */
        fun go(url: String): AgentWeb {
            agentWeb.urlLoader.loadUrl(url)
            return agentWeb
        }

        /** Gives the AgentWeb without loading anything. */
        fun get(): AgentWeb = agentWeb
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }
}
