/*
 * Connects to one BLE device, received as the "device" argument, through the shared BleManager. A
 * button tap starts the connection. The fragment observes connectStatus and redraws for three
 * cases: connecting, connected, and any other value, which it shows as a failure. On success it
 * waits one second, pops back to mainFragment and then sends the device-info command. The button
 * text also acts as state: once it reads the confirm label, a tap opens the device detail screen
 * instead of connecting. Back and the title bar's left button both return to mainFragment.
 */
package cn.garberio.jiekun.ui.device

import android.os.Bundle
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentConnectDeviceBinding
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.ui.bindadapter.CustomBindAdapter
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectDeviceFragment : AppTitleBarFragment<FragmentConnectDeviceBinding>() {

    /**
     * Stays null if the argument is missing; the name is then not set and connect taps do nothing.
     */
    private var device: BleRssiDevice? = null

    private val bleManager by lazy { BleManager.INSTANCE }

    override var backgroundResource: Int = R.color.bg_gray

    override fun layoutId(): Int = R.layout.fragment_connect_device

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .navigationBarColor(R.color.bg_gray)
            .statusBarColor(R.color.bg_gray)
            .init()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The parcelable stored under "device" must be a BleRssiDevice for this to work.
        device = arguments?.getParcelable("device")
        device?.let {
            dataBinding.tvName.text = it.name
        }
        dataBinding.buttonConnect.debouncingClick {
            // once connected, the button text switches to the confirm label
            if (dataBinding.buttonConnect.text == "确定") {
                // Opens the device detail screen with no arguments.
                push(R.id.deviceDetailFragment, null, R.id.mainFragment, false)
            } else {
                device?.let {
                    // After a failure the button reads the retry label and lands here too, so one
                    // path both connects and retries.
                    bleManager.startConnect(it)
                }
            }
        }
    }

    override fun createObserver() {
        // Tied to the view lifecycle, so status updates stop reaching the UI once the view is
        // destroyed.
        bleManager.connectStatus.observe(viewLifecycleOwner, this::showConnectStatus)
    }


    private fun showConnectStatus(deviceStatus: DeviceStatus) {
        when (deviceStatus) {
            // Hides the button while connecting, so no second connect starts until the status
            // changes.
            DeviceStatus.CONNECTING -> {
                CustomBindAdapter.setImageAny(dataBinding.ivLoading, R.drawable.icon_loading_gif)
                dataBinding.ivLoading.setVisible(true)
                dataBinding.buttonConnect.setVisible(false)
                dataBinding.tvStatus.setVisible(false)
                dataBinding.ivStatus.setVisible(false)
            }
            DeviceStatus.CONNECTED -> {
                dataBinding.ivLoading.setVisible(false)
                dataBinding.buttonConnect.setVisible(true)
                dataBinding.tvStatus.setVisible(true)
                dataBinding.ivStatus.setVisible(true)
                dataBinding.buttonConnect.text = "确定"
                dataBinding.ivStatus.setImageResource(R.drawable.icon_connect_success)
                dataBinding.tvStatus.text = "连接成功"
                dataBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                // lifecycleScope belongs to the fragment, so if it is destroyed within the 1000 ms
                // delay, neither the pop nor the command runs. The pop comes first and the
                // device-info command is sent after it.
                lifecycleScope.launch {
                    delay(1000)
                    this@ConnectDeviceFragment.popBack(R.id.mainFragment)
                    bleManager.sendCommand(CommandExt.deviceInfoCommand())
                }
            }
            else -> {
                dataBinding.ivLoading.setVisible(false)
                dataBinding.buttonConnect.setVisible(true)
                dataBinding.tvStatus.setVisible(true)
                dataBinding.ivStatus.setVisible(true)
                dataBinding.buttonConnect.text = "重新连接"
                dataBinding.ivStatus.setImageResource(R.drawable.icon_connect_fail)
                dataBinding.tvStatus.text = "连接失败"
                dataBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.text_color_gray))
            }
        }
    }

    override fun initData() {

    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }

    /**
     * Calls cancelConnect on the shared manager whenever this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bleManager.cancelConnect()
    }

    override fun backPressEnabled(): Boolean = true

    /**
     * Goes back to mainFragment, not one step back, matching the system back handling below.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        popBack(R.id.mainFragment)
    }

    override fun onBackPressed() {
        popBack(R.id.mainFragment)
    }

}
