/*
 * Turns screen events about fingerprint payment into state updates and one-shot effects for the
 * card passed in through the saved-state bundle. Status checks and closing go through the
 * repository's flows, run on the injected dispatcher; each emitted Resource maps to a LoadingState
 * and the isFingerPrintOpen flag. Opening calls no repository: it emits a navigation effect, and
 * the outcome comes back as a separate result event that updates the flag. Both repository calls
 * need the lazily read card and do nothing when it is absent.
 */
package com.norvidor.zheb.newarch.mvi.vm.fingerprintpay

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusFragContract.Effect
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusFragContract.Event
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusFragContract.LoadingState
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusFragContract.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The dispatcher is used only in flowOn, so repository work runs there while collection and state
 * updates stay on viewModelScope; callers can pass another context in place of the IO default.
 */
class FingerPrintPayStatusFragViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IFingerPrintRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : BaseMVIViewModel<Event, State, Effect>() {

    override fun createInitialState(): State = State()

    /**
     * Lazy, so the saved-state lookup happens once, on the first access of card, and is then
     * cached for the life of the ViewModel.
     */
    private val bundle: Bundle? by lazy {
        savedStateHandle.get<Bundle>("bundle")
    }

    private val card: MCard? by lazy {
        // From API 33 (TIRAMISU) the typed getSerializable overload is used; older versions use
        // the untyped call plus a nullable cast. Either way a missing bundle or key yields a null
        // card.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(
                "card",
                MCard::class.java
            )
        } else {
            bundle?.getSerializable("card") as MCard?
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnFetchFingerPrintPayStatus -> {
                checkBiometricPayState(event.hasEnrolledFingerprints)
            }

            is Event.OnToggleFingerPrint -> {
                // When the flag is true, only the enrollment effect is emitted and the toggle
                // state is left unchanged.
                if (event.hasEnrolledFingerprints) {
                    setEffect { Effect.ShowNeedEnrollFingerPrint }
                } else {
                    setEffect {
                        // The choice is made from the state at the moment the effect is built. A
                        // closed switch asks for the pay password, falling back to 6 digits when
                        // the card or its pwdAmount is null; an open switch asks to confirm
                        // closing.
                        if (!currentState.isFingerPrintOpen) {
                            Effect.ShowPayPasswordDialog(
                                card?.pwdAmount ?: 6
                            )
                        } else {
                            Effect.ShowCloseBioMetricPayDialog
                        }
                    }
                }
            }

            is Event.OnOpenBiometricPayState -> {
                openBiometricPay(event.password)
            }

            is Event.OnOpenBiometricPayStateResult -> {
                viewModelScope.launch {
                    // On success the flag is flipped from its current value: if it was false, it
                    // becomes true.
                    if (event.succeeded) {
                        setState {
                            copy(
                                state = LoadingState.Idle,
                                isFingerPrintOpen = !currentState.isFingerPrintOpen
                            )
                        }
                    } else { // 开通失败也恢复原状态
                        // On failure the flag is written back unchanged, so only the loading state
                        // returns to Idle.
                        setState {
                            copy(
                                state = LoadingState.Idle,
                                isFingerPrintOpen = currentState.isFingerPrintOpen
                            )
                        }
                    }
                }
            }

            Event.OnCloseBiometricPayState -> {
                closeBiometricPay()
            }
        }

    }

    /**
     * When hasEnrolledFingerprints is true, it emits the enrollment effect and returns before any
     * request, so no loading state is shown.
     */
    private fun checkBiometricPayState(hasEnrolledFingerprints: Boolean) {
        viewModelScope.launch {
            if (hasEnrolledFingerprints) {
                setEffect { Effect.ShowNeedEnrollFingerPrint }
                return@launch
            }
            // With no card the coroutine ends without a request or any state change.
            card?.let {
                val checkBiometricPayStateRequest = CheckBiometricPayStateRequest(
                    cardNo = it.mcNO, deviceNo = GlobalManager.getDeviceId()
                )
                repository
                    .checkBiometricPayState(checkBiometricPayStateRequest)
                    .flowOn(dispatcher)
                    .onStart { emit(Resource.Loading) }
                    .collect { resource ->
                        when (resource) {
                            Resource.Loading -> setState {
                                copy(
                                    state = LoadingState.Loading("查询状态")
                                )
                            }

                            // A token-expired result only raises the effect; the loading state is
                            // left as it was.
                            Resource.TokenIsTired -> setEffect { Effect.TokenTired }
                            is Resource.Error -> {
                                setState { copy(state = LoadingState.Idle) }
                                setEffect { Effect.ShowToast(resource.exception.message ?: "未知错误") }
                            }

                            is Resource.Success -> {
                                // Three outcomes: type "0" with state 1 gives open; type "0" with
                                // any other state gives closed; any other type, e.g. type "1" with
                                // state 1, shows the re-open dialog and marks the switch closed.
                                if (resource.data.openedBiometricPayType == "0") { // 已开通指纹
                                    if (resource.data.biometricPayState == 1) { // 且开关打开
                                        setState {
                                            copy(
                                                state = LoadingState.Idle,
                                                isFingerPrintOpen = true
                                            )
                                        }
                                    } else {
                                        setState {
                                            copy(
                                                state = LoadingState.Idle,
                                                isFingerPrintOpen = false
                                            )
                                        }
                                    }
                                } else {
                                    setEffect {
                                        Effect.ShowReOpenBiometricDialog
                                    }
                                    setState {
                                        copy(
                                            state = LoadingState.Idle,
                                            isFingerPrintOpen = false
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
            }

        }

    }

    /**
     * The card check comes before launching, so a null card starts no coroutine at all.
     */
    private fun closeBiometricPay() {
        card?.let {
            viewModelScope.launch {
                val closeBiometricPay = CloseBiometricPay(
                    cardNo = it.mcNO, deviceNo = GlobalManager.getDeviceId()
                )
                repository
                    .closeBiometricPay(closeBiometricPay)
                    .flowOn(dispatcher)
                    .onStart { emit(Resource.Loading) }
                    .collect { resource ->
                        when (resource) {
                            Resource.Loading -> setState {
                                copy(
                                    state = LoadingState.Loading("关闭中...")
                                )
                            }

                            is Resource.Error -> {
                                setState { copy(state = LoadingState.Idle) }
                                setEffect { Effect.ShowToast(resource.exception.message ?: "未知错误") }
                            }

                            is Resource.Success -> {
                                // The Success payload is a Boolean: true clears loading, marks the
                                // switch closed and reports success, while false only emits the
                                // failure effect.
                                if (resource.data) {
                                    setState { copy(state = LoadingState.Idle, isFingerPrintOpen = false) }
                                    setEffect { Effect.CloseBiometricPayStateSucceed }
                                } else {
                                    setEffect { Effect.CloseBiometricPayStateFailed }
                                }
                            }

                            Resource.TokenIsTired -> setEffect { Effect.TokenTired }
                            else -> {}
                        }
                    }
            }

        }
    }

    /**
     * Only navigates to authentication with the card number and entered password; a null card
     * emits nothing.
     */
    private fun openBiometricPay(password: String) {
        viewModelScope.launch {
            card?.let {
                setEffect {
                    Effect.NavigationToAuth(it.mcNO, password)
                }
            }
        }
    }
}
