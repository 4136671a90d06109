/*
 * Collects whichever identity photos, signature and registration form the launch flags ask for,
 * then submits them for one card as a CompleteCardRequest through the presenter. The two photo
 * slots live in mPhotoList, with index 0 as the front and index 1 as the back. Picked photos come
 * back through onActivityResult to the presenter, then into showAddPhoto. The signature URL and
 * registration form sit in TempDataStore LiveData, which other pages fill and this screen
 * observes. Clicks on the signature, registration or submit rows store a follow-up in
 * afterUploadPhotos, which runs after uploadPhotosSuccess (or, for identity cards, after OCR in
 * checkIdentitySuccess), so photos are uploaded before navigating or submitting.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.AlertDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.UrlHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.entity.RegForm
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.EcardSwitchActivity
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.norvidor.zheb.newarch.mvp.presenter.CardComplementPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.CardComplementContract
import com.norvidor.zheb.newarch.utils.TempDataStore
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * Completes missing card information (identity photos, signature, registration).
 */
class CardComplementActivity : BaseActivity<CardComplementContract.Presenter>(),
    ImageViewWithDelLayout.DelCallback, CardComplementContract.View, View.OnClickListener {

    private var mToolbar: Toolbar? = null
    private var mLayoutSign: RelativeLayout? = null
    private var mSubmitButton: Button? = null
    private var mTvSigned: TextView? = null
    private var mIvUnSignedArrow: ImageView? = null
    private var mTvComplementTips: TextView? = null
    private var mIvUnRegArrow: ImageView? = null
    private var mLayoutReg: RelativeLayout? = null
    private var mTvReged: TextView? = null
    private var mRlIdentity: ConstraintLayout? = null
    private var mIvIdFront: ImageViewWithDelLayout? = null
    private var mIvIdBack: ImageViewWithDelLayout? = null
    private var mTvIdTitle: AppCompatTextView? = null
    private var mTvImg1: AppCompatTextView? = null
    private var mTvImg2: AppCompatTextView? = null
    private var mGImg2: Group? = null

    /**
     * Two fixed slots, index 0 front ("identity_img1") and index 1 back ("identity_img2");
     * originalPath is the local pick and imgSrc the uploaded URL, and an empty originalPath means
     * the slot is empty.
     */
    private val mPhotoList = mutableListOf<PhotoVo>()
    private var needSignature = false
    private var needReg = false
    private var needIdentity = false
    /**
     * Taken from the card; true selects two-sided mode (both photos required, OCR check, re-sign
     * warning), false a generic mode where one photo is enough.
     */
    private var isIdentityCard = false
    private var mMcard: MCard? = null;
    private var mDialog: PhotoPickerDialog? = null
    /**
     * Follow-up to run once photos are uploaded (and OCR-checked for identity cards); onClick sets
     * it before starting an upload, and null means nothing runs after the upload.
     */
    private var afterUploadPhotos: (() -> Unit)? = null
    /**
     * Filled across several steps (photo URLs, OCR fields, signature, form) and sent whole by
     * submit(); emptyInfo() is called whenever a photo changes or is deleted.
     */
    private val completeCardRequest = CompleteCardRequest()
    /**
     * Decided in initData and read by onCreateOptionsMenu.
     */
    private var showMenu: Boolean = false


    override fun initData() {
        // Clear personal info
        TempDataStore.regReform.value = null

        intent.extras?.let {
            // Keys match those written by getLauncherIntent; a missing boolean reads as false, so
            // that section stays hidden.
            mMcard = it.getSerializable(EXTRA_ACTIVATE_CARD_INFO) as MCard?
            needIdentity = it.getBoolean(EXTRA_IDENTITY_IMG)
            needSignature = it.getBoolean(EXTRA_SIGNATURE_IMG)
            needReg = it.getBoolean(EXTRA_SIGNATURE_REG)
            isIdentityCard = mMcard?.isIdentityCard ?: false
        }
        // Added first so it lands at index 0, which every front helper relies on.
        PhotoVo().apply {
            bucket = Bucket.IDENTITY_IMG
            imageClassification = "identity_img1"
            mPhotoList.add(this)
        }
        PhotoVo().apply {
            bucket = Bucket.IDENTITY_IMG
            imageClassification = "identity_img2"
            mPhotoList.add(this)
        }

        // Generic documents get a prompt naming the document type, no per-slot captions, and the
        // second slot hidden until the first is filled in showAddPhoto.
        if (!isIdentityCard) {
            // CommAppUtils.idnoType receives the card's idType as a string plus a fallback label.
            val idnoType = CommAppUtils.idnoType(mMcard?.idType.toString(), "\u8eab\u4efd\u8bc1\u4ef6")
            val tipText = String.format("\u8bf7\u4e0a\u4f20\u60a8%s\u7684\u5f71\u50cf\uff0c\u5e76\u4fdd\u8bc1\u8bc1\u4ef6\u4e0a\u7684\u6240\u6709\u4fe1\u606f\u771f\u5b9e\u6709\u6548\u4e14\u6e05\u6670\u53ef\u89c1", idnoType)
            mTvIdTitle?.setText(tipText)
            mTvImg1?.setText("")
            mTvImg2?.setText("")
            mGImg2?.visibility = View.INVISIBLE
            mIvIdFront?.setPic(R.drawable.ic_add_photo)
            mIvIdBack?.setPic(R.drawable.ic_add_photo)
        }

        // Starts true; each branch below turns it off, and the first match wins.
        showMenu = true

        // Hide the switch menu when the card hides the related functions
        if (CustomerConfig.needHideAppFunction(mMcard, ZhebFunctionKeyValue.SRRZ_QHFWH.pinyin)) {
            showMenu = false
        } else if (CustomerConfig.needHideAppFunction(mMcard, ZhebFunctionKeyValue.SYFWH.pinyin)) {
            showMenu = false
        } else if (EcardListHelper.isDingHe(mMcard)) {
            showMenu = false
        } else if (EcardListHelper.getInstance().getEcardCount() <= 1) {
            // No switching with only one card
            showMenu = false
        }
        // Rebuilds the options menu so onCreateOptionsMenu sees the final showMenu value.
        invalidateOptionsMenu()
        toggleSignLayout()
        mPresenter.setWaterMark(EcardListHelper.getWaterMarkText(mMcard))
        mTvComplementTips?.text = getString(R.string.tips_complete)

        // Show the sections requested by the flags
        // Registration
        if (needReg) {
            mLayoutReg?.visibility = View.VISIBLE
        }
        // Identity photos
        if (needIdentity) {
            mRlIdentity?.visibility = View.VISIBLE
        }
        // Signature
        if (needSignature) {
            mLayoutSign?.visibility = View.VISIBLE
        }
        // Signature state
        TempDataStore.signatureUrl.observe(this) {
            if (needSignature) {
                if (it.isNullOrEmpty()) {
                    mTvSigned?.visibility = View.GONE
                    mIvUnSignedArrow?.visibility = View.VISIBLE
                } else {
                    mTvSigned?.visibility = View.VISIBLE
                    mIvUnSignedArrow?.visibility = View.GONE
                }
            }
        }
        // Registration info state
        TempDataStore.regReform.observe(this) {
            if (needReg) {
                if (it == null) {
                    mTvReged?.visibility = View.GONE
                    mIvUnRegArrow?.visibility = View.VISIBLE
                } else {
                    mTvReged?.visibility = View.VISIBLE
                    mIvUnRegArrow?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Works on a copy, so clearing the validity dates here does not change the form held in
     * TempDataStore, which is passed back to the supplement page.
     */
    private fun convertRegForm(): RegForm {
        // Deep copy so the stored form is not modified
        val copyRegForm = CommAppUtils.copy(TempDataStore.regReform.value as Parcelable?) as RegForm
        // When validity_start equals this fixed literal, both validity dates are sent as null.
        if (TextUtils.equals("1900\u5e7401\u670801\u65e5", copyRegForm.validity_start)) {
            copyRegForm.validity_end = null
            copyRegForm.validity_start = null
        }
        return copyRegForm
    }

    private fun toggleSignLayout() {
        // Shows the signature row only when the launch flag asks for a signature.
        if (needSignature) {
            mLayoutSign?.visibility = View.VISIBLE
        } else {
            mLayoutSign?.visibility = View.GONE
        }
    }

    // Callback for an added photo
    override fun showAddPhoto(photo: String, requestCode: Int) {
        // The request code selects the slot. Either branch clears the old upload URL, the request
        // info and the signature, so the new photo must be uploaded again and signed again.
        when (requestCode) {
            REQUEST_ID_FRONT -> {
                // Checked before updateFrontPhoto, so this still sees the previous photo; the
                // warning appears only when an existing photo is being replaced.
                if (!isFrontEmpty() && isIdentityCard) {
                    // Identity card photo replaced, the signature must be redone
                    showChangeIdentity()
                }
                TempDataStore.updateSignatureUrl("")
                updateFrontPhoto(photo)
                emptyFrontUrl()

                completeCardRequest.emptyInfo()
                mIvIdFront?.loadImageCenterCrop(mRequestManager, photo)
                // In generic mode the second slot appears only after the first holds a photo.
                if (!isIdentityCard) {
                    mGImg2?.visibility = View.VISIBLE
                }
            }
            REQUEST_ID_BACK -> {
                // Same replace rule as the front slot.
                if (!isBackEmpty() && isIdentityCard) {
                    // Identity card photo replaced, the signature must be redone
                    showChangeIdentity()
                }
                updateBackPhoto(photo)
                emptyBackUrl()

                completeCardRequest.emptyInfo()
                TempDataStore.updateSignatureUrl("")
                mIvIdBack?.loadImageCenterCrop(mRequestManager, photo)
            }
        }
    }

    private fun updateFrontPhoto(path: String?) {
        // These slot helpers index mPhotoList directly and expect both entries to exist.
        mPhotoList[0].originalPath = path
    }

    private fun updateBackPhoto(path: String) {
        mPhotoList[1].originalPath = path
    }

    private fun emptyFrontUrl() {
        mPhotoList[0].imgSrc = null
    }
    private fun emptyBackUrl() {
        mPhotoList[1].imgSrc = null
    }

    // Whether both photos have been added
    private fun hasAddedPhotos(): Boolean {
        // True only when both slots hold a local path.
        return realPhotoCount() == 2
    }

    private fun realPhotoCount(): Int {
        // Example: front picked and back empty gives 2 - 1 = 1.
        var realCount = mPhotoList.size
        if (isFrontEmpty()) {
            realCount--
        }
        if (isBackEmpty()) {
            realCount--
        }
        return realCount
    }

    private fun isFrontUploaded(): Boolean {
        // A slot counts as uploaded once imgSrc is non-empty; the empty*Url helpers reset it.
        return !TextUtils.isEmpty(mPhotoList[0].imgSrc)
    }

    private fun obtainFrontPhoto(): String? {
        return mPhotoList[0].originalPath
    }

    private fun obtainBackPhoto(): String? {
        return mPhotoList[1].originalPath
    }

    // Whether the front photo is still missing
    private fun isFrontEmpty(): Boolean {
        return TextUtils.isEmpty(obtainFrontPhoto())
    }
    // Whether the back photo is still missing
    private fun isBackEmpty(): Boolean {
        return TextUtils.isEmpty(obtainBackPhoto())
    }

    private fun isBackUploaded(): Boolean {
        return !TextUtils.isEmpty(mPhotoList[1].imgSrc)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_complement
    }

    override fun getTitleString(): String {
        return "\u4fe1\u606f\u8865\u5168"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun initViews() {
        mToolbar = findViewById(R.id.tl_card_complete)
        mLayoutSign = findViewById(R.id.layout_sign)
        mSubmitButton = findViewById(R.id.activation_button)
        mTvSigned = findViewById(R.id.tv_signed)
        mIvUnSignedArrow = findViewById(R.id.iv_un_signed_arrow)
        mTvComplementTips = findViewById(R.id.tv_complement_tip)
        mIvUnRegArrow = findViewById(R.id.iv_un_reg_arrow)
        mLayoutReg = findViewById(R.id.layout_reg)
        mTvReged = findViewById(R.id.tv_reged)
        mRlIdentity = findViewById(R.id.rl_identity)
        mIvIdFront = findViewById(R.id.iv_id_front)
        mIvIdBack = findViewById(R.id.iv_id_back)
        mTvIdTitle = findViewById(R.id.tv_id_title)
        mTvImg1 = findViewById(R.id.tv_img_1)
        mTvImg2 = findViewById(R.id.tv_img_2)
        mGImg2 = findViewById(R.id.g_img_2)
        // Delete taps on either image view arrive in onDelClick.
        mIvIdFront?.setDelCallback(this)
        mIvIdBack?.setDelCallback(this)

        // One listener for all clickable views; onClick dispatches by comparing the view.
        mIvIdFront?.setOnClickListener(this)
        mLayoutSign?.setOnClickListener(this)
        mSubmitButton?.setOnClickListener(this)
        mIvIdBack?.setOnClickListener(this)
        mLayoutReg?.setOnClickListener(this)

        // The toolbar becomes the action bar so the switch menu shows there.
        setSupportActionBar(mToolbar)
        mToolbar?.setBackgroundColor(tintStatusColor())
    }

    override fun initPresenter(): CardComplementContract.Presenter {
        // The presenter reports back through this activity's View callbacks.
        return CardComplementPresenter(this, RetrofitManager.getInstance().apiService)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the switch menu only when initData left showMenu true.
        if (showMenu) {
            menuInflater.inflate(R.menu.menu_card_complete, menu)
        }
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_switch) {
            // The result is handled in onActivityResult under code 3.
            startActivityForResult(EcardSwitchActivity.getIntent(this, false), REQUEST_SWITCH_CARD);
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDelClick(v: View?) {
        // Any delete drops info already collected, so it is rebuilt after the next upload.
        completeCardRequest.emptyInfo()
        // The warning appears only for identity cards that already have a signature.
        if (isIdentityCard && TempDataStore.hasSignatureUrl()) {
            showChangeIdentity()
        }
        // Compares view references to find which slot was deleted.
        when (v) {
            mIvIdFront -> {
                mIvIdFront?.resetPic()
                updateFrontPhoto("")
                emptyFrontUrl()
                // Generic mode compacts the slots. Example: front deleted while the back holds
                // photo B; B moves into the front, the back is cleared and identityImg2 is nulled.
                // If the back is empty, the second slot is hidden again.
                if (!isIdentityCard) {
                    if (isBackEmpty()) {
                        updateFrontPhoto("")
                        mGImg2?.visibility = View.INVISIBLE
                    } else {
                        // Move the back photo to the front slot
                        updateFrontPhoto(obtainBackPhoto())
                        mIvIdFront?.loadImageCenterCrop(mRequestManager, obtainFrontPhoto())
                        mIvIdBack?.resetPic()
                        updateBackPhoto("")
                        emptyBackUrl()
                        completeCardRequest.identityImg2 = null
                    }
                }
            }
            mIvIdBack -> {
                mIvIdBack?.resetPic()
                updateBackPhoto("")
                emptyBackUrl()
                completeCardRequest.identityImg2 = null
            }
        }
    }

    private fun showChangeIdentity() {
        // Shows a message only; it does not clear the signature itself.
        AlertDialog(this).apply {
            setConfirmTitle("\u786e\u5b9a")
            setTitle("\u63d0\u793a")
            showDescription(true)
            setDescription("\u60a8\u66f4\u6362\u4e86\u4eba\u50cf\u9762\u5f71\u50cf\uff0c\u60a8\u9700\u8981\u91cd\u65b0\u7b7e\u540d")
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 3 matches REQUEST_SWITCH_CARD; this screen closes once another card is picked.
            if (requestCode == 3) { // returned from switching the card
                finish()
                return
            }
            // Other codes are photo picks; the request code goes with them so the right slot is
            // filled.
            mPresenter.handlePhotoList(PictureSelector.obtainSelectorList(data), requestCode)
        }
    }

    override fun onDestroy() {
        // Clears the shared signature and form so the next launch starts empty.
        super.onDestroy()
        TempDataStore.updateSignatureUrl("")
        TempDataStore.regReform.value = null
    }

    override fun onClick(v: View) {
        when (v) {
            // Front photo
            mIvIdFront -> {
                // An empty slot opens the picker; a filled one opens a preview.
                if (isFrontEmpty()) {
                    showPhotoDialog(REQUEST_ID_FRONT)
                } else {
                    previewSinglePhoto(obtainFrontPhoto())
                }
            }
            // Back photo
            mIvIdBack -> {
                if (isBackEmpty()) {
                    showPhotoDialog(REQUEST_ID_BACK)
                } else {
                    previewSinglePhoto(obtainBackPhoto())
                }
            }
            // Electronic signature
            mLayoutSign -> {
                // Set before uploading because the upload or OCR callback is what invokes it.
                afterUploadPhotos = {
                    ActivityUtils.goToWebpage(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + generateUrlParam())
                }
                uploadPhotoBeforeWeb()

            }
            // Registration page
            mLayoutReg -> {
                // The last argument is !needSignature.
                afterUploadPhotos = {
                    ActivityUtils.gotoSupplement(this,
                        ActivityUtils.ACTIVATE_INFO_SUPPLEMENT + generateUrlParam(),
                        TempDataStore.regReform.value, !needSignature)
                }
                uploadPhotoBeforeWeb()
            }
            // Submit
            mSubmitButton -> {
                // Reset so a follow-up left from the signature or registration rows cannot run
                // after this upload.
                afterUploadPhotos = null
                // Check the identity photos
                if (needIdentity) {
                    // Identity cards need both photos; generic documents need at least one.
                    val realCount = realPhotoCount()
                    if (isIdentityCard) {
                        if (realCount < 2) {
                            ModuleZhebAppInit.showToastCenter("\u8bf7\u4e0a\u4f20\u8bc1\u4ef6\u6b63\u3001\u53cd\u9762\u7684\u5f71\u50cf")
                            return
                        }
                    } else if (realCount < 1) {
                        ModuleZhebAppInit.showToastCenter("\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u8bc1\u4ef6\u5f71\u50cf")
                        return
                    }
                }
                // Check the signature
                if (needSignature) {
                    if (!TempDataStore.hasSignatureUrl()) {
                        Toaster.show(getString(R.string.please_complete_sign))
                        return
                    }
                }
                // Check the personal info
                if (needReg) {
                    val regForm = TempDataStore.regReform.value
                    if (null == regForm) {
                        ModuleZhebAppInit.showToastCenter("\u8bf7\u8865\u5168\u4fe1\u606f")
                        return
                    }
                    // Overwrites the form's id_no and phone from the card and writes it back to
                    // the LiveData, which also re-triggers the observer.
                    regForm.id_no = mMcard?.pin
                    regForm.phone = mMcard?.mcMobile
                    TempDataStore.regReform.value = regForm
                }
                completeCardRequest.cardNo = mMcard?.mcNO
                // Identity cards already uploaded and OCR-checked their photos when opening the
                // signature or registration page, so submit directly then while both photos are
                // still uploaded; otherwise upload first and submit from the upload callback.
                if (needIdentity) {
                    if (isIdentityCard) {
                        // Example: an identity card with needSignature set and both imgSrc values
                        // present submits at once, since the signature step already uploaded and
                        // checked the photos. With neither signature nor registration needed, it
                        // uploads and then submits.
                        if ((!needSignature && !needReg) || !isFrontUploaded() || !isBackUploaded()) {
                            mPresenter.uploadPhotos(mPhotoList)
                            afterUploadPhotos = {
                                submit()
                            }
                        } else {
                            submit()
                        }
                    } else {
                        // Generic documents are always uploaded right before submitting.
                        mPresenter.uploadPhotos(mPhotoList)
                        afterUploadPhotos = {
                            submit()
                        }
                    }
                } else {
                    // Without photos nothing needs uploading, so the request is sent as is.
                    submit()
                }
            }
        }
    }

    private fun submit() {
        // Signature and registration info
        if (needSignature) {
            // Read at submit time, so the latest signature from the signature page is used.
            completeCardRequest.signatureImg = TempDataStore.signatureUrl.value
        }
        if (needReg) {
            val regForm = convertRegForm()
            if (needSignature) {
                // The form also carries the signature URL when both are required.
                regForm.sign_img = TempDataStore.signatureUrl.value
            }
            completeCardRequest.identityReg = regForm
        }
        mPresenter.submit(completeCardRequest)
    }

    private fun uploadPhotoBeforeWeb() {
        // Identity cards must have both photos uploaded and OCR-checked before the web page opens;
        // the follow-up runs from checkIdentity or checkIdentitySuccess. Other cases navigate
        // immediately without uploading.
        if (needIdentity && isIdentityCard) {
            if (!hasAddedPhotos()) {
                Toaster.show("\u8bf7\u5148\u4e0a\u4f20\u8eab\u4efd\u8bc1\u6b63\u53cd\u9762\u5f71\u50cf")
                return
            }
            mPresenter.uploadPhotos(mPhotoList)
        } else {
            afterUploadPhotos?.invoke()
        }
    }

    private fun previewSinglePhoto(photoPath: String?) {
        // Uses mDialog, created the first time the picker opens; if mDialog is null the safe call
        // does nothing.
        val localMedia = LocalMedia()
        localMedia.path = photoPath
        val previewList = mutableListOf<LocalMedia>()
        previewList.add(localMedia)
        mDialog?.previewPhotos(previewList, null, 0, false)
    }

    private fun showPhotoDialog(photoRequestCode: Int) {
        // Creates one picker lazily and reuses it; the request code is set on each call so the
        // result goes to the right slot.
        if (null == mDialog) {
            mDialog = PhotoPickerDialog(this).apply {
                setCompressNamePrefix("zheb_complete")
            }
        }
        mDialog?.setMaxSelector(1)
        mDialog?.setRequestCode(photoRequestCode)
        mDialog?.show()
    }

    override fun showProgress(loadText: String) {
        // Guards against showing twice or while finishing.
        if (!this.isFinishing && !mLoading.isShowing) {
            mLoading.showMessage(loadText)
        }
    }

    override fun hideProgress() {
        if (!this.isFinishing && mLoading.isShowing) {
            mLoading.cancel()
        }
    }

    override fun uploadPhotosSuccess(photoVoList: List<PhotoVo>) {
        // Replaces the slots with the returned list, which must keep front at index 0 and back at
        // index 1.
        mPhotoList.clear()
        mPhotoList.addAll(photoVoList)

        // Front photo URL
        completeCardRequest.identityImg1 = photoVoList[0].imgSrc

        // Back photo URL
        val backUrl = photoVoList[1].imgSrc
        // Only a non-blank back URL is copied, so a single generic photo leaves identityImg2
        // untouched.
        if (!backUrl.isNullOrBlank()) {
            completeCardRequest.identityImg2 = backUrl
        }

        // Identity cards go through the OCR check before the follow-up runs; generic documents run
        // it directly.
        if (isIdentityCard) {
            checkIdentity()
        } else {
            afterUploadPhotos?.invoke()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    private fun checkIdentity() {
        // Skip OCR when a signature already exists
        if (TempDataStore.hasSignatureUrl()) {
            afterUploadPhotos?.invoke()
            return
        }
        // Skip OCR when it has already been done
        if (completeCardRequest.isOcrComplete) {
            afterUploadPhotos?.invoke()
            return
        }
        val request = CheckIdentityRequest()
        // Matches slots by classification, not by index.
        mPhotoList.forEach { photoVo ->
            when (photoVo.imageClassification) {
                "identity_img1" -> {
                    request.identityFace = photoVo.imgSrc
                }
                "identity_img2" -> {
                    request.identityBack = photoVo.imgSrc
                }
            }
        }
        // The card pin is sent encrypted with DES3Utils.
        request.identityNo = DES3Utils.encryptMode(mMcard?.pin)
        request.cardNo = mMcard?.mcNO
        // The result comes back through checkIdentitySuccess or checkIdentityFail.
        mPresenter.checkIdentity(request)
    }

    override fun uploadPhotosFailed(error: String) {
        Toaster.show(error)
    }

    override fun checkIdentitySuccess(data: CheckIdentityResponse?) {
        // OCR fields are copied only when data is present; the photo URLs below are set either
        // way.
        data?.let {
            completeCardRequest.identityStartDate = it.startDate
            completeCardRequest.identityEndDate = it.endDate
            completeCardRequest.identityName = it.name
            completeCardRequest.identityAddress = it.address
        }
        completeCardRequest.identityImg1 = mPhotoList[0].imgSrc
        completeCardRequest.identityImg2 = mPhotoList[1].imgSrc
        // Runs the stored navigation or submit step.
        afterUploadPhotos?.invoke()
    }

    override fun checkIdentityFail(error: String) {
        // On failure the follow-up does not run, so the user must tap again.
        Toaster.show(error)
    }

    override fun handlePhotosFail(error: String) {
        Toaster.show(error)
    }

    override fun submitFail(error: String) {
        Toaster.show(error)
    }

    override fun submitSuccess() {
        // Closes the screen after a successful submit.
        Toaster.show("\u63d0\u4ea4\u6210\u529f")
        finish()
    }

    /**
     * URL parameters for the electronic signature and supplement pages
     */
    private fun generateUrlParam(): String {
        // Example: "<card params>&sign_pic_url=<encoded url>&idname=<name>", where the sign part
        // is present only when the signature value is non-null.
        val sb = StringBuilder(UrlHelper.getCardInfoForUrlParameter(mMcard))
        TempDataStore.signatureUrl.value?.let {
            sb.append("&sign_pic_url=")
            sb.append(TempDataStore.obtainSignatureUrlEncode())
        }
        sb.append("&idname=")
        // Prefers the name from OCR, falling back to the name on the card.
        if (TextUtils.isEmpty(completeCardRequest.identityName)) {
            sb.append(mMcard?.name)
        } else {
            sb.append(completeCardRequest.identityName)
        }
        return sb.toString()
    }

    companion object {
        const val REQUEST_ID_FRONT = 1     // photo picker request id
        const val REQUEST_ID_BACK = 2       // photo picker request id
        /**
         * Matched by the literal 3 in onActivityResult.
         */
        const val REQUEST_SWITCH_CARD = 3      // card switch request id
        // Card to complete
        const val EXTRA_ACTIVATE_CARD_INFO = "activate_card_info"
        // Identity photos needed
        const val EXTRA_IDENTITY_IMG = "needIdentity"
        // Signature needed
        const val EXTRA_SIGNATURE_IMG = "needSignature"
        // Registration needed
        const val EXTRA_SIGNATURE_REG = "needReg"

        @JvmStatic
        fun getLauncherIntent(context: Context?, card: MCard?, identityImg: Boolean, signatureImg: Boolean, signatureReg: Boolean): Intent {
            val intent = Intent(context, CardComplementActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable(EXTRA_ACTIVATE_CARD_INFO, card)
                putBoolean(EXTRA_IDENTITY_IMG, identityImg)
                putBoolean(EXTRA_SIGNATURE_IMG, signatureImg)
                putBoolean(EXTRA_SIGNATURE_REG, signatureReg)
            }
            intent.putExtras(bundle)
            return intent
        }
    }
}
