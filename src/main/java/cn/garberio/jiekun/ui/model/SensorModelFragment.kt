/*
 * Shows two tabs that pick a mode value, type, which is 1 or 2, and listens to the accelerometer
 * while the fragment is resumed. Each reading that is not flat sends a BLE command built from 5
 * and the current type. Because the tab clicks and start() share type, switching tabs changes the
 * next command sent. sensorManager is lateinit and set in initView, so the resume, pause and
 * destroy callbacks depend on initView having run first.
 */
package cn.garberio.jiekun.ui.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentSensorModelBinding
import cn.garberio.jiekun.extensions.view.setInvisible
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class SensorModelFragment : AppTitleBarFragment<FragmentSensorModelBinding>(), SensorEventListener {

    private val bleManager: BleManager by lazy { BleManager.INSTANCE }

    override var backgroundResource: Int = R.drawable.icon_touch_bg

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(dataBinding.titleBar)
            navigationBarColor(R.color.tab_line_end_color)
            init()
        }
    }


    override fun initData() {

    }

    /**
     * Starts at 1, so the first tab is shown selected and its value is used until the second tab
     * is tapped.
     */
    private var type = 1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A device without an accelerometer gives null here; onResume then registers nothing, and
        // no command is ever sent.
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        dataBinding.tabView1.debouncingClick {
            // The guard skips restyling when the tab that is already active is tapped again.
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
        setUiView(type)
    }

    /**
     * The selected tab gets 17sp text and a visible underline, and the other gets 15sp with its
     * underline invisible, which still keeps its space. Any value other than 1 or 2 leaves the
     * views as they are.
     */
    fun setUiView(type: Int) {
        when (type) {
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
        }
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fragment_sensor_model

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }


    private lateinit var sensorManager: SensorManager
    private var mSensor: Sensor? = null

    override fun onResume() {
        super.onResume()
        mSensor?.let {
            // Registered on every resume and removed on every pause, so no reading arrives while
            // paused.
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    /**
     * fragment销毁的时候，不监听，省电，节省资源
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event?.values
        values?.let {
            // For an accelerometer, indices 0 to 2 hold the acceleration along x, y and z in m/s²,
            // gravity included.
            val axisX = values[0]
            val axisY = values[1]
            val axisZ = values[2]
            LogUtils.d(">>> SensorEvent : axisX = $axisX, axisY = $axisY, axisZ = $axisZ")
            // Flat means x and y are both below 1.635 while z is not. With x=0, y=9.8, z=0.5 the
            // phone stands upright, so it is tilted and the command is sent.
            if (Math.abs(axisX) < 1.635 && Math.abs(axisY) < 1.635 && Math.abs(axisZ) >= 1.635) {
                LogUtils.e("手机放在平面上...")
            } else {
                LogUtils.e("手机不在平面上...")
                // This runs for every non-flat reading, so while tilted a command goes out at
                // SENSOR_DELAY_NORMAL rate, about every 200 ms. For example, x=3, y=0, z=9 fails
                // the x test and sends; x=0.1, y=0.2, z=9.8 counts as flat and sends nothing.
                start()
            }
        }
    }

    private fun start() {
        // type is read at send time, so a tab change takes effect on the very next tilted reading.
        val cmd = CommandExt.gearCommand(5, type)
        bleManager.sendCommand(cmd)
    }

    /**
     * Left empty because only SensorEventListener requires it; accuracy changes do not affect what
     * is sent.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
