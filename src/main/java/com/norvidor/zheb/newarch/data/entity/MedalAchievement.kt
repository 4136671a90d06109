/*
 * Read-only achievement record that implements Serializable, so instances can pass through Java
 * object serialization.
 */
package com.norvidor.zheb.newarch.data.entity

import java.io.Serializable

data class MedalAchievement(
    val content: String,
    val corr_type: Int,
    val corr_value: Float,
    val created_at: String,
    val icon_src: String,
    val id: Int,
    val sport_record_id: Int
) : Serializable
