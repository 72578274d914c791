/*
 * Adds an Authorization header, built from the stored user id and token, to each request. It posts
 * an unauthorized bus event whenever the server answers 401.
 */
package cn.garberio.jiekun.network.interceptor

import android.util.Base64

import cn.garberio.jiekun.extensions.token
import cn.garberio.jiekun.extensions.userId

import com.blankj.utilcode.util.BusUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // NO_WRAP keeps the Base64 text on a single line, because a line break would corrupt the
        // header.
        val request = chain.request().newBuilder().addHeader("Authorization", "jiekun " + Base64.encodeToString("$userId:$token".toByteArray(), Base64.NO_WRAP)).build()

        val response = chain.proceed(request)

        // Notify listeners that the session is no longer authorized
        if (response.code == 401) {
            BusUtils.post("tag_unauthorized")
        }

        return response

    }
}
