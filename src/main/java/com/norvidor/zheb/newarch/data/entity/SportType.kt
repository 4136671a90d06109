/*
 * Immutable sport type entry: icon, name, medal id and step length.
 */
package com.norvidor.zheb.newarch.data.entity

data class SportType(
    val icon_src: String,
    val id: String,
    val medal_id: Int,
    val step_length: Int,
    val type_name: String
)
