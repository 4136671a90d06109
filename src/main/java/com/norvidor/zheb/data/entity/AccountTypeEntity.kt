/*
 * Pairs a nullable name with an integer type and makes it Parcelable, so it can travel in an
 * Intent or Bundle; the Parcel constructor must read fields in the order writeToParcel writes
 * them.
 */
package com.norvidor.zheb.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AccountTypeEntity(
    val name:String?,
    val type:Int
):Parcelable {
    /**
     * Reads name then type, matching the write order below; changing one order without the other
     * mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeInt(type)
        }
    }


    /**
     * Parcelable needs this CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<AccountTypeEntity> {
        override fun createFromParcel(parcel: Parcel): AccountTypeEntity {
            return AccountTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<AccountTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
