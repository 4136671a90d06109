/*
 * Runs a four-step photo claim flow: basic information, image upload, confirmation with an
 * agreement checkbox, and a completion page. The activity implements the view contract. Clicks
 * reach the presenter through the nested listener classes and the adapter callbacks, and the
 * presenter answers through view methods such as showBasicInfoList, showPhotoByAdd and switchStep.
 * The data lists of the four adapters are the shared claim state; they are passed back to the
 * presenter for validation, stashing and submission. Results from other screens return through
 * onActivityResult by request code, and mCurrentStep decides what the next and back actions do.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import kotlin.jvm.JvmStatic
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.ui.dialog.InputDialog
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.SelectAddressDialog
import com.norvidor.zheb.activity.dialog.SignatureDialog
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.mvp.dialog.WheelSelectDialog
import com.norvidor.zheb.newarch.widgets.PhotoClaimLastTransition
import com.norvidor.zheb.newarch.widgets.PhotoClaimNextTransition
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProgressPhotoClaimAdapter
import com.luck.picture.lib.basic.PictureSelector
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.widgets.drawableRes
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia
import com.belvodor.lib.ui.dialog.AlertDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.Layer
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Menu
import com.norvidor.base_utils.utils.FamilyListHelper
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import android.view.Gravity
import android.view.MenuItem
import com.norvidor.base_ui.widgets.dsl.setOnClickListeners
import com.norvidor.protocal.model.Area
import com.norvidor.zheb.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankActivity
import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.utils.uploadusecase.Bucket
import java.io.File
import androidx.annotation.StringRes
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.activity.dialog.TurntableDialog
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.mvp.dialog.SelectTransferManDialog
import android.content.ClipData
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.presenter.PhotoClaimPresenter
import java.lang.ref.WeakReference
import java.util.Date
import per.goweii.layer.core.ktx.onDismiss

/**
 * Photo claim screen: holds the step enum, the companion constants and launch-intent helper,
 * and the fields that hold adapters, lazily resolved views and dialogs, and claim state.
 */
@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    /**
     * Declaration order matters: switchStep compares steps with < (ordinal order) to choose
     * between the forward and backward transition, so reordering these constants reverses the
     * animations.
     */
    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    /**
     * The lateinit adapters are assigned in initItemInfoRecyclerView, which runs from initViews.
     * Any earlier read, for example a presenter callback arriving before the views are set up,
     * throws UninitializedPropertyAccessException. Their data lists are what the presenter
     * receives on every check, stash and submit.
     */
    lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter

    /**
     * Grid of medical photo entries (PhotoClaimMedicalItem headers plus PhotoVo cells), shown in
     * step two; onDestroy calls destroy() on it before the RecyclerViews are detached.
     */
    lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    /**
     * Read-only summary shown in step three; it is filled by showCheckInfo after switchStep asks
     * the presenter for getCheckInfo.
     */
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    /**
     * Each view lookup is lazy, so findViewById runs on first access and caches the result; the
     * first access must happen after the layout from getLayoutId has been inflated.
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
    val mBtnNextStep by lazy { findViewById<Button>(R.id.btn_next_step) }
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
    /**
     * One wheel dialog is reused for every history-card prompt; showHistoryCards replaces its list
     * and both callbacks on each call.
     */
    private val mBankDialog by lazy { WheelSelectDialog(this) }
    /**
     * Shared input dialog for the transfer account number; openInputDialog reassigns onInput each
     * time, so only the latest closure handles the entered text.
     */
    private val mInputDialog by lazy { InputDialog(this) }
    /**
     * Shared delete confirmation; each delete tap installs a new RemovePhotoClickListener carrying
     * that tap's adapter position before showing it.
     */
    private val mDeleteDialog by lazy { NormalDialog(this) }
    private val mClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * The picker is configured once here with compression at quality 90 and no cropping.
     * showPhotoSelectDialog then overwrites cameraType, photoType, the camera and album switches,
     * the max count and the request code before each show, so per-request settings do not carry
     * over, except for the source switches noted there.
     */
    private val mPhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            cameraType = 2
            setCompress(true)
            setCompressQuality(90)
            setCompressNamePrefix("zheb_photo_claim")
            setExternalPreviewEventListener(PhotoPreviewEventListener(this@PhotoClaimActivity))
            setOnOpenOtherActivityListener(PhotoPickerOpenListener(this))
            setOnOptionClickListener(PhotoPickerOptionClick(this@PhotoClaimActivity, this))
        }
    }
    /**
     * The signature bitmap goes straight to the presenter for upload;
     * uploadAccidentManSignatureSuccess closes this dialog once the upload finishes.
     */
    private val mSignatureDialog by lazy {
        SignatureDialog(this).apply {
            setCallback { bitmap -> mPresenter.uploadAccidentManSignature(bitmap) }
        }
    }
    /**
     * On OK the selected province, city and district go to the presenter, and a display string is
     * built for CONTRACT_ADDRESS. For example, a province whose full_name is empty and whose
     * area_name is P, a null city and a district with full_name D and a detail address X give
     * "PDX".
     */
    private val mAreaDialog by lazy {
        SelectAddressDialog(this, R.layout.dialog_province_city_bottom).also {
            it.setClickOkListener {
                mPresenter.updateArea(it.selectProvince, it.selectCity, it.selectDistrict, it.getDetailAddress())
                // Each level prefers full_name and falls back to area_name when full_name is
                // empty. City and district add "" when null; the province is read without a null
                // check, so the dialog must always return a province.
                val pProvinceName =  if (TextUtils.isEmpty(it.selectProvince.full_name)) it.selectProvince.area_name else it.selectProvince.full_name
                val pCityName = if(it.selectCity != null)  if (TextUtils.isEmpty(it.selectCity.full_name)) it.selectCity.area_name else it.selectCity.full_name else ""
                val pDistrictName = if(it.selectDistrict != null) if (TextUtils.isEmpty(it.selectDistrict.full_name)) it.selectDistrict.area_name else it.selectDistrict.full_name else ""
                mBasicInfoAdapter.updateValue(PhotoClaimConstant.CONTRACT_ADDRESS, pProvinceName + pCityName + pDistrictName + it.detailAddress)
            }
            it.setCanceledOnTouchOutside(false)
        }
    }
    private val mProgressAdapter by lazy { ProgressPhotoClaimAdapter() }
    private val mPhotoClaimOnClickListener by lazy { PhotoClaimOnItemClickListener(this) }
    /**
     * Changes only inside the idle block of switchStep, so right after switchStep returns it still
     * holds the previous step.
     */
    private var mCurrentStep = STEP.STEP_FIRST
    /**
     * Image classification for the next batch of medical photos. It is set before pickPhoto(18)
     * and before previews, and read when showPhotoByAdd builds PhotoVo items for request code 18,
     * so a stale value files new photos under the previous category.
     */
    var mImgStrType = ""
    /**
     * Copy of the last history-card list; the wheel dialog's selected index maps directly into it.
     */
    private var mBankList: MutableList<BankCardEntity> = ArrayList()
    /**
     * When true, refreshBankImage clears the front slot of item 66 if the chosen bank has an empty
     * image list. It is set on leaving step one and reset when the user goes back from the bank
     * image alert.
     */
    private var resetBankCardPhoto: Boolean = false // 第一步点下一步后需重置银行卡图片
    // 是否跳转到网页
    private var gotoWebPage: Boolean = false
    /**
     * One transition per direction, each with its own listener, chosen in switchStep by comparing
     * the old and new step.
     */
    private val nextTransition by lazy { PhotoClaimNextTransition(NextTransitionListener(this)) }
    private val lastTransition by lazy { PhotoClaimLastTransition(LastTransitionListener(this)) }
    /**
     * Read from the "card" extra (the same key as EXTRA_MCARD). The cast throws if the extra is
     * missing. It is first forced by initPresenter or isShowStash.
     */
    private val mMcard by lazy { intent.getSerializableExtra("card") as MCard }

    // Whether the stash button is offered depends on the customer configuration for this card
    private val isShowStash by lazy { CustomerConfig.showStashPhotoClaim(mMcard) }

    /**
     * onActivityResult, showPhotoByAdd and showPhotoSelectDialog match on the literal numbers, not
     * these names, so each constant must keep the value its branch expects.
     */
    companion object {
        const val EXTRA_MCARD = "card"
        const val REQUEST_CODE_SELECT_ACCIDENT_MAN = 1
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 2
        const val REQUEST_CODE_SELECT_BANK = 3
        const val REQUEST_CODE_CASE_TYPE = 4
        const val REQUEST_CODE_INSURED_UNIT = 5
        const val REQUEST_CODE_SELECT_ACCOUNT_TYPE = 6
        const val REQUEST_CODE_TAKE_BANK_CARD_PHOTO = 7
        const val REQUEST_CODE_SEARCH_BANK = 8
        const val TAG_PHOTO_BANK_TYPE = 17
        const val TAG_PHOTO_CERTIFICATE_TYPE = 18
        const val TAG_PHOTO_ID_FRONT_TYPE = 19
        const val TAG_PHOTO_ID_BACK_TYPE = 20
        const val TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 21
        const val TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 22
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE = 23
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE = 24
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            val intent = Intent(context, PhotoClaimActivity::class.java)
            intent.putExtra(EXTRA_MCARD, card)
            return intent
        }
    }

    /**
     * For a debit account type the chosen bank is not written yet; the presenter checks it against
     * the current account number with isChooseBank=true and answers in checkAccountBankResult. For
     * any other type the bank name is written at once. The debit path needs the account-number
     * item to exist with a non-null value, because of the !!.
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
     * The number is stored in both branches. Only a debit account with a bank already filled
     * triggers a presenter check, with isChooseBank=false, so a mismatch only raises an alert and
     * changes no field.
     */
    private fun checkAccountBankWhenEditAccountNo(bankNo: String) {
        val item =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)?.value
        if (BankCardEntity.isDebitCard(item)) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
            val bankType =
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value
            if (bankType != null && bankType.isNotEmpty()) {
                mPresenter.checkAccountBank(bankType, bankNo, false)
            }
        } else {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
        }
    }

    /**
     * A single "photo_path" extra takes priority and goes straight to showPhotoByAdd. Otherwise
     * the PictureSelector result list goes to the presenter for handling. A null intent or an
     * empty list ends silently.
     */
    private fun handlePhotoResult(data: Intent?, requestCode: Int) {
        data ?: return
        val path = data.getStringExtra("photo_path")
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

    private fun initItemInfoRecyclerView() {
        mRvProgress.apply {
            // The span count equals the progress adapter's item count at this moment, so every
            // progress step gets one equal column.
            layoutManager = GridLayoutManager(this@PhotoClaimActivity, mProgressAdapter.itemCount)
            adapter = mProgressAdapter
        }

        mBasicInfoAdapter = PhotoClaimAdapter()
        mRvBasicInfo.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(false)
            this.adapter = mBasicInfoAdapter
        }
        mBasicInfoAdapter.setOnItemClickListener(mPhotoClaimOnClickListener)

        mClaimImageAdapter = PhotoClaimImageItemAdapter(mRequestManager)
        mRvClaimImage.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(false)
            this.adapter = mClaimImageAdapter
        }
        // Signature slots open the signature pad only while empty; tapping a filled signature does
        // nothing. Other slots preview the single existing image at index 0, or ask the presenter
        // to start picking for that slot position.
        mClaimImageAdapter.onImageClick = { imagePosition, hasImage, imagePath, signature ->
            if (signature) {
                if (!hasImage) mSignatureDialog.show()
            } else {
                if (hasImage) {
                    mPhotoPickerDialog.previewPhotos(mutableListOf<LocalMedia>().apply {
                        this += LocalMedia().apply { path = imagePath }
                    }, null, 0, false)
                } else {
                    // 打开图片选择器，选择图片
                    mPresenter.pickPhoto(imagePosition)
                }
            }
        }
        mClaimImageAdapter.onUploadStatusClick = { message ->
            showMessage(message)
        }

        // The divider is added only if the drawable resolves; without it the list has no
        // separators.
        ContextCompat.getDrawable(this, R.drawable.shape_divider_white_10dp)?.let {
            mRvClaimImage.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply { setDrawable(it) })
        }

        mPhotoAdapter = PhotoClaimMedicalAdapter(ArrayList(), mRequestManager)
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this@PhotoClaimActivity, 3)
        mRvMedicalPhotoClaim.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = mPhotoAdapter
        }
        // Header rows (PhotoClaimMedicalItem) take all 3 spans, so each category starts a new row
        // and its PhotoVo cells fill three per row. For example, a header followed by four photos
        // takes rows of 1, 3 and 1 items.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val multiItemEntity = mPhotoAdapter.data[position]
                return if (multiItemEntity is PhotoClaimMedicalItem) {
                    3
                } else {
                    1
                }
            }
        }
        drawableRes(R.drawable.shape_divider_white_10dp, this)?.let {
            mRvMedicalPhotoClaim.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply { setDrawable(it) })
        }

        mPhotoAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view.id) {
                // 查看/选择大图
                R.id.iv_photo, R.id.iv_photo_add -> {
                    val multiItemEntity = baseAdapter.getItem(position)
                    // Placeholders (isEmpty or isAdd) start picking; real photos are previewed,
                    // but only when their originalPath is non-empty.
                    if (multiItemEntity is PhotoVo &&
                        !(multiItemEntity.isEmpty || multiItemEntity.isAdd)) {
                        // 预览
                        if (!TextUtils.isEmpty(multiItemEntity.originalPath)) {
                            val selectedList = arrayListOf<LocalMedia>()
                            var currentPreviewIndex = -1
                            // The preview list holds only real photos of the tapped photo's
                            // classification, in adapter order. For data [header, A1, B1, A2],
                            // where A and B are two classifications, tapping A2 gives [A1, A2]
                            // with index 1. If no path matches, the index stays -1.
                            baseAdapter.data.forEach {
                                (it as? PhotoVo)?.also {  photoVo ->
                                    if (!photoVo.isEmpty && !photoVo.isAdd && photoVo.imageClassification == multiItemEntity.imageClassification) {
                                        if (TextUtils.equals(multiItemEntity.originalPath, photoVo.originalPath)) {
                                            currentPreviewIndex = selectedList.size
                                        }
                                        selectedList += LocalMedia().apply {
                                            this.path = photoVo.originalPath
                                        }
                                    }
                                }
                            }

                            // Set before previewing so that the preview listener and any photos
                            // added from it use this category.
                            mImgStrType = multiItemEntity.imageClassification
                            mPhotoPickerDialog.previewPhotos(selectedList, null, currentPreviewIndex, true)
                        }
                    } else {
                        // 弹出PictureSelect
                        (multiItemEntity as? PhotoVo)?.also {  photoVo ->
                            mImgStrType = photoVo.imageClassification
                            // 18 equals TAG_PHOTO_CERTIFICATE_TYPE. Its result reaches the 18
                            // branch of showPhotoByAdd, which files the photos under the
                            // mImgStrType set on the previous line.
                            mPresenter.pickPhoto(18)
                        }
                    }
                }

                // 删除
                R.id.iv_photo_delete -> {
                    // The dialog instance is shared, so every setter runs again each time, and the
                    // listener is rebuilt with the position of this tap.
                    mDeleteDialog.apply {
                        setTitle("确定删除这张图片吗？")
                        setCancelTitle("取消")
                        setConfirmTitle("确定")
                        setOnLayerClickListener(RemovePhotoClickListener(this@PhotoClaimActivity, position))
                        show()
                    }
                }

                // 查看失败状态
                R.id.v_upload_status -> {
                    (baseAdapter.getItem(position) as? PhotoVo)?.also { photoPath ->
                        if (photoPath.uploadStatus == 2) {
                            // The stored error is shown only for items whose uploadStatus equals
                            // 2; other states ignore the tap.
                            photoPath.uploadError?.let { showMessage(it) }
                        }
                    }
                }

            }
        }

        mCheckInfoAdapter = PhotoClaimCheckInfoAdapter(mRequestManager)
        val gridLayoutManager1: GridLayoutManager = GridLayoutManager(this@PhotoClaimActivity, 3)
        mRvCheckInfo.apply {
            layoutManager = gridLayoutManager1
            setHasFixedSize(true)
            adapter = mCheckInfoAdapter
        }
        // Spacing comes from the adapter's own decoration instead of the drawable divider used by
        // the other lists.
        mRvCheckInfo.addItemDecoration(PhotoClaimCheckInfoAdapter.CustomItemDecoration())
        // Both header types (PhotoClaimMedicalItem and PhotoClaimItem) take the full width of 3,
        // and photo cells take one span.
        gridLayoutManager1.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val multiItemEntity = mCheckInfoAdapter.data[position] as MultiItemEntity
                return if (multiItemEntity is PhotoClaimMedicalItem || multiItemEntity is PhotoClaimItem) {
                    3
                } else {
                    1
                }
            }
        }
        mCheckInfoAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view.id) {
                R.id.iv_photo -> {
                    // The cast assumes iv_photo exists only in PhotoVo layouts; any other item
                    // type would throw here.
                    val photo = baseAdapter.data[position] as PhotoVo
                    val selectedList = arrayListOf<LocalMedia>()
                    var currentPreviewIndex = -1
                    // Unlike the step-two preview, this gathers every real photo of all
                    // classifications, so swiping moves across categories.
                    baseAdapter.data.forEach {
                        (it as? PhotoVo)?.also {  photoVo ->
                            if (!photoVo.isEmpty && !photoVo.isAdd) {
                                if (TextUtils.equals(photo.originalPath, photoVo.originalPath)) {
                                    currentPreviewIndex = selectedList.size
                                }
                                selectedList += LocalMedia().apply {
                                    this.path = photoVo.originalPath
                                }
                            }
                        }
                    }
                    mImgStrType = photo.imageClassification
                    mPhotoPickerDialog.previewPhotos(selectedList, null, currentPreviewIndex, false)
                }

                R.id.btn_medical_example -> {
                    // The typeName of the section header decides which step to jump back to; any
                    // other name does nothing.
                    val example = (baseAdapter.data[position] as PhotoClaimMedicalItem).typeName
                    if (example == "基本信息") {
                        switchStep(STEP.STEP_FIRST)
                    } else if (example == "影像资料") {
                        switchStep(STEP.STEP_SECOND)
                    }
                }

                // 查看失败状态
                R.id.v_upload_status -> {
                    (baseAdapter.getItem(position) as? PhotoVo)?.also { photoPath ->
                        photoPath.uploadError?.let { showMessage(it) }
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(mTlPhotoclaim)
        with(mTlPhotoclaim) {
            // 点击事件处理
            this.setNavigationIcon(R.drawable.common_back_black)
            // Toolbar navigation goes through onBackPressed, so it follows the same per-step back
            // behaviour as the system back key.
            this.setNavigationOnClickListener { onBackPressed() }
            this.setBackgroundColor(tintStatusColor())
        }
    }

    /**
     * Acts only in step three and passes an extra true flag to submit; it returns true in every
     * step, so the long press is always consumed.
     */
    private fun onSubmitLongClick(v: View): Boolean {
        if (mCurrentStep == STEP.STEP_THIRD) {
            mPresenter.submit(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data, false, true)
        }
        return true
    }

    private fun notifyAdapters() {
        mBasicInfoAdapter.notifyDataSetChanged()
        mPhotoAdapter.notifyDataSetChanged()
        mClaimImageAdapter.notifyDataSetChanged()
        mCheckInfoAdapter.notifyDataSetChanged()
    }

    /**
     * If the account-type row exists with an empty value, the user is prompted and sent to the
     * account-type picker with request code 6, and the dialog is not shown. The row's title is
     * read through get().
     */
    private fun openInputDialog(cardNo: String) {
        var basicInfoData: PhotoClaimItem? =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)
        if (basicInfoData != null && TextUtils.isEmpty(basicInfoData?.value)) {
            showMessage("请先选择${basicInfoData?.title?.get()}")
            startActForResult(AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application), 6)
            return
        }
        mInputDialog.show()
        // An empty entry shows a toast and leaves the dialog open. A non-empty entry goes to the
        // presenter for validation (answered in showBankValidationResult) and refreshes item 66's
        // tip with no bank entity before closing.
        mInputDialog.onInput = onInput@{ value ->
            if (value.isEmpty()) {
                Toaster.show("请输入转账账号")
                return@onInput
            }
            mPresenter.validateBankCardNo(value)
            refreshBankImage(null, value)
            mInputDialog.dismiss()
        }
        mInputDialog.setTitle("转账账号")
        mInputDialog.setValue(cardNo)
    }

    /**
     * The bank entity is handed to the presenter first, even when null. The claim image rows are
     * touched only once that list has loaded. With accountImages [a] the front becomes a and the
     * back is cleared; with [a, b] both are set. With [] the front is cleared only when
     * resetBankCardPhoto is true, and the back is cleared. A null image list changes no slot.
     */
    private fun refreshBankImage(selectedBank: BankCardEntity?, bankCardNo: String?) {
        mPresenter.setBankEntity(selectedBank)
        if (mClaimImageAdapter.itemCount > 0) {
            var itemData = mClaimImageAdapter.getItemByTitle(66)
            itemData?.let {
                val start = "请上传银行卡影像"
                var end = start
                // For a number "1234" the tip reads "请上传卡号为 1234 的银行卡影像, 确保卡片四角拍摄完整"; a null or
                // empty number keeps the generic start text.
                bankCardNo?.let {
                    if (bankCardNo.isEmpty().not()) {
                        end = "请上传卡号为 $bankCardNo 的银行卡影像"
                    }
                }

                it.setTips("$end, 确保卡片四角拍摄完整")
            }
            if (selectedBank != null) {
                val urls = selectedBank.accountImages
                urls?.let {
                    if (urls.isEmpty().not()) {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            it[0], true
                        )
                    } else {
                        if (resetBankCardPhoto) {
                            mClaimImageAdapter.updatePhotoUrlByTitle(
                                66,
                                6,
                                "", true
                            )
                        }
                    }
                    if (urls.size >= 2) {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            it[1], false
                        )
                    } else {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            "", false
                        )
                    }
                }
            } else if (resetBankCardPhoto) {
                mClaimImageAdapter.updatePhotoUrlByTitle(
                    66,
                    6,
                    "", true
                )
                mClaimImageAdapter.updatePhotoUrlByTitle(
                    66,
                    6,
                    "", false
                )
            }
            mClaimImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Confirming finishes the activity without stashing anything entered so far.
     */
    private fun showDeleteDialog() {
        val dialog = NormalDialog(this)
        dialog.setTitle("是否放弃修改信息")
        dialog.setCancelTitle("否")
        dialog.setConfirmTitle("是")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
            }

            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_claim
    }

    override fun getTitleString(): String {
        return "拍照理赔"
    }

    override fun gotoWebPage(url: String) {
        ActivityUtils.goToWebpage(this@PhotoClaimActivity, url, "", false)
    }

    /**
     * Posted to the UI thread so the presenter may call it from a background thread; showProgress
     * and showUploadProgress do the same.
     */
    override fun hideProgress() {
        runOnUiThread {
            mLoading.dismiss()
        }
    }

    /**
     * Two independent requests; the basic list comes back through showBasicInfoList, which then
     * decides between the stash check and the bank-card lookup.
     */
    override fun initData() {
        mPresenter.getBasicInfoList()
        mPresenter.findCardExtByCardNo(mMcard.mcNO)
    }

    override fun initViews() {
        initToolbar()
        // One shared listener serves all six views and tells them apart by identity in
        // PhotoClaimOnClickListener.onClick.
        RxView.setOnClickListeners(
            PhotoClaimOnClickListener(this), 600, mBtnNextStep, mTvAgreement,
            mCbAgreement, mBtnCopy, mBtnCheckRecord, mBtnStash
        )
        initItemInfoRecyclerView()
    }

    override fun notifyAdapter() {
        runOnUiThread { mBasicInfoAdapter.notifyDataSetChanged() }
    }

    /**
     * Looks up history cards only when both the transfer name and the account number are filled,
     * passing false and the current number to the presenter. If either is null or empty, nothing
     * happens.
     */
    override fun obtainBankCardNoByTransferMan() {
        val transferManName = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
        val transferCardNo = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
        if (transferManName?.value.isNullOrEmpty() ||
            transferCardNo?.value.isNullOrEmpty()
        ) return
        mPresenter.getHistoryBankCardList(
            transferManName?.value,
            false,
            transferCardNo?.value
        )
    }

    /**
     * Takes the activity explicitly and only touches mLoading, so it must run on the UI thread, as
     * the runOnUiThread wrappers ensure.
     */
    private fun showProgressOnUi(activity: PhotoClaimActivity, loadText: String) {
        activity.mLoading.showMessage(loadText)
    }

    private fun showUploadProgressOnUi(activity: PhotoClaimActivity, loadText: String, progress: Int) {
        activity.mLoading.showProgress(loadText, progress)
    }

    /**
     * When the customer configuration disables stashing, the button is never touched, so it keeps
     * whatever visibility the layout gives it.
     */
    private fun toggleStashBtn(show: Boolean) {
        if (isShowStash.not()) return
        mBtnStash.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * "否" overwrites the stored entry for this card number with an empty string and then runs the
     * normal bank-card lookup. "是" hands the cache to the presenter to rebuild the form.
     */
    override fun applyStashDataOrNot(cache: PhotoClaimCacheEntity) {
        val dialog = NormalDialog(this)
        dialog.setTitle("您有暂存的理赔资料，是否应用？点击「是」将应用该资料，点击「否」则清除暂存并重新填写理赔资料")
        dialog.setCancelTitle("否")
        dialog.setConfirmTitle("是")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                // 清除暂存
                PreferenceUtils.putStringSync(
                    this@PhotoClaimActivity,
                    "photo_claim_stash_info" + mMcard.mcNO,
                    ""
                )
                layer.dismiss()
                obtainBankCardNoByTransferMan()
            }

            override fun onClickYes(layer: Layer) {
                mPresenter.updateStashData(cache)
                layer.dismiss()
            }
        })
        dialog.show()
    }

    override fun changeCheckBox(check: Boolean) {
        mCbAgreement.isChecked = check
    }

    /**
     * When a bank was just chosen (isChooseBank), a fit writes it, and a mismatch asks the user:
     * onClickNo keeps the chosen name and onClickYes reopens bank selection through the presenter.
     * When an account number was edited, only a mismatch shows an alert and no field changes.
     */
    override fun checkAccountBankResult(bankName: String, fit: Boolean, message: String, isChooseBank: Boolean) {
        if (isChooseBank) {
            if (fit) {
                mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bankName)
            } else {
                val dialog = NormalDialog(this)
                dialog.setTitle("温馨提示")
                dialog.showDescription(true)
                dialog.setDescriptionText(message)
                dialog.setConfirmTitle("重选")
                dialog.setCancelTitle("正确")
                dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bankName)
                    }

                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        mPresenter.onItemClick(
                            PhotoClaimConstant.TRANSFER_BANK,
                            mBasicInfoAdapter.data
                        )
                    }
                })
                dialog.show()
            }
        } else {
            if (fit.not()) {
                val dialog = AlertDialog(this)
                dialog.show()
                dialog.setConfirmTitle("确定")
                dialog.setTitle(message)
            }
        }
    }

    /**
     * Sub-bank and account type are always cleared. The account number and the bank are cleared
     * only when their row is missing or its editMode is not 0, so rows in edit mode 0 keep their
     * values.
     */
    override fun clearBankInfo() {
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, "")
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, "")
        val accountNoItemData = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
        if (accountNoItemData == null || accountNoItemData.editMode != 0) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, "")
        }
        val bankNameItemData = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)
        if (bankNameItemData == null || bankNameItemData.editMode != 0) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, "")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled, but super.onActivityResult runs for every result.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // The family is marked with userChooseAdult = 1 before reaching the presenter.
                    // A null family, as when no "card_hold_family" extra is returned, makes the
                    // card owner the accident person with relationship "本人".
                    val family = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    family?.userChooseAdult = 1
                    mPresenter.updateAccidentCardHolderFamily(family)
                    if (family != null) {
                        //更新事故人
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN, family.memberName
                        )
                        //更新事故人证件号
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_ID, family.identityNo
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP,
                            FamilyListHelper.getRelationNameByType(family.relationship)
                        )
                    } else {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN, mMcard.getName()
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_ID, mMcard.getPIN()
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "本人"
                        )
                    }
                    //刷新图片选择状态
                    if (!mBasicInfoAdapter.data.isEmpty()) {
                        //刷新图片
                        mPresenter.refreshPhotoClaim(
                            mBasicInfoAdapter.data, mPhotoAdapter.data
                        )
                    }
                    if (!mClaimImageAdapter.data.isEmpty()) {
                        //刷新意外受伤图片
                        mPresenter.refreshAccidentPhotoVisibility(
                            mClaimImageAdapter.data, true
                        )
                    }
                    if (!mPhotoAdapter.data.isEmpty()) {
                        //刷新身份关系
                        mPresenter.refreshRelationShip(mPhotoAdapter.data)
                        mPhotoAdapter.notifyDataSetChanged()
                    }
                    //不再记录事故意外信息，打开置灰
                    val itemByTitle =
                        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)
                    if (itemByTitle != null) {
                        // The extra-info row is refreshed with false here; onResume later
                        // refreshes it with true after the page opened for that row returns.
                        mPresenter.refreshExtraStatus(itemByTitle, false)
                        mBasicInfoAdapter.notifyDataSetChanged()
                    }
                }

                // The old transfer name is read before the update. If the new name differs (family
                // member, or the card owner when family is null), clearBankInfo runs. For example,
                // switching from A to B clears the bank fields, and picking A again keeps them.
                2 -> {

                    val family = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily

                    mPresenter.setTransferFamily(family)

                    val itemByTitle =
                        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
                    val value = itemByTitle?.value

                    if (family != null) {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.TRANSFER_MAN_NAME, family.memberName
                        )
                    } else {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.TRANSFER_MAN_NAME, mMcard.getName()
                        )
                    }

                    if (!TextUtils.equals(
                            value,
                            if (family != null) family.memberName else mMcard.getName()
                        )
                    ) {
                        //更换银行卡名字时需要清除之前选择的银行卡
                        clearBankInfo()
                    }
                }

                // A bank picked from the list goes through the same debit check as a bank found by
                // search (code 8).
                3 -> {
                    data?.getStringExtra("bank")?.let {
                        checkAccountBankWhenChooseBankType(it)
                    }
                }
                // The case-type value is written whenever a type is returned. The presenter keeps
                // the type only when "dialog" is true; otherwise it is set to null.
                4 -> {
                    data?.let {
                        val isDialog = it.getBooleanExtra("dialog", false)
                        val type =
                            data.getSerializableExtra("case_type") as? CaseType
                        if (type != null) {
                            //更新类型
                            mBasicInfoAdapter.updateValue(
                                PhotoClaimConstant.CASE_TYPE, type.caseType
                            )
                            if (isDialog) {
                                mPresenter.setCaseType(type)
                                val dialog = AlertDialog(this)
                                dialog.setConfirmTitle("我知道了")
                                // chronicDiseaseFlag 1 and 2 each get their own highlighted rules
                                // text; any other flag gives a null title, and the dialog is still
                                // shown.
                                val spanner: SpannableStringBuilder? = when (type.chronicDiseaseFlag) {
                                    1 -> {
                                        SpannableStringUtils.getBuilder("1.门诊慢性病报销必须先走")
                                            .append("【医保统筹】").setForegroundColor(Color.RED)
                                            .append("后再提申请；\n")
                                            .append("2.一次理赔申请发票总金额合计不得超过")
                                            .append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    }

                                    2 -> {
                                        SpannableStringUtils.getBuilder("1.本次理赔申请使用您")
                                            .append("【补充医保个人账户储存额】")
                                            .setForegroundColor(Color.RED)
                                            .append("报销，请勿提交任何门诊慢性病资料；\n")
                                            .append("2.一次理赔申请发票总金额合计不得超过")
                                            .append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）")
                                            .create()
                                    }

                                    else -> null
                                }

                                // Certification tips are refreshed from the medical list before
                                // the dialog opens, and only when that list has loaded.
                                if (!mPhotoAdapter.data.isEmpty()) {
                                    //刷新状态
                                    mPresenter.refreshCertificationTips(
                                        mPhotoAdapter.data
                                    )
                                }

                                dialog.setTitle(spanner)
                                dialog.show()
                            } else {
                                mPresenter.setCaseType(null)
                            }
                        }
                    }
                }
                //选择公司
                5 -> {
                    // A missing or non-Customer extra leaves both the row and the presenter
                    // unchanged.
                    val customer = data?.getSerializableExtra("customer") as? Customer
                    if (customer != null) {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.INSURED_UNIT,
                            customer.unitName
                        )
                        mPresenter.setCustomer(customer)
                    }
                }
                // The display name fills the row and the whole entity goes to the presenter, which
                // the debit checks read later through the row value.
                6 -> {
                    data?.let { intent ->
                        val accountTypeEntity =
                            intent.getParcelableExtra<AccountTypeEntity?>("account_type")
                        if (accountTypeEntity != null) {
                            mBasicInfoAdapter.updateValue(
                                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,
                                accountTypeEntity.name
                            )
                            mPresenter.setAccountType(accountTypeEntity)
                        }
                    }
                }
                8 -> {
                    data?.let { intent ->
                        intent.getStringExtra("bank_name")?.let {
                            checkAccountBankWhenChooseBankType(it)
                        }
                    }
                }
                7 -> {
                    data?.let { intent ->
                        val isManual = intent.getBooleanExtra("is_manual", false)

                        // "is_manual" means the user skipped scanning, so the input dialog opens
                        // with the current number. Otherwise the scanned number is stored and
                        // checked, and a one-image BankCardEntity puts the scanned photo in the
                        // front slot and clears the back.
                        if (isManual) {
                            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
                                ?.let {
                                    openInputDialog(it.value ?: "")
                                }
                        } else {
                            val bankNo =
                                intent.getStringExtra("bank_card_no")
                            checkAccountBankWhenEditAccountNo(bankNo ?: "")

                            val bankCard = BankCardEntity()
                            bankCard.accountImages =
                                listOf(intent.getStringExtra("bank_path") ?: "")
                            bankCard.accountNo = bankNo
                            refreshBankImage(
                                bankCard,
                                bankNo
                            )
                        }
                    }
                }
                in 17..24 -> {
                    handlePhotoResult(data, requestCode)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back moves one step earlier in steps two and three. In step one it asks before discarding;
     * in step four it finishes directly.
     */
    override fun onBackPressed() {
        when (mCurrentStep) {
            STEP.STEP_FIRST -> {
                showDeleteDialog()
            }
            STEP.STEP_SECOND -> {
                switchStep(STEP.STEP_FIRST)
            }
            STEP.STEP_THIRD -> {
                switchStep(STEP.STEP_SECOND)
            }
            STEP.STEP_FORTH -> {
                finish()
            }
            else -> {

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Adapters are detached from every list so that no RecyclerView keeps a reference after
     * destruction.
     */
    override fun onDestroy() {
        setOnClickListeners(null, mBtnNextStep, mTvAgreement, mCbAgreement)
        mPhotoAdapter.destroy()
        mRvBasicInfo.adapter = null
        mRvClaimImage.adapter = null
        mRvMedicalPhotoClaim.adapter = null
        mRvCheckInfo.adapter = null
        mRvProgress.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            ActivityUtils.gotoClaimInstructions(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after returning from the page opened for EXTRA_INFO. The flag is cleared after one use,
     * so later resumes do not refresh the row again.
     */
    override fun onResume() {
        super.onResume()

        if (gotoWebPage) {
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)?.also {
                mPresenter.refreshExtraStatus(it, true)
                mBasicInfoAdapter.notifyDataSetChanged()
            }
            gotoWebPage = false
        }
    }

    override fun openAreaDialog(
        province: Area?,
        city: Area?,
        district: Area?,
        detailAddress: String?
    ) {
        // The area lists are loaded before showing. Detail address and selection are applied after
        // showBottom, so they act on the shown dialog.
        mAreaDialog.update(
            LinkedAreaEntity.provinceList,
            LinkedAreaEntity.cityMap,
            LinkedAreaEntity.countyMap
        )
        mAreaDialog.showBottom()
        mAreaDialog.setDetailAddress(detailAddress)
        mAreaDialog.updateSelect(province, city, district)
    }

    /**
     * On the bank-card path the account type must be chosen first (code 6); after that the OCR
     * screen opens with code 7. The other path opens manual entry with the current number, and
     * does nothing if the account-number row is missing.
     */
    override fun openBankOcr(isBankCard: Boolean) {
        if (isBankCard) {
            val entity =
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)
            if (entity != null && TextUtils.isEmpty(entity.value)) {
                showMessage("请先选择" + entity.title.get())
                startActForResult(
                    AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application),
                    6
                )
            } else {
                startActForResult(OcrActivity.getLaunchBankOcrIntent(this), 7)
            }
        } else {

            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.let {
                val cardNo = it.value
                openInputDialog(cardNo ?: "")
            }

        }
    }

    override fun selectBank() {
        val bankName =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value
        // The current bank name and the config flag for searching by address are passed on; the
        // result returns under code 8 with a "bank_name" extra.
        val intent = SearchBankActivity.getIntent(
            this,
            mMcard,
            bankName,
            CustomerConfig.searchBankByAddress(mMcard)
        )
        startActivityForResult(
            intent,
            8
        )
    }

    /**
     * A new search dialog is created each time; the listener is given both the dialog and the
     * activity.
     */
    override fun selectOrganization(organizationEntity: OrganizationEntity) {
        OrganizationSearchDialog(this).also {
            it.show()
            it.setOrganization(organizationEntity)
            it.setOnSelectOrganizationListener(OrganizationSelectListener(it, this))
        }
    }

    /**
     * Both answers send the same basic and medical lists to the presenter and differ only in the
     * boolean.
     */
    override fun showAdultOrNot(cardHoldersFamily: CardHoldersFamily, message: String) {
        val layer = NormalDialog(this).also {
            it.setTitle(message)
            it.setCancelTitle("未成年")
            it.setConfirmTitle("已成年")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseAdultOrNotResult(
                        true,
                        mBasicInfoAdapter.data,
                        mPhotoAdapter.data
                    )
                }

                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseAdultOrNotResult(
                        false,
                        mBasicInfoAdapter.data,
                        mPhotoAdapter.data
                    )
                }
            })
        }
        layer.show()
    }

    /**
     * A null entity is ignored, so no fields are cleared.
     */
    override fun showBankCardEntity(bankCardEntity: BankCardEntity?) {
        bankCardEntity?.also {
            mBasicInfoAdapter.updateValue(
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,
                it.getAccountTypeString()
            )
            mBasicInfoAdapter.updateValue(
                PhotoClaimConstant.TRANSFER_SUB_BANK,
                it.accountSubBank
            )
        }
    }

    override fun showBankImageAlert() {
        val layer = NormalDialog(this).also {
            it.setTitle("转账信息确认")
            it.showDescription(true)
            // Missing values appear as empty text after their labels. The spannable is flattened
            // with toString, so the description carries plain text only.
            val msg = SpannableStringUtils.getBuilder("检测到您的银行卡影像有变动，为避免影响打款，请确认转账信息是否正确:\n")
                .append("转账开户人：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value
                        ?: "",
                )
                .append("\n")
                .append("转账开户行：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value ?: "",
                )
                .append("\n")
                .append("转账账号：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.value
                        ?: ""
                )
                .append("\n")
                .create().toString()

            it.setDescriptionText(msg)
            it.setConfirmTitle("确认无误")
            it.setCancelTitle("返回修改")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                }

                // "返回修改" turns off resetBankCardPhoto before jumping back, so the next bank-image
                // refresh does not clear the front photo when the bank has no images.
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    resetBankCardPhoto = false
                    switchStep(STEP.STEP_FIRST)
                }
            })
        }
        layer.show()
    }

    /**
     * A valid number is stored and may trigger the debit check. An invalid one lets the user
     * re-edit with the same text, or confirm it, in which case the presenter caches it before it
     * is stored.
     */
    override fun showBankValidationResult(accountNo: String, validate: Boolean) {
        if (validate) {
            checkAccountBankWhenEditAccountNo(accountNo)
        } else {
            val layer = NormalDialog(this).also {
                it.setTitle("为避免影响打款，请确认您输入的银行账号" + accountNo + "是正确的")
                it.setCancelTitle("去修改")
                it.setConfirmTitle("确认正确")
                it.setDescriptionGravity(Gravity.START)
                it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        openInputDialog(accountNo)
                    }

                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        mPresenter.setCacheBankNo(accountNo)
                        checkAccountBankWhenEditAccountNo(accountNo)
                    }
                })
            }
            layer.show()
        }
    }

    /**
     * The row at this position gets the focus highlight on the next full rebind.
     */
    override fun showBasicFillLocation(position: Int) {
        mBasicInfoAdapter.focusPosition = position
        mBasicInfoAdapter.notifyDataSetChanged()
    }

    /**
     * With stashing enabled, the bank-card lookup is left to the stash flow (the "否" answer or the
     * restore path); otherwise it runs at once.
     */
    override fun showBasicInfoList(list: List<PhotoClaimItem>) {
        mBasicInfoAdapter.updateAll(list)
        if (isShowStash) {
            mPresenter.checkStashData()
        } else {
            obtainBankCardNoByTransferMan()
        }
    }

    override fun showCheckInfo(infoList: List<MultiItemEntity>) {
        mCheckInfoAdapter.updateList(infoList)
    }

    override fun showClaimFillLocation(position: Int) {
        mClaimImageAdapter.focusPosition = position
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showClaimImageList(list: List<PhotoClaimImageItem>) {
        mClaimImageAdapter.updateList(list)
    }

    /**
     * Request codes map to rows and slots: 17 sets item 66 slot 6 front; 19/20 set item 65 slot 5
     * front/back; 21/22 set item 67 slot 8 front/back; 23/24 set item 69 slot 8 front/back. Only
     * the first path is used, so these codes need a non-empty list.
     */
    override fun showPhotoByAdd(photoList: List<String>, requestCode: Int) {
        when (requestCode) {
            17 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    66,
                    6,
                    photoList[0],
                    true
                )
            }

            18 -> {
                val photoVoList = mutableListOf<PhotoVo>()
                photoList.forEach {
                    photoVoList.add(
                        PhotoVo().apply {
                            // Every new medical photo starts with uploadStatus 0, bucket TPA,
                            // imageType 7 and the current mImgStrType; File.length() gives 0 for a
                            // path that does not exist.
                            bucket = Bucket.TPA
                            originalPath = it
                            imageType = 7
                            imageClassification = mImgStrType
                            uploadStatus = 0
                            fileSize = File(it).length()
                        }
                    )
                }
                mPhotoAdapter.addPhotoList(mImgStrType, photoVoList)
                // Returns early, so the claim image adapter is not rebound for medical photos.
                return
            }

            19 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    65,
                    5,
                    photoList[0],
                    true
                )
            }

            20 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    65,
                    5,
                    photoList[0],
                    false
                )
            }

            21 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    67,
                    8,
                    photoList[0],
                    true
                )
            }

            22 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    67,
                    8,
                    photoList[0],
                    false
                )
            }

            23 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    69,
                    8,
                    photoList[0],
                    true
                )
            }

            24 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    69,
                    8,
                    photoList[0],
                    false
                )
            }
        }
        mClaimImageAdapter.notifyDataSetChanged()
    }

    /**
     * Each answer updates the presenter with the medical list, then writes "是" or "否" into
     * CRITICAL_ILLNESS.
     */
    override fun showCriticalIllnessDialog() {
        NormalDialog(this).run {
            setTitle("是否是重大疾病")
            setCancelTitle("否")
            setConfirmTitle("是")
            setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseCriticalIllnessResult(false, mPhotoAdapter.data)
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.CRITICAL_ILLNESS, "否")
                }

                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseCriticalIllnessResult(true, mPhotoAdapter.data)
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.CRITICAL_ILLNESS, "是")
                }
            })

            show()
        }
    }

    override fun showHistoryCardDialog() {
        // Passes only the transfer name, unlike obtainBankCardNoByTransferMan, which also passes
        // the account number and false.
        mPresenter.getHistoryBankCardList(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value)
    }

    override fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean) {
        // With no history, the user goes straight to OCR or manual entry.
        if (list.isEmpty()) {
            openBankOcr(isBankCard)
        } else {
            mBankList.clear()
            mBankList.addAll(list)
            mBankDialog.show()
            // Wheel labels are the account numbers in list order; a null accountNo shows as "null"
            // because toString is called on a nullable value.
            mBankDialog.setDataList(mBankList.map { it.accountNo.toString() })
            // 选中历史银行卡后回填转账信息
            mBankDialog.onSelectItem = { index ->
                mBankList[index].let { entity ->
                    refreshBankImage(entity, entity.accountNo)
                    entity.accountBank?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, it)
                    }
                    entity.accountNo?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, it)
                    }
                    entity.accountType?.let { type ->
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, entity.getAccountTypeString())
                        mPresenter.setAccountType(AccountTypeEntity(entity.getAccountTypeString(), type.toInt()))
                    }
                    entity.accountSubBank?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, it)
                    }
                }
            }
            // Lets the user fall back to OCR or manual entry even when history exists.
            mBankDialog.onUseOtherBankCard = {
                openBankOcr(isBankCard)
            }
        }
    }

    override fun showCreditImageList(list: List<MultiItemEntity>) {
        mPhotoAdapter.updateList(list)
    }

    override fun showMedicalFillLocation(position: Int) {
        mPhotoAdapter.focusPosition = position
        // autoScroll asks the adapter to bring the focused medical row into view on the rebind.
        mPhotoAdapter.autoScroll = true
        mPhotoAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        ModuleZhebAppInit.showToastCenter(message)
    }

    override fun showClaimUserImage(image: PhotoClaimUserImage) {
        // 按影像类型回显用户已上传的影像
        image.let { param ->
            param.image_type?.let {
                // Types map to rows: 5 to item 65, 6 to item 66, 8 to both 67 and 69. Rows 65 and
                // 67 keep a locally taken photo's path; rows 66 and 69 always take the returned
                // paths. Status becomes 1 only when the returned path passes isUrl.
                when (it) {
                    5 -> {
                        mClaimImageAdapter.getItemByTitle(65)?.let {
                            it.firstImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_front
                                }
                                param.img_front?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_back
                                }
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                    }

                    6 -> {
                        mClaimImageAdapter.getItemByTitle(66)?.let {
                            it.firstImage?.apply {
                                originalPath = param.img_front
                                if (!TextUtils.isEmpty(param.img_front)) {
                                    param.img_front?.let {
                                        if (it.isUrl()) {
                                            uploadStatus = 1
                                        }
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                originalPath = param.img_back
                                if (!TextUtils.isEmpty(param.img_back)) {
                                    // A non-empty back image on row 66 switches its tip to ask the
                                    // user to keep only the card-number side.
                                    it.setTips("请删除多余银行卡影像，仅保留银行卡卡号面")
                                    param.img_back?.let {
                                        if (it.isUrl()) {
                                            uploadStatus = 1
                                        }
                                    }
                                }
                            }
                        }
                    }

                    8 -> {
                        mClaimImageAdapter.getItemByTitle(67)?.let {
                            it.firstImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_front
                                }
                                param.img_front?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_back
                                }
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                        mClaimImageAdapter.getItemByTitle(69)?.let {
                            it.firstImage?.apply {
                                originalPath = param.img_front
                                param.img_front?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                originalPath = param.img_back
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mClaimImageAdapter.notifyDataSetChanged()
    }

    /**
     * Each request code sets its own camera and photo types. For 19 and 20 the camera type depends
     * on whether the card uses an identity card; unknown codes fall back to cameraType 2 and
     * photoType 1.
     */
    override fun showPhotoSelectDialog(requestCode: Int,  photoSource: Int, count: Int) {
        when (requestCode) {
            17 -> {
                mPhotoPickerDialog.cameraType = 2
                mPhotoPickerDialog.photoType = 5
            }
            19,
            20 -> {
                if (mMcard.isIdentityCard) {
                    mPhotoPickerDialog.cameraType = 4
                } else {
                    mPhotoPickerDialog.cameraType = 2
                }
                if (requestCode == 19) {
                    mPhotoPickerDialog.photoType = 2
                } else {
                    mPhotoPickerDialog.photoType = 3
                }
            }
            21 -> {
                mPhotoPickerDialog.cameraType = 4
                mPhotoPickerDialog.photoType = 2
            }
            22 -> {
                mPhotoPickerDialog.cameraType = 4
                mPhotoPickerDialog.photoType = 3
            }
            23,
            24 -> {
                mPhotoPickerDialog.cameraType = 2
                mPhotoPickerDialog.photoType = 4
            }
            else -> {
                mPhotoPickerDialog.cameraType = 2
                mPhotoPickerDialog.photoType = 1
            }
        }

        // 该类型的拍照来源由配置决定
        if (requestCode == 18) {
            // Only code 18 reads the configured source. A value matching none of the four options
            // leaves the camera and album switches as the previous call set them.
            if (photoSource == CustomerConfig.PhotoSource.DEFAULT.value || photoSource == CustomerConfig.PhotoSource.CAMERA_AND_GALLERY.value) {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(true)
            } else if (photoSource == CustomerConfig.PhotoSource.CAMERA.value) {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(false)
            } else if (photoSource == CustomerConfig.PhotoSource.GALLERY.value) {
                mPhotoPickerDialog.showCamera(false)
                mPhotoPickerDialog.showAlbum(true)
            }
        } else {
            mPhotoPickerDialog.showCamera(true)
            mPhotoPickerDialog.showAlbum(true)
        }

        // The max count and request code are reset on every call, before show.
        mPhotoPickerDialog.setMaxSelector(count)
        mPhotoPickerDialog.setRequestCode(requestCode)
        mPhotoPickerDialog.show()
    }

    override fun showProgress(loadText: String) {
        runOnUiThread { showProgressOnUi(this, loadText) }
    }

    /**
     * Confirming submits with false as the fourth argument; cancelling just closes.
     */
    override fun showPromiseDialog(@StringRes id: Int) {
        NormalDialog(this).let {
            it.setTitle(id)
            it.setCancelTitle("取消")
            it.setConfirmTitle("确认")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                }

                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    mPresenter.submit(
                        mBasicInfoAdapter.data,
                        mClaimImageAdapter.data,
                        mPhotoAdapter.data,
                        false)
                }
            })
            it.show()
        }
    }

    /**
     * 出险人变更了
     */
    override fun showSelectAccidentMan() {
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data, true)
        }
    }

    override fun showSelectTransferMan(
        family: CardHoldersFamily,
        showTitle: Boolean,
        subTitle: CharSequence
    ) {
        // The card owner is converted to a family entry and offered next to the given member; the
        // choice goes to the presenter with all three adapter lists.
        SelectTransferManDialog(this).run {
            // 接款人
            show()
            setData(
                CardHoldersFamily.createCardOwnerToFamily(mMcard),
                family
            )
            showContent(showTitle)
            setMessageContent(subTitle)
            onSelectItem = { itemModel ->
                mPresenter.selectTransferManResult(
                    itemModel,
                    mBasicInfoAdapter.data,
                    mPhotoAdapter.data,
                    mClaimImageAdapter.data,
                )
            }
        }
    }

    override fun showStashPhotoClaimInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity>,
        entity: PhotoClaimCacheEntity,
    ) {
        // The three lists are replaced first, and then every presenter field held in the cache is
        // restored, including null values for customer, account type and bank card.
        mBasicInfoAdapter.updateAll(basicList)
        mClaimImageAdapter.updateList(idList)
        mPhotoAdapter.updateList(medicalList)

        mPresenter.updateAccidentCardHolderFamily(entity.accidentFamily)
        mPresenter.setTransferFamily(entity.transferFamily)
        mPresenter.setCaseType(entity.caseType)

        entity.cacheBankNo?.let {
            mPresenter.setCacheBankNo(it)
        }

        entity.organization?.let {
            // The organization is restored only when both id and orgName are non-null.
            if (it.id != null && it.orgName != null) {
                mPresenter.setOrganization(it.id!!, it.orgName!!)
            }
        }

        mPresenter.setCustomer(entity.customer)
        mPresenter.setAccountType(entity.accountType)
        mPresenter.setBankEntity(entity.bankCard)

        entity.limitedBankName?.let {
            mPresenter.setLimitedBankName(it)
        }

        mPresenter.updateArea(
            entity.province,
            entity.city,
            entity.district,
            entity.detailAddress
        )
        // Rows titled 65 and 67 ask for the user's uploaded images of types 5 and 8; the results
        // arrive in showClaimUserImage.
        idList.forEach {
            when (it.mainTitle?.type) {
                65 -> {
                    mPresenter.getClaimUserImage(5)
                }
                67 -> {
                    mPresenter.getClaimUserImage(8)
                }

            }
        }

        obtainBankCardNoByTransferMan()
        // 检验事故确认的情况
        idList.find {
            it.mainTitle ==  PhotoClaimImageHelper.getTitleByType(68)
        }?.let {
            mPresenter.checkAccidentSignature()
        }

    }

    /**
     * 显示转盘
     */
    override fun showTurnTable(recommendItemExt: JsRecommendItemExt?) {
        // The recommendation is assigned after show, and the picture click opens its detail
        // through AdHandler.
        TurntableDialog(this).run {
            onClickOkListener = object : TurntableDialog.OnClickOkListener{
                override fun onClickPic() {
                    AdHandler.showRecommendDetail(this@PhotoClaimActivity, recommendItemExt)
                }
            }
            show()
            this.recommendItemExt = recommendItemExt
        }
    }

    override fun showUploadProgress(message: String, progress: Int) {
        runOnUiThread { showUploadProgressOnUi(this, message, progress) }
    }

    /**
     * Request code -1 means a plain start that also finishes this screen; any other code starts
     * for a result.
     */
    override fun startActForResult(intent: Intent, requestCode: Int) {
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
            finish()
        }
    }

    override fun stashPhotoClaimIntoSuccess() {
        Toaster.show("暂存成功")
    }

    /**
     * With stashing enabled, the user can stash the three lists or retry the submit with true.
     * Without it, only a toast shows the error.
     */
    override fun submitFailed(message: String) {
        if (isShowStash) {
            NormalDialog(this).let {
                it.setTitle("当前提交案件的人过多，建议您暂存案件，稍后重试。\n错误原因: $message")
                it.setCancelTitle("暂存案件")
                it.setConfirmTitle("立即重试")
                it.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        // 点暂存
                        mPresenter.stashPhotoClaimInfo(
                            mBasicInfoAdapter.data,
                            mClaimImageAdapter.data,
                            mPhotoAdapter.data,
                        )
                        layer.dismiss()
                    }

                    override fun onClickYes(layer: Layer) {
                        // 点重试
                        mPresenter.submit(
                            mBasicInfoAdapter.data,
                            mClaimImageAdapter.data,
                            mPhotoAdapter.data,
                            true
                        )
                        layer.dismiss()
                    }
                })
                it.show()
            }

        } else {
            showMessage("提交错误:$message")
        }
    }

    /**
     * A request for the current step returns at once. Step two loads the claim image and medical
     * lists only while they are empty, so data already entered survives going back and forth. Step
     * three asks the presenter for the summary.
     */
    override fun switchStep(page: STEP) {
        if (mCurrentStep == page) return
        when (page) {
            STEP.STEP_FIRST -> {
                mProgressAdapter.switchStep(1)
            }
            STEP.STEP_SECOND -> {
                if (mClaimImageAdapter.data.isEmpty()) {
                    mPresenter.getClaimImageList()
                }
                if (mPhotoAdapter.data.isEmpty()) {
                    mPresenter.getCreditImageItem()
                }
                mProgressAdapter.switchStep(2)
            }
            STEP.STEP_THIRD -> {
                mProgressAdapter.switchStep(3)
                mPresenter.getCheckInfo(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data)
                // Scrolls so the top of the progress bar is in view when the summary appears.
                mNsvInfo.smoothScrollTo(0, mRvProgress.top)
            }
            STEP.STEP_FORTH -> {
                mProgressAdapter.switchStep(4)
                if (EcardListHelper.isDingHe(mMcard)) {
                    mBtnCheckRecord.setText("查看进度")
                }
            }
            else -> {

            }
        }
        // The view swap waits for the main thread to go idle. toNext compares against the step
        // before this update; for example FIRST to SECOND uses nextTransition and THIRD to FIRST
        // uses lastTransition. The final step gets no animation.
        doOnMainThreadIdle({
            val toNext = mCurrentStep < page
            mCurrentStep = page
            if (page !== STEP.STEP_FORTH) {
                TransitionManager.beginDelayedTransition(mClPhotoclaimRoot, if (toNext) nextTransition else lastTransition)
            }
            when(page) {
                STEP.STEP_FIRST -> {
                    mRvBasicInfo.visibility = View.VISIBLE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    toggleStashBtn(false)
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "填写基本资料"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_SECOND -> {
                    toggleStashBtn(true)
                    mRvClaimImage.visibility = View.VISIBLE
                    mRvMedicalPhotoClaim.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "上传影像"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_THIRD -> {
                    toggleStashBtn(true)
                    mGAgreement.visibility = View.VISIBLE
                    mRvCheckInfo.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mBtnNextStep.text = "确认并提交"
                    mTvTitle.text = "确认信息"
                }
                STEP.STEP_FORTH -> {
                    mVBgBottom.visibility = View.GONE
                    mBtnNextStep.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    toggleStashBtn(false)
                    mTvTitle.text = "完成提交"
                    mGUploadSuccessful.visibility = View.VISIBLE
                    if (EcardListHelper.isDingHe(mMcard)) {
                        mBtnCheckRecord.setText("查看进度")
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * The pad closes only if still showing; the accident photo visibility is then refreshed with
     * false, unlike the true used when the accident person changes.
     */
    override fun uploadAccidentManSignatureSuccess() {
        if (mSignatureDialog.isShowing) {
            mSignatureDialog.dismiss()
        }
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(
                mClaimImageAdapter.data, false
            )
        }
    }

    /**
     * The stored stash for this card is overwritten with an empty string before the completion
     * page. The message must equal "操作成功" exactly for the turntable to load at once; any other
     * message shows a non-cancelable alert, and its dismissal loads the turntable when the flag is
     * set.
     */
    override fun uploadSuccess(response: PhotoClaimResponse) {
        PreferenceUtils.putStringSync(
            this,
            "photo_claim_stash_info" + mMcard.mcNO,
            ""
        )
        switchStep(STEP.STEP_FORTH)
        mTvClaimCaseNo.text = response.caseNo
        mTvClaimApplyTime.text = TimeUtil.getDateYmd(Date())
        mTvClaimHint.text = response.hint
        if (TextUtils.equals(response.message, "操作成功")) {
            if (response.photoClaimTurntable) {
                mPresenter.getTurnTable()
            }
        } else {
            val dialog = AlertDialog(this)
            dialog.setConfirmTitle("确定")
            dialog.showDescription(true)
            dialog.setTitle("提示")
            dialog.setCancelableOnClickKeyBack(false)
            dialog.setCancelableOnTouchOutside(false)
            dialog.setDescription(response.message)
            dialog.onDismiss {
                if (response.photoClaimTurntable) {
                    this@PhotoClaimActivity.mPresenter.getTurnTable()
                }
            }
            dialog.show()
        }
    }

    /**
     * Builds the presenter with this view, the card from the intent and the shared API service, so
     * mMcard is resolved here.
     */
    override fun initPresenter(): PhotoClaimPresenter {
        return PhotoClaimPresenter(
            this, mMcard, RetrofitManager.getInstance().apiService
        )
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    /**
     * Holds the activity weakly and does nothing once it is gone. Every item is cast to
     * PhotoClaimItem; the EXTRA_INFO flag is set before the presenter call so that onResume can
     * react after the page returns.
     */
    class PhotoClaimOnItemClickListener(activity: PhotoClaimActivity) : OnItemClickListener {
        private val mWeakReference = WeakReference(activity)
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val activity: PhotoClaimActivity? = mWeakReference.get()
            if (activity != null) {
                val item = adapter.data[position] as PhotoClaimItem
                if (item.title == PhotoClaimConstant.EXTRA_INFO) {
                    activity.gotoWebPage = true
                }
                activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
            }
        }
    }

    class PhotoClaimOnClickListener(activity: PhotoClaimActivity) : View.OnClickListener {
        private val mWeakActivity = WeakReference(activity)
        override fun onClick(v: View?) {
            mWeakActivity.get()?.let { activity ->
                if (v == activity.mBtnStash) {
                    val dialog = NormalDialog(activity)
                    dialog.setTitle("是否暂存已填写信息以及影像，您可以在下次拍照理赔时继续使用")
                    dialog.setCancelTitle("否")
                    dialog.setConfirmTitle("是")
                    dialog.setOnLayerClickListener(StashPhotoClaimClickListener(activity))
                    dialog.show()
                } else if (v == activity.mBtnNextStep) {
                    // Step one asks the presenter to check the basic fields and then sets
                    // resetBankCardPhoto, whatever the check's outcome. Step two checks the
                    // images. Any later step requires the agreement to be ticked: if unticked, it
                    // shows the message and scrolls to the agreement; if ticked, it submits with
                    // true.
                    when (activity.mCurrentStep) {
                        STEP.STEP_FIRST -> {
                            activity.mPresenter.checkBasicFilled(activity.mBasicInfoAdapter.data)
                            activity.resetBankCardPhoto = true
                        }
                        STEP.STEP_SECOND -> activity.mPresenter.checkIdFilled(activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data)
                        else -> if (!activity.mCbAgreement.isChecked){
                            val msg = activity.getString(R.string.proxy_claim_protocol_agreement)
                            activity.showMessage(msg)
                            activity.mNsvInfo.smoothScrollTo(0, activity.mClAgreement.top)
                        } else {
                            activity.mPresenter.submit(
                                activity.mBasicInfoAdapter.data,
                                activity.mClaimImageAdapter.data,
                                activity.mPhotoAdapter.data,
                                true
                            )
                        }
                    }
                } else if (v == activity.mTvAgreement) {
                    activity.mPresenter.checkCard(false)
                } else if (v == activity.mCbAgreement) {
                    // The presenter is called only when the box becomes checked; unchecking does
                    // nothing further.
                    if (activity.mCbAgreement.isChecked){
                        activity.mPresenter.checkCard(true)
                    }
                } else if (v == activity.mBtnCheckRecord) {
                    ActivityUtils.gotoClaimsProgress(activity, activity.mMcard, "拍照理赔记录")
                } else if (v == activity.mBtnCopy) {
                    // Copies the case number shown on the completion page as plain text under the
                    // label "理赔案件号".
                    val clipData = ClipData.newPlainText("理赔案件号", activity.mTvClaimCaseNo.text)
                    activity.mClipboardManager.setPrimaryClip(clipData)
                    activity.showMessage("理赔案件号已复制")
                }
            }
        }
    }
}
