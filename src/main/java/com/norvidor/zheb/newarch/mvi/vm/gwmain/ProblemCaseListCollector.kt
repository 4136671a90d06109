/*
 * Checks whether a fetched problem-case list holds the case number given at construction and, if
 * it does, asks the view to open the problem-case list for the given card. Errors show a toast,
 * and an expired token raises its effect.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.getProblemCases] 的 Flow 收集
 */
internal class ProblemCaseListCollector(
    private val viewModel: GwMainViewModel,
    private val caseNo: String,
    private val card: MCard
) : FlowCollector<Resource<GetProblemCasesResponse>> {
    override suspend fun emit(resource: Resource<GetProblemCasesResponse>) {
        when (resource) {
            is Resource.Success -> {
                // A null caseList or null entries give no match, so no navigation happens.
                val data = resource.data.caseList?.firstOrNull { it?.divisionalCaseNo == caseNo }
                if (data != null) {
                    viewModel.setEffect {
                        // The effect carries the card passed to the constructor, not the matched
                        // case.
                        GwMainContract.Effect.NavigationToProblemCaseList(card)
                    }
                }
            }

            is Resource.Error -> viewModel.setEffect {
                GwMainContract.Effect.ShowToast(
                    resource.exception.message ?: "未知错误"
                )
            }

            Resource.TokenIsTired -> {
                viewModel.setEffect { GwMainContract.Effect.TokenTired }
            }
            // 其余状态忽略
            else -> {}
        }
    }
}
