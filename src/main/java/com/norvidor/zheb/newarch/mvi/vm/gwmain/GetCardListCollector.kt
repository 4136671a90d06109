/*
 * Scans a fetched card list and asks the view to open card activation for each inactive card. An
 * expired token raises the token effect, and all other states are dropped.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.getCardList] 的 Flow 收集
 */
internal class GetCardListCollector(private val viewModel: GwMainViewModel) :
    FlowCollector<Resource<List<MCard?>>> {
    override suspend fun emit(resource: Resource<List<MCard?>>) {
        when (resource) {
            is Resource.Success -> {
                // Raises one navigation effect per inactive card, in list order. For [null,
                // active, inactive A, inactive B], two effects are raised, A then B, and the null
                // entry is skipped.
                resource.data.forEach { card ->
                    card?.let {
                        if (it.isNotActived) {
                            viewModel.setEffect {
                                GwMainContract.Effect.NavigationToCardActivation(
                                    it
                                )
                            }
                        }
                    }
                }
            }

            Resource.TokenIsTired -> {
                viewModel.setEffect { GwMainContract.Effect.TokenTired }
            }
            // 其余状态不处理
            else -> {}
        }
    }
}
