/*
 * Pairs a presenter that requests one day's sport info by a date string, and weekly records by
 * period and date strings, with a view that shows the daily info, today's step data and a list of
 * DailyStatus.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.DailySportInfo
import com.norvidor.zheb.newarch.data.entity.DailyStatus
import com.norvidor.zheb.newarch.data.entity.TodayInfo

interface SportRecordManagerContract {

    interface Presenter : BasePresenter {
        fun getDailySportInfo(date: String)

        fun getSportRecordWeekly(period: String, date: String)
    }

    interface View : BaseView {
        fun showDailySportInfo(dailySportInfo: DailySportInfo)
        fun showTodayStep(todayInfo: TodayInfo)
        fun showSportRecordWeekly(list: List<DailyStatus>)
    }
}
