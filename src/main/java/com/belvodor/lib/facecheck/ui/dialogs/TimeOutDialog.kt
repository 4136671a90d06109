/*
 * Timeout dialog with two buttons, which reports clicks to an optional listener. Outside touches
 * and back-key presses cannot dismiss it, so the listener's actions are the way out. The buttons
 * are found in onCreateContent, so clicks are wired only once the content has been built.
 */
package com.belvodor.lib.facecheck.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.belvodor.lib.facecheck.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class TimeOutDialog() : DialogLayer(), View.OnClickListener {

    /**
     * When this is null, button clicks do nothing.
     */
    var onClickListener: OnClickListener? = null

    private var mBtnRecollect: Button? = null
    private var mBtnReturn: Button? = null

    init {
        contentView(R.layout.fc_dialog_time_out)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundDimDefault()
            .setCancelableOnKeyBack(false)
    }

    override fun onClick(v: View?) {
        if (v == mBtnRecollect) {
            // The dialog itself is passed, so the listener can dismiss it.
            onClickListener?.onRecollect(this)
        } else if (v == mBtnReturn) {
            onClickListener?.onReturn(this)
        }
    }

    /**
     * The content view is built here from the layout set in init; the buttons are fetched from it
     * and bound to this listener.
     */
    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.onCreateContent(inflater, parent)
        mBtnRecollect = view.findViewById(R.id.btn_dialog_recollect)
        mBtnReturn = view.findViewById(R.id.btn_dialog_return)

        mBtnRecollect?.setOnClickListener(this)
        mBtnReturn?.setOnClickListener(this)
        return view
    }

    interface OnClickListener {
        fun onRecollect(layer: Layer)
        fun onReturn(layer: Layer)
    }
}
