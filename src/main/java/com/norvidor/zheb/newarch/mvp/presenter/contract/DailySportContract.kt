/*
 * Declares the MVP contract that fetches one SportRecord by id and shows it on the View.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.SportRecord

/**
 * 日常运动合同
 */
interface DailySportContract {
    interface View : BaseView {
        fun showSportRecord(sportRecord: SportRecord)

    }

    interface Presenter : BasePresenter {
        /**
         * The id is a plain String, and the View gets a non-null SportRecord only on success.
         */
        fun getSportRecord(id: String)

    }
}
