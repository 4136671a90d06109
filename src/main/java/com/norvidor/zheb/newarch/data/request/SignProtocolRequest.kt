package com.norvidor.zheb.newarch.data.request

//签约协议
data class SignProtocolRequest(val protocol_id: String)
