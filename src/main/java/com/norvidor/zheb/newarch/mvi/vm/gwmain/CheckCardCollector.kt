/*
 * Turns each result of the card completion check into at most one UI effect on the view model,
 * always for the card given at construction. An error becomes a toast and an expired token becomes
 * TokenTired. A success picks navigation, a dialog or an alert by its state code, and loading or
 * other resource kinds fall to else and set nothing.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * 证件完善状态校验结果收集器
 */
class CheckCardCollector(
    private val model: GwMainViewModel,
    private val card: MCard,
) : FlowCollector<Resource<CheckCardResponse>> {

    override suspend fun emit(resource: Resource<CheckCardResponse>) {
        when (resource) {
            is Resource.Error -> model.setEffect {
                GwMainContract.Effect.ShowToast(
                    resource.exception.message ?: "未知错误"
                )
            }
            is Resource.Success -> {
                val result = resource.data as CheckCardResponse
                when (result.state) {
                    // States 0 and 1 act only when needComplete() is true, navigating with the
                    // three need flags; otherwise no effect is set.
                    0, 1 -> {
                        if (result.needComplete()) {
                            model.setEffect { GwMainContract.Effect.NavigationToCardComplete(
                                card,
                                result.isNeedIdentityImg,
                                result.isNeedSignatureImg,
                                result.isNeedIdentityReg
                            ) }
                        }
                    }
                    2 -> {
                        // State 2 gives a dialog whose third argument is true when nothing needs
                        // completing; a null msg falls back to a fixed text.
                        model.setEffect { GwMainContract.Effect.ShowCardCompleteDialog(
                            card,
                            result.msg ?: "您的证件即将过期，是否前往更新？",
                            !result.needComplete(),
                            result.isNeedSignatureImg,
                            result.isNeedIdentityReg,
                        ) }
                    }
                    // State 3 gives an alert with its own fallback text; any other state code sets
                    // no effect.
                    3 -> {
                        model.setEffect { GwMainContract.Effect.ShowCardCompleteAlert(
                            card,
                            result.msg ?: "您的证件即将过期，请前往更新",
                            result.isNeedSignatureImg,
                            result.isNeedIdentityReg,
                        ) }
                    }
                }
            }
            Resource.TokenIsTired -> {
                model.setEffect { GwMainContract.Effect.TokenTired }
            }
            else -> {}
        }
    }
}
