package cn.garberio.tangram.core.network

import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * A failed request: [errorMessage] is what the user is shown, [errorCode] the HTTP status
 * (0 when no response came back).
 */
class AppException(
    val errorCode: Int,
    val errorMessage: String,
    cause: Throwable? = null
) : Exception(errorMessage, cause)

/**
 * The backend answers errors with a non-200 status and `{"message": …}`; that message is kept.
 * No answer at all, or an answer that can't be read, gets a fixed Chinese message.
 */
internal fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> {
        // Reading the error body can fail on its own; that failure falls back to the status-code
        // message instead of escaping.
        val body = try {
            response()?.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        val message = body?.let {
            try {
                // A body that isn't JSON, or has no "message", gives an empty string, which then
                // counts as no message.
                JSONObject(it).optString("message", "")
            } catch (e: JSONException) {
                ""
            }
        }
        // An empty or missing message becomes the status text, e.g. a 502 with an HTML body shows
        // 请求失败（502）.
        AppException(code(), message?.takeIf { it.isNotEmpty() } ?: "请求失败（${code()}）", this)
    }
    is IOException -> AppException(0, "网络连接失败，请稍后重试", this)
    is JsonParseException, is JSONException -> AppException(0, "数据解析错误", this)
    else -> AppException(0, message ?: "未知错误", this)
}
