/*
 * Carries a login session's timestamps, device, token and ids between Android components through
 * Parcel. Each nullable number is written as a presence int, 1 or 0, followed by the value only
 * when it is present. createFromParcel reads that flag and reads the value only when the flag is
 * nonzero. Both methods must therefore keep the same field order.
 */
package cn.garberio.jiekun.bean

import android.os.Parcel
import android.os.Parcelable

data class Session(
    val createAt: Long? = null,
    val device: String? = null,
    val expireAt: Long? = null,
    val id: Int? = null,
    val platform: Int? = null,
    val token: String? = null,
    val userId: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // Arguments are read in constructor order, which matches the write order.
            return Session(
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readLong() },
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() },
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a createAt of 1000 writes 1 then 1000, while a null createAt writes only 0
        // and no value.
        if (createAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createAt)
        } else
            parcel.writeInt(0)
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(device)
        if (expireAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(expireAt)
        } else
            parcel.writeInt(0)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else
        parcel.writeInt(0)
        if (platform != null) {
            parcel.writeInt(1)
            parcel.writeInt(platform)
        } else
        parcel.writeInt(0)
        parcel.writeString(token)
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else parcel.writeInt(0)
    }
}
