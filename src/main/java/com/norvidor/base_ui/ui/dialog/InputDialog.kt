/*
 * Shows a dialog with a title, a text field and cancel and submit buttons, using the layout handed
 * to the base dialog. Both buttons are wired through RxView.setOnClickListeners to onClick. Submit
 * passes the field's current text to onInput and leaves the dialog open. Cancel dismisses it. show
 * focuses the field and asks GlobalManager to bring up the soft keyboard.
 */
package com.norvidor.base_ui.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norvidor.base_ui.R
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.utils.GlobalManager
import kotlin.LazyThreadSafetyMode

/**
 * 输入弹窗
 */
class InputDialog(context: Context) : YiBaoAutoSizeDialog(context, R.layout.dialog_input),
    View.OnClickListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these views must only be touched from the UI
     * thread.
     */
    private val mTvTitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val mEdtInput: AppCompatEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.edt_input) }
    private val mBtnCancel: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_cancel) }
    private val mBtnSubmit: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_submit) }

    override fun initState() {
    }

    override fun initUI() {
        RxView.setOnClickListeners(this, mBtnCancel, mBtnSubmit)
    }

    override fun initManager() {
    }

    override fun onClick(v: View?) {
        // Submit does not dismiss the dialog; closing it is left to the code behind onInput.
        if (v == mBtnSubmit) {
            // With no onInput set, tapping submit does nothing.
            if(onInput!=null){
                onInput!!(mEdtInput.text.toString())
            }
        } else if (v == mBtnCancel) {
            dismiss()
        }
    }

    fun setTitle(title: String) {
        mTvTitle.text = title
    }

    fun setValue(value: String) {
        mEdtInput.setText(value)
        // Puts the caret after the new text; for "abc" it lands at index 3.
        mEdtInput.setSelection(mEdtInput.length())
    }

    override fun show() {
        super.show()
        // Focus is requested after super.show(), so the field sits in a visible window when the
        // keyboard is asked for.
        mEdtInput.requestFocus()
        GlobalManager.showSoftInput(mEdtInput,true)
    }

    /**
     * Receives the raw field text on submit, which may be empty and is not trimmed.
     */
    var onInput: ((String) -> Unit)? = null
}
