package cn.garberio.tangram.core.kit

import com.blankj.utilcode.util.SPUtils

/** Small values kept across launches (shared preferences). */
object CacheUtil {

    private const val KEY_BATTERY = "battery"

    /** Last battery level reported by the device, in percent; 0 before any report. */
    fun getBattery(): Int = SPUtils.getInstance().getInt(KEY_BATTERY, 0)

    fun setBattery(value: Int) {
        SPUtils.getInstance().put(KEY_BATTERY, value)
    }
}
