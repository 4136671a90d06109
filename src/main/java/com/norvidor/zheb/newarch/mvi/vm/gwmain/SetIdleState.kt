/*
 * Reducer that copies the state with loading set to Idle. It runs when a problem query finds no
 * matching card.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object SetIdleState : (GwMainContract.State) -> GwMainContract.State {
    override fun invoke(setState: GwMainContract.State): GwMainContract.State {
        return setState.copy(
            loadingState = GwMainContract.LoadingState.Idle
        )
    }
}
