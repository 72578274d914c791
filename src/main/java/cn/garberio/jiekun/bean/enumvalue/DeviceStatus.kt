package cn.garberio.jiekun.bean.enumvalue

/**
 * 设备连接状态
 *
 * The values of DISCONNECTED, CONNECTING and CONNECTED are the connection states of BleDevice
 * (BluetoothProfile's), so [fromInt] turns a device's connectionState into a status. FAILED is
 * posted by the app itself when a connection fails or drops.
 */
enum class DeviceStatus(val value: Int) {
    DISCONNECTED(0), // 未连接
    CONNECTING(1), // 连接中
    CONNECTED(2), // 已连接
    /**
     * -1 lies outside the BLE states 0 to 3, so a device's connectionState never maps here through
     * fromInt.
     */
    FAILED(-1); // 连接失败或断开

    companion object {
        /** An unknown value (for example the disconnecting state, 3) counts as DISCONNECTED. */
        fun fromInt(value: Int): DeviceStatus = entries.firstOrNull { it.value == value } ?: DISCONNECTED
    }
}
