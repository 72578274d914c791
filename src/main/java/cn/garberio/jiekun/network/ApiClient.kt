/*
 * Extends the shared client, adding TokenInterceptor after the base class has set up the OkHttp
 * builder.
 */
package cn.garberio.jiekun.network

import cn.garberio.jiekun.network.interceptor.TokenInterceptor
import cn.garberio.tangram.core.network.UniversalApiClient

import okhttp3.OkHttpClient

class ApiClient : UniversalApiClient() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return super.setHttpClientBuilder(builder).apply {
            addInterceptor(TokenInterceptor())
        }
    }

    companion object {
        /**
         * Created on first access, so all callers share one ApiClient.
         */
        val INSTANCE by lazy { ApiClient() }
    }

}
