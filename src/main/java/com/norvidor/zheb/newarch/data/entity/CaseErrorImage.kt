/*
 * Describes one image flagged on a case, with its reason, type, number and source, and passes
 * between components as a Parcelable. isCorrect compares errorType against ERROR_NORMAL.
 * mustDelete returns false only when subErrorOpType is 1; null, 0 or any other value gives true.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaseErrorImage(
    @SerializedName("errorReason")
    var errorReason: String?,
    @SerializedName("errorType")
    var errorType: String?,
    @SerializedName("imgNo")
    var imgNo: String?,
    @SerializedName("imgSrc")
    var imgSrc: String?,
    @SerializedName("subErrorOpType")
    var subErrorOpType: Int? = 0 // 1 不必须删除，其他必须删除
) : Parcelable {
    //当前图片是正确的
    fun isCorrect() = errorType == ERROR_NORMAL

    //当前图片是否必须要删除才能投保 true 必须要删，false 可以不删
    fun mustDelete() = subErrorOpType == null || subErrorOpType != 1

    /**
     * Reads the four strings, then the optional int, in the order writeToParcel writes them;
     * writeValue keeps a null subErrorOpType as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorReason)
        parcel.writeString(errorType)
        parcel.writeString(imgNo)
        parcel.writeString(imgSrc)
        parcel.writeValue(subErrorOpType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaseErrorImage> {
        override fun createFromParcel(parcel: Parcel): CaseErrorImage {
            return CaseErrorImage(parcel)
        }

        override fun newArray(size: Int): Array<CaseErrorImage?> {
            return arrayOfNulls(size)
        }
    }
}
