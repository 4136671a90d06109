/*
 * Timer-fragment presenter that keeps its view but holds no subscriptions, so dispose is empty.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.mvp.presenter.contract.TimerFragContact

class TimerFragPresenter(private var mView: TimerFragContact.View) : TimerFragContact.Presenter {
    override fun dispose() {}
}
