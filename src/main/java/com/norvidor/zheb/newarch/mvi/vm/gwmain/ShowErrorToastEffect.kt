/*
 * Builds a toast effect from a recommendation resource that must be a Resource.Error; a null
 * exception message falls back to a fixed text.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

/**
 * 图片推荐错误提示
 */
class ShowErrorToastEffect(
    private val resource: Resource<out List<JsRecommendItemExt>?>
) : () -> GwMainContract.Effect {

    override fun invoke(): GwMainContract.Effect =
        GwMainContract.Effect.ShowToast( (resource as Resource.Error).exception.message ?: "未知错误" )
}
