/*
 * Declares the types of an MVI contract for fingerprint-payment status, with no logic of its own.
 * State is the screen's data, Event is the input sent in, and Effect is a one-shot output sent
 * back out. Each type implements the matching marker interface from the MVI library.
 */
package com.norvidor.zheb.newarch.mvi.contract.fingerprintpay

import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState

class FingerPrintPayStatusFragContract {

    /**
     * A fresh State starts Idle with fingerprint pay off.
     */
    data class State(
        val state: LoadingState = LoadingState.Idle,
        val isFingerPrintOpen: Boolean = false
    ) : UiState

    sealed class LoadingState {
        object Idle : LoadingState()
        data class Loading(val message: String) : LoadingState()
    }

    sealed class Event : UiEvent {
        /**
         * The sender supplies the enrolled-fingerprint result, so this contract never queries the
         * device itself.
         */
        data class OnFetchFingerPrintPayStatus(val hasEnrolledFingerprints: Boolean) : Event()

        /**
         * 点击开启指纹支付盒子
         */
        data class OnToggleFingerPrint(val hasEnrolledFingerprints: Boolean) : Event()

        /**
         * 点击关闭指纹支付弹窗，用户点击确定
         */
        object OnCloseBiometricPayState : Event()

        data class OnOpenBiometricPayStateResult(val succeeded: Boolean) : Event()

        /**
         * 重新开启生物认证支付状态（生物认证冲突）
         */
        data class OnOpenBiometricPayState(val password: String) : Event()
    }

    sealed class Effect : UiEffect {

        object TokenTired : Effect()

        object ShowNeedEnrollFingerPrint : Effect()

        object ShowReOpenBiometricDialog : Effect()

        object CloseBiometricPayStateSucceed : Effect()

        object CloseBiometricPayStateFailed : Effect()

        object ShowCloseBioMetricPayDialog : Effect()

        data class ShowToast(val message: String) : Effect()

        data class ShowPayPasswordDialog(val count: Int) : Effect()

        /**
         * Carries the card number and password together in one effect.
         */
        data class NavigationToAuth(val cardNo: String, val password: String) : Effect()
    }
}
