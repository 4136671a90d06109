/*
 * Pairs a presenter that submits an AddSportInfoRequest and fetches new medals for a SportInfo
 * with a view that shows the SportInfo, or new MedalPrices together with it.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.MedalPrices
import com.norvidor.zheb.newarch.data.entity.SportInfo
import com.norvidor.zheb.newarch.data.request.AddSportInfoRequest

interface SportTimerContract {

    interface View : BaseView {
        fun showSportInfo(sportInfo: SportInfo)

        fun showNewMedal(list: MedalPrices, sportInfo: SportInfo)
    }

    interface Presenter : BasePresenter {
        fun addSportRecord(addSportInfoRequest: AddSportInfoRequest)
        fun fetchNewMedal(sportInfo: SportInfo)
    }
}
