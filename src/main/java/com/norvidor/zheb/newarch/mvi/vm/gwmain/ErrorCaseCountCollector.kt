/*
 * Turns the result of an error case count request into a ShowErrorCaseDialog effect on the view
 * model. It combines the returned total with the two display flags fixed at construction. An
 * expired token becomes TokenTired, and other resources are ignored.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * 报案错误列表提示余量收集器
 */
class ErrorCaseCountCollector(
    private val model: GwMainViewModel,
    private val isNeedShowErrorTipsDialog: Boolean,
    private val isNeedShowBadge: Boolean
) : FlowCollector<Resource<CaseCountListResponse>> {

    override suspend fun emit(resource: Resource<CaseCountListResponse>) {
        when (resource) {
            is Resource.Success -> {
                model.setEffect {
                    // The first argument is true only when totalNum > 0 and the dialog is wanted,
                    // so 3 with true gives true and 0 with true gives false.
                    GwMainContract.Effect.ShowErrorCaseDialog(
                        (resource.data as CaseCountListResponse).totalNum > 0 && isNeedShowErrorTipsDialog,
                        isNeedShowBadge,
                        (resource.data as CaseCountListResponse).totalNum
                    )
                }
            }
            Resource.TokenIsTired -> {
                model.setEffect { GwMainContract.Effect.TokenTired }
            }
            else -> {}
        }
    }
}
