/*
 * Turns fingerprint authentication results into one observable UI state for a screen.
 * openFingerAuth starts authentication through FingerprintVerifyManager using the stored callback.
 * AuthFingerprintCallback receives each outcome and calls emitProblemCasesUiState on the view
 * model, which publishes a fresh AuthFingerPrintUiState through uiState. The callback holds the
 * view model and fragment manager only weakly, so outcomes that arrive after either is gone are
 * dropped.
 */
package com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.fingerprint.UnlockFingerPrintCallback
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.model.User
import java.lang.ref.WeakReference

/*
*   授权指纹 ViewModel
*/
@RequiresApi(Build.VERSION_CODES.M)
class AuthFingerPrintViewModel : BaseViewModel() {

    /**
     * Read once from UserStateHelper when the view model is constructed; later login changes are
     * not picked up here.
     */
    val user = MutableLiveData<User>(UserStateHelper.getInstance().getUser())

    var type = MutableLiveData(1)

    /**
     * Only this class writes the state; observers get the read-only uiState view.
     */
    private val _uiState = MutableLiveData<AuthFingerPrintUiState>()
    val uiState: LiveData<AuthFingerPrintUiState>
        get() = _uiState

    /**
     * Builds a brand-new state on each call, so any flag not passed falls back to null. A success
     * event therefore never carries a lockOut or showError left over from an earlier failure.
     */
    private fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        fingerPrintChanged: Boolean? = null,
        noneFingerPrintEnrolled: Boolean? = null,
        closeApp: Boolean? = null,
        authSuccess: Boolean? = null,
        authFailed: String? = null,
        lockOut: Boolean? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null

    ) {
        val value = AuthFingerPrintUiState(
            showLoading = showLoading,
            fingerPrintChanged = fingerPrintChanged,
            authSuccess = authSuccess,
            authFailed = authFailed,
            lockOut = lockOut,
            noneFingerPrintEnrolled = noneFingerPrintEnrolled,
            closeApp = closeApp,
            showError = showError,
            showMessage = showMessage,
            needLogin = needLogin,
        )
        // LiveData.setValue must run on the main thread, so the callbacks that reach this must be
        // delivered there.
        _uiState.value = value
    }


    /**
     * openFingerAuth passes whatever is stored here, so assign it before starting authentication.
     */
    var callback: AuthFingerprintCallback? = null

    fun openFingerAuth() {
        FingerprintVerifyManager.getInstance().authenticate(callback, false)
    }

    /**
    指纹认证回调，将各种结果转换为 UI 状态
     */
    class AuthFingerprintCallback(fm: FragmentManager, viewModel: AuthFingerPrintViewModel) :
        UnlockFingerPrintCallback() {
        /**
         * Weak references keep the callback from holding the screen or view model alive; once
         * either is collected, its events are skipped.
         */
        val weakReference = WeakReference<FragmentManager>(fm)
        val vmWeakReference = WeakReference<AuthFingerPrintViewModel>(viewModel)

        override fun onError(errString: CharSequence?) {
            vmWeakReference.get()?.apply {
                emitProblemCasesUiState(
                    showLoading = false,
                    authFailed = errString.toString(),
                    showError = errString.toString(),
                )
            }
        }

        override fun onNoneEnrolled() {
            vmWeakReference.get()
                ?.emitProblemCasesUiState(showLoading = false, noneFingerPrintEnrolled = true)
        }

        /**
         * Only a manual cancel closes the app; any other cancel emits no state.
         */
        override fun onCancel(isManual: Boolean) {
            //指纹弹框取消回调，关闭app
            if (isManual) vmWeakReference.get()?.emitProblemCasesUiState(
                showLoading = false,
                closeApp = true
            )
        }

        /**
         * Lockout sets both the lockOut flag and the error text in one state.
         */
        override fun onLockout() {
            vmWeakReference.get()?.emitProblemCasesUiState(
                showLoading = false,
                lockOut = true,
                showError = "失败次数过多，请使用系统解锁密码"
            )
            //锁定回调，使用系统密码解锁
        }

        override fun onFingerDataChanged() {
            vmWeakReference.get()
                ?.emitProblemCasesUiState(showLoading = false, fingerPrintChanged = true)
        }

        override fun onSucceeded() {
            vmWeakReference.get()?.apply {
                emitProblemCasesUiState(
                    showLoading = false,
                    authSuccess = true,
                    showMessage = "解锁成功"
                )
            }
        }

        override fun onDialogShow(dialogFragment: DialogFragment?, tag: String?) {
            val fm = weakReference.get()
            if (fm != null && dialogFragment != null) {
                // A fragment that is already added cannot be shown again without an exception, so
                // its existing dialog is re-shown instead.
                if (dialogFragment.isAdded) {
                    dialogFragment.dialog?.show()
                } else {
                    dialogFragment.show(fm, tag)
                }
            }
        }
    }


    /**
     * showLoading is the only required field; a null field means that event did not occur.
     */
    data class AuthFingerPrintUiState(
        val showLoading: Boolean,
        val fingerPrintChanged: Boolean? = null,
        val authSuccess: Boolean? = null,
        val authFailed: String? = null,
        val lockOut: Boolean? = null,
        val noneFingerPrintEnrolled: Boolean? = null,
        val closeApp: Boolean? = null,

        val showError: String? = null,
        val showMessage: String? = null,
        val needLogin: Boolean? = null
    )
}
