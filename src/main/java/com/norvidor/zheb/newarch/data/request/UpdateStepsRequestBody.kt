/*
 * Plain body holding a step count for a date, with source and input type codes.
 */
package com.norvidor.zheb.newarch.data.request

data class UpdateStepsRequestBody(
    val date: String?,
    val steps: Int,
    val source_type: Int,
    val input_type: Int
)
