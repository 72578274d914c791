package cn.garberio.jiekun.kit.ble

import android.os.Parcel
import android.os.Parcelable

import cn.com.heaton.blelibrary.ble.model.BleDevice

/**
 * A scanned device as the app keeps it: address, advertised name and the signal strength of the
 * last advertisement. Parcelable so the device screens can pass it in their arguments; only
 * address, name and rssi travel, the connection state of a copy starts as disconnected.
 */
class BleRssiDevice(address: String, name: String?) : BleDevice(address, name), Parcelable {

    /** 信号强度 (dBm), set from each scan result. */
    var rssi: Int = 0

    /** 设备名称 */
    val name: String?
        get() = bleName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(bleName)
        dest.writeInt(rssi)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BleRssiDevice> {
        override fun createFromParcel(parcel: Parcel): BleRssiDevice =
            BleRssiDevice(parcel.readString() ?: "", parcel.readString()).apply { rssi = parcel.readInt() }

        override fun newArray(size: Int): Array<BleRssiDevice?> = arrayOfNulls(size)
    }
}
