/*
 * Holds one cholesterol reading with its date, time, unit code, value, device and user details.
 */
package com.norvidor.zheb.newarch.data.request

data class AddCholesterolRequest(
    var dev_model: String,
    var dev_plat: String,
    var input_type: Int,
    var ip_addr: String,
    var record_date: String,
    var record_time: String,
    var record_unit: Int,
    var record_value: Float,
    var user_id: String,
    var remark: String?
)
