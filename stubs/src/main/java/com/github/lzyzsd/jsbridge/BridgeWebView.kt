// Stands in for com.github.lzyzsd.jsbridge.BridgeWebView (the JsBridge library, served by no
// registry here). Written from the app's callers: an android.webkit.WebView (JavaScript on) that
// passes calls between the page and native handlers.
// Page to native: the page calls
//   window.WebViewJavascriptBridge.callHandler(name, data, callbackId)
// (a JavascriptInterface); the handler registered under name runs on the main thread, and its
// answer goes back as window.WebViewJavascriptBridgeCallback(callbackId, answer) when a
// callbackId was given. A name with no handler is ignored.
// Native to page: callHandler(name, data, callback) evaluates
//   window.WebViewJavascriptBridgeHandle(name, data)
// and hands its result (as a string) to callback.
package com.github.lzyzsd.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val handlers = HashMap<String, BridgeHandler>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(JsInterface(), INTERFACE_NAME)
    }

    fun registerHandler(name: String, handler: BridgeHandler?) {
        if (handler == null) handlers.remove(name) else handlers[name] = handler
    }

    fun callHandler(name: String, data: String?, callback: CallBackFunction?) {
        val script = "window.WebViewJavascriptBridgeHandle && window.WebViewJavascriptBridgeHandle(" +
            "${JSONObject.quote(name)}, ${JSONObject.quote(data ?: "")})"
        mainHandler.post {
            // The callback gets evaluateJavascript's result as JSON text, so a string answer
            // arrives quoted; the library passes the page's answer unquoted.
            evaluateJavascript(script) { result -> callback?.onCallBack(result) }
        }
    }

    private inner class JsInterface {

        @JavascriptInterface
        fun callHandler(name: String?, data: String?, callbackId: String?) {
            mainHandler.post {
                val handler = handlers[name ?: return@post] ?: return@post
                handler.handler(data, CallBackFunction { answer ->
                    if (callbackId.isNullOrEmpty() || callbackId == "undefined") return@CallBackFunction
                    val script = "window.WebViewJavascriptBridgeCallback && window.WebViewJavascriptBridgeCallback(" +
                        "${JSONObject.quote(callbackId)}, ${JSONObject.quote(answer ?: "")})"
                    mainHandler.post { evaluateJavascript(script, null) }
                })
            }
        }
    }

    private companion object {
        const val INTERFACE_NAME = "WebViewJavascriptBridge"
    }
}
