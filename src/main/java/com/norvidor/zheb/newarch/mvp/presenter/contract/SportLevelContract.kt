/*
 * Pairs a view that shows a SportMedalLevel with a presenter that fetches it and is told when
 * sharing has succeeded.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.SportMedalLevel

interface SportLevelContract {

    interface View : BaseView {
        fun showSportMedalLevel(sportMedalLevel: SportMedalLevel)
    }

    interface Presenter : BasePresenter {
        fun getSportMedalLevel()

        fun doShareSuccess()
    }

}
