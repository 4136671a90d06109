/*
 * Pairs a presenter that loads sport records by a nullable sport type string and a page number,
 * and loads the list of sport types, with a view that shows each list.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.SportRecord
import com.norvidor.zheb.newarch.data.entity.SportType

interface SportRecordContract {

    interface Presenter : BasePresenter {
        fun getSportRecords(sportType: String?, page: Int)

        fun getSportType()
    }

    interface View : BaseView {
        fun showSportRecords(sportRecords: List<SportRecord>)

        fun showSportType(sportTypes: List<SportType>)
    }
}
