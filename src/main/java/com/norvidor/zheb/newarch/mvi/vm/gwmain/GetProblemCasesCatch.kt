/*
 * Error handler that only resets loadingState to Idle in the view model's state. It emits nothing
 * into the collector and does not rethrow the throwable.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.getProblemCases] 出错时将加载状态复位为 Idle
 */
private suspend fun getProblemCasesCatch(
    viewModel: GwMainViewModel,
    collector: FlowCollector<Resource<GetProblemCasesResponse?>>,
    e: Throwable?
) {
    viewModel.setState { copy(loadingState = GwMainContract.LoadingState.Idle) }
}
