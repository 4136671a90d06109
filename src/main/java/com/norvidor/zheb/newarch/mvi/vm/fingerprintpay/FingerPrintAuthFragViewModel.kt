/*
 * Turns fingerprint-pay events into fingerprint prompts and repository calls, and reports the
 * outcomes as loading state and one-shot effects. handleEvent routes each event. A toggle starts
 * authentication through FingerprintVerifyManager, and a nested callback forwards the prompt's
 * results as effects. The two open requests each collect a repository flow and map every Resource
 * to a Loading state or to a success, failure, toast or token-expired effect. The callback reaches
 * this view model only through a WeakReference, and onCleared drops the field that holds it.
 */
package com.norvidor.zheb.newarch.mvi.vm.fingerprintpay

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.fingerprint.SimpleFingerPrintCallback
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayAuthFragContract
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayAuthFragContract.Effect.ShowToast
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayAuthFragContract.LoadingState
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Desc : 指纹支付
 */
class FingerPrintAuthFragViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IFingerPrintRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : BaseMVIViewModel<
        FingerPrintPayAuthFragContract.Event,
        FingerPrintPayAuthFragContract.State,
        FingerPrintPayAuthFragContract.Effect>() {
    
    /**
     * 指纹验证回调
     */
    private var fpCallBack: PayFingerprintCallback? = null

    init {
        // The callback is built once per view model and reused for every authenticate call.
        // Because it holds this view model weakly, its methods do nothing once the view model has
        // been garbage-collected.
        fpCallBack = PayFingerprintCallback(this)
    }


    /**
     * 设置指纹支付
     */
    private fun openBiometricPay(cardNo: String, password: String) {
        // The flow is collected in viewModelScope, so collection is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            // User and device ids are read when the coroutine starts, in the scope's context,
            // before the flow is built.
            val userId = UserStateHelper.getInstance().userId
            val deviceId = GlobalManager.getDeviceId()
            // This path passes opType 0 and an empty order number, while the order-number path
            // passes opType 1 and a real order number.
            repository.openBiometricPay(
                userId, cardNo, password, deviceId, 0, ""
            ).flowOn(dispatcher)
                .onStart {
                    // onStart sits downstream of flowOn, so Loading is emitted in the collector's
                    // context before the repository produces anything. This lets the UI show the
                    // loading text at once.
                    emit(Resource.Loading)
                }.onCompletion {
                    // onCompletion runs whether the flow finishes normally, fails or is cancelled,
                    // so the loading state returns to Idle in each of those cases.
                    setState {
                        copy(state = LoadingState.Idle)
                    }
                }.collect{
                    when (it) {
                        is Resource.Success -> {
                            // A Success whose data is false counts as a refusal and produces a
                            // failure effect with a generic message.
                            if (it.data) {
                                setEffect {
                                    FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateSucceed
                                }
                            } else {
                                setEffect {
                                    FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateFailed("未知错误")
                                }
                            }
                        }
                        is Resource.Error -> {
                            // In this path an error only raises a toast. No failure effect is
                            // sent.
                            setEffect {
                                ShowToast(
                                    it.exception.message ?: "未知错误"
                                )
                            }
                        }
                        Resource.Loading -> {
                            setState {
                                copy(state = LoadingState.Loading("验证中..."))
                            }
                        }
                        // TokenIsTired becomes its own effect so the UI can handle an expired
                        // session separately from other errors.
                        Resource.TokenIsTired -> {
                            setEffect {
                                FingerPrintPayAuthFragContract.Effect.TokenTired
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * 根据订单号设置指纹支付
     */
    private fun openBiometricPayStateByOrderNo(cardNo: String, orderNo: String, userId: String) {
        viewModelScope.launch {
            viewModelScope.launch {
                val deviceId = GlobalManager.getDeviceId()
                // password is left at the repository's default
                repository.openBiometricPay(
                    userId, cardNo, deviceNo = deviceId, opType = 1, orderNo = orderNo
                ).flowOn(dispatcher)
                    .onStart {
                        emit(Resource.Loading)
                    }.collect {
                        when (it) {
                            is Resource.Success -> {
                                if (it.data) {
                                    setEffect {
                                        FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateSucceed
                                    }
                                } else {
                                    setEffect {
                                        FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateFailed("未知错误")
                                    }
                                }
                            }
                            is Resource.Error -> {
                                // An error raises two effects in order: first the toast, then a
                                // failure effect carrying the same message.
                                setEffect {
                                    ShowToast(
                                        it.exception.message ?: "未知错误"
                                    )
                                }
                                setEffect {
                                    FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateFailed(it.exception.message ?: "未知错误")
                                }
                            }
                            Resource.Loading -> {
                                setState {
                                    copy(state = LoadingState.Loading("验证中..."))
                                }
                            }
                            Resource.TokenIsTired -> {
                                setEffect {
                                    FingerPrintPayAuthFragContract.Effect.TokenTired
                                }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * 发起指纹验证
     */
    private fun toggleFingerPrint() {
        viewModelScope.launch {
            // Launched in viewModelScope, the call hands the shared callback to the manager. The
            // manager reports the outcome through that callback rather than through a return
            // value.
            FingerprintVerifyManager.getInstance()
                .authenticate(fpCallBack, true)
        }
    }

    override fun onCleared() {
        // Clearing the field drops this view model's own reference to the callback. Any reference
        // the manager still holds only reaches the weakly held view model.
        fpCallBack = null
        super.onCleared()
    }

    override fun createInitialState(): FingerPrintPayAuthFragContract.State {
        // A new screen starts in Idle, with no loading text.
        return FingerPrintPayAuthFragContract.State(
            state = LoadingState.Idle
        )
    }

    /**
     * Each event maps to exactly one private action. Every action starts its own coroutine, so
     * handleEvent returns without waiting.
     */
    override fun handleEvent(event: FingerPrintPayAuthFragContract.Event) {
        when (event) {
            FingerPrintPayAuthFragContract.Event.OnToggleFingerPrint -> {
                toggleFingerPrint()
            }
            is FingerPrintPayAuthFragContract.Event.OnOpenBiometricPayState -> {
                openBiometricPay(
                    event.cardNo, event.password
                )
            }
            is FingerPrintPayAuthFragContract.Event.OnOpenBiometricPayStateByOrderNo -> {
                openBiometricPayStateByOrderNo(
                    event.cardNo, event.orderNo, event.userId
                )
            }
        }
    }

    /**
     * Converts fingerprint-manager callbacks into contract effects. Every method first checks that
     * the weakly referenced view model still exists.
     */
    class PayFingerprintCallback(viewModel: FingerPrintAuthFragViewModel) :
        SimpleFingerPrintCallback() {
        private val vm = WeakReference(viewModel)

        override fun onSucceeded() {
           // A successful scan only signals FingerPrintAuthSucceed. Any follow-up request is left
           // to whoever consumes the effect.
           vm.get()?.setEffect {
               FingerPrintPayAuthFragContract.Effect.FingerPrintAuthSucceed
           }
        }

        override fun onFingerDataChanged() {
        }

        override fun onDialogShow(dialogFragment: DialogFragment?, tag: String?) {
            // A null dialog produces no effect. A null tag falls back to the dialog's class simple
            // name, so the effect always carries a non-null tag.
            dialogFragment?.let { d ->
                vm.get()?.setEffect {
                    FingerPrintPayAuthFragContract.Effect.ShowFingerPrintAuthDialog(d, tag ?: d.javaClass.simpleName)
                }
            }
        }

        override fun onCancel(isManual: Boolean) {
            // Cancellation is reported as a failure, whether the user cancelled manually or not.
            vm.get()?.setEffect {
                FingerPrintPayAuthFragContract.Effect.FingerPrintAuthFailed
            }
        }

        override fun onError(errString: CharSequence?) {
            // The error text is shown as a toast first, with a generic message when it is null,
            // and then the authentication is marked as failed.
            vm.get()?.let { model ->
                model.setEffect {
                    ShowToast(errString?.toString() ?: "未知错误")
                }

                model.setEffect {
                    FingerPrintPayAuthFragContract.Effect.FingerPrintAuthFailed
                }
            }
        }

        override fun onLockout() {
            // A lockout sends a toast and then OpenBiometricPayStateFailed, both with the same
            // retry message. It does not send FingerPrintAuthFailed.
            vm.get()?.let { model ->
                model.setEffect {
                    ShowToast("失败次数过多，请稍候重试")
                }
                model.setEffect {
                    FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateFailed("失败次数过多，请稍候重试")
                }
            }
        }

        override fun onNoneEnrolled() {
        }

    }
}
