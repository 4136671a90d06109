/*
 * Declares a presenter and view pair with no members beyond BasePresenter and BaseView.
 */
package com.belvodor.lib.facecheck.ui.presenters.contract

import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView

/**
 * 空界面的契约类
 */
interface EmptyContract {
    interface Presenter : BasePresenter

    interface View : BaseView
}
