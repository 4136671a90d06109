/*
 * Keeps a per-user fingerprint-unlock switch, stored in preferences, and changes it only after
 * fingerprint verification. checkFingerPrintStatus loads the stored flag into isOpen. toggleSwitch
 * asks FingerprintVerifyManager to authenticate and passes it callback, so callback is assigned
 * first. Each result reaches YbFingerprintCallback: failures re-post the unchanged isOpen, and
 * success flips it, saves it and reports a message. Problems and messages go out as a single
 * FingerPrintUnlockUiState through uiState.
 */
package com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.fingerprint.SimpleFingerPrintCallback
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.customized.CustomFunctionNameHelper
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.ModuleZhebAppInit
import java.lang.ref.WeakReference

@RequiresApi(Build.VERSION_CODES.M)
class FingerPrintLockSettingViewModel : BaseViewModel() {

    /**
     * 指纹解锁是否开启
     */
    var isOpen = MutableLiveData(false)

    /**
     * 页面标题
     */
    var title = MutableLiveData(
        CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSSZ)
    )

    private val _uiState = MutableLiveData<FingerPrintUnlockUiState>()
    val uiState: LiveData<FingerPrintUnlockUiState> get() = _uiState

    class YbFingerprintCallback(fm: FragmentManager, viewModel: FingerPrintLockSettingViewModel) : SimpleFingerPrintCallback() {

        /**
         * Held weakly so a pending verification does not keep the fragment manager alive; once it
         * is collected, onDialogShow does nothing.
         */
        val weakReference = WeakReference(fm)

        /**
         * Held weakly for the same reason; if the view model is gone, every callback below is a
         * no-op.
         */
        val vmWeakReference = WeakReference(viewModel)

        /**
         * 非手动取消时，重新发送当前开关状态
         */
        override fun onCancel(isManual: Boolean) {
            if (!isManual) {
                vmWeakReference.get()?.run {
                    // Posting the same value again notifies observers, so they redraw the current
                    // state.
                    isOpen.postValue(this.isOpen.value)
                }
            }
        }

        /**
         * dialog满足show条件
         */
        override fun onDialogShow(dialogFragment: DialogFragment?, tag: String?) {
            weakReference.get()?.let {
                if (dialogFragment != null) {
                    // A fragment that is already added is not shown again through the manager;
                    // only its dialog is re-shown.
                    if (dialogFragment.isAdded) {
                        dialogFragment.dialog?.show()
                    } else {
                        dialogFragment.show(it, tag)
                    }
                }
            }
        }

        /**
         * 系统错误
         */
        override fun onError(errString: CharSequence?) {
            vmWeakReference.get()?.apply {
                isOpen.postValue(this.isOpen.value)
                emitProblemCasesUiState(showError = errString.toString())
            }
        }

        /**
         * 指纹信息发生变化
         */
        override fun onFingerDataChanged() {
            vmWeakReference.get()?.apply {
                emitProblemCasesUiState(fingerPrintChanged = true)
            }
        }

        /**
         * 指纹模块被锁定
         */
        override fun onLockout() {
            vmWeakReference.get()?.apply {
                isOpen.postValue(this.isOpen.value)
                // The error text here is fixed, so the system's own message is not used.
                emitProblemCasesUiState(lockOut = true, showError = "失败次数过多，请使用系统解锁密码")
            }
        }

        /**
         * 设备未设置指纹
         */
        override fun onNoneEnrolled() {
            vmWeakReference.get()?.apply {
                isOpen.postValue(this.isOpen.value)
                emitProblemCasesUiState(noneFingerPrintEnrolled = true)
            }
        }

        /**
         * 验证成功
         */
        override fun onSucceeded() {
            vmWeakReference.get()?.apply {
                // Relies on isOpen never being null; it starts at false and is only set from
                // Boolean values.
                val curOpen = this.isOpen.value!!
                this.isOpen.postValue(!curOpen)
                // The key carries the user id, e.g. user 42 gives "finger_print_is_lock_42", so
                // each user keeps a separate setting.
                PreferenceUtils.putBoolean(
                    ModuleZhebAppInit.getContext(),
                    "finger_print_is_lock_" + UserStateHelper.getInstance().userId,
                    !curOpen
                )
                //false变为true是开启
                if (!curOpen) {
                    emitProblemCasesUiState(showMessage = "指纹解锁开启成功")
                }else{
                    emitProblemCasesUiState(showMessage = "指纹解锁关闭成功")
                }
            }
        }
    }

    private fun emitProblemCasesUiState(
            showLoading: Boolean = false,
            fingerPrintChanged: Boolean? = null,
            noneFingerPrintEnrolled: Boolean?= null,
            lockOut:  Boolean?= null,
            showError: String? = null,
            showMessage: String? = null,
            needLogin: Boolean? = null
    ) {
        // Every call builds a whole new state, so any field not passed is reset to false or null
        // instead of keeping its earlier value.
        val uiModel = FingerPrintUnlockUiState(showLoading, fingerPrintChanged, noneFingerPrintEnrolled, lockOut, showError, showMessage, needLogin)
        // Uses setValue, which LiveData only allows on the main thread.
        _uiState.value = uiModel
    }

    fun checkFingerPrintStatus() {
        // A user with no stored value reads as off.
        isOpen.value = PreferenceUtils.getBoolean(
            ModuleZhebAppInit.getContext(),
            "finger_print_is_lock_" + UserStateHelper.getInstance().userId,
            false
        )
    }

    /**
     * 点击开关时触发.
     */
    fun toggleSwitch(){
        // Passes the target state: when the switch is off (false), true is passed.
        FingerprintVerifyManager.getInstance().authenticate(callback, !isOpen.value!!)
    }

    var callback: YbFingerprintCallback? = null

    /**
     * 保存发现问题时界面需要的UI状态
     */
    data class FingerPrintUnlockUiState(
            val showLoading: Boolean,
            val fingerPrintChanged: Boolean? = null,
            val noneFingerPrintEnrolled: Boolean?= null,
            val lockOut:  Boolean?= null,
            val showError: String? = null,
            val showMessage: String? = null,
            val needLogin: Boolean? = null
    )
}
