package com.norvidor.zheb.newarch.data.entity

/***
 * @param calorie 卡路里
 * @param curWeekSteps 本周运动步数
 * @param curWeekRank 本周排名
 * @param curMonthSteps 本月运动步数
 * @param curMonthRank 本月排名
 * @param distance 距离
 * @param foodDesc 状况描述
 * @param todayRank 今日运动排名
 */
data class TodayInfo(
    val calorie: Double,
    val curMonthRank: Int,
    val curMonthSteps: Int,
    val curWeekRank: Int,
    val curWeekSteps: Int,
    val distance: Int,
    val foodDesc: String,
    val todayRank: Int,
    val todaySteps: Int
)
