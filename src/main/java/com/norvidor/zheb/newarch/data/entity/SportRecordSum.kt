/*
 * Immutable totals of calorie, distance, duration and steps for one sport type; date is typed Any.
 */
package com.norvidor.zheb.newarch.data.entity

data class SportRecordSum(
    val calorie: Float,
    val date: Any,
    val distance: Float,
    val duration: Int,
    val sport_type_id: Int,
    val sport_type_name: String,
    val steps: Int,
    val user_id: Int
)
