/*
 * Holds one family member tied to a card, filled from JSON (Gson maps the newCheckState key onto
 * check_state) and passed between Android components as a Parcelable. Key, name, ID-number and
 * memberNo setters trim input on assignment. Helper getters turn the gender and ID-type codes into
 * text and work out whether the member counts as covered. writeToParcel and the Parcel constructor
 * must use the same field order, and only the fields they list survive a round trip.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.norvidor.base_utils.utils.CommAppUtils
import java.util.Date

class CardOwnerFamily() : Parcelable,
    MultiItemEntity {
    //Key
    var memberId: Int? = null//服务端id
    var smemberId: String? = null//(String)小程序用的, 不为空时视为已投保
    var mcNO: String? = null //小程序key 字符串类型
    var mcId: String? = null //小程序key
        set(value) {
            // Trimming drops leading and trailing characters with codes up to a space, so control
            // characters go too, and null stays null; memberName, identityNo and memberNo use the
            // same rule.
            field = value?.trim { it <= ' ' }
        }
    //Name
    var memberName: String? = null//成员姓名
        set(value) {
            field = value?.trim { it <= ' ' }
        }
    var gender: Int? = null//成员性别 1为男 2为女
    var relationship: Int = -1//与户主的关系
    var relationShipString: String? = null
    //Id
    var idType: Int? = null//证件类型, 1和100视为身份证
    var identityNo: String? = null//证件号码

        set(value) {
            field = value?.trim { it <= ' ' }
        }
    var birthday: Date? = null//生日
    var regWays: Int? = null//注册方式
    var regTime: Date? = null//注册时间
    var modifiedWays: Int? = null//修改方式
    var modifiedTime: Date? = null//修改时间
    var newCanModify: Boolean = false//成员能否修改
    var newCanDelete: Boolean = false//成员能否删除
    var memberState: Int? = null//成员状态

    var cardId: Int? = null//卡ID,
    var img_src1: String? = null //成员证件照图片原图
    var img_src2: String? = null //成员证件照图片原图

    @SerializedName("newCheckState")
    var check_state: Int? = null//审核状态
    var checkStateString: String? = null//状态换算用的
    var check_remark: String? = null//审核失败原因,
    var relationImgSrcs: List<String>? = null//关系证明图片地址

    //添加字段
    var coveraged = false//续保

    /** 是否可以添加理赔照片*/
    var isCheckAddPhotoClaim = true
    /**
     * This is always 0, so a multi-type list adapter treats every member as the same row type.
     */
    override val itemType: Int
        get() = 0
    /**
     * This is true when smemberId holds any non-empty text or coveraged is set; for example, a
     * null smemberId with coveraged false gives false.
     */
    val isCoverage: Boolean
        get() = !TextUtils.isEmpty(smemberId) || coveraged

    /**
     * Reads values in exactly the order writeToParcel writes them. Fields it does not read, such
     * as memberName, identityNo, birthday, mcId, memberNo, coveraged and the two permission flags,
     * keep their initial values.
     */
    constructor(parcel: Parcel) : this() {
        memberId = parcel.readValue(Int::class.java.classLoader) as? Int
        smemberId = parcel.readString()
        mcNO = parcel.readString()
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        // Unlike the other reads, this cast is non-null; it holds because relationship is a
        // non-null Int when written.
        relationship = parcel.readValue(Int::class.java.classLoader) as Int
        relationShipString = parcel.readString()
        idType = parcel.readValue(Int::class.java.classLoader) as? Int
        regWays = parcel.readValue(Int::class.java.classLoader) as? Int
        modifiedWays = parcel.readValue(Int::class.java.classLoader) as? Int
        memberState = parcel.readValue(Int::class.java.classLoader) as? Int
        cardId = parcel.readValue(Int::class.java.classLoader) as? Int
        img_src1 = parcel.readString()
        img_src2 = parcel.readString()
        check_state = parcel.readValue(Int::class.java.classLoader) as? Int
        checkStateString = parcel.readString()
        check_remark = parcel.readString()
        // Any nonzero byte reads as true.
        isCheckAddPhotoClaim = parcel.readByte() != 0.toByte()
        relationImgSrcs = parcel.createStringArrayList()
    }

    /**
     * Only codes 1 and 2 give text; null or any other code gives null.
     */
    fun getGenderStr(): String? {
        return if (gender != null && gender == 1) {
            "男"
        } else if (gender != null && gender == 2) {
            "女"
        } else {
            null
        }
    }

    /**
     * Because && binds tighter than ||, this is (idType is 1) or (idType is 100); for example, 100
     * gives true, while 2 or null gives false.
     */
    fun isIdentityCard(): Boolean {
        return idType != null && idType == 1 || idType == 100
    }

    /**
     * A null idType becomes the text "null" before the lookup.
     */
    fun getIdTypeStr(): String? {
        return CommAppUtils.idnoType(idType.toString())
    }

    override fun toString(): String {
        return "CardOwnerFamily(memberId=$memberId, smemberId=$smemberId, mcNO=$mcNO, mcId=$mcId, memberName=$memberName, gender=$gender, relationship=$relationship, relationShipString=$relationShipString, idType=$idType, identityNo=$identityNo, birthday=$birthday, regWays=$regWays, regTime=$regTime, modifiedWays=$modifiedWays, modifiedTime=$modifiedTime, memberNo=$memberNo, memberState=$memberState, cardId=$cardId, img_src1=$img_src1, img_src2=$img_src2, check_state=$check_state, checkStateString=$checkStateString, check_remark=$check_remark, isCheckAddPhotoClaim=$isCheckAddPhotoClaim, familyRelationImgSrcs=$relationImgSrcs, newCanDelete=$newCanDelete, newCanModify=$newCanModify)"
    }


    var memberNo: String? = null//小程序内部使用,
        set(value) {
            field = value?.trim { it <= ' ' }
        }

    /**
     * Nullable numbers go through writeValue so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(memberId)
        parcel.writeString(smemberId)
        parcel.writeString(mcNO)
        parcel.writeValue(gender)
        parcel.writeValue(relationship)
        parcel.writeString(relationShipString)
        parcel.writeValue(idType)
        parcel.writeValue(regWays)
        parcel.writeValue(modifiedWays)
        parcel.writeValue(memberState)
        parcel.writeValue(cardId)
        parcel.writeString(img_src1)
        parcel.writeString(img_src2)
        parcel.writeValue(check_state)
        parcel.writeString(checkStateString)
        parcel.writeString(check_remark)
        parcel.writeByte(if (isCheckAddPhotoClaim) 1 else 0)
        // createStringArrayList reads this back, so a null list returns as null.
        parcel.writeStringList(relationImgSrcs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardOwnerFamily> {
        override fun createFromParcel(parcel: Parcel): CardOwnerFamily {
            return CardOwnerFamily(parcel)
        }

        override fun newArray(size: Int): Array<CardOwnerFamily?> {
            return arrayOfNulls(size)
        }
    }
}
