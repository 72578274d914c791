// Stands in for the request functions of com.drake.net (Get, Post, Delete; the Net library, served
// by no registry here). Written from the app's callers: each starts the HTTP call at once in the
// calling CoroutineScope and gives a Deferred of the asked type:
// - okhttp3.Response: the response itself, whatever its code (the app checks it with result {}),
//   its body read into memory so it can be read later on the main thread;
// - any other type: a 200 body through NetConfig.converter, else a ResponseException carrying the
//   server's {"message": …}.
// Cancelling the scope cancels the call.
package com.drake.net

import com.drake.net.exception.ResponseException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(path: String, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    netRequest(UrlRequest("GET", path).apply { block?.invoke(this) }, typeOf<M>().javaType)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(path: String, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netRequest(BodyRequest("POST", path).apply { block?.invoke(this) }, typeOf<M>().javaType)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Delete(path: String, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    netRequest(UrlRequest("DELETE", path).apply { block?.invoke(this) }, typeOf<M>().javaType)

@PublishedApi
internal fun <M> CoroutineScope.netRequest(request: BaseRequest, type: Type): Deferred<M> {
    val httpRequest = request.buildRequest()
    return async(Dispatchers.IO) {
        val response = NetConfig.okHttpClient.newCall(httpRequest).await()
        convert(response, type)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <M> convert(response: Response, type: Type): M {
    if (type == Response::class.java) {
        val body = response.body
        val bytes = body?.use { it.bytes() } ?: ByteArray(0)
        return response.newBuilder().body(bytes.toResponseBody(body?.contentType())).build() as M
    }
    response.use {
        // Only a 200 reaches the converter here. In the Net library every response goes to the
        // converter, which decides by the status code.
        if (it.code != 200) {
            val text = it.body?.string().orEmpty()
            val message = runCatching { JSONObject(text).optString("message", "") }.getOrNull()
            throw ResponseException(it.code, message?.takeIf { m -> m.isNotEmpty() } ?: "${it.code} ${it.message}".trim())
        }
        return NetConfig.converter.onConvert<M>(type, it) as M
    }
}

private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            cont.resume(response)
        }

        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }
    })
}
