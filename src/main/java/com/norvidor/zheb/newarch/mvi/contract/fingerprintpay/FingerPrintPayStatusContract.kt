/*
 * Declares the MVI contract for a fingerprint-pay status screen: State tracks only whether
 * loading, Effects are a toast or TokenTired, and Event declares no cases.
 */
package com.norvidor.zheb.newarch.mvi.contract.fingerprintpay

import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState

class FingerPrintPayStatusContract {
    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
    }

    data class State(
        val state: LoadingState
    ) : UiState

    sealed class Effect : UiEffect {
        data class ShowToast(val message: String) : Effect()
        object TokenTired : Effect()
    }

    sealed class Event : UiEvent {

    }
}
