/*
 * Shows a centred loading dialog with either a text message or a progress bar out of 100.
 * showMessage sets non-empty text, hides the bar and shows the dialog if it is not already
 * showing. showProgress calls showMessage and then makes the bar visible with the given value.
 * dismiss hides the message, so the next show starts with the text hidden.
 */
package com.norvidor.base_ui.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.norvidor.base_ui.R
import kotlin.LazyThreadSafetyMode

class LoadingDialog(context: Context) : Dialog(context, R.style.Loading) {

    private val mLoadingText: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.loading_text) }
    private val mPbPhoto: ProgressBar by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.pb_photo) }

    init {
        setContentView(R.layout.view_loading)
        val wl = window!!.attributes
        wl.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        window!!.attributes = wl
        // Progress is read against 100, so showProgress("...", 45) fills 45% of the bar.
        mPbPhoto.max = 100
    }

    override fun dismiss() {
        super.dismiss()
        mLoadingText.visibility = View.GONE
    }

    fun showMessage(message: String) {
        // An empty message leaves the previous text and visibility as they were, but the dialog is
        // still shown.
        if (message.isNotEmpty()) {
            mLoadingText.text = message
            mLoadingText.visibility = View.VISIBLE
            mPbPhoto.visibility = View.GONE
        }

        if (!isShowing) {
            show()
        }
    }

    fun showProgress(message: String, progress: Int) {

        showMessage(message)

        // Brings back the bar that showMessage hid for a non-empty message, so the text and the
        // bar appear together.
        mPbPhoto.visibility = View.VISIBLE
        mPbPhoto.progress = progress
    }

}
