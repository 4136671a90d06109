/*
 * Request body for creating a room, also made Parcelable so it can be passed in a Bundle or
 * Intent. The parcel constructor and writeToParcel must handle the fields in the same order:
 * string, int, then the nested UserInfo.
 */
package com.norvidor.libraryrtc.data.net.request

import android.os.Parcel
import android.os.Parcelable
import com.norvidor.libraryrtc.data.entity.UserInfo

data class CreateRoomRequest(
    val inquiry_id: String?,
    val type: Int,
    val user_info: UserInfo?
): Parcelable {

    /**
     * Read order must mirror writeToParcel exactly; reordering either side silently misreads the
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(UserInfo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(type)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateRoomRequest> {
        override fun createFromParcel(parcel: Parcel): CreateRoomRequest {
            return CreateRoomRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
