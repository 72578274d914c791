/*
 * Exercises the Bluetooth flow against StandInDevice. It covers adding a device from home through
 * the search, list and connect screens to a battery reading, and retrying an empty scan. It also
 * covers reconnecting a saved device after a drop, and parsing notification frames fed straight
 * into the callback. The BleManager singleton outlives each test, so start clears its device and
 * status before launching logged in.
 */
package cn.garberio.jiekun

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.extensions.getBattery
import cn.garberio.jiekun.extensions.getDeviceList
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.BleRssiDevice
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.jiekun.kit.ble.MyBleWrapperCallback
import cn.garberio.jiekun.ui.dialog.ConnectSucceedDialog
import cn.garberio.stubs.device.StandInDevice
import cn.garberio.tangram.core.kit.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

class DeviceTest : AppTestBase() {

    private lateinit var device: StandInDevice
    private lateinit var activity: MainActivity
    private val ble get() = BleManager.INSTANCE

    private fun start() {
        // Grants the Bluetooth runtime permissions the scan and connect calls check.
        shadowOf(app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        // The singleton's device and connectStatus carry over between tests, so they are cleared
        // before the new StandInDevice is created.
        ble.run { init(app); device = null; connectStatus.clear() }
        device = StandInDevice(app)
        activity = launch(newUser()).get()
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private fun at(dest: Int) = waitUntil("destination $dest") { activity.destination() == dest }
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /** Home device box → add → search, which scans for its full period. */
    private fun search() {
        click(R.id.batteryBox)
        at(R.id.addDeviceFragment)
        click(R.id.button)
        at(R.id.searchDeviceFragment)
        // Advances 11 seconds, past the scan period, so the search screen moves on to its result.
        idle(11)
    }

    @Test
    fun addDeviceConnectsAndShowsBattery() {
        start()
        device.advertise()
        search()
        at(R.id.deviceListFragment)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitUntil("row") { rv.childCount == 1 }
        assertEquals(device.name, rv.getChildAt(0).findViewById<TextView>(R.id.tv_name).text)
        rv.getChildAt(0).performClick()
        at(R.id.connectDeviceFragment)
        assertEquals(device.name, text(R.id.tv_name))
        click(R.id.button_connect)
        waitUntil("gatt") { device.gatt != null }
        device.acceptConnection()
        waitUntil("connected") { text(R.id.tv_status) == "连接成功" }
        // Lets the success screen run its 2 seconds before the app returns home.
        idle(2)
        at(R.id.mainFragment)
        waitUntil("battery") { text(R.id.tv_battery) == "80%" }
        assertEquals(DeviceStatus.CONNECTED, ble.connectStatus.value)
        assertEquals(listOf(device.address), getDeviceList())
        assertTrue(shown(R.id.waveView) && !shown(R.id.tv_connect))
        // A new battery value shows that the detail screen asks the device again instead of
        // reusing 80.
        device.battery = 55
        click(R.id.waveView)
        at(R.id.deviceDetailFragment)
        waitUntil("detail battery") { text(R.id.tv_tip) == "电量剩余55" }
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.mainFragment)
        idle(1)
        // Counts deviceInfoCommand writes. Exactly one more must be written over the next 60
        // seconds.
        fun beats() = device.written.count { it.contentEquals(CommandExt.deviceInfoCommand()) }
        val beats = beats()
        idle(60)
        assertEquals(beats + 1, beats())
    }

    @Test
    fun noDeviceShowsScanResultAndRetryScansAgain() {
        start()
        search()
        at(R.id.scanResultFragment)
        // Advertising before retry lets the second scan find the device.
        device.advertise()
        click(R.id.button_retry)
        at(R.id.searchDeviceFragment)
        idle(11)
        at(R.id.deviceListFragment)
    }

    @Test
    fun disconnectReturnsHomeAndReconnectsSavedDevice() {
        start()
        ble.startConnect(BleRssiDevice(device.address, device.name))
        device.acceptConnection()
        waitUntil("connected") { ble.isConnected() }
        click(R.id.waveView)
        at(R.id.deviceDetailFragment)
        // Keeps the first GATT, so the wait can tell when the app opens a new one to reconnect.
        val first = device.gatt
        device.advertise()
        device.disconnect()
        at(R.id.mainFragment)
        waitUntil("reconnecting") { device.gatt !== first }
        // While reconnecting, home shows the connect prompt instead of the wave.
        assertTrue(shown(R.id.tv_connect) && !shown(R.id.waveView))
        device.acceptConnection()
        waitUntil("dialog") { (ShadowDialog.getLatestDialog() as? ConnectSucceedDialog)?.isShowing == true }
        waitUntil("wave") { shown(R.id.waveView) }
        assertEquals(DeviceStatus.CONNECTED, ble.connectStatus.value)
    }

    @Test
    fun framesParseBatteryAndPressureAndShortOnesAreIgnored() {
        val ch = BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)
        // Each int is truncated to a byte, so 0x80 is stored as -128. The frames need no
        // connection.
        fun frame(vararg b: Int) = MyBleWrapperCallback().onChanged(
            BleRssiDevice("A", "B"), ch.apply { value = ByteArray(b.size) { b[it].toByte() } })
        // The battery comes from the last byte: 0x64 is 100.
        frame(0x55, 0x80, 0, 0, 0, 0x64)
        assertEquals(100, CacheUtil.getBattery())
        // A 3-byte 0x80 frame is too short and must leave the battery at 100.
        frame(0x55, 0x80, 0x20)
        // The pressure comes from the last two bytes: 0x01, 0x2C is 1 × 256 + 44 = 300.
        frame(0x55, 0x91, 0, 0, 0x01, 0x2C)
        // Idles so updates posted to the main looper land before the values are read.
        idle(1)
        assertEquals(100, CacheUtil.getBattery())
        assertEquals(300, ble.pressureValue.value)
    }
}
