/*
 * Gson-mapped custom entry; pos reads the JSON key "index", and every field is nullable with a
 * null default.
 */
package com.norvidor.zheb.utils.qiyukf

import com.google.gson.annotations.SerializedName

data class QyCustomValue(
    @SerializedName("index")
    var pos: Int? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("value")
    var value: String? = null
)
