package cn.garberio.jiekun.kit.ble

import android.app.Application
import java.util.UUID

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleFactory
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.utils.UuidUtils
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The app's link to its device: sets up the Bluetooth library (with [MyBleWrapperCallback], which
 * parses the device's frames and keeps [device], [connectStatus] and [pressureValue] up to date),
 * scans, connects and writes commands to characteristic f6a2 of service f6a0.
 *
 * DeviceViewModel holds the same three fields; the screens use these.
 */
class BleManager private constructor() {

    companion object {
        val INSTANCE: BleManager by lazy { BleManager() }

        /** 设备服务 f6a0 and its characteristic f6a2 (commands are written to it, frames notified from it). */
        val SERVICE_UUID: UUID = UUID.fromString(UuidUtils.uuid16To128("f6a0"))
        val CHARACTERISTIC_UUID: UUID = UUID.fromString(UuidUtils.uuid16To128("f6a2"))
    }

    /** Set up by [init], at application start. */
    lateinit var ble: Ble<BleRssiDevice>
        private set

    //已连接的设备
    var device: BleRssiDevice? = null

    //蓝牙连接状态
    val connectStatus: UnPeekLiveData<DeviceStatus> = UnPeekLiveData()

    //压力表读数
    val pressureValue: UnPeekLiveData<Int> = UnPeekLiveData()

    /** The device of the last [startConnect], for [cancelConnect]. */
    private var connectingDevice: BleRssiDevice? = null

    fun init(application: Application) {
        ble = Ble.options<BleRssiDevice>()
            .setFactory(BleFactory { address, name -> BleRssiDevice(address, name) })
            .setBleWrapperCallback(MyBleWrapperCallback())
            .create(application)
    }

    fun isConnected(): Boolean = device?.isConnected == true

    /** Scans for [scanPeriod] ms; a scan already running is stopped first. */
    fun startScan(scanPeriod: Long, callback: BleScanCallback<BleRssiDevice?>) {
        ble.startScan(callback, scanPeriod)
    }

    fun stopScan() {
        ble.stopScan()
    }

    /**
     * Connects to [device], ending a running scan first. The status reaches [connectStatus]
     * through MyBleWrapperCallback; [callback] hears of this connection only.
     */
    fun startConnect(device: BleRssiDevice?, callback: BleConnectCallback<BleRssiDevice?>? = null) {
        device ?: return
        ble.stopScan()
        connectingDevice = device
        ble.connect(device, callback)
    }

    /** Gives up the connection of the last [startConnect] if it is still being made. */
    fun cancelConnect() {
        val d = connectingDevice ?: return
        connectingDevice = null
        if (d.isConnecting) {
            ble.cancelConnecting(d)
            connectStatus.postValue(DeviceStatus.DISCONNECTED)
        }
    }

    /** Writes a command (see CommandExt) to the connected device; nothing happens without one. */
    fun sendCommand(bytes: ByteArray) {
        val d = device ?: return
        if (!d.isConnected) return
        ble.writeByUuid(d, bytes, SERVICE_UUID, CHARACTERISTIC_UUID, null)
    }
}
