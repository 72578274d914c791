/*
 * Touch-mode screen that counts the fingers held on a MultiTouchView and turns that count into a
 * gear from 0 to 3. It shows the gear's icon and label, and while the gear is above 0 it keeps
 * sending a BLE gear command for the selected tab type. The pointer listener set in initView
 * updates gear, and the two tab clicks update type. A self-reposting main-thread runnable reads
 * both on each pass and calls writeBle, and onDestroy removes it.
 */
package cn.garberio.jiekun.ui.model

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentTouchModelBinding
import cn.garberio.jiekun.extensions.isMultipleSet
import cn.garberio.jiekun.extensions.ofRes
import cn.garberio.jiekun.extensions.setMultipleSet
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setInvisible
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.DialogUtil
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 * @description: 触控模式
 */
class TouchModelFragment : AppTitleBarFragment<FragmentTouchModelBinding>(), View.OnClickListener {

    override fun getTitleBar(): TitleBar? =
        dataBinding.titleBar

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(dataBinding.titleBar)
            .navigationBarColor(R.color.navigationBarColor)
            .init()

    }

    override fun layoutId(): Int {
        return R.layout.fragment_touch_model
    }

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The three-finger warning appears only while isMultipleSet() is false;
        // setMultipleSet(true) follows at once, so later views skip it while that flag stays set.
        if (!isMultipleSet()) {
            DialogUtil.showMessageDialog(
                "若要正常使用触控模式，请关闭手机三指功能，如三指截屏") { result, _ ->
                if (result) {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                false
            }
            setMultipleSet(true)
        }

        // Counts above 3 clamp to 3, so five fingers give gear 3; the view reports 0 once the last
        // finger lifts, which stops sending.
        dataBinding.viewTouch.pointerCountChangedListener = {
            LogUtils.e("${it}指触控")
            gear = if (it > 3) 3 else it
            updateGearUi()
        }

        dataBinding.tabView1.debouncingClick {
            if (type != 1) {
                type = 1
                setUiView(type)
            }
        }
        dataBinding.tabView2.debouncingClick {
            if (type != 2) {
                type = 2
                setUiView(type)
            }
        }

        // Draws the initial tab and gear state before the sending loop starts.
        setUiView(type)
        updateGearUi()

        // Starts the loop, which keeps running until onDestroy removes it.
        handler.post(runnable)
    }

    fun updateGearUi() {
        // gear indexes the icon array directly, so the array needs at least four entries for gears
        // 0 to 3.
        dataBinding.gearView.setImageResource(
            ofRes(R.array.mode_touch_icon)[gear])
        dataBinding.tvGearValue.text = "第${gear}档"
        // The tip shows only at gear 0, when no finger is down.
        if (gear == 0) {
            dataBinding.tipView.setVisible()

        } else {
            dataBinding.tipView.setGone()
        }
    }

    override var backgroundResource = R.drawable.icon_touch_bg
    private var type = 1
    private var gear = 0

    private val bleManager: BleManager by lazy { BleManager.INSTANCE }



    fun writeBle() {

        // Gears map to command levels 0, 3, 6 and 10; for example, two fingers give gear 2 and
        // gearCommand(6, type). Any other gear falls back to level 0.
        val bytes = when (gear) {
            0 -> CommandExt.gearCommand(0, type)
            1 -> CommandExt.gearCommand(3, type)
            2 -> CommandExt.gearCommand(6, type)
            3 -> CommandExt.gearCommand(10, type)
            else -> CommandExt.gearCommand(0, type)
        }
        bleManager.sendCommand(bytes)
    }

    fun setUiView(type: Int) {
        when(type) {
            1 -> {
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                dataBinding.vLine1.setVisible()
                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                dataBinding.vLine2.setInvisible()
            }
            2 -> {
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                dataBinding.vLine1.setInvisible()
                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                dataBinding.vLine2.setVisible()
            }
            else -> {
            }
        }
    }


    val handler = Handler(Looper.getMainLooper())
    private val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // Nothing is sent at gear 0, but the runnable re-posts itself either way, so it
                // runs again on the next main-looper pass with the latest gear and type.
                if (gear != 0) {
                    writeBle()
                }
                handler.post(this)
            }
        }
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop; without this it would keep posting and sending after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable)
    }

    override fun onClick(v: View) {
    }


}
