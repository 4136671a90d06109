/*
 * Pairs a date string with whether it was executed.
 */
package com.norvidor.zheb.newarch.data.entity

data class DailyStatus(
    val date: String,
    val executed: Boolean
)
