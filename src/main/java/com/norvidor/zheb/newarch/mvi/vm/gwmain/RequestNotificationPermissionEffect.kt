/*
 * Zero-argument function that returns the effect asking the view to request the notification
 * permission.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object RequestNotificationPermissionEffect :
    () -> GwMainContract.Effect {
    override fun invoke(): GwMainContract.Effect {
        return GwMainContract.Effect.RequestNotificationPermission
    }

}
