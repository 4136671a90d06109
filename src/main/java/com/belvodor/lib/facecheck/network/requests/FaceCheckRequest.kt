package com.belvodor.lib.facecheck.network.requests

import com.google.gson.annotations.SerializedName

/**
 * 功能描述: 人脸比对请求参数
 */
data class FaceCheckRequest(
    /**
     * 证件编号
     */
    @SerializedName("cardId")
    val cardId: String,
    /**
     * 姓名
     */
    @SerializedName("userName")
    val userName: String,
    /**
     * 身份证号
     */
    @SerializedName("identityNo")
    val identityNo: String,
    /**
     * 人脸图片
     */
    @SerializedName("faceImg")
    val faceImg: String,
)
