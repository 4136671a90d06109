/*
 * A presenter with nothing to do: it holds no subscriptions, so dispose is empty.
 */
package com.belvodor.lib.facecheck.ui.presenters

import com.belvodor.lib.facecheck.ui.presenters.contract.EmptyContract

class EmptyPresenter: EmptyContract.Presenter {
    override fun dispose() {
    }
}
