/*
 * Reducer that copies the state, replacing the customer tab with the one given at construction and
 * keeping all other fields.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.base_utils.customized.CustomerTabName
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract

internal class SetCustomTabState(private val customTab: CustomerTabName) :
    (GwMainContract.State) -> GwMainContract.State {
    override fun invoke(setState: GwMainContract.State): GwMainContract.State {
        return setState.copy(customerTabName = customTab)
    }

}
