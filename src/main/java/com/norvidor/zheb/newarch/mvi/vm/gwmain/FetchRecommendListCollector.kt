/*
 * Routes each emitted recommend-list resource to an effect on the view model, choosing by the code
 * given at construction. Success is handled per code, while error and expired-token resources
 * raise effects whatever the code, and empty and loading are ignored.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.newarch.RecommendCode
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.fetchRecommendList] 的 Flow 收集
 */
internal class FetchRecommendListCollector(
    private val code: String,
    private val viewModel: GwMainViewModel,
) : FlowCollector<Resource<List<JsRecommendItemExt>>> {
    override suspend fun emit(resource: Resource<List<JsRecommendItemExt>>) {
        when (resource) {

            Resource.Empty -> {}
            Resource.Loading -> {}
            is Resource.Success -> {
                // The code is compared to each RecommendCode's rpCode, and any other code raises
                // no effect for a success.
                when (code) {
                    RecommendCode.RECOMMEND_NOTIFICATION.rpCode -> {
                        viewModel.setEffect(ShowNotificationEffect(resource))
                    }

                    // Unlike the notification branch, an empty list here raises nothing.
                    RecommendCode.RECOMMEND_STEP_AD.rpCode -> {
                        if (resource.data.isNotEmpty()) {
                            viewModel.setEffect(ShowStepAdEffect(resource))
                        }
                    }
                }
            }

            is Resource.Error -> {
                viewModel.setEffect(ShowErrorToastEffect(resource))
            }

            Resource.TokenIsTired -> {
                viewModel.setEffect { GwMainContract.Effect.TokenTired }
            }
        }
    }
}
