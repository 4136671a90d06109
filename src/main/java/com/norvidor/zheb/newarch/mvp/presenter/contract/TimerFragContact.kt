/*
 * Pairs empty TimerFragContact view and presenter interfaces that only inherit the base MVP types.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView

interface TimerFragContact {

    interface Presenter : BasePresenter{

    }

    interface View : BaseView {

    }

}
