/*
 * Sends a Fragment to the target of an in-app link. A "jiekun" path opens a native screen,
 * switches a home tab over the event bus, or fires an external view intent. An http path opens the
 * in-app web page. Screens that need the device go through checkDeviceStatus first, which runs the
 * action only while the BLE manager reports a connection and otherwise offers to open device
 * pairing.
 */
package cn.garberio.jiekun.extensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.AppConstant
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.tangram.core.kit.utils.DialogUtil
import com.blankj.utilcode.util.BusUtils

fun Fragment.route(paths: String, name: String) {
    // path是原生页面，可以直接跳转
    if (paths.startsWith("jiekun")) {
        // Uses the text between the first and second colon; a name not listed below does nothing.
        when (paths.split(":")[1]) {
            "fixed-model" -> checkDeviceStatus {
                val bundle = Bundle()
                bundle.putLong("id", 1L)
                push(R.id.regularModelFragment, bundle)
            }
            "exercise" -> {
                // 返回首页
                popBack(R.id.mainFragment)
                // Pops to the main screen first, then posts the tag on BusUtils for a listener
                // that switches the home tab.
                BusUtils.post("tag_tab_home_exercise")
            }
            "baozou-model" -> checkDeviceStatus {
                push(R.id.sensorModelFragment)
            }
            "kaigeer-model" -> checkDeviceStatus {
                push(R.id.exerciseFragment)
            }
            "control-model" -> checkDeviceStatus {
                push(R.id.touchModelFragment)
            }
            "topic" -> {
                // 返回首页
                popBack(R.id.mainFragment)
                BusUtils.post("tag_tab_home_circle")
            }
            "goMiniProgram" -> {
                // ACTION_VIEW lets the system pick the app that opens the mall address.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(AppConstant.APP_MALL_URL)
                startActivity(intent)
            }
        }
    } else if (paths.startsWith("http") || paths.startsWith("https")) {
        // 打开网页
        val bundle = Bundle()
        // The web screen receives the full link under the "url" key.
        bundle.putString("url", paths)
        // path是web页面，需要传入一个带url的Bundle
        push(R.id.appWebFragment, bundle)
    }
}

/// 判断设备连接
fun Fragment.checkDeviceStatus(callback: ((Unit) -> Unit)?) {
    if (BleManager.INSTANCE.isConnected()) {
        // The callback takes Unit, so callers can ignore its argument.
        callback?.invoke(Unit)
    } else {
        DialogUtil.showMessageDialog("需要先绑定设备才能进行该操作，是否去绑定设备", ok = "去绑定") { confirmed, _ ->
            if (confirmed) push(R.id.addDeviceFragment)
            false
        }
    }
}
