package com.norvidor.base_utils.data.entity

import android.text.TextUtils

/**
 * description：添加家人页面的配置信息
 */
class AddInsurerConfig {
    /***
     * 关系确认H5页面标题
     */
    var relationProofTitle : String? = null
    /**
     * 关系确认（签字, 接口触发）获取验证码之前的提示信息
     */
    var relationProofTipMsg : String? = null
    /**
     * 关系确认H5页面（签字, 接口触发）内容触发标识
     */
    var relationProofActionName : String? = null
    /**
     * 关系确认H5页面地址（点击签署链接时打开）
     */
    var relationProofActionUrl : String? = null
    /**
     * H5 是否只有证明页面
     */
    var relationProofWebProofOnly : Boolean = false
    /**
     * 投保信息小灰条提示
     */
    var insurerInfoConfirmTip: String? = null

    /**
     * true表示需要签字
     */
    val isNeedSignRelationProof: Boolean
        get() = !TextUtils.isEmpty(relationProofActionName)
}
