/*
 * Holds one permission entry of a role, which may carry a nested list of child entries of the same
 * type, and moves it between Android components through Parcel. writeToParcel and createFromParcel
 * must handle the fields in exactly the same order and with the same types. Each child is written
 * inline by the parent's writeToParcel and read back by a recursive createFromParcel.
 */
package cn.garberio.jiekun.bean

import android.os.Parcel
import android.os.Parcelable

data class RolePermissionBean(
    var id: Int=0,
    var name: String? = null,
    var permission: String? = null,
    var permissions: List<RolePermissionBean>? = null,
    var resourceType: String? = null,
    var url: String? = null,
    var parentId: Int=0,
    var parentPath: String? = null,
    var desc: String? = null,
    var createAt: Long=0,
    var updateAt: Long=0,
    var deleted: Boolean=false,
    var selected: Boolean=false
): Parcelable {
    /**
     * Named CREATOR so the Android framework can find it when rebuilding the bean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RolePermissionBean> {
        override fun createFromParcel(parcel: Parcel): RolePermissionBean {
            return RolePermissionBean(
                parcel.readInt(),parcel.readString(),parcel.readString(),
                // presence flag, then element count, then each child bean
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { createFromParcel(parcel) },
                parcel.readString(),parcel.readString(),parcel.readInt(), parcel.readString(),parcel.readString(),parcel.readLong(),parcel.readLong(),parcel.readInt() != 0,parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RolePermissionBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(permission)
        val permissions = permissions
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // null apart from empty.
        if (permissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permissions.size)
            for (bean in permissions) {
                // Children reuse the parent's flags.
                bean.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(resourceType)
        parcel.writeString(url)
        parcel.writeInt(parentId)
        parcel.writeString(parentPath)
        parcel.writeString(desc)
        parcel.writeLong(createAt)
        parcel.writeLong(updateAt)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (deleted)1 else 0)
        parcel.writeInt(if (selected)1 else 0)
    }
}
