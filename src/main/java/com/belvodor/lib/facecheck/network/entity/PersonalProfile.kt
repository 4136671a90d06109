/*
 * Carries a user's identity and card details plus screen options; @JvmOverloads lets Java callers
 * omit the defaulted trailing parameters.
 */
package com.belvodor.lib.facecheck.network.entity

import kotlin.jvm.JvmOverloads

data class PersonalProfile @JvmOverloads constructor(
    val userName: String,
    val identityCardNo: String,
    val cardId: String,
    val agreementUrl: String,
    val canBack: Boolean = false,
    val successTip: String = "身份认证成功，即将激活卡片",
    val failActionTitle: String = "修改信息",
    val customerServicePhone: String = "00000",
)
