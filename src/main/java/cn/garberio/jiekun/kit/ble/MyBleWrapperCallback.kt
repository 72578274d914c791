/*
 * Handles the BLE library's callbacks for BleRssiDevice and turns link events and notified data
 * into app state. Connection changes update the device held by BleManager.INSTANCE and post a
 * DeviceStatus to its connectStatus, and a disconnect also posts a bus event. Once a device is
 * ready, notifications are enabled on BleManager's service and characteristic. Changed
 * characteristic values are parsed in onChanged: frames starting 55,80 carry a battery level that
 * is cached and posted on the bus, and frames starting 55,91 carry a pressure that is posted to
 * BleManager. Most other callbacks only log or defer to the base class.
 */
package cn.garberio.jiekun.kit.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log

import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.extensions.saveDevice
import cn.garberio.jiekun.extensions.setBattery
import cn.garberio.tangram.core.kit.CacheUtil

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils

/**
 * Registered as the wrapper callback for devices of type BleRssiDevice; every override in this
 * class except onNotifyFailed calls the base implementation first.
 */
class MyBleWrapperCallback : BleWrapperCallback<BleRssiDevice>() {
    override fun onChanged(device: BleRssiDevice, characteristic: BluetoothGattCharacteristic) {
        super.onChanged(device, characteristic)
        val uuid = characteristic.uuid
        // The parsing below assumes this hex string is wrapped in brackets with comma-separated
        // byte entries, which is why the brackets are stripped and the text is split on commas.
        val data = ByteUtils.toHexString(characteristic.value)
        LogUtils.d("onChanged: uuid:$uuid, data = ${ByteUtils.toHexString(characteristic.value)}" )

        /**
         * 提取电量信息
         */
        val parts = data.removePrefix("[").removeSuffix("]").split(",")

        // Six entries are needed because the pressure branch reads indices 4 and 5; a shorter
        // frame is ignored by both branches.
        if(parts.size >= 6) {  // 确保数组长度足够
            if(parts[0].trim() == "55" && parts[1].trim() == "80") {  // 检查帧头
                // The battery byte is taken from the end of the frame, whatever the frame's
                // length; for example, a final entry of "64" parses to 100.
                val batteryValue = parts.last().trim()  // 获取最后一个数值
                val batteryLevel = batteryValue.toInt(16)  // 将十六进制转换为十进制
                Log.e("battery", "电量为：$batteryLevel")
                CacheUtil.setBattery(batteryLevel)
                BusUtils.post("tag_update_battery", batteryLevel)

            }

            if (parts[0].trim() == "55" && parts[1].trim() == "91") {
                // 55,91 协议
                val pressure = (parts[4].trim()+parts[5].trim()).toInt(16)
                LogUtils.d("压力为：$pressure")
                BleManager.INSTANCE.pressureValue.postValue(pressure)
            }


        }


    }

    override fun onServicesDiscovered(device: BleRssiDevice, gatt: BluetoothGatt) {
        super.onServicesDiscovered(device, gatt)
        LogUtils.d("onServicesDiscovered: ")
    }

    override fun onConnectionChanged(device: BleRssiDevice) {
        super.onConnectionChanged(device)
        LogUtils.e("onConnectionChanged: $device")

        // The checks run in the order connected, connecting, disconnected, so only the first
        // matching state takes effect.
        if (device.isConnected) {
            BleManager.INSTANCE.device = device
            BleManager.INSTANCE.connectStatus.postValue(DeviceStatus.CONNECTED)

            // The address is stored only on a successful connection, and is skipped when it is
            // null.
            device.address?.let { saveDevice(it) }
        } else if (device.isConnecting) {
            BleManager.INSTANCE.device = null
            BleManager.INSTANCE.connectStatus.postValue(DeviceStatus.CONNECTING)
        } else if (device.isDisconnected) {
            BleManager.INSTANCE.connectStatus.postValue(DeviceStatus.FAILED)
            BusUtils.post("tag_disconnect")
            // Notifications are turned off after the link is gone, which can throw, so the device
            // is cleared first.
            BleManager.INSTANCE.device = null
            try {
                BleManager.INSTANCE.ble.enableNotify(device, false, null)
            } catch (e: Exception) {
                // 断开后取消通知失败时忽略
            }
        }
    }

    /**
     * Handles a failed attempt much like a disconnect: notifications are turned off, the device is
     * cleared and the status becomes FAILED, but the disconnect bus event is not posted.
     */
    override fun onConnectFailed(device: BleRssiDevice?, errorCode: Int) {
        super.onConnectFailed(device, errorCode)
        BleManager.INSTANCE.ble.enableNotify(device, false, null)
        BleManager.INSTANCE.device = null
        BleManager.INSTANCE.connectStatus.postValue(DeviceStatus.FAILED)
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("onStart: ")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop: ")
    }

    override fun onLeScan(device: BleRssiDevice, rssi: Int, scanRecord: ByteArray) {
        super.onLeScan(device, rssi, scanRecord)
        LogUtils.e("onLeScan:  ${device.bleName}  $device")
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        LogUtils.e("onScanFailed: $errorCode")
    }

    override fun onNotifySuccess(device: BleRssiDevice) {
        super.onNotifySuccess(device)
        LogUtils.e("onNotifySuccess: ")
    }

    override fun onNotifyFailed(device: BleRssiDevice, failedCode: Int) {
        LogUtils.e("onNotifyFailed: $failedCode")
    }

    override fun onNotifyCanceled(device: BleRssiDevice) {
        super.onNotifyCanceled(device)
        LogUtils.d("onNotifyCanceled: ")
    }

    override fun onReady(device: BleRssiDevice) {
        super.onReady(device)
        LogUtils.e("onReady: ")

        // Notifications are switched on only once the device reports ready; the callback passed
        // here only logs, and the frame parsing in this class sits in its own onChanged.
        BleManager.INSTANCE.ble.enableNotifyByUuid(
            device,
            true,
            BleManager.SERVICE_UUID,
            BleManager.CHARACTERISTIC_UUID,
            object: BleNotifyCallback<BleRssiDevice>(){
                override fun onChanged(device: BleRssiDevice?, characteristic: BluetoothGattCharacteristic?) {
                    // 收到设备返回值
                    LogUtils.e(">>>>>>>>> BleNotifyCallback onChanged: ")
                }

                override fun onNotifySuccess(device: BleRssiDevice?) {
                    super.onNotifySuccess(device)

                }

                override fun onNotifyFailed(device: BleRssiDevice?, failedCode: Int) {
                    super.onNotifyFailed(device, failedCode)
                }

                override fun onNotifyCanceled(device: BleRssiDevice?) {
                    super.onNotifyCanceled(device)
                }

            }
        )
    }

    override fun onWriteSuccess(device: BleRssiDevice, characteristic: BluetoothGattCharacteristic) {
        super.onWriteSuccess(device, characteristic)
        LogUtils.d("onWriteSuccess: ")
    }

    override fun onWriteFailed(device: BleRssiDevice?, failedCode: Int) {
        super.onWriteFailed(device, failedCode)
        LogUtils.e("onWriteFailed: failedCode = $failedCode" )
    }

    override fun onDescWriteSuccess(device: BleRssiDevice, descriptor: BluetoothGattDescriptor) {
        super.onDescWriteSuccess(device, descriptor)
    }

    override fun onDescWriteFailed(device: BleRssiDevice, failedCode: Int) {
        super.onDescWriteFailed(device, failedCode)
    }

    override fun onDescReadFailed(device: BleRssiDevice, failedCode: Int) {
        super.onDescReadFailed(device, failedCode)
    }

    override fun onDescReadSuccess(device: BleRssiDevice, descriptor: BluetoothGattDescriptor) {
        super.onDescReadSuccess(device, descriptor)
    }

    override fun onMtuChanged(device: BleRssiDevice, mtu: Int, status: Int) {
        super.onMtuChanged(device, mtu, status)
    }

    override fun onReadSuccess(device: BleRssiDevice, characteristic: BluetoothGattCharacteristic) {
        super.onReadSuccess(device, characteristic)
    }

}
