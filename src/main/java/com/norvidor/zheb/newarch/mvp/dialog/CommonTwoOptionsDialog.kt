/*
 * Shows a modal that slides in from the bottom, with a title, an optional description, two option
 * buttons and a cancel button. One onClick handler serves all three buttons: an option click
 * passes that option's text as a String, plus the layer, to the callback, and cancel only
 * dismisses. Setters store text and refresh any views already present, and onCreateContent copies
 * the stored values into the views. Builder collects only the two option texts and the callback
 * and hands them to a new dialog.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norvidor.zheb.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle

class CommonTwoOptionsDialog(context: Context) : DialogLayer(context), View.OnClickListener {

    private var mTitleText: CharSequence? = null
    private var mDescText: CharSequence? = null
    private var mOptionOneText: CharSequence? = null
    private var mOptionTwoText: CharSequence? = null
    private var mTvTitle: TextView? = null
    private var mTvDesc: TextView? = null
    private var mBtnOptionOne: Button? = null
    private var mBtnOptionTwo: Button? = null
    private var mBtnCancel: Button? = null

    private var onClickOption: ((String, Layer) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_common_two_options)
        setCancelableOnTouchOutside(false)
        setCancelableOnKeyBack(false)
        setBackgroundDimDefault()
        animStyle(AnimStyle.BOTTOM)
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val contentView = super.onCreateContent(inflater, parent)
        mBtnOptionOne = contentView.findViewById(R.id.btn_option_one)
        mBtnOptionTwo = contentView.findViewById(R.id.btn_option_two)
        mTvTitle = contentView.findViewById(R.id.tv_title)
        mTvDesc = contentView.findViewById(R.id.tv_desc)
        mBtnCancel = contentView.findViewById(R.id.btn_cancel)
        mBtnOptionOne?.setOnClickListener(this)
        mBtnOptionTwo?.setOnClickListener(this)
        mBtnCancel?.setOnClickListener(this)
        mBtnOptionOne?.text = mOptionOneText
        mBtnOptionTwo?.text = mOptionTwoText
        mTvTitle?.text = mTitleText
        mTvDesc?.text = mDescText
        // A null or empty description hides the view entirely, so an empty string gives GONE and
        // leaves no blank gap.
        mTvDesc?.visibility = if (mDescText.isNullOrEmpty()) View.GONE else View.VISIBLE
        return contentView
    }

    /**
     * Buttons are matched by identity. Option clicks do not dismiss, so the callback must close
     * the layer if that is wanted. A null option text reaches the callback as the string "null"
     * through toString.
     */
    override fun onClick(v: View?) {
        if (v == mBtnOptionOne) {
            onClickOption?.invoke(mOptionOneText.toString(), this)
        } else if (v == mBtnOptionTwo) {
            onClickOption?.invoke(mOptionTwoText.toString(), this)
        } else if (v == mBtnCancel) {
            dismiss()
        }
    }

    fun setDescText(desc: CharSequence?) {
        mTvDesc?.text = desc
        // Visibility is updated together with the text, so a later null or empty value hides the
        // view again.
        mTvDesc?.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        mDescText = desc
    }

    fun setOnClickOption(onClickOption: ((String, Layer) -> Unit)?) {
        this.onClickOption = onClickOption
    }

    fun setOptionOneText(text: CharSequence?) {
        mOptionOneText = text
        mBtnOptionOne?.text = text
    }

    fun setOptionTwoText(text: CharSequence?) {
        mOptionTwoText = text
        mBtnOptionTwo?.text = text
    }

    fun setTitleText(title: CharSequence?) {
        mTvTitle?.text = title
        mTitleText = title
    }

    /**
     * Builder holds no title or description; set those on the dialog that create returns.
     */
    class Builder {

        private var mOptionOneText: CharSequence? = null
        private var mOptionTwoText: CharSequence? = null
        private var onClickOption: ((String, Layer) -> Unit)? = null

        /**
         * Each call builds a new dialog from the Builder's current values, so one Builder can
         * create several dialogs.
         */
        fun create(context: Context): CommonTwoOptionsDialog {
            val dialog = CommonTwoOptionsDialog(context)
            dialog.setOptionOneText(mOptionOneText)
            dialog.setOptionTwoText(mOptionTwoText)
            dialog.setOnClickOption(onClickOption)
            return dialog;
        }

        fun setOnClickOption(onClickOption: ((String, Layer) -> Unit)?) {
            this.onClickOption = onClickOption
        }

        fun setOptionOneText(text: CharSequence?) {
            this.mOptionOneText = text
        }

        fun setOptionTwoText(text: CharSequence?) {
            this.mOptionTwoText = text
        }
    }

}
