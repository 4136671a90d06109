/*
 * Presenter with no logic; dispose() has nothing to release.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.mvp.presenter.contract.EmptyContract

/**
 * 空逻辑层实现类
 */
class EmptyPresenter : EmptyContract.Presenter {

    override fun dispose() {
    }


}
