/*
 * Holds the fields of a card activation request; Gson writes each field under its SerializedName
 * key, alongside whatever BaseRequestWithHeader declares. The OCR identity fields are tested by
 * isOcrComplete and reset by emptyOcrInfo.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.ImgUrl
import com.norvidor.protocal.model.entity.RegForm
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class ActivateCardRequest : BaseRequestWithHeader(){
    @SerializedName("active_flag")
    var activeFlag: Int = 0

    @SerializedName("identity_name")
    var identityName: String? = null  //开户人ocr身份证姓名

    @SerializedName("identity_start_date")
    var identityStartDate: String? = null //开户人ocr身份证有效期始

    @SerializedName("identity_end_date")
    var identityEndDate: String? = null  //开户人ocr身份证有效期止

    @SerializedName("mobile_no")
    var mobileNo: String? = null //开户人联系方式

    @SerializedName("verify_code")
    var verifyCode: String? = null //短信验证码

    @SerializedName("identity_address")
    var identityAddress: String? = null//开户人ocr身份证地址

    @SerializedName("mc_no")
    var mcNo: String? = null  //卡号

    /**
     * The JSON key is pin, though the property holds the ID card number.
     */
    @SerializedName("pin")
    var idCardNo: String? = null  //开户人ocr身份证号码

    @SerializedName("img_list")
    var imgList: List<ImgUrl>?= null

    @SerializedName("reg_form")
    var regForm: RegForm?= null

    @SerializedName("old_pass_word")
    var oldPassWord: String? = null//原始密码

    @SerializedName("new_pass_word")
    var newPassWord: String? = null//设置密码

    @SerializedName("old_pw")
    var oldPw: String? = null//原始密码

    @SerializedName("new_pw")
    var newPw: String? = null//设置密码

    /**
     * These four fields have no SerializedName, so Gson uses the property names as keys.
     */
    var email: String? = null//邮箱
    /**
     * Starts as an empty string, not null, unlike the other optional fields.
     */
    var cvv2: String? = ""
    var bucket: String? = null//图片bucket
    var relationshipImg: String? = null//图片url

    /**
     * True only when the name and both validity dates are set; the address and ID number are not
     * checked.
     */
    fun isOcrComplete(): Boolean = identityName != null
            && identityStartDate != null
            && identityEndDate != null

    /**
     * Clears exactly the fields isOcrComplete checks, so it returns false afterwards; the address
     * and ID number are kept.
     */
    fun emptyOcrInfo() {
        identityName = null
        identityStartDate = null
        identityEndDate = null
    }
}
