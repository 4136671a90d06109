/*
 * State reducer that copies the given state with loading set to Idle and every other field
 * unchanged. It runs after a problem query fails.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object ResetLoadingState : (GwMainContract.State) -> GwMainContract.State {
    override fun invoke(setState: GwMainContract.State): GwMainContract.State {
        return setState.copy(
            loadingState = GwMainContract.LoadingState.Idle
        )
    }
}
