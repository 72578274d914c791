package cn.garberio.jiekun.core

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.startup.Initializer
import cn.garberio.jiekun.BR
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.network.interceptor.TokenInterceptor
import cn.garberio.jiekun.ui.dialog.NetDialog
import com.blankj.utilcode.util.Utils
import com.drake.brv.BRV
import com.drake.net.NetConfig
import com.drake.net.convert.GsonConverter
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * Sets up the libraries before their first use; run by MainActivity through AppInitializer once
 * the user has accepted the agreement (so nothing starts before that).
 */
class CustomLazyAppInitializer : Initializer<Unit> {

    /**
     * Utils comes before AppBus.install, so BusUtils runs with utilcode already set up.
     */
    override fun create(context: Context) {
        // The libraries keep the application, not the calling activity.
        val application = context.applicationContext as Application
        // utilcode (BusUtils, CacheDiskUtils, GsonUtils, ...)
        Utils.init(application)
        // Must precede the first post; a tag posted before the table reaches no handler.
        AppBus.install()
        ToastUtils.init(application)
        DialogX.init(context)
        // Relative request paths start from the API address; JSON bodies are read with Gson, and
        // every request is signed like the Retrofit client's (TokenInterceptor).
        NetConfig.initialize("https://api.service.example/", GsonConverter()) {
            addInterceptor(TokenInterceptor())
        }
        // Dialog that Net shows for requests that ask for one.
        NetConfig.dialogFactory = { activity -> NetDialog(activity) }
        // List rows get their model as the data-binding variable "m".
        BRV.modelId = BR.m
        // Pull indicators of every refresh layout: refresh-layout-kernel has none, and without them pulling does nothing.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> RefreshHeaderWrapper(ProgressBar(c)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ ->
            // The footer takes the list's "no more data" state (it hides), so loading stops at the last page.
            object : RefreshFooterWrapper(ProgressBar(c)) {
                // Returning true reports the state as handled. INVISIBLE keeps the footer's
                // height, so the list does not jump at the last page.
                override fun setNoMoreData(noMoreData: Boolean) = true.also { mWrappedView.visibility = if (noMoreData) View.INVISIBLE else View.VISIBLE }
            }
        }
        BleManager.INSTANCE.init(application)
    }

    /**
     * No other initializer has to run first; the order is kept inside create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
