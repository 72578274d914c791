package cn.garberio.jiekun.extensions

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import cn.garberio.jiekun.bean.config.TextValue
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * Home and mine helpers: the day the daily picture was last shown on each tab, friendly times and
 * TextValue rows. The times are kept in SharedPreferences, so "once a day" survives restarts.
 */
private const val KEY_HOME_TIME = "home_picture_time"
private const val KEY_MINE_TIME = "mine_picture_time"

/** True when the home picture was already shown today. */
fun isHomeToday(): Boolean = TimeUtils.isToday(SPUtils.getInstance().getLong(KEY_HOME_TIME, 0L))

/** Records when the home picture was shown (ms since the epoch). */
fun setHomeTime(millis: Long) {
    SPUtils.getInstance().put(KEY_HOME_TIME, millis)
}

/** When the mine picture was last shown (ms since the epoch), 0 if never. */
var mineTime: Long
    get() = SPUtils.getInstance().getLong(KEY_MINE_TIME, 0L)
    set(value) = SPUtils.getInstance().put(KEY_MINE_TIME, value)

/** True when the mine picture was already shown today. */
val isMineToday: Boolean
    get() = TimeUtils.isToday(mineTime)

/**
 * A time (ms since the epoch) told relative to now: 刚刚, n秒前, n分钟前, 今天/昨天 hh:mm, else the date.
 */
fun getFriendTimeFromNow(millis: Long): String = TimeUtils.getFriendlyTimeSpanByNow(millis) ?: ""

/**
 * Shows a TextValue: its text and, when given, its text appearance. A null value or empty text
 * clears the view, or hides it when goneIfEmpty.
 */
fun TextView.setValue(value: TextValue?, goneIfEmpty: Boolean = false) {
    val str = value?.text
    if (str.isNullOrEmpty()) {
        text = ""
        if (goneIfEmpty) visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    value.style?.let { TextViewCompat.setTextAppearance(this, it) }
    text = str
}
