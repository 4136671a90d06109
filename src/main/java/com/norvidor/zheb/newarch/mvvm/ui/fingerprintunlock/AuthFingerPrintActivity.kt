/*
 * Shows a fingerprint unlock screen that opens in one of two modes: the app's entry gate (type 1,
 * from getLaunchIntent, with an optional push message) or a resume lock (type 2, from
 * getResumeIntent). The activity asks AuthFingerPrintViewModel to start the prompt, then observes
 * its uiState and reacts to each non-null field. A success either moves on or closes the screen. A
 * changed, missing or locked-out fingerprint shows the single shared
 * FingerPrintErrorDialogFragment with new arguments and confirm actions. A lockout can fall back
 * to the device credential screen, whose result returns through onActivityResult, and the type
 * value set in initView picks the branch in most of these paths.
 */
package com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.belvodor.lib.fingerprint.CipherHelper
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.MainActivity
import com.norvidor.zheb.databinding.ActivityAuthFingerPrintBinding
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity
import com.norvidor.zheb.newarch.mvvm.dialog.FingerPrintErrorDialogFragment
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/zheb/AuthFingerPrintActivity")
@RequiresApi(api = Build.VERSION_CODES.M)
class AuthFingerPrintActivity : BaseVMActivity() {

    /**
     * Shared screen state: its type LiveData (1 or 2, see the companion) drives the status bar
     * tint, the success path, the closeApp handling and the logout branch.
     */
    private val viewModel by viewModel<AuthFingerPrintViewModel>()

    /**
     * Built on first access, which is also when the layout becomes the content view. The first
     * access here is in initView after type is set, so the bound layout already sees the type
     * value. lifecycleOwner lets LiveData used in the layout update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAuthFingerPrintBinding>(
            this, R.layout.activity_auth_finger_print
        )
            .apply {
                lifecycleOwner = this@AuthFingerPrintActivity
            }
    }

    /**
     * One dialog instance is reused for every error case, and each use replaces its arguments and
     * callbacks before or around show.
     */
    private val dialog by lazy {
        FingerPrintErrorDialogFragment()
    }

    /**
     * Push text passed in by getLaunchIntent; it is null for resume intents, which carry no
     * content extra.
     */
    private val pushMessage by lazy {
        intent?.getStringExtra("content")
    }

    private val keyguardManager by lazy {
        getSystemService(Context.KEYGUARD_SERVICE)
                as android.app.KeyguardManager
    }


    override fun getTitleString(): String {
        return "指纹解锁"
    }

    override fun doNowShowLock(): Boolean {
        return true
    }

    override fun doNowShowExitTip(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    /**
     * Returns true only in entry mode (type 1), and false for type 2 or an unset value.
     */
    override fun tintStatus(): Boolean {
        return viewModel.type.value == 1
    }

    override fun lightSystemUi(): Boolean {
        return viewModel.type.value == 1
    }

    /**
     * Starts the fingerprint prompt; its outcomes arrive later as uiState updates.
     */
    override fun initData() {
        viewModel.openFingerAuth()
    }

    override fun initView() {
        ModuleZhebAppInit.setQuitAPP(false)
        viewModel.callback = (
            AuthFingerPrintViewModel.AuthFingerprintCallback(
                supportFragmentManager,
                viewModel
            )
        )
        // A missing extra defaults to 1, the entry mode, so an intent built without either
        // companion factory still takes the forward-to-next-screen path on success.
        val typeValue =
            intent.getIntExtra("type", 1)
        viewModel.type.value = typeValue
        binding.vm = viewModel
        binding.requestManager = Glide.with(this)
        binding.tvChangeUser.setOnClickListener {
            clearUserAndLogout(false)
        }
        binding.tvFingerManager.setOnClickListener {
            ActivityUtils.goSecureSetting(this, false)
        }
        // Tapping the icon retries the prompt, for example after the error dialog was dismissed.
        binding.ivFingerprint.setOnClickListener {
            viewModel.openFingerAuth()
        }
    }


    override fun startObserve() {
        viewModel.apply {
            // Each field of one state is checked in turn, so a single state can trigger several
            // reactions; null fields are skipped.
            uiState.observe(this@AuthFingerPrintActivity) {
                it.apply {
                    authSuccess?.let {
                        authSuccess()
                    }
                    // The enrolled fingerprints changed, so the dialog hides its icon. Confirming
                    // recreates the key through CipherHelper and sends the user to login.
                    fingerPrintChanged?.let {
                        dialog.arguments = Bundle().apply {
                            putBoolean(
                                "ic_is_gone", true
                            )
                            putString("tips", stringRes(R.string.biometricprompt_finger_print_data_changed))
                        }
                        dialog.onClickConfirm = {
                            CipherHelper.getInstance().createKey(application, true)
                            clearUserAndLogout(false)
                        }
                        dialog.show(
                            supportFragmentManager,
                            Boolean::class.java.simpleName
                        )
                    }
                    // The failure text comes from the view model and is shown with the icon
                    // visible; confirming also recreates the key and logs out.
                    authFailed?.let { msg ->
                        dialog.arguments = Bundle().apply {
                            putBoolean(
                                "ic_is_gone", false
                            )
                            putString("tips", msg)
                        }
                        dialog.onClickConfirm = {
                            CipherHelper.getInstance().createKey(application, true)
                            clearUserAndLogout(false)
                        }
                        dialog.show(
                            supportFragmentManager,
                            AuthFingerPrintActivity::class.java.simpleName
                        )
                    }
                    // No fingerprint is enrolled. Confirming turns off this user's lock flag, then
                    // clears activities and opens login. The flag's key is built from the user id,
                    // e.g. finger_print_is_lock_42 for user 42.
                    noneFingerPrintEnrolled?.let {
                        dialog.arguments = Bundle().apply {
                            putBoolean(
                                "ic_is_gone", true
                            )
                            putString("tips", stringRes(R.string.biometricprompt_finger_print_data_clean))
                        }
                        dialog.show(
                            supportFragmentManager,
                            Boolean::class.java.simpleName
                        )
                        dialog.onClickConfirm = {
                            ActivityUtils.clearAll()
                            PreferenceUtils.putBoolean(
                                this@AuthFingerPrintActivity,
                                "finger_print_is_lock_" + UserStateHelper.getInstance().userId,
                                false
                            )
                            startActivity(
                                Intent(
                                    this@AuthFingerPrintActivity,
                                    LoginActivity::class.java
                                )
                            )
                            finish()
                        }
                    }
                    // Only resume mode reacts here: it brings MainActivity forward with exit_app
                    // set to true, while entry mode ignores the signal.
                    closeApp?.let {
                        if (viewModel.type.value == 2) {
                            val exitIntent = Intent(this@AuthFingerPrintActivity, MainActivity::class.java)
                            exitIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            exitIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            exitIntent.putExtra("exit_app", true)
                            startActivity(exitIntent)
                        }
                    }
                    // lockOut is a Boolean, so a false value passes the null check but shows
                    // nothing.
                    lockOut?.let {
                        if (it) {
                            dialog.arguments = Bundle().apply {
                                putBoolean(
                                    "ic_is_gone", false
                                )
                                putBoolean(
                                    "use_pwd_is_gone", false
                                )
                                putString(
                                    "tips",
                                    "指纹验证失败次数过多，请使用系统密码或重新登录，或稍后重试"
                                )
                            }
                            dialog.onClickConfirm = {
                                CipherHelper.getInstance().createKey(application, true)
                                clearUserAndLogout(false)
                            }
                            // Falls back to the system lock screen. setGotoSystem(true) is set
                            // before leaving, and the result comes back to onActivityResult under
                            // REQUEST_SYSTEM_SECURE.
                            dialog.onClickUsePwd = {
                                ModuleZhebAppInit.setGotoSystem(true)
                                dialog.dismiss()
                                startActivityForResult(
                                    keyguardManager.createConfirmDeviceCredentialIntent(
                                        "请使用锁屏密码",
                                        "指纹识别失败次数过多"
                                    ), REQUEST_SYSTEM_SECURE
                                )
                            }
                            dialog.show(
                                supportFragmentManager,
                                AuthFingerPrintActivity::class.java.simpleName
                            )

                        }
                    }
                    // showMessage and showError both end up as the same plain message.
                    showMessage?.let {
                        showMessage(it)
                    }
                    showError?.let {
                        showMessage(it)
                    }
                }
            }
        }
    }

    /**
     * Entry mode forwards to the next screen with the user and any push text, while resume mode
     * only closes; both paths finish this activity.
     */
    private fun authSuccess() {
        if (viewModel.type.value
            == 1
        ) {
            ActivityUtils.goToNextActivity(
                this,
                viewModel.user.value,
                pushMessage,
                true
            )
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the credential request is handled, so other request codes cause no action beyond
        // the super call.
        when (requestCode) {
            // Result of the device credential confirmation
            REQUEST_SYSTEM_SECURE -> if (resultCode == RESULT_OK) {
                showMessage("密码验证成功")
                authSuccess()
            } else {
                // A failed or cancelled credential check (any result other than RESULT_OK) reuses
                // the error dialog. Its confirm recreates the key and logs out.
                dialog.arguments = Bundle().apply {
                    putBoolean(
                        "ic_is_gone", false
                    )
                    putString("tips", "密码验证失败")
                }
                dialog.onClickConfirm = {
                    CipherHelper.getInstance().createKey(application, true)
                    clearUserAndLogout(false)
                }
                dialog.show(supportFragmentManager, AuthFingerPrintActivity::class.java.simpleName)
            }

        }
    }


    /**
     * Resume mode hands off to ActivityUtils.logout. Entry mode clears this user's fingerprint
     * lock flag when asked, clears the activity stack and opens LoginActivity. Every path finishes
     * this screen.
     */
    private fun clearUserAndLogout(shouldClearLockStatus: Boolean) {
        if (viewModel.type.value == 2) {
            ActivityUtils.logout(this)
        } else {
            if (shouldClearLockStatus) {
                //清除指纹解锁
                PreferenceUtils.putBoolean(
                    ModuleZhebAppInit.getContext(),
                    "finger_print_is_lock_" + UserStateHelper.getInstance().userId,
                    false
                )
            }

            ActivityUtils.clearAll()
            startActivity(
                Intent(
                    this@AuthFingerPrintActivity,
                    LoginActivity::class.java
                )
            )
        }
        finish()
    }

    /**
     * A new intent restarts the prompt only when no error dialog is attached, so a visible error
     * is not covered by a fresh prompt.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!dialog.isAdded) {
            viewModel.openFingerAuth()
        }
    }

    companion object {
        /**
         * Request code that links the credential screen, started from the lockout dialog, to
         * onActivityResult.
         */
        const val REQUEST_SYSTEM_SECURE = 1

        /**
         * Entry-mode intent: type 1 plus the push content that pushMessage reads back.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, pushContent: String?): Intent =
            Intent(context, AuthFingerPrintActivity::class.java).apply {
                putExtra("content", pushContent)
                putExtra("type", 1)
            }

        /**
         * Resume-mode intent: type 2 and no content, so a success only finishes this screen.
         */
        @JvmStatic
        fun getResumeIntent(context: Context): Intent =
            Intent(context, AuthFingerPrintActivity::class.java).apply {
                putExtra("type", 2)
            }
    }

}
