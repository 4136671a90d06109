/*
 * Bottom sheet that offers two CardHoldersFamily members, the card owner on btn_main and the
 * family member on btn_self, and reports the pick through onSelectItem. setData labels both
 * buttons with memberName. Back presses and outside touches cannot close the sheet, so it closes
 * only through a button click.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.zheb.R

class SelectTransferManDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {

    var onSelectItem: ((CardHoldersFamily) -> Unit)? = null
    //随保人
    private val mBtnAccidentFamily
        by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_self) }
    private val mBtnCardOwner by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_main) }
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val mTvTips by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_tips) }

    private var mAccidentFamily: CardHoldersFamily? = null
    private var mCardOwner: CardHoldersFamily? = null

    init {
        // The content view is set before the lazy views are first read below, so their
        // findViewById lookups search this layout; the safe calls cover a missing view.
        setContentView(R.layout.dialog_select_transfer)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBtnAccidentFamily?.setOnClickListener(this)
        mBtnCardOwner?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v == mBtnAccidentFamily) {
            // The callback fires only if setData supplied the matching member.
            mAccidentFamily?.let { onSelectItem?.invoke(it) }
        } else if (v == mBtnCardOwner) {
            mCardOwner?.let { onSelectItem?.invoke(it) }
        }
        // The sheet dismisses after any click, even when no member was set and no callback fired.
        dismiss()
    }

    fun setData(cardOwner: CardHoldersFamily?, family: CardHoldersFamily?) {
        mCardOwner = cardOwner
        mAccidentFamily = family
        mBtnCardOwner?.text = mCardOwner?.memberName
        mBtnAccidentFamily?.text = mAccidentFamily?.memberName
    }

    fun setMessageContent(content: CharSequence) {
        mTvTips?.text = content
    }

    fun showContent(show: Boolean) {
        mTvTips?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
