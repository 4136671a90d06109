/*
 * Carries progress data for one medal: accumulated amount, current grade, next-level target and
 * MedalBean entries.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.protocal.base.restful.entity.MedalBean

/**
 * Data-class equality compares every field, including the MedalBean list.
 */
data class SportMedalLevel(
    val accumulation: Float,
    val count: Int,
    val current_grade_code: Int,
    val gain_count: Int,
    val medal_id: Int,
    val medal_name: String,
    val medal_type_id: Int,
    val medal_types: MedalTypes,
    val next_level_target: Int,
    val sort_no: Int,
    val user_medal_dtos: List<MedalBean>
)
