/*
 * Holds string error codes and a Gson-mapped record of one problem claim case that can travel
 * between Android components as a Parcelable. Gson fills the record from JSON by the serialized
 * names. The parcel constructor and writeToParcel must keep the same field order. The helper
 * methods read photoClaimReason and backPendingImgReason to answer which extra steps or texts the
 * case needs.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 问题件

var ERROR_NORMAL = "1" // 正常
/**
 * Each code is a top-level var, not a val, so any code can reassign it. Codes are strings, so
 * callers compare text, not numbers.
 */
var ERROR_NOT_CLEAR = "2" // 影像模糊
var ERROR_ID_NOT_MATCH = "3" // 证件号码不符
var ERROR_BANK_CARD_NOT_MATCH = "4" // 银行账号不符
/**
 * "14" sits out of numeric order among the codes; a lookup must not assume the codes run
 * contiguously.
 */
var ERROR_BANK_CARD_NOT_MATCH2 = "14"
var ERROR_ID_NOT_CLEAR = "5" // 身份证影像模糊
var ERROR_BANK_CARD_NOT_CLEAR = "6" // 银行卡影像模糊
var ERROR_ID_FACE_LOST = "7" // 身份证正面影像缺失
var ERROR_ID_BACK_LOST = "8" // 身份证反面影像缺失
var ERROR_BANK_CARD_FACE_LOST = "9" // 银行卡正面影像缺失
var ERROR_BANK_CARD_BACK_LOST = "10" // 银行卡反面影像缺失
var ERROR_LACK_OF_INVOICE = "11" // 缺少发票等证明材料
var ERROR_DATA_LOST = "12" // 资料不完整
var ERROR_GUANGDONG = "13" // 广东地区特例
var ERROR_RELATIONSHIP = "15" // 关系不符

/**
 * Every field is nullable except canFund. canFund has no SerializedName, so Gson matches it by its
 * own name "canFund".
 */
data class ProblemCaseEntity(
    @SerializedName("accidentIdentityNo")
    var accidentIdentityNo: String?,
    @SerializedName("accidentName")
    var accidentName: String?,
    @SerializedName("accountBank")
    var accountBank: String?,
    @SerializedName("accountName")
    var accountName: String?,
    @SerializedName("accountNo")
    var accountNo: String?,
    @SerializedName("applicantName")
    var applicantName: String?,
    @SerializedName("applyTime")
    var applyTime: String?,
    @SerializedName("backPendingImgReason")
    var backPendingImgReason: Int?,
    @SerializedName("bucketType")
    var bucketType: Int?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("declaredAmount")
    var declaredAmount: Double?,
    @SerializedName("deductionMemo")
    var deductionMemo: String?,
    @SerializedName("divisionalCaseId")
    var divisionalCaseId: Int?,
    @SerializedName("divisionalCaseNo")
    var divisionalCaseNo: String?,
    @SerializedName("errors")
    var caseErrorImages:List<CaseErrorImage>?,
    @SerializedName("insurerRelation")
    var insurerRelation: Int?,
    @SerializedName("mobileNo")
    var mobileNo: String?,
    @SerializedName("caseErrorReason")
    var caseErrorReason: String?,
    @SerializedName("state")
    var state: Int?,
    @SerializedName("transferIDNo")
    var transferIDNo: String?,
    @SerializedName("transferIDType")
    var transferIDType: Int?,
    @SerializedName("photoClaimReason")//默认 -1
    var photoClaimReason: Int? = -1,
    var canFund: Boolean = false
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them; any added or moved field must
    // change both places. Numbers written with writeValue come back boxed, and a written null
    // reads as null through the safe cast. A null error list reads back as null. canFund comes
    // back true for any non-zero byte.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(CaseErrorImage.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte()) {
    }
    // A null reason gives false. For example, reason 2 returns true here and also in
    // isAdditionalWarmPromptRequired, so both flags can be set at once.
    fun isAdditionalBillsOrOtherInformationRequired():Boolean {// 补充医疗发票、就诊病历信息
        return photoClaimReason != null && (photoClaimReason == 1 || photoClaimReason == 2)
    }

    // True for reasons 2, 3 or 4; false for null, -1 or any other value.
    fun isAdditionalWarmPromptRequired():Boolean {
        return photoClaimReason != null && (photoClaimReason == 2||photoClaimReason == 3 || photoClaimReason == 4)
    }

    // Only reason 7 gives true. The default of -1 makes this and both checks above false.
    fun isNeedSignature(): Boolean {// 电子签名
        return photoClaimReason != null && photoClaimReason == 7
    }

    //是否支持放弃赔
    fun isSupportGiveUpToPay(): Boolean{
        // Uses the same value, 1, that getBackPendingImgReason_2 maps to the case-review text.
        return backPendingImgReason != null && backPendingImgReason == 1
    }

    // Nullable numbers go through writeValue so a null survives the round trip. A plain writeInt
    // could not hold null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accidentIdentityNo)
        parcel.writeString(accidentName)
        parcel.writeString(accountBank)
        parcel.writeString(accountName)
        parcel.writeString(accountNo)
        parcel.writeString(applicantName)
        parcel.writeString(applyTime)
        parcel.writeValue(backPendingImgReason)
        parcel.writeValue(bucketType)
        parcel.writeString(createTime)
        parcel.writeValue(declaredAmount)
        parcel.writeString(deductionMemo)
        parcel.writeValue(divisionalCaseId)
        parcel.writeString(divisionalCaseNo)
        parcel.writeTypedList(caseErrorImages)
        parcel.writeValue(insurerRelation)
        parcel.writeString(mobileNo)
        parcel.writeString(caseErrorReason)
        parcel.writeValue(state)
        parcel.writeString(transferIDNo)
        parcel.writeValue(transferIDType)
        parcel.writeValue(photoClaimReason)
        parcel.writeByte(if (canFund) 1 else 0)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 未通过原因的文字描述
     */
    fun getBackPendingImgReason_2(): String {
        // Only 0 and 1 have texts. Null or any other value returns an empty string, so callers get
        // a String, never null.
        return if (backPendingImgReason != null && backPendingImgReason == 0) {
            "材料初审未通过"
        } else if (backPendingImgReason != null && backPendingImgReason == 1) {
            "案件复核未通过"
        } else {
            ""
        }
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up to rebuild the object.
    companion object CREATOR : Parcelable.Creator<ProblemCaseEntity> {
        override fun createFromParcel(parcel: Parcel): ProblemCaseEntity {
            return ProblemCaseEntity(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProblemCaseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
