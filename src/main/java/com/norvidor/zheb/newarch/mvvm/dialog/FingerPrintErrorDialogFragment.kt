/*
 * Non-cancelable dialog for fingerprint errors, whose tip text, icon, buttons and confirm label
 * are set from its arguments bundle. onCreateView looks up the views, then onViewCreated wires the
 * buttons to the host's callbacks and applies the arguments. Only cancel dismisses the dialog
 * itself. Confirm and use-password just run their callbacks and leave dismissal to the host.
 */
package com.norvidor.zheb.newarch.mvvm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norvidor.base_ui.base.arch.mvvm.binding.isGONE
import com.norvidor.zheb.R

/**
 * 指纹错误弹窗（包含多种类型）
 */
class FingerPrintErrorDialogFragment : DialogFragment() {

    companion object {
        const val EXTRA_TIPS = "tips"
        const val EXTRA_IC_IS_GONE = "ic_is_gone"
        const val EXTRA_CONFIRM_IS_GONE = "confirm_is_gone"
        const val EXTRA_USE_PWD_IS_GONE = "use_pwd_is_gone"
        const val EXTRA_CONFIRM_TEXT = "confirm_text"
    }

    /**
     * Assigned in onCreateView; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mTvTips: TextView
    lateinit var mBtnConfirm: Button
    lateinit var mBtnUsePwd: Button
    lateinit var mBtnCancel: Button
    lateinit var mIvFingerPrint: ImageView

    /**
     * Cleared in onDestroyView, so a recreated view has no callbacks until the host sets them
     * again.
     */
    var onClickConfirm: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null
    var onClickUsePwd: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside touches will not close it.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(
            R.layout.dialog_fragment_finger_print_error,
            container
        )
        mTvTips = view.findViewById(R.id.tvTip)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnUsePwd = view.findViewById(R.id.btn_use_password)
        mBtnConfirm = view.findViewById(R.id.btn_confirm)
        mIvFingerPrint = view.findViewById(R.id.iv_fingerprint)
        return view
    }

    override fun onDestroyView() {
        // Dropping the lambdas releases whatever they capture from the host once the view is gone.
        onClickConfirm = null
        onClickCancel = null
        onClickUsePwd = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBtnCancel.setOnClickListener {
            onClickCancel?.invoke()
            dismiss()
        }
        mBtnConfirm.setOnClickListener {
            onClickConfirm?.invoke()
        }
        mBtnUsePwd.setOnClickListener {
            onClickUsePwd?.invoke()
        }
        // 界面参数
        arguments?.run {
            mTvTips.text = getString(EXTRA_TIPS)
            // Each flag is passed to isGONE. When an argument is absent, the icon flag and the
            // confirm flag default to false and the use-password flag defaults to true.
            mIvFingerPrint.isGONE(getBoolean(EXTRA_IC_IS_GONE))
            mBtnConfirm.isGONE(getBoolean(EXTRA_CONFIRM_IS_GONE, false))
            mBtnUsePwd.isGONE(getBoolean(EXTRA_USE_PWD_IS_GONE, true))
            mBtnConfirm.text = getString(EXTRA_CONFIRM_TEXT, "重新登录")
        }
    }

}
