/*
 * Declares the MVP contract that loads the original images for a problem case and hands them to
 * the View as one list.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.response.OriginImage

interface ProblemOriginContract {
    /**
     * Shows the original images of a problem case.
     */
    interface View : BaseView {

        fun showOriginImageList(list: List<OriginImage>)

    }

    interface Presenter : BasePresenter {
        /**
         * All three identifiers are nullable, so callers may pass only the ones they have.
         */
        fun getOriginImageList(cardId: String?, caseId: String?, divisionalCaseNo: String?)
    }
}
