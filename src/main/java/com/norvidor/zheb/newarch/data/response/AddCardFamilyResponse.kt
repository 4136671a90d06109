/*
 * Holds a family member record that Gson fills from JSON, matching each property to its
 * SerializedName key, where some keys are camelCase and others snake_case. Every constructor
 * parameter has a default, so Kotlin also gives the class a no-argument constructor, and a key
 * missing from the JSON leaves that property at its default.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can change a parsed record in place; codes such as memberState,
 * idType, gender and relationship are plain Int values that read 0 when absent.
 */
data class AddCardFamilyResponse(
    @SerializedName("birthday") var birthday: String = "",
    @SerializedName("identity_back_img") var identityBackImg: String = "",
    @SerializedName("modifiedTime") var modifiedTime: String = "",
    @SerializedName("memberState") var memberState: Int = 0,
    @SerializedName("mcId") var mcId: String = "",
    @SerializedName("idType") var idType: Int = 0,
    @SerializedName("gender") var gender: Int = 0,
    @SerializedName("mcNO") var mcNO: String = "",
    @SerializedName("check_state") var checkState: Int = 0,
    @SerializedName("memberName") var memberName: String = "",
    @SerializedName("checkAddPhotoClaim") var checkAddPhotoClaim: Boolean = false,
    @SerializedName("regWays") var regWays: Int = 0,
    @SerializedName("identityNo") var identityNo: String = "",
    @SerializedName("identity_front_img") var identityFrontImg: String = "",
    @SerializedName("memberNo") var memberNo: String = "",
    @SerializedName("modify") var modify: Boolean = false,
    @SerializedName("regTime") var regTime: String = "",
    @SerializedName("check_remark") var checkRemark: String = "",
    @SerializedName("modifiedWays") var modifiedWays: Int = 0,
    @SerializedName("img_src2") var imgSrc2: String = "",
    @SerializedName("relationship") var relationship: Int = 0,
    @SerializedName("img_src1") var imgSrc1: String = "",
    @SerializedName("memberId") var memberId: Int = 0
)
