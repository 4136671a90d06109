/*
 * Renders a week strip of DailyStatus entries, one cell per day. The weekday name and day of month
 * are both derived from each item's date string. The day-of-month background shows whether the day
 * was executed and whether it is today. update swaps in a copy of the list and redraws.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.define.date.DateUtil
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.DailyStatus

/**
 * 运动一周日历
 */
class SportWeekAdapter :
    BaseQuickAdapter<DailyStatus, BaseViewHolder>(R.layout.item_sportrecord_week) {

    fun update(dailyStatus: List<DailyStatus>) {
        setNewInstance(dailyStatus.toMutableList())
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DailyStatus) {
        holder.setText(
            R.id.tv_dayofweek,
            DateUtil.stringToDayofWeek(item.date)
        )
        holder.setText(
            R.id.cb_dayofmonth,
            DateUtil.stringToDayofMonth(item.date)
        )
        // today is computed once per bind and drives the background choice below.
        val today = TimeUtil.isToday(item.date)
        holder.getView<TextView>(R.id.cb_dayofmonth).apply {
            // The combined case must be tested first, or the executed branch would win and today's
            // mark would be lost. Days that are neither get a transparent color, so a recycled
            // cell drops its previous drawable.
            when {
                item.executed && today -> setBackgroundResource(R.drawable.shape_today_executed)
                item.executed -> setBackgroundResource(R.drawable.ic_executed)
                today -> setBackgroundResource(R.drawable.shape_circle_yellow)
                else -> setBackgroundColor(colorRes(com.norvidor.base_ui.R.color.transparent, context))
            }
        }
    }

}
