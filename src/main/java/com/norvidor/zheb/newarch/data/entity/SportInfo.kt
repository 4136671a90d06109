/*
 * Holds one recorded sport session's metrics, position, timing and track as an immutable value.
 */
package com.norvidor.zheb.newarch.data.entity

import java.io.Serializable

/**
 * Implementing Serializable lets Java object serialization handle it, since every field type here
 * supports that.
 */
data class SportInfo(
    val calorie: Float,
    val city_id: Int,
    val created_at: String,
    val distance: Float,
    val duration: Int,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val pace: Float,
    val sport_type_id: Int,
    val start_time: String,
    val steps: Int,
    val steps_average: Int,
    val track: String,
    val user_id: Int,
    val velocity_average: Float
) : Serializable
