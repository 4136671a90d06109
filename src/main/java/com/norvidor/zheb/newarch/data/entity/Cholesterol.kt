package com.norvidor.zheb.newarch.data.entity

import java.io.Serializable

/**
 * 血脂
 */
class Cholesterol @JvmOverloads constructor(
    var cholesterol_id: String = "",
    var add_time: String? = null,
    var record_time: String? = null,
    var add_user_id: Int? = null,
    var evaluation_result: String? = null,
    var record_unit: Int? = null,
    var record_value: Float? = null,
    var remark: String? = null,
    var risk_grade: Int? = null,
    var user_id: Int? = null
) : Serializable {
}
