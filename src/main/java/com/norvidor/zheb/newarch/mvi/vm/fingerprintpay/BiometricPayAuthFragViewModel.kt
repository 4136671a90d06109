/*
 * Drives a fingerprint-payment screen by turning UI events into fingerprint prompts or repository
 * calls, and reports outcomes back as one-off effects and a loading state. handleEvent is the
 * single entry point, and each branch launches its work in viewModelScope. The card number, order
 * number and user id are read lazily from a Bundle stored under "bundle" in the SavedStateHandle.
 * Fingerprint outcomes arrive through the nested callback, which forwards each one as an effect.
 * The two repository calls collect flows of Resource values and map each value to a state or
 * effect update.
 */
package com.norvidor.zheb.newarch.mvi.vm.fingerprintpay

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.fingerprint.SimpleFingerPrintCallback
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.BiometricPayAuthContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class BiometricPayAuthFragViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IFingerPrintRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
): BaseMVIViewModel<BiometricPayAuthContract.Event, BiometricPayAuthContract.State, BiometricPayAuthContract.Effect>()
{
    /**
     * Bridges FingerprintVerifyManager callbacks to effects on the view model. It reaches the view
     * model only through a weak reference, so once that reference is cleared or collected, every
     * callback does nothing.
     */
    class PayFingerprintCallback(
        viewModel: BiometricPayAuthFragViewModel
    ) : SimpleFingerPrintCallback(){

        private val vm:WeakReference<BiometricPayAuthFragViewModel> = WeakReference(viewModel)

        override fun onDialogShow(dialogFragment: DialogFragment?, tag: String?) {
            if (dialogFragment != null) {
                vm.get()?.setEffect{
                    // If no tag is passed, the dialog's simple class name is used, so the effect
                    // always carries a non-null tag.
                    BiometricPayAuthContract.Effect.ShowFingerPrintAuthDialog(dialogFragment, tag?:dialogFragment.javaClass.simpleName)
                }
            }
        }

        /**
         * A changed enrolment, a cancellation (manual or not) and having no enrolled fingerprint
         * all map to the same failure effect, so the screen receives no detail on which case
         * happened.
         */
        override fun onFingerDataChanged() {
            //指纹信息已改变
            vm.get()?.setEffect{ BiometricPayAuthContract.Effect.FingerPrintAuthFailed }
        }

        override fun onCancel(isManual: Boolean) {
            //已取消指纹验证
            vm.get()?.setEffect{ BiometricPayAuthContract.Effect.FingerPrintAuthFailed }
        }

        override fun onNoneEnrolled() {
            //没注册指纹
            vm.get()?.setEffect{ BiometricPayAuthContract.Effect.FingerPrintAuthFailed }
        }

        override fun onSucceeded() {
          vm.get()?.setEffect{
               BiometricPayAuthContract.Effect.FingerPrintAuthSucceed
           }
        }

        /**
         * Emits the toast first and then the failure effect. A null error text falls back to a
         * fixed message.
         */
        override fun onError(errString: CharSequence?) {
            vm.get()?.let { model ->
                model.setEffect{
                    BiometricPayAuthContract.Effect.ShowToast(errString?.toString() ?: "未知错误")
                }
                model.setEffect{ BiometricPayAuthContract.Effect.FingerPrintAuthFailed }
            }
        }
        /**
         * Lockout shows a fixed retry-later toast before sending the same failure effect as the
         * other failure paths.
         */
        override fun onLockout() {
            vm.get()?.let { model ->
                model.setEffect{
                    BiometricPayAuthContract.Effect.ShowToast("失败次数过多，请稍候重试")
                }
                model.setEffect{
                    BiometricPayAuthContract.Effect.FingerPrintAuthFailed
                }
            }
        }

    }

    /**
     * Read only once, on first use. If the bundle is missing, cardNo, orderNo and userId are all
     * null.
     */
    private val bundle:Bundle? by lazy { savedStateHandle.get<Bundle>("bundle") }

     private val cardNo:String?  by lazy{
       bundle?.getString("cardNo")
     }

     private val orderNo:String? by  lazy{
        bundle?.getString("orderNo")
    }

    private val userId:String? by lazy {
        bundle?.getString("userId")
    }

    /**
     * Created together with the view model and passed to every authentication request. onCleared
     * sets it to null.
     */
    private var fpCallBack:PayFingerprintCallback? = PayFingerprintCallback(this)


    /**
     * Results never come back through this coroutine; they arrive only as effects sent from the
     * callback.
     */
    private fun authFingerPrint(){
        viewModelScope.launch {
            FingerprintVerifyManager.getInstance().authenticate(fpCallBack,true)
        }
    }

    private fun checkBiometricPayState(){
         viewModelScope.launch {
             // cardNo must be present in the bundle, otherwise !! throws inside the coroutine
             // before any request is built.
             val request = CheckBiometricPayStateRequest(cardNo!!,GlobalManager.getDeviceId())
             // flowOn runs the upstream repository work on dispatcher (IO by default), while
             // collection and setEffect stay in viewModelScope's context. No loading state is set
             // here, and Loading or Empty values fall into the empty else branch.
             repository.checkBiometricPayState(request)
                 .flowOn(dispatcher)
                 .collect{resource->
                    when(resource){
                        is Resource.Error -> {
                            setEffect {
                                BiometricPayAuthContract.Effect.ShowToast(resource.exception.message ?: "未知错误")
                            }
                        }
                        Resource.TokenIsTired -> {
                            setEffect {
                                BiometricPayAuthContract.Effect.TokenTired
                            }
                        }
                        is Resource.Success -> {
                            setEffect {
                                // Only the biometricPayState value from the response is passed on
                                // to the screen.
                                BiometricPayAuthContract.Effect.BiometricPayStateResult(resource.data.biometricPayState)
                            }
                        }
                        else -> {}
                    }
                 }
         }
    }

    /**
     * onStart emits Loading before any repository value, so the state first becomes Loading with a
     * progress message. Each of the other cases (Empty, Error, Success, TokenIsTired) sets it back
     * to Idle. For example, a Success first sets Idle and then sends the success effect.
     */
    private fun getBiometricPayToken(cardNo:String,orderNo:String,userId:String){
        viewModelScope.launch {
            repository.getBiometricToken(userId, cardNo, orderNo).flowOn(dispatcher)
                .onStart { emit(Resource.Loading) }
                .collect{resource->
                    when(resource){
                        Resource.Empty -> {
                            setState {
                                copy(state = BiometricPayAuthContract.LoadingState.Idle)
                            }
                        }
                        is Resource.Error -> {
                            // Idle is set before the effect, so the progress state is already
                            // cleared when the failure is reported.
                            setState {
                                copy(state = BiometricPayAuthContract.LoadingState.Idle)
                            }
                            setEffect {
                                // Carries the orderNo that was requested, together with the
                                // exception message or a fixed fallback when that message is null.
                                BiometricPayAuthContract.Effect.GetBiometricPayTokenFailed(
                                    orderNo,
                                    resource.exception.message ?: "未知错误"
                                )
                            }
                        }
                        Resource.Loading -> {
                            setState {
                                copy(
                                    state = BiometricPayAuthContract.LoadingState.Loading(
                                    "校验中..."
                                ))
                            }
                        }
                        is Resource.Success -> {
                             setState {
                                copy(state = BiometricPayAuthContract.LoadingState.Idle)
                            }
                            setEffect {
                                // Uses the order number and token from the response data, not the
                                // orderNo argument.
                                BiometricPayAuthContract.Effect.GetBiometricPayTokenSuccess(
                                    resource.data.orderNo,
                                    resource.data.biometricPayToken
                                )
                            }

                        }
                        Resource.TokenIsTired -> {
                            setState {
                                copy(state = BiometricPayAuthContract.LoadingState.Idle)
                            }
                            setEffect {
                                BiometricPayAuthContract.Effect.TokenTired
                            }
                        }
                    }
              }
        }
    }

    /**
     * Releases the callback reference before the base class cleanup runs.
     */
    override fun onCleared() {
        fpCallBack = null
        super.onCleared()
    }
    override fun createInitialState(): BiometricPayAuthContract.State {
         return BiometricPayAuthContract.State()
    }

    /**
     * Token fetch needs all three bundle values; any missing one throws at !! before a request
     * starts. OnFetchFingerPrintPayStatus is matched by type, but none of its fields are read;
     * only the bundle's card number is used.
     */
    override fun handleEvent(event: BiometricPayAuthContract.Event) {
         when(event){
             BiometricPayAuthContract.Event.OnGetBiometricPayToken -> {
                 getBiometricPayToken(cardNo = cardNo!!, orderNo = orderNo!!, userId = userId!!)
             }
             BiometricPayAuthContract.Event.OnAuthFingerPrint -> {
                 authFingerPrint()
             }

             is BiometricPayAuthContract.Event.OnFetchFingerPrintPayStatus -> {
                checkBiometricPayState()
             }
         }
    }
}
