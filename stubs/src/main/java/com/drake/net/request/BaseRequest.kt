// Stands in for the request builders of com.drake.net (BaseRequest, UrlRequest, BodyRequest; the
// Net library, served by no registry here). Written from the app's callers: a path (relative to
// NetConfig.host, or a full address) with params; a UrlRequest (GET, DELETE) sends its params in
// the query, a BodyRequest (POST) as a form unless setBody gave a body, then they go in the query.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BaseRequest(protected val method: String, private val path: String) {

    protected val params = ArrayList<Pair<String, String>>()

    /** Adds a parameter; a null value is left out. */
    fun param(name: String, value: Any?) {
        if (value != null) params.add(name to value.toString())
    }

    protected fun url(withParams: Boolean): HttpUrl {
        val address = if (path.startsWith("http://") || path.startsWith("https://")) path
        else NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')
        val builder = address.toHttpUrl().newBuilder()
        if (withParams) params.forEach { (name, value) -> builder.addQueryParameter(name, value) }
        return builder.build()
    }

    abstract fun buildRequest(): Request
}

class UrlRequest(method: String, path: String) : BaseRequest(method, path) {
    override fun buildRequest(): Request = Request.Builder().url(url(true)).method(method, null).build()
}

class BodyRequest(method: String, path: String) : BaseRequest(method, path) {

    private var body: RequestBody? = null

    fun setBody(body: RequestBody?) {
        this.body = body
    }

    override fun buildRequest(): Request {
        val given = body
        if (given != null) return Request.Builder().url(url(true)).method(method, given).build()
        val form = FormBody.Builder().apply { params.forEach { (name, value) -> add(name, value) } }.build()
        val requestBody = if (params.isEmpty()) ByteArray(0).toRequestBody(null) else form
        return Request.Builder().url(url(false)).method(method, requestBody).build()
    }
}
