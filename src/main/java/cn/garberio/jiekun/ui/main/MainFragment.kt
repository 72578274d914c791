/*
 * Hosts two tabs in a ViewPager2 that is driven by a bottom navigation view, plus a centre action
 * button. The button fetches a settings record and shows ShowMainTabDialog. Device choices pass
 * through checkDeviceStatus, which continues only when the BLE status is CONNECTED and otherwise
 * offers to bind a device. Remote control connects MQTT, subscribes to the user's topic, shares a
 * link and opens AppWebFragment with type 999; while that page is current, received messages go to
 * the device as gear commands. Other handlers react to login, logout, expiry and disconnect, and
 * the storage client is configured on resume and after login.
 */
package cn.garberio.jiekun.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.RemoteMessageBean
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.core.obs.HuaweiObsService
import cn.garberio.jiekun.databinding.FragmentMainBinding
import cn.garberio.jiekun.extensions.clearCacheAfterLogout
import cn.garberio.jiekun.extensions.avatar
import cn.garberio.jiekun.extensions.hasLogin
import cn.garberio.jiekun.extensions.nickname
import cn.garberio.jiekun.extensions.userId
import cn.garberio.jiekun.extensions.mainNavController
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.jiekun.kit.mqtt.MqttClient
import cn.garberio.jiekun.ui.dialog.ShareDialogFragment
import cn.garberio.jiekun.ui.dialog.ShowMainTabDialog
import cn.garberio.tangram.core.base.BaseDbFragment
import cn.garberio.tangram.core.bean.VersionBean
import cn.garberio.tangram.core.ext.disableTooltipText
import cn.garberio.tangram.core.ext.dismissLoading
import cn.garberio.tangram.core.ext.showLoading
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.social.wx.WXSocial
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.dialog.UpdateApkFragmentDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.garberio.jiekun.ui.home.HomeFragment
import cn.garberio.jiekun.ui.mine.MineFragment

class MainFragment : BaseDbFragment<FragmentMainBinding>() {

    override fun layoutId() = R.layout.fragment_main

    override fun createObserver() {

    }

    override fun initImmersionBar() {

    }

    /**
     * Resolved on first use to the shared BleManager.INSTANCE; its connectStatus gates the
     * dialog's device actions.
     */
    private val bleManager by lazy { BleManager.INSTANCE }

    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // %02x renders 0 as the two hex digits 00, so the logged bytes come from the hex string
        // AA0200000000, printed as a JSON array.
        val hexStr = String.format("%02x", 0b00000000)
        LogUtils.e("data-------" + GsonUtils.toJson(ByteUtils.hexStr2Bytes("AA02000000$hexStr")))

        // A null tint list keeps each icon's own colours instead of tinting them by selection
        // state.
        dataBinding.navView.itemIconTintList = null

        val navView = dataBinding.navView
        val viewpager = dataBinding.viewpager
        // Pages change only through the navigation listener below, because initMain disables
        // swiping.
        viewpager.initMain(this)

        navView.setOnItemSelectedListener {
            when (it.itemId) {
                // Returning false keeps the centre item from becoming selected; when logged out it
                // opens login instead.
                R.id.navigation_button -> {
                    if (!hasLogin) {
                        push(R.id.loginFragment)
                    }
                    return@setOnItemSelectedListener false
                }
                R.id.navigation_home -> {
                    viewpager.setCurrentItem(0, false)
                    // Each tab switch also posts a tag on BusUtils for any subscriber of that tag.
                    BusUtils.post("tag_tab_home")
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_vip -> {
                    viewpager.setCurrentItem(1, false)
                    BusUtils.post("tag_tab_mine")
                    return@setOnItemSelectedListener true
                }
            }
            return@setOnItemSelectedListener false
        }
        navView.disableTooltipText()

        dataBinding.btnTab.debouncingClick {

            // 检查版本
            scopeDialog {
                // The loading dialog stays up while the settings record loads; its content JSON
                // supplies versionCode and url.
                val setting = with(Api) { showMail() }.await()
                val versionCode = JsonUtils.getInt(setting.content, "versionCode")
                val url = JsonUtils.getString(setting.content, "url")

                // The flag is true only when the remote versionCode exceeds the installed one, for
                // example 12 against 11.
                ShowMainTabDialog(
                    requireContext(),
                    versionCode > AppUtils.getAppVersionCode()
                ) {
                    // Choices 0 to 2 need a connected device; 3 opens the settings url in another
                    // app, and an exception from startActivity is caught and shown as a toast.
                    when (it) {
                        0 -> checkDeviceStatus { push(R.id.touchModelFragment) }
                        1 -> checkDeviceStatus { push(R.id.sensorModelFragment) }
                        2 -> checkDeviceStatus { configRemoteControl() }
                        3 -> {
                            try {
                                startActivity(
                                    Intent().apply {
                                        action = Intent.ACTION_VIEW
                                        data = Uri.parse(url)
                                    }
                                )
                            } catch (e: Exception) {
                                toast("无效链接")
                            }
                        }
                    }
                }.show()
            }
        }

    }

    /**
     * 检查设备的连接
     */
    fun checkDeviceStatus(callback: ((Unit) -> Unit)?) {
        // The callback runs at once only when connected; otherwise confirming opens device binding
        // and the callback is never run.
        if (bleManager.connectStatus.value == DeviceStatus.CONNECTED) {
            callback?.invoke(Unit)
        } else {
            DialogUtil.showMessageDialog(
                "需要先绑定设备才能进行该操作，是否去绑定设备", ok = "去绑定"
            ) { isConfirm: Boolean, _: MessageDialog ->
                if (isConfirm) {
                    push(R.id.addDeviceFragment)
                }
                false
            }
        }
    }

    /**
     * 配置遥控开关
     */
    fun configRemoteControl() {
        // The loading indicator is dismissed in both the success and the failure branch.
        showLoading("连接中")
        MqttClient.INSTANCE.connect(
            requireActivity(),
            "wss://mqtt.remote-host.example/mqtt",
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    dismissLoading()

                    // 订阅
                    MqttClient.INSTANCE.subscribe("remote_control_$userId")

                    // The two links differ only in platform: 1 for the page opened here and 0 for
                    // the shared link. Each link reads the clock separately.
                    val remoteUrl =
                        "https://remote.remote-host.example/#/?userId=$userId&userName=$nickname&userAvatar=$avatar&platform=1&timestamp=${System.currentTimeMillis()}"
                    val shareUrl =
                        "https://remote.remote-host.example/#/?userId=$userId&userName=$nickname&userAvatar=$avatar&platform=0&timestamp=${System.currentTimeMillis()}"

                    LogUtils.d(">>>> remoteUrl =  $remoteUrl")
                    LogUtils.d(">>>> shareUrl =  $shareUrl")

                    // After sending the shared link with the launcher icon scaled to 512 by 512,
                    // the remote page opens as AppWebFragment with type 999, so leaving it asks
                    // for confirmation.
                    val f = ShareDialogFragment {
                        val social = WXSocial(requireActivity(), it)
                        val bm =
                            ImageUtils.getBitmap(R.mipmap.ic_launcher, 512, 512)
                        social.sendWebUrl(
                            shareUrl,
                            "我遥控你的思念，你掌控我的全部",
                            "所爱隔万里，万里昆来平",
                            bm
                        )

                        val bundle = Bundle().apply {
                            putInt("type", 999)
                            putString("url", remoteUrl)
                        }
                        push(R.id.appWebFragment, bundle)
                    }
                    f.show(childFragmentManager, "share")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    dismissLoading()
                    toast("连接失败，请稍后再试")
                }
            })
    }

    private fun startUpdate(data: VersionBean) {

        // A missing versionCode counts as 0, so no dialog appears; an update is offered only when
        // the server version is strictly greater, for example 21 against an installed 20.
        if (AppUtils.getAppVersionCode() >= (data.versionCode ?: 0)) {
            return
        }

        val fragment = UpdateApkFragmentDialog(data)
        fragment.show(childFragmentManager, "UploadApk")
    }

    fun loadVersion() {
        scopeNetLife {
            val pagerResult = with(Api) { fetchVersion() }.await()
            // Only the first entry of the returned list is checked; a null or empty list does
            // nothing.
            pagerResult.list?.firstOrNull()?.let { startUpdate(it) }
        }
    }

    override fun initData() {
        loadVersion()
    }

    fun handleUnauthorizedEvent() {
        LogUtils.e(">>>>> handleUnauthorizedEvent")
        toast("登录过期，请重新登录")
        // Cached login data is cleared before the app relaunches from its start.
        clearCacheAfterLogout()
        AppUtils.relaunchApp()
    }

    fun handleLogoutEvent() {
        LogUtils.e(">>>> handleLogoutEvent")
        toast("您已退出登录")
        clearCacheAfterLogout()
        AppUtils.relaunchApp()
    }

    fun handleLogbackEvent() {
        LogUtils.e(">>>> handleLogbackEvent")
        clearCacheAfterLogout()
        // Pops mainFragment off the stack, so back from login cannot return to it.
        push(R.id.loginFragment, popUpToId = R.id.mainFragment, inclusive = true)
    }

    fun handleLogInEvent() {
        LogUtils.e(">>>> handleLogInEvent")
        initObsConfig()
    }

    fun handleReceiveMessageEvent(bean: RemoteMessageBean) {
        LogUtils.e(">>>> handleReceiveMessageEvent")
        // Gear values are forwarded only while the remote-control page is the current destination;
        // elsewhere the message is only logged.
        mainNavController?.currentDestination?.let {
            if (it.id == R.id.appWebFragment) {
                // 将遥控档位发送给设备
                bleManager.sendCommand(CommandExt.gearCommand(bean.gear))
            }
        }
    }

    fun handleHomeCircleEvent() {
        LogUtils.e(">>>> handleHomeCircleEvent")
        // Setting selectedItemId runs the navigation listener, which moves to page 0 and posts the
        // home tag.
        dataBinding.navView.selectedItemId = R.id.navigation_home
    }

    fun handleHomeExerciseEvent() {
        LogUtils.e(">>>> handleHomeExerciseEvent")
        dataBinding.navView.selectedItemId = R.id.navigation_home
    }

    fun handleDisconnectEvent() {
        LogUtils.e(">>>> handleDisconnectEvent")
        // Skips popBack while the connect-device page is current.
        if (mainNavController?.currentDestination?.id != R.id.connectDeviceFragment) {
            popBack(R.id.mainFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while logged in, as well as after a login event.
        if (hasLogin) {
            initObsConfig()
        }
    }

    /**
     * 配置 huawei obs
     */
    private fun initObsConfig() {
        // Runs on the IO dispatcher; a failure is only logged, so the screen keeps working without
        // storage configured.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                HuaweiObsService.instance
                    .config("obs.cn-east-3.myhuaweicloud.com", "jiekun-img")
            } catch (th: Throwable) {
                LogUtils.e(">>>>>>>>> huawei obs initial failed")
            }
        }
    }
}

/**
 * Sets up the pager for MainFragment's two tabs. Swiping is off, so only the bottom navigation
 * changes pages, and one neighbouring page is kept alive. Positions 0 and 1 map to HomeFragment
 * and MineFragment, and any other position also yields HomeFragment. Returns the same pager so
 * calls can be chained.
 */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 1
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 2
        override fun createFragment(position: Int): Fragment = when(position){
            0 -> HomeFragment()
            1 -> MineFragment()
            else -> HomeFragment()
        }
    }
    return this
}
