/*
 * Data class pairing a card number with a device number, extending BaseRequestWithHeader.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class CheckBiometricPayStateRequest(val cardNo: String,val deviceNo: String) : BaseRequestWithHeader()
