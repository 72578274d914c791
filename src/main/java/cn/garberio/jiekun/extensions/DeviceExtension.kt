package cn.garberio.jiekun.extensions

import cn.garberio.tangram.core.kit.CacheUtil

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 已绑定设备与电量的本地缓存 (SharedPreferences through utilcode's SPUtils).
 */
private const val KEY_DEVICE_LIST = "device_list"
private const val KEY_BATTERY = "battery"

/** 保存连接成功过的设备地址; an address already saved is not added twice. */
fun saveDevice(address: String) {
    val list = getDeviceList()?.toMutableList() ?: mutableListOf()
    if (!list.contains(address)) {
        list.add(address)
        SPUtils.getInstance().put(KEY_DEVICE_LIST, GsonUtils.toJson(list))
    }
}

/** 已保存的设备地址; null until a device has been saved. */
fun getDeviceList(): List<String>? {
    val json = SPUtils.getInstance().getString(KEY_DEVICE_LIST, null) ?: return null
    return GsonUtils.fromJson<List<String>>(json, GsonUtils.getListType(String::class.java))
}

/** 最近一次上报的电量 (0..100); 0 before the first battery frame. */
fun CacheUtil.getBattery(): Int = SPUtils.getInstance().getInt(KEY_BATTERY, 0)

fun CacheUtil.setBattery(battery: Int) {
    SPUtils.getInstance().put(KEY_BATTERY, battery)
}
