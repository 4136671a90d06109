/*
 * Shows a modal tip with a title, content, a confirm button and an optional cancel button, and
 * sends both clicks to one OnLayerClickListener. Setters cache text in fields and update any views
 * that already exist. onCreateContent copies the cached values into the views it has found, so
 * setters work before or after creation. The cancel button stays hidden unless
 * showCancelButton(true) is called.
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
import per.goweii.layer.core.ktx.onClick
import per.goweii.layer.dialog.DialogLayer

class CloseFingerPrintTipDialog(context: Context) : DialogLayer(context) {

    private var mTitle: String? = null
    private var mContent: String? = null
    private var mConfirmText: String? = null
    private var mCancelText: String? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mBtnConfirm: Button? = null
    private var mBtnCancel: TextView? = null
    private var onLayerClickListener: OnLayerClickListener? = null
    private var showCancelButton = false

    init {
        setContentView(R.layout.dialog_close_finger_print_tips)
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .setBackgroundDimDefault()
            .setCancelableOnKeyBack(false)
            .onClick(R.id.btn_confirm) {
                // The listener field is read only when a click happens, so a listener set after
                // init still gets the clicks, and with none set a click does nothing.
                onLayerClickListener?.onClickYes(this)
            }.onClick(R.id.btn_cancel) {
                onLayerClickListener?.onClickNo(this)
            }
            .setViewCacheable(true)
    }


    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val contentView = super.onCreateContent(inflater, parent)
        mTvTitle = contentView.findViewById(R.id.tv_title)
        mTvContent = contentView.findViewById(R.id.tv_content)
        mBtnConfirm = contentView.findViewById(R.id.btn_confirm)
        mBtnCancel = contentView.findViewById(R.id.btn_cancel)
        mTvTitle?.text = mTitle
        mTvContent?.text = mContent
        mBtnConfirm?.text = mConfirmText
        mBtnCancel?.text = mCancelText
        // showCancelButton starts as false, so the cancel button is GONE unless it was turned on
        // before creation.
        mBtnCancel?.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        return contentView
    }

    fun setCancelText(cancelText: String) {
        mBtnCancel?.text = cancelText
        mCancelText = cancelText
    }

    fun setConfirmText(confirmText: String) {
        mBtnConfirm?.text = confirmText
        mConfirmText = confirmText
    }

    fun setContent(content: String) {
        mTvContent?.text = content
        mContent = content
    }

    fun setOnLayerClickListener(listener: OnLayerClickListener) {
        this.onLayerClickListener = listener;
    }

    fun setTitle(title: String) {
        mTvTitle?.text = title
        mTitle = title
    }

    fun showCancelButton(show: Boolean) {
        this.showCancelButton = show
        mBtnCancel?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * onClickYes must be implemented, while onClickNo dismisses the layer by default; overriding
     * onClickNo replaces that dismissal.
     */
    interface OnLayerClickListener {
        fun onClickYes(layer: Layer);
        fun onClickNo(layer: Layer) {
            layer.dismiss()
        };
    }
}
