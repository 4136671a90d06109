package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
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
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.SelectAddressDialog
import com.norvidor.zheb.activity.dialog.SignatureDialog
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.mvp.dialog.WheelSelectDialog
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimProgressAdapter
import com.norvidor.zheb.newarch.widgets.PhotoClaimLastTransition
import com.norvidor.zheb.newarch.widgets.PhotoClaimNextTransition

/**
 * Adapters in this screen are refreshed wholesale with notifyDataSetChanged, so the lint warning
 * is silenced for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    enum class STEP { STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH }
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    /**
     * These views are resolved lazily by id, so none may be touched before the content view is
     * set.
     */
    private val mClPhotoclaimRoot by lazy { findViewById<ConstraintLayout>(R.id.cl_photoclaim_root) }
    private val mTlPhotoclaim by lazy { findViewById<Toolbar>(R.id.tl_photoclaim) }
    private val mRvProgress by lazy { findViewById<RecyclerView>(R.id.rv_progress) }
    private val mTvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val mRvBasicInfo by lazy { findViewById<RecyclerView>(R.id.rv_basic_info) }
    private val mRvClaimImage by lazy { findViewById<RecyclerView>(R.id.rv_claim_image) }
    private val mRvMedicalPhotoClaim by lazy { findViewById<RecyclerView>(R.id.rv_medical_photoclaim) }
    private val mRvCheckInfo by lazy { findViewById<RecyclerView>(R.id.rv_check_info) }
    private val mCbAgreement by lazy { findViewById<CheckBox>(R.id.cb_agreement) }
    private val mTvAgreement by lazy { findViewById<TextView>(R.id.tv_agreement) }
    private val mBtnStash by lazy { findViewById<Button>(R.id.btn_stash) }
    private val mBtnNextStep by lazy { findViewById<Button>(R.id.btn_next_step) }
    private val mGAgreement by lazy { findViewById<Group>(R.id.g_agreement) }
    private val mTvClaimCaseNo by lazy { findViewById<AppCompatTextView>(R.id.tv_claim_case_no) }
    private val mBtnCopy by lazy { findViewById<AppCompatButton>(R.id.btn_copy) }
    private val mTvClaimApplyTime by lazy { findViewById<AppCompatTextView>(R.id.tv_claim_apply_time) }
    private val mTvClaimHint by lazy { findViewById<AppCompatTextView>(R.id.tv_claim_hint) }
    private val mBtnCheckRecord by lazy { findViewById<AppCompatButton>(R.id.btn_check_record) }
    private val mGUploadSuccessful by lazy { findViewById<Group>(R.id.g_upload_successful) }
    private val mVBgBottom by lazy { findViewById<View>(R.id.v_bg_bottom) }
    private val mNsvInfo by lazy { findViewById<NestedScrollView>(R.id.nsv_info) }
    private val mClAgreement by lazy { findViewById<ConstraintLayout>(R.id.cl_agreement) }
    private val mBankDialog by lazy { WheelSelectDialog(this) }
    private val mInputDialog by lazy { InputDialog(this) }
    private val mDeleteDialog by lazy { NormalDialog(this) }
    private val mClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val mPhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCameraType(2)
            setCompress(true)
            setCompressQuality(90)
            setCompressNamePrefix("zheb_photo_claim")
            // The preview and option listeners get the activity, while the open-activity listener
            // gets the dialog itself.
            setExternalPreviewEventListener(ExternalPreviewEventListener(this@PhotoClaimActivity))
            setOnOpenOtherActivityListener(OnOpenOtherActivityListener(this))
            setOnOptionClickListener(OnOptionClickListener(this@PhotoClaimActivity, this))
        }
    }
    private val mSignatureDialog by lazy {
        SignatureDialog(this).apply {
            // Each confirmed signature bitmap goes straight to the presenter for upload.
            setCallback { bitmap -> mPresenter.uploadAccidentManSignature(bitmap) }
        }
    }
    private val mAreaDialog by lazy {
        SelectAddressDialog(this, R.layout.dialog_province_city_bottom).also {
            it.setClickOkListener {
                // The presenter gets the selected area objects before the adapter's display text
                // is refreshed.
                mPresenter.updateArea(it.selectProvince, it.selectCity, it.selectDistrict, it.getDetailAddress())
                // Province name prefers full_name and falls back to area_name when full_name is
                // empty. The province is read without a null check, unlike city and district.
                val pProvinceName =  if (TextUtils.isEmpty(it.selectProvince.full_name)) it.selectProvince.area_name else it.selectProvince.full_name
                // A null city contributes an empty string, so the address still builds from the
                // province alone.
                val pCityName = if(it.selectCity != null)  if (TextUtils.isEmpty(it.selectCity.full_name)) it.selectCity.area_name else it.selectCity.full_name else ""
                // A null district likewise adds nothing. For example, a province, a null city, a
                // district and a detail address become just province + district + detail.
                val pDistrictName = if(it.selectDistrict != null) if (TextUtils.isEmpty(it.selectDistrict.full_name)) it.selectDistrict.area_name else it.selectDistrict.full_name else ""
                // The parts are joined with no separator between them, so the shown address is one
                // unbroken string.
                mBasicInfoAdapter.updateValue(PhotoClaimConstant.CONTRACT_ADDRESS, pProvinceName + pCityName + pDistrictName + it.detailAddress)
            }
            // The address picker can only close through its own controls, not by touching outside
            // it.
            it.setCanceledOnTouchOutside(false)
        }
    }
    private val mProgressAdapter by lazy { PhotoClaimProgressAdapter() }
    private val mPhotoClaimOnClickListener by lazy { PhotoClaimOnItemClickListener(this) }
    /**
     * The flow always starts at the first of the four steps.
     */
    private var mCurrentStep = STEP.STEP_FIRST
    var mImgStrType = ""
    private var mBankList: MutableList<BankCardEntity> = ArrayList()
    private var resetBankCardPhoto = true
    /**
     * Transitions report back through callbacks holding this activity and are built only when
     * first used.
     */
    private val nextTransition by lazy { PhotoClaimNextTransition(NextTransitionCallback(this)) }
    private val lastTransition by lazy { PhotoClaimLastTransition(LastTransitionCallback(this)) }
    /**
     * This cast throws on first access if the "card" extra is missing or is not an MCard. Being
     * lazy, the failure surfaces wherever mMcard is first read, not at startup.
     */
    private val mMcard by lazy { intent.getSerializableExtra("card") as MCard }

    // Whether the stash button is offered depends on the customer configuration for this card
    private val isShowStash by lazy { CustomerConfig.showStashPhotoClaim(mMcard) }

}
