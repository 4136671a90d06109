/*
 * Notice tip with display duration and dialog button labels.
 */
package com.norvidor.base_utils.data.entity

class AddFamilyNotice(var tip: String? = null, var tipDuration: Int = 0, var negativeBtnTxt: String = "取消", var positiveBtnTxt: String = "确定") {
    /**
     * False for a null or blank tip.
     */
    val hasTips: Boolean
        get() = tip != null && !tip!!.isBlank()

}
