/*
 * Holds card details read from JSON by Gson, with each property tied to a snake_case key through
 * @SerializedName, including keys such as bank_img1 and identity_img1 that map to bankImg and
 * identityImg.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and absent keys keep these defaults: null for most strings, "" for signatureImg and the code and
 * name fields, false and 0.
 */
data class CardExtEntity(
    @SerializedName("warrant_img")
    var warrantImg: String? = null,

    @SerializedName("signature_img")
    var signatureImg: String? = "",

    @SerializedName("agreement_img")
    var agreementImg: String? = null,

    @SerializedName("bank_img1")
    var bankImg: String? = null,

    @SerializedName("bank_img2")
    var bankImg2: String? = null,

    @SerializedName("profession_name")
    var professionName: String = "",

    @SerializedName("identity_img1")
    var identityImg: String? = null,

    @SerializedName("nation_code")
    var nationCode: String = "",

    @SerializedName("profession_code")
    var professionCode: String = "",

    @SerializedName("card_id")
    var cardId: String = "",

    @SerializedName("identity_reg_txt")
    var identityRegTxt: String? = null,

    @SerializedName("nation_name")
    var nationName: String = "",

    @SerializedName("need_relation_img")
    var needRelationImg: Boolean = false,

    @SerializedName("identity_img2")
    var identityImg2: String? = null,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("relation_img")
    var relationImg: String? = null,

    @SerializedName("identity_reg_img")
    var identityRegImg: String? = null,
 )
