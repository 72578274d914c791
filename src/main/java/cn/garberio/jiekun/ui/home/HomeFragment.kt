/*
 * Runs the home screen: a three-page pager of play, exercise and circle pages that changes only
 * from code, plus a battery panel that follows the Bluetooth connection. While the view exists, a
 * device-info command goes out each minute. The handle methods update the panel, switch pages or
 * start a scan, and BusUtils registration runs from onStart to onDestroy. A scan connects to any
 * device whose address is in the saved device list, and the connection shows a success dialog and
 * pops back to mainFragment. Each show and each home-tab event fetches picture settings and may
 * open a picture dialog.
 */
package cn.garberio.jiekun.ui.home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.PictureBean
import cn.garberio.jiekun.bean.PictureInfoBean
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentHomeBinding
import cn.garberio.jiekun.extensions.getBattery
import cn.garberio.jiekun.extensions.getDeviceList
import cn.garberio.jiekun.extensions.getHasLogin
import cn.garberio.jiekun.extensions.isHomeToday
import cn.garberio.jiekun.extensions.setHomeTime
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.setTabView
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.jiekun.ui.dialog.ShowPictureDialog
import cn.garberio.jiekun.ui.dialog.ConnectSucceedDialog
import cn.garberio.tangram.core.kit.CacheUtil
import cn.garberio.tangram.core.kit.click.debouncingClick

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeNetLife
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : AppTitleBarFragment<FragmentHomeBinding>() {

    /**
     * The shared BleManager instance; every connection check, scan, connect and command here goes
     * through it.
     */
    private val bleManager by lazy { BleManager.INSTANCE }

    override var backgroundResource = R.color.white

    /**
     * The order of these titles sets the page index: 0 play, 1 exercise, 2 circle. createFragment
     * maps by title text and the handlers use the literal indexes 1 and 2, so reordering or
     * renaming must update both.
     */
    val list = arrayListOf("玩耍", "锻炼", "介昆圈")

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(dataBinding.titleView)
            navigationBarColor(R.color.navigationBarColor)
            statusBarDarkFont(resources.getBoolean(R.bool.statusBarDarkfont))
            init()
        }
    }

    /**
     * Each time the fragment is shown again, the immersion bar is reapplied and the picture check
     * runs once more.
     */
    override fun onShow() {
        super.onShow()
        initImmersionBar()
        showPictures()
    }

    override fun initData() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        Glide.with(this).asGif().load(R.drawable.icon_loading_gif).into(dataBinding.gifView)
        //主页切换
        dataBinding.run {
            viewpager.adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun getItemCount(): Int {
                    return list.size
                }

                override fun createFragment(position: Int): Fragment {
                    // A title that matches no branch falls back to a new play page.
                    return when (list[position]) {
                        "玩耍" -> PlayItemFragment.newInstance()
                        "介昆圈" -> CircleItemFragment.newInstance()
                        "锻炼" -> ExerciseItemFragment.newInstance()
                        else -> PlayItemFragment.newInstance()
                    }
                }
            }
            // attach is called after the adapter is set, because the mediator reads the pager's
            // adapter when it attaches.
            TabLayoutMediator(tablayout, dataBinding.viewpager) { tab, position ->
                tab.text = list[position]
            }.attach()

            // Swiping is off, so pages change only through the tabs or the handle methods.
            viewpager.isUserInputEnabled = false
            setTabView(tablayout, list)
            viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Index 2 is the circle page, the only one that offers a new post.
                    if (position == 2) {
                        newPost.setVisible()
                    } else {
                        newPost.setGone()
                    }
                }
            })
            newPost.debouncingClick {
                push(R.id.createPostFragment, popUpToId = null, inclusive = null, isBottom = true)
            }
            // This is the starting state: the connect prompt shows and both the battery text and
            // the wave stay hidden until the observer reports CONNECTED.
            tvConnect.setVisible(true)
            tvBattery.setVisible(false)
            waveView.setVisible(false)
            // The wave level and text start from the cached battery value. handleBatteryEvent
            // later shows the reported level in the text, but the wave is still drawn from the
            // cache.
            waveView.setProgressNum(CacheUtil.getBattery(), 2000)
            tvBattery.text = CacheUtil.getBattery().toString() + "%"
            waveView.debouncingClick {
                push(R.id.deviceDetailFragment)
            }
            // The tap opens the add-device screen only while disconnected; when connected it does
            // nothing, and the wave's own click leads to device details.
            batteryBox.debouncingClick {
                if (!bleManager.isConnected())
                    push(R.id.addDeviceFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Heartbeat loop. It is tied to the view's lifecycle, so it stops when the view is
            // destroyed and the recreated view starts its own. One command goes out at once, then
            // one each minute (1000 * 60 * 1 ms).
            repeat(Integer.MAX_VALUE) {
                //心跳包
                sendCommand()
                delay(1000 * 60 * 1L)
            }
        }

        showPictures()
    }

    override fun createObserver() {
        // Any status other than CONNECTED, including null, shows the connect prompt again. Both
        // branches keep the battery text hidden.
        bleManager.connectStatus.observeSticky(viewLifecycleOwner) { status: DeviceStatus? ->
            if (status == DeviceStatus.CONNECTED) {
                dataBinding.run {
                    tvConnect.setVisible(false)
                    tvBattery.setVisible(false)
                    waveView.setVisible(true)
                }
            } else {
                dataBinding.run {
                    tvConnect.setVisible(true)
                    tvBattery.setVisible(false)
                    waveView.setVisible(false)
                }
            }
        }
    }

    /**
     * 圈子页点击事件
     */
    fun handleHomeCircleEvent() {
        LogUtils.e(">>>> handleHomeCircleEvent")
        // setCurrentItem is posted so it runs after the pending layout pass; index 2 is the circle.
        dataBinding.viewpager.post {
            dataBinding.viewpager.setCurrentItem(2)
        }
    }

    /**
     * 运动空间点击事件
     */
    fun handleHomeExerciseEvent() {
        LogUtils.e(">>>> handleHomeExerciseEvent")
        // Index 1 is the exercise page; the call is posted just like the circle switch.
        dataBinding.viewpager.post {
            dataBinding.viewpager.setCurrentItem(1)
        }

    }

    override fun getTitleBar(): TitleBar? {
        return null
    }

    /**
     * The body runs on the main thread, so callers on other threads can use it. It replaces the
     * loading gif with the battery view, and only the text uses batteryLevel.
     */
    fun handleBatteryEvent(batteryLevel: Int) {
        LogUtils.e(">>>> handleBatteryEvent")
        runMain {
            hideTutnLoad()
            dataBinding.tvBattery.text = "${batteryLevel}%"
            dataBinding.waveView.setProgressNum(CacheUtil.getBattery(), 2000)
        }
    }

    /**
     * The device's raw connectionState is mapped through DeviceStatus.fromInt and posted to
     * connectStatus. The observer in createObserver turns that value into panel visibility.
     */
    fun handleDeviceStatusEvent(device: BleDevice) {
        LogUtils.e(">>>> handleDeviceStatusEvent")
        runMain {
            val status = DeviceStatus.fromInt(device.connectionState)
            bleManager.connectStatus.postValue(status)
        }
    }

    /**
     * A disconnect starts a new scan for saved devices, subject to the guards in showLoadDevice.
     */
    fun handleDisconnectEvent() {
        LogUtils.e(">>>> handleDisconnectEvent")
        showLoadDevice()
    }

    override fun layoutId() = R.layout.fragment_home

    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        // Registration happens on every start, but unregistration happens only once, on destroy.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
    }

    /**
     * This builds the device-info command and sends it through bleManager; the heartbeat loop in
     * initView calls it.
     */
    private fun sendCommand() {
        LogUtils.d(">>>>>>>>> send command")
        val bytes = CommandExt.deviceInfoCommand()
        bleManager.sendCommand(bytes)
    }

    fun handleTabHomeEvent() {
        LogUtils.e(">>>>> handleTabHomeEvent")
        showPictures()
    }

    /**
     * scopeNetLife ties the request to the lifecycle. The response's content string is parsed
     * again as PictureInfoBean JSON. If show1 is true and isHomeToday() returns false, the time is
     * saved and then the dialog opens. If show1 is false or null, nothing happens, and a null
     * homePicture is passed as an empty string.
     */
    fun showPictures() {
        scopeNetLife {
            val pictures = Get<PictureBean>(Api.PICTURES).await()
            val data = GsonUtils.fromJson(
                pictures.content,
                GsonUtils.getType(PictureInfoBean::class.java)
            ) as PictureInfoBean
            if (data.show1 == true) {
                if (!isHomeToday()) {
                    // The time is recorded before the dialog opens, so a later call that passes
                    // the isHomeToday check does not open it again.
                    setHomeTime(System.currentTimeMillis())
                    ShowPictureDialog(
                        requireContext(),
                        this@HomeFragment,
                        data.homePicture ?: ""
                    ).show()
                }
            }
        }
    }

    /**
     * This shows the loading gif in place of the battery view; hideTutnLoad swaps them back.
     */
    fun showTutnLoad() {
        dataBinding.run {
            gifView.setVisible()
            batteryView.setGone()
        }
    }

    fun hideTutnLoad() {
        dataBinding.run {
            gifView.setGone()
            batteryView.setVisible()
        }
    }

    /**
     * The saved list is logged first. There is no scan when already connected or when not logged
     * in. The timeout is 10 * 60 * 1000 = 600000 ms, which is ten minutes.
     */
    fun showLoadDevice() {
        LogUtils.e("------getDeviceList:" + GsonUtils.toJson(getDeviceList()))
        if (bleManager.isConnected()) return
        if (!getHasLogin()) return
        bleManager.startScan(10 * 60 * 1000L, object : BleScanCallback<BleRssiDevice?>() {
            override fun onStart() {
                super.onStart()
                LogUtils.d("onStart 开始扫描")
                showTutnLoad()
            }

            // A normal stop and a failed scan both restore the battery view, so the gif does not
            // stay up after the scan ends.
            override fun onStop() {
                super.onStop()
                LogUtils.d("onStop 停止扫描")
                hideTutnLoad()
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                LogUtils.e("onScanFailed: $errorCode")
                hideTutnLoad()
            }

            override fun onLeScan(device: BleRssiDevice?, rssi: Int, scanRecord: ByteArray?) {
                // Each result is checked and connected while holding bleManager.ble.locker, so
                // results that go through the same lock are handled one at a time.
                synchronized(bleManager.ble.locker) {
                    val deviceList = getDeviceList()
                    if (deviceList != null) {
                        // A null saved list skips every result, and a device whose address is not
                        // in the list is ignored.
                        if (deviceList.contains(device?.address)) {
                            bleManager.startConnect(device,
                                object : BleConnectCallback<BleRssiDevice?>() {
                                    override fun onConnectionChanged(device: BleRssiDevice?) {
                                        device?.let {
                                            // Only a change to connected acts here: it shows the
                                            // success dialog, hides the gif and pops back to
                                            // mainFragment. Changes to disconnected are ignored in
                                            // this callback.
                                            if (it.isConnected) {
                                                ConnectSucceedDialog(requireContext()).show()
                                                hideTutnLoad()
                                                popBack(R.id.mainFragment)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })
    }
}
