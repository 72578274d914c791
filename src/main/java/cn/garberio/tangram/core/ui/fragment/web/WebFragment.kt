/*
 * Hosts a BridgeWebView created in initView and added to the webcontent container, with JavaScript
 * and DOM storage on. The title bar shows the title argument, or else each title the page reports.
 * Subclasses hook in through configJsBridge, called once the view exists, and
 * shouldOverrideUrlLoading, to which the WebViewClient forwards navigations. Pause and resume are
 * passed on to the web view, and onDestroyView detaches and destroys it.
 */
package cn.garberio.tangram.core.ui.fragment.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.base.TitleBarFragment
import cn.garberio.tangram.core.databinding.FragmentWebBinding
import cn.garberio.tangram.core.network.HostSetting
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.hjq.bar.TitleBar

/**
 * 网页：加载参数 `url`（经 [HostSetting.rewrite]），标题栏显示参数 `title`，没有时显示网页标题。
 * 返回（标题栏左键或 [backPage]）：[enableWebViewGoBack] 为 true 且网页可后退时先在网页历史中后退，
 * 否则退出页面。子类可在 [configJsBridge] 注册 JsBridge 处理器，在 [shouldOverrideUrlLoading] 拦截链接。
 */
open class WebFragment : TitleBarFragment<FragmentWebBinding>() {

    /** 页面中的网页视图，视图销毁后为 null */
    protected var webView: BridgeWebView? = null
        private set

    /**
     * Empty means no title argument was given, which lets page titles replace it.
     */
    private var fixedTitle: String = ""

    override fun layoutId(): Int = R.layout.fragment_web

    override fun getTitleBar(): TitleBar? = dataBinding.titleBar

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        fixedTitle = arguments?.getString("title").orEmpty()
        dataBinding.titleBar.setTitle(fixedTitle)

        val web = BridgeWebView(requireContext())
        dataBinding.webcontent.addView(
            web,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.useWideViewPort = true
        web.settings.loadWithOverviewMode = true
        web.webViewClient = object : WebViewClient() {
            // Delegates to the open method below so subclasses override one place; true stops the
            // WebView from loading the address.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                this@WebFragment.shouldOverrideUrlLoading(view, request.url.toString())
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (fixedTitle.isEmpty()) dataBinding.titleBar.setTitle(title)
            }
        }
        // Assigned before configJsBridge runs, so a subclass can use either the parameter or the
        // property.
        webView = web
        configJsBridge(web)

        val url = arguments?.getString("url").orEmpty()
        // Without a url argument the view stays blank; HostSetting.rewrite changes the address
        // only when the host property is set.
        if (url.isNotEmpty()) web.loadUrl(HostSetting.rewrite(url))
    }

    /** 注册 JsBridge 处理器（如 `webView?.registerHandler("back") { … }`）；默认不注册 */
    open fun configJsBridge(webView: BridgeWebView?) {
    }

    /**
     * 网页内跳转：http(s) 链接在本页加载（返回 false）；其他协议（tel:、weixin: 等）交给系统打开，
     * 没有能打开的应用时忽略（返回 true）。
     */
    open fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // false lets the WebView load http and https itself.
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // nothing handles this scheme
        }
        // true for every other scheme, even when no app opened it, so the WebView never tries to
        // load it.
        return true
    }

    /** 返回时是否先在网页历史中后退 */
    open fun enableWebViewGoBack(): Boolean = true

    override fun onLeftClick(titleBar: TitleBar?) {
        backPage()
    }

    /** 返回：可后退时在网页历史中后退一步，否则退出页面 */
    fun backPage() {
        val web = webView
        // When a subclass disables going back, there is no history, or the view is gone, the press
        // goes to super.onLeftClick.
        if (enableWebViewGoBack() && web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onLeftClick(null)
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Removed from its parent before destroy, as WebView requires, and stopped first so no
        // load continues; the field is then cleared so later calls through webView do nothing.
        webView?.let { web ->
            (web.parent as? ViewGroup)?.removeView(web)
            web.stopLoading()
            web.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
