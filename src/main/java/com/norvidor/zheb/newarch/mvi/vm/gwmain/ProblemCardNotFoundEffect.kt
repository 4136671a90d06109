/*
 * Zero-argument function that returns a toast effect with a fixed message, used when no card
 * matches the id from a problem uri.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal object ProblemCardNotFoundEffect : () -> GwMainContract.Effect {
    override fun invoke(): GwMainContract.Effect {
        return GwMainContract.Effect.ShowToast("未找到该卡片")
    }
}
