/*
 * Carries two flags into the effect that shows the home switch button, passing showMedical and
 * showYuanFu through unchanged and in that order.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal class ShowHomeSwitchButtonEffect(private val showMedical: Boolean, private val showYuanFu: Boolean) :
    () -> GwMainContract.Effect {
    override fun invoke(): GwMainContract.Effect {
        return GwMainContract.Effect.ShowHomeSwitchButton(showMedical,
            showYuanFu
        )
    }

}
