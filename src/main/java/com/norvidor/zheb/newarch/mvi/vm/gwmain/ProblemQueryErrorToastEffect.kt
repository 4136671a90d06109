/*
 * Turns a failed resource into a toast effect that shows the exception's message, or a fixed
 * fallback text when that message is null.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal class ProblemQueryErrorToastEffect(private val resource: Resource.Error) :
    () -> GwMainContract.Effect {
    override fun invoke(): GwMainContract.Effect {
        return GwMainContract.Effect.ShowToast(resource.exception.message ?: "未知错误")
    }
}
