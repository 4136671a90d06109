/*
 * Read-only medal type record with creator and updater fields; data class equality compares all
 * twelve properties.
 */
package com.norvidor.zheb.newarch.data.entity

data class MedalTypes(
    val created_at: String,
    val created_operator_id: String,
    val created_operator_name: String,
    val icon_src: String,
    val id: Int,
    val remark: String,
    val sort_no: Int,
    val state: Int,
    val type_name: String,
    val updated_at: String,
    val updated_operator_id: String,
    val updated_operator_name: String
)
