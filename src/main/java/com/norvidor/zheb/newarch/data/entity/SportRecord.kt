/*
 * Immutable record of one sport session with its metrics, track and medal list. As a
 * MultiItemEntity it tells a multi-type list adapter which layout to use, and Serializable lets
 * Java serialization handle it.
 */
package com.norvidor.zheb.newarch.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class SportRecord(
    val calorie: Float,
    val city_id: Int,
    val distance: Float,
    val duration: Int,
    val id: Int,
    val latitude: Float,
    val longitude: Float,
    val sport_achievement_list: List<MedalAchievement>,
    val pace: Int,//配速
    val sport_type_id: Int,
    val start_time: String,
    val steps: Int,
    val track: String,
    val type_icon: String,
    val type_name: String,
    val user_id: Int,
    val velocity_average: Float,
    val steps_average: Float
  ) : MultiItemEntity, Serializable {

    override val itemType: Int
      get() {
        // A record with two medals gives 1 and one with an empty list gives 0.
        return if (sport_achievement_list.isNotEmpty()) 1 else 0
      }
  }
