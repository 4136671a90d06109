package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.ui.dialog.InputDialog
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.SelectAddressDialog
import com.norvidor.zheb.activity.dialog.SignatureDialog
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.mvp.dialog.WheelSelectDialog
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProgressPhotoClaimAdapter
import com.norvidor.zheb.newarch.widgets.PhotoClaimLastTransition
import com.norvidor.zheb.newarch.widgets.PhotoClaimNextTransition
import com.luck.picture.lib.basic.PictureSelector

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    private val mClPhotoclaimRootDelegate = lazy<ConstraintLayout> { findViewById(R.id.cl_photoclaim_root) }
    private val mTlPhotoclaimDelegate = lazy<Toolbar> { findViewById(R.id.tl_photoclaim) }
    private val mRvProgressDelegate = lazy<RecyclerView> { findViewById(R.id.rv_progress) }
    private val mTvTitleDelegate = lazy<AppCompatTextView>() { findViewById(R.id.tv_title) }
    private val mRvBasicInfoDelegate = lazy { findViewById<RecyclerView>(R.id.rv_basic_information) }
    private val mRvClaimImageDelegate = lazy { findViewById<RecyclerView>(R.id.rv_claims_image) }
    private val mRvMedicalPhotoClaimDelegate = lazy {
        findViewById<RecyclerView>(R.id.rv_medical_photo_claim)
    }
    private val mRvCheckInfoDelegate = lazy { findViewById<RecyclerView>(R.id.rv_check_information) }
    private val mCbAgreementDelegate = lazy { findViewById<CheckBox>(R.id.cb_agree_claim) }
    private val mTvAgreementDelegate = lazy { findViewById<TextView>(R.id.tv_claim_agreement) }
    private val mBtnStashDelegate = lazy { findViewById<Button>(R.id.btn_stash) }
    private val mBtnNextStepDelegate = lazy { findViewById<Button>(R.id.btn_next_step) }

    private val mGAgreementDelegate = lazy { findViewById<Group>(R.id.g_agreement) }

    private val mTvClaimCaseNoDelegate = lazy {
        findViewById<AppCompatTextView>(R.id.tv_claim_case_no)
    }

    private val mBtnCopyDelegate = lazy { findViewById<AppCompatButton>(R.id.btn_copy) }
    private val mTvClaimApplyTimeDelegate = lazy {
        findViewById<AppCompatTextView>(R.id.tv_claim_apply_time)
    }
    private val mTvClaimHintDelegate = lazy {
        findViewById<AppCompatTextView>(
            R.id.tv_claim_hint
        )
    }
    private val mBtnCheckRecordDelegate = lazy { findViewById<AppCompatButton>(R.id.btn_check_record) }
    private val mGUploadSuccessfulDelegate = lazy { findViewById<Group>(R.id.g_upload_successful) }
    private val mVBgBottomDelegate = lazy { findViewById<View>(R.id.v_bg_bottom) }
    private val mNsvInfoDelegate = lazy { findViewById<NestedScrollView>(R.id.nsv_info) }
    /**
     * Must be assigned before any of the bank or account handlers run, otherwise accessing it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private val mClAgreementDelegate = lazy { findViewById<ConstraintLayout>(R.id.cl_agreement) }
    private val mBankDialogDelegate = lazy { WheelSelectDialog(mActivity) }
    private val mInputDialogDelegate = lazy { InputDialog(mActivity) }
    private val mDeleteDialogDelegate = lazy { NormalDialog(mActivity) }
    private val mClipboardManagerDelegate = lazy {
        mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val mPhotoPickerDialogDelegate = lazy { PhotoPickerDialog(mActivity) }
    private val mSignatureDialogDelegate = lazy {
        SignatureDialog(mActivity, R.style.CommentDialogTheme)
    }
    private val mAreaDialogDelegate = lazy { SelectAddressDialog(mActivity) }

    /**
     * Each Lazy is held in its own field so the property below can delegate to it. Views are
     * looked up on first access, which must come after the layout is set or findViewById returns
     * null.
     */
    private val mProgressAdapterDelegate = lazy { ProgressPhotoClaimAdapter(this@PhotoClaimActivity) }

    private val mPhotoClaimOnClickListenerDelegate = lazy {
        PhotoClaimOnItemClickListener()
    }

    private val nextTransitionDelegate = lazy { PhotoClaimNextTransition(this) }
    private val lastTransitionDelegate = lazy { PhotoClaimLastTransition(this) }

    /**
     * Read lazily from the launching intent, so it is null when the extra was not supplied.
     */
    private val mMcardDelegate = lazy { intent.getParcelableExtra<MCard>(PhotoClaimConstant.MCARD) }
    private val nextTransition: PhotoClaimNextTransition by nextTransitionDelegate
    private val lastTransition: PhotoClaimLastTransition by lastTransitionDelegate
    private val mClPhotoclaimRoot by mClPhotoclaimRootDelegate
    private val mTlPhotoclaim by mTlPhotoclaimDelegate
    private val mRvProgress by mRvProgressDelegate
    private val mTvTitle by mTvTitleDelegate
    private val mRvBasicInfo by mRvBasicInfoDelegate
    private val mRvClaimImage by mRvClaimImageDelegate

    private val mRvMedicalPhotoClaim by mRvMedicalPhotoClaimDelegate
    private val mRvCheckInfo by mRvCheckInfoDelegate
    private val mCbAgreement by mCbAgreementDelegate
    private val mTvAgreement by mTvAgreementDelegate
    private val mBtnStash by mBtnStashDelegate
    /**
     * Left public, unlike the other views, so code outside this class can reach the next-step
     * button.
     */
    val mBtnNextStep: Button by mBtnNextStepDelegate
    private val mGAgreement by mGAgreementDelegate
    private val mTvClaimCaseNo by mTvClaimCaseNoDelegate
    private val mBtnCopy by mBtnCopyDelegate
    private val mTvClaimApplyTime by mTvClaimApplyTimeDelegate
    private val mTvClaimHint by mTvClaimHintDelegate
    private val mBtnCheckRecord by mBtnCheckRecordDelegate
    private val mGUploadSuccessful by mGUploadSuccessfulDelegate
    private val mVBgBottom by mVBgBottomDelegate
    private val mNsvInfo by mNsvInfoDelegate
    private val mClAgreement by mClAgreementDelegate
    private val mBankDialog by mBankDialogDelegate
    private val mInputDialog by mInputDialogDelegate
    private val mDeleteDialog by mDeleteDialogDelegate
    private val mClipboardManager by mClipboardManagerDelegate
    private val mPhotoPickerDialog by mPhotoPickerDialogDelegate
    private val mSignatureDialog by mSignatureDialogDelegate
    private val mAreaDialog by mAreaDialogDelegate
    private val mProgressAdapter by mProgressAdapterDelegate
    private val mPhotoClaimOnClickListener by mPhotoClaimOnClickListenerDelegate

    private val mMcard by mMcardDelegate

    /**
     * Called with the chosen bank name. For a debit card the bank is not written here but sent to
     * the presenter for a check against the current account number (last argument true). For any
     * other account type the bank is stored directly.
     */
    private fun checkAccountBankWhenChooseBankType(it: String) {
        if (BankCardEntity.isDebitCard(
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)?.value
            )
        ) {
            mPresenter.checkAccountBank(
                it,
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.value!!, true
            )
        } else {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, it)
        }
    }

    /**
     * Both branches store the account number first. Only a debit card also triggers a bank check,
     * and only when a bank has already been chosen.
     */
    private fun checkAccountBankWhenEditAccountNo(bankNo: String) {
        val item =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)?.value
        if (BankCardEntity.isDebitCard(item)) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
            val bankType =
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value
            // Skips the check while TRANSFER_BANK is null or empty, so entering a number before
            // picking a bank just saves it.
            if (bankType != null && bankType.isNotEmpty()) {
                // false marks that the check came from editing the account number, the opposite of
                // the bank-selection path.
                mPresenter.checkAccountBank(bankType, bankNo, false)
            }
        } else {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
        }
    }

    /**
     * Takes a photo result from either source: a direct file path in the "photo_path" extra goes
     * straight to showPhotoByAdd, otherwise the PictureSelector list is handed to the presenter. A
     * null intent or an empty selection is dropped without any update.
     */
    private fun handlePhotoResult(data: Intent?, requestCode: Int) {
        data ?: return
        val path = data.getStringExtra("photo_path")
        // isEmpty covers both a missing extra and an empty string, so the path!! below only runs
        // when a non-empty path exists.
        if (TextUtils.isEmpty(path)) {
            val selectedMediaList = PictureSelector.obtainSelectorList(data)
            if (selectedMediaList.isEmpty()) {
                return
            }
            mPresenter.getPhotoThroughHandle(selectedMediaList, requestCode)
        } else {
            showPhotoByAdd(mutableListOf(path!!), requestCode)
        }
    }

}
