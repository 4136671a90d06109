/*
 * Shows the fingerprint-payment switch and turns taps on it into view-model events. It also reacts
 * to the one-off effects the view model sends back: password keyboard, navigation to the auth
 * screen, tip dialogs and toasts. Opening goes tap, then password, then the auth screen, whose
 * Boolean result comes back through the fragment-result key and becomes
 * OnOpenBiometricPayStateResult. Every cancel or failure path copies
 * viewModel.currentState.isFingerPrintOpen back into the switch, so the switch follows the state
 * and not the tap that flipped it. The render method drives both the loading dialog, through the
 * delegation, and the switch.
 */
package com.norvidor.zheb.newarch.mvi.ui.fingerprintpay

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.delegation.LoadingDialogDelegation
import com.belvodor.lib.ui.arch.mvi.BaseMVIFragment
import com.belvodor.lib.utils.SpannableStringUtils
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.toast.Toaster
import com.norvidor.base_ui.widgets.safeNavigate
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.FragmentFingerPrintPayStatusBinding
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusFragContract
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintPayStatusFragViewModel
import com.norvidor.zheb.newarch.mvi.vm.fingerprintpay.FingerPrintViewModelProviderFactory
import com.norvidor.zheb.newarch.mvp.dialog.CloseFingerPrintTipDialog
import com.norvidor.zheb.newarch.mvp.dialog.FingerPrintTipsDialog
import com.norvidor.zheb.newarch.widgets.newpaykeyboard.IKeyboardListener
import com.norvidor.zheb.newarch.widgets.newpaykeyboard.NewKeyboardDialog
import com.norvidor.zheb.utils.ActivityUtils
import kotlinx.coroutines.launch
import per.goweii.layer.core.Layer

/**
 * 指纹支付概要页面
 */
class FingerPrintPayStatusFragment :
    BaseMVIFragment<FragmentFingerPrintPayStatusBinding, FingerPrintPayStatusFragViewModel, FingerPrintPayStatusFragContract.Event, FingerPrintPayStatusFragContract.State, FingerPrintPayStatusFragContract.Effect>(),
    IDialogDelegation {

    /**
     * The loading overloads and showDialog/hideDialog all forward to this one delegation, which
     * setUpViews registers against this fragment.
     */
    private val loadingDelegation = LoadingDialogDelegation()

    override val bindingInflater: (LayoutInflater) -> FragmentFingerPrintPayStatusBinding
            by lazy { FragmentFingerPrintPayStatusBinding::inflate }

    /**
     * The request key and bundle key are shared with whichever screen posts the auth result; a
     * bundle without KEY_AUTH_RESULT reads as false, i.e. failure.
     */
    companion object {
        const val REQUEST_AUTH_RESULT = "request_auth_result"
        const val KEY_AUTH_RESULT = "pair_auth_result"

        fun newInstance() = FingerPrintPayStatusFragment()
    }

    /**
     * Lazy because binding.root exists only once the view is inflated; the first use is the
     * NavigationToAuth effect.
     */
    private val nav by lazy { Navigation.findNavController(binding.root) }

    /**
     * The factory gets the host activity's intent extras, which may be null, and the provider is
     * scoped to this fragment.
     */
    override val viewModel: FingerPrintPayStatusFragViewModel by lazy {
        ViewModelProvider(
            this,
            FingerPrintViewModelProviderFactory(requireActivity().intent?.extras)
        ).get(FingerPrintPayStatusFragViewModel::class.java)
    }

    /**
     * 输入支付密码的弹窗
     */
    private val keyboardDialog: NewKeyboardDialog by lazy {
        // Built once, on the first ShowPayPasswordDialog effect, and reused for later ones.
        NewKeyboardDialog(requireContext()).apply {
            setKeyboardListener(object : IKeyboardListener {
                // The keyboard closes before the event is sent; a null password would throw at
                // pwd!!.
                override fun onPasswordComplete(pwd: String?) {
                    dismiss()
                    viewModel.setEvent(
                        FingerPrintPayStatusFragContract.Event.OnOpenBiometricPayState(
                            password = pwd!!
                        )
                    )
                }

                override fun onForgetPwd() {

                }

                override fun onPasswordChange(pwd: String?) {
                }

                override fun onClose() {
                    // The tap has already flipped the switch, so closing puts it back. Example:
                    // state false, tap shows checked, close sets it false again.
                    binding.swFingerprint.isChecked = viewModel.currentState.isFingerPrintOpen
                    dismiss()
                }
            })
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // on got pair auth result
        lifecycleScope.launch {
            // The listener is registered again each time the fragment reaches STARTED; a new
            // registration for the same key replaces the earlier one.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setFragmentResultListener(REQUEST_AUTH_RESULT) { requestKey, bundle ->
                    if (requestKey == REQUEST_AUTH_RESULT) {
                        val success = bundle.getBoolean(KEY_AUTH_RESULT, false)
                        // Only a true result moves the flow forward; false or a missing value just
                        // restores the switch.
                        if (success) {
                            viewModel.setEvent(
                                FingerPrintPayStatusFragContract.Event.OnOpenBiometricPayStateResult(
                                    true
                                )
                            )
                        } else {
                            binding.swFingerprint.isChecked =
                                viewModel.currentState.isFingerPrintOpen
                        }
                    }
                }
            }
        }

        // 关闭协议文本
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                // 清除协议文本...
                binding.tvTips.text = null
            }
        }
    }

    /**
     * Both overloads hand registration to the shared delegation so the loading dialog follows the
     * given lifecycle.
     */
    override fun <T : Fragment> registerLifecycleInToLoading(fragment: T) {
        loadingDelegation.registerLifecycleInToLoading(fragment)
    }

    /**
     * The enrollment flag is read from the system at this moment and goes with the initial status
     * fetch.
     */
    override fun setUpData() {
        viewModel.setEvent(
            FingerPrintPayStatusFragContract.Event.OnFetchFingerPrintPayStatus(
                FingerprintVerifyManager.getInstance().hasEnrolledFingerprints(requireContext())
            )
        )
    }

    override fun setUpViews() {
        registerLifecycleInToLoading(this)
        // A click listener, unlike a checked-change listener, does not fire when render or the
        // revert paths set isChecked in code, so only real taps send OnToggleFingerPrint.
        binding.swFingerprint.setOnClickListener {
            viewModel.setEvent(
                FingerPrintPayStatusFragContract.Event.OnToggleFingerPrint(
                    hasEnrolledFingerprints = FingerprintVerifyManager.getInstance()
                        .hasEnrolledFingerprints(requireContext())
                )
            )
        }

        binding.tvTips.run {
            // LinkMovementMethod is what lets the ClickableSpan below receive taps in this
            // TextView.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(
                com.norvidor.base_ui.R.color.new_main_blue.colorRes(
                    requireContext()
                )
            )
            // The agreement text is the lead-in string plus the agreement title; tapping the
            // clickable span opens the fingerprint protocol web page.
            text = SpannableStringUtils.getBuilder(
                R.string.string_pay_vi_fingerprint_agreement.stringRes(
                    requireContext()
                )
            )
                .append(R.string.string_biometric_pay_agreement.stringRes(requireContext()))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityUtils.goToWebpage(
                            this@FingerPrintPayStatusFragment.context,
                            ActivityUtils.FINGER_TOUCH_PROTOCAL_URL
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Uses the link colour set by setLinkTextColor above and drops the default
                        // underline.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }).create()
        }
    }

    override fun showDialog() {
        loadingDelegation.showDialog()
    }

    /**
     * Effects are one-off and arrive apart from state, so dialogs and navigation are not replayed
     * by render.
     */
    override fun handleEffect(effect: FingerPrintPayStatusFragContract.Effect) {
        when (effect) {
            is FingerPrintPayStatusFragContract.Effect.ShowToast -> Toaster.show(effect.message)
            // An expired-token effect logs the user out.
            FingerPrintPayStatusFragContract.Effect.TokenTired -> ActivityUtils.logout(context)
            // Shown when the device has changed; confirming sends the same toggle event as a
            // switch tap and checks enrollment again.
            FingerPrintPayStatusFragContract.Effect.ShowReOpenBiometricDialog -> {
                FingerPrintTipsDialog(requireContext()).run {
                    setTitle("需重新开通")
                    setContent("检测到您更换了设备，需要重新验证开通指纹支付。")
                    setConfirmText("重新开通")
                    setCancelText("稍后再说")
                    showCancelButton(true)
                    setOnLayerClickListener(object : FingerPrintTipsDialog.OnLayerClickListener {
                        // Only the dialog's default handling runs; the switch is not reset here.
                        override fun onClickNo(layer: Layer) {
                            super.onClickNo(layer)
                        }

                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            viewModel.setEvent(
                                FingerPrintPayStatusFragContract.Event.OnToggleFingerPrint(
                                    hasEnrolledFingerprints = FingerprintVerifyManager.getInstance()
                                        .hasEnrolledFingerprints(requireContext())
                                )
                            )
                        }
                    })
                    show()
                }
            }
            // Has no cancel button, so confirming is the normal way out.
            FingerPrintPayStatusFragContract.Effect.ShowNeedEnrollFingerPrint -> {
                FingerPrintTipsDialog(requireContext()).run {
                    setTitle("请先录入指纹")
                    setContent("请先在手机系统设置里录入指纹，之后才可以开通指纹支付。")
                    setConfirmText("我知道了")
                    showCancelButton(false)
                    setOnLayerClickListener(object : FingerPrintTipsDialog.OnLayerClickListener {
                        override fun onClickNo(layer: Layer) {
                            super.onClickNo(layer)
                            // The dialog's no path finishes the whole host activity, not just this
                            // screen.
                            requireActivity().finish()
                        }

                        override fun onClickYes(layer: Layer) {
                            // The switch is reset before leaving for system security settings,
                            // since opening cannot go on without enrolled fingerprints.
                            binding.swFingerprint.isChecked =
                                viewModel.currentState.isFingerPrintOpen
                            ActivityUtils.goSecureSetting(requireContext(), true)
                            layer.dismiss()
                        }
                    })
                    show()
                }
            }
            // 跳转到认证页
            is FingerPrintPayStatusFragContract.Effect.NavigationToAuth -> {
                // Card number and password go to the auth fragment as navigation arguments; its
                // outcome returns through REQUEST_AUTH_RESULT.
                nav.safeNavigate(
                    FingerPrintPayStatusFragmentDirections
                        .actionFromFingerPrintPayStatusFragmentToFingerPrintAuthFragment(
                            effect.cardNo,
                            effect.password
                        )
                )
            }
            // 弹输入密码弹窗
            is FingerPrintPayStatusFragContract.Effect.ShowPayPasswordDialog -> {
                // The digit count is set from each effect, so the reused dialog can take a
                // different length each time.
                keyboardDialog.show()
                keyboardDialog.setPasswordCount(effect.count)
            }
            FingerPrintPayStatusFragContract.Effect.CloseBiometricPayStateFailed -> {
                // A failed close leaves the state open, so the switch goes back to checked.
                binding.swFingerprint.isChecked = viewModel.currentState.isFingerPrintOpen
            }

            FingerPrintPayStatusFragContract.Effect.CloseBiometricPayStateSucceed -> {
                Toaster.show("关闭指纹支付成功")
            }
            // Confirming sends OnCloseBiometricPayState; cancelling restores the switch the tap
            // had unchecked.
            FingerPrintPayStatusFragContract.Effect.ShowCloseBioMetricPayDialog -> {
                CloseFingerPrintTipDialog(requireContext()).run {
                    setTitle("指纹支付关闭提醒")
                    setContent("确定暂停使用手机指纹支付吗？")
                    setConfirmText("暂停使用")
                    setCancelText("取消")
                    showCancelButton(true)
                    setOnLayerClickListener(object : CloseFingerPrintTipDialog.OnLayerClickListener {
                        override fun onClickNo(layer: Layer) {
                            super.onClickNo(layer)
                            binding.swFingerprint.isChecked =
                                viewModel.currentState.isFingerPrintOpen
                        }

                        override fun onClickYes(layer: Layer) {
                            viewModel.setEvent(FingerPrintPayStatusFragContract.Event.OnCloseBiometricPayState)
                            layer.dismiss()
                        }
                    })

                    show()
                }
            }
            else -> {}
        }
    }

    /**
     * Activity overload of the loading registration, also passed to the delegation.
     */
    override fun <T : FragmentActivity> registerLifecycleInToLoading(activity: T) {
        loadingDelegation.registerLifecycleInToLoading(activity)
    }

    /**
     * Idle hides the loading dialog and Loading shows it with its message; any other loading state
     * leaves it as it is. The switch is then always set from state.isFingerPrintOpen, overriding
     * any tap.
     */
    override fun render(state: FingerPrintPayStatusFragContract.State) {
        (state.state as? FingerPrintPayStatusFragContract.LoadingState.Idle)?.run {
            hideDialog()
        } ?: (state.state as? FingerPrintPayStatusFragContract.LoadingState.Loading)?.run {
            showDialog(message)
        }

        binding.swFingerprint.isChecked = state.isFingerPrintOpen
    }

    override fun showDialog(message: String) {
        loadingDelegation.showDialog(message)
    }

    override fun hideDialog() {
        loadingDelegation.hideDialog()
    }
}
