/*
 * Step-count presenter holding no subscriptions, so dispose releases nothing.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.mvp.presenter.contract.StepCountContract

class StepCountPresenter : StepCountContract.Presenter {
    override fun dispose() {
    }
}
