package cn.garberio.tangram.core.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting that points every host the code names (API, gateway, H5 pages, object store,
 * MQTT broker, remote page) at another machine: the system property `jiekun.host`, as `host:port`
 * (e.g. `127.0.0.1:18080`). Unset, every address stays as the code gives it.
 * HTTP(S) addresses go to `http://host:port`; MQTT addresses (`ws`, `wss`, `tcp`) to `tcp://host:1883`.
 */
object HostSetting {

    const val PROPERTY = "jiekun.host"

    const val MQTT_PORT = 1883

    /**
     * Read on every call, so changing the property takes effect on the next address; a blank value
     * counts as unset.
     */
    val host: String? get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    fun rewrite(url: String): String {
        val target = host ?: return url
        val match = Regex("^([a-z]+)://([^/?#]+)").find(url) ?: return url
        val replacement = when (match.groupValues[1]) {
            "http", "https" -> "http://$target"
            "ws", "wss", "tcp", "ssl" -> "tcp://${target.substringBefore(':')}:$MQTT_PORT"
            else -> return url
        }
        val rest = url.substring(match.range.last + 1)
        return if (replacement.startsWith("tcp")) replacement else replacement + rest
    }

    /** Rewrites each request's address through [rewrite]; added to every OkHttp client of the app. */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val url = rewrite(request.url.toString())
        // An unchanged address keeps the original request object.
        chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url.toHttpUrl()).build())
    }
}
