package com.belvodor.lib.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.belvodor.lib.ui.R
import per.goweii.layer.dialog.DialogLayer

/**
 * Centered loading dialog (ui_dialog_loading); the back key and outside touches do not close it.
 */
class LoadingDialog(context: Context) : DialogLayer(context) {

    private val mTvLoading: TextView? by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_loading) }
    private val mLavIcon: LottieAnimationView? by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.lav_icon) }

    init {
        setContentView(R.layout.ui_dialog_loading)
            .setGravity(Gravity.CENTER)
            .setBackgroundDimDefault()
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
    }

    /**
     * Shows the dialog with [message]; an empty message hides the text line.
     */
    fun showMessage(message: String) {
        if (!isShown) {
            show()
        }
        mTvLoading?.apply {
            text = message
            visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        }
        mLavIcon?.playAnimation()
    }

    override fun dismiss(withAnim: Boolean) {
        mLavIcon?.cancelAnimation()
        super.dismiss(withAnim)
    }
}
