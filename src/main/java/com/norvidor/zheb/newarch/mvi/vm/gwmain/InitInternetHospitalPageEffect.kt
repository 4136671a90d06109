/*
 * Zero-argument function that returns the effect telling the view to set up the internet hospital
 * page.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object InitInternetHospitalPageEffect : () -> GwMainContract.Effect {
    override fun invoke(): GwMainContract.Effect {
        return GwMainContract.Effect.InitInternetHospitalPage
    }

}
