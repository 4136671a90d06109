package com.norvidor.base_utils.data.entity

/**
 *  @Description：添加互联家庭成员的提示信息
 */
data class AddLinkedMemberTips(var tipContent: String? = null, var hasTips: Boolean = false, var negativeBtnTxt: String = "取消", var positiveBtnTxt: String = "确定")
