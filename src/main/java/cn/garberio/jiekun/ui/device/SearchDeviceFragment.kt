package cn.garberio.jiekun.ui.device

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentSearchDeviceBinding
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.tangram.core.ui.bindadapter.CustomBindAdapter

import com.blankj.utilcode.util.PermissionUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 * Scans for devices each time its view is built (also when the device list or the scan result
 * screen comes back to it), then opens the device list with the named devices found, or the scan
 * result screen when there are none or the scan could not run.
 */
class SearchDeviceFragment : AppTitleBarFragment<FragmentSearchDeviceBinding>() {

    private val bleManager by lazy { BleManager.INSTANCE }

    /** Found devices by address, in the order first seen. */
    private val devices = LinkedHashMap<String, BleRssiDevice>()

    /** False once the view is going, so the end of a scan stopped here opens nothing. */
    private var searching = false

    override var backgroundResource: Int = R.color.bg_gray

    override fun layoutId(): Int = R.layout.fragment_search_device

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .navigationBarColor(R.color.bg_gray)
            .statusBarColor(R.color.bg_gray)
            .init()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        CustomBindAdapter.setImageAny(dataBinding.ivStatus, R.drawable.icon_loading_gif)
        searching = true
        // Android 12+ asks for the Bluetooth permissions, older versions for location.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    if (searching) scan()
                }

                override fun onDenied() {
                    showResult()
                }
            })
            .request()
    }

    private fun scan() {
        devices.clear()
        bleManager.startScan(SCAN_PERIOD, object : BleScanCallback<BleRssiDevice?>() {
            override fun onLeScan(device: BleRssiDevice?, rssi: Int, scanRecord: ByteArray?) {
                // Devices that advertise no name cannot be told apart in the list.
                if (device == null || device.name.isNullOrEmpty()) return
                device.rssi = rssi
                devices[device.address] = device
            }

            override fun onStop() {
                super.onStop()
                showResult()
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                showResult()
            }
        })
    }

    /** The list gets the devices under "devices", the key DeviceListFragment reads. */
    private fun showResult() {
        if (!searching) return
        searching = false
        if (devices.isEmpty()) {
            push(R.id.scanResultFragment)
        } else {
            push(R.id.deviceListFragment, Bundle().apply {
                putParcelableArrayList("devices", ArrayList(devices.values))
            })
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }

    override fun onDestroyView() {
        searching = false
        bleManager.stopScan()
        super.onDestroyView()
    }

    companion object {
        /** 扫描时长 (ms) */
        const val SCAN_PERIOD = 10 * 1000L
    }
}
