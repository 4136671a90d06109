/*
 * Holds per-claim photo upload settings: which images are optional, dialog texts, and
 * authorization and transfer-account options. Gson maps the is-prefixed flags through their
 * SerializedName keys, which lack the prefix. The nullable Booleans keep "not configured" apart
 * from false, so callers must ask hasConfigUseCardTransferInfo before reading
 * isUseCardTransferInfo.
 */
package com.norvidor.base_utils.data.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class PhotoAccidentConfig {
    // 成人就诊人的授权方式
    var adultInsurerAuthorizationMethod = -1

    // 成人授权说明
    @JvmField
   var authorizationTipMsg = ""

    // 转账信息是否和卡中信息一致对话框提示内容
    var transferAccountTipMsg = ""

    // 校验就诊人是否成人对话框提示内容
    var checkInsurerIsAdultTipMsg = ""

    // 转账账号选择范围
    var transferAccountSelectionRange =-1

    // 被保人身份证图片是否非必填项（true：不需要上传）
    @SerializedName("insurerIDImageUnnecessary")
    var isInsurerIDImageUnnecessary = false

    // 主被保人身份证图片是否非必填项（true：不需要上传）
    @SerializedName("mainInsurerIDImageUnnecessary")
    var isMainInsurerIDImageUnnecessary = false

    // 被保人银行卡图片是否非必填项（true：不需要上传）
    @SerializedName("bankCardImageUnnecessary")
    var isBankCardImageUnnecessary = false

    // 被保人与就诊人关系证明图片字段展示可选配置，是否需要上传（空：不需要上传 true：需要上传）
    var isKinshipProofNecessary: Boolean? = null

    // 关系证明文档的标题
    var kinshipProofTitle: String? = "关系证明"

    // 关系证明的提示内容
    var kinshipProofTipMsg: String? = ""

    // 转账信息图片是否非必填（true：不需要上传）
    @SerializedName("transferInfoUnnecessary")
    var isTransferInfoUnnecessary = false

    // 被保人与就诊人关系证明图片是否需要上传（true：需要上传， false或null：不需要上传）
    val isKinshipProof: Boolean
        get() = isKinshipProofNecessary == true

    // 配置的转账信息与银行卡信息是否一致（未配置时为空）
    private var useCardTransferInfo: Boolean? = null

    /**
     * True only when a value was supplied; isUseCardTransferInfo below throws on null, so check
     * this first.
     */
    fun hasConfigUseCardTransferInfo():Boolean = useCardTransferInfo!=null

    fun isUseCardTransferInfo(): Boolean = useCardTransferInfo!!

    fun getAvailableAuthorizationTipMsg(accidentName: String?): String {
        // Replaces every {#就诊人姓名#} placeholder with accidentName, e.g. "致{#就诊人姓名#}" with name X
        // gives "致X"; a null name throws.
        return authorizationTipMsg.replace("{#就诊人姓名#}", accidentName!!)
    }
}
