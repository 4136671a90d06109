/*
 * Holds one prize record read by Gson. Property names match the JSON keys, except id and
 * reward_id, which come from strId and rewardStrId.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

data class Prize(
    val bg_img_src: String,
    val calc_formula: String,
    val corr_id: String,
    val created_at: String,
    val icon_src: String,
    @SerializedName("strId")
    val id: String,
    val prize_name: String,
    val prize_unit: String,
    val remark: String,
    @SerializedName("rewardStrId")
    val reward_id: String,
    val reward_type: Int,
    val state: Int,
    val updated_at: String,
    val updated_operator_id: String,
    val updated_operator_name: String,
    val visible_flag: Boolean,
)
