package cn.garberio.jiekun.extensions

import cn.garberio.tangram.core.ext.toast
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

fun BodyRequest.gson(vararg body: Pair<String, Any>) {
    // The pairs are serialised as one flat JSON object. If a key appears twice, the last value
    // wins.
    val bodyJson: String = Gson().toJson(body.toMap())
    setBody(bodyJson.toRequestBody(MediaConst.JSON))
}

fun Response.result(callback: () -> Unit) {
    // Only exactly 200 counts as success; other 2xx codes go to the error branch.
    if (code == 200) {
        callback()
    } else {
        // 显示服务器返回的错误信息
        body?.string()?.let {
            // The body can be read only once. A body that is not JSON (an HTML error page, an empty
            // body) shows the status line's text.
            val jsonObj = runCatching { JSONObject(it) }.getOrNull()
            val message = jsonObj?.optString("message", "") ?: this.message
            toast(message)
        }
    }
}
