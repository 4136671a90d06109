/*
 * Loading dialog that shows either a text message or a message with a progress bar. Its views are
 * looked up on first access, and dismiss hides the text, so the next show starts without it unless
 * a new message is set.
 */
package com.belvodor.lib.facecheck.ui.dialogs

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.belvodor.lib.facecheck.R
import kotlin.LazyThreadSafetyMode
import per.goweii.layer.dialog.DialogLayer

class LoadingDialog() : DialogLayer() {

    /**
     * LazyThreadSafetyMode.NONE assumes these views are used only from the UI thread.
     */
    private val mLoadingText: TextView? by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.loading_text) }
    private val mPbPhoto: ProgressBar? by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.pb_photo) }

    init {
        setContentView(R.layout.fc_dialog_loading)
    }

    /**
     * 隐藏
     */
    override fun dismiss() {
        super.dismiss()
        mLoadingText?.visibility = View.GONE
    }

    fun showMessage(message: String) {
        // An empty message keeps the earlier text and visibility but still shows the dialog.
        if (message.isNotEmpty()) {
            mLoadingText?.text = message
            mLoadingText?.visibility = View.VISIBLE
            mPbPhoto?.visibility = View.GONE
        }
        if (!isShown) {
            show()
        }
    }

    /**
     * 显示ProgressBar，并更新描述文字
     */
    fun showProgress(message: String, progress: Int) {
        showMessage(message)
        // Must come after showMessage, which hides the bar whenever the message is non-empty.
        mPbPhoto?.visibility = View.VISIBLE
        mPbPhoto?.progress = progress
    }
}
