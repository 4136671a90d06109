/*
 * Reducer that puts the state into Loading with a fixed message for the problem-case query and
 * keeps the other fields.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object SetLoadingQueryState : (GwMainContract.State) -> GwMainContract.State {
    override fun invoke(setState: GwMainContract.State): GwMainContract.State {
        return setState.copy(
            loadingState = GwMainContract.LoadingState.Loading("正在查询问题案件")
        )
    }
}
