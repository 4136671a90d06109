/*
 * Gathers the data for a photo claim: case and organisation ids, applicant and accident person,
 * payee bank account, signature image, photos and image deletions. It overrides the request key
 * and URL so the claim goes to a fixed endpoint. Callers fill the fields before the request is
 * sent. A few fields have non-null defaults; the rest start null.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.base.HttpPostRequest
import com.norvidor.zheb.newarch.data.entity.PhotoBo
import com.norvidor.zheb.newarch.data.old.BaseRequest
import java.util.HashMap

class PhotoClaimRequest : BaseRequest() {
    /**
     * Fixed key for every photo claim, whatever the field values.
     */
    override val requestKey: String get() {
        return "EbAddPhotoClaim"
    }

    /**
     * Endpoint comes from a constant on HttpPostRequest rather than from any field here.
     */
    override val requestUrl: String get() {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }

    /**
     * ID
     */
    var caseId: String? = null
    /**
     * Starts at 1, not null, so a caller that never sets it still sends 1.
     */
    var bucketType: Int? = 1

    /**
     * 机构ID
     */
    var agentOrganizationId: String? = null

    /**
     * 申请人名称
     */
    var applicantName: String? = null

    /**
     * 申请时间
     */
    var applyTime: String? = null

    /**
     * 申请人与被保险人关系
     */
    var insurerRelation: Int? = null

    /**
     * 机构名称
     */
    var agentOrganizationName: String? = null
    var transferIDType: Int? = null
    var transferIDNo: String? = null
    var declaredAmount: Double? = null
    var unitId: String? = null
    var unitName: String? = null

    var accidentSign: String? = null

    /**
     * 事故人姓名
     */
    var accidentName: String? = null

    /**
     * 事故人证件类型
     */
    var accidentIdentityType: Int? = null

    /**
     * 事故人证件号码
     */
    var accidentIdentityNo: String? = null

    /**
     * Plain Int defaulting to 0, unlike the nullable flags below.
     */
    var isFund = 0

    var isRestore = false
    var address: String? = null

    /**
     * 被保险人的文本类型
     */
    var relation_id: String? = null

    var family_relation_img: String? = null

    /**
     * 被保险人的图片类型
     */
    var relation_img: String? = null

    /**
     * 领取人姓名
     */
    var accountName: String? = null

    /**
     * 领取人电话
     */
    var mobileNo: String? = null

    /**
     * 身份证
     */
    var cardId: String? = null

    /**
     * 银行卡账号
     */
    var accountNo: String? = null

    /**
     * 开户银行
     */
    var accountBank: String? = null
    var account_type: Int? = null

    /**
     * 开户支行
     */
    var account_sub_bank: String? = null
    var area: HashMap<String, String>? = null
    var accountBranchBank: String? = null

    /**
     * 签名照
     */
    var signImageUrl: String? = null

    /**
     * Starts as an empty map rather than null, so callers can put entries without creating it
     * first.
     */
    var extraFields: HashMap<String, String> = HashMap()

    var chronicDiseaseFlag: Int? = null
    var criticalFlag: Int? = null
    /**
     * Maps true to 1 and false to 0; until this is called, criticalFlag stays null.
     */
    fun setCritical(critical: Boolean) {
        criticalFlag = if (critical) 1 else 0
    }

    /**
     * Gson reads and writes this list under the key img_list instead of the property name.
     */
    @SerializedName("img_list")
    var photoList: List<PhotoBo>? = null
    var delImages: Array<String>? = null
}
