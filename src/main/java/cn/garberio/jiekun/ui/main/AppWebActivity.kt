/*
 * Shows a web page inside an activity, using AgentWeb mounted in the layout's web container and a
 * title bar that reports loading progress. initView reads the title, url and content extras and
 * builds the AgentWeb with a progress indicator and a chrome client that rewrites the title. It
 * then loads the url if one is given, otherwise the HTML content. The title bar's left button
 * walks back through web history before closing the activity; if nothing was loaded, it only hides
 * the keyboard.
 */
package cn.garberio.jiekun.ui.main

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout

import cn.garberio.jiekun.R
import cn.garberio.tangram.core.base.BaseActivity
import cn.garberio.tangram.core.databinding.FragmentWebBinding
import cn.garberio.tangram.core.ui.fragment.web.themeColor

import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient

class AppWebActivity : BaseActivity(), OnTitleBarListener {
    /**
     * Set only once a url or HTML content is loaded; stays null when both extras are empty.
     */
    private var mAgentWeb: AgentWeb? = null

    private var title: String = ""
    private var url: String = ""
    private var content: String = ""

    private lateinit var dataBinding: FragmentWebBinding

    override fun layoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding = FragmentWebBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""
        content = intent.getStringExtra("content") ?: ""

        dataBinding.titleBar.setOnTitleBarListener(this)
        dataBinding.titleBar.setTitle(title)
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                dataBinding.webcontent,//parentView
                LinearLayout.LayoutParams(-1, -1)
            ) //传入AgentWeb的父控件

            .useDefaultIndicator(themeColor(R.attr.colorPrimary))
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // At 100 percent a title given by the caller wins over the page's own title.
                    // Below 80 the title shows "Loading...", and from 80 to 99 it shows the page
                    // title as loaded so far.
                    if (newProgress == 100) {
                        if (title.isEmpty()) {
                            dataBinding.titleBar.setTitle(view?.title ?: "")
                        } else {
                            dataBinding.titleBar.setTitle(title)
                        }
                    } else if (newProgress < 80) {
                        dataBinding.titleBar.setTitle("加载中...")
                    } else {
                        dataBinding.titleBar.setTitle(view?.title ?: "")
                    }
                    super.onProgressChanged(view, newProgress)
                }
            })
            .createAgentWeb()
            .ready()
        // A url takes precedence, so when both extras are set the content extra is ignored.
        if (url.isNotEmpty()){
            mAgentWeb = agentWeb.go(url)
        }else if (content.isNotEmpty()){
            mAgentWeb = agentWeb.get()
            // Loads the content string as HTML with UTF-8 encoding instead of fetching a url.
            mAgentWeb?.urlLoader?.loadData(content, "text/html", "utf-8")
        }

    }

    override fun createObserver() {

    }


    override fun onLeftClick(titleBar: TitleBar?) {
        KeyboardUtils.hideSoftInput(this@AppWebActivity)
        mAgentWeb?.also {
            // The back button steps through web history first; the base handling and finish run
            // only once there is no history left.
            if (it.webCreator.webView.canGoBack()) {
                it.webCreator.webView.goBack()
            } else {
                super.onLeftClick(titleBar)
                finish()
            }
        }

    }

}
