/*
 * Runs a biometric payment authorization through its view model and reports the outcome to the
 * host through a listener. Data setup asks the view model for the pay status. A status of 1 starts
 * fingerprint auth, a passed check requests a pay token, and the token or error is passed to the
 * listener. One-off effects arrive in handleEffect, while render only shows or hides the loading
 * dialog.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.delegation.LoadingDialogDelegation
import com.belvodor.lib.ui.arch.mvi.BaseMVIFragment
import com.hjq.toast.Toaster
import com.norvidor.zheb.databinding.FragmentBiometricPayAuthBinding
import com.norvidor.zheb.newarch.data.response.BiometricPayState
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.BiometricPayAuthContract
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.BiometricPayAuthFragViewModel
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintViewModelProviderFactory
import com.norvidor.zheb.utils.ActivityUtils

/**
 * 指纹/人脸支付授权
 */
class BiometricPayAuthFragment :
    BaseMVIFragment<FragmentBiometricPayAuthBinding, BiometricPayAuthFragViewModel, BiometricPayAuthContract.Event, BiometricPayAuthContract.State, BiometricPayAuthContract.Effect>(),
    IDialogDelegation by LoadingDialogDelegation() {

    /**
     * Callbacks for the outcome of the flow; onBiometricPayState receives any pay status other
     * than 1.
     */
    interface OnResultListener {

        fun onSuccess(orderNo: String, biometricPayToken: String)

        fun onError(message: String)

        fun onCancel()

        fun onBiometricPayState(@BiometricPayState payState: Int)
    }

    /**
     * Every callback is made with a safe call, so if this is null when an effect arrives, that
     * result is dropped.
     */
    var onResultListener: OnResultListener? = null

    companion object {
        const val KEY_ORDER_NO = "orderNo"
        const val KEY_CARD_NO = "cardNo"
        const val KEY_USER_ID = "userId"

        /**
         * @param cardNo 卡号
         */
        @JvmStatic
        fun getInstance(cardNo: String, orderNo: String, userId: String): BiometricPayAuthFragment {
            // The three values go into the arguments bundle, which the view model factory receives
            // below.
            return BiometricPayAuthFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ORDER_NO, orderNo)
                    putString(KEY_CARD_NO, cardNo)
                    putString(KEY_USER_ID, userId)
                }
            }
        }
    }

    /**
     * Built on first access with a factory given this fragment's arguments, so the order, card and
     * user values from getInstance reach the view model.
     */
    override val viewModel: BiometricPayAuthFragViewModel by lazy {
        ViewModelProvider(
            this, FingerPrintViewModelProviderFactory(arguments)
        )[BiometricPayAuthFragViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> FragmentBiometricPayAuthBinding get() {
        return FragmentBiometricPayAuthBinding::inflate
    }

    override fun setUpData() {
        // The status check is the first step; every later effect follows from its result.
        viewModel.setEvent(BiometricPayAuthContract.Event.OnFetchFingerPrintPayStatus)
    }

    override fun setUpViews() {
        // Ties the loading dialog delegation to this fragment's lifecycle so render can show and
        // hide it.
        registerLifecycleInToLoading(this)
    }

    /**
     * Failed fingerprint auth is reported as onCancel, not onError; onError is used only when
     * fetching the token fails.
     */
    override fun handleEffect(s: BiometricPayAuthContract.Effect) {
        if (s == BiometricPayAuthContract.Effect.FingerPrintAuthFailed) {
            // 指纹验证失败
            onResultListener?.onCancel()
        } else if (s == BiometricPayAuthContract.Effect.FingerPrintAuthSucceed) {
            // 指纹验证成功
            viewModel.setEvent(BiometricPayAuthContract.Event.OnGetBiometricPayToken)
        } else if (s is BiometricPayAuthContract.Effect.GetBiometricPayTokenSuccess) {
            // 获取 token 成功
            onResultListener?.onSuccess(s.orderNo, s.biometricPayToken)
        } else if (s is BiometricPayAuthContract.Effect.GetBiometricPayTokenFailed) {
            // 获取 token 失败
            onResultListener?.onError(s.message)
        } else if (s is BiometricPayAuthContract.Effect.ShowFingerPrintAuthDialog) {
            // 显示指纹对话框
            if (s.dialog.isAdded) {
                // If the dialog fragment is already attached, its existing dialog is shown again
                // instead of being added a second time.
                s.dialog.dialog?.show()
            } else {
                s.dialog.show(childFragmentManager, s.tag)
            }
        } else if (s is BiometricPayAuthContract.Effect.ShowToast) {
            Toaster.show(s.message)
        } else if (s == BiometricPayAuthContract.Effect.TokenTired) {
            // token 已失效
            Toaster.show("登录信息过期，请重新登录")
            // After the expiry toast the user is logged out and no listener callback is made.
            ActivityUtils.logout(context)
        } else if (s is BiometricPayAuthContract.Effect.BiometricPayStateResult) {
            // A status of 1 moves on to fingerprint auth; any other value goes to the host
            // unchanged.
            if (s.payState == 1) {
                viewModel.setEvent(BiometricPayAuthContract.Event.OnAuthFingerPrint)
            } else {
                onResultListener?.onBiometricPayState(s.payState)
            }
        }
    }

    /**
     * Only Idle and Loading change the dialog; any other state leaves it as it is.
     */
    override fun render(s: BiometricPayAuthContract.State) {
        if (s.state == BiometricPayAuthContract.LoadingState.Idle) {
            hideDialog()
        } else if (s.state is BiometricPayAuthContract.LoadingState.Loading) {
            showDialog(s.state.message)
        }
    }
}
