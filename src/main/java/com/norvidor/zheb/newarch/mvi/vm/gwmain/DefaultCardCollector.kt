/*
 * Stores each emitted default card, which may be null, on the view model, then calls
 * refreshUIbyCard and then checkErrorCases with that card.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard

import kotlinx.coroutines.flow.FlowCollector

class DefaultCardCollector(
    private val model: GwMainViewModel,
) : FlowCollector<MCard?> {

    override suspend fun emit(card: MCard?) {
        model._defaultCard.value = card
        model.refreshUIbyCard()
        model.checkErrorCases(card)
    }
}
