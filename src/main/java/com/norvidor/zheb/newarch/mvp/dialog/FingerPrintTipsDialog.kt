/*
 * Shows a non-cancelable tips dialog with a title, content and confirm button, plus an optional
 * cancel button, close button and agreement text whose link opens a web page. Each setter stores
 * its value and pushes it onto the view if that view exists. onCreateContent finds the views and
 * reapplies every stored value, so plain texts and visibility can be set before or after the
 * content is built. Button clicks registered in init are routed to an OnLayerClickListener, whose
 * default onClickNo dismisses the layer.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvodor.lib.utils.SpannableStringUtils
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.zheb.R
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.onClick
import per.goweii.layer.dialog.DialogLayer

class FingerPrintTipsDialog(context: Context) : DialogLayer(context) {

    private var mTitle: String? = null
    private var mContent: String? = null
    private var mConfirmText: String? = null
    private var mCancelText: String? = null

    private var showAgreement: Boolean = false
    private var showCancelButton: Boolean = false

    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvAgreement: TextView? = null
    private var mBtnCancel: TextView? = null
    private var mBtnConfirm: Button? = null
    private var mBtnClose: View? = null

    /**
     * Unlike the other two visibility flags, this defaults to true, so the close button shows
     * unless showClose(false) is called.
     */
    private var showClose: Boolean = true

    private var onLayerClickListener: OnLayerClickListener? = null

    fun setOnLayerClickListener(listener: OnLayerClickListener) {
        this.onLayerClickListener = listener
    }

    /**
     * onClickYes has no default, so every listener must implement it. The cancel and close buttons
     * both call onClickNo, which dismisses unless it is overridden.
     */
    interface OnLayerClickListener {
        fun onClickYes(layer: Layer)
        fun onClickNo(layer: Layer) {
            layer.dismiss()
        }
    }

    fun setTitle(title: String) {
        mTvTitle?.text = title
        mTitle = title
    }

    fun setContent(content: String) {
        mTvContent?.text = content
        mContent = content
    }

    fun setConfirmText(confirmText: String) {
        mBtnConfirm?.text = confirmText
        mConfirmText = confirmText
    }

    fun setCancelText(cancelText: String) {
        mBtnCancel?.text = cancelText
        mCancelText = cancelText
    }

    /**
     * Once the content exists, this only toggles visibility. The link text is built only in
     * onCreateContent, so showAgreement(true) has to come before the content is created for that
     * text to be set.
     */
    fun showAgreement(show: Boolean) {
        showAgreement = show
        mTvAgreement?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showCancelButton(show: Boolean) {
        showCancelButton = show
        mBtnCancel?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showClose(show: Boolean) {
        showClose = show
        mBtnClose?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Back key and outside touches never close the dialog. Each click lambda reads
     * onLayerClickListener at click time, so the listener may be set after init; while it is null,
     * the lambdas call nothing.
     */
    init {
        setContentView(R.layout.dialog_finger_print_tips)
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .setBackgroundDimDefault()
            .setCancelableOnKeyBack(false)
            .onClick(
                R.id.btn_confirm,
                { onLayerClickListener?.onClickYes(this) })
            .onClick(
                R.id.btn_cancel,
                { onLayerClickListener?.onClickNo(this) })
            .onClick(R.id.btn_close,
                { onLayerClickListener?.onClickNo(this) })
            .setViewCacheable(true)
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {

        val view = super.onCreateContent(inflater, parent)
        mTvTitle = view.findViewById(R.id.tv_title)
        mTvContent = view.findViewById(R.id.tv_content)
        mBtnConfirm = view.findViewById(R.id.btn_confirm)
        mTvAgreement = view.findViewById(R.id.tv_biometric_pay_agreement)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnClose = view.findViewById(R.id.btn_close)

        // These lines reapply values from setters that ran before the views existed. A text that
        // was never set stays null, so its view shows empty text.
        mTvTitle?.text = mTitle
        mTvContent?.text = mContent
        mBtnConfirm?.text = mConfirmText
        mBtnCancel?.text = mCancelText

        mBtnCancel?.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        mTvAgreement?.visibility = if (showAgreement) View.VISIBLE else View.GONE
        mBtnClose?.visibility = if (showClose) View.VISIBLE else View.GONE
        // The agreement text is built only if the flag is already true at this point.
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        if (showAgreement) {
            mTvAgreement?.let {
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setLinkTextColor(
                    ContextCompat.getColor(
                        activity,
                        com.norvidor.base_ui.R.color.new_main_blue
                    )
                )
                // The text is the opening string followed by the agreement string, and the
                // ClickableSpan is handed to setClickSpan after that append.
                it.text = SpannableStringUtils.getBuilder(
                    R.string.string_open_and_agree_biometric_pay.stringRes(
                        activity
                    )
                )
                    .append(R.string.string_biometric_pay_agreement.stringRes(activity))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ActivityUtils.goToWebpageNewWindown(
                                activity,
                                ActivityUtils.FINGER_TOUCH_PROTOCAL_URL
                            )
                        }

                        // ds.linkColor holds the color set by setLinkTextColor above, so the span
                        // draws in new_main_blue, and the default link underline is turned off.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }).create()
            }
        }
        return view
    }
}
