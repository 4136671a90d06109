package com.norvidor.zheb.newarch.data.request

//银行卡OCR Request
data class BankCardOcrRequest(
    val image: String
)
