/*
 * Shows the connected device's remaining battery. When the view is set up it sends a device-info
 * command through the shared BleManager, then fills the tip text and wave view from the cached
 * battery value without waiting for a reply. The fragment registers with BusUtils in onStart and
 * unregisters in onDestroy. handleBatteryEvent refreshes the same two views on the main thread
 * when a new level is delivered.
 */
package cn.garberio.jiekun.ui.device

import android.os.Bundle
import android.view.View

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentDeviceDetailBinding
import cn.garberio.jiekun.extensions.getBattery
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.tangram.core.kit.CacheUtil

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class DeviceDetailFragment : AppTitleBarFragment<FragmentDeviceDetailBinding>() {

    /**
     * The singleton is read only on first use, which is the first sendCommand call.
     */
    private val bleManager by lazy { BleManager.INSTANCE }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The command goes out before the views are filled, so the text and wave first show the
        // cached value.
        sendCommand()
        dataBinding.tvTip.text = "电量剩余${CacheUtil.getBattery()}"
        dataBinding.waveView.setDrawSecondWave(true);
        dataBinding.waveView.setProgressNum(CacheUtil.getBattery(), 2000)
    }

    override fun layoutId(): Int = R.layout.fragment_device_detail

    override var backgroundResource: Int=R.color.bg_gray

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.bg_gray)
            statusBarColor(R.color.bg_gray)
        }.init()
    }

    /**
     * The text shows the batteryLevel argument, while the wave progress is read again from
     * CacheUtil.
     */
    fun handleBatteryEvent(batteryLevel:Int){
        LogUtils.e(">>>> handleBatteryEvent")
        // runMain moves the view updates onto the main thread, so the caller does not need to be
        // on it.
        runMain {
            dataBinding.tvTip.text = "电量剩余${batteryLevel}"
            dataBinding.waveView.setProgressNum(CacheUtil.getBattery(), 2000)
        }
    }

    private fun sendCommand(){
        val command: ByteArray = CommandExt.deviceInfoCommand()
        bleManager.sendCommand(command)
    }


}
