/*
 * Holds a return address, phone and name that Gson fills by the annotated keys and that travels
 * through a Parcel in a fixed field order.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class ClaimReturnAddressEntity(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("name")
    val name: String? = null,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: address, phone, name; changing one order without
     * the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * True if any field is null or empty, unlike isEmpty, which needs all three blank.
     */
    fun hasMissingInfo(): Boolean {
        return TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(name)
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(address) && TextUtils.isEmpty(phone)
                && TextUtils.isEmpty(name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it and rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClaimReturnAddressEntity> {
        override fun createFromParcel(parcel: Parcel): ClaimReturnAddressEntity {
            return ClaimReturnAddressEntity(parcel)
        }

        override fun newArray(size: Int): Array<ClaimReturnAddressEntity?> {
            return arrayOfNulls(size)
        }
    }
}
