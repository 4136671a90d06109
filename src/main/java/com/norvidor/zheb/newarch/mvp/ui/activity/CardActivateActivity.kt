/*
 * Runs the card activation screen. It collects the card number, ID number, security code, initial
 * and new password, mobile number, SMS code and, depending on card flags, ID, hand-held or
 * relationship photos, a signature and a registration form, then submits one ActivateCardRequest
 * through the presenter. Sending the SMS code first fetches the card configuration, cached by
 * mobile plus ID, which can overwrite the card's flags and redraw the layout. Photo uploads,
 * server identity recognition and face check run as asynchronous callbacks: mStep and the
 * afterUploadPhotos continuation decide what happens next. cardRequest and the TempDataStore
 * signature and form values carry state between these steps and across the web pages this screen
 * opens.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.utils.FaceCheck
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.ui.widget.CountDownButton
import com.belvodor.lib.ui.widget.TextDrawableView
import com.google.android.material.appbar.MaterialToolbar
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout
import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_ui.widgets.keyboard.KeyboardType
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.PreferenceUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.UrlHelper
import com.norvidor.protocal.model.ImgUrl
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.NotActiveCard
import com.norvidor.protocal.model.entity.RegForm
import com.norvidor.protocal.user.request.JbuBindEbCardRequest
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.zheb.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.zheb.data.entity.InActivateCard
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.respone.GetCardConfigInfoResponse
import com.norvidor.zheb.newarch.data.request.ActivateCardRequest
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.response.ActivateCardResponse
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.norvidor.zheb.newarch.mvp.presenter.CardActivatePresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.CardActivateContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.newarch.utils.TempDataStore
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.Check
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

import java.lang.ref.WeakReference
import java.util.Locale

import per.goweii.layer.core.Layer

class CardActivateActivity : BaseActivity<CardActivateContract.Presenter>(),
    ImageViewWithDelLayout.DelCallback, CardActivateContract.View, View.OnClickListener {
    /**
     * Builds a new MCard from the current mActivateCardInfo on every call, so it reflects fields
     * that applyCardConfig changed later, such as mcId. It dereferences mActivateCardInfo with !!,
     * so it may only run after initIntentData has confirmed the extra exists. issuer and idType
     * are narrowed to Short, and hide_apps and unitName are sent as empty strings.
     */
    private fun obtainCard(): MCard {
        val card = MCard()
        card.mcNO = mActivateCardInfo!!.mcNO
        card.issuer = mActivateCardInfo!!.issuer?.toShort()
        card.agtName = ""
        card.insuranceCompany = mActivateCardInfo!!.insuranceCompany
        card.hide_apps = ""
        card.unitName = ""
        card.unitId = mActivateCardInfo!!.unitId
        card.agtName = mActivateCardInfo!!.agtName
        card.agtId = mActivateCardInfo!!.agtId
        card.other_attrs = mActivateCardInfo!!.otherAttrs
        card.mcId = mActivateCardInfo!!.mcId
        card.name = mActivateCardInfo!!.name
        card.pin = mActivateCardInfo!!.identityNo
        card.idType = mActivateCardInfo!!.idType?.toShort()
        return card
    }

    /**
     * Each view below is resolved with findViewById the first time it is read. None of them may be
     * touched before the layout has been set on the activity.
     */
    private val mTlBar: MaterialToolbar by lazy { findViewById(R.id.tl_card_activate) }

    private val clCardActiveRoot: LinearLayoutCompat by lazy { findViewById(R.id.cl_card_active_root) }

    private val mTextEcardNO: EditText by lazy { findViewById(R.id.ecard_no) }

    private val mLlName: RelativeLayout by lazy { findViewById(R.id.ll_name) }

    private val mTvUserName: AppCompatTextView by lazy { findViewById(R.id.tv_user_name) }

    private val mEditIDCard: AppCompatEditText by lazy { findViewById(R.id.edit_id_card) }

    private val mTextNowPasswordLabel: AppCompatTextView by lazy { findViewById(R.id.init_password_lable) }

    private val mEditNowPassword: SecurityEditText by lazy { findViewById(R.id.edit_now_password) }

    private val mTextNewPasswordLabel: AppCompatTextView by lazy { findViewById(R.id.edit_password_lable) }

    private val mEditNewPassword: SecurityEditText by lazy { findViewById(R.id.edit_new_password) }

    private val mCheckShowPassword: CheckBox by lazy { findViewById(R.id.register_password_visible) }

    private val activeSafety: RelativeLayout by lazy { findViewById(R.id.active_safety) }

    private val mEditCvvCode: SecurityEditText by lazy { findViewById(R.id.edit_cvv) }

    private val mEditMobile: AppCompatEditText by lazy { findViewById(R.id.edit_mobile) }

    private val mEditVerifyCode: AppCompatEditText by lazy { findViewById(R.id.edit_verify_code) }

    private val mBtnSendVerifyCode: CountDownButton by lazy { findViewById(R.id.btn_send_verfy_code) }

    private val llIdTitle: ConstraintLayout by lazy { findViewById(R.id.ll_id_title) }

    private val mTvIdIntro: AppCompatTextView by lazy { findViewById(R.id.tv_id_intro) }

    private val mIdlIdFront: ImageViewWithDelLayout by lazy { findViewById(R.id.idl_id_front) }

    private val mIdlIdBack: ImageViewWithDelLayout by lazy { findViewById(R.id.idl_id_back) }

    private val rlHoldCertification: ConstraintLayout by lazy { findViewById(R.id.rl_hold_certification) }

    private val mTvHoldTips: AppCompatTextView by lazy { findViewById(R.id.tv_hold_tips) }

    private val mIdlIdHold1: ImageViewWithDelLayout by lazy { findViewById(R.id.idl_id_hold_1) }

    private val mIdlIdHold2: ImageViewWithDelLayout by lazy { findViewById(R.id.idl_id_hold_2) }

    private val mRvActiveRelationship: RecyclerView by lazy { findViewById(R.id.rv_active_relationship) }

    private val mLayoutSign: LinearLayoutCompat by lazy { findViewById(R.id.layout_sign) }

    private val tvSignTitle: AppCompatTextView by lazy { findViewById(R.id.tv_sign_title) }

    internal val mTvSigned: TextDrawableView by lazy { findViewById(R.id.tv_signed) }

    private val mLayoutReg: LinearLayoutCompat by lazy { findViewById(R.id.layout_reg) }

    internal val mTvReged: TextDrawableView by lazy { findViewById(R.id.tv_reged) }

    private val mLayoutAgree: LinearLayoutCompat by lazy { findViewById(R.id.register_agree_checkbox_layout) }

    /**
     * The checked-change listener is attached only when this property is first read. That happens
     * in onClick, through the agreement toggle or the activation checks. From then on the box's
     * own text switches between the "already read" and "please read" strings to match its state.
     */
    private val mCheckBoxAgree: CheckBox by lazy {
        val checkBoxAgree: CheckBox = findViewById(R.id.register_agree_checkbox)
        checkBoxAgree.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            checkBoxAgree.text =
                if (isChecked) stringRes(R.string.already_read_and_agree_active) else stringRes(R.string.please_read_and_agree_active)
        }
        return@lazy checkBoxAgree
    }

    private val mTextPromise1: TextView by lazy { findViewById(R.id.register_promise) }

    private val mBtnActivation: AppCompatButton by lazy { findViewById(R.id.activation_button) }

    /**
     * One picker dialog serves all five photo request codes and also shows previews. Because of
     * that, showPhotoSelectDialog must reset the request code, the maximum count and the
     * preview-delete listener before every show. Compressed files get the given name prefix.
     */
    private val mSelectImageDialog by lazy {
        return@lazy PhotoPickerDialog(this).apply {
            setCompressNamePrefix("zheb_card_active")
        }
    }

    /**
     * One delete-confirmation dialog is reused for relationship photos.
     * onRelationshipItemChildClick replaces its listener on each use so that the captured adapter
     * position belongs to the tapped item.
     */
    private val mDeleteImageDialog by lazy {
        return@lazy NormalDialog(this)
    }

    /**
     * Records which flow started the current upload or identity check. uploadPhotosSuccess and
     * checkIdentitySuccess branch on it. The sign and registration taps set STEP_OPEN_URL, the
     * anonymous or non-normal face-check path sets STEP_FACE_CHECK, and activeCard sets
     * STEP_ACTIVATE_CARD just before uploading.
     */
    private var mStep: Int = STEP_ACTIVATE_CARD

    /**
     * Holds the classification of the relationship item last tapped. showAddPhotos tags newly
     * picked photos with it, the 5-photo limit is counted per classification, and preview deletes
     * remove from that classification.
     */
    private var mSelectPhotoType: String = "关系证明"

    /**
     * Attached to the mobile, ID and card-number fields in onResume and detached in onPause.
     */
    private var mCardActivateTextWatcher: CardActivateTextWatcher? = null

    /**
     * The card being activated, read from the intent. applyCardConfig later overwrites many of its
     * flags with server values, and every visibility and validation rule reads from it.
     */
    private var mActivateCardInfo: InActivateCard? = null

    /**
     * Four fixed single-photo slots. An empty originalPath means the slot has no photo. imgSrc
     * holds the server path after upload and is reset to "" whenever a new local file replaces the
     * photo, so a previous upload result is not reused.
     */
    private val mFrontPhoto: PhotoVo = PhotoVo()
    private val mBackPhoto: PhotoVo = PhotoVo()
    private val mHold1Photo = PhotoVo()
    private val mHold2Photo = PhotoVo()
    /**
     * Created only by refreshLayout, and only for cards that need relationship images. Every use
     * therefore goes through ?. and does nothing when the grid was never built.
     */
    internal var mRelationShipAdapter: PhotoClaimMedicalAdapter? = null

    /**
     * Last card configuration returned by the server, tagged with cacheKey = mobile + ID. Example:
     * sending again with the same mobile and ID reuses it without a request. The text watcher sets
     * it to null on any edit of the watched fields.
     */
    private var cardConfigInfoResponse: GetCardConfigInfoResponse? = null

    /**
     * Only set from the intent on the ECARD_LOGIN path. When true, activeCard sends activeFlag 1,
     * and activateSuccess finishes without opening the phone-verify or password pages.
     */
    private var mHaveBind = false

    /**
     * A single request object lives for the whole screen. It gathers recognition fields from
     * checkIdentitySuccess, the encrypted ID from checkPhotoValid or activeCard, credentials,
     * images, the registration form and relationship paths. emptyOcrInfo clears the recognition
     * part whenever an identity photo changes.
     */
    private val cardRequest = ActivateCardRequest()
    /**
     * Server results of the last upload. They are kept so that requestActive can still use them
     * after the separate identity-check round trip finishes.
     */
    private val mUploadedPhotoList = ArrayList<PhotoVo>()

    /**
     * Continuation run once photos are uploaded and identity data is available, or right away when
     * nothing has to be uploaded. The sign, registration, face-check and activeCard paths each
     * replace it before starting.
     */
    private var afterUploadPhotos: (() -> Unit)? = null

    /**
     * 需要用户身份证影像
     */
    private var needUserIdCard = false

    /**
     * 0 means the new password is masked and 1 means it is shown. Each tap on the show-password
     * box flips it.
     */
    private var mChecktag = 0

    /**
     * Becomes true only after the server confirms the SMS was sent. The text watcher resets it,
     * and the activation tap refuses to continue while it is false.
     */
    private var hasGetVerifyCode = false

    /**
     * Set when the face check reports success, so the next activation tap skips the face check. It
     * is cleared again when activation fails with code 364549.
     */
    private var hasVerified = false

    /**
     * Computed once from the intent card. initState uses it to prefill the ID field when the
     * card's pin equals its card number.
     */
    private var isDinghe = false

    private var securityKeyboard: SecurityKeyboard? = null

    /**
     * Entry path into this screen. Without the extra it defaults to 0, which is ECARD_LOGIN. It
     * decides the intent validation, the activeFlag value and where activateSuccess navigates.
     */
    private var mEcardTag = 0

    override fun getLayoutId() = R.layout.activity_card_or_phone_activate_new

    public override fun getTitleString() = "激活卡片"

    override fun tintStatusColor() = Color.WHITE

    override fun tintStatus() = true

    override fun lightSystemUi() = true

    /**
     * Android requires super.onCreate even when the activity is about to finish, so the
     * invalid-intent branch still calls it before finish() and returns before any screen setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!initIntentData()) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Screenshots are denied on the window before the base class builds the content, so the
        // password and ID fields are never capturable.
        GlobalManager.deniedScreenShot(window, true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns false, which makes onCreate finish, when the card extra is missing. For ECARD_BIND
     * it also returns false when the card number is empty or when issuer or haveCvv2 equals -1.
     * Login and insurance entries pass with only the null check.
     */
    private fun initIntentData(): Boolean {
        mEcardTag = intent.getIntExtra(ECARD_TAG, 0)
        mActivateCardInfo = intent.getParcelableExtra(EXTRA_ACTIVATE_CARD_INFO)
        if (mActivateCardInfo == null) {
            return false
        }

        // Must come after the null check, because obtainCard dereferences mActivateCardInfo.
        isDinghe = EcardListHelper.isDingHe(obtainCard())

        when (mEcardTag) {
            ECARD_LOGIN -> {
                mHaveBind = intent.getBooleanExtra(ECARD_HAVEBIND, false)
            }
            ECARD_INSURANCE -> {

            }
            ECARD_BIND -> {
                if (TextUtils.isEmpty(mActivateCardInfo!!.mcNO) ||
                    mActivateCardInfo!!.issuer != null && mActivateCardInfo!!.issuer == -1 ||
                    mActivateCardInfo!!.haveCvv2 != null && mActivateCardInfo!!.haveCvv2 == -1
                ) {
                    return false
                }
            }
        }
        return true
    }

    override fun initData() {

        // Starts with no stored registration form, so mTvReged stays hidden until the supplement
        // page stores one.
        TempDataStore.updateRegForm(null)
        val config = SecurityConfigure()
            .setDefaultKeyboardType(KeyboardType.NUMBER)
        securityKeyboard = SecurityKeyboard(clCardActiveRoot, config)

        HeaderCreator.getInstance().initHeadersMap()

        // The imageType 5 tag on these four slots is what requestActive filters on when building
        // imgList. Relationship photos never receive it and are sent separately.
        mFrontPhoto.bucket = Bucket.IDENTITY_IMG
        mFrontPhoto.imageType = 5

        mBackPhoto.bucket = Bucket.IDENTITY_IMG
        mBackPhoto.imageType = 5

        mHold1Photo.bucket = Bucket.IDENTITY_IMG
        mHold1Photo.imageType = 5
        mHold2Photo.bucket = Bucket.IDENTITY_IMG
        mHold2Photo.imageType = 5

        // The observers and initState below run only when the card exists. onCreate has already
        // finished the activity in the other case.
        val activateCard = mActivateCardInfo ?: return
        // 签名完成后刷新签名状态
        TempDataStore.signatureUrl
            .observe(this) { url ->
                if (activateCard.isNeedSign) {
                    // Only cards that need a signature show the signed mark. An empty URL, as set
                    // by showChangeIdentity or onDestroy, hides it again.
                    mTvSigned.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
                }
            }

        // 补充信息填写后刷新状态
        TempDataStore.regReform
            .observe(this) { regForm ->
                if (activateCard.isNeedRegForm) {
                    // Shows the completed mark once a registration form is stored, and hides it
                    // when the form is cleared back to null.
                    mTvReged.visibility = if (regForm == null) View.GONE else View.VISIBLE
                }
            }

        initState()
    }

    /**
     * Prefills the form from the card, builds the face-check object with its result listener, then
     * applies flag-driven visibility through refreshLayout. It runs from initData, before onResume
     * attaches the text watcher, so the setText calls here do not reset the verification state.
     */
    fun initState() {
        val card = obtainCard()

        mCardActivateTextWatcher = CardActivateTextWatcher(this)

        // For two card kinds, the agreement line becomes a clickable span and the view's own click
        // listener is removed. Every other card opens the protocol when the whole text view is
        // tapped.
        if (EcardListHelper.isJianYi(card)) {
            setUpAgreement("《安和用户使用协议》")
        } else if (EcardListHelper.isPukang(card)) {
            setUpAgreement("《瑞宁用户使用协议》")
        } else {
            mTextPromise1.setOnClickListener(this)
        }

        mPresenter.setWaterMark(EcardListHelper.getWaterMarkText(card))

        if (mActivateCardInfo != null) {
            // When the card does not require the identity number to be typed, a known pin is
            // filled in and locked, and an empty pin leaves the field editable. When it is
            // required, the field is left as laid out.
            if (!mActivateCardInfo!!.isNeedIdentityNo) {
                if (TextUtils.isEmpty(mActivateCardInfo!!.pin)) {
                    mEditIDCard.isEnabled = true
                } else {
                    mEditIDCard.setText(mActivateCardInfo!!.pin)
                    mEditIDCard.isEnabled = false
                }
            }
            mTextEcardNO.setText(mActivateCardInfo!!.mcNO)
            // 手机号可以更改
            var canModifyMobile = mActivateCardInfo!!.isCanModifyMobile

            // Editability example: with an empty stored mobile the field stays editable whatever
            // canModifyMobile says. With a stored mobile it is prefilled, and it is locked for the
            // two card kinds checked here even if the flag allows changes.
            if (TextUtils.isEmpty(mActivateCardInfo!!.mcMobile)) {
                // 手机号为空的时候一定要让用户来输入
                if (!canModifyMobile) {
                    canModifyMobile = true
                }
            } else {
                // 部分卡片已有手机号时不允许修改
                if (EcardListHelper.isHuaXiaTaiYuan(card) || EcardListHelper.isZhongYinGuangXi(card)) {
                    canModifyMobile = false
                }
                mEditMobile.setText(mActivateCardInfo!!.mcMobile)
            }

            mEditMobile.isEnabled = canModifyMobile
        }
        // Fills the ID field only when the card's pin equals its card number.
        if (isDinghe) {
            if (TextUtils.equals(mActivateCardInfo!!.pin, mActivateCardInfo!!.mcNO)) {
                mEditIDCard.setText(mActivateCardInfo!!.pin)
            }
        }

        // The initial profile uses the card's name, pin and mcId with empty-string fallbacks.
        // applyCardConfig and the post-recognition continuations later replace it with copies
        // carrying the configured or recognised values.
        mPersonalProfile = PersonalProfile(
            card.name ?: "",
            card.pin ?: "",
            card.mcId ?: "",
            "https://m.service-host.example/views/xieyi/xy-smrz.jsp",
            true
        )
        mFaceCheckEntity = FaceCheckEntity(mPersonalProfile!!, mFaceCheckConfig)
        // Rebuilt through newBuilder, so the configuration of the default instance is carried
        // over. The header provider hands over the HeaderCreator map that initData initialised.
        mFaceCheck = mFaceCheck.newBuilder()
            .setFaceCheckEntity(mFaceCheckEntity!!)
            .setOnResultListener(object : FaceCheck.OnResultListener {
                override fun onResult(entity: FaceCheckResultEntity) {
                    // On success, the flag stops a second face check, and activeCard is called
                    // again with whatever the fields contain now, so a successful check goes
                    // straight on to activation.
                    if (entity.isSuccess()) {
                        hasVerified = true
                        activeCard(
                            mEditIDCard.text.toString().trim(),
                            mEditCvvCode.text.toString().trim(),
                            mEditNowPassword.text.toString(),
                            mEditNewPassword.text.toString(),
                            mEditMobile.text.toString().trim(),
                            mEditVerifyCode.text.toString().trim()
                        )
                    }
                }

                // Cancelling leaves hasVerified false, so the next activation tap starts the face
                // check again.
                override fun onCancel() {}
            })
            .setHeaderProvider(object : FaceCheck.HeaderProvider { override fun onRequiredHeader(): Map<String, String> = HeaderCreator.getInstance().headerMap })
            .setTestServer(false)
            .build()

        // Example: pwdAmount 6 gives the hint "请输入6位密码", and a LengthFilter cuts input at 6
        // characters. The activation tap then also demands exactly 6 digits.
        if (null != mActivateCardInfo) {
            val pwdAmount = mActivateCardInfo!!.pwdAmount
            mEditNewPassword.hint = "请输入${pwdAmount}位密码"
            mEditNewPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pwdAmount))
        }

        refreshLayout()
    }

    override fun initViews() {
        // Without LinkMovementMethod, the ClickableSpans that setUpAgreement and refreshLayout put
        // into this text would not receive taps.
        mTextPromise1.movementMethod = LinkMovementMethod.getInstance()

        mLayoutAgree.setOnClickListener(this)
        mBtnSendVerifyCode.setOnClickListener(this)
        mBtnActivation.setOnClickListener(this)
        mCheckShowPassword.setOnClickListener(this)
        mLayoutSign.setOnClickListener(this)
        mLayoutReg.setOnClickListener(this)
        mIdlIdFront.setOnClickListener(this)
        mIdlIdBack.setOnClickListener(this)
        mIdlIdFront.setDelCallback(this)
        mIdlIdBack.setDelCallback(this)
        mIdlIdHold1.setOnClickListener(this)
        mIdlIdHold2.setOnClickListener(this)
        mIdlIdHold1.setDelCallback(this)
        mIdlIdHold2.setDelCallback(this)

        // The toolbar's back arrow goes through onBackPressed, so it shows the same
        // abandon-activation confirmation as the system back key.
        mTlBar.let {
            setSupportActionBar(it)
            it.setNavigationIcon(R.drawable.common_back_black)
            it.setBackgroundColor(tintStatusColor())
            it.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Supplies the presenter that carries out config lookup, SMS, uploads, identity check and
     * activation, and reports back through the View callbacks in this class.
     */
    override fun initPresenter(): CardActivateContract.Presenter =
        CardActivatePresenter(this, RetrofitManager.instance.apiService)

    /**
     * Picker results come back under the five request codes. Cancelled or empty selections are
     * ignored. The list goes to the presenter together with the request code, and showAddPhotos
     * receives that same code to route the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            REQUEST_ID_FRONT,
            REQUEST_ID_BACK,
            REQUEST_RELATIONSHIP,
            REQUEST_HOLD_1,
            REQUEST_HOLD_2 -> {
                val photoList = PictureSelector.obtainSelectorList(data)
                if (photoList.isNotEmpty()) {
                    mPresenter.handlePhotoList(photoList, requestCode)
                }
            }
        }
    }

    /**
     * super.onBackPressed is not called, so back only asks for confirmation. Only the "是" answer
     * clears the stored registration form and finishes.
     */
    override fun onBackPressed() {
        GlobalManager.hideSoftInput(mEditMobile)
        val normalDialog = NormalDialog(this)
        normalDialog.setConfirmTitle("是")
        normalDialog.setCancelTitle("否")
        normalDialog.setTitle("是否放弃卡片激活")
        normalDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                TempDataStore.updateRegForm(null)
                layer.dismiss()
                finish()
            }
        })
        normalDialog.show()
    }

    override fun showAddPhotos(photos: List<String>, requestCode: Int) {
        when (requestCode) {
            REQUEST_ID_FRONT -> {
                // Single-photo slots keep the first path of the selection, since the picker was
                // opened with a maximum of 1.
                mFrontPhoto.originalPath = photos[0]
                mFrontPhoto.imgSrc = ""
                mIdlIdFront.loadImageCenterCrop(mRequestManager, mFrontPhoto.originalPath)
                // A new front image makes an existing signature invalid, so showChangeIdentity
                // clears it and the recognition data.
                showChangeIdentity()
            }
            REQUEST_ID_BACK -> {
                mBackPhoto.originalPath = photos[0]
                mBackPhoto.imgSrc = ""
                mIdlIdBack.loadImageCenterCrop(mRequestManager, mBackPhoto.originalPath)
            }
            REQUEST_HOLD_1 -> {
                mHold1Photo.originalPath = photos[0]
                mHold1Photo.imgSrc = ""
                mIdlIdHold1.loadImageCenterCrop(mRequestManager, mHold1Photo.originalPath)
                // The second hand-held slot stays hidden until the first one holds a photo.
                mIdlIdHold2.visibility = View.VISIBLE
            }
            REQUEST_HOLD_2 -> {
                mHold2Photo.originalPath = photos[0]
                mHold2Photo.imgSrc = ""
                mIdlIdHold2.visibility = View.VISIBLE
                mIdlIdHold2.loadImageCenterCrop(mRequestManager, mHold2Photo.originalPath)
            }
            // Each picked path becomes a PhotoVo tagged with the classification of the tapped
            // item, and is added to the adapter under that heading.
            REQUEST_RELATIONSHIP -> {
                val photos1 = ArrayList<PhotoVo>()
                for (photo in photos) {
                    val photoVo = PhotoVo()
                    photoVo.originalPath = photo
                    photoVo.imageClassification = mSelectPhotoType
                    photos1.add(photoVo)
                }
                mRelationShipAdapter?.addPhotoList(mSelectPhotoType, photos1)
            }
        }
    }

    override fun checkMobileNoSuccess(
        data: GetCardConfigInfoResponse,
        mobileNo: String,
        idNo: String
    ) {
        cardConfigInfoResponse = data
        // Example: mobile "139…" and ID "X" give a cacheKey of their plain concatenation.
        // getCardConfig compares the same concatenation to decide whether this response can be
        // reused.
        cardConfigInfoResponse!!.cacheKey = mobileNo + idNo
        handleWitchCardConfig(cardConfigInfoResponse, mobileNo)
    }

    override fun checkMobileNoFailed(error: String) {
        Toaster.show(error)
    }

    /**
     * The countdown and the flag start only after the send succeeded, so a failed send still lets
     * the user activate nothing until a code is obtained.
     */
    override fun sendMessageVerifyCodeSuccess() {
        mBtnSendVerifyCode.start()
        hasGetVerifyCode = true
    }

    override fun uploadPhotosFailed(error: String) {
        Toaster.show(error)
    }

    override fun uploadPhotosSuccess(list: List<PhotoVo>) {
        when (mStep) {
            STEP_ACTIVATE_CARD -> {
                // On activation, ID-card cards that need user images store the upload results and
                // go through identity recognition before requestActive. All other cards activate
                // directly with the upload results.
                if (mActivateCardInfo!!.isNeedUserIdcard) {
                    if (mActivateCardInfo!!.isIdCard) {
                        mUploadedPhotoList.clear()
                        mUploadedPhotoList.addAll(list)
                        realCheckIdentity(list)
                    } else {
                        requestActive(list)
                    }
                } else {
                    requestActive(list)
                }
            }
            // For the sign and registration pages: if a signature already exists, the continuation
            // runs without another recognition call. Otherwise the uploaded front and back go
            // through identity recognition first.
            STEP_OPEN_URL -> {
                if (TempDataStore.hasSignatureUrl()) {
                    afterUploadPhotos?.invoke()
                } else {
                    realCheckIdentity(list)
                }
            }
            // The results are stored so they stay available after recognition. realCheckIdentity
            // then either runs the continuation at once, when recognition data is already
            // complete, or asks the server.
            STEP_FACE_CHECK -> {
                mUploadedPhotoList.clear()
                mUploadedPhotoList.addAll(list)

                realCheckIdentity(list)
            }
        }

    }

    /**
     * 真正启动检测身份
     *
     * @param list
     */
    private fun realCheckIdentity(list: List<PhotoVo>) {
        // Skips the server call when cardRequest already holds complete recognition data. In the
        // STEP_ACTIVATE_CARD case the continuation then calls requestActive with the stored upload
        // list.
        if (cardRequest.isOcrComplete()) {
            afterUploadPhotos?.invoke()
        } else {
            // Uploaded items are matched back to the front and back slots by their local
            // originalPath, so both slots learn their server path whatever order the upload
            // returned them in.
            for (photo in list) {
                if (photo.originalPath == mFrontPhoto.originalPath) {
                    mFrontPhoto.imgSrc = photo.imgSrc
                } else if (photo.originalPath == mBackPhoto.originalPath) {
                    mBackPhoto.imgSrc = photo.imgSrc
                }
            }
            // The ID number sent here is the encrypted value already placed in cardRequest by
            // checkPhotoValid or activeCard.
            val request = CheckIdentityRequest()
            request.identityFace = mFrontPhoto.imgSrc
            request.identityBack = mBackPhoto.imgSrc
            request.identityNo = cardRequest.idCardNo
            request.cardNo = mActivateCardInfo!!.mcNO
            mPresenter.checkIdentity(request)
        }
    }

    /**
     * A null response leaves the earlier recognition fields untouched. The name stored here is
     * later used for the face-check profile and the idname URL parameter.
     */
    override fun checkIdentitySuccess(response: CheckIdentityResponse?) {
        if (response != null) {
            cardRequest.identityStartDate = response.startDate
            cardRequest.identityEndDate = response.endDate
            cardRequest.identityName = response.name
            cardRequest.identityAddress = response.address
        }

        // On activation, mUploadedPhotoList (filled in uploadPhotosSuccess) goes to requestActive.
        // Both other steps hand over to the continuation that the starting tap installed.
        when (mStep) {
            STEP_ACTIVATE_CARD -> {
                requestActive(mUploadedPhotoList)
            }
            STEP_OPEN_URL -> {
                afterUploadPhotos?.invoke()
            }
            STEP_FACE_CHECK -> {
                afterUploadPhotos?.invoke()
            }
        }
    }

    override fun checkIdentityFail(error: String) {
        Toaster.show(error)
    }


    /**
     * Starts the photo work for the sign, registration and anonymous or non-normal face-check
     * paths, before the user taps activate. Any other step value does nothing.
     */
    private fun uploadPhotoButNotTapActiveCard() {
        val card = mActivateCardInfo!!

        when (mStep) {
            STEP_OPEN_URL -> {
                // With STEP_OPEN_URL, cards that do not need ID-card images, or that need neither
                // a signature nor a registration form, continue at once with no upload. Otherwise
                // front and back must pass checkPhotoValid and be uploaded before the web page
                // opens.
                if (!card.isNeedUserIdcard || !card.isIdCard ||
                    (!card.isNeedSign && !card.isNeedRegForm)
                ) {
                    afterUploadPhotos?.invoke()
                } else {
                    // 当前卡片包含身份信息验证
                    // 需要先上传完图片
                    if (checkPhotoValid()) {
                        return
                    }
                    mPresenter.uploadPhotos(listOf(mFrontPhoto, mBackPhoto))
                }
            }
            // The face-check path always needs both ID images uploaded, because the recognised
            // name fills the face-check profile.
            STEP_FACE_CHECK -> {
                if (checkPhotoValid()) {
                    return
                }
                // 做人脸识别的时候需要先上传证件照，上传成功完后需要请求服务器做OCR自动识别
                mPresenter.uploadPhotos(listOf(mFrontPhoto, mBackPhoto))
            }
        }
    }

    /**
     * @return true 代表照片校验失败
     * false 代表照片校验成功
     */
    private fun checkPhotoValid(): Boolean {
        // Returns true on failure: an empty ID field, a missing front or a missing back, each with
        // its own toast.
        val idNo = mEditIDCard.text.toString()
        if (TextUtils.isEmpty(idNo)) {
            Toaster.show("请输入身份证号码")
            return true
        }
        // Stores the DES3-encrypted ID before the photo checks. realCheckIdentity sends this
        // value, and the face-check continuation requires it to be non-null.
        cardRequest.idCardNo = DES3Utils.encryptMode(idNo)
        if (TextUtils.isEmpty(mFrontPhoto.originalPath)) {
            Toaster.show("请上传身份证人像面影像")
            return true
        }
        if (TextUtils.isEmpty(mBackPhoto.originalPath)) {
            Toaster.show("请上传身份证国徽面影像")
            return true
        }
        return false
    }

    override fun onDelClick(delView: View?) {
        // Any deletion drops the recognition data, so the next upload goes through identity
        // recognition again.
        cardRequest.emptyOcrInfo()
        if (delView === mIdlIdFront) {
            showChangeIdentity()
            mFrontPhoto.originalPath = ""
            mFrontPhoto.imgSrc = ""
        } else if (delView === mIdlIdBack) {
            mBackPhoto.originalPath = ""
            mBackPhoto.imgSrc = ""
        } else if (delView === mIdlIdHold1) {
            // Removing the first hand-held photo while a second exists moves the second photo into
            // slot one and empties slot two. Photos stay packed from the first slot, matching
            // activeCard's upload of slot one plus an optional slot two.
            if (TextUtils.isEmpty(mHold2Photo.originalPath)) {
                mHold1Photo.originalPath = ""
                mHold1Photo.imgSrc = ""
                mIdlIdHold1.resetPic()
                mIdlIdHold2.visibility = View.INVISIBLE
            } else {
                mHold1Photo.originalPath = mHold2Photo.originalPath
                mHold2Photo.originalPath = ""
                mHold2Photo.imgSrc = ""
                mIdlIdHold1.loadImageCenterCrop(mRequestManager, mHold1Photo.originalPath)
                mIdlIdHold2.resetPic()
            }

        } else if (delView === mIdlIdHold2) {
            mHold2Photo.originalPath = ""
            mHold2Photo.imgSrc = ""
            mIdlIdHold2.resetPic()
        }
    }

    override fun onClick(view: View) {
        // A well-formed number goes through getCardConfig. The SMS itself is only sent at the end
        // of applyCardConfig, after any virtual-number dialog.
        if (view === mBtnSendVerifyCode) {//发送验证码
            val phoneNumber = mEditMobile.text.toString()
            if (TextUtils.isEmpty(phoneNumber)) {
                Toaster.show("请输入手机号")
            } else if (GlobalManager.isMobileNO(phoneNumber)) {
                getCardConfig()
            } else {
                Toaster.show("请输入正确格式的手机号")
            }
        } else {
            // Every branch below reads card properties, so a fresh MCard snapshot is built once
            // per tap.
            val card = obtainCard()
            if (view === mBtnActivation) {//激活
                // The trim predicate removes spaces and control characters at both ends before the
                // comparisons below.
                val idCardNo = mEditIDCard.text.toString().trim { it <= ' ' }
                if (idCardNo == "") {
                    Toaster.show("请输入证件号")
                    return
                }
                // When the card carries a pin, the typed ID must match it exactly, with no case
                // folding.
                if (!TextUtils.isEmpty(mActivateCardInfo!!.pin)) {
                    if (!TextUtils.equals(idCardNo, mActivateCardInfo!!.pin)) {
                        Toaster.show("您输入的证件号与承保证件号不一致!")
                        return
                    }
                }

                // The code is required only when haveCvv2 is 1. For every other value, null is
                // passed on, so the request carries no security code.
                var cvvNum: String? = mEditCvvCode.text.toString().trim { it <= ' ' }
                if (mActivateCardInfo!!.haveCvv2 == 1) {
                    if (cvvNum == "") {
                        Toaster.show("请输入卡片背面三位安全码")
                        return
                    }
                } else {
                    cvvNum = null
                }

                val oldPwd = mEditNowPassword.text.toString()
                if (oldPwd == "") {
                    Toaster.show("请输入卡片初始密码")
                    return
                }
                val newPwd = mEditNewPassword.text.toString()
                // Example with pwdAmount 6: "12345" fails on length, and "12345a" fails
                // Check.isNumber. Only a 6-character numeric string passes.
                if (mActivateCardInfo == null || newPwd.length != mActivateCardInfo!!.pwdAmount || !Check.isNumber(
                        newPwd)
                ) {
                    Toaster.show("请输入" + mActivateCardInfo?.pwdAmount + "位数字密码")
                    return
                }

                val mobile = mEditMobile.text.toString().trim { it <= ' ' }
                if (!GlobalManager.isMobileNO(mobile)) {
                    Toaster.show("请输入正确的手机号")
                    return
                }
                // Any edit to mobile, ID or card number resets this flag through the text watcher,
                // so the code must be requested again after such an edit.
                if (!hasGetVerifyCode) {
                    Toaster.show("请重新获取验证码")
                    return
                }
                val verifyCode = mEditVerifyCode.text.toString().trim { it <= ' ' }
                if (verifyCode == "") {
                    Toaster.show("请输入验证码")
                    return
                }
                // 加签名判断
                if (mActivateCardInfo!!.isNeedSign || mActivateCardInfo!!.isNeedRegForm) {
                    // A card that needs a signature cannot continue until TempDataStore holds a
                    // signature URL from the signing page.
                    if (mActivateCardInfo!!
                            .isNeedSign && !TempDataStore.hasSignatureUrl()
                    ) {
                        Toaster.show(getString(R.string.please_complete_sign))
                        return
                    }

                    if (mActivateCardInfo!!.isNeedRegForm) {
                        // 保存一份数据到本地
                        val regForm = TempDataStore.regReform.value
                        if (regForm == null) {
                            Toaster.show("请补全信息")
                            return
                        }
                        // The stored form gets the card's ID and mobile before it is saved back.
                        // convertRegForm later overwrites these with the field contents in a copy.
                        regForm.setId_no(mActivateCardInfo!!.idNum)
                        regForm.setPhone(mActivateCardInfo!!.mcMobile)
                        TempDataStore.updateRegForm(regForm)
                    }
                }

                // 勾选协议判断
                if (!mActivateCardInfo!!.isNeedSign && !mCheckBoxAgree.isChecked) {
                    // The agreement box is checked only for cards without a signature requirement.
                    // The toast names the agreement text that matches the card kind.
                    var tip: String? = null
                    if (EcardListHelper.isJianYi(card)) {
                        tip = "请阅读并同意《安和用户使用协议》"
                    } else if (EcardListHelper.isPukang(card)) {
                        tip = "请阅读并同意《瑞宁用户使用协议》"
                    } else if (EcardListHelper.isYangGuangRenShou(card)) {
                        tip =
                            getString(R.string.please_read_account_protocol) + "和《理赔个人信息收集及使用授权条款》"
                    } else {
                        tip = getString(R.string.please_read_account_protocol)
                    }
                    Toaster.show(tip)
                    return
                }

                // Image flow: required ID or hand-held photos are checked first, then face check
                // or activeCard, which uploads everything before requestActive.
                if (needUploadImage()) {

                    // 校验身份证
                    if (needUserIdCard) {
                        // ID-card holders need both sides. Other ID types need at least the first
                        // hand-held photo.
                        if (mActivateCardInfo!!.isIdCard) {
                            if (TextUtils.isEmpty(mFrontPhoto.originalPath)) {
                                Toaster.show("请上传身份证人像面影像")
                                return
                            } else if (TextUtils.isEmpty(mBackPhoto.originalPath)) {
                                Toaster.show("请上传身份证国徽面影像")
                                return
                            }
                        } else {
                            if (TextUtils.isEmpty(mHold1Photo.originalPath)) {
                                Toaster.show("请上传您手持身份证件的影像!")
                                return
                            }
                        }
                    }

                    // 需要进行身份验证
                    if (mActivateCardInfo!!.isNeedFaceCheck && !hasVerified) {
                        // Face check requires an ID-card type. Normal, named cards start it
                        // directly. Anonymous normal cards and non-normal cards first upload both
                        // sides, so the recognised name can fill the face-check profile.
                        val card1 = mActivateCardInfo
                        if (card1!!.isIdCard) {
                            if (card1.isNormalCard) {
                                if (card1.isAnonymous) {
                                    // The continuation starts the face check only when recognition
                                    // produced a name and an encrypted ID exists. Otherwise it
                                    // ends without starting anything.
                                    mStep = STEP_FACE_CHECK
                                    // The profile is copied with the recognised name, the typed ID
                                    // and the card's mcId. The face-check entity is then rebuilt
                                    // around that profile before the check starts.
                                    afterUploadPhotos = {
                                        val identityName = cardRequest.identityName
                                        if (identityName != null && cardRequest.idCardNo != null) {
                                            mFaceCheck = mFaceCheck.newBuilder()
                                                .setFaceCheckEntity(
                                                    mFaceCheckEntity?.let { entity ->
                                                        mPersonalProfile = mPersonalProfile!!.copy(
                                                            identityName,
                                                            mEditIDCard.text.toString().trim(),
                                                            mActivateCardInfo?.mcId ?: ""
                                                        )
                                                        entity.copy(mPersonalProfile!!)
                                                    }!!)
                                                .build()
                                            mFaceCheck.start(this@CardActivateActivity)
                                        }
                                    }
                                    // Upload and identity recognition run first.
                                    // uploadPhotosSuccess and checkIdentitySuccess in
                                    // STEP_FACE_CHECK then run the continuation above.
                                    uploadPhotoButNotTapActiveCard()
                                } else {
                                    // Named normal ID cards use the profile built in initState or
                                    // applyCardConfig without uploading first.
                                    mFaceCheck.start(this)
                                }
                            } else {
                                // Same upload-recognise-then-check sequence as the anonymous case,
                                // used for non-normal cards.
                                mStep = STEP_FACE_CHECK
                                afterUploadPhotos = {
                                    val identityName = cardRequest.identityName
                                    if (identityName != null && cardRequest.idCardNo != null) {
                                        mFaceCheck = mFaceCheck.newBuilder()
                                            .setFaceCheckEntity(
                                                mFaceCheckEntity?.let { entity ->
                                                    mPersonalProfile = mPersonalProfile!!.copy(
                                                        identityName,
                                                        mEditIDCard.text.toString().trim(),
                                                        mActivateCardInfo?.mcId ?: ""
                                                    )
                                                    entity.copy(mPersonalProfile!!)
                                                }!!)
                                            .build()
                                        mFaceCheck.start(this@CardActivateActivity)
                                    }
                                }
                                uploadPhotoButNotTapActiveCard()
                            }
                        } else {
                            // Face check is refused for any non-ID document type.
                            Toaster.show("您的承保证件不是身份证，无法激活，请联系客服!")
                        }
                    } else {
                        activeCard(
                            idCardNo,
                            cvvNum,
                            oldPwd,
                            newPwd,
                            mobile,
                            verifyCode
                        )
                    }
                } else {
                    // Without images, face check is only possible for cards that are not
                    // anonymous.
                    val card1 = mActivateCardInfo
                    // 不需要上传图片
                    if (card1!!.isNeedFaceCheck && !hasVerified) {
                        if (card1.isAnonymous) {
                            Toaster.show("您的卡片是不记名卡，不能进行身份认证，请联系客服!")
                        } else {
                            mFaceCheck.start(this)
                        }
                    } else {
                        activeCard(
                            idCardNo,
                            cvvNum,
                            oldPwd,
                            newPwd,
                            mobile,
                            verifyCode
                        )
                    }
                }
            } else if (view === mCheckShowPassword) {
                // Example: with mChecktag 0 the box becomes checked, the password shows as plain
                // text and the tag becomes 1. The next tap reverses all three. The cursor is moved
                // to the end because replacing the transformation method resets the selection.
                mCheckShowPassword.isChecked = mChecktag != 1
                mEditNewPassword.transformationMethod = if (mChecktag == 1)
                    PasswordTransformationMethod.getInstance()
                else
                    HideReturnsTransformationMethod.getInstance()
                mChecktag = if (mChecktag == 0) 1 else 0
                mEditNewPassword.setSelection(mEditNewPassword.text.toString().length)
            } else if (view === mLayoutSign) {

                // The sign page opens only after any required ID upload and recognition, so its
                // URL can carry the recognised name. An existing signature is passed along as
                // sign_pic_url together with the card.
                mStep = STEP_OPEN_URL
                afterUploadPhotos = {
                    if (!TempDataStore.hasSignatureUrl()) {
                        // 签名页面
                        ActivityUtils.goToWebpage(
                            this@CardActivateActivity,
                            ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + generateUrlParam()
                        )
                    } else {
                        // 签名页面
                        ActivityUtils.goToWebpage(
                            this@CardActivateActivity,
                            ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + generateUrlParam() +
                                "&sign_pic_url=" + TempDataStore.obtainSignatureUrlEncode(),
                            card
                        )
                    }
                }
                // Depending on card flags, this either uploads and checks the ID images first or
                // runs the continuation at once.
                uploadPhotoButNotTapActiveCard()

            } else if (mLayoutReg === view) {
                // The supplement page receives the current stored form, so earlier entries are
                // pre-filled. The final argument is true only for cards that do not need a
                // signature.
                mStep = STEP_OPEN_URL
                afterUploadPhotos = {
                    ActivityUtils.gotoSupplement(
                        this,
                        ActivityUtils.ACTIVATE_INFO_SUPPLEMENT + generateUrlParam(),
                        TempDataStore.regReform.getValue(),
                        !mActivateCardInfo!!.isNeedSign
                    )
                }
                uploadPhotoButNotTapActiveCard()
            } else if (view === mTextPromise1) {
                // The protocol page receives the same card parameters, signature and idname that
                // generateUrlParam builds for the other web pages.
                ActivityUtils.gotoAppProtocol(this, generateUrlParam())
            } else if (view === mLayoutAgree) {
                // For cards matching isYangGuangRenShou, the box cannot be toggled while the
                // preference keyed by the protocol URL's MD5 is false. refreshLayout writes false
                // to that key.
                if (EcardListHelper.isYangGuangRenShou(card) &&
                    !PreferenceUtils.getBoolean(ModuleZhebAppInit.getContext(),
                        MD5.md5(ActivityUtils.URL_YANGGUANGRENSHOU_XIEYI), false)
                ) {
                    Toaster.show("请将协议阅读完毕后再做选择！")
                    return
                }
                mCheckBoxAgree.isChecked = !mCheckBoxAgree.isChecked
            } else if (view === mIdlIdFront) {
                // An empty slot opens the picker limited to one photo. A filled slot opens a
                // preview without delete, because deletion goes through the slot's own delete
                // button.
                if (TextUtils.isEmpty(mFrontPhoto.originalPath)) {
                    showPhotoSelectDialog(REQUEST_ID_FRONT, 1)
                } else {
                    previewSinglePhoto(mFrontPhoto.originalPath)
                }
            } else if (view === mIdlIdBack) {
                if (TextUtils.isEmpty(mBackPhoto.originalPath)) {
                    showPhotoSelectDialog(REQUEST_ID_BACK, 1)
                } else {
                    previewSinglePhoto(mBackPhoto.originalPath)
                }

            } else if (view === mIdlIdHold1) {
                if (TextUtils.isEmpty(mHold1Photo.originalPath)) {
                    showPhotoSelectDialog(REQUEST_HOLD_1, 1)
                } else {
                    previewSinglePhoto(mHold1Photo.originalPath)
                }
            } else if (view === mIdlIdHold2) {
                if (TextUtils.isEmpty(mHold2Photo.originalPath)) {
                    showPhotoSelectDialog(REQUEST_HOLD_2, 1)
                } else {
                    previewSinglePhoto(mHold2Photo.originalPath)
                }
            }
        }
    }


    private fun getCardConfig() {
        val mobileNo = mEditMobile.text.toString()
        val idNo = mEditIDCard.text.toString().trim { it <= ' ' }
        // Example: a second tap with unchanged mobile and ID reuses the response and only resends
        // the SMS. Any edit has already nulled the cache through the watcher, so a fresh request
        // follows.
        if (cardConfigInfoResponse != null && cardConfigInfoResponse!!.isHitCache(mobileNo + idNo)) {
            handleWitchCardConfig(cardConfigInfoResponse, mobileNo)
        } else {
            cardConfigInfoResponse = null
            mPresenter.getCardConfig(mActivateCardInfo!!.mcNO!!, mobileNo, idNo)
        }
    }

    private fun handleWitchCardConfig(
        cardConfig: GetCardConfigInfoResponse?,
        mobileNo: String
    ) {
        // A null config does nothing. Since no SMS goes out, the verify code stays unobtainable.
        if (cardConfig == null) {
            return
        }
        // A non-empty virtual-number tip asks the user to keep or change the number before
        // anything is applied.
        if (TextUtils.isEmpty(cardConfig.virtualMobileTips)) {
            applyCardConfig(cardConfig, mobileNo, false)
        } else {
            showVirtualMobileDialog(mobileNo, cardConfig)
        }
    }

    private fun applyCardConfig(
        res: GetCardConfigInfoResponse, mobileNo: String,
        useVirtualNo: Boolean
    ) {
        // Applies the server configuration to the card, refreshes the face-check profile,
        // recomputes the upload requirement, redraws the layout and only then sends the SMS.
        val cardConfigInfo = res.cardConfigInfo
        if (mActivateCardInfo != null) {
            // 设置配置
            var needFaceCheck = res.needFaceCheckByMobile
            // Example: a null needFaceCheckByMobile with a card-level needFaceCheck set uses the
            // card-level value. When both are null, the card's flag becomes null. needUserImages
            // follows the same rule.
            if (needFaceCheck == null) {
                needFaceCheck = cardConfigInfo?.needFaceCheck
            }
            mActivateCardInfo!!.needFaceCheck = needFaceCheck

            var needUserIdcard = res.needUserImagesByMobile
            if (needUserIdcard == null) {
                needUserIdcard = cardConfigInfo?.needUserImages
            }
            mActivateCardInfo!!.needUserImages = needUserIdcard

            // mcId is overwritten even when the config omits it, which then also makes the
            // face-check cardId fall back to "".
            mActivateCardInfo!!.mcId = cardConfigInfo?.mcId
            // The remaining flags change only when the server sent a non-null value, so missing
            // keys keep the values from the launch intent.
            if (cardConfigInfo?.haveCvv2 != null) {
                mActivateCardInfo!!.haveCvv2 = cardConfigInfo.haveCvv2?.toInt()
            }
            if (cardConfigInfo?.idType != null) {
                mActivateCardInfo!!.idType = cardConfigInfo.idType!!
            }
            if (cardConfigInfo?.needRegForm != null) {
                mActivateCardInfo!!.needRegForm = cardConfigInfo.needRegForm!!
            }
            if (cardConfigInfo?.needSignature != null) {
                mActivateCardInfo!!.needSignature = cardConfigInfo.needSignature!!
            }
            if (cardConfigInfo?.needIdentityNo != null) {
                mActivateCardInfo!!.needIdentityNo = cardConfigInfo.needIdentityNo!!
            }
            if (cardConfigInfo?.needRelationshipImg != null) {
                mActivateCardInfo!!.needRelationshipImg = cardConfigInfo.needRelationshipImg!!
            }
            if (cardConfigInfo?.cardType != null) {
                mActivateCardInfo!!.cardType = cardConfigInfo.cardType!!
            }
            if (cardConfigInfo?.canModifyMobile != null) {
                mActivateCardInfo!!.canModifyMobile = cardConfigInfo.canModifyMobile!!
            }
            if (cardConfigInfo?.normal != null) {
                mActivateCardInfo!!.normal = cardConfigInfo.normal!!
            }
        }

        // The profile keeps its name but takes the card's identityNo and the possibly updated
        // mcId, so a later direct face check uses configured values.
        mFaceCheck = mFaceCheck.newBuilder()
            .setFaceCheckEntity(
                mFaceCheckEntity?.let { entity ->
                    mPersonalProfile = mPersonalProfile!!.copy(
                        identityCardNo = mActivateCardInfo?.identityNo ?: "",
                        cardId = mActivateCardInfo?.mcId ?: ""
                    )
                    entity.copy(mPersonalProfile!!)
                }!!)
            .build()

        // Choosing to keep a virtual number forces the ID photo section on. Otherwise the card's
        // own requirement applies. The text watcher turns it off again when the mobile number is
        // edited.
        needUserIdCard = if (useVirtualNo) true else
            mActivateCardInfo?.isNeedUserIdcard ?: false

        refreshLayout()
        // SMS sending happens only here, so every code request passes through the configuration
        // step first.
        mPresenter.sendMessageVerifyCode(mobileNo)
    }

    /**
     * Recomputes section visibility and label texts from the current card flags and
     * needUserIdCard. It runs from initState, applyCardConfig and the text watcher.
     */
    private fun refreshLayout() {
        if (mActivateCardInfo != null) {
            // The photo section follows needUserIdCard rather than the card flag directly. ID
            // cards get the front/back section, and other documents get the hand-held section.
            if (needUserIdCard) {
                if (mActivateCardInfo!!.isIdCard) {
                    llIdTitle.visibility = View.VISIBLE
                    rlHoldCertification.visibility = View.GONE
                } else {
                    rlHoldCertification.visibility = View.VISIBLE
                    llIdTitle.visibility = View.GONE
                }
            } else {
                llIdTitle.visibility = View.GONE
                rlHoldCertification.visibility = View.GONE
            }

            // The supplement entry is shown only for cards that need a registration form.
            if (mActivateCardInfo!!.isNeedRegForm) {
                mLayoutReg.visibility = View.VISIBLE
            } else {
                mLayoutReg.visibility = View.GONE
            }

            // The signature row and the agreement checkbox normally replace each other. The
            // isYangGuangRenShou branch below shows the agreement row again in both cases.
            if (mActivateCardInfo!!.isNeedSign) {
                mLayoutAgree.visibility = View.GONE
                mLayoutSign.visibility = View.VISIBLE
            } else {
                mLayoutAgree.visibility = View.VISIBLE
                mLayoutSign.visibility = View.GONE
            }

            val card = obtainCard()

            if (EcardListHelper.isYangGuangRenShou(card)) {
                mTextPromise1.setOnClickListener(null)
                mLayoutAgree.visibility = View.VISIBLE
                val gotoUrl: String = getYangGuangXieYiUrl(card)
                // Each refresh resets this card kind's "protocol read" flag to false, so the
                // agreement must be read again before the box can be ticked.
                PreferenceUtils.putBoolean(
                    this@CardActivateActivity,
                    MD5.md5(ActivityUtils.URL_YANGGUANGRENSHOU_XIEYI),
                    false
                )

                // Cards that need a signature get only the claims-information link. Others get the
                // app agreement link plus that link, joined by black text.
                if (mActivateCardInfo!!.isNeedSign) {
                    mTextPromise1.text = SpannableStringUtils.getBuilder("《理赔个人信息收集及使用授权条款》")
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ActivityUtils.goToWebpage(this@CardActivateActivity, gotoUrl)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.color = ContextCompat.getColor(this@CardActivateActivity,
                                    com.norvidor.base_ui.R.color.new_main_blue)
                            }
                        })
                        .create()
                } else {
                    mTextPromise1.text = SpannableStringUtils.getBuilder("《智慧E保使用协议》")
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ActivityUtils.gotoAppProtocol(this@CardActivateActivity,
                                    generateUrlParam())
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.color = ContextCompat.getColor(this@CardActivateActivity,
                                    com.norvidor.base_ui.R.color.new_main_blue)
                            }
                        })
                        .append("和")
                        .setForegroundColor(Color.BLACK)
                        .append("《理赔个人信息收集及使用授权条款》")
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ActivityUtils.goToWebpage(this@CardActivateActivity, gotoUrl)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.color = ContextCompat.getColor(this@CardActivateActivity,
                                    com.norvidor.base_ui.R.color.new_main_blue)
                            }

                        })
                        .create()

                }
            } else if (!EcardListHelper.isJianYi(card) && !EcardListHelper.isPukang(card)) {
                mTextPromise1.setOnClickListener(this)
            }

            // The name row is hidden for non-normal cards or an empty name. Nothing here shows it
            // again.
            if (!mActivateCardInfo!!.isNormalCard || TextUtils.isEmpty(mActivateCardInfo!!.name)) {
                mLlName.visibility = View.GONE
            }

            // 非身份证件时提示上传手持证件照
            if (mActivateCardInfo!!.isNeedUserIdcard && !mActivateCardInfo!!.isIdCard) {
                // The hand-held photo tip names the document type derived from the card's idType,
                // with the given label as fallback.
                val idType = CommAppUtils.idnoType(mActivateCardInfo!!.idType.toString(), "身份证件")
                mTvHoldTips.text = "为了确保账号安全，平台需要验证是否本人激活。" +
                    "请上传您的手持${idType}的照片，并保证照片上的以下信息真实有效且清晰可见：\n" +
                    "1.手持证件人的五官；\n" +
                    "2.证件上的所有信息。"
            }

            // Payment-capable cards label both password fields as payment passwords, and the rest
            // as service-number passwords.
            if (mActivateCardInfo!!.supportPay()) {
                mTextNowPasswordLabel.text = "初始支付密码: "

                mTextNewPasswordLabel.text = "修改支付密码: "
            } else {
                mTextNowPasswordLabel.text = "初始服务号密码: "

                mTextNewPasswordLabel.text = "修改服务号密码: "
            }


            // The relationship grid is built once. The null check on the adapter stops later
            // refreshes from adding a second decoration and adapter.
            if (mActivateCardInfo!!.isNeedRelationshipImg && mRelationShipAdapter == null) {
                mRvActiveRelationship.visibility = View.VISIBLE
                mRvActiveRelationship.isNestedScrollingEnabled = false
                mRvActiveRelationship.setHasFixedSize(true)

                // Starting data: one header item plus one empty placeholder that acts as the add
                // button.
                val list = ArrayList<MultiItemEntity>()
                val relationshipHeaderItem = PhotoClaimMedicalItem()
                relationshipHeaderItem.typeName = TYPE_RELATIONSHIP
                list.add(relationshipHeaderItem)
                val relationshipItemAdd = PhotoVo()
                relationshipItemAdd.imageClassification = TYPE_RELATIONSHIP
                relationshipItemAdd.isEmpty = true
                list.add(relationshipItemAdd)

                mRelationShipAdapter = PhotoClaimMedicalAdapter(list, mRequestManager)

                val gridLayoutManager = GridLayoutManager(this@CardActivateActivity, 3)
                mRvActiveRelationship.layoutManager = gridLayoutManager
                mRvActiveRelationship.adapter = mRelationShipAdapter
                val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_divider_white_10dp
                    )!!
                )

                mRvActiveRelationship.addItemDecoration(itemDecoration)
                // Example with 3 columns: the header item spans all 3, and each photo or
                // placeholder takes 1, giving three photos per row below the header.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val any = mRelationShipAdapter?.getItem(position)
                        if (any is MultiItemEntity) {
                            return if (any is PhotoClaimMedicalItem) {
                                3
                            } else {
                                1
                            }
                        } else {
                            return 1
                        }
                    }
                }

                mRelationShipAdapter?.setOnItemChildClickListener(this::onRelationshipItemChildClick)

            }

            mTvUserName.text = mActivateCardInfo!!.name
            // The security-code row is visible only when haveCvv2 is 1, the same condition the
            // activation tap uses to require it.
            activeSafety.visibility = if (mActivateCardInfo!!.haveCvv2 != null &&
                mActivateCardInfo!!.haveCvv2
                    ?.toInt() == 1
            )
                View.VISIBLE
            else View.GONE
        }

        // Fixed texts are set on every refresh, whatever the card is.
        tvSignTitle.text = SpannableStringUtils.getBuilder("请阅读")
            .append("《智慧E保使用协议》").setForegroundColor(
                ContextCompat.getColor(
                    this,
                    com.norvidor.base_ui.R.color.new_main_blue
                )
            )
            .append("并完成签名")
            .create()


        mTvIdIntro.text = SpannableStringUtils.getBuilder("请上传您")
            .append("身份证").setForegroundColor(Color.RED)
            .append("的正、反面影像").setForegroundColor(colorRes(com.norvidor.base_ui.R.color.text_black, this))
            .create()
    }

    private fun onRelationshipItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Add, placeholder or existing photo taps open the picker or a preview. The delete icon
        // asks for confirmation.
        if (view.id == R.id.iv_photo || view.id == R.id.iv_photo_add) {
            val any = adapter.getItem(position)
            if (any is PhotoVo) {
                mSelectPhotoType = any.imageClassification
                if (any.isEmpty || any.isAdd) {
                    // Example: 3 photos already under this classification leave 2, so the picker
                    // allows 2. With 5 the toast shows and no picker opens.
                    val remainCount =
                        5 - (mRelationShipAdapter?.getPhotoCountByTitle(mSelectPhotoType) ?: 0)
                    if (remainCount < 1) {
                        ModuleZhebAppInit.showToastCenter(
                            "最多添加5张关系证明"
                        )
                    } else {
                        showPhotoSelectDialog(REQUEST_RELATIONSHIP, remainCount)
                    }
                } else {
                    if (!TextUtils.isEmpty(any.originalPath)) {
                        // Builds the preview list from the real photos in the same classification,
                        // in adapter order. index becomes the tapped photo's position in that
                        // list, and previews allow deletion through the listener set in
                        // showPhotoSelectDialog.
                        val localList = ArrayList<LocalMedia>()
                        var index = -1
                        val data = adapter.data
                        for (item in data) {
                            if (item is PhotoVo) {
                                if (!item.isEmpty &&
                                    !item.isAdd &&
                                    TextUtils.equals(
                                        item.imageClassification,
                                        any.imageClassification
                                    )
                                ) {
                                    val localMedia = LocalMedia()
                                    localMedia.path = item.originalPath
                                    if (TextUtils.equals(any.originalPath, item.originalPath)) {
                                        index = localList.size
                                    }
                                    localList.add(localMedia)
                                }
                            }
                        }
                        mSelectImageDialog.previewPhotos(localList, clickPosition = index, allowDelete = true)
                    }
                }
            }
        } else if (view.id == R.id.iv_photo_delete) {
            // The adapter position captured here is removed only after the user confirms.
            mDeleteImageDialog.setTitle("确定删除这张图片吗？")
            mDeleteImageDialog.setCancelTitle("取消")
            mDeleteImageDialog.setConfirmTitle("确定")
            mDeleteImageDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    mRelationShipAdapter?.remove(position)
                }
            })
            mDeleteImageDialog.show()
        }
    }

    private fun getYangGuangXieYiUrl(card: MCard): String {
        // The agreement URL gets the card's parameters appended by UrlHelper.
        return ActivityUtils.URL_YANGGUANGRENSHOU_XIEYI + UrlHelper.getCardInfoForUrlParameter(card)
    }

    private fun generateUrlParam(): String {
        val card = obtainCard()
        val builder = StringBuilder(UrlHelper.getCardInfoForUrlParameter(card))
        // The encoded signature is appended only when the LiveData holds a non-null value.
        if (TempDataStore.signatureUrl.getValue() != null) {
            builder.append("&sign_pic_url=")
                .append(TempDataStore.obtainSignatureUrlEncode())
        }
        // idname uses the recognised name once identity recognition has run, and falls back to the
        // card name before that.
        builder.append("&idname=")
        if (TextUtils.isEmpty(this.cardRequest.identityName)) {
            builder.append(card.name)
        } else {
            builder.append(this.cardRequest.identityName)
        }

        return builder.toString()
    }

    /**
     * True when the card needs user images or relationship images, or when choosing a virtual
     * number forced ID photos on.
     */
    private fun needUploadImage(): Boolean {
        if (mActivateCardInfo!!.isNeedUserIdcard || mActivateCardInfo!!.isNeedRelationshipImg) {
            return true
        } else if (needUserIdCard) {
            return true
        }
        return false
    }

    private fun requestActive(uploadedList: List<PhotoVo>) {
        val imgList: MutableList<ImgUrl> = ArrayList()
        val card = mActivateCardInfo!!
        // Only slots tagged imageType 5 enter imgList, and only when needUserIdCard is set. A path
        // that is already a URL is sent as is, and a local path is replaced by its uploaded
        // imgSrc. Relationship photos are skipped here because they lack that tag.
        if (needUserIdCard) {
            for (photo in uploadedList) {
                if (photo.imageType == 5) {
                    val originalPath = photo.originalPath
                    val img = ImgUrl()
                    if (!TextUtils.isEmpty(originalPath)) {
                        if (originalPath != null && isUrl(originalPath)) {
                            img.img_src = originalPath
                        } else {
                            img.img_src = photo.imgSrc
                        }
                    }
                    img.image_type = 5
                    imgList.add(img)
                }
            }
        }

        // The signature URL is sent as its own image entry tagged 9.
        if (card.isNeedSign) {
            val imgUrl = ImgUrl(TempDataStore.signatureUrl.getValue())
            imgUrl.image_type = 9
            imgList.add(imgUrl)
        }

        // 请求regForm
        if (card.isNeedRegForm) {
            // The form sent is a copy with the current ID and mobile fields, plus the signature
            // URL when one is required.
            val regForm = convertRegForm()
            if (card.isNeedSign) {
                regForm.sign_img = TempDataStore.signatureUrl.getValue()
            }
            this.cardRequest.regForm = regForm
        }

        // Relationship paths are collected in adapter order by matching each photo's originalPath
        // to the upload results. Example: photos a and b uploaded as u1 and u2 give "u1,u2" once
        // the trailing comma is cut.
        if (card.isNeedRelationshipImg) {
            val stringBuilder = StringBuilder()
            val list = ArrayList<MultiItemEntity>()
            val relationShipData = mRelationShipAdapter?.data
            if (relationShipData != null) {
                for (entity in relationShipData) {
                    list.add(entity)
                }
            }

            for (entity in list) {
                if (entity is PhotoVo) {
                    if (entity.isAdd || entity.isEmpty) {
                        continue
                    }
                    for (photoVo in uploadedList) {
                        if (TextUtils.equals(photoVo.originalPath, entity.originalPath)) {
                            stringBuilder.append(photoVo.imgSrc).append(",")
                            break
                        }
                    }
                }
            }

            // When nothing matched, relationshipImg keeps whatever value it had before.
            if (!TextUtils.isEmpty(stringBuilder)) {
                cardRequest.relationshipImg = stringBuilder.substring(0, stringBuilder.length - 1)
            }

        }

        // imgList is replaced, not appended, so a retry does not duplicate entries.
        cardRequest.imgList = imgList
        mPresenter.activateCard(cardRequest)
    }

    private fun convertRegForm(): RegForm {
        // A copy is edited, so the form held by TempDataStore is not changed by the adjustments
        // below.
        val regForm =
            CommAppUtils.copy(TempDataStore.regReform.value) as RegForm
        // When the start date equals the literal compared here, both validity fields are sent as
        // null instead of dates.
        if (TextUtils.equals("1900年01月01日", regForm.validity_start)) {
            regForm.validity_start = null
            regForm.validity_end = null
        }
        // ID and phone come from the visible fields and override what the activation tap stored
        // from the card.
        regForm.setId_no(mEditIDCard.text.toString())
        regForm.setPhone(mEditMobile.text.toString())
        return regForm
    }

    /**
     * Presenter calls use these to show and hide the shared loading dialog.
     */
    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    /**
     * Listeners are attached here rather than in initViews, so the setText calls made while
     * initialising do not trigger the reset logic.
     */
    override fun onResume() {
        super.onResume()
        mEditMobile.addTextChangedListener(mCardActivateTextWatcher)
        mEditIDCard.addTextChangedListener(mCardActivateTextWatcher)
        mTextEcardNO.addTextChangedListener(mCardActivateTextWatcher)
    }

    /**
     * Removing them while paused means no resets happen while another page, such as the picker or
     * a web page, is in front.
     */
    override fun onPause() {
        super.onPause()
        mEditMobile.removeTextChangedListener(mCardActivateTextWatcher)
        mEditIDCard.removeTextChangedListener(mCardActivateTextWatcher)
        mTextEcardNO.removeTextChangedListener(mCardActivateTextWatcher)
    }

    /**
     * Clears the shared signature, so the next activation screen starts unsigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        TempDataStore.updateSignatureUrl("")
    }

    /**
     * Only matters after a signature exists. Replacing or deleting the front ID image then clears
     * the signature and the recognition data, so both must be redone for the new image.
     */
    private fun showChangeIdentity() {
        if (TempDataStore.hasSignatureUrl()) {
            AlertDialog(this).apply {
                setConfirmTitle("确定")
                setTitle("提示")
                showDescription(true)
                setDescription("您更换了人像面影像，您需要重新签名")
            }.show()
            TempDataStore.updateSignatureUrl("")
            cardRequest.emptyOcrInfo()
        }
    }

    private fun setUpAgreement(tip: String) {
        // The view-level click listener is removed so that only the span opens the agreement.
        mTextPromise1.setOnClickListener(null)
        mTextPromise1.text = SpannableStringUtils.getBuilder(tip)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.gotoAppProtocol(this@CardActivateActivity, generateUrlParam())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(this@CardActivateActivity,
                        com.norvidor.base_ui.R.color.new_main_blue)
                }
            })
            .create()
    }

    /**
     * 配置带有虚拟号提示时，让用户选择使用当前手机号还是更换手机号
     *
     * @param mobileNo
     * @param data
     */
    private fun showVirtualMobileDialog(
        mobileNo: String,
        data: GetCardConfigInfoResponse
    ) {
        // "更换手机号" only focuses the mobile field and opens the keyboard, with no config applied.
        // "使用当前手机号" applies it with useVirtualNo true, which makes ID photos mandatory.
        val dialog = NormalDialog(this)
        // The dialog is shown before its titles and listener are set, and these setters update it
        // while it is visible.
        dialog.show()
        dialog.setTitle(data.virtualMobileTips)
        dialog.setCancelTitle("使用当前手机号")
        dialog.setConfirmTitle("更换手机号")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            // No SMS is sent on this branch. Editing the number then resets state through the
            // watcher, and the send button starts over.
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                mEditMobile.requestFocus()
                GlobalManager.showSoftInput(mEditMobile, true)
            }

            // Only this choice continues to configuration and SMS.
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
                applyCardConfig(data, mobileNo, true)
            }
        })
    }

    /**
     * A successful response with no body does nothing. A failure either offers the merge page for
     * code 356352, clears hasVerified for 364549 so the face check runs again, or just shows the
     * message.
     */
    override fun activateCardSuccess(data: BaseResponse<ActivateCardResponse>) {
        if (data.isSuccessful) {
            val resp = data.body
            if (null != resp) {
                // The returned mobile is decrypted before it is passed as an extra to the
                // phone-verify or password page.
                resp.mobileNo = DES3Utils.decrypt(resp.mobileNo)
                //如果活动提示信息不为空，则展示
                if (!TextUtils.isEmpty(resp.activeTip)) {
                    // When an activity tip exists, navigation waits until the user confirms the
                    // dialog. Otherwise a toast appears and navigation follows at once.
                    val alertDialog = AlertDialog(this)
                    alertDialog.show()
                    alertDialog.setConfirmTitle("我知道了")
                    alertDialog.showDescription(true)
                    alertDialog.setDescription(resp.activeTip)
                    alertDialog.setOnLayerClickListener(object : AlertDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            activateSuccess(resp.cardState, resp.mobileNo)
                        }
                    })
                } else {
                    Toaster.show("激活成功")
                    activateSuccess(resp.cardState, resp.mobileNo)
                }
            }
        } else {
            // 拦截合并保单
            if (data.code == 356352) {
                // The answer "否" finishes the screen. The answer "是" opens the merge page with the
                // card number and keeps this screen.
                val normalDialog = NormalDialog(this)
                normalDialog.setCancelTitle("否")
                normalDialog.setConfirmTitle("是")
                normalDialog.setTitle(data.msg)
                normalDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickYes(layer: Layer) {
                        layer.dismiss();
                        // 跳转到合并页面
                        ActivityUtils.gotoWebMergeAccount(
                            this@CardActivateActivity,
                            mActivateCardInfo!!.mcNO
                        )

                    }

                    override fun onClickNo(layer: Layer) {
                        layer.dismiss();
                        finish();
                    }
                })
                normalDialog.show()
            } else if (data.code == 364549) {
                // The next activation tap repeats the face check before submitting again.
                hasVerified = false
                Toaster.show(data.msg)
            } else {
                Toaster.show(data.msg)
            }
        }
    }

    /**
     * 返回到哪一页
     *
     * @param cardState
     */
    private fun activateSuccess(cardState: Int, mobileNo: String?) {
        // Login entry: when the card is not yet bound, cardState 2 opens phone verification and 3
        // opens password setup. Other states and bound cards just finish. Insurance and bind
        // entries broadcast a card-list refresh and finish.
        when (mEcardTag) {
            ECARD_LOGIN -> {
                // For this card kind, a preference is also stored asking for the protocol upload.
                if (!mHaveBind) {
                    if (EcardListHelper.isYangGuangRenShou(obtainCard())) {
                        PreferenceUtils.putBoolean(
                            this,
                            "yangguang_xieyi_protocal_need_upload",
                            true
                        )
                    }

                    // 激活成功
                    when (cardState) {
                        2 -> {
                            // 前往验证手机号的页面
                            val intent =
                                Intent(this, EcardVerifyPhoneActivity::class.java)
                            intent.putExtra(
                                "ecard_phonenumber",
                                mobileNo
                            )
                            intent.putExtra("ecard_no", mActivateCardInfo!!.mcNO)
                            startActivity(intent)
                        }
                        3 -> {
                            // 前往设置密码的页面
                            val intent1 = Intent(
                                this,
                                EcardSettingPasswordActivity::class.java
                            )
                            intent1.putExtra(
                                "ecard_phonenumber",
                                mobileNo
                            )
                            intent1.putExtra("ecard_no", mActivateCardInfo!!.mcNO)
                            startActivity(intent1)
                        }
                    }
                }
                finish()
            }
            ECARD_INSURANCE -> {
                signProtocol()
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("action_refresh_card_list"))
                finish()
            }
            ECARD_BIND -> {
                signProtocol()
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("action_refresh_card_list"))
                finish()
            }
        }
    }

    private fun signProtocol() {
        if (EcardListHelper.isYangGuangRenShou(obtainCard())) {
            val intent = Intent("action_sign_protocol")
            // Only cards of this kind send the sign-protocol broadcast. The id 35 is a fixed extra
            // value.
            intent.putExtra("EXTRA_PROTOCOL_ID", 35)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * Fills the shared cardRequest with the card number, security code, encrypted ID and mobile,
     * the SMS code and both password forms. It then either uploads photos and lets
     * uploadPhotosSuccess continue, or submits at once.
     */
    private fun activeCard(
        idCardNo: String, cvvNum: String?, oldPwd: String,
        newPwd: String, mobile: String, verifyCode: String
    ) {
        // The plain-text inputs are encrypted here, so they never reach the request unencrypted.
        val encryptIdCardNo = DES3Utils.encryptMode(idCardNo)
        val encryptMobile = DES3Utils.encryptMode(mobile)
        // Upload branch: the ID or hand-held photos are queued only when needUserIdCard is set,
        // and relationship photos are queued with the relationship bucket.
        if (needUploadImage()) {
            // 需要上传图片
            val toUploadList = ArrayList<PhotoVo>()

            if (needUserIdCard) {
                if (mActivateCardInfo!!.isIdCard) {
                    toUploadList.add(mFrontPhoto)
                    toUploadList.add(mBackPhoto)
                } else {
                    toUploadList.add(mHold1Photo)
                    if (!TextUtils.isEmpty(mHold2Photo.originalPath)) {
                        toUploadList.add(mHold2Photo)
                    }
                }
            }

            // activeFlag: a bound card gives 1, the bind entry gives 2, and every other unbound
            // case gives 3.
            if (mHaveBind) {
                // 绑定ecard
                cardRequest.activeFlag = 1
            } else {
                cardRequest.activeFlag =
                    if (mEcardTag == ECARD_BIND) 2 else 3
            }
            cardRequest.mcNo = mActivateCardInfo!!.mcNO
            cardRequest.cvv2 = cvvNum
            cardRequest.idCardNo = encryptIdCardNo
            cardRequest.mobileNo = encryptMobile
            cardRequest.verifyCode = verifyCode
            cardRequest.email = null
            cardRequest.oldPw = DES3Utils.encryptMode(oldPwd)
            cardRequest.newPw = DES3Utils.encryptMode(newPwd)
            // Each password is sent twice: DES3-encrypted, and as an MD5 of the upper-cased card
            // number followed by the password. Example: card "ab12" with "123456" hashes
            // "AB12123456".
            cardRequest.oldPassWord = MD5.md5(mActivateCardInfo!!.mcNO?.uppercase(Locale.getDefault()) + oldPwd)
            cardRequest.newPassWord = MD5.md5(mActivateCardInfo!!.mcNO?.uppercase(Locale.getDefault()) + newPwd)

            if (mActivateCardInfo!!.isNeedRelationshipImg) {
                val data = mRelationShipAdapter?.data
                if (data != null) {
                    // With only the header and add placeholder present (2 items or fewer), no
                    // relationship photo exists, so activation stops before anything is uploaded.
                    if (data.size <= 2) {
                        Toaster.show("请上传关系证明影像")
                        return
                    }

                    for (any in data) {
                        if (any is PhotoVo) {
                            if (!any.isAdd && !any.isEmpty) {
                                any.bucket = Bucket.RELATION_IMG
                                toUploadList.add(any)
                            }
                        }
                    }
                }
            }

            // After the upload, requestActive reads mUploadedPhotoList, which uploadPhotosSuccess
            // fills before identity recognition finishes.
            afterUploadPhotos = {
                requestActive(mUploadedPhotoList)
            }
            // The step is set before uploading, so uploadPhotosSuccess takes the activation
            // branch.
            mStep = STEP_ACTIVATE_CARD
            mPresenter.uploadPhotos(toUploadList)
        } else {
            // 不需要上传图片

            if (mHaveBind) {
                // 绑定ecard
                cardRequest.activeFlag = 1
            } else {
                cardRequest.activeFlag =
                    if (mEcardTag == ECARD_BIND) 2 else 3
            }
            cardRequest.mcNo = mActivateCardInfo!!.mcNO
            cardRequest.cvv2 = cvvNum
            cardRequest.idCardNo = encryptIdCardNo
            cardRequest.mobileNo = encryptMobile
            cardRequest.verifyCode = verifyCode
            cardRequest.email = null
            cardRequest.oldPw = DES3Utils.encryptMode(oldPwd)
            cardRequest.newPw = DES3Utils.encryptMode(newPwd)
            cardRequest.oldPassWord = MD5.md5(mActivateCardInfo!!.mcNO?.uppercase(Locale.getDefault()) + oldPwd)
            cardRequest.newPassWord = MD5.md5(mActivateCardInfo!!.mcNO?.uppercase(Locale.getDefault()) + newPwd)

            // The direct branch rebuilds signature and form data the same way requestActive does,
            // but adds no photo entries.
            val list = ArrayList<ImgUrl>()
            if (mActivateCardInfo!!.isNeedSign) {
                // 需要签名时同时上传签名图片
                val imgUrl = ImgUrl(TempDataStore.signatureUrl.getValue())
                imgUrl.image_type = 9
                list.add(imgUrl)
            }

            // 请求regForm
            if (mActivateCardInfo!!.isNeedRegForm) {
                val regForm = convertRegForm()
                if (mActivateCardInfo!!.isNeedSign) {
                    regForm.sign_img = TempDataStore.signatureUrl.getValue()
                }
                cardRequest.regForm = regForm
            }
            cardRequest.imgList = list

            mPresenter.activateCard(cardRequest)
        }
    }

    private fun showPhotoSelectDialog(requestCode: Int, maxSelector: Int) {
        // The listener is replaced on every show, and it always removes from the relationship
        // adapter under mSelectPhotoType.
        mSelectImageDialog.setExternalPreviewEventListener(object :
            OnExternalPreviewEventListener {
            override fun onPreviewDelete(position: Int) {
                mRelationShipAdapter?.removePhotoByTitle(mSelectPhotoType, position)
            }

            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                return false
            }

        })
        // maxSelector limits how many files this pick may return, for example 1 for fixed slots or
        // the remaining count for relationship photos.
        mSelectImageDialog.setMaxSelector(maxSelector)
        mSelectImageDialog.setRequestCode(requestCode)
        mSelectImageDialog.show()
    }

    /**
     * Shows one local file with clickPosition 0 and deletion disabled.
     */
    private fun previewSinglePhoto(originalPath: String?) {
        val localMedia = LocalMedia()
        localMedia.path = originalPath
        val mediaList = ArrayList<LocalMedia>(1)
        mediaList.add(localMedia)
        mSelectImageDialog.previewPhotos(mediaList, clickPosition = 0, allowDelete = false)
    }

    /**
     * Failed activation only shows the error. Entered data and uploaded photos stay, so the user
     * can retry.
     */
    override fun activateCardFail(error: String) {
        Toaster.show(error)
    }

    /**
     * Resets verification state whenever mobile, ID or card number changes. It holds the activity
     * through a WeakReference, so a watcher left attached to a view does not keep the activity
     * reachable.
     */
    class CardActivateTextWatcher(activity: CardActivateActivity) :
        TextWatcher {
        private val mActivity = WeakReference(activity)
        override fun beforeTextChanged(
            sequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        /**
         * After an edit: if the mobile field changed, forced ID photos are dropped and the layout
         * is refreshed. For any watched field, the cached config and the code-sent flag are
         * cleared, the countdown is reset and the code field is emptied.
         */
        override fun afterTextChanged(editable: Editable?) {
            val activity = mActivity.get() ?: return
            // The edited field is identified by comparing the Editable's hash code with the mobile
            // field's current text.
            if (editable.hashCode() == activity.mEditMobile.text.hashCode()) {
                if (activity.needUserIdCard) {
                    activity.needUserIdCard = false
                    activity.refreshLayout()
                }
            }

            // Dropping the cache makes the next send fetch the configuration again for the new
            // mobile and ID.
            if (activity.cardConfigInfoResponse != null) {
                activity.cardConfigInfoResponse = null
            }

            // 一旦内容有改变则重新获取验证码
            activity.hasGetVerifyCode = false
            // The code field is not watched, so clearing it here does not run this method again.
            activity.mBtnSendVerifyCode.reset()
            activity.mEditVerifyCode.setText("")
        }
    }

    /**
     * Shared face-check state. initState fills the profile and entity, and each later rebuild
     * copies them, so they must stay non-null after initState.
     */
    private var mPersonalProfile: PersonalProfile? = null
    private var mFaceCheckEntity: FaceCheckEntity? = null
    /**
     * A default instance is needed at construction, because initState and every later rebuild
     * start from mFaceCheck.newBuilder().
     */
    private var mFaceCheck: FaceCheck = FaceCheck.Builder().build()

    /**
     * Passed to every FaceCheckEntity built in initState and copied into later rebuilds.
     */
    private val mFaceCheckConfig = FaceCheckConfig(
        "YOUR_FACE_LICENSE_ID",
        "idl-license-formal.face-android")

    /**
     * Intent keys, entry tags, picker request codes and flow steps for this screen. The request
     * codes and step values must stay distinct, because onActivityResult, showAddPhotos and the
     * upload callbacks switch on them.
     */
    companion object {
        const val ECARD_HAVEBIND = "mcard_havebind"
        const val ECARD_TAG = "mcard_tag"
        const val EXTRA_ACTIVATE_CARD_INFO = "activate_card_info"

        // ECARD_LOGIN is 0, so it is the entry path whenever the tag extra is missing.
        const val ECARD_LOGIN = 0
        const val ECARD_INSURANCE = 1
        const val ECARD_BIND = 2

        // The five picker codes accepted by onActivityResult and routed by showAddPhotos.
        const val REQUEST_ID_FRONT = 17
        const val REQUEST_ID_BACK = 18
        const val REQUEST_RELATIONSHIP = 19
        const val REQUEST_HOLD_1 = 21
        const val REQUEST_HOLD_2 = 22

        // Values of mStep that select the branch taken after uploads and identity recognition.
        const val STEP_OPEN_URL = 33
        const val STEP_ACTIVATE_CARD = 34
        const val STEP_FACE_CHECK = 35

        const val TYPE_RELATIONSHIP = "关系证明"

        // Copies a not-yet-active card from the login flow into an InActivateCard. This is the
        // only launcher that passes haveBind, which the login path reads.
        fun getLauncherIntentLogin(
            context: Context?,
            card: NotActiveCard,
            haveBind: Boolean
        ): Intent {
            val activateCard = InActivateCard()
            activateCard.haveCvv2 = card.have_cvv2
            activateCard
                .issuer = card.issuer
            activateCard.mcNO = card.card_no
            activateCard
                .customerType = card.customer_type
            activateCard
                .needUserImages = card.needUserImages
            activateCard
                .needSignature = card.needSignature
            activateCard.needRegForm = card.needRegForm
            activateCard
                .insuranceCompany = card.insuranceCompany
            activateCard.agtId = card.agtId
            activateCard.agtName = card.agtName
            activateCard.unitId = card.unitId
            activateCard
                .otherAttrs = card.other_attrs
            activateCard.unitName = card.unitName
            activateCard.pin = card.pin
            activateCard.mcMobile = card.mobile_no
            activateCard
                .needRelationshipImg = card.needRelationshipImg
            activateCard
                .needIdentityNo = card.needIdentityNo
            activateCard.canModifyMobile = card
                .canModifyMobile
            activateCard.name = card.name
            activateCard.idType = card.idType
            activateCard.mcId = card.mcId
            activateCard.needFaceCheck = card
                .needFaceCheck
            activateCard.normal = card.isNormal
            val intent = Intent(context, CardActivateActivity::class.java)
            intent.putExtra(EXTRA_ACTIVATE_CARD_INFO, activateCard)
            intent.putExtra(ECARD_HAVEBIND, haveBind)
            intent.putExtra(ECARD_TAG, ECARD_LOGIN)
            return intent
        }

        // Builds the intent for the insurance entry from an existing MCard, widening issuer and
        // idType to Int. No haveBind extra is sent, so mHaveBind stays false.
        @JvmStatic
        fun getLauncherIntentInsurance(context: Context?, card: MCard): Intent {
            val activateCard = InActivateCard()
            activateCard.mcId = card.mcId
            activateCard.haveCvv2 = card.have_cvv2
            activateCard.issuer = card.issuer.toInt()
            activateCard.mcNO = card.mcNO
            activateCard.customerType = card.customer_type
            activateCard.needSignature = card.needSignature
            activateCard.needRegForm = card.needRegForm
            activateCard.needUserImages = card.needUserImages
            activateCard.insuranceCompany = card.insuranceCompany
            activateCard.needRelationshipImg = card.needRelationshipImg
            activateCard.unitId = card.unitId
            activateCard.agtId = card.agtId
            activateCard.pin = card.pin
            activateCard.agtName = card.agtName
            activateCard.mcMobile = card.mcMobile
            activateCard.needIdentityNo = card.needIdentityNo
            activateCard.canModifyMobile = card.canModifyMobile
            activateCard.name = card.name
            activateCard.idType = card.idType.toInt()
            activateCard.needFaceCheck = card.needFaceCheck
            activateCard.normal = card.isNormal
            activateCard.otherAttrs = card.other_attrs
            activateCard.unitName = card.unitName
            val intent = Intent(context, CardActivateActivity::class.java)
            intent.putExtra(EXTRA_ACTIVATE_CARD_INFO, activateCard)
            intent.putExtra(ECARD_TAG, ECARD_INSURANCE)
            return intent
        }

        // Builds the intent for the bind entry from a bind result. initIntentData then rejects it
        // when the card number is empty or issuer or haveCvv2 is -1.
        @JvmStatic
        fun getLauncherIntentBind(
            context: Context?,
            card: JbuBindEbCardRequest.Result
        ): Intent {
            val activateCard = InActivateCard()
            activateCard.insuranceCompany = card.insuranceCompany
            activateCard.needUserImages = card.needUserImages
            activateCard.needSignature = card.needSignature
            activateCard.needRegForm = card.needRegForm
            activateCard.issuer = card.issuer
            activateCard.haveCvv2 = card.have_cvv2
            activateCard.mcMobile = card.mobile_no
            activateCard.mcNO = card.card_no
            activateCard.needRelationshipImg = card.needRelationshipImg
            activateCard.customerType = card.customer_type
            activateCard.agtId = card.agtId
            activateCard.agtName = card.agtName
            activateCard.unitId = card.unitId
            activateCard.pin = card.pin
            activateCard.needIdentityNo = card.needIdentityNo
            activateCard.canModifyMobile = card.canModifyMobile
            activateCard.name = card.name
            activateCard.idType = card.idType
            activateCard.mcId = card.mcId
            activateCard.needFaceCheck = card.needFaceCheck
            activateCard.normal = card.isNormal
            activateCard.otherAttrs = card.other_attrs
            activateCard.unitName = card.unitName
            val intent = Intent(context, CardActivateActivity::class.java)
            intent.putExtra(EXTRA_ACTIVATE_CARD_INFO, activateCard)
            intent.putExtra(ECARD_TAG, ECARD_BIND)
            return intent
        }
    }
}
