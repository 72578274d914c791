/*
 * Extends WebFragment with a remote-control mode, chosen when the type argument is 999. In that
 * mode, leaving by the title bar's left button or by handleBackEvent first asks for confirmation
 * and goes on only when the user confirms. Links starting with "market" are swallowed so the page
 * stays put, and WebView history navigation is enabled. The fragment stays registered on BusUtils
 * from onStart to onDestroy.
 */
package cn.garberio.jiekun.ui.main

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.fragment.web.WebFragment

import com.blankj.utilcode.util.BusUtils
import com.hjq.bar.TitleBar

class AppWebFragment : WebFragment() {

    private var type = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments fall back to 0, which selects the ordinary back behaviour.
        type = arguments?.getInt("type") ?: 0
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        if (type == 999) {
            // The callback returns false whichever button is pressed; only a confirm continues to
            // the base back handling.
            DialogUtil.showMessageDialog(content = "是否确认要退出远程控制",
                cancel = "暂不退出",
                ok = "确认退出",
                callback = { confirm, _ ->
                    if (confirm) {
                        super.onLeftClick(titleBar)
                    }
                    return@showMessageDialog false
                })
        } else {
            super.onLeftClick(titleBar)
        }

    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true marks the load as handled, so the market link is neither opened nor
        // passed to the base class.
        if (url.startsWith("market")) {
            //do nothing
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * 返回事件
     */
    fun handleBackEvent() {
        if (type == 999) {
            // Mirrors onLeftClick, but the confirmed path calls backPage instead of the title bar
            // handling.
            DialogUtil.showMessageDialog(content = "是否确认要退出远程控制",
                cancel = "暂不退出",
                ok = "确认退出",
                callback = { confirm, _ ->
                    if (confirm) {
                        backPage()
                    }
                    return@showMessageDialog false
                })
        } else {
            backPage()
        }
    }

    /**
     * Lets the base WebFragment step back through web history before leaving the page.
     */
    override fun enableWebViewGoBack(): Boolean {
        return true
    }


}
