/*
 * Immutable record of one user's sport totals for one date and sport type.
 */
package com.norvidor.zheb.newarch.data.entity

data class SportDailyInfo (
    val calorie: Int,
    val date: String,
    val distance: Int,
    val duration: Int,
    val sport_type_id: Int,
    val sport_type_name: String,
    val steps: Int,
    val user_id: Int
)
