/*
 * Pairs a presenter that loads paged recommendations and a top menu and runs initializeThirdPart
 * with a view that shows these as MultiItemEntity lists and can open a welcome screen or move to
 * the next activity.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView

interface VisitorContract {

    interface Presenter : BasePresenter {
        fun getNextRecommendList(page: Int)

        fun getTopMenu()

        fun initializeThirdPart()
    }

    interface View : BaseView {
        fun showRecommendHot(list: List<MultiItemEntity>)

        fun showMoreRecommendList(list: List<MultiItemEntity>)

        fun showTopMenu(list: List<MultiItemEntity>)

        fun openWelcome()

        fun goNextActivity()
    }
}
