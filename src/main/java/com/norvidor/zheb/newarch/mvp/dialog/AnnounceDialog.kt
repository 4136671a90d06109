/*
 * Shows a modal announcement with a title, a scrollable body and a countdown confirm button on top
 * of the layer library's dialog. Each setter stores its value in a field and also writes it to the
 * view if that view already exists. onCreateContent copies the stored values into the views it has
 * just found, so setters can be called before or after the content is created. The confirm
 * listener receives the layer, and startCountDown decides whether the button runs its countdown or
 * is enabled at once.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvodor.lib.ui.widget.CountDownButton
import com.norvidor.zheb.R
import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer

class AnnounceDialog(context: Context) : DialogLayer(context) {

    private var mTitle: String? = null
    private var mContent: String? = null
    private var mConfirmText: String? = null
    private var mCountDownTime: Int? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mBtnConfirm: CountDownButton? = null
    private var mOnConfirmClickListener: ((Layer) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_announce)
        // Outside touches and the back key cannot close the dialog, so the confirm listener or
        // other code must dismiss it.
        setCancelableOnTouchOutside(false)
                .setCancelableOnClickKeyBack(false)
                .setBackgroundDimDefault()
                .setCancelableOnKeyBack(false)
                .setViewCacheable(true)
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val contentView = super.onCreateContent(inflater, parent)
        mTvTitle = contentView.findViewById(R.id.tv_title)
        mTvContent = contentView.findViewById(R.id.tv_content)
        mBtnConfirm = contentView.findViewById(R.id.btn_confirm)
        mTvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        mTvTitle?.text = mTitle
        setContent(mContent)
        // The one confirm text is passed as the button's initial, restart and counting-down text.
        mConfirmText?.run {
            mBtnConfirm?.text = this
            mBtnConfirm?.setInitCountDownText(this)
            mBtnConfirm?.setRestartCountDownText(this)
            mBtnConfirm?.setCountingDownText(this)
        }
        mCountDownTime?.run {
            mBtnConfirm?.setTotalTime(this)
        }

        // Attached here as well as in setOnConfirmClickListener, because a listener set before
        // creation found no button yet; the field is read at click time, so the newest listener
        // runs.
        mBtnConfirm?.setOnClickListener {
            mOnConfirmClickListener?.invoke(this)
        }
        return contentView
    }

    fun setConfirmText(confirmText: String?): AnnounceDialog {
        mConfirmText = confirmText
        mBtnConfirm?.text = confirmText
        return this
    }

    fun setContent(content: String?): AnnounceDialog {
        mContent = content
        mTvContent?.text = content
        return this
    }

    fun setCountDownTime(second: Int) {
        mCountDownTime = second
        mBtnConfirm?.setTotalTime(second)
    }

    fun setOnConfirmClickListener(onConfirmClickListener: ((Layer) -> Unit)?): AnnounceDialog {
        mOnConfirmClickListener = onConfirmClickListener
        mBtnConfirm?.setOnClickListener {
            mOnConfirmClickListener?.invoke(this)
        }
        return this
    }

    fun setTitle(title: String?): AnnounceDialog {
        mTitle = title
        mTvTitle?.text = title
        return this
    }

    fun startCountDown() {
        // Elvis binds tighter than the comparison, so this reads (mCountDownTime ?: 0) > 0: an
        // unset time becomes 0, 0 > 0 is false, and the button is just enabled, while a time of 5
        // starts the countdown.
        if (mCountDownTime ?: 0 > 0) {
            mBtnConfirm?.start()
        } else {
            mBtnConfirm?.isEnabled = true
        }
    }

    fun onPostShow(onPostShow: AnnounceDialog.(AnnounceDialog)->Unit){

    }
}
