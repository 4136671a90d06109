/*
 * Builds a ShowNotification effect from a recommendation resource that must be a Resource.Success;
 * a null list is passed on as an empty list.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

/**
 * 显示公众号推荐布局
 */
class ShowNotificationEffect(
    private val resource: Resource<out List<JsRecommendItemExt>?>
) : () -> GwMainContract.Effect {

    override fun invoke(): GwMainContract.Effect =
        GwMainContract.Effect.ShowNotification( (resource as Resource.Success).data.orEmpty() )
}
