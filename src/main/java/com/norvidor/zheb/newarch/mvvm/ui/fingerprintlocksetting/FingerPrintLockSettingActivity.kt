/*
 * Screen that turns fingerprint unlock on or off and reacts to the view model's fingerprint
 * checks. The status check runs first, then the binding, switch click and callback are set up.
 * Each uiState emission may open the error dialog. A lockout dialog can start the system
 * credential screen with request code 1, and onActivityResult sends that result back through the
 * view model's callback. One dialog instance is shared by every case, and its arguments are
 * replaced before each show.
 */
package com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.belvodor.lib.fingerprint.CipherHelper
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.zheb.R
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.databinding.ActivityFingerPrintLockSettingBinding
import com.norvidor.zheb.newarch.mvvm.dialog.FingerPrintErrorDialogFragment
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@RequiresApi(Build.VERSION_CODES.M)
class FingerPrintLockSettingActivity : BaseVMActivity() {

    private val viewModel: FingerPrintLockSettingViewModel by viewModel()
    /**
     * Reading binding the first time calls setContentView, so the layout is inflated in initView's
     * first line and not when the activity is created.
     */
    private val binding: ActivityFingerPrintLockSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityFingerPrintLockSettingBinding>(
            this,
            R.layout.activity_finger_print_lock_setting,
        ).apply {
            lifecycleOwner = this@FingerPrintLockSettingActivity
        }
    }
    /**
     * Created only once, so every show reuses the same fragment and whatever onClickConfirm was
     * last assigned to it.
     */
    private val dialog: FingerPrintErrorDialogFragment by lazy {
        FingerPrintErrorDialogFragment()
    }
    private val keyguardManager: KeyguardManager by lazy {
        getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * The View argument is ignored; the screen just finishes.
     */
    fun close(v: View) {
        finish()
    }

    override fun getTitleString(): String {
        return "指纹解锁"
    }

    override fun initData() {
        viewModel.checkFingerPrintStatus()
    }

    override fun initView() {
        binding.vm = viewModel
        // The click only asks the view model to toggle; whether the switch really changes is left
        // to the view model and its callback.
        binding.svSwitch.setOnClickListener {
            viewModel.toggleSwitch()
        }
        binding.lTitle.setBackgroundColor(tintStatusColor())
        // The callback holds the fragment manager and the view model, and onActivityResult calls
        // the same object after a credential check.
        viewModel.callback =
            FingerPrintLockSettingViewModel.YbFingerprintCallback(supportFragmentManager, viewModel)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the system lock-screen credential confirmation
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showMessage("密码验证成功")
                    // A passed credential check counts as the fingerprint check it replaces: the
                    // switch flips and the per-user setting is saved.
                    viewModel.callback?.onSucceeded()
                } else {
                    // Only the tip and the confirm_is_gone flag are passed, and no onClickConfirm
                    // is set here, so the handler from an earlier lockout or enrolment dialog
                    // stays on the shared instance.
                    dialog.arguments = Bundle().apply {
                        putBoolean("confirm_is_gone", true)
                        putString("tips", "密码验证失败")
                    }
                    dialog.show(supportFragmentManager, FingerPrintLockSettingActivity::class.java.simpleName)
                }
            }
        }
    }

    override fun startObserve() {
        // Every field is nullable and null means no action, so one emission can trigger several
        // branches in this order.
        viewModel.uiState.observe(this) { state ->
            state.fingerPrintChanged?.let {
                if (it) {
                    // The key is created again whenever the fingerprint data changed, even with
                    // the switch off. Logout only happens when isOpen is true, and both null and
                    // false skip it.
                    CipherHelper.getInstance().createKey(applicationContext, true)
                    if (viewModel.isOpen.value == true) {
                        showMessage(resources.getString(R.string.biometricprompt_finger_print_data_changed))
                        ActivityUtils.logout(this)
                    }
                }
            }
            state.noneFingerPrintEnrolled?.let {
                if (it) {
                    dialog.arguments = Bundle().apply {
                        putString("confirm_text", "去添加")
                        putString("tips", "请先到手机系统设置添加指纹，再开启智慧E保指纹解锁")
                    }
                    dialog.show(supportFragmentManager, FingerPrintLockSettingActivity::class.java.simpleName)
                    // The handler is set after show, which still works because it is only read
                    // when the user taps confirm.
                    dialog.onClickConfirm = {
                        ActivityUtils.goSecureSetting(this, true)
                        dialog.dismiss()
                    }
                }
            }
            state.showMessage?.let { showMessage(it) }
            state.lockOut?.let {
                if (it) {
                    dialog.arguments = Bundle().apply {
                        putString("confirm_text", "密码验证")
                        putString("tips", "指纹验证失败次数过多，请使用系统密码或重新登录，或稍后重试")
                    }
                    dialog.show(supportFragmentManager, FingerPrintLockSettingActivity::class.java.simpleName)
                    // Request code 1 here must match the branch in onActivityResult, or the
                    // credential result is ignored.
                    dialog.onClickConfirm = {
                        ModuleZhebAppInit.setGotoSystem(true)
                        dialog.dismiss()
                        startActivityForResult(
                            keyguardManager.createConfirmDeviceCredentialIntent(
                                "请使用锁屏密码",
                                "指纹识别失败次数过多"
                            ),
                            1
                        )
                    }
                }
            }
            // Both messages and errors go through the same showMessage call.
            state.showError?.let { showMessage(it) }
        }
    }

    override fun tintStatus(): Boolean {
        return true
    }
}
