/*
 * State holder built on BaseViewModel: device stays null until a caller sets it, and the two
 * UnPeekLiveData fields carry status and reading values to observers.
 */
package cn.garberio.jiekun.ui.device

import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.tangram.core.network.BaseViewModel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class DeviceViewModel : BaseViewModel() {

    //选中的设备
    var device: BleRssiDevice? = null

    //蓝牙连接状态
    val connectStatus: UnPeekLiveData<DeviceStatus> = UnPeekLiveData()

    //压力表读数
    val pressureValue: UnPeekLiveData<Int> = UnPeekLiveData()

}
