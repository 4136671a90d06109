/*
 * Runs a fingerprint check and, once the view model reports success, asks it to turn on biometric
 * payment. It enables it either for the card, order and user ids from the fragment arguments or
 * for the card and password from the navigation args. setUpData starts the check with
 * OnToggleFingerPrint, and the view model answers with effects read in handleEffect and loading
 * states drawn by render. The openByOrderNo flag picks how the outcome leaves: through
 * onResultListener, or as a "request_auth_result" fragment result followed by popping the
 * navigation back stack.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.delegation.LoadingDialogDelegation
import com.belvodor.lib.ui.arch.mvi.BaseMVIFragment
import com.hjq.toast.Toaster
import com.norvidor.zheb.databinding.FragmentFingerPrintAuthBinding
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayAuthFragContract
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintAuthFragViewModel
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintViewModelProviderFactory
import com.norvidor.zheb.utils.ActivityUtils

/**
 * 指纹支付界面
 */
class FingerPrintAuthFragment :
    BaseMVIFragment<FragmentFingerPrintAuthBinding, FingerPrintAuthFragViewModel, FingerPrintPayAuthFragContract.Event, FingerPrintPayAuthFragContract.State, FingerPrintPayAuthFragContract.Effect>(),
    IDialogDelegation {

    companion object {

        const val EXTRA_USER_ID = "userId" //用户Id
        const val EXTRA_CARD_NO = "cardNo"           //银行卡编号
        const val EXTRA_ORDER_NO = "orderNo"         //订单号
        /**
         * When this flag is true, results go to onResultListener and the navigation args are never
         * read on the shown paths.
         */
        const val EXTRA_OPEN_BY_ORDER_NO = "open_by_order_no"  //用于区分是否按订单号开通指纹支付

        /**
         * Packs the four values into the arguments bundle, where the lazy properties below read
         * them back. openByOrderNo defaults to false, so a caller wanting the listener flow must
         * pass true.
         */
        fun newInstance(
            userId: String,
            cardNo: String,
            orderNo: String,
            openByOrderNo: Boolean = false
        ): FingerPrintAuthFragment {
            return FingerPrintAuthFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_USER_ID, userId)
                    putString(EXTRA_CARD_NO, cardNo)
                    putString(EXTRA_ORDER_NO, orderNo)
                    putBoolean(EXTRA_OPEN_BY_ORDER_NO, openByOrderNo)
                }
            }
        }
    }

    interface OnResultListener {
        fun onSuccess(orderNo: String)
        fun onError(message: String)
        fun onCancel()
    }

    /**
     * Holds the loading dialog; every showDialog and hideDialog override below forwards to it.
     */
    private val loadingDialogDelegation = LoadingDialogDelegation()

    /**
     * 仅在按订单号开通的场景使用
     */
    var onResultListener: OnResultListener? = null

    private val cardNo by lazy { arguments?.getString(EXTRA_CARD_NO) }
    private val orderNo by lazy { arguments?.getString(EXTRA_ORDER_NO) }
    private val userId by lazy { arguments?.getString(EXTRA_USER_ID) }
    /**
     * Falls back to false when there are no arguments, which routes all outcomes through the
     * navigation branch.
     */
    private val openByOrderNo by lazy { arguments?.getBoolean(EXTRA_OPEN_BY_ORDER_NO, false) ?: false }

    /**
     * Resolved only on first use, which happens in handleEffect after the view exists, so
     * binding.root can be searched for its NavController.
     */
    private val nav by lazy { Navigation.findNavController(binding.root) }

    /**
     * Read only in the non-order branch, so an order-number instance never needs these navigation
     * args.
     */
    private val args: FingerPrintAuthFragmentArgs by navArgs()

    /**
     * The factory receives the raw arguments bundle, so the view model sees the same values this
     * fragment reads.
     */
    override val viewModel: FingerPrintAuthFragViewModel by lazy {
        ViewModelProvider(
            this,
            FingerPrintViewModelProviderFactory(arguments)
        )[FingerPrintAuthFragViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> FragmentFingerPrintAuthBinding
        get() = FragmentFingerPrintAuthBinding::inflate

    override fun <T : Fragment> registerLifecycleInToLoading(fragment: T) {
        loadingDialogDelegation.registerLifecycleInToLoading(fragment)
    }

    override fun <T : FragmentActivity> registerLifecycleInToLoading(fragmentActivity: T) {
        loadingDialogDelegation.registerLifecycleInToLoading(fragmentActivity)
    }

    override fun setUpData() {
        viewModel.setEvent(FingerPrintPayAuthFragContract.Event.OnToggleFingerPrint)
    }

    override fun setUpViews() {
        registerLifecycleInToLoading(this)
        // Hides the gAll views in the order-number flow and shows them otherwise.
        binding.gAll.isVisible = !openByOrderNo
    }

    override fun handleEffect(effect: FingerPrintPayAuthFragContract.Effect) {
        if (effect == FingerPrintPayAuthFragContract.Effect.FingerPrintAuthSucceed) {
            if (openByOrderNo) {
                // If any of the three values is missing, no event is sent and the listener
                // receives no callback for this success.
                if (cardNo != null && orderNo != null && userId != null) {
                    viewModel.setEvent(
                        FingerPrintPayAuthFragContract.Event.OnOpenBiometricPayStateByOrderNo(
                            cardNo = cardNo!!, orderNo = orderNo!!, userId = userId!!
                        )
                    )
                }
            } else {
                // The password from the navigation args goes with the card number so the view
                // model can enable payment without another prompt.
                val cardNo = args.cardNo
                val passCode = args.password
                //2、指纹验证成功，开通指纹支付功能
                viewModel.setEvent(
                    FingerPrintPayAuthFragContract.Event.OnOpenBiometricPayState(
                        cardNo, passCode
                    )
                )
            }

        } else if (effect is FingerPrintPayAuthFragContract.Effect.ShowToast) {
            Toaster.show(effect.message)

        } else if (effect == FingerPrintPayAuthFragContract.Effect.TokenTired) {
            //需要重新登录
            ActivityUtils.logout(context)

        } else if (effect is FingerPrintPayAuthFragContract.Effect.ShowFingerPrintAuthDialog) {
            // Reuses the dialog fragment carried by the effect. If it is already added, only its
            // Dialog is shown again, because showing an added fragment a second time would throw.
            effect.dialog.apply {
                if (isAdded) {
                    dialog?.show()
                } else {
                    show(this@FingerPrintAuthFragment.childFragmentManager, effect.tag)
                }
            }

        } else if (effect == FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateSucceed) {
            Toaster.show("开通成功")
            if (openByOrderNo) {
                // Assumes orderNo was supplied, since this branch only runs in the order-number
                // flow.
                onResultListener?.onSuccess(orderNo!!)

            } else {
                val bundle = Bundle().apply {
                    putBoolean("pair_auth_result", true)
                }
                // A listener on "request_auth_result" reads "pair_auth_result" as true here, and
                // the back stack is popped straight after.
                setFragmentResult("request_auth_result", bundle)
                nav.popBackStack()
            }
        } else if (effect is FingerPrintPayAuthFragContract.Effect.OpenBiometricPayStateFailed) {
            if (openByOrderNo) {
                onResultListener?.onError(effect.error)

            } else {
                val bundle = Bundle().apply {
                    putBoolean("pair_auth_result", false)
                }
                // Opening failed, so the same request key carries false before the back stack is
                // popped.
                setFragmentResult("request_auth_result", bundle)
                nav.popBackStack()
            }

        } else if (effect == FingerPrintPayAuthFragContract.Effect.FingerPrintAuthFailed) {
            if (openByOrderNo) {
                // A failed fingerprint check reaches the listener as an error with a fixed
                // message, not as onCancel.
                onResultListener?.onError("指纹验证失败")

            } else {
                val bundle = Bundle().apply {
                    putBoolean("pair_auth_result", false)
                }
                // A failed fingerprint check also returns false under the same key and closes the
                // screen.
                setFragmentResult("request_auth_result", bundle)
                nav.popBackStack()
            }
        }
    }

    override fun render(state: FingerPrintPayAuthFragContract.State) {
        // Idle hides the loading dialog, and Loading shows it with the message carried by the
        // state.
        when (state.state) {
            FingerPrintPayAuthFragContract.LoadingState.Idle -> {
                hideDialog()
            }

            is FingerPrintPayAuthFragContract.LoadingState.Loading -> {
                showDialog(state.state.message)
            }

        }
    }

    override fun showDialog() {
        loadingDialogDelegation.showDialog()
    }

    override fun showDialog(text: String) {
        loadingDialogDelegation.showDialog(text)
    }

    override fun hideDialog() {
        loadingDialogDelegation.hideDialog()
    }
}
