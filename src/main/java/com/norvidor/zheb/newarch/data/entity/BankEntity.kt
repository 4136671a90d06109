package com.norvidor.zheb.newarch.data.entity

/**
 * Field names match the JSON keys directly, since there are no SerializedName annotations.
 */
data class BankEntity(
    var bank_code: String,
    var bank_id: Int,
    var bank_name: String,
    var city_id: Int,
    var city_name: String,
    var province_id: Int,
    var province_name: String
)
