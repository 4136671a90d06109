/*
 * Provides a placeholder contract whose View does not extend BaseView and whose Presenter adds
 * nothing to BasePresenter.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter

interface EmptyContract {
    interface View {
    }

    interface Presenter : BasePresenter {
    }
}
