/*
 * Daily sport summary: current grade, medal count and per-record sums.
 */
package com.norvidor.zheb.newarch.data.entity

data class DailySportInfo(
    val current_grade: String,
    val sport_medal_count: Int,
    val sport_record_sum: List<SportRecordSum>
)
