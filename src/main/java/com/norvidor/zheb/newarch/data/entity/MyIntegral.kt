/*
 * Pairs a title with a balance that is kept as a String, not a number.
 */
package com.norvidor.zheb.newarch.data.entity

data class MyIntegral(
    val title: String,
    val balanceValue: String
)
