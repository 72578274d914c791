// Stands in for com.drake.net.NetConfig (the Net library, served by no registry here).
// Written from the app's callers: the base address that relative request paths start from, the
// converter that turns a response into the asked type, the OkHttp client (always with
// HostSetting.interceptor) and the loading dialog that scopeDialog shows.
package com.drake.net

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import cn.garberio.tangram.core.network.HostSetting
import com.drake.net.convert.GsonConverter
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {

    /** Base address of relative paths, e.g. "https://api.service.example/". */
    var host: String = ""
        private set

    var converter: NetConverter = GsonConverter()
        private set

    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(HostSetting.interceptor).build()
        private set

    /** Builds the dialog that scopeDialog shows while it runs; null gives a plain progress dialog. */
    var dialogFactory: ((FragmentActivity) -> Dialog)? = null

    /**
     * Sets the base address and the converter; [config] adds to the OkHttp client (e.g. interceptors).
     * HostSetting.interceptor is added after them.
     */
    fun initialize(host: String, converter: NetConverter, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        this.converter = converter
        okHttpClient = OkHttpClient.Builder().apply(config).addInterceptor(HostSetting.interceptor).build()
    }
}
