/*
 * Lets the user enter or edit the name, phone and address of a return address tied to a card, and
 * saves it through the presenter. The fields are filled either from an address passed in the
 * intent or from the presenter's showClaimReturnAddress callback. Once a save succeeds the
 * presenter calls saveClaimReturnAddressSuccess. In edit mode that hands the entered values back
 * to the caller as an OK result and closes the screen; otherwise it only shows a toast.
 * getEditLauncher builds the intent with the edit flag and the extras that initData and the lazy
 * flags read.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity
import com.norvidor.zheb.newarch.mvp.presenter.ClaimReturnAddressPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.ClaimReturnAddressContract

class ClaimReturnAddressActivity : BaseActivity<ClaimReturnAddressContract.Presenter>(),
    ClaimReturnAddressContract.View, View.OnClickListener {
    private var card: MCard? = null
    private val mLayoutBar by lazy { findViewById<View>(R.id.layout_xy_bar) }
    private val mIvBack by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageView>(R.id.iv_back) }
    private val mEditName by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.edit_name) }
    private val mEditPhone by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.edit_phone) }
    private val mEditAddress by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.edit_address) }
    private val mBtnConfirm by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_confirm) }
    /**
     * These read the same keys as EXTRA_IS_EDIT and EXTRA_IS_CASE_RETURN, and both default to
     * false when the intent lacks them.
     */
    private val isEdit by lazy { intent.getBooleanExtra("is_edit", false) }
    private val isCaseReturn by lazy { intent.getBooleanExtra("is_case_return", false) }
    override fun getLayoutId(): Int {
        return R.layout.activity_claim_return_address
    }

    override fun getTitleString(): String {
        return "寄件地址"
    }

    override fun initData() {
        // A caller's card and its current address come before the default card's. Without a
        // passed address, the card's is fetched only when a card with a non-null mcId exists;
        // otherwise the fields stay empty for the user to fill in.
        card = intent.getSerializableExtra(EXTRA_CARD) as MCard? ?: EcardListHelper.getInstance().defaultCard
        val address: ClaimReturnAddressEntity? = intent.getParcelableExtra(EXTRA_CLAIM_RETURN_ADDRESS)
        if (address != null) {
            showClaimReturnAddress(address)
        } else if (card != null && card!!.mcId != null) {
            mPresenter.getClaimReturnAddress(card!!.mcId)
        }
    }

    override fun initViews() {
        // Colours the custom bar with the status tint, which tintStatus enables by returning true.
        mLayoutBar.setBackgroundColor(tintStatusColor())
        // Back and confirm are both routed to onClick.
        RxView.setOnClickListeners(this, mIvBack, mBtnConfirm)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == mIvBack) {
            // A cancelled result is set explicitly only in edit mode, where a caller is waiting
            // for a result.
            if (isEdit) {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        } else if (v == mBtnConfirm) {
            // Fields are checked in the order name, phone, address. The first one that is blank
            // after trimming shows a toast and returns, so nothing is saved; for example, a name
            // of "  " trims to "" and stops here.
            val name = mEditName.text.toString().trim()
            if (name.isEmpty()) {
                Toaster.show("请填写用户姓名")
                return
            }
            val phone = mEditPhone.text.toString().trim()
            if (phone.isEmpty()) {
                Toaster.show("请填写手机号")
                return
            }
            val address = mEditAddress.text.toString().trim()
            if (address.isEmpty()) {
                Toaster.show("填写联系地址")
                return
            }
            // With no card, input that passes the checks is neither saved nor reported to the
            // user.
            if (card != null) {
                mPresenter.saveClaimReturnAddress(card!!.mcId, name, phone, address)
            }
        }
    }

    override fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity) {
        mEditName.setText(claimReturnAddressEntity.name)
        mEditPhone.setText(claimReturnAddressEntity.phone)
        mEditAddress.setText(claimReturnAddressEntity.address)
    }

    override fun saveClaimReturnAddressSuccess() {
        if (isEdit) {
            // The constructor takes address, phone, name in that order. Each value is read from
            // the field as it is now, without the trim applied before saving.
            val entity = ClaimReturnAddressEntity(
                mEditAddress.text.toString(),
                mEditPhone.text.toString(),
                mEditName.text.toString()
            )
            val intent = Intent()
            intent.putExtra(EXTRA_CLAIM_RETURN_ADDRESS, entity)
            // The case-return flag the screen was launched with is passed back unchanged.
            intent.putExtra(EXTRA_IS_CASE_RETURN, isCaseReturn)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            Toaster.show("保存成功")
        }
    }

    /**
     * Loading feedback uses the base activity's mLoading dialog.
     */
    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }

    override fun initPresenter(): ClaimReturnAddressContract.Presenter {
        return ClaimReturnAddressPresenter(this)
    }

    override fun tintStatus(): Boolean {
        return true
    }

    companion object {

        const val EXTRA_CLAIM_RETURN_ADDRESS = "claim_return_address"
        const val EXTRA_IS_EDIT = "is_edit"
        const val EXTRA_IS_CASE_RETURN = "is_case_return"
        const val EXTRA_CARD = "card"

        /**
         * 编辑，用于启动
         */
        @JvmStatic
        @JvmOverloads
        fun getEditLauncher(
            context: Context, isCaseReturn: Boolean,
            address: ClaimReturnAddressEntity? = null, card: MCard? = null
        ): Intent {
            val intent = Intent(context, ClaimReturnAddressActivity::class.java)
            intent.putExtra(EXTRA_IS_EDIT, true)
            // Address and card may be null. A null card makes initData fall back to the default
            // card, and a null address makes it ask the presenter for the card's saved address.
            intent.putExtra(EXTRA_CLAIM_RETURN_ADDRESS, address).putExtra(EXTRA_CARD, card)
            return intent.putExtra(EXTRA_IS_CASE_RETURN, isCaseReturn)
        }
    }
}
