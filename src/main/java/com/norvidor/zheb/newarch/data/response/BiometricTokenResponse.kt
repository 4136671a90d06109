package com.norvidor.zheb.newarch.data.response

/**
 * 下单时指纹或面容ID在设备上的认证完成之后将返回biometricPayToken，直接放到下单接口参数上传即可
 */
data class BiometricTokenResponse(val deviceNo:String,val orderNo:String,val biometricPayToken:String)
