package cn.garberio.tangram.core.kit.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 时间格式化
 */
object DateUtils {

    /** 把秒数按 [pattern] 格式化为时长，如 125 秒、"mm:ss" 得 "02:05"（按 UTC 计，不受时区影响） */
    fun secondsToString(seconds: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Hours wrap at 24: 90000 seconds with "HH:mm:ss" gives "01:00:00".
        return format.format(seconds * 1000)
    }
}
