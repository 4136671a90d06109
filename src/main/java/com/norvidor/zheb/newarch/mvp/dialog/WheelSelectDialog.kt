/*
 * Shows strings on a non-cyclic wheel in a bottom sheet that closes only through its buttons.
 * Wheel selection events keep selectPosition current; submit passes it to onSelectItem, the
 * other-bank-card button calls onUseOtherBankCard, and every button dismisses. setDataList fills
 * the wheel and resets it to index 0.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_ui.widgets.wheelview.view.NewWheelView
import com.norvidor.zheb.R

class WheelSelectDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {

    private val mBtnCancel: AppCompatButton? by lazy(LazyThreadSafetyMode.NONE) {  findViewById(R.id.btn_cancel) }
    private val mBtnSubmit: AppCompatButton? by lazy(LazyThreadSafetyMode.NONE) {  findViewById(R.id.btn_submit) }
    private val mWvObject: NewWheelView? by lazy(LazyThreadSafetyMode.NONE) {  findViewById(R.id.wv_object) }
    private val mWheelAdapter: StringWheelAdapter by lazy { StringWheelAdapter() }
    private val mBtnUseOtherBankCard: AppCompatButton? by lazy(LazyThreadSafetyMode.NONE) {  findViewById(
        R.id.btn_use_other_bank_card) }

    init {
        // Must precede the lazy view lookups, whose first findViewById result is cached and would
        // be null before this.
        setContentView(R.layout.dialog_select_wheel)

        RxView.setOnClickListeners(this, mBtnCancel, mBtnSubmit, mBtnUseOtherBankCard)
        mWvObject?.setOnItemSelectedListener {
            selectPosition = it
        }
        mWvObject?.setCyclic(false)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Declared after init, so this initializer runs after init and resets any earlier value to 0.
     */
    var selectPosition: Int = 0
    var onSelectItem: ((Int) -> Unit)? = null
    var onUseOtherBankCard: (() -> Unit)? = null

    override fun onClick(v: View?) {
        when (v) {
            mBtnSubmit -> {
                onSelectItem?.invoke(selectPosition)
            }
            mBtnUseOtherBankCard -> {
                onUseOtherBankCard?.invoke()
            }
        }
        // Runs for every clicked button, so cancel closes the sheet without calling either
        // callback.
        dismiss()
    }

    fun setDataList(list: List<String>) {
        mWheelAdapter.updateList(list)
        mWvObject?.adapter = mWheelAdapter
        mWvObject?.currentItem = 0
        selectPosition = 0
    }
}
