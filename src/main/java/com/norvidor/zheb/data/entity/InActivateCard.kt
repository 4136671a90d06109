package com.norvidor.zheb.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A card being activated: what the card screen shows and asks for, from the card found at login
 * (NotActiveCard), an insurance card (MCard) or a bound card, completed by the card's
 * configuration from the server (the JSON names follow NotActiveCard's). The need* flags and
 * canModifyMobile/normal are 1 for yes.
 */
@Parcelize
class InActivateCard(
    var mcId: String? = null,
    @SerializedName("card_no")
    var mcNO: String? = null,
    @SerializedName("mobile_no")
    var mcMobile: String? = null,
    var name: String? = null,
    var pin: String? = null,
    var identityNo: String? = null,
    var idNum: String? = null,
    var idType: Int? = null,
    var issuer: Int? = null,
    @SerializedName("have_cvv2")
    var haveCvv2: Int? = null,
    @SerializedName("customer_type")
    var customerType: Int? = null,
    var cardType: Int? = null,
    var insuranceCompany: String? = null,
    var agtId: String? = null,
    var agtName: String? = null,
    var unitId: Int? = null,
    var unitName: String? = null,
    @SerializedName("other_attrs")
    var otherAttrs: String? = null,
    var needIdentityNo: Int? = null,
    var needFaceCheck: Int? = null,
    var needRelationshipImg: Int? = null,
    var needSignature: Int? = null,
    var needRegForm: Int? = null,
    var needUserImages: Int? = null,
    var canModifyMobile: Int? = null,
    @SerializedName("isNormal")
    var normal: Int? = null
) : Parcelable {

    /**
     * Issuer 2 cards have 8-digit passwords, all others 6 (as MCard.getPwdAmount).
     */
    val pwdAmount: Int
        get() = if (issuer == 2) 8 else 6

    val isNeedSign: Boolean
        get() = needSignature == 1

    val isNeedRegForm: Boolean
        get() = needRegForm == 1

    val isNeedFaceCheck: Boolean
        get() = needFaceCheck == 1

    val isNeedIdentityNo: Boolean
        get() = needIdentityNo == 1

    val isNeedRelationshipImg: Boolean
        get() = needRelationshipImg == 1

    /**
     * Whether the user uploads photos of the ID (holding it, for other ID kinds).
     */
    val isNeedUserIdcard: Boolean
        get() = needUserImages == 1

    val isCanModifyMobile: Boolean
        get() = canModifyMobile == 1

    /**
     * Activated on the app's own screen rather than the web one.
     */
    val isNormalCard: Boolean
        get() = normal == 1

    /**
     * The holder's ID is an identity card (type 1 or 100, as MCard.isIdentityCard).
     */
    val isIdCard: Boolean
        get() = idType == 1 || idType == 100

    /**
     * A bearer card (不记名卡): no holder name is on record, so the holder's identity has to come
     * from the photographed ID card.
     */
    val isAnonymous: Boolean
        get() = name.isNullOrEmpty()

    /**
     * A payment card: it has a card verification code, so its password is a pay password rather
     * than a service password.
     */
    fun supportPay(): Boolean = haveCvv2 == 1
}
