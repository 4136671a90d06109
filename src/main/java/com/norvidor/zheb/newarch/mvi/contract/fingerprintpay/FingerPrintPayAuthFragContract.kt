/*
 * Declares the MVI contract for a fingerprint-payment authorization screen. The screen sends
 * Events to request a fingerprint toggle or to turn on biometric payment. It renders State and
 * reacts to one-shot Effects such as toasts, showing a dialog or auth results.
 */
package com.norvidor.zheb.newarch.mvi.contract.fingerprintpay

import androidx.fragment.app.DialogFragment
import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState

class FingerPrintPayAuthFragContract {
    sealed class LoadingState {
        object Idle : LoadingState()
        /**
         * Unlike Idle, Loading carries a message that can be shown while work is pending.
         */
        data class Loading(val message: String) : LoadingState()
    }

    sealed class AuthFingerPrintState {
        object Init : AuthFingerPrintState()
    }

    /**
     * authFingerPrintState defaults to Init, its only case, so callers need to supply only the
     * loading state.
     */
    data class State(
        val state: LoadingState,
        val authFingerPrintState: AuthFingerPrintState = AuthFingerPrintState.Init
    ) : UiState

    sealed class Effect : UiEffect {
        data class ShowToast(val message: String) : Effect()
        data class ShowFingerPrintAuthDialog(val dialog: DialogFragment, val tag: String) : Effect()
        object FingerPrintAuthSucceed : Effect()
        object FingerPrintAuthFailed : Effect()
        object TokenTired : Effect()
        object OpenBiometricPayStateSucceed : Effect()
        data class OpenBiometricPayStateFailed(val error: String) : Effect()

    }

    sealed class Event : UiEvent {
        object OnToggleFingerPrint : Event()
        /**
         * Opening biometric pay takes either a card number with a password, or a card number with
         * an order number and user id.
         */
        data class OnOpenBiometricPayState(
            val cardNo: String,
            val password: String,
        ) : Event()

        data class OnOpenBiometricPayStateByOrderNo(
            val cardNo: String,
            val orderNo: String,
            val userId: String
        ) : Event()
    }

}
