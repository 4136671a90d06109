/*
 * Builds a ShowStepAd effect from a recommendation resource that must be a Resource.Success with a
 * non-null list of at least one item, and only the first item is shown.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

/**
 * 显示计步推荐
 */
class ShowStepAdEffect(
    private val resource: Resource<out List<JsRecommendItemExt>?>
) : () -> GwMainContract.Effect {

    override fun invoke(): GwMainContract.Effect =
        GwMainContract.Effect.ShowStepAd( (resource as Resource.Success).data!![0] )
}
