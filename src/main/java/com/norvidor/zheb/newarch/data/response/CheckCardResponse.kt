/*
 * Gson-mapped result of checking a card: its state code, a message, and flags telling which extra
 * items must still be supplied.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class CheckCardResponse {
    @CardState
    @JvmField
    var state = 0

    @JvmField
    var msg: String? = null

    /**
     * 是否需要上传照片
     */
    @SerializedName("need_identity_img")
    var isNeedIdentityImg = false

    /**
     * 是否需要上传签名
     */
    @SerializedName("need_signature_img")
    var isNeedSignatureImg = false

    /**
     * 之前实名认证时填写的签名
     */
    @SerializedName("signature_img")
    var signatureImg = ""

    /**
     * 是否需要认证(人脸识别)
     */
    @SerializedName("need_face_check")
    var isNeedFaceCheck = false

    @SerializedName("need_identity_reg")
    var isNeedIdentityReg = false
    /**
     * True if a photo, a signature or identity registration is still needed; the face check flag
     * is not counted here.
     */
    fun needComplete(): Boolean {
        return isNeedIdentityImg || isNeedSignatureImg || isNeedIdentityReg
    }

    @Transient
    var signatureImgUrlEncode = ""
        get() {
            try {
                field = URLEncoder.encode(signatureImg, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
            }
            return field
        }
        private set
}
