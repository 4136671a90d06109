/*
 * Empty view and presenter roles for step counting, adding nothing to the base interfaces.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView

interface StepCountContract {
    interface View : BaseView
    interface Presenter : BasePresenter
}
