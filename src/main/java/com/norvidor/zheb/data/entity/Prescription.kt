/*
 * Holds one prescription record that Gson fills from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together. The platform
 * rebuilds instances through CREATOR, which delegates to that constructor.
 */
package com.norvidor.zheb.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prescription(
    @SerializedName("doctor_dept")
    val doctorDept: String?,
    @SerializedName("doctor_name")
    val doctorName: String?, // 医生姓名
    @SerializedName("expired_time")
    val expiredTime: String?, // 处方过期时间
    @SerializedName("img_url")
    val imgUrl: String?, // 处方单地址
    @SerializedName("patient_name")
    val patientName: String?, // 病人姓名
    @SerializedName("prescribe_time")
    val prescribeTime: String?, // 开方时间
    @SerializedName("prescription_no")
    val prescriptionNo: String?, // 处方单号
    /** 问诊id */
    @SerializedName("consult_id")
    val consultId: String?,
    /** 处方url */
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @SerializedName("state")
    val state: Int? // 处方单当前状态
):Parcelable{
    /**
     * The nine strings are read by position. State is then read with readValue, which gives back
     * null when null was written, and the safe cast turns any non-Int value into null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorDept)
        parcel.writeString(doctorName)
        parcel.writeString(expiredTime)
        parcel.writeString(imgUrl)
        parcel.writeString(patientName)
        parcel.writeString(prescribeTime)
        parcel.writeString(prescriptionNo)
        parcel.writeString(consultId)
        parcel.writeString(redirectUrl)
        // writeValue keeps a null state distinct from zero, which writeInt could not do.
        parcel.writeValue(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Prescription> {
        override fun createFromParcel(parcel: Parcel): Prescription {
            return Prescription(parcel)
        }

        override fun newArray(size: Int): Array<Prescription?> {
            return arrayOfNulls(size)
        }
    }
}
