/*
 * Holds one JSON record read by Gson; each @SerializedName string, not the Kotlin property name,
 * picks the JSON key, and the keys mix snake_case and camelCase, so editing an annotation string
 * changes which key fills that property.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson fills fields reflectively, so a key absent from the JSON
 * leaves a String or List property null despite its non-null type, and Int or Boolean properties 0
 * or false.
 */
data class ModifyCardFamilyResponse(
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("checkAddPhotoClaim")
    val checkAddPhotoClaim: Boolean,
    @SerializedName("check_remark")
    val checkRemark: String,
    @SerializedName("check_state")
    val checkState: Int,
    @SerializedName("familyRelationImgSrcs")
    val familyRelationImgSrcs: List<Any>,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("idType")
    val idType: Int,
    @SerializedName("identity_back_img")
    val identityBackImg: String,
    @SerializedName("identity_front_img")
    val identityFrontImg: String,
    @SerializedName("identityNo")
    val identityNo: String,
    @SerializedName("img_src1")
    val imgSrc1: String,
    @SerializedName("img_src2")
    val imgSrc2: String,
    @SerializedName("mcId")
    val mcId: String,
    @SerializedName("mcNO")
    val mcNO: String,
    @SerializedName("memberId")
    val memberId: Int,
    @SerializedName("memberName")
    val memberName: String,
    @SerializedName("memberNo")
    val memberNo: String,
    @SerializedName("memberState")
    val memberState: Int,
    @SerializedName("modifiedTime")
    val modifiedTime: String,
    @SerializedName("modifiedWays")
    val modifiedWays: Int,
    @SerializedName("modify")
    val modify: Boolean,
    @SerializedName("regTime")
    val regTime: String,
    @SerializedName("regWays")
    val regWays: Int,
    @SerializedName("relationship")
    val relationship: Int

)
