// Stand-in for the maker's Bluetooth LE device, which can't be had here: played through Robolectric's
// Bluetooth shadows. It advertises a name and address, accepts the connection, offers service f6a0 with
// characteristic f6a2 (write + notify), keeps every command written to it, answers the device-info
// command (AA 80 ..) with a battery frame (55 80 .. level) and sends pressure frames (55 91 .. hi lo).
package cn.garberio.stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class StandInDevice(
    context: Context,
    val name: String = "JK-01",
    val address: String = "AA:BB:CC:DD:EE:01",
    var battery: Int = 80
) {
    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java).adapter
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    private val characteristic = BluetoothGattCharacteristic(
        uuid("f6a2"),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply { addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE)) }
    private val service = BluetoothGattService(uuid("f6a0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(characteristic) }

    /** Every command written to f6a2, in order. */
    val written = mutableListOf<ByteArray>()
    var gatt: BluetoothGatt? = null
        private set

    init {
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            this.gatt = gatt
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(characteristic)
        }
    }

    /** Advertises: the next scan finds this device. */
    fun advertise(rssi: Int = -50) {
        val adv = byteArrayOf(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray() +
            byteArrayOf(3, 3, 0xa0.toByte(), 0xf6.toByte())
        shadowOf(adapter.bluetoothLeScanner)
            .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(adv), rssi, SystemClock.elapsedRealtimeNanos()))
    }

    /** Accepts the connection the app opened, and from then on hears what it writes. */
    fun acceptConnection() {
        val gatt = checkNotNull(gatt) { "the app has not connected" }
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        shadow.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(g, d, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
            override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) =
                app.onCharacteristicChanged(g, c, value)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val bytes = shadow.latestWrittenBytes.copyOf()
                written += bytes
                app.onCharacteristicWrite(g, c, status)
                if (bytes.size >= 2 && bytes[0] == 0xAA.toByte() && bytes[1] == 0x80.toByte()) {
                    notify(byteArrayOf(0x55, 0x80.toByte(), 0, 0, 0, battery.toByte()))
                }
            }
        }
        shadow.notifyConnection(address)
    }

    /** Sends a pressure reading (55 91 .. .. hi lo). */
    fun sendPressure(value: Int) =
        notify(byteArrayOf(0x55, 0x91.toByte(), 0, 0, (value shr 8).toByte(), value.toByte()))

    fun disconnect() = gatt?.let { shadowOf(it).notifyDisconnection(address) }

    /** The gear commands (AA 02 tt 00 00 gg) written so far, as their gear values. */
    fun gears(): List<Int> = written.filter { it.size == 6 && it[0] == 0xAA.toByte() && it[1] == 0x02.toByte() }
        .map { it[5].toInt() and 0xFF }

    /**
     * Frames reach the app's callback whether or not it has written descriptor 2902, while a
     * Bluetooth LE peripheral sends notifications only after that descriptor is written.
     */
    private fun notify(frame: ByteArray) {
        val gatt = checkNotNull(gatt)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, frame)
    }

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
}
