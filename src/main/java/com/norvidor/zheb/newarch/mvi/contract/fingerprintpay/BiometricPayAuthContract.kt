/*
 * Groups the state, events and effects of the biometric pay authorisation screen in one class. The
 * view sends Events to fetch the pay status, get a pay token or run fingerprint auth, and one-off
 * outcomes come back as Effects.
 */
package com.norvidor.zheb.newarch.mvi.contract.fingerprintpay

import androidx.fragment.app.DialogFragment
import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState
import com.norvidor.zheb.newarch.data.response.BiometricPayState

class BiometricPayAuthContract {

    /**
     * Defaults to Idle, so a new screen starts with no loading message.
     */
    data class State(
        val state: LoadingState = LoadingState.Idle
    ) : UiState

    sealed class LoadingState {
        object Idle : LoadingState()
        data class Loading(val message: String) : LoadingState()
    }

    sealed class Event : UiEvent {
        object OnFetchFingerPrintPayStatus : Event()

        object OnGetBiometricPayToken : Event()

        object OnAuthFingerPrint : Event()

    }

    sealed class Effect : UiEffect {
        data class BiometricPayStateResult(@BiometricPayState val payState: Int) : Effect()

        object FingerPrintAuthSucceed : Effect()

        object FingerPrintAuthFailed : Effect()

        object TokenTired : Effect()

        /**
         * Both token outcomes carry orderNo, so the receiver can match a result to its order.
         */
        data class GetBiometricPayTokenSuccess(val orderNo: String, val biometricPayToken: String) :
            Effect()
        data class GetBiometricPayTokenFailed(val orderNo: String, val message: String) : Effect()

        /**
         * The prepared dialog travels inside the effect, so the view only shows it under tag.
         */
        data class ShowFingerPrintAuthDialog(val dialog: DialogFragment, val tag: String) : Effect()

        data class ShowToast(val message: String) : Effect()
    }

}
