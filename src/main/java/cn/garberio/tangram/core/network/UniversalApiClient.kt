package cn.garberio.tangram.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services on one shared OkHttp client. Subclasses add to the client in
 * [setHttpClientBuilder] (calling super keeps the base setup, which includes
 * [HostSetting.interceptor]).
 */
open class UniversalApiClient {

    /**
     * Built on the first apiClient call, not during construction, so an override may use the
     * subclass's own fields. All services share this one client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    open fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.apply {
            // Added first, so interceptors a subclass adds after calling super see the rewritten
            // address.
            addInterceptor(HostSetting.interceptor)
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
        }

    /** The Retrofit service [serviceClass] at [baseUrl], its JSON read with Gson. */
    fun <T> apiClient(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
}
