/*
 * Shows an exercise result web page and, when the user leaves, asks whether to publish the
 * training data. The answer goes back to the previous screen as a fragment result. The title bar's
 * left button, the page's "back" bridge call and handleBackEvent all route through backFragment.
 */
package cn.garberio.jiekun.ui.home

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.fragment.web.WebFragment
import com.blankj.utilcode.util.BusUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.hjq.bar.TitleBar

class ExerciseResultFragment :WebFragment() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        // Returning true stops the WebView from loading any URL beginning with "market"; all other
        // URLs get the default handling.
        if (url.startsWith("market")){
            return true
        }else{
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }



    override fun configJsBridge(webView: BridgeWebView?) {
        super.configJsBridge(webView)
        webView?.registerHandler("back") { data, function -> backFragment() }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        backFragment()
    }

    fun backFragment(){
        // The dialog's boolean answer is put under "publish_key" in the "data_exercise" result,
        // then the fragment pops itself.
        DialogUtil.showMessageDialog("是否公布健康训练数据", callback = { confirm, _ ->
                setFragmentResult("data_exercise", bundleOf("publish_key" to confirm))
                popBack()
                false
            })
    }

    fun handleBackEvent(){
        backFragment()
    }
    /**
     * Returning false keeps back presses from stepping through the page's web history.
     */
    override fun enableWebViewGoBack(): Boolean {
        return false
    }
}
