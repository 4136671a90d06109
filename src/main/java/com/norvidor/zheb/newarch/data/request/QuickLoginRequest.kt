/*
 * Login request with a mobile number and verification code, plus whatever BaseSignParamMapRequest
 * adds.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

data class QuickLoginRequest(
    val mobileNo: String,
    val verifyCode: String
) : BaseSignParamMapRequest()
