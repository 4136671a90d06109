/*
 * Drives a multi-step claim form for one card. It builds the basic-info rows, the identity and
 * signature image rows and the claim-material rows from per-card configuration, checks each step,
 * and at the end uploads every image through PhotoEntityUploadFileUseCase before posting the
 * request it has built up. checkBasicInfo copies field values into the lazily created
 * mPhotoClaimRequest, so it must run before the upload and before submitPhotoClaim. The chosen
 * accident person (mAccidentFamily) and payee (mTransferFamily) decide, through
 * generateAuthorization and getAccidentManSignatureItem, which authorization and signature rows
 * exist. Form state can be stashed to preferences per card number and restored by updateStashData,
 * which refreshes family data from the server and rebuilds every list against the current
 * configuration, while tracked Rx subscriptions live in mCompositeDisposable until dispose().
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.data.entity.MethodOfAuthorization
import com.norvidor.base_utils.data.entity.PhotoAccidentConfig
import com.norvidor.base_utils.data.entity.PhotoClaimTransferManSelectRange
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import android.app.Activity
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimSignConstant
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant.TRANSFER_AUTHORIZATION
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.CheckPhotoClaimRequest
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity
import android.text.SpannableStringBuilder
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.entity.ContractAddressEntity
import com.norvidor.zheb.utils.uploadusecase.Bucket
import java.io.File
import android.graphics.Color
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.orhanobut.logger.Logger
import com.norvidor.zheb.newarch.data.PhotoClaimConstant.*
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.data.LinkedMemberListHelper
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest
import com.norvidor.zheb.newarch.data.request.CheckAccountBankRequest
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.GlobalManager
import io.reactivex.Observable
import java.util.regex.Pattern
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.newarch.data.old.request.GetUserImagesRequest
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import android.content.Intent
import com.hjq.toast.Toaster
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.activity.ecard.BankListActivity
import com.norvidor.zheb.activity.ecard.CaseTypeAutoSizeActivity
import com.norvidor.zheb.activity.ecard.CustomerListAutoSizeActivity
import com.norvidor.zheb.activity.ecard.SelectLinkedMemberActivity
import com.norvidor.zheb.newarch.mvp.ui.activity.AccountTypeActivity
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import android.content.Context
import com.belvodor.lib.ui.dialog.AlertDialog
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.base_utils.utils.ConnectionUtils
import com.norvidor.base_utils.utils.JsonUtil
import android.graphics.Bitmap
import com.norvidor.zheb.newarch.data.entity.FileUpload
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.utils.LuhnUtil
import com.norvidor.zheb.utils.uploadusecase.IUploadFileProcessor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.FileOutputStream
import per.goweii.layer.core.Layer

/**
 * Holds claim-form state and per-card config flags; most flags are lazy and read `card` when
 * first used.
 */
class PhotoClaimPresenter(var mView: PhotoClaimContract.View, private var card: MCard,
                          private var apiService: ApiService
) : PhotoClaimContract.Presenter {

    /**
     * Parses the card's configured image-type JSON into claim-material header items. It returns
     * null for a null card, for an empty configuration string, or when parsing throws
     * JSONException. getCreditImageItem and handleStashPhotoClaimImageCredit fall back to the
     * single default medical-documents header when this is null.
     */
    companion object {
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            return try {
                if(card != null) {
                    val imgTypeStr = CustomerConfig.getPhotoClaimImgTypes(card)
                    if(!TextUtils.isEmpty(imgTypeStr)) {
                        // The anonymous TypeToken subclass carries the generic element type, so
                        // the JSON array is read as PhotoClaimMedicalItem objects rather than
                        // untyped maps.
                        return GsonHelper.stringToList(imgTypeStr, object : TypeToken<MutableList<PhotoClaimMedicalItem>>(){})
                    }
                }
                null
            } catch (e : JSONException) {
                null
            }
        }
    }

    // 患者
    var mCustomer : Customer? = null
    // 卡面转出账户
    var mIsBankCard: Boolean = false
        /**
         * Only the presenter writes this. It becomes true when the account-type row is hidden
         * (isHideZHLX), where account_type is forced to 0, or when setAccountType receives an
         * entity whose type is 0.
         */
        private set

    /**
     * Every tracked Rx chain is added here and released by dispose(). In RxJava, a Disposable
     * added after the composite has been disposed is disposed at once, so late calls after
     * teardown do not deliver results.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Set only when findCardExtByCardNo succeeds. It must be loaded before getCreditImageItem runs
     * for relation images to appear. submit also reads needRelationImg from it to decide whether
     * relation_img is sent.
     */
    var mCardExtEntity: CardExtEntity? = null                       //申请理赔的公共实体
    //事故地址 省、市、区、详细
    var mAreaProvince: Area? = null
    /**
     * The province, city and district selection is written only by updateArea and passed back to
     * openAreaDialog, so the picker reopens on the current choice.
     */
    var mAreaCity: Area? = null
    var mAreaDistrict: Area? = null
    var mDetailAddress: String? = null
    //事故类型 意外非意外
    var mCaseType: CaseType? = null
    //相关责任人
    var mAccidentFamily: CardHoldersFamily? = null

    /**
     * The last known transfer account number. generateNewBasicInfoList, handleStashBasicList and
     * setCacheBankNo write it. newMainInsuranceBankItem uses it in the bank-image tip when no
     * BankCardEntity is set, and validateBankCardNo skips the Luhn check for a number equal to it.
     */
    var mCacheBankNo: String? = null

    // 转账卡人员信息
    var  mAccountTypeEntity: AccountTypeEntity? = null
    // 转账卡人员信息（极简 APP 只需要知道与被保人的关系，使用这个字段）
    var mTransferFamily: CardHoldersFamily? = null
    // 银行选择
    var mLimitedBankName: String? = null

    /**
     * One use-case instance is reused for every submit. Its progress and results come back through
     * the callback built in submit.
     */
    private val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()

    // 理赔提交的请求参数
    private val mPhotoClaimRequest by lazy(PhotoClaimRequestFactory)

    // 卡面信息是否自动填充
    private val isLianDaika by lazy {
        // Each flag is computed once, on first read, from the card passed to the constructor. card
        // is never reassigned in this class, so these cached values stay consistent for the
        // presenter's lifetime.
        EcardListHelper.isLianDaiKa(card)
    }

    //默认申请人，带入当前卡及微信端当前登录用户
    private val isUseCurrentCardInfoByLianDai by lazy {
        // Combined with isLianDaika below, this picks between using the main card's data
        // (isLiandaiAndUseMain) and the current card's data (isLiandaiAndCurrent).
        CustomerConfig.isUseCurrentCardInfoByLianDai(card)
    }

    /**
     * When true, the applicant name, ID and transfer account come from card.findMainCardResponse.
     * The relation sent is the card's own, the history bank list is queried with card.mainMcId,
     * and getClaimImageList also requests user images of type 8. The accident-person image row is
     * shown even for the card owner.
     */
    internal val isLiandaiAndUseMain by lazy {
        isLianDaika && !isUseCurrentCardInfoByLianDai
    }

    /**
     * Read only in refreshAccidentPhotoVisibility. There, when it is true, a change of accident
     * person does not replace the existing accident images with the family member's stored ones.
     */
    private val isLiandaiAndCurrent by lazy {
        isLianDaika && isUseCurrentCardInfoByLianDai
    }

    private val isSpaceEightHospitalUnitId by lazy {
        EcardListHelper.isSpaceEightHospitalUnitId(card)
    }

    private val isJiangSuWuJiangNH by lazy {
        EcardListHelper.isJiangSuWuJiangNH(card)
    }

    // 身份证信息是否从服务端获取
    internal val isIdCardInfoFromServer by lazy {
        EcardListHelper.isIDcardInfoFromServer(card)
    }

    //对应界面银行卡文本显示
    private val isShowNewCardName by lazy {
        EcardListHelper.getInstance().isShowNewCardName(card)
    }

    private val isHuaxiaBank by lazy {
        EcardListHelper.isHuaxiaBank(card)
    }

    private val isDianJian by lazy {
        EcardListHelper.isDianJian(card)
    }

    private val isYinLian by lazy {
        EcardListHelper.isYinLian(card)
    }

    //不需要填写理赔联系人地址
    internal val isHideContactAddress by lazy {
        (contactAddressConfig == 2) or isSpaceEightHospitalUnitId
    }

    //读取理赔联系人地址配置
    private val contactAddressConfig by lazy {
        // Value 2 hides the contact-address row through isHideContactAddress. Value 0 makes the
        // row required, because the address item is built with required = (contactAddressConfig ==
        // 0). isHideContactAddress combines its terms with the non-short-circuit `or`, so both
        // lazies are evaluated on first read.
        CustomerConfig.photoClaimAddressConfig(card)
    }

    // 需要显示出险人
    internal val isShowAccidentPerson by lazy {
        // Any one of these conditions shows the accident-person group: the accident-man row,
        // optionally its ID row, and the relationship row. It also allows an accident image row in
        // generateClaimImageList and refreshAccidentPhotoVisibility.
        CustomerConfig.getSelectAccidentPersonType(card) > 0
                || EcardListHelper.isHuaxiaBank(card)
                || EcardListHelper.isRenbaoFour(card)
                || EcardListHelper.isYinLian(card)
                || EcardListHelper.isGuoTaiJunAn(card)
                || isLiandaiAndUseMain
    }

    // 需要展示申请金额
    internal val isShowApplyMoney by lazy {
        // Every configured value other than 2 shows the amount row. checkBasicFilled and
        // checkBasicInfo then validate that amount against card.photo_claim_amount.
        CustomerConfig.needShowApplyMoney(card) != 2
    }

    //是否需要展示所在公司/单位
    internal val isShowUnitInClaim by lazy {
        EcardListHelper.isShowUnitInClaim(card)
    }

    //卡的参保人数
    private val customerListSize by lazy {
        // With exactly 1 insured customer, the unit row is pre-filled and setCustomer is called.
        // With more than 1, the row becomes selectable (editMode 2). With 0, the row stays
        // read-only and empty.
        EcardListHelper.getCustomerListSize(card)
    }

    internal val isShowCaseType by lazy {
        // isHuBeiZhongyanGongYe is declared below, but lazy evaluation defers the read until first
        // use, so the order of declaration does not matter. onItemClick also uses that flag to
        // choose the case-type picker mode.
        EcardListHelper.isDiantouJiangXi(card) || isHuBeiZhongyanGongYe
    }

    private val isHuBeiZhongyanGongYe by lazy {
        EcardListHelper.isHuBeiZhongyanGongYe(card)
    }

    internal val isShowOrganization by lazy {
        // When true, both list builders seed mOrganizationEntity from the card's agent
        // organization. checkBasicInfo then copies it into the request.
        CustomerConfig.showOrganization(card)
    }

    internal val isShowSubBank by lazy {
        // These two flags add the sub-bank and branch rows. When both are false, the bank row
        // itself is marked isLast so the group closes there.
        EcardListHelper.isShowSubBank(card)
    }

    internal val isShowBranchParentBank by lazy {
        CustomerConfig.showBranchParentBank(card)
    }

    internal val isShowExtraInfo by lazy {
        // Shows the extra-info row. Its status text comes from the preference-stored extra info
        // and from the additional_need_confirmed flag.
        CustomerConfig.needExtraInfo(card)
    }

    private val isJiangXiRenbao by lazy {
        EcardListHelper.isJiangXiRenbao(card)
    }

    private val isXingfuRenshou by lazy {
        EcardListHelper.isXingfuRenShou(card)
    }

    // 银行卡列表
    private val getBankList by lazy {
        // Non-empty means onItemClick opens BankListActivity with this list. Otherwise the view's
        // own bank picker is used.
        CustomerConfig.getBankList(card)
    }

    // 转账信息是否可编辑
    internal val isTransformEditable by lazy {
        // An Int edit mode, not a Boolean. The code treats 2 as "pick the payee from family
        // members" (selector, hint, required transferIDNo) and 0 as read-only.
        // newMainInsuranceBankItem also uses 0 to choose the insured-person bank title over the
        // account-holder title.
        EcardListHelper.isAccountNameEditable(card)
    }

    private val mSignType by lazy {
        // Compared with the PhotoClaimSignConstant values in checkBasicInfo, checkCard and submit.
        // These comparisons decide whether a stored signature picture is required and how the
        // agreement page is opened.
        SignTypeProvider()
    }

    /**
     * 是否有拍照渠道
     */
    private val hasPhotoSource by lazy {
        // When true, pickPhoto uses the configured source (getPhotoSource). Otherwise it picks 1
        // or 3 from the card flags.
        CustomerConfig.hasPhotoSource(card)
    }

    private val getPhotoSource by lazy {
        CustomerConfig.openGalleryCamera(card)
    }

    private val isIndustrialBank by lazy {
        EcardListHelper.isIndustrialBank(card)
    }

    private val isPhotoClaimBank18 by lazy {
        CustomerConfig.isPhotoClaimBank18(card)
    }

    private val isZhonghuaLianhe by lazy {
        EcardListHelper.isZhonghualianhe(card)
    }

    private val isShangiWuling by lazy {
        EcardListHelper.isShangqiWuling(card)
    }

    private val isZhongYiSoftWare by lazy {
        EcardListHelper.isZhongYiSoftWare(card)
    }

    internal val isHideZHLX by lazy {
        // When true, the account-type row is omitted, and both list builders preset account_type
        // to 0 and set mIsBankCard.
        CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.PZLPZHLX.pinyin)
    }

    //是否可编辑转账银行
    private val canEditTransferBank by lazy {
        // When false, the non-main-card path makes the bank row read-only (editMode 0). That in
        // turn sets mLimitedBankName, which filters the history bank list to that bank.
        !isIdCardInfoFromServer && !isHuaxiaBank && !isDianJian
    }

    //是否影藏转账账户信息，
    internal val isHideTransferBankInfo by lazy {
        // Requires a photo-claim config that marks transfer info as unnecessary. It removes the
        // whole transfer group and the account-type and bank-branch rows. It also suppresses the
        // bank-image alert in getPhotoThroughHandle.
        isHasPhotoClaimConfig && photoClaimAccidentConfig.isTransferInfoUnnecessary
    }

    private val isZhongHuaLianHeCaiChanBaoXian by lazy {
        EcardListHelper.isZhongHuaLianHeCaiChanBaoXian(card)
    }

    private val isRenbaoBeiJing by lazy {
        EcardListHelper.isRenBaoBeiJing(card)
    }

    private val isGuoFuRenShouGuangXi by lazy {
        EcardListHelper.isGuoFuRenShouGuangXi(card)
    }

    //水印
    internal val waterMark by lazy {
        EcardListHelper.getWaterMarkText(card)
    }

    //配置的就诊人必须成年，并且承保公司做了特殊处理
    internal val isConfigAccidentIsMustAdult by lazy {
        // Turns on the adult checks: the payee name becomes read-only (editMode 0),
        // refreshPhotoClaim asks or derives adulthood, and authorization and signature rows may be
        // added. The last term is read only when isHasPhotoClaimConfig is true, which keeps
        // photoClaimAccidentConfig from being built without a config.
        isZhongYiSoftWare || isRenbaoBeiJing || isGuoFuRenShouGuangXi ||
                isZhongHuaLianHeCaiChanBaoXian || isPhotoClaimBank18 ||
                (isHasPhotoClaimConfig && photoClaimAccidentConfig.checkInsurerIsAdultTipMsg.isNotBlank())
    }

    // 先按卡类型取预设配置，再用后台配置中的有效值覆盖
    internal val photoClaimAccidentConfig by lazy {
        // Builds the accident-rule config in two layers. The first matching flag in this `when`
        // supplies a preset. A backend config then overrides individual fields, or is used whole
        // when no preset matched. For example, a preset with RANGE_CARD_OWNER plus a backend range
        // of -1 keeps RANGE_CARD_OWNER.
        var photoAccident: PhotoAccidentConfig? = null
        when {
            isZhongYiSoftWare -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.checkInsurerIsAdultTipMsg = "您当前选择的就诊人是否已成年？"
                photoAccident.adultInsurerAuthorizationMethod = MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE.code
                photoAccident.transferAccountSelectionRange = PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN.code
                photoAccident.authorizationTipMsg = "请上传转账授权书影像"
                photoAccident.transferAccountTipMsg = stringRes(R.string.select_transfer_man_zhongyi_software)
            }
            isRenbaoBeiJing -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.checkInsurerIsAdultTipMsg = "您当前选择的就诊人是否已成年？"
                photoAccident.adultInsurerAuthorizationMethod = MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY.code
                photoAccident.transferAccountSelectionRange = PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN.code
                photoAccident.authorizationTipMsg = "请年满18周岁的就诊人({#就诊人姓名#})在此处委托授权签名"
                photoAccident.transferAccountTipMsg = ""
            }
            isGuoFuRenShouGuangXi -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.checkInsurerIsAdultTipMsg = "您当前选择的就诊人是否已成年？"
                photoAccident.adultInsurerAuthorizationMethod = MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY.code
                photoAccident.transferAccountSelectionRange = PhotoClaimTransferManSelectRange.RANGE_CARD_OWNER.code
                photoAccident.authorizationTipMsg = "请{#就诊人姓名#}为本次理赔委托授权签名"
            }
            isZhongHuaLianHeCaiChanBaoXian -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.checkInsurerIsAdultTipMsg = "您当前选择的就诊人是否已成年？"
                photoAccident.adultInsurerAuthorizationMethod = MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY.code
                photoAccident.transferAccountSelectionRange = PhotoClaimTransferManSelectRange.RANGE_CARD_OWNER.code
                photoAccident.authorizationTipMsg = "请{#就诊人姓名#}为本次理赔委托授权签名"
            }
            isShangiWuling -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.isKinshipProofNecessary = true
                photoAccident.kinshipProofTitle = "关系证明"
                photoAccident.kinshipProofTipMsg = ""
            }
            isPhotoClaimBank18 -> {
                photoAccident = PhotoAccidentConfig()
                photoAccident.checkInsurerIsAdultTipMsg = "根据保险公司要求，如果就诊人已成年，则理赔转账必须使用就诊人的银行账户，请问当前选择的就诊人是否已成年？"
                photoAccident.adultInsurerAuthorizationMethod = MethodOfAuthorization.METHOD_OF_AUTHORIZATION_NONE.code
                photoAccident.transferAccountSelectionRange = PhotoClaimTransferManSelectRange.RANGE_ACCIDENT_MAN.code
                photoAccident.authorizationTipMsg = ""
                photoAccident.transferAccountTipMsg = "若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请填写主被保险人的银行卡信息。"
            }
        }
        // The backend config may be null. In that case the preset (if any) is used unchanged.
        val photoConfig = CustomerConfig.getPhotoAccidentConfig(card)
        if (photoConfig != null) {
            // With no preset, the backend object is used as is, including any -1 or empty values
            // it holds.
            if (photoAccident == null) {
                photoAccident = photoConfig
            } else {
                // String fields override only when the backend value is non-empty, so an empty
                // backend message keeps the preset text.
                photoAccident.checkInsurerIsAdultTipMsg = photoConfig.checkInsurerIsAdultTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.checkInsurerIsAdultTipMsg
                photoAccident.authorizationTipMsg = photoConfig.authorizationTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.authorizationTipMsg
                photoAccident.transferAccountTipMsg = photoConfig.transferAccountTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.transferAccountTipMsg
                // For the Int fields, -1 marks an unset backend value, so only a real code
                // replaces the preset.
                photoAccident.transferAccountSelectionRange = photoConfig.transferAccountSelectionRange.takeIf { -1 != it }
                        ?: photoAccident.transferAccountSelectionRange
                photoAccident.adultInsurerAuthorizationMethod = photoConfig.adultInsurerAuthorizationMethod.takeIf { -1 != it }
                        ?: photoAccident.adultInsurerAuthorizationMethod
                // These Boolean fields override only when the backend value is true. A backend
                // false therefore never clears a preset true.
                photoAccident.isMainInsurerIDImageUnnecessary = photoConfig.isMainInsurerIDImageUnnecessary.takeIf { it }
                        ?: photoAccident.isMainInsurerIDImageUnnecessary
                photoAccident.isInsurerIDImageUnnecessary = photoConfig.isInsurerIDImageUnnecessary.takeIf { it }
                        ?: photoAccident.isInsurerIDImageUnnecessary
                photoAccident.isBankCardImageUnnecessary = photoConfig.isBankCardImageUnnecessary.takeIf { it }
                        ?: photoAccident.isBankCardImageUnnecessary
                photoAccident.isTransferInfoUnnecessary = photoConfig.isTransferInfoUnnecessary.takeIf { it }
                        ?: photoAccident.isTransferInfoUnnecessary
                // The kinship flag overrides whenever the backend value is non-null, so a backend
                // false does replace a preset true here.
                photoAccident.isKinshipProofNecessary = photoConfig.isKinshipProofNecessary.takeIf {
                    null != it
                } ?: photoAccident.isKinshipProofNecessary
                photoAccident.kinshipProofTitle = photoConfig.kinshipProofTitle.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.kinshipProofTitle
                photoAccident.kinshipProofTipMsg = photoConfig.kinshipProofTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.kinshipProofTipMsg
            }
        }
        // With neither a preset nor a backend config this throws. All callers in this class read
        // it only behind isHasPhotoClaimConfig or isConfigAccidentIsMustAdult.
        photoAccident!!
    }

    // 自定义关系
    private val customAccidentRelationShipConfig by lazy {
        // Reading this the first time also registers the configured title for image type 69 in
        // PhotoClaimImageHelper. getTitleByType(69) can return that custom title only after
        // getAccidentItem or refreshAccidentPhotoVisibility has touched this property.
        val customConfig = CustomerConfig.getCustomAccidentRelationShipConfig(card)
        PhotoClaimImageHelper.setCustomTitle(69, customConfig.configTitle)
        customConfig
    }

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, and the first stored
     * value wins. The value sets isID, the masking flag, on the applicant and accident-person ID
     * rows.
     */
    private val isClearTextShowId by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CustomerConfig.isClearTextShowId(card)
    }

    // 显示重疾险
    internal val isShowCriticalInPhotoClaim by lazy {
        CustomerConfig.showCriticalInPhotoClaim(card)
    }

    internal val showMainIdentityImage by lazy {
        // Defaults to showing the image when no photo-claim config exists. The same pattern
        // applies to the insurer ID image below; the bank image is additionally hidden when card
        // data comes from the server.
        !isHasPhotoClaimConfig || !photoClaimAccidentConfig.isMainInsurerIDImageUnnecessary
    }

    internal val showInsurerIdentityImage by lazy {
        !isHasPhotoClaimConfig || !photoClaimAccidentConfig.isInsurerIDImageUnnecessary
    }

    //极简APP-理赔页面-是否展示银行卡信息
    internal val showBankCardImage by lazy {
        (!isHasPhotoClaimConfig || !photoClaimAccidentConfig.isBankCardImageUnnecessary) && !isIdCardInfoFromServer
    }

    internal val isHasPhotoClaimConfig by lazy {
        // Gates every read of photoClaimAccidentConfig that is not already behind
        // isConfigAccidentIsMustAdult.
        CustomerConfig.isConfigPhotoClaim(card)
    }

    // 是否API隐藏了意外理赔人的证件号
    internal val isHiddenAccidentManIdNo by lazy {
        // When true, neither list builder creates the accident-person ID row, while the name and
        // relationship rows remain.
        CustomerConfig.isHiddenAccidentManIdNo(card)
    }

    /**
     *  获取所有理赔图片类型
     */
    internal val photoClaimImgTypes by lazy {
        // The raw configured image types. Only emptiness and equality with the stashed copy are
        // checked, to decide whether stashed material photos can be reused. The parsed headers
        // come from getPhotoClaimImgTypes instead.
        CustomerConfig.getPhotoClaimImgTypes(card)
    }

    /**
     * Set by setBankEntity. newMainInsuranceBankItem reads its accountNo for the tip and up to two
     * of its accountImages to pre-fill the slots.
     */
    var mBankCardEntity: BankCardEntity? = null
    /**
     * Created from the card's agent organization by the list builders. setOrganization only
     * updates it when it already exists, and checkBasicInfo copies its id and name into the
     * request.
     */
    var mOrganizationEntity: OrganizationEntity? = null

    /**
     * 事故人认证方式 是不是本人证件认证
     * @return  true 是本人证件认证，false 不是
     */
    private fun accidentManCertificationIsIdentity(): Boolean {
        // Because `&&` binds tighter than `||`, this returns true for idType 1 or 100 and false
        // otherwise, including when no accident person is set.
        if (mAccidentFamily?.idType != null && mAccidentFamily?.idType == 1 || mAccidentFamily?.idType == 100) {
            return true
        }
        return false
    }

    /**
     * 检测基本数据
     */
    private fun checkBasicInfo(basicList: List<PhotoClaimItem>, justFill: Boolean = false): Boolean {
        // Walks the basic rows and copies each known title's value into mPhotoClaimRequest. Only
        // the amount row is validated, and only when justFill is false. An early false return
        // leaves the request partly filled and skips the fixed fields set after the loop. Both
        // submit and checkBasicFilled depend on this fill.
        for (item in basicList) {
            when (item.title) {
                PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                    mPhotoClaimRequest.accountName = item.value
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    mPhotoClaimRequest.accountNo = item.value
                }
                PhotoClaimConstant.TRANSFER_BANK -> {
                    mPhotoClaimRequest.accountBank = item.value
                }
                PhotoClaimConstant.TRANSFER_SUB_BANK -> {
                    mPhotoClaimRequest.account_sub_bank = item.value
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
                    // The type comes from the selected AccountTypeEntity, not the row text, so it
                    // is null until one is chosen. The row exists only when isHideZHLX is false,
                    // so the preset 0 for the hidden case is never overwritten here.
                    mPhotoClaimRequest.account_type = mAccountTypeEntity?.type
                }
                PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK -> {
                    mPhotoClaimRequest.accountBranchBank = item.value
                }
                PhotoClaimConstant.INSURED_UNIT -> {
                    mPhotoClaimRequest.unitName = mCustomer?.unitName
                    mPhotoClaimRequest.unitId = mCustomer?.unitId
                }
                PhotoClaimConstant.CASE_TYPE -> {
                    if (mCaseType != null) {
                        // The flag is copied only when a case type was picked through setCaseType.
                        // Otherwise the request keeps its previous value.
                        mPhotoClaimRequest.chronicDiseaseFlag = mCaseType!!.getChronicDiseaseFlag()
                    }
                }
                PhotoClaimConstant.EXTRA_INFO -> {
                    // The preference-stored extra-info JSON is parsed into a map and sent as the
                    // request's area field.
                    mPhotoClaimRequest.area = GsonHelper.stringToHashMap(getExtraInfo()) as HashMap<String, String>?
                }
                PhotoClaimConstant.CONTRACT_MOBILE -> {
                    mPhotoClaimRequest.mobileNo = item.value
                }
                PhotoClaimConstant.APPLY_CLAIM_MONEY -> {
                    // justFill is used by the extra-info navigation in onItemClick, which only
                    // needs the fields copied and must not be blocked by an unfinished amount.
                    if (!justFill) {
                        item.value?.let { value ->
                            if (value.isBlank() || (value.toDoubleOrNull() ?: 0.0) <= 0) {
                                mView.showMessage("申请金额必须大于0")
                                return false
                            }

                            // A card limit of 0.0 means no limit. With a limit of 500.0, an entry
                            // of "600" is rejected, while "0", "-3" and non-numbers are already
                            // rejected above because they parse to at most 0.
                            if (card.getPhoto_claim_amount() != 0.0 && value.toDouble() > card.getPhoto_claim_amount()) {
                                mView.showMessage("申请理赔金额超过单次在线理赔限额(${card.getPhoto_claim_amount()}元)")
                                return false
                            }
                        }
                    }
                    // This runs even in justFill mode, so a non-numeric entry is stored as 0.0.
                    mPhotoClaimRequest.declaredAmount = item.value?.toDoubleOrNull() ?: 0.0
                }
                PhotoClaimConstant.MAIN_INSURANCE_MAN -> {
                    mPhotoClaimRequest.applicantName = item.value
                }
                else -> {}
            }
        }

        mPhotoClaimRequest.bucketType = 1
        mPhotoClaimRequest.cardId = card.getMcId()
        // The agent organization is sent only when mOrganizationEntity exists, which happens only
        // when isShowOrganization built it.
        mOrganizationEntity?.let {
            mPhotoClaimRequest.agentOrganizationId = it.id
            mPhotoClaimRequest.agentOrganizationName = it.orgName
        }
        mAccidentFamily?.let {
            mPhotoClaimRequest.accidentName = it.getMemberName()
            mPhotoClaimRequest.accidentIdentityNo = it.getIdentityNo()
            mPhotoClaimRequest.accidentIdentityType = it.getIdType()

            // In main-card mode the relation is the card's own and the relation id is the member's
            // mcId. Otherwise both come from the family member (relationship and smemberId).
            if (isLiandaiAndUseMain) {
                mPhotoClaimRequest.insurerRelation = card.getRelationship()
                mPhotoClaimRequest.relation_id = it.getMcId()
            } else {
                mPhotoClaimRequest.insurerRelation = it.getRelationship()
                mPhotoClaimRequest.relation_id = it.getSmemberId()
            }
        }

        // The payee's ID is needed when the payee is picked from family (edit mode 2) or when
        // adult rules apply. Without a chosen payee, the card holder's PIN and ID type are used.
        if (isTransformEditable == 2 || isConfigAccidentIsMustAdult) {
            if (mTransferFamily != null) {
                mPhotoClaimRequest.transferIDNo = mTransferFamily!!.getIdentityNo()
                mPhotoClaimRequest.transferIDType = mTransferFamily!!.getIdType()
            } else {
                mPhotoClaimRequest.transferIDNo = card.getPIN()
                mPhotoClaimRequest.transferIDType = card.getIdType().toInt()
            }
        }

        if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() ||
                mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() ||
                isZhonghuaLianhe) {
            // The picture is the one stored by checkCardByApi. getBasicInfoList clears it when the
            // form is first built, so it stays empty until a signature query succeeds, and submit
            // rejects an empty value for these sign types.
            mPhotoClaimRequest.signImageUrl = EcardListHelper.getInstance().getPhotoClaimSignPicture()
        }

        return true
    }

    /**
     * 查询卡(从api中)
     */
    private fun checkCardByApi(isCheckBox: Boolean) {
        // Asks the server for this card's stored signature. An empty signature opens the agreement
        // page in signing mode. An existing one either ticks the checkbox (isCheckBox) or reopens
        // the page with that signature. The signature is then kept for checkBasicInfo.
        val disposable = apiService.checkCard(card.getMcNO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("查询签名中")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(Consumer { result: BaseResult<CheckCardResponse> ->
                    if (result.isSuccess) {
                        result.data?.let {
                            // A blank signature means the user has not signed yet. This branch
                            // neither stores a picture nor touches the checkbox, which checkCard
                            // already cleared.
                            if (TextUtils.isEmpty(it.signatureImg)) {
                                //进行签名
                                mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
                            } else {
                                if (isCheckBox) {
                                    mView.changeCheckBox(true)
                                } else {
                                    mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url=" + it.signatureImgUrlEncode)
                                }
                                // This is stored in both non-empty branches and later copied to
                                // signImageUrl by checkBasicInfo.
                                EcardListHelper.getInstance().setPhotoClaimSignPicture(it.signatureImg)

                            }
                        } ?: run {
                            // A successful response with no data is treated like a failure for the
                            // checkbox.
                            mView.changeCheckBox(false)
                        }

                    } else {
                        result.msg?.let { mView.showMessage(it) }
                        mView.changeCheckBox(false)
                    }
                }, RxException(Consumer<Throwable> {
                    // Network or parse errors leave the agreement unticked, so submit cannot go
                    // ahead on a stale checkbox state.
                    mView.changeCheckBox(false)
                    mView.showMessage("签名查询失败，请稍后重试")
                }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    /**
     * 检测图片信息
     */
    private fun checkIdImage(list: List<PhotoClaimImageItem>): Boolean {
        // Scans the identity rows in order and stops at the first incomplete one. That row's index
        // is reported to showClaimFillLocation so the view can scroll to it. For example, rows [65
        // complete, 66 with a second image] stop at index 1 and return false.
        val len = list.size
        var index = -1
        for (i in 0 until len) {
            val photoClaimImageItem = list[i]
            val titleType = photoClaimImageItem.mainTitle?.type
            // Types 65 and 67 need both sides, 66 needs the first image and no second, 69 needs at
            // least one of its two images, and 68 needs the first image. Other types are not
            // checked.
            if (titleType == 65) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传身份证正面的影像!")
                    index = i
                    break
                }
                if (photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传身份证反面的影像")
                    index = i
                    break
                }
            } else if (titleType == 66) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传银行卡的卡号面影像")
                    index = i
                    break
                }

                //请删除多余银行卡影像，仅保留银行卡卡号面
                if (!photoClaimImageItem.secondImage?.originalPath.isNullOrBlank()) {
                    mView.showMessage("请删除多余银行卡影像，仅保留银行卡卡号面")
                    index = i
                    break
                }
            } else if (titleType == 67) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传就诊人身份证正面的影像!")
                    index = i
                    break
                }
                if (photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传就诊人身份证反面的影像")
                    index = i
                    break
                }
            } else if (titleType == 69) {
                // Either slot alone satisfies type 69. Its message uses the row's own title, which
                // may be a custom title.
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty() &&
                        photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传${photoClaimImageItem.mainTitle?.title}!")
                    index = i
                    break
                }
            } else if (titleType == 68) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请添加就诊人签名!")
                    index = i
                    break
                }
            }
        }

        // -1 doubles as the "all complete" marker. That is why the return value is simply a
        // comparison with it.
        if (index != -1) {
            mView.showClaimFillLocation(index)
        }

        return index == -1
    }

    /**
     * 检查图片索赔材料是否准备齐全
     * @param medicalList 图片理赔材料列表
     * @return true 材料齐全； false 缺少材料
     */
    private fun checkMedicalImage(medicalList: List<MultiItemEntity>): Boolean {
        // Two rules apply. Any required header whose size is below 1 fails at once. The list as a
        // whole must also contain at least one real photo, meaning one that is neither the add
        // tile nor an empty placeholder.
        var isAnyFileFit = 0
        for (i in medicalList.indices) {
            val entity = medicalList[i]

            if (entity is PhotoClaimMedicalItem) {
                // size is the header's own count of uploaded photos, set when the row is built. It
                // is not derived here from the PhotoVo entries that follow it.
                if (entity.required) {
                    if (entity.size < 1) {
                        mView.showMessage("请上传" + entity.typeName + "的影像")
                        return false
                    }
                }
            }
            // Add tiles and empty placeholders are only layout entries and do not count as
            // material.
            if (entity is PhotoVo) {
                if (!entity.isAdd && !entity.isEmpty) {
                    isAnyFileFit++
                }

            }

        }
        // With no real photo anywhere, the view is moved to the first material position.
        if (isAnyFileFit == 0) {
            mView.showMessage("请上传相关理赔资料")
            mView.showMedicalFillLocation(0)
            return false
        }
        return true
    }

    /**
     * 此方法用以判断Photo理赔时，基础信息是否填写完整
     * */
    private fun checkPhotoClaimBasic(request: CheckPhotoClaimRequest) {
        // Server-side check of the basic step, built by checkBasicFilled after the local rules
        // pass. Success moves the form to the second step. An expired login logs out, and any
        // other failure shows the server message.
        val disposable = apiService.checkPhotoClaimBasic(
            request.requestUrl, request.createRequestBody()
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe { mView.showProgress("") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mView.hideProgress() }.subscribe({ t: BaseResponse<Any> ->
                if (invalidToken(t)) {
                    // invalidToken has already shown the message and logged out, so nothing else
                    // may touch the view.
                    return@subscribe
                }
                if (t.isSuccessful) {
                    //基础校验通过，进入下一步
                    mView.switchStep(PhotoClaimActivity.STEP.STEP_SECOND)
                } else {
                    t.msg?.let {
                        mView.showMessage(it)
                    }
                }
            }, RxException({ }, mView as Activity))

        mCompositeDisposable.add(disposable)

    }

    /**
     * Keeps the transfer-authorization rows (a header plus an empty placeholder) in step with who
     * is the accident person and who is the payee. It acts only under adult rules and with an
     * accident person. Every add first removes any existing authorization rows, so switching
     * people never stacks duplicates, and photos under the old header are discarded.
     */
    private fun generateAuthorization(accidentFamily: CardHoldersFamily?, itemList: MutableList<MultiItemEntity>) {
        if (accidentFamily == null || !isConfigAccidentIsMustAdult) {
            return
        }

        // An accident person who is the card owner never needs an authorization.
        val isCardOwner = isCardOwner(accidentFamily)
        if (isCardOwner) {
            //当前投保人为出险人
            //出险人和投保人和被保险人 相同
            if (itemList.isNotEmpty()) {
                //移除已有的授权书图片item
                //有可能出险人在main和accident切换
                removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())

            }

        } else {
            //当前投保人非出险人
            //出险人和投保人和被保险人 不同
            val accidentManAdultOrNot = isAccidentManAdultOrNot(accidentFamily)

            // isAccidentManAdultOrNot returns 2 for an adult. A minor (3) or an unknown state (1)
            // gets no authorization rows.
            if (accidentManAdultOrNot != 2) {
                //未投保或者出险人是被保险人
                //隐藏资产定转授权item
                if (itemList.isNotEmpty()) {
                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                }

            } else {
                //出险人是成人不是被保险人,投保人及被保险人 新增授权书
                //判断是出险人给投保人授权还是投保人给出险人授权
                mTransferFamily?.also { transfer ->
                    //1 出险人给投保人授权 2 投保人给出险人授权
                    when (MethodOfAuthorization.getMethodOfAuthorization(photoClaimAccidentConfig.adultInsurerAuthorizationMethod)) {
                        // With no payee chosen yet, mTransferFamily is null and the list is left
                        // unchanged until selectTransferManResult or handleAccidentIsAdult sets
                        // one. Methods other than these two, including the _ANYWAY variants, also
                        // leave it unchanged.
                        MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE -> {
                            if (isCardOwner(transfer)) {
                                //当前投保人为转账人
                                //增加授权书信息item 并放在第一位
                                val authorizationItem = newAuthorizationItem()
                                // Inserting at index 0 places the authorization header above any
                                // other material rows. An empty list simply receives the two rows.
                                if (itemList.isNotEmpty()) {
                                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                    itemList.addAll(0, authorizationItem)
                                } else {
                                    itemList.addAll(authorizationItem)
                                }
                            } else {
                                //当前投保人非转账人
                                //隐藏授权书图片信息item
                                if (itemList.isNotEmpty()) {
                                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                }
                            }

                        }

                        // Under the signature method, the rows are added whatever payee was
                        // chosen.
                        MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE -> {
                            //增加授权书信息item 并放在第一位
                            val authorizationItem = newAuthorizationItem()
                            if (itemList.isNotEmpty()) {
                                removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                itemList.addAll(0, authorizationItem)
                            } else {
                                itemList.addAll(authorizationItem)
                            }
                        }

                        else -> {

                        }

                    }

                }

            }

        }

    }

    /**
     * 汇总需要的图片item数据
     * @return
     */
    private fun generateClaimImageList(): List<PhotoClaimImageItem> {
        // Assembles the identity image rows in a fixed order: applicant ID, bank card, accident
        // person, then the signature row decided by getAccidentManSignatureItem.
        val claimImageList: MutableList<PhotoClaimImageItem> = ArrayList()
        if (showMainIdentityImage) {
            claimImageList.add(newMainInsuranceIdItem())
        }
        if (showBankCardImage) {
            claimImageList.add(newMainInsuranceBankItem())
        }
        if (isShowAccidentPerson) {
            if (showInsurerIdentityImage) {
                // The accident image is skipped for the card owner, whose ID is already the
                // applicant's, except in main-card mode, where the applicant is someone else.
                if (!isCardOwner(mAccidentFamily) || isLiandaiAndUseMain) {
                    claimImageList.add(getAccidentItem())
                }
            }
        }
        // This may append the type-68 signature row. It does nothing unless adult rules apply and
        // an accident person is set.
        getAccidentManSignatureItem(claimImageList)
        return claimImageList
    }

    /**
     * 判断是否要添加重疾图片栏
     *
     * @param itemList
     */
    private fun generateCriticalIllnessItem(itemList: MutableList<MultiItemEntity>) {
        // The flag is set only by chooseCriticalIllnessResult, so a freshly built list carries the
        // critical-illness rows only after the user has answered that dialog.
        if (isShowCriticalIllnessImageItem) {
            itemList.addAll(newCriticalIllnessItem())
        }
    }

    /**
     * Builds the initial basic-info rows in display order: applicant, contact, address, accident
     * person, transfer group, then optional case, illness, organization, unit, extra info and
     * amount. It also sets presenter state: area from the cached address, mCacheBankNo,
     * mLimitedBankName, mOrganizationEntity, mCustomer, and the preset account type when that row
     * is hidden.
     */
    private fun generateNewBasicInfoList(): MutableList<PhotoClaimItem> {
        val items: MutableList<PhotoClaimItem> = ArrayList()
        val applyPerson = PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN, "", 0, true)
        applyPerson.newGroup = true
        items.add(applyPerson)

        val idNumber = PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN_ID, "", 0, true)
        // isID asks the view to mask the number unless clear-text display is configured.
        idNumber.isID = !isClearTextShowId
        items.add(idNumber)
        // In main-card mode without a main-card response, the name and ID rows stay empty strings.
        if (isLiandaiAndUseMain) {
            val mainCard = card.findMainCardResponse
            if (mainCard != null) {
                applyPerson.value = mainCard.name
                idNumber.value = mainCard.getPIN()
            }
        } else {
            applyPerson.value = card.name
            idNumber.value = card.getPIN()
        }

        // 联系电话
        val contractPhone = PhotoClaimItem(
            PhotoClaimConstant.CONTRACT_MOBILE,
            card.mcMobile,
            1,
            true
        )
        contractPhone.textType = 1

        items.add(contractPhone)

        // 联系地址
        if (!isHideContactAddress) {
            // The address cache is keyed by card number and written by updateArea when updateCache
            // is true. An empty string means nothing was cached.
            val contractAddressCache = PreferenceUtils.getString(
                ModuleZhebAppInit.getContext(),
                "photo_claim_address_cache_" + card.mcNO, ""
            )
            val contractAddress = PhotoClaimItem(
                PhotoClaimConstant.CONTRACT_ADDRESS, "",
                2, contactAddressConfig == 0
            )
            contractAddress.isLast = true
            contractAddress.hint = "请选择" + contractAddress.title.get()

            if (!contractAddressCache.isBlank()) {
                val addressEntity = GsonHelper.stringToBean(
                    contractAddressCache,
                    ContractAddressEntity::class.java
                )
                // updateCache is false because the values come from the cache itself, so writing
                // them back would be redundant.
                updateArea(
                    addressEntity?.province, addressEntity?.city,
                    addressEntity?.district, addressEntity?.detailAddress, false
                )
                val provinceName = addressEntity?.province?.full_name ?: ""
                val cityName = addressEntity?.city?.full_name ?: ""
                val districtName = addressEntity?.district?.full_name ?: ""
                val detailAddress = addressEntity?.detailAddress ?: ""
                // Missing parts become empty strings before joining. For example, province "A", no
                // city, district "C" and detail "9" show as "AC9".
                contractAddress.value = provinceName + cityName + districtName + detailAddress
            }
            items.add(contractAddress)
        }

        // 出险人
        if (isShowAccidentPerson) {
            // The accident row starts empty and is filled by the view after the member picker
            // (request code 1) returns.
            val accidentPerson = PhotoClaimItem(
                PhotoClaimConstant.ACCIDENT_MAN, "",
                2, true
            )
            accidentPerson.newGroup = true
            accidentPerson.hint = "请选择" + accidentPerson.title.get()
            items.add(accidentPerson)

            // 出险人身份证号码
            if (!isHiddenAccidentManIdNo) {
                // The ID row is never marked required. checkBasicFilled decides by title whether
                // it must be filled.
                val accidentPersonId = PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_ID, "", 0)
                accidentPersonId.isID = !isClearTextShowId
                items.add(accidentPersonId)
            }

            // 出险人关系
            val accidentRelationship = PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "", 0)
            accidentRelationship.isLast = true
            items.add(accidentRelationship)
        }

        // Builds the payee rows in several passes. A flag-specific branch sets the name, bank and
        // account. A second chain overrides the bank and account per flag. A final fallback
        // refills an empty name. The later passes can overwrite earlier ones, so the order of
        // these blocks sets what the user sees.
        if (!isHideTransferBankInfo) {
            // 转账信息
            val transferNameItem =
                PhotoClaimItem(PhotoClaimConstant.TRANSFER_MAN_NAME, "", 0, true)
            transferNameItem.newGroup = true
            transferNameItem.tip = this.get18TipText()
            // Adult rules lock the name (0) because refreshPhotoClaim and handleAccidentIsAdult
            // assign the payee. Otherwise the card's configured edit mode applies.
            transferNameItem.editMode = if (isConfigAccidentIsMustAdult) 0 else isTransformEditable
            if (transferNameItem.editMode == 2) {
                transferNameItem.hint = "请选择" + transferNameItem.title.get()
            }
            val transferBank = PhotoClaimItem(PhotoClaimConstant.TRANSFER_BANK, "", 2, true)
            transferBank.hint = "请填写" + transferBank.title.get()
            val transferAccount =
                PhotoClaimItem(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, "", 2, true)
            transferAccount.isBank = isZhonghuaLianhe
            transferAccount.textType = 1
            transferAccount.hint = "请选择" + transferAccount.title.get()

            // This branch skips the flag chain below. It re-enables picking the payee when the
            // card allows it, even under adult rules, and takes the bank and account from the card
            // where present.
            if (isJiangSuWuJiangNH) {
                if (isTransformEditable == 2) {
                    transferNameItem.editMode = 2
                }
                updateBankInfo(transferBank, transferAccount)
            } else {
                // These card types show the main insurer's name. Bank and account are filled only
                // by the override chain below.
                if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                    transferNameItem.value = card.mainInsurerName
                } else {
                    // Main-card mode copies the name, bank and account from the main card response
                    // when it exists, and leaves them empty otherwise.
                    if (isLiandaiAndUseMain) {
                        val mainCard = card.findMainCardResponse
                        if (mainCard != null) {
                            transferNameItem.value = mainCard.accountName
                            transferBank.value = mainCard.openingBank
                            transferAccount.value = mainCard.accountNum
                        }
                    } else {
                        // A locked bank row later becomes mLimitedBankName, which filters the
                        // history card list.
                        if (!canEditTransferBank) {
                            transferBank.editMode = 0
                        }
                        // The card's accountName wins when non-empty, otherwise the holder name is
                        // used. In pick mode (2), without server-supplied ID info, the name starts
                        // empty so the user must choose.
                        val transferManName = if (isIdCardInfoFromServer) (if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name else card.accountName
                        ) else (if (transferNameItem.editMode != 2) (if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name else card.accountName
                        ) else "")
                        transferNameItem.value = transferManName
                        updateBankInfo(transferBank, transferAccount)
                    }
                }
                // The override chain applies in order. The first flag fixes a bank name and takes
                // the card's account. Server-supplied info takes both from the card. Adult rules
                // replace the name with card.accountName. Everything else only fills blanks.
                if (isHuaxiaBank) {
                    transferBank.value = "示例金融机构"
                    transferAccount.value = card.accountNum
                } else if (isIdCardInfoFromServer) {
                    transferBank.value = card.openingBank
                    transferAccount.value = card.accountNum
                } else if (isConfigAccidentIsMustAdult) {
                    // card.accountName may be null or empty here. The fallback block below then
                    // refills the name.
                    transferNameItem.value = card.accountName
                } else {
                    // Only empty values are filled, so main-card values and those set by
                    // updateBankInfo are kept.
                    if (transferBank.value.isNullOrEmpty()) {
                        transferBank.value = card.openingBank
                    }
                    if (transferAccount.value.isNullOrEmpty()) {
                        transferAccount.value = card.accountNum
                    }
                }
            }

            // 获取转账人姓名（如果为空白，尝试从card中获取）
            if (transferNameItem.value.isNullOrEmpty()) {
                // The same selection as above, applied once more so that no earlier pass leaves
                // the name blank, except in pick mode where "" is intended.
                val transferManName: String?
                if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                    transferManName = card.mainInsurerName
                } else if (isIdCardInfoFromServer) {
                    transferManName = if (card.accountName == null
                        || card.accountName.length == 0
                    ) card.name else card.accountName
                } else {
                    transferManName = if (transferNameItem.editMode != 2) (
                            if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name
                            else card.accountName
                            ) else ""
                }
                transferNameItem.value = transferManName
            }

            items.add(transferNameItem)

            // Server-supplied account numbers are read-only, except for the isHuaxiaBank card
            // type.
            if (!isHuaxiaBank && isIdCardInfoFromServer) {
                transferAccount.editMode = 0
            }
            items.add(transferAccount)

            // Remembered so validateBankCardNo accepts this number without a Luhn check, and so
            // newMainInsuranceBankItem can name it in the bank image tip.
            val bankNo: String? = transferAccount.value
            if (bankNo != null) {
                mCacheBankNo = bankNo
            }
            // With the account-type row hidden, the account is treated as a bank card (type 0),
            // which checkBasicInfo leaves untouched because no type row exists.
            if (isHideZHLX) {
                mPhotoClaimRequest.account_type = 0 // 默认银行卡
                mIsBankCard = true
            } else {
                val transferAccountType = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, "",
                    2, true
                )
                transferAccountType.hint = "请选择" + transferAccountType.title.get()
                items.add(transferAccountType)
            }

            // 开户银行
            items.add(transferBank)
            // A read-only bank name restricts the history account list to that bank in
            // getHistoryBankCardList.
            if (transferBank.editMode == 0) {
                mLimitedBankName = transferBank.value
            }
            if (isShowBranchParentBank) {
                // 分行
                val branchParentBank = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK,
                    "", 1, true
                )
                branchParentBank
                    .tip = SpannableStringBuilder("仅需输入分行信息即可，如“中国**银行xxxx分行”仅需输入“xxxx分行”即可")
                items.add(branchParentBank)
            }
            if (isShowSubBank) {
                // 支行
                val subBank = PhotoClaimItem(PhotoClaimConstant.TRANSFER_SUB_BANK, "", 1, true)
                subBank.tip =
                    SpannableStringBuilder(
                        "仅需输入支行信息即可，如\"中国**银行xxx支行\"仅需输入\"xxx支行\"即可"
                    )
                items.add(subBank)
            }
            // isLast closes the transfer group on its last row. The last row is the bank row only
            // when neither branch row follows.
            if (!isShowSubBank && !isShowBranchParentBank) {
                transferBank.isLast = true
            }
        }

        // 案件类型
        if (isShowCaseType) {
            val caseType = PhotoClaimItem(PhotoClaimConstant.CASE_TYPE, "", 2, true)
            caseType.newGroup = true
            caseType.isLast = true
            caseType.hint = "请选择" + caseType.title.get()
            items.add(caseType)
        }

        if (isShowCriticalInPhotoClaim) {
            val caseType = PhotoClaimItem(PhotoClaimConstant.CRITICAL_ILLNESS, "", 2, true)
            caseType.newGroup = true
            caseType.isLast = true
            caseType.hint = "请选择"
            items.add(caseType)
        }

        // The entity is seeded from the card so the row shows the current agent organization and
        // checkBasicInfo can send it unchanged if the user does not pick another.
        if (isShowOrganization) {
            // 需要添加网点信息
            val organizationEntity = OrganizationEntity()
            organizationEntity.id = card.agentOrganizationId
            organizationEntity.orgName = card.agentOrganizationName
            mOrganizationEntity = organizationEntity
            val organization = PhotoClaimItem(
                PhotoClaimConstant.NETWORK_ORGANIZATION, organizationEntity.orgName,
                2, true
            )
            organization.newGroup = true
            organization.isLast = true
            organization.hint = "请选择" + organization.title.get()
            items.add(organization)
        }

        if (isShowUnitInClaim) {
            // With exactly one customer, the row shows that customer's unit and setCustomer stores
            // the customer for checkBasicInfo. With more, the user picks (request code 5). With
            // none, the row stays read-only and empty.
            val size = customerListSize
            var editMode = 0
            val insuredUnit = PhotoClaimItem(PhotoClaimConstant.INSURED_UNIT, "", 0, true)
            if (size == 1) {
                insuredUnit.value = (card.customer_list.get(0) as Customer).unitName
                setCustomer(card.customer_list.get(0) as Customer?)
            } else if (size > 1) {
                editMode = 2
            }
            insuredUnit.editMode = editMode
            insuredUnit.hint = "请选择" + insuredUnit.title.get()
            insuredUnit.newGroup = true
            insuredUnit.isLast = true
            items.add(insuredUnit)
        }
        if (isShowExtraInfo) {
            val extraInfo = PhotoClaimItem(PhotoClaimConstant.EXTRA_INFO, "", 2, true)
            // No stored extra info shows "未补充". Otherwise the confirm flag chooses between "请确认"
            // and "已补充". getBasicInfoList sets that flag to true before building, so any stored
            // data first shows as needing confirmation.
            extraInfo.value =
                if (TextUtils.isEmpty(getExtraInfo())) "未补充"
                else (if (needConfirmExtraInfo()) "请确认" else "已补充")
            extraInfo.required = true
            extraInfo.newGroup = true
            items.add(extraInfo)
        }
        // 申请金额，显示提示语
        if (isShowApplyMoney) {
            val applyMoney = PhotoClaimItem(PhotoClaimConstant.APPLY_CLAIM_MONEY, "", 1, true)
            // Two card types get a red tip from string resources. All others get a plain reminder
            // that the amount is only a reference.
            val spannableStringTip: SpannableStringBuilder = if (isJiangXiRenbao) {
                val tipContent = ModuleZhebAppInit.application.getResources().getString(R.string.tips_jiangxirenbao)
                getRedColorText(tipContent)
            } else if (isXingfuRenshou) {
                val tipContent = ModuleZhebAppInit.application.getResources().getString(R.string.tips_xingren)
                getRedColorText(tipContent)
            } else {
                SpannableStringBuilder("申请金额仅做参考，请以保险公司最终审核金额为准。")
            }
            applyMoney.tip = spannableStringTip
            applyMoney.newGroup = true
            applyMoney.textType = 2
            items.add(applyMoney)
        }
        return items
    }

    /**
     * 相关格式显示提示
     */
    private fun get18TipText(): SpannableStringBuilder {
        // Returns a red tip from the accident config under adult rules, a fixed red message for
        // the isJiangSuWuJiangNH card, and an empty builder otherwise.
        var spannableStringTip = SpannableStringBuilder()
        if (isConfigAccidentIsMustAdult) {
            spannableStringTip =
                getRedColorText(photoClaimAccidentConfig.transferAccountTipMsg)
        } else if (isJiangSuWuJiangNH) {
            spannableStringTip =
                getRedColorText("若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请填写主被保险人的银行卡信息。")
        }
        return spannableStringTip
    }

    /**
     * 获取出险影像资料
     *
     * @return 出险影像资料
     */
    private fun getAccidentItem(): PhotoClaimImageItem {
        // Builds the accident person's image row. It uses a two-sided identity layout (type 67)
        // when the person holds an identity-type document, or when none is known and main-card
        // mode is off. Otherwise it uses a generic certificate layout (type 69). A configured
        // custom relationship title then replaces either with its own title and tips.
        val accidentItem = PhotoClaimImageItem()
        var tips: String
        // showAccidentIdCardTip is also true when no accident person or ID type is known, so a new
        // form starts with the identity layout.
        if (showAccidentIdCardTip() && !isLiandaiAndUseMain) {
            accidentItem.firstTitle = "人像面"
            accidentItem.secondTitle = "国徽面"
            accidentItem.firstImageDefault = R.drawable.ic_front_identity_card
            accidentItem.secondImageDefault = R.drawable.ic_back_identity_card
            accidentItem.mainTitle = PhotoClaimImageHelper.getTitleByType(67)
            tips = stringRes(R.string.photo_claim_accident_identity_upload_tips)
        } else {
            accidentItem.mainTitle = PhotoClaimImageHelper.getTitleByType(69)
            accidentItem.firstTitle = ""
            accidentItem.secondTitle = ""
            accidentItem.firstImageDefault = R.drawable.ic_add_photo
            accidentItem.secondImageDefault = R.drawable.ic_add_photo
            tips = stringRes(R.string.photo_claim_accident_certification_upload_tips)
        }
        accidentItem.setTips(tips)
        accidentItem.hideSecond = false
        val family = mAccidentFamily

        // 如果家庭成员信息存在，则使用其证件照片
        if (family != null) {
            // Reading customAccidentRelationShipConfig here also registers its title for type 69.
            // The copy then keeps the type but swaps in the configured title text.
            if (customAccidentRelationShipConfig.hasConfig) {
                accidentItem.mainTitle = PhotoClaimImageHelper.getTitleByType(69)
                accidentItem.setTips(customAccidentRelationShipConfig.configSubTitle)
                accidentItem.mainTitle =
                    accidentItem.mainTitle
                        ?.copy(title = customAccidentRelationShipConfig.configTitle)
                accidentItem.firstTitle = ""
                accidentItem.secondTitle = ""
                accidentItem.firstImageDefault = R.drawable.ic_add_photo
                accidentItem.secondImageDefault = R.drawable.ic_add_photo
            }
            // The member's stored image URLs pre-fill both slots and are marked uploaded (status
            // 1), so handleImageList sends them without re-uploading. An empty URL becomes an
            // empty path, which checkIdImage treats as missing.
            val frontUrl = if (TextUtils.isEmpty(family.img_src1)) "" else family.img_src1
            val frontImage = PhotoVo(frontUrl, 8)
            frontImage.bucket = Bucket.TPA
            frontImage.originalPath = frontUrl
            frontImage.uploadStatus = 1
            // File.length() returns 0 for a path that is not an existing local file, which
            // includes empty paths and remote URLs.
            frontImage.fileSize = File(frontUrl).length()
            accidentItem.firstImage = frontImage
            val backUrl = if (TextUtils.isEmpty(family.img_src2)) "" else family.img_src2
            val backImage = PhotoVo(backUrl, 8)
            backImage.bucket = Bucket.TPA
            backImage.originalPath = backUrl
            backImage.uploadStatus = 1
            backImage.fileSize = File(backUrl).length()
            accidentItem.secondImage = backImage
        }
        return accidentItem
    }

    /**
     * 被保人须为成人时，按成人被保人的授权方式处理被保人亲签图片:
     * 被保人是持卡人本人或不是成人时移除亲签图片；
     * 选择被保人时，转账人是持卡人本人则添加亲签图片，否则移除；
     * 被保人亲签时添加亲签图片。
     */
    private fun getAccidentManSignatureItem(itemList: MutableList<PhotoClaimImageItem>) {
        // Adds, refreshes or removes the single type-68 signature row in place. The existing row
        // is found by comparing mainTitle with getTitleByType(68).
        val accidentMan = mAccidentFamily ?: return
        if (!isConfigAccidentIsMustAdult) {
            return
        }
        val list = itemList
        val sign = list.find {
            it.mainTitle == PhotoClaimImageHelper.getTitleByType(68)
        }
        //当前投保人是投被保人
        if (isCardOwner(accidentMan)) {
            sign?.let { list.remove(it) }
            return
        }
        //被保人不是成人
        if (isAccidentManAdultOrNot(accidentMan) != 2) {
            sign?.let { list.remove(it) }
            return
        }
        //以下情况都是当前被保人是成人
        when (MethodOfAuthorization.getMethodOfAuthorization(photoClaimAccidentConfig.adultInsurerAuthorizationMethod)) {
            MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE -> { //选择被保人
                if (isCardOwner(mTransferFamily)) { //选择的是被保人
                    // An existing row gets its first image path refreshed from the request's
                    // accidentSign, which checkAccidentSignature or uploadAccidentManSignature may
                    // have set, and is added to the list. Without an existing row, a new one is
                    // built from the same value.
                    if (sign != null) {
                        sign.apply {
                            firstImage?.originalPath = mPhotoClaimRequest.accidentSign
                        }
                        list.add(sign)
                    } else {
                        list.add(newAccidentSignatureItem())
                    }
                } else {
                    sign?.let { list.remove(sign) }
                }
            }
            // The same refresh-or-create step as above, applied whoever the payee is.
            MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE -> { //被保人亲签
                sign?.apply {
                    firstImage?.originalPath = mPhotoClaimRequest.accidentSign
                }?.let { list.add(it) } ?: list.add(newAccidentSignatureItem())
            }
            else -> {

            }
        }
    }

    /**
     * Returns the tip shown under the medical-documents header for the chosen case type. Flags 1
     * and 2 get their own two-line text with highlighted segments, and any other flag gets an
     * empty text. refreshCertificationTips and getCreditImageItem use it.
     */
    private fun getCaseTypeCertification(caseType: CaseType): SpannableStringBuilder {
        return when (caseType.chronicDiseaseFlag) {
            1 -> SpannableStringUtils.getBuilder("1.\u95e8\u8bca\u6162\u6027\u75c5\u62a5\u9500\u5fc5\u987b\u5148\u8d70")
                .append("\u3010\u533b\u4fdd\u7edf\u7b79\u3011").setForegroundColor(Color.RED)
                .append("\u540e\u518d\u63d0\u7533\u8bf7\uff1b\n")
                .append("2.\u4e00\u6b21\u7406\u8d54\u7533\u8bf7\u53d1\u7968\u603b\u91d1\u989d\u5408\u8ba1\u4e0d\u5f97\u8d85\u8fc7")
                .append("\u30102000\u3011").setForegroundColor(Color.RED)
                .append("\u5143\uff08\u8d85\u51fa2000\uff0c\u8bf7\u8d70\u7ebf\u4e0b\u7406\u8d54\uff09").create()
            2 -> SpannableStringUtils.getBuilder("1.\u672c\u6b21\u7406\u8d54\u7533\u8bf7\u4f7f\u7528\u60a8")
                .append("\u3010\u8865\u5145\u533b\u4fdd\u4e2a\u4eba\u8d26\u6237\u50a8\u5b58\u989d\u3011")
                .setForegroundColor(Color.RED)
                .append("\u62a5\u9500\uff0c\u8bf7\u52ff\u63d0\u4ea4\u4efb\u4f55\u95e8\u8bca\u6162\u6027\u75c5\u8d44\u6599\uff1b\n")
                .append("2.\u4e00\u6b21\u7406\u8d54\u7533\u8bf7\u53d1\u7968\u603b\u91d1\u989d\u5408\u8ba1\u4e0d\u5f97\u8d85\u8fc7")
                .append("\u30102000\u3011").setForegroundColor(Color.RED)
                .append("\u5143\uff08\u8d85\u51fa2000\uff0c\u8bf7\u8d70\u7ebf\u4e0b\u7406\u8d54\uff09").create()
            else -> SpannableStringUtils.getBuilder("").create()
        }
    }

    /**
     * The extra-info JSON is stored per card number. An empty string means none has been entered,
     * which drives the "未补充" status and the EXTRA_INFO map in checkBasicInfo.
     */
    private fun getExtraInfo(): String =

        PreferenceUtils.getString(ModuleZhebAppInit.application, "additional_info" + card.mcNO, "")

    /**
     * Mirrors the payee-name rule: with server-supplied ID info, a non-empty accountName wins over
     * the holder name. Otherwise the holder name is used.
     */
    private fun getIdCardInfoFromServerName(): String {
        return if (isIdCardInfoFromServer) {
            if (card.accountName.isNullOrEmpty()) card.name else card.accountName
        } else {
            card.name
        }
    }

    /**
     * Wraps a whole message in red, for the tips on the transfer and amount rows.
     */
    private fun getRedColorText(tips: String) =

        SpannableStringUtils.getBuilder(tips).setForegroundColor(Color.RED).create()

    private fun getRelationShipImagesIfNeed(
        accidentMan: CardHoldersFamily?,
        itemList: MutableList<MultiItemEntity>
    ) {
        // Kinship proof rows exist only when a photo-claim config asks for them. The custom title
        // is registered before any early return, so later getTitleByType(70) calls see it.
        if (!isHasPhotoClaimConfig) return
        val accidentKinConfig = photoClaimAccidentConfig
        if (!accidentKinConfig.isKinshipProof) return
        PhotoClaimImageHelper.setCustomTitle(
            70,
            accidentKinConfig.kinshipProofTitle
        )
        val imageInfo = mutableListOf<MultiItemEntity>()
        // Without an accident person, nothing changes, and any existing kinship rows stay.
        if (accidentMan == null) return
        // The card owner needs no kinship proof, so rows under that title are removed.
        if (isCardOwner(accidentMan)) { //移除该图片信息
            removeCreditPhotoItem(
                itemList,
                PhotoClaimImageHelper.getTitleByType(70)?.title
            )
            return
        }
        var tips: PhotoClaimMedicalItem? = null
        var item: PhotoVo? = null
        var addImage: PhotoVo? = null
        tips = PhotoClaimMedicalItem().apply {
            typeName = PhotoClaimImageHelper.getTitleByType(
                70
            )?.title
            realTip = if (isHasPhotoClaimConfig) SpannableStringBuilder(
                photoClaimAccidentConfig.kinshipProofTipMsg
            ) else SpannableStringBuilder("")
            required = true
            // The header's size counts the member's existing proof images, so checkMedicalImage
            // accepts a member who already has them on file.
            size = accidentMan.familyRelationImgSrcs?.size ?: 0
        }
        imageInfo.add(tips)
        // With no stored images, one empty placeholder is added. With stored images, each becomes
        // an uploaded photo, followed by an add tile. For example, two stored paths give five
        // rows: the header, two photos, the add tile, and nothing else.
        if (accidentMan.familyRelationImgSrcs == null ||
            accidentMan.familyRelationImgSrcs.isNullOrEmpty()) {
            //添加空view
            item = PhotoVo().apply {
                imageClassification = PhotoClaimImageHelper.getTitleByType(
                    70
                )?.title!!
                isEmpty = true
            }
            imageInfo.add(item!!)
        } else {
            accidentMan.familyRelationImgSrcs.forEach {
                item = PhotoVo().apply {
                    imageClassification = PhotoClaimImageHelper.getTitleByType(
                        70)?.title!!
                    uploadStatus = 1
                    originalPath = it
                }
                imageInfo.add(item!!)
            }
            addImage = PhotoVo().apply {
                imageClassification = PhotoClaimImageHelper.getTitleByType(
                    70)?.title!!
                isAdd = true
            }
            imageInfo.add(addImage)
        }
        // Old kinship rows are removed and the new ones inserted at the top. getCreditImageItem
        // calls this after generateAuthorization, so kinship rows end up above authorization rows.
        if (itemList.isNotEmpty()) {
            removeCreditPhotoItem(
                itemList,
                PhotoClaimImageHelper.getTitleByType(70)?.title
            )
            itemList.addAll(0, imageInfo)
        } else {
            itemList.addAll(imageInfo)
        }
    }

    private fun getRelationShopImgByCardExt(
        cardExt: CardExtEntity,
        itemList: MutableList<MultiItemEntity>
    ) {
        // Relation images are driven by the card extension entity rather than the accident config.
        // Unlike kinship rows, they are appended at the end of the current list.
        val visible = cardExt.needRelationImg
        if (visible) {
            // relationImg is a comma-separated URL list. For example, "u1,u2" gives a header of
            // size 2, two uploaded photos and an add tile. A null value gives size 0 and an empty
            // placeholder.
            val relationShopImgs = cardExt.relationImg?.split(",")
            //亲属图片提示
            val title = PhotoClaimMedicalItem().apply {
                typeName = PhotoClaimImageHelper.getTitleByType(
                    71
                )?.title
                required = true
                size = relationShopImgs?.size ?: 0
            }
            itemList.add(title)
            //没有亲属图片
            if (relationShopImgs.isNullOrEmpty()) {
                val empty = PhotoVo().apply {
                    bucket = Bucket.RELATION_IMG
                    imageClassification = PhotoClaimImageHelper.getTitleByType(
                        71)?.title!!
                    isEmpty = true
                }
                itemList.add(empty)
            } else {
                relationShopImgs.forEach {
                    val item = PhotoVo().apply {
                        bucket = Bucket.RELATION_IMG
                        imageClassification = PhotoClaimImageHelper.getTitleByType(
                            71)?.title!!
                        originalPath = it
                        uploadStatus = 1
                    }
                    itemList.add(item)
                }
                //添加
                val add = PhotoVo().apply {
                    imageClassification = PhotoClaimImageHelper.getTitleByType(
                        71)?.title!!
                    isAdd = true
                }
                itemList.add(add)
            }
        }
    }

    /**
     * Returns null when nothing is stored under the key, which checkStashData turns into an empty
     * Maybe.
     */
    private fun getPhotoClaimCacheFromSp(key: String): PhotoClaimCacheEntity? {
        val s = PreferenceUtils.getString(ModuleZhebAppInit.application, key, "")
        Logger.json(s)
        if (s.isNotEmpty()) {
            return GsonHelper.stringToBean(s, PhotoClaimCacheEntity::class.java)
        }
        return null
    }

    /**
     * Applies adult rules for an adult accident person who is not the card owner. The first step
     * picks the payee from the configured range, and the second handles authorization. When the
     * user must choose the payee, the dialog result arrives later through selectTransferManResult,
     * which then generates the authorization itself.
     */
    private fun handleAccidentIsAdult(accidentMan: CardHoldersFamily, list: List<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>) {
        if (!isConfigAccidentIsMustAdult) return
        val selectRange = photoClaimAccidentConfig.transferAccountSelectionRange
        // setTransferInfo clears the account fields only when the payee name actually changes, so
        // calling this again for the same person keeps the entered account.
        when (PhotoClaimTransferManSelectRange.getRange(selectRange)) {
            PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN ->
                // 显示选人弹框
                mView.showSelectTransferMan(
                    accidentMan,
                    !TextUtils.isEmpty(photoClaimAccidentConfig.transferAccountTipMsg),
                    photoClaimAccidentConfig.transferAccountTipMsg
                )

            // The card owner is wrapped as a family member so transferIDNo and the authorization
            // rules can treat both cases alike.
            PhotoClaimTransferManSelectRange.RANGE_CARD_OWNER -> {
                // 持卡人作为收款人
                setTransferInfo(list, card.name)
                setTransferFamily(CardHoldersFamily.createCardOwnerToFamily(card))
            }

            PhotoClaimTransferManSelectRange.RANGE_ACCIDENT_MAN -> {
                // 出险人作为收款人
                setTransferInfo(list, accidentMan.memberName)
                setTransferFamily(accidentMan)
            }

            else -> {}
        }

        // For example, with a card-owner range and a method outside these four, the payee chosen
        // above is replaced by the accident person in the else branch.
        when (MethodOfAuthorization.getMethodOfAuthorization(photoClaimAccidentConfig.adultInsurerAuthorizationMethod)) {
            MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE, MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE_ANYWAY ->
                if (PhotoClaimTransferManSelectRange.getRange(photoClaimAccidentConfig.transferAccountSelectionRange) != PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN
                    && photoList.isNotEmpty()
                ) {
                    // 收款人不需用户选择时直接生成授权书
                    generateAuthorization(mAccidentFamily, photoList)
                }

            // Signature methods fetch the accident person's stored signature. On success,
            // checkAccidentSignature asks the view to continue through showSelectAccidentMan.
            MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE, MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY ->
                checkAccidentSignature()

            else -> {
                // Any other authorization method makes the accident person the payee.
                setTransferFamily(accidentMan)
                setTransferInfo(list, accidentMan.memberName)
            }
        }
    }

    private fun handleAccidentIsNotAdult(list: List<PhotoClaimItem>) {
        // A minor's claim is always paid to the card holder.
        val cardHolder = CardHoldersFamily.createCardOwnerToFamily(card)
        setTransferFamily(cardHolder)
        // 被保人未成年
        val accidentManName = getIdCardInfoFromServerName()
        // cardHolder is the same object just stored as mTransferFamily, so the renamed member is
        // what checkBasicInfo later reads.
        cardHolder.memberName = accidentManName
        setTransferInfo(list, accidentManName)
    }

    /**
     * Flattens the identity rows and material rows into the upload list that submit passes to the
     * use case. Uploaded images (status 1) are included as well, and the use case handles them.
     */
    private fun handleImageList(idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>): List<PhotoVo> {
        val resultList = mutableListOf<PhotoVo>()
        idList.forEach { idItem ->
            when (idItem.mainTitle?.type) {
                // 只取第一张
                66 -> {
                    // Only the card-number side of the bank card is sent. checkIdImage has already
                    // rejected a second image, and the !! relies on the row always having a first
                    // slot.
                    resultList.add(idItem.firstImage!!)
                }

                // 只取已有图片的
                69 -> {
                    // Type 69 accepts one or two images, so only filled slots are sent.
                    if (!TextUtils.isEmpty(idItem.firstImage?.originalPath)) {
                        resultList.add(idItem.firstImage!!)
                    }
                    if (!TextUtils.isEmpty(idItem.secondImage?.originalPath)) {
                        resultList.add(idItem.secondImage!!)
                    }
                }

                // 不上传
                68 -> {
                }

                else -> {
                    // All other identity types must carry both slots. checkIdImage has already
                    // required their paths.
                    resultList.add(idItem.firstImage!!)
                    resultList.add(idItem.secondImage!!)
                }
            }
        }
        // Add tiles and empty placeholders are layout entries and are never uploaded.
        medicalList.forEach { medicalItem ->
            if (medicalItem is PhotoVo && !medicalItem.isAdd && !medicalItem.isEmpty) {
                resultList.add(medicalItem)
            }
        }
        return resultList
    }

    // 根据当前卡和当前配置重新整理缓存中的基础信息列表
    private fun handleStashBasicList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        // 快照
        val basicListMap = cache.basicList.associateBy { it.title }
        // 当前
        val currentBasicList = ArrayList<PhotoClaimItem>()

        // Rebuilds the stashed basic rows against the current configuration. For each section, the
        // cached row is reused when the flag recorded in the stash equals the current flag.
        // Otherwise a fresh row is built as generateNewBasicInfoList would build it. Rows are
        // keyed by title, and associateBy keeps the last row for a repeated title.
        val mainInsuredPersonName = basicListMap[MAIN_INSURANCE_MAN]
        val mainInsuredPersonIdNo = basicListMap[MAIN_INSURANCE_MAN_ID]
        // When main-card mode differs from the stash, the name and ID come from whichever card now
        // applies.
        if (cache.cacheIsLiandaiAndUseMain != isLiandaiAndUseMain) {
            if (isLiandaiAndUseMain) {
                card.findMainCardResponse?.run {
                    mainInsuredPersonName?.value = name
                    mainInsuredPersonIdNo?.value = getPIN()
                }
            } else {
                mainInsuredPersonName?.value = card.name
                mainInsuredPersonIdNo?.value = card.pin
            }
        }

        // These rows are always present, so they are carried over whenever they exist in the
        // stash.
        mainInsuredPersonName?.run {
            currentBasicList.add(this)
        }

        mainInsuredPersonIdNo?.run {
            currentBasicList.add(this)
        }

        basicListMap[CONTRACT_MOBILE]?.run {
            currentBasicList.add(this)
        }

        if (!isHideContactAddress) {

            // A reused address row keeps its text. This path only rebuilds the display text from
            // the address cache and does not call updateArea.
            if (cache.cacheIsHideContactAddress == isHideContactAddress) {
                val contactAddress = basicListMap[CONTRACT_ADDRESS]
                if (contactAddress != null) {
                    currentBasicList.add(contactAddress)
                }
            } else {
                // The same per-card address cache that generateNewBasicInfoList reads.
                val str = PreferenceUtils.getString(
                    ModuleZhebAppInit.getContext(),
                    "photo_claim_address_cache_" + card.mcNO, ""
                )
                val addressItem = PhotoClaimItem(
                    CONTRACT_ADDRESS, "", 2,
                    contactAddressConfig == 0
                )
                addressItem.isLast = true
                addressItem.hint = "请选择" + addressItem.title.get()

                if (str.isNotBlank()) {
                    val contractAddressEntity =
                        GsonHelper.stringToBean(str, ContractAddressEntity::class.java)
                    val sheng = contractAddressEntity?.province?.full_name ?: ""
                    val shi = contractAddressEntity?.city?.full_name ?: ""
                    val qu = contractAddressEntity?.district?.full_name ?: ""
                    val detail = contractAddressEntity?.detailAddress ?: ""
                    val addressStr = sheng + shi + qu + detail
                    addressItem.value = addressStr
                }
                currentBasicList.add(addressItem)
            }
        }

        var bgrItem: PhotoClaimItem? = null
        var bgrRelationItem: PhotoClaimItem? = null
        if (isShowAccidentPerson) {

            // The accident name and relationship are reused together, so the user's choice
            // survives only when the group's visibility is unchanged.
            if (cache.cacheIsShowAccidentPerson == isShowAccidentPerson) {
                bgrItem = basicListMap[ACCIDENT_MAN]
                bgrRelationItem = basicListMap[ACCIDENT_MAN_RELATIONSHIP]
            } else {
                bgrItem = PhotoClaimItem(ACCIDENT_MAN, "", 2, true)
                bgrItem.newGroup = true
                bgrItem.hint = "请选择" + bgrItem.title.get()
                bgrRelationItem = PhotoClaimItem(ACCIDENT_MAN_RELATIONSHIP, "", 0)
                bgrRelationItem.isLast = true
            }
        }

        var bgrIdItem: PhotoClaimItem? = null
        // A fresh masked ID row is the default. The cached one replaces it only when the hidden-ID
        // flag is unchanged and the stash actually holds that row.
        if (isShowAccidentPerson && !isHiddenAccidentManIdNo) {
            bgrIdItem = PhotoClaimItem(ACCIDENT_MAN_ID, "", 0)
            bgrIdItem!!.isID = !isClearTextShowId
            if (cache.cacheIsHiddenAccidentManIdNo == isHiddenAccidentManIdNo) {
                bgrIdItem = basicListMap[ACCIDENT_MAN_ID] ?: bgrIdItem
            }
        }

        bgrItem?.let { currentBasicList.add(it) }
        bgrIdItem?.let { currentBasicList.add(it) }
        bgrRelationItem?.let { currentBasicList.add(it) }
        /// 理赔账户
        var transferNameItem: PhotoClaimItem? = null
        var transferBankItem: PhotoClaimItem? = null
        var accountBankItem: PhotoClaimItem? = null
        // Only the name, account and bank rows are rebuilt here. The account type and the branch
        // rows are handled in the sections below.
        if (!isHideTransferBankInfo) {
            // With matching flags, the user's payee, account and bank are kept as typed.
            if (cache.cacheIsHideTransferBankInfo == isHideTransferBankInfo) {
                transferNameItem = basicListMap[TRANSFER_MAN_NAME]
                transferBankItem = basicListMap[TRANSFER_ACCOUNT_NO]
                accountBankItem = basicListMap[TRANSFER_BANK]
            } else {
                //理赔账户名称
                transferNameItem = PhotoClaimItem(
                    TRANSFER_MAN_NAME, "",
                    0,
                    true
                )

                transferNameItem!!.newGroup = true
                transferNameItem.tip = get18TipText()
                val transferType: Int
                // This follows the same rule as generateNewBasicInfoList: adult rules lock the
                // payee name, otherwise the card's edit mode applies.
                if (isConfigAccidentIsMustAdult) {
                    transferType = 0
                } else {
                    transferType = isTransformEditable
                }
                transferNameItem.editMode = transferType

                if (transferNameItem.editMode == 2) {
                    transferNameItem.hint = "请选择" + transferNameItem.title.get()
                }

                accountBankItem = PhotoClaimItem(TRANSFER_BANK, "", 2, true)
                accountBankItem.hint = "请填写" + accountBankItem.title.get()

                transferBankItem =
                    PhotoClaimItem(TRANSFER_ACCOUNT_NO, "", 2, true)
                transferBankItem.isBank = isZhonghuaLianhe
                transferBankItem.textType = 1
                transferBankItem.hint = "请选择" + transferBankItem.title.get()
                //不同类型账户有不同的设置
                if (isJiangSuWuJiangNH) {
                    updateBankInfo(accountBankItem, transferBankItem)
                } else {
                    if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                        card.mainInsurerName
                    } else if (isLiandaiAndUseMain) {
                        //重新读取使用主被保险人的数据时直接使用清空的
                        card.findMainCardResponse?.run {
                            transferNameItem.value = accountName
                            accountBankItem.value = openingBank
                            transferBankItem.value = accountNum
                        }
                    } else {
                        if (!canEditTransferBank) {
                            accountBankItem.editMode = 0
                        }

                        // A non-empty accountName wins over the holder name, and pick mode (2)
                        // starts empty unless ID info comes from the server.
                        transferNameItem.value = if (isIdCardInfoFromServer) {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        } else if (transferNameItem.editMode == 2) {
                            ""
                        } else {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        }

                        updateBankInfo(accountBankItem, transferBankItem)
                    }

                    if (isHuaxiaBank) {
                        accountBankItem.value = "华夏银行"
                        transferBankItem.value = card.accountNum
                    } else if (isIdCardInfoFromServer) {
                        accountBankItem.value = card.openingBank
                        transferBankItem.value = card.accountNum
                    } else if (isConfigAccidentIsMustAdult) {
                        transferNameItem.value = card.accountName
                    } else {
                        if (accountBankItem.value.isNullOrEmpty()) {
                            accountBankItem.value = card.openingBank
                        }
                        if (transferBankItem.value.isNullOrEmpty()) {
                            transferBankItem.value = card.accountNum
                        }
                    }
                }

                // A final refill so that no earlier pass leaves the name blank, except in pick
                // mode.
                if (transferNameItem.value.isNullOrEmpty()) {
                    transferNameItem.value = if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                        card.mainInsurerName
                    } else {
                        if (isIdCardInfoFromServer) {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        } else if (transferNameItem.editMode == 2) {
                            ""
                        } else {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        }
                    }
                }
                // Server-supplied account numbers stay read-only except for the isHuaxiaBank card
                // type.
                if (!isHuaxiaBank) {
                    // 卡信息来自服务端时卡号不可编辑
                    if (isIdCardInfoFromServer) {
                        transferBankItem.editMode = 0
                    }
                }
                // These mirror the caching in generateNewBasicInfoList, so validateBankCardNo and
                // the history filter behave the same after a restore.
                transferBankItem.value?.let { mCacheBankNo = it }
                if (accountBankItem.editMode == 0)
                    mLimitedBankName = accountBankItem.value
            }
            if (transferNameItem != null) {
                currentBasicList.add(transferNameItem)
            }
            if (transferBankItem != null) {
                currentBasicList.add(transferBankItem)
            }
        }

        // 如果不隐藏收款账户信息,并且不查询卡的结算账号属性
        var ywItem: PhotoClaimItem? = null
        // The account-type row is rebuilt unless the stash recorded the same hidden flag and holds
        // the row. When the row is hidden, account_type is preset to 0 as on a fresh build.
        if (!isHideTransferBankInfo) {
            if (!isHideZHLX) {
                ywItem = PhotoClaimItem(TRANSFER_ACCOUNT_TYPE, "", 2, true)
                ywItem.hint = "请选择" + ywItem.title.get()
                if (cache.cacheIsHideZHLX == isHideZHLX) {
                    ywItem = basicListMap[TRANSFER_ACCOUNT_TYPE] ?: ywItem
                }
            } else {
                mPhotoClaimRequest.account_type = 0//银行卡类型的
                mIsBankCard = true

            }
        }

        // Set again here because a reused bank row skipped the assignment inside the rebuild
        // branch.
        if (accountBankItem != null && accountBankItem.editMode == 0) {
            mLimitedBankName = accountBankItem.value
        }
        var transferBranchParentBankItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo && isShowBranchParentBank) {
            transferBranchParentBankItem = PhotoClaimItem(TRANSFER_BRANCH_PARENT_BANK, "", 1, true)
            transferBranchParentBankItem.tip =
                SpannableStringBuilder("仅需输入分行信息即可，如“中国**银行xxxx分行”仅需输入“xxxx分行”即可")
            // Branch and sub-bank rows keep the user's text only when their visibility flags match
            // the stash.
            if (cache.cacheIsShowBranchParentBank == isShowBranchParentBank) {
                transferBranchParentBankItem = basicListMap[TRANSFER_BRANCH_PARENT_BANK] ?: transferBranchParentBankItem
            }
        }

        var transferSubBankItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo && isShowSubBank) {
            transferSubBankItem = PhotoClaimItem(TRANSFER_SUB_BANK, "", 1, true)
            transferSubBankItem.tip =
                SpannableStringBuilder("仅需输入支行信息即可，如\"中国**银行xxx支行\"仅需输入\"xxx支行\"即可")
            if (cache.cacheIsShowSubBank == isShowSubBank) {
                transferSubBankItem = basicListMap[TRANSFER_SUB_BANK] ?: transferSubBankItem
            }
        }

        // As on a fresh build, the bank row closes the group when no branch row follows it.
        if (!isHideTransferBankInfo && !isShowSubBank && !isShowBranchParentBank && accountBankItem != null) {
            accountBankItem.isLast = true
        }

        ywItem?.let { currentBasicList.add(it) }
        accountBankItem?.let { currentBasicList.add(it) }
        transferBranchParentBankItem?.let { currentBasicList.add(it) }
        transferSubBankItem?.let { currentBasicList.add(it) }

        /// 理赔事项
        var lpshItem: PhotoClaimItem? = null
        // The remaining optional rows follow one pattern: reuse the cached row when the flag
        // matches, otherwise build a new empty one with the same hint, grouping and isLast
        // settings.
        if (isShowCaseType) {
            if (cache.cacheIsShowCaseType == isShowCaseType) {
                lpshItem = basicListMap[CASE_TYPE]
            } else {
                lpshItem = PhotoClaimItem(CASE_TYPE, "", 2, true)
                lpshItem.newGroup = true
                lpshItem.isLast = true
                lpshItem.hint = "请选择" + lpshItem.title.get()
            }
        }

        var criticalItem: PhotoClaimItem? = null
        if (isShowCriticalInPhotoClaim) {
            if (cache.cacheIsShowCriticalInPhotoClaim == isShowCriticalInPhotoClaim) {
                criticalItem = basicListMap[CRITICAL_ILLNESS]
            } else {
                criticalItem = PhotoClaimItem(CRITICAL_ILLNESS, "", 2, true)
                criticalItem.newGroup = true
                criticalItem.isLast = true
                criticalItem.hint = "请选择" + criticalItem.title.get()
            }
        }

        var organizationItem: PhotoClaimItem? = null
        if (isShowOrganization) {
            if (cache.cacheIsShowOrganization == isShowOrganization) {
                organizationItem = basicListMap[NETWORK_ORGANIZATION]
            } else {
                mOrganizationEntity = OrganizationEntity().apply {
                    id = card.agentOrganizationId
                    orgName = card.agentOrganizationName
                }
                organizationItem = PhotoClaimItem(
                    NETWORK_ORGANIZATION,
                    mOrganizationEntity?.orgName, 2, true
                )
                organizationItem.newGroup = true
                organizationItem.isLast = true
                organizationItem.hint = "请选择" + organizationItem.title.get()
            }

        }

        var unitItem: PhotoClaimItem? = null
        if (isShowUnitInClaim) {
            if (cache.cacheIsShowOrganization == isShowOrganization) {
                unitItem = basicListMap[INSURED_UNIT]
            } else {
                mOrganizationEntity = OrganizationEntity().apply {
                    id = card.agentOrganizationId
                    orgName = card.agentOrganizationName
                }
                val customerListSize = this.customerListSize
                unitItem = PhotoClaimItem(INSURED_UNIT, "", 0, true)
                // With exactly one customer, the unit is filled and setCustomer called. With more,
                // the row is pickable (2). With none, it stays read-only (0).
                unitItem.editMode = when {
                    customerListSize == 1 -> {
                        card.customer_list.run {
                            unitItem.value = this[0].unitName
                        }
                        setCustomer(card.customer_list[0])
                        0
                    }
                    customerListSize > 1 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }

                unitItem.hint = "请选择" + unitItem.title.get()
                unitItem.newGroup = true
                unitItem.isLast = true
            }
        }

        var extraInfoItem: PhotoClaimItem? = null
        if (isShowExtraInfo) {
            if (cache.cacheIsShowExtraInfo == isShowExtraInfo) {
                extraInfoItem = basicListMap[EXTRA_INFO]
            } else {
                extraInfoItem = PhotoClaimItem(EXTRA_INFO, "", 2, true)
                // Same status rule as on a fresh build: "未补充" without stored data, otherwise the
                // confirm flag chooses between "请确认" and "已补充".
                extraInfoItem.value = if (TextUtils.isEmpty(getExtraInfo())) "未补充"
                else if (needConfirmExtraInfo()) "请确认"
                else "已补充"
                extraInfoItem.required = true
                extraInfoItem.newGroup = true
            }
        }

        var applyMoneyItem: PhotoClaimItem? = null
        if (isShowApplyMoney) {
            if (cache.cacheIsShowApplyMoney == isShowApplyMoney) {
                applyMoneyItem = basicListMap[APPLY_CLAIM_MONEY]
            } else {
                applyMoneyItem = PhotoClaimItem(APPLY_CLAIM_MONEY, "", 1, true)
                applyMoneyItem.tip =
                    if (isJiangXiRenbao) {
                        getRedColorText(
                            ModuleZhebAppInit.application.resources
                                .getString(R.string.tips_jiangxirenbao)
                        )
                    } else if (isXingfuRenshou) {
                        getRedColorText(
                            ModuleZhebAppInit.application.resources
                                .getString(R.string.tips_xingren)
                        )
                    } else {
                        SpannableStringBuilder("申请金额仅做参考，请以保险公司最终审核金额为准。")
                    }
                applyMoneyItem.newGroup = true
                applyMoneyItem.textType = 2
            }
        }

        lpshItem?.let {
            currentBasicList.add(it)
        }
        criticalItem?.let { currentBasicList.add(it) }
        //投保机构
        organizationItem?.let { currentBasicList.add(it) }
        //所属单位
        unitItem?.let { currentBasicList.add(it) }
        // 补充信息
        extraInfoItem?.let { currentBasicList.add(it) }
        // 申请金额
        applyMoneyItem?.let { currentBasicList.add(it) }

        // The same cache object is modified and returned, so the next step of updateStashData sees
        // the new rows.
        cache.basicList.clear()
        cache.basicList.addAll(currentBasicList)
        return cache
    }

    /**
     * 根据当前配置重建缓存中的证件图片列表
     */
    private fun handleStashIdImageList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        // Rebuilds the identity image rows in the order main ID, bank card, accident person,
        // signature. Stashed rows are reused when the matching flags are unchanged, and fresh rows
        // are created otherwise.
        val idList = cache.idImageList
        // Rows are keyed by their title object. Lookups below therefore use getTitleByType so the
        // key compares equal to the stashed title.
        val map = idList.associateBy { it.mainTitle }
        val temp = ArrayList<PhotoClaimImageItem>()
        //主被保人身份证
        val mainIdCard = if (!showMainIdentityImage) {
            null
        } else {
            if (cache.cacheShowMainIdentityImage == showMainIdentityImage) {
                map[PhotoClaimImageHelper.getTitleByType(65)]
            } else {
                newMainInsuranceIdItem()
            }
        }
        mainIdCard?.let { temp.add(it) }
        //被保人/账号户主银行卡
        val mainBankCard = if (!showBankCardImage) {
            null
        } else {
            if (cache.cacheShowBankCardImage == showBankCardImage) {
                // The bank title text depends on the edit mode, so it is first set as it was when
                // stashed. That way getTitleByType(66) yields a key equal to the stored title.
                PhotoClaimImageHelper.setCustomTitle(66,
                    if (cache.cacheIsTransformEditable == 0) "被保险人银行卡" else "转账开户人银行卡",
                )
                map[PhotoClaimImageHelper.getTitleByType(66)]
            } else {
                newMainInsuranceBankItem()
            }
        }
        //出险人身份证
        val accidentIdCard = if (!(isShowAccidentPerson && showInsurerIdentityImage)) {
            null
        } else {
            // A card-owner accident person gets no image row unless main-card mode is on.
            // Otherwise the stashed 67 or 69 row is reused when both flags match, and
            // getAccidentItem builds a fresh one when either flag changed.
            if (isShowAccidentPerson == cache.cacheIsShowAccidentPerson) {
                if (showInsurerIdentityImage == cache.cacheShowInsurerIdentityImage) {
                    if (isCardOwner(cache.accidentFamily) && !isLiandaiAndUseMain) {
                        null
                    } else {
                        map[PhotoClaimImageHelper.getTitleByType(67)]
                            ?: map[PhotoClaimImageHelper.getTitleByType(69)]
                    }
                } else {
                    if (isCardOwner(cache.accidentFamily) && !isLiandaiAndUseMain) {
                        null
                    } else {
                        getAccidentItem()
                    }
                }
            } else {
                if (isCardOwner(cache.accidentFamily) && !isLiandaiAndUseMain) {
                    null
                } else {
                    getAccidentItem()
                }
            }
        }
        //授权书
        val authorization = if (isConfigAccidentIsMustAdult) {
            // The signature row is reused only when adult rules were also active at stash time.
            // Otherwise a new one is built from the request's current accidentSign.
            if (isConfigAccidentIsMustAdult == cache.cacheIsConfigAccidentIsMustAdult) {
                map[PhotoClaimImageHelper.getTitleByType(68)]
            } else {
                newAccidentSignatureItem()
            }
        } else {
            null
        }
        // mainIdCard was added first, so the final order matches generateClaimImageList.
        mainBankCard?.run { temp.add(this) }
        accidentIdCard?.run { temp.add(this) }
        authorization?.run { temp.add(this) }
        // The stash's own list is replaced in place for the next step.
        cache.idImageList.clear()
        cache.idImageList.addAll(temp)
        return cache
    }

    /**
     * 根据当前配置重建缓存中的理赔凭证图片列表
     */
    private fun handleStashPhotoClaimImageCredit(cacheEntity: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        // Rebuilds the material rows from the stash. Stashed groups are keyed by header typeName.
        // For each section, the cached header and photos are reused when the section still
        // applies, and fresh rows are built otherwise. The rows are then grouped back into the
        // stash's credit entities.
        val photoClaimImageCredit = cacheEntity.photoClaimImageCredit
        val map = photoClaimImageCredit.associateBy { it.title.typeName }
        val temp = ArrayList<MultiItemEntity>()
        val authorizationList = ArrayList<MultiItemEntity>()
        // generateAuthorization is run on a scratch list only to learn whether an authorization
        // section applies now. The stashed photos, not these empty rows, are then reused.
        generateAuthorization(cacheEntity.accidentFamily, authorizationList)
        if (authorizationList.isNotEmpty()) {
            val state = map[PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()]
            state?.run {
                temp.add(title)
                temp.addAll(photos)
            }
        }
        // Critical-illness photos survive only when the section is shown now and was shown at
        // stash time. There is no rebuild branch, so otherwise the section is dropped.
        if (isShowCriticalInPhotoClaim && cacheEntity.cacheIsShowCriticalIllnessImageItem) {
            val state = map[PhotoMedicalConstant.CRITICAL_ILLNESS.get()]
            state?.run {
                temp.add(title)
                temp.addAll(photos)
            }
        }
        // An unchanged card extension keeps the stashed relation photos. A different one rebuilds
        // the section from the current extension.
        mCardExtEntity?.let { extEntity ->
            if (cacheEntity.cardExtEntity == extEntity) {
                //获取关系证明
                val type = PhotoClaimImageHelper.getTitleByType(71)
                val state = map[type?.title]
                state?.run {
                    temp.add(title)
                    temp.addAll(photos)
                }
            } else {
                getRelationShopImgByCardExt(extEntity, temp)
            }
        }
        // Kinship photos are reused when the kinship requirement is unchanged. Otherwise the
        // section is rebuilt from the stashed accident person's stored images.
        if (isHasPhotoClaimConfig && photoClaimAccidentConfig.isKinshipProof) {
            if (cacheEntity.cacheIsKinshipProofNecessary == photoClaimAccidentConfig.isKinshipProof) {
                //获取亲属关系证明
                val type = PhotoClaimImageHelper.getTitleByType(70)
                val state = map[type?.title]
                state?.run {
                    temp.add(title)
                    temp.addAll(photos)
                }
            } else {
                getRelationShipImagesIfNeed(cacheEntity.accidentFamily, temp)
            }
        }
        // Configured image types are re-parsed so their tips are fresh. Their photos are reused
        // only when the configuration equals the stashed one, and otherwise each type gets an
        // empty placeholder. Without configured types, the default medical-documents section is
        // restored if present.
        if (photoClaimImgTypes.isNotEmpty()) {
            val types = getPhotoClaimImgTypes(card)
            types?.forEach {
                val spannableStringBuilder = SpannableStringBuilder(it.tips)
                it.realTip = spannableStringBuilder
                temp.add(it)
                if (cacheEntity.photoClaimImgTypes == photoClaimImgTypes) {
                    val state = map[it.typeName]
                    state?.photos?.run {
                        temp.addAll(this)
                    }
                } else {
                    val emptyPhoto = PhotoVo()
                    it.typeName?.run { emptyPhoto.imageClassification = this }
                    emptyPhoto.isEmpty = true
                    temp.add(emptyPhoto)
                }
            }
        } else {
            //获取医院收费票据票据
            val type = PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
            val state = map[type]
            state?.run {
                temp.add(title)
                temp.addAll(photos)
            }
        }
        // The stash's credit list is replaced with the regrouped entities, which updateStashData
        // then flattens back into headers and photos for the view.
        cacheEntity.photoClaimImageCredit.clear()
        cacheEntity.photoClaimImageCredit.addAll(
            PhotoClaimMedicalAdapter.getDataByConvertToPhotoClaimImageCreditEntityList(
                temp
            )
        )
        return cacheEntity
    }

    private fun invalidToken(t: BaseResponse<*>): Boolean {
        // Return code 8 is the only one treated as an expired login. Every caller returns straight
        // away when this is true, because the activity is being logged out.
        val ret_code = t.header?.ret_result?.ret_code
        if (ret_code == 8) {
            mView.showMessage("登录信息过期，请重新登录")
            ActivityUtils.logout(mView as Activity)
            return true

        }
        return false
    }

    /**
     * 判断理赔人是否成年
     */
    private fun isAccidentManAdultOrNot(accidentMan: CardHoldersFamily): Int {
        // The answer is 2 for adult, 3 for minor and 1 for unknown. An identity-card number is
        // checked first, then a birthday, and only then the user's own answer stored by
        // chooseAdultOrNotResult. For example, with no ID number and no birthday, userChooseAdult
        // 0 yields 1, and refreshPhotoClaim then asks the user.
        if (accidentMan.isIdentityCard && !accidentMan.identityNo.isNullOrEmpty()) {
            if (IdCardUtils.isAdultByID(accidentMan.identityNo)) {
                return 2  //成年人
            } else {
                return 3  //未成年人
            }
        }
        if (accidentMan.birthday != null) {
            if (TimeUtil.isAdultByBirthday(accidentMan.birthday)) {
                return 2  //成年人
            } else {
                return 3  //未成年人
            }
        }

        when (accidentMan.userChooseAdult) {
            2 -> return 2  //成年人
            3 -> return 3  //未成年人
            else -> return 1 //身份信息不完善
        }
    }

    private fun isCardOwner(holdersFamily: CardHoldersFamily?): Boolean {
        if (holdersFamily != null) {
            // Ownership is decided by the display name of the relationship type, not by comparing
            // IDs. A null member is never the owner.
            val familyName = FamilyListHelper.getRelationNameByType(holdersFamily.relationship)
            return TextUtils.equals(familyName, "本人")
        }
        return false
    }

    private fun needConfirmExtraInfo(): Boolean {
        // Defaults to true, so extra info counts as unconfirmed until the flag is cleared
        // elsewhere.
        return PreferenceUtils.getBoolean(ModuleZhebAppInit.application,
            "additional_need_confirmed", true
        )
    }

    private fun newAccidentSignatureItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        // The signature row uses only the first slot. Its image is the request's accidentSign, or
        // an empty path that checkIdImage rejects, and it is marked uploaded so handleImageList
        // never sends it.
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(68)
        item.firstTitle = ""
        item.firstImageDefault = R.drawable.shape_add_signature_photo
        val config = photoClaimAccidentConfig
        // The authorization tip may embed the accident person's name. An empty name is passed when
        // no person is set.
        item.setTips(config.getAvailableAuthorizationTipMsg(mAccidentFamily?.memberName ?: ""))
        item.hideSecond = true

        val vo = PhotoVo(mPhotoClaimRequest.accidentSign ?: "")
        vo.imageClassification = PhotoMedicalConstant.ACCIDENT_SIGNATURE.get()
        vo.isSignature = true
        vo.uploadStatus = 1
        item.firstImage = vo
        return item
    }

    private fun newAuthorizationItem(): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        // The header starts with size 0 and the placeholder is empty, so checkMedicalImage blocks
        // submission until an authorization image is added.
        val title = PhotoClaimMedicalItem()
        title.typeName = PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()
        val config = photoClaimAccidentConfig
        title.realTip = SpannableStringBuilder(config.getAvailableAuthorizationTipMsg(mAccidentFamily?.memberName ?: ""))
        title.required = true
        title.size = 0
        items.add(title)

        val emptyVo = PhotoVo()
        emptyVo.imageClassification = PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()
        emptyVo.isEmpty = true
        items.add(emptyVo)
        return items
    }

    private fun newCriticalIllnessItem(): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        // Same header-plus-placeholder shape as the authorization rows, required and initially
        // empty.
        val title = PhotoClaimMedicalItem()
        title.typeName = PhotoMedicalConstant.CRITICAL_ILLNESS.get()
        title.realTip = SpannableStringBuilder("请上传人力资源部认定的赔付重疾审批单（加盖公章）")
        title.required = true
        title.size = 0
        items.add(title)

        val emptyVo = PhotoVo()
        emptyVo.imageClassification = PhotoMedicalConstant.CRITICAL_ILLNESS.get()
        emptyVo.isEmpty = true
        items.add(emptyVo)
        return items
    }

    private fun newMainInsuranceBankItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        // Registering the custom title before reading it makes getTitleByType(66) return this
        // text. handleStashIdImageList relies on the same call order.
        val textTitle = if (isTransformEditable == 0) "被保险人银行卡" else "转账开户人银行卡"
        PhotoClaimImageHelper.setCustomTitle(66, textTitle)
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(66)
        item.firstTitle = "银行卡卡号面"
        item.firstImageDefault = R.drawable.ic_bank
        item.secondTitle = ""
        item.secondImageDefault = R.drawable.ic_bank
        item.hideSecond = true
        // The tip names the number from the chosen bank entity, falling back to mCacheBankNo. For
        // example, a cached "1234" gives "请上传卡号为 1234 的银行卡影像, 确保卡片四角拍摄完整". A null or empty number
        // gives the generic prompt.
        var msg = mBankCardEntity?.accountNo ?: mCacheBankNo
        msg = if (msg == null) {
            "请上传银行卡影像"
        } else if (msg.isEmpty()) {
            "请上传银行卡影像"
        } else {
            "请上传卡号为 $msg 的银行卡影像"
        }
        item.setTips("$msg, 确保卡片四角拍摄完整")

        val vo = PhotoVo("", 6)
        vo.bucket = Bucket.BANK_IMG
        // Stored images from the bank entity pre-fill the slots and are marked uploaded. The first
        // image fills the visible slot, and a second one fills the hidden slot, which checkIdImage
        // would then reject.
        val imageList = mBankCardEntity?.accountImages
        if (imageList != null && imageList.isNotEmpty()) {
            vo.imgSrc = imageList[0]
            vo.originalPath = imageList[0]
            vo.uploadStatus = 1
        }
        item.firstImage = vo

        val voSecond = PhotoVo("", 6)
        voSecond.bucket = Bucket.BANK_IMG
        val imageList2 = mBankCardEntity?.accountImages
        if (imageList2 != null && imageList2.size > 1) {
            voSecond.imgSrc = imageList2[1]
            voSecond.originalPath = imageList2[1]
            voSecond.uploadStatus = 1
        }
        item.secondImage = voSecond
        return item
    }

    private fun newMainInsuranceIdItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        // Both slots start empty and unuploaded, so checkIdImage requires the user to add both
        // sides.
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(65)
        item.firstTitle = "身份证人像面"
        item.firstImageDefault = R.drawable.ic_front_identity_card
        item.secondTitle = "身份证国徽面"
        item.secondImageDefault = R.drawable.ic_back_identity_card
        item.setTips("投保时采用的身份证明信息，若为身份证，确保卡片四角拍摄完整，若为护照或其他，上传证件号面")
        item.hideSecond = false

        val vo = PhotoVo("", 5)
        vo.bucket = Bucket.IDENTITY_IMG
        item.firstImage = vo

        val voSecond = PhotoVo("", 5)
        voSecond.bucket = Bucket.IDENTITY_IMG
        item.secondImage = voSecond
        return item
    }

    // 从后往前删除，避免删除后下标错位
    private fun removeCreditPhotoItem(itemList: MutableList<MultiItemEntity>, item: String?) {
        // Headers are matched by typeName and photos by imageClassification. Both the header and
        // its photos under one title therefore go in a single pass, and a null title matches only
        // rows whose field is also null.
        if (itemList.isNotEmpty()) {
            for (i in itemList.size - 1 downTo 0) {
                val entity = itemList[i]
                if (entity is PhotoClaimMedicalItem) {
                    if (entity.typeName == item) {
                        itemList.removeAt(i)
                    }
                } else if (entity is PhotoVo && entity.imageClassification == item) {
                    itemList.removeAt(i)
                }
            }
        }
    }

    private fun showAccidentIdCardTip(): Boolean {
        // An unknown accident person or ID type also counts as an identity holder, so the
        // two-sided layout is the default.
        return mAccidentFamily == null ||
                mAccidentFamily?.idType == null  ||
                accidentManCertificationIsIdentity()
    }

    /** 卡信息不为空时，将开户行和卡号更新到转账信息中*/
    private fun updateBankInfo(infoBank: PhotoClaimItem, accountNo: PhotoClaimItem) {
        // An empty card value keeps the row's current value, so data already put there by earlier
        // passes is not erased.
        infoBank.value = if (!TextUtils.isEmpty(card.openingBank)) {
            card.openingBank
        } else {
            infoBank.value
        }
        accountNo.value = if (!TextUtils.isEmpty(card.accountNum)) {
            card.accountNum
        } else {
            accountNo.value
        }
    }

    private fun setTransferInfo(infoList: List<PhotoClaimItem>, transferManName: String) {
        // This is a no-op when the payee name is unchanged, so entered account data survives
        // repeated calls for the same person.
        val input = infoList.find { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
        if (input?.value == transferManName) {
            return
        }
        infoList.forEach {
            when (it.title) {
                PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                    it.value = transferManName
                }
                // Account number and bank are cleared only when editable, so read-only values from
                // the card stay. Sub-bank and account type are always cleared, and the branch-bank
                // row is left untouched.
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    if (it.editMode != 0) {
                        it.value = ""
                    }
                }
                PhotoClaimConstant.TRANSFER_BANK -> {
                    if (it.editMode != 0) {
                        it.value = ""
                    }
                }
                PhotoClaimConstant.TRANSFER_SUB_BANK -> {
                    it.value = ""
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
                    it.value = ""
                }
                else -> {}
            }
        }
        // Rows are changed in place, so the adapter must be told to redraw.
        mView.notifyAdapter()
    }

    private fun submitPhotoClaim() {
        // Posts the request that checkBasicInfo and submit's upload callback have built up. A
        // successful body goes to uploadSuccess. Otherwise the server message is shown, or a
        // generic text when it is missing or empty.
        mCompositeDisposable.add(
            apiService.addPhotoClaim(mPhotoClaimRequest.requestUrl, mPhotoClaimRequest.createRequestBody())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("提交中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    if (invalidToken(it)) {
                        return@subscribe
                    }
                    if (it.isSuccessful) {
                        it.body?.let {
                            mView.uploadSuccess(it)
                        }
                    } else {
                        mView.submitFailed(if (it.msg?.isNotEmpty() == true) it.msg ?: "" else "未知错误")
                    }
                }, RxException({
                    mView.submitFailed(if (it.message.isNullOrBlank()) "未知错误" else (it.message ?: ""))
                }, mView as Activity))
        )
    }

    /**
     * 重新刷新最新的家庭成员接口
     */
    private fun updateFamilyByApi(it: PhotoClaimCacheEntity): Single<PhotoClaimCacheEntity> {
        // Nothing in the stash depends on family data when neither the accident person nor the
        // transfer info is shown, so no request is made.
        if (!it.cacheIsShowAccidentPerson && it.cacheIsHideTransferBankInfo) {
            //不显示事故人且隐藏转账信息时，直接返回
            return Single.just(it)
        }
        // The stash is paired with the current family list. A failed request is replaced by a
        // default BaseResponse, and whenever the response is not successful the stash passes
        // through unchanged.
        return Single.just(it).zipWith(
            RetrofitManager.getInstance()
                .getCardFamilyList(GetCardFamilyListRequest(card.mcNO, 0, true))
                .onErrorReturn {
                    return@onErrorReturn BaseResponse(); } , BiFunction { photoClaimStashInfo:PhotoClaimCacheEntity, response:BaseResponse<CardFamilyListResponse> ->
                if (response.isSuccessful) {
                    // The list is merged from the old and new response lists for this card, using
                    // the flags given to converterLinkList.
                    val mcard: MCard = card
                    val oldResponse = response.body?.familyList
                    val responseNew = response.body?.newFamilyList
                    var familyList = LinkedMemberListHelper.converterLinkList(mcard, true, false, oldResponse, responseNew)
                    var hadRemoveAccidentPerson=false
                    var hadRemoveTransferPersion=false
                    //首先判断事故人家庭成员是否还存在
                    if(photoClaimStashInfo.cacheIsShowAccidentPerson){
                        // Members are matched by smemberId. A stashed accident person who is no
                        // longer in the list is cleared, which later clears the accident rows. A
                        // person still present gets the current identity image URLs copied into
                        // the stash.
                        val localAccidentPerson = familyList?.find { familyItem -> familyItem.smemberId == photoClaimStashInfo.accidentFamily?.smemberId }
                        if(localAccidentPerson == null){
                            //如果事故人查询不到，清空事故人信息
                            hadRemoveAccidentPerson=true
                            photoClaimStashInfo.accidentFamily=null
                        }else{
                            localAccidentPerson.userChooseAdult=photoClaimStashInfo.accidentFamily?.userChooseAdult?:1
                            //更新正反面数据
                            photoClaimStashInfo.accidentFamily?.img_src1 = localAccidentPerson.img_src1
                            photoClaimStashInfo.accidentFamily?.img_src2 = localAccidentPerson.img_src2
                            //更新当前存储的正反面内容
                            var mainCategory : PhotoClaimImageItem? = null
                            var backCategory : PhotoClaimImageItem? = null
                            // Scans the stashed identity rows to find the accident person's row,
                            // whether it uses type 67 or type 69.
                            photoClaimStashInfo.idImageList.forEach(){item ->
                                if(item.mainTitle == PhotoClaimImageHelper.getTitleByType(67)){
                                    mainCategory=item
                                }else if(item.mainTitle == PhotoClaimImageHelper.getTitleByType(69)){
                                    backCategory=item
                                }
                            }
                            mainCategory?.let{it1 ->
                                var mainFile = it1.firstImage
                                // Only server-side images are replaced with the refreshed URLs.
                                // Photos the user took locally are kept.
                                if(mainFile != null && !mainFile.isLocalPhoto){
                                    mainFile.imgSrc = photoClaimStashInfo.accidentFamily?.img_src1
                                    mainFile.originalPath = photoClaimStashInfo.accidentFamily?.img_src1
                                }
                                mainFile = it1.secondImage
                                if(mainFile != null && !mainFile.isLocalPhoto){
                                    mainFile.imgSrc = photoClaimStashInfo.accidentFamily?.img_src2
                                    mainFile.originalPath = photoClaimStashInfo.accidentFamily?.img_src2
                                }
                            }
                            backCategory?.let{it1 ->
                                var backFile = it1.firstImage
                                if(backFile != null && !backFile.isLocalPhoto){
                                    backFile.imgSrc = photoClaimStashInfo.accidentFamily?.img_src1
                                    backFile.originalPath = photoClaimStashInfo.accidentFamily?.img_src1
                                }
                                backFile = it1.secondImage
                                if(backFile != null && !backFile.isLocalPhoto){
                                    backFile.imgSrc = photoClaimStashInfo.accidentFamily?.img_src2
                                    backFile.originalPath = photoClaimStashInfo.accidentFamily?.img_src2
                                }
                            }
                        }
                    }
                    //判断转账人信息是否存在
                    if(!photoClaimStashInfo.cacheIsHideTransferBankInfo){
                        //获取转账人信息
                        val info=photoClaimStashInfo.basicList.firstOrNull(){it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
                        // The payee is re-checked only when it was picked from family members
                        // (edit mode 2). Fixed payees come from the card itself.
                        if(info!=null && info.editMode == 2){
                            val localTransFamily = familyList?.find { familyItem -> familyItem.smemberId == photoClaimStashInfo.transferFamily?.smemberId }
                            if(localTransFamily == null){
                                //如果转账人查询不到，清空转账人信息
                                hadRemoveTransferPersion=true
                                photoClaimStashInfo.transferFamily=null
                            }else{
                                hadRemoveTransferPersion=false
                                photoClaimStashInfo.transferFamily?.img_src1 = localTransFamily.img_src1
                                photoClaimStashInfo.transferFamily?.img_src2 = localTransFamily.img_src2
                            }
                        }
                    }
                    //如果移除过事故人或者转账人，清空对应的信息
                    if(hadRemoveTransferPersion || hadRemoveAccidentPerson){
                        // Clears the rows tied to a removed person. The accident name, ID and
                        // relationship are always cleared. The payee name and account are cleared
                        // only when editable. Bank, sub-bank, account type and branch are cleared
                        // unconditionally.
                        photoClaimStashInfo.basicList.forEach{
                            when(it.title){
                                PhotoClaimConstant.ACCIDENT_MAN,PhotoClaimConstant.ACCIDENT_MAN_ID,PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP ->{
                                    //清空事故人信息
                                    if(hadRemoveAccidentPerson){
                                        it.value=""
                                    }
                                }

                                PhotoClaimConstant.TRANSFER_MAN_NAME, PhotoClaimConstant.TRANSFER_ACCOUNT_NO ->{
                                    //清空收款人和卡号
                                    if(hadRemoveTransferPersion){
                                        if(it.editMode != 0){
                                            it.value=""
                                        }
                                    }
                                }
                                PhotoClaimConstant.TRANSFER_BANK, PhotoClaimConstant.TRANSFER_SUB_BANK,PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK ->{
                                    if(hadRemoveTransferPersion){
                                        it.value=""
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
               // The same, possibly modified, stash object continues down updateStashData.
               photoClaimStashInfo

            })

    }

    override fun checkAccidentSignature() {
        // Fetches the stored signature of an accident person who is not the card owner, and stores
        // it as the request's accidentSign, or "" when absent. The view is then told to continue
        // with the accident-person selection. Failures are ignored silently.
        if(mAccidentFamily != null){
            val isSelf = isCardOwner(mAccidentFamily!!)
            if (!isSelf) {
                val single = apiService.checkCard(mAccidentFamily!!.smemberId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { mView.showProgress("") }
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .doFinally { mView.hideProgress() }
                val disposable = single.subscribe({ result: BaseResult<CheckCardResponse> ->
                    if (result.isSuccess) {
                        val response = result.data;
                        if (response != null) {
                            mPhotoClaimRequest.accidentSign =
                                response.signatureImg.takeIf { !TextUtils.isEmpty(it) } ?: ""
                            mView.showSelectAccidentMan()
                        }
                    }
                }, RxException<Throwable>({ message: Throwable -> }, mView as Activity))
                mCompositeDisposable.add(disposable)
            }
        }
    }

    override fun checkAccountBank(bankName: String, accountNo: String, isChooseBank: Boolean) {
        // Asks the server whether the account number fits the bank. A null data field means the
        // check passed. A non-null data field is passed to the view as the message.
        val single = apiService.checkAccountBank(CheckAccountBankRequest(bankName, accountNo))
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        val disposable = single.subscribe({ result: BaseResult<String> ->
            if (result.isSuccess) {
                //银行卡校验成功
                mView.checkAccountBankResult(
                    bankName,
                    result.data == null, result.data?: "",  //msg
                    isChooseBank
                )
            } else {
                val message = result.msg
                if (message != null) {
                    mView.showMessage(message)
                }
            }
        }, RxException<Throwable>({ message: Throwable -> }))
        mCompositeDisposable.add(disposable)
    }

    override fun checkBasicFilled(list: List<PhotoClaimItem>) {
        // Runs the local rules on each row in order and stops at the first failure, moving the
        // view to that row. Only when all rows pass does it fill the request and ask the server to
        // check the basic step.
        val request = CheckPhotoClaimRequest()
        request.cardId = card.mcId
        list.forEachIndexed { index, item ->
            // branches are keyed by the ordinal of the item's PhotoClaimConstant title
            when (item.title.ordinal) {
                // Rows in pick mode (editMode 2) must have a selection. Rows in other modes are
                // not checked in this group.
                2, 15, 8, 9, 10 -> {
                    if (item.editMode == 2 && (item.value.isNullOrEmpty() || item.value.isNullOrEmpty())) {
                        mView.showMessage("请选择" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                12 -> {
                    // The payee row is checked according to its mode. Typed entry (1) rejects
                    // blank text, picking (2) rejects empty text, and read-only rows pass.
                    when (item.editMode) {
                        1 -> if (item.value.isNullOrBlank()) {
                            mView.showMessage("请填写转账开户人")
                            mView.showBasicFillLocation(index)
                            return
                        }
                        2 -> if (item.value.isNullOrEmpty() || item.value.isNullOrEmpty()) {
                            mView.showMessage("请填写转账开户人")
                            mView.showBasicFillLocation(index)
                            return
                        }
                    }
                }
                14 -> {
                    if (item.value.isNullOrBlank()) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                // Required text rows. The one titled CONTRACT_MOBILE must also pass
                // GlobalManager.isMobileNO.
                13, 17, 16, 11, 6 -> {
                    if (item.value.isNullOrBlank()) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                    if (PhotoClaimConstant.CONTRACT_MOBILE == item.title && !GlobalManager.isMobileNO(item.value)) {
                        mView.showMessage("请填写正确的手机号码")
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                7 -> {
                    // Blank text fails only when the row is required, which depends on
                    // contactAddressConfig.
                    if (item.value.isNullOrBlank() && item.required) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                    // orEmpty lets a null address pass to the matcher. Any character matched by
                    // the pattern is quoted back to the user.
                    val matcher = Pattern.compile("[\\uff1f?]").matcher(item.value.orEmpty())
                    if (matcher.find()) {
                        mView.showMessage("地址中不可包含\"" + matcher.group() + "\"")
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                18 -> {
                    // Any non-null value other than "已确认" fails. refreshExtraStatus produces that
                    // value once the extra info is confirmed.
                    if (item.value != null && item.value != "已确认") {
                        mView.showMessage("请确认" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                19 -> {
                    if (item.value.isNullOrBlank()) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                    // Same amount rules as checkBasicInfo. For example, "0" fails, and "600" fails
                    // against a limit of 500.0 while passing when the limit is 0.0. The accepted
                    // value is also copied into the server check request.
                    item.value?.let { value ->
                        if ((value.toDoubleOrNull() ?: 0.0) <= 0.0) {
                            mView.showMessage("申请金额必须大于0")
                            mView.showBasicFillLocation(index)
                            return
                        }
                        if (card.photo_claim_amount != 0.0 && value.toDouble() > card.photo_claim_amount) {
                            mView.showMessage("申请理赔金额超过单次在线理赔限额(" + card.photo_claim_amount + "元)")
                            mView.showBasicFillLocation(index)
                            return
                        }
                        request.declaredAmount = value.toDouble()
                    }
                }
                else -> {
                }
            }
        }
        // checkBasicInfo runs off the main thread. The filled request is saved under
        // "photo_claim_data" before the server check.
        val checkDisposable = Observable.just(list)
                .map {
                    val isValid = checkBasicInfo(list)
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "photo_claim_data",
                            GsonHelper.beanToString(mPhotoClaimRequest))
                    isValid
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        // The accident person's ID number is encrypted with DES3Utils before it
                        // goes into the check request.
                        mAccidentFamily?.let { family ->
                            request.accidentName = family.memberName
                            request.accidentIdentityNo = DES3Utils.encryptMode(family.identityNo)
                        }
                        checkPhotoClaimBasic(request)
                    }
                }
        mCompositeDisposable.add(checkDisposable)
    }

    override fun checkCard(isCheckBox: Boolean) {
        // The current request is saved before the agreement page opens, so its fields are kept
        // while the user is away.
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "photo_claim_data",
                GsonHelper.beanToString(mPhotoClaimRequest))
        if (isCheckBox) {
            // Ticking the box clears it first. For sign-once types, checkCardByApi ticks it again
            // only when a signature exists. For sign-every-time types without a stored picture,
            // the signing page opens instead. Other cases leave the box to the view.
            if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() || isZhonghuaLianhe) {
                mView.changeCheckBox(false)
                checkCardByApi(true)
            } else if (mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get()
                    && TextUtils.isEmpty(EcardListHelper.getInstance().photoClaimSignPicture)) {
                mView.changeCheckBox(false)
                mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
            }
        } else {
            // Opening the agreement without the checkbox. No-sign types show the plain page.
            // Sign-once types query the server. Sign-every-time types reopen the page with the
            // stored signature. Default and unknown types query only for the isZhonghuaLianhe card
            // type.
            when (mSignType) {
                PhotoClaimSignConstant.SIGN_NO_TYPE.get() -> mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() -> checkCardByApi(false)
                PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() -> mView.gotoWebPage(
                        ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url="
                                + EcardListHelper.getInstance().photoClaimSignPictureEncode)
                PhotoClaimSignConstant.SIGN_DEFAULT_NO_TYPE.get() -> {
                    if (isZhonghuaLianhe) {
                        checkCardByApi(false)
                    } else {
                        mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                    }
                }
                else -> {
                    if (isZhonghuaLianhe) {
                        checkCardByApi(false)
                    } else {
                        mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                    }
                }
            }
        }
    }

    override fun checkIdFilled(list: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>) {
        // Identity rows are checked first. Material rows are checked only when those pass, and the
        // third step opens only when both succeed.
        if (checkIdImage(list)) {
            if (checkMedicalImage(medicalList)) {
                mView.switchStep(PhotoClaimActivity.STEP.STEP_THIRD)
            }
        }
    }

    /**
     * 检查是否有暂存的数据
     */
    override fun checkStashData() {
        // Reads the stash for this card on the calling thread, since no scheduler is set. An empty
        // Maybe, which Maybe.fromCallable produces for a null result, completes without an item
        // and lets the view fetch the payee's bank card number instead.
        val disposable = Single.just("photo_claim_stash_info" + card.mcNO)
                .flatMapMaybe { key -> Maybe.fromCallable<PhotoClaimCacheEntity> { getPhotoClaimCacheFromSp(key) } }
                .subscribe(
                        { entity -> mView.applyStashDataOrNot(entity) },
                        { e -> e.printStackTrace() },
                        { mView.obtainBankCardNoByTransferMan() }
                )
        mCompositeDisposable.add(disposable)
    }

    override fun chooseAdultOrNotResult(isAdult: Boolean, basicList: MutableList<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>) {
        // The answer is stored on the accident person, so later isAccidentManAdultOrNot calls
        // return it without asking again.
        if (isAdult) {
            mAccidentFamily?.userChooseAdult = 2
            mAccidentFamily?.let { handleAccidentIsAdult(it, basicList, photoList) }
        } else {
            mAccidentFamily?.userChooseAdult = 3
            handleAccidentIsNotAdult(basicList)
        }
        //保存一下用户选择的结果
        PreferenceUtils.putBoolean(ModuleZhebAppInit.getContext(), "photo_claim_accident_man_is_adult", isAdult)
    }

    /**
     * 用户选择是否重疾
     */
    override fun chooseCriticalIllnessResult(isCriticalIllness: Boolean, photoList: MutableList<MultiItemEntity>) {
        //重疾
        isShowCriticalIllnessImageItem = isCriticalIllness
        // The request flag is set even when there is no material list to update.
        mPhotoClaimRequest.setCritical(isCriticalIllness)
        if (photoList.isNullOrEmpty()) return
        // A copy is changed and handed to the view, so the list passed in is not altered.
        val newList = ArrayList<MultiItemEntity>().apply { addAll(photoList) }
        if (isCriticalIllness) {
            // The critical-illness rows are inserted at the top only when that header is not yet
            // present, so answering yes twice adds them once.
            val needAdd = newList.find {  //不需要增加
                it is PhotoClaimMedicalItem && it.typeName == PhotoMedicalConstant.CRITICAL_ILLNESS.get()
            }
            if (needAdd == null) {
                val catOne = photoList[0]
                @Suppress("LiftReturnOrAssignment")
                if (catOne is PhotoClaimMedicalItem && catOne.typeName == PhotoMedicalConstant.CRITICAL_ILLNESS.get()) {
                    newList.addAll(1, newCriticalIllnessItem())
                } else {
                    newList.addAll(0, newCriticalIllnessItem())
                }
            }
        } else {
            // Answering no removes both the header and any photos under it.
            removeCreditPhotoItem(newList, PhotoMedicalConstant.CRITICAL_ILLNESS.get())
        }
        mView.showCreditImageList(newList)
    }

    override fun dispose() {
        // Disposing is done only once. Later subscriptions added to the composite are disposed
        // immediately by RxJava.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    override fun findCardExtByCardNo(cardNo: String) {
        val disposable = apiService.findCardExtByCardNo(cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            if (result.isSuccess) {
                                // Stored for getCreditImageItem, handleStashPhotoClaimImageCredit
                                // and submit. A failure keeps the previous value.
                                mCardExtEntity = result.data
                            } else {
                                result.msg?.let { mView.showMessage(it) }
                            }
                        },
                        RxException({ e -> e.printStackTrace() })
                )
        mCompositeDisposable.add(disposable)
    }

    override fun getAreas() {
        // Loads the area tree. Each response is mapped through AreasToLinkedAreaEntity, and the
        // picker then opens on the current selection. onItemClick calls this only when
        // LinkedAreaEntity.provinceList is still empty.
        RetrofitManager.instance.apiService.getArea()
            .map(AreasToLinkedAreaEntity())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("加载地区中...") }
            .doFinally {
                mView.hideProgress()
            }
            .subscribe(
                { _: LinkedAreaEntity ->
                    mView.openAreaDialog(mAreaProvince, mAreaCity, mAreaDistrict, mPhotoClaimRequest.address)
                },
                RxException(
                    { it.printStackTrace() },
                    mView as Activity
                )
            )
            .let {
                mCompositeDisposable.add(
                    it
                )
            }
    }

    override fun getBasicInfoList() {
        // A fresh form starts with no stored signature picture and with extra info counted as
        // unconfirmed. checkBasicInfo, submit and the extra-info status all read these values.
        EcardListHelper.getInstance().photoClaimSignPicture = ""
        PreferenceUtils.putBoolean(ModuleZhebAppInit.application, "additional_need_confirmed", true)
        // The list is built on an io thread. Its side effects on presenter state, such as the
        // area, bank number and organization, therefore happen there before onNext reaches the
        // view.
        Observable.just(card)
            .map { generateNewBasicInfoList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<PhotoClaimItem>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: List<PhotoClaimItem>) {
                    mView.showBasicInfoList(t)
                }

                override fun onError(e: Throwable) {
                    if (e.message != null) Logger.e(e.message!!)
                }

                override fun onComplete() {}
            })
    }

    override fun getCheckInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity>
    ) {
        // Builds the review list: a basic-info header and rows, an image header, identity images,
        // and then real material photos. The filtering mirrors handleImageList, except that empty
        // identity slots are skipped here instead of being required.
        val checkInfoList = ArrayList<MultiItemEntity>()
        val basicTitle = PhotoClaimMedicalItem("基本信息")
        basicTitle.operationName = "修改信息"
        checkInfoList.add(basicTitle)
        checkInfoList.addAll(basicList)
        val idTitle = PhotoClaimMedicalItem("影像资料")
        idTitle.operationName = "修改影像"
        checkInfoList.add(idTitle)
        for (imageItem in idList) {
            val type = if (imageItem.mainTitle != null) imageItem.mainTitle!!.type else null
            // 类型66只加入第一张图片，类型68不加入图片
            if (type != null && type == 66) {
                val firstImage = imageItem.firstImage
                if (firstImage != null) checkInfoList.add(firstImage)
                continue
            }
            if (type != null && type == 68) {
                continue
            }
            val firstImage = imageItem.firstImage
            if (firstImage != null && !firstImage.isImgEmpty()) {
                checkInfoList.add(firstImage)
            }
            val secondImage = imageItem.secondImage
            if (secondImage != null && !secondImage.isImgEmpty()) {
                checkInfoList.add(secondImage)
            }
        }
        for (vo in medicalList) {
            if (vo is PhotoVo && !vo.isAdd && !vo.isEmpty) {
                checkInfoList.add(vo)
            }
        }
        mView.showCheckInfo(checkInfoList)
    }

    override fun getClaimImageList() {
        // Builds the identity rows off the main thread, shows them, and then asks the server for
        // the user's stored images. Type 8 is requested as well in main-card mode.
        Single.just(card)
            .map { generateClaimImageList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<PhotoClaimImageItem>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: List<PhotoClaimImageItem>) {
                    mView.showClaimImageList(t)
                    getClaimUserImage(5)
                    if (isLiandaiAndUseMain) {
                        getClaimUserImage(8)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e.message != null) Logger.e(e.message!!)
                }
            })
    }

    override fun getClaimUserImage(type: Int) {
        val request = GetUserImagesRequest()
        request.image_type = type
        apiService.getUserImage(request.generateSignHeader(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<PhotoClaimUserImage>? ->
                    if (response != null && !invalidToken(response)) {
                        if (response.isSuccessful) {
                            response.body?.let {
                                mView.showClaimUserImage(it)
                            }
                        } else {
                            response.msg?.let {
                                mView.showMessage(it)
                            }
                        }
                    }
                },
                RxException(
                    { it.printStackTrace() },
                    mView as Activity
                )
            )
            .let {
                mCompositeDisposable.add(
                    it
                )
            }
    }

    override fun getCreditImageItem() {
        Single.just(card)
            .map { photoClaimCard: MCard? ->
                val itemList: MutableList<MultiItemEntity> =
                    ArrayList()
                // The material list is built in this order. Authorization rows are inserted at the
                // front, critical-illness rows appended, kinship rows inserted at the front, and
                // relation rows appended. Starting from an empty list, this gives kinship,
                // authorization, critical illness, then relation rows.
                generateAuthorization(mAccidentFamily, itemList)
                generateCriticalIllnessItem(itemList)
                getRelationShipImagesIfNeed(mAccidentFamily, itemList)
                if (mCardExtEntity != null) {
                    getRelationShopImgByCardExt(
                        mCardExtEntity!!,
                        itemList
                    )
                }

                // Configured image types replace the default medical-documents section. Each one
                // gets its header and an empty placeholder.
                val subTitleList = getPhotoClaimImgTypes(card)
                if (subTitleList != null) {
                    for (medicalItem in subTitleList) {
                        medicalItem.realTip = SpannableStringBuilder(medicalItem.tips)
                        itemList.add(medicalItem)
                        val photoVo =
                            PhotoVo()
                        medicalItem.typeName?.let {
                            photoVo.imageClassification = it
                        }
                        photoVo.isEmpty = true
                        itemList.add(photoVo)
                    }
                } else {
                    val medicalContract =
                        PhotoClaimMedicalItem(
                            PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get(),
                            exampleUrl = "https://" + ActivityUtils.jianbaolife_prod + "/views/photoClaim/pc-example.jsp"
                        )
                    medicalContract.required = true
                    // A chosen case type sets a case-specific tip. Without one, the tip depends on
                    // the isIndustrialBank flag. refreshCertificationTips updates it when the case
                    // type changes later.
                    mCaseType?.let {
                        medicalContract.realTip =
                            getCaseTypeCertification(it)
                    } ?: kotlin.run {
                        medicalContract.realTip = SpannableStringBuilder(
                            if (isIndustrialBank) "根据拍照理赔的需求上传相关资料：申请书、发票、清单、病历等"
                            else "请上传理赔申请资料（包括病历、发票、检查报告、药品清单等原件影像，住院责任须上传住院医疗费用明细清单和出院小结原件影像）"
                        )
                    }
                    itemList.add(medicalContract)
                    val photoVo = PhotoVo()
                    photoVo.imageClassification = PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
                    photoVo.isEmpty = true
                    itemList.add(photoVo)
                }
                return@map itemList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<MultiItemEntity>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: List<MultiItemEntity>) {
                    mView.showCreditImageList(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getHistoryBankCardList(accountName: String?, showDialog: Boolean, bankNo: String?) {
        // Main-card mode lists the main card's historical accounts.
        val mcId = if (isLiandaiAndUseMain) card.mainMcId else card.mcId
        val compositeDisposable = apiService.getHistoryBankCardList(accountName, mcId)
            .toObservable()
            .doOnSubscribe {
                mView.showProgress("获取转账账号列表")
            }
            .map {
                // A response without data throws here, and the error handler receives it.
                it.data!!
            }
            .map { list ->
                if (mLimitedBankName.isNullOrBlank()) {
                    // When the bank is locked (mLimitedBankName), only accounts at that bank are
                    // offered.
                    list
                } else {
                    list.filter { it.accountBank == mLimitedBankName }
                }
            }
            .doOnNext { list ->
                bankNo?.let { BankCardMatcher(it, this).invoke(list) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView.hideProgress()
            }.subscribe({
                // BankCardMatcher has already run on the filtered list in doOnNext when a number
                // was given. The display step then receives the same list.
                BankCardListDisplay(showDialog, this).invoke(it)
            }, RxException(Consumer<Throwable> {
                BankCardListErrorHandler(showDialog, this).invoke(it)
            }, mView as Activity))
        mCompositeDisposable.add(compositeDisposable)
    }

    override fun getPhotoThroughHandle(photoList: List<LocalMedia>, requestCode: Int) {
        // Converts picked media to file paths, using the compressed path when present and the real
        // path otherwise. The paths are registered with PhotoThrough under the request code and
        // then handed to the view.
        Observable.just(photoList)
            .map {
                it.map {localMedia ->
                    if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.realPath
                    else localMedia.compressPath
                }
            }
            .doOnNext {
                PhotoThrough.addPhotoThroughUris(it, requestCode)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mView.showProgress("")
            }
            .doFinally {
                mView.hideProgress()
            }
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }
                override fun onNext(value: List<String>) {
                    mView.showPhotoByAdd(value, requestCode)
                    // Request code 17 triggers the bank-image alert, unless transfer info is
                    // hidden.
                    if (requestCode == 17
                        && !isHideTransferBankInfo) {
                        mView.showBankImageAlert()
                    }
                }
                override fun onComplete() {

                }
                override fun onError(e: Throwable) {
                }
            })
    }

    override fun getTurnTable() {
        // Only the first recommended item is shown, and an empty list shows nothing.
        val dispose = RetrofitManager.getInstance().getRecommendList("A-53")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!invalidToken(response)) {
                    if (response.isSuccessful) {
                        val list: List<JsRecommendItemExt>? = response.body?.list
                        if (list != null && list.isNotEmpty()) {
                            mView.showTurnTable(list[0])
                        }
                    } else {
                        Toaster.show(response.msg)
                    }
                }
            }, RxException(Consumer<Throwable> {
            }, mView as Activity))
        mCompositeDisposable.add(dispose)
    }

    override fun onItemClick(
        item: PhotoClaimConstant,
        basicList: List<PhotoClaimItem>
    ) {
        // Routes a tap on a basic row to the matching picker or dialog. Each startActForResult
        // uses its own request code, and the view handles the result.
        when(item) {
            PhotoClaimConstant.CASE_TYPE -> {
                mView.startActForResult(
                    CaseTypeAutoSizeActivity.getLaunchIntent(
                        ModuleZhebAppInit.application,
                        if (isHuBeiZhongyanGongYe)
                            2
                        else
                            1),
                    4)
            }
            PhotoClaimConstant.ACCIDENT_MAN -> {
                mView.startActForResult(
                    SelectLinkedMemberActivity.getLauncherIntent(
                        ModuleZhebAppInit.application,
                        card,
                        true,
                        true,
                        "选择就诊人"
                    ),
                    1
                )
            }
            PhotoClaimConstant.INSURED_UNIT -> {
                mView.startActForResult(
                    Intent(ModuleZhebAppInit.application, CustomerListAutoSizeActivity::class.java),
                    5
                )
            }
            PhotoClaimConstant.CONTRACT_ADDRESS -> {
                if (LinkedAreaEntity.provinceList.isNotEmpty()) {
                    mView.openAreaDialog(mAreaProvince, mAreaCity, mAreaDistrict, mPhotoClaimRequest.address)
                } else {
                    getAreas()
                }
            }
            PhotoClaimConstant.EXTRA_INFO -> {
                // Extra info needs an accident person first, but only when the accident row
                // exists.
                basicList.firstOrNull { it.title == PhotoClaimConstant.ACCIDENT_MAN }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择就诊人")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }
                Observable.just(basicList)
                    .map {
                        // The request is filled without validation (justFill) and saved before the
                        // extra-info page opens, so the web page sees current data.
                        val checkBasic = checkBasicInfo(basicList, true)
                        // 缓存基础信息
                        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "photo_claim_data",
                            GsonHelper.beanToString(mPhotoClaimRequest))
                        return@map checkBasic
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ActivityUtils.gotoExtraWebPage(mView as Activity, card, "专属信息")
                    },{
                        Toaster.show("跳转专属信息页面失败")
                    })
                    .also {
                        mCompositeDisposable.add(it)
                    }
                }

            PhotoClaimConstant.TRANSFER_BANK -> {
                // A read-only bank row ignores taps. An editable one requires the account number
                // first.
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_BANK }
                    ?.also {
                        if (it.editMode == 0) {
                            return
                        }
                    }
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_ACCOUNT_NO }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择${it.title.get()}")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }
                // A configured bank list opens BankListActivity (code 3). Otherwise the view's own
                // bank picker is used.
                val getBankList = this.getBankList
                if (!getBankList.isNullOrEmpty()) {
                    mView.startActForResult(BankListActivity.getLauncherIntent(ModuleZhebAppInit.application, getBankList), 3)
                } else {
                    mView.selectBank()
                }
            }
            PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                // The account-number row requires a payee first. The history dialog opens only
                // when the number is pickable (editMode 2).
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择${it.title.get()}")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }

                basicList.firstOrNull{ it.title == PhotoClaimConstant.TRANSFER_ACCOUNT_NO }
                    ?.also {
                        if (it.editMode == 2) {
                            mView.showHistoryCardDialog()
                        }
                    }
            }
            PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                // Only a pickable payee row (editMode 2) opens the member selector (code 2).
                // Read-only rows ignore the tap.
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
                    ?.also {
                        if (it.editMode == 2) {
                            mView.startActForResult(
                                SelectLinkedMemberActivity.getLauncherIntent(
                                    ModuleZhebAppInit.application,
                                    card,
                                    false,
                                    false,
                                    "选择转账开户人"
                                ),
                                2
                            )
                        }
                    }
            }
            PhotoClaimConstant.CRITICAL_ILLNESS -> mView.showCriticalIllnessDialog()
            PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
                mView.startActForResult(
                    AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application),
                    6)
            }
            PhotoClaimConstant.NETWORK_ORGANIZATION -> {
                mOrganizationEntity?.let {
                    mView.selectOrganization(it)
                }
            }
            else -> {}
        }
    }

    override fun refreshAccidentPhotoVisibility(list: List<PhotoClaimImageItem>, changeAccidentMan: Boolean) {
        // Rebuilds the identity rows after the accident person or payee changes. The first row is
        // always kept, followed by the bank row when present and the accident row when it applies.
        // Last comes the signature row from getAccidentManSignatureItem. Rows of any other type
        // are dropped.
        if (list.isEmpty()) return
        val newList = ArrayList<PhotoClaimImageItem>()
        //第一项始终保留
        newList.add(list[0])
        // The bank row is located by type 66 and the accident row by type 67 or 69. The last match
        // of each wins.
        var diagnosisItem: PhotoClaimImageItem? = null
        var accidentItem: PhotoClaimImageItem? = null
        for (item in list) {
            when (item.mainTitle?.type) {
                66 -> { diagnosisItem = item }
                69 -> {  accidentItem = item  }
                67-> { accidentItem = item}
            }
        }
        diagnosisItem?.let { newList.add(it) }
        // The card owner never gets an accident row, unlike generateClaimImageList, which also
        // shows one in main-card mode.
        if (isShowAccidentPerson && !isCardOwner(mAccidentFamily)) {
            accidentItem?.let {
                // Only when the person actually changed, and the form does not use the current
                // card's own data, are the images and layout reset from the new member.
                if (!isLiandaiAndCurrent && changeAccidentMan) {
                    mAccidentFamily?.also { accidentFamily ->
                        val accidentFirst = it.firstImage
                        // Local photos the user took are kept. Server images are replaced with the
                        // new member's stored URLs, or empty paths.
                        if (accidentFirst != null && !accidentFirst.isLocalPhoto) {
                            val path =
                                accidentFamily.img_src1.takeIf { src1 -> !TextUtils.isEmpty(src1) } ?: ""
                            val firstImageItem = PhotoVo(path, 8)
                            firstImageItem.originalPath = path
                            firstImageItem.bucket = Bucket.TPA
                            firstImageItem.uploadStatus = 1
                            it.firstImage = firstImageItem
                        }
                        val accidentSecond = it.secondImage
                        if (accidentSecond != null && !accidentSecond.isLocalPhoto) {
                            val path =
                                accidentFamily.img_src2.takeIf { src2 -> !TextUtils.isEmpty(src2) } ?: ""
                            val secondImageItem = PhotoVo(path, 8)
                            secondImageItem.originalPath = path
                            secondImageItem.bucket = Bucket.TPA
                            secondImageItem.uploadStatus = 1
                            it.secondImage = secondImageItem
                        }
                        // The layout is chosen as in getAccidentItem. An identity holder, outside
                        // main-card mode, gets the two-sided 67 layout, and anyone else gets the
                        // generic 69 layout.
                        if (showAccidentIdCardTip() && !isLiandaiAndUseMain) {
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(67)
                            it.setTips(stringRes(R.string.photo_claim_accident_identity_upload_tips))
                        } else {
                            it.firstTitle = ""
                            it.secondTitle = ""
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(69)
                            it.setTips(
                                stringRes(R.string.photo_claim_accident_certification_upload_tips))
                        }
                        // A configured custom relationship overrides the layout with type 69 and
                        // its own title and tips.
                        if (customAccidentRelationShipConfig.hasConfig) {
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(69)
                            it.setTips(
                                customAccidentRelationShipConfig.configSubTitle)
                            it.mainTitle = it.mainTitle?.let { title ->
                                title.copy(
                                    title.type,
                                    customAccidentRelationShipConfig.configTitle
                                )
                            }
                            it.firstTitle = ""
                            it.secondTitle = ""
                            it.firstImageDefault = R.drawable.ic_add_photo
                            it.secondImageDefault = R.drawable.ic_add_photo
                        }
                    }
                }
                // When the old list had no accident row, a fresh one is appended.
                newList.add(it)
            } ?: newList.add(getAccidentItem())
        }
        getAccidentManSignatureItem(newList)
        mView.showClaimImageList(newList)
    }

    override fun refreshCertificationTips(list: List<MultiItemEntity>) {
        // Updates the medical-documents tip for the current case type and sends the view a new
        // list. When that header is absent, for example because configured image types replaced
        // it, this throws NoSuchElementException.
        val newList = ArrayList<MultiItemEntity>()
        newList.addAll(list)
        for (item in newList) {
            if (item is PhotoClaimMedicalItem &&
                item.typeName == PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
            ) {
                mCaseType?.also {
                    item.realTip = getCaseTypeCertification(it)
                }
                mView.showCreditImageList(newList)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Set by chooseCriticalIllnessResult and read by generateCriticalIllnessItem, so only a fresh
     * material list reflects the answer.
     */
    var isShowCriticalIllnessImageItem = false//是否为重大疾病类型

    /**
     * Set from the "checkInsurer" entry of the stored extra info and reset once "请确认" has been
     * shown.
     */
    var mCheckInsurer = false//补充信息中的checkInsurer标记

    override fun refreshExtraStatus(item: PhotoClaimItem, ignoreCheck: Boolean) {
        if (isShowExtraInfo) {
            val extraInfo = getExtraInfo()
            // With ignoreCheck false, the flag is re-read from the stored JSON. With ignoreCheck
            // true, the previous flag is used as it stands.
            if (!ignoreCheck) {
                extraInfo?.takeIf {
                    it.isNotBlank()
                }?.also {
                    mCheckInsurer =
                        (GsonHelper.stringToHashMap<HashMap<*, *>>(it) as HashMap<*, *>)["checkInsurer"] == "true"
                }
            }
            // For example, stored data with checkInsurer "true" shows "请确认" and clears the flag. A
            // later call with ignoreCheck true and confirmation no longer needed then shows "已确认",
            // which checkBasicFilled accepts.
            item.value = when {
                TextUtils.isEmpty(extraInfo) -> "未补充"
                !needConfirmExtraInfo() && !mCheckInsurer -> "已确认"
                else -> "请确认".also {
                    mCheckInsurer = false
                }
            }
        }
    }

    override fun refreshPhotoClaim(basicList: List<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>) {
        // Re-applies adult rules after the accident person changes. Any signature fetched for the
        // previous person is dropped first.
        val accidentMan = mAccidentFamily ?: return
        mPhotoClaimRequest.accidentSign = null
        // The card owner is simply the payee. Others are handled by adulthood: unknown asks the
        // user while provisionally making the accident person the payee, adult goes through
        // handleAccidentIsAdult, and minor pays the card holder.
        if (isConfigAccidentIsMustAdult) {
            if (isCardOwner(accidentMan)) {
                setTransferFamily(accidentMan)
                setTransferInfo(basicList, accidentMan.memberName)
            }else {
                when (isAccidentManAdultOrNot(accidentMan)) {
                    1 -> {
                        setTransferFamily(accidentMan)
                        mView.showAdultOrNot(accidentMan, photoClaimAccidentConfig.checkInsurerIsAdultTipMsg)
                    }
                    2 -> {
                        handleAccidentIsAdult(accidentMan, basicList, photoList)
                    }
                    3 -> {
                        handleAccidentIsNotAdult(basicList)
                    }
                }
            }
        }

    }

    override fun refreshRelationShip(medicalList: MutableList<MultiItemEntity>) {
      // Kinship rows are refreshed before authorization rows. Both insert at the top, so
      // authorization ends up first.
      getRelationShipImagesIfNeed(mAccidentFamily,medicalList)
      generateAuthorization(mAccidentFamily,medicalList)
    }

    override fun selectTransferManResult(
        selectName: CardHoldersFamily,
        basicList: List<PhotoClaimItem>,
        photoList: MutableList<MultiItemEntity>,
        claimList: List<PhotoClaimImageItem>
    ) {
        // 序列化后重新解析，得到一份副本
        Single.just(selectName)
            .map {
                // The Gson round-trip is done on an io thread, so the stored payee does not share
                // an object with the caller. This subscription is not added to
                // mCompositeDisposable.
                Gson().toJson(it)
            }
            .map {
                Gson().fromJson(it, CardHoldersFamily::class.java)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CardHoldersFamily> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: CardHoldersFamily) {
                    // The payee name comes from the caller's object and the stored family from the
                    // copy. Authorization rows and identity rows are then rebuilt for the new
                    // payee.
                    setTransferInfo(basicList, selectName.memberName)
                    setTransferFamily(t)
                    if (photoList.isNotEmpty()) {
                        generateAuthorization(mAccidentFamily, photoList)
                    }
                    refreshAccidentPhotoVisibility(claimList, true)
                }

                override fun onError(e: Throwable) {
                    Logger.d(e.message)
                }
            })
    }

    override fun setAccountType(accountTypeEntity: AccountTypeEntity?) {
        mAccountTypeEntity = accountTypeEntity
        // Type 0 is treated as a bank card. A null entity clears the flag.
        mIsBankCard = accountTypeEntity != null && accountTypeEntity.type == 0
    }

    override fun setBankEntity(bankCardEntity: BankCardEntity?) {
        mBankCardEntity = bankCardEntity
    }

    override fun setCacheBankNo(bankNo: String) {
        mCacheBankNo = bankNo
    }

    override fun setCaseType(caseType: CaseType?) {
        mCaseType = caseType
    }

    override fun setCustomer(customer: Customer?) {
        mCustomer = customer
    }

    override fun setLimitedBankName(name: String) {
        mLimitedBankName = name
    }

    override fun setOrganization(agentOrganizationId: String, agentOrganizationName: String) {
        // Only updates an organization created by the list builders. If none exists, the call does
        // nothing.
        mOrganizationEntity?.id = agentOrganizationId
        mOrganizationEntity?.orgName = agentOrganizationName
    }

    override fun setTransferFamily(cardTransferFamily: CardHoldersFamily?) {
        mTransferFamily = cardTransferFamily
    }

    override fun stashPhotoClaimInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity>
    ) {
        // Converts the material rows, builds the cache entity together with the basic and identity
        // rows, and writes it as JSON with a synchronous preference write. Success is reported
        // only when that write returns true. The key matches the one read by checkStashData.
        mCompositeDisposable.add(
            Observable.just(medicalList)
                .map { list -> PhotoClaimImageCreditConverter(list) }
                .map { list -> PhotoClaimCacheBuilder(basicList, idList, this@PhotoClaimPresenter)(list) }
                .map { entity ->
                    GsonHelper.objectToJson(entity)
                }
                .map { gson ->
                    Logger.json(gson)
                    PreferenceUtils.putStringSync(
                        ModuleZhebAppInit.getContext(),
                        "photo_claim_stash_info" + card.mcNO, gson
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("正在保存...")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    if (it) {
                        mView.stashPhotoClaimIntoSuccess()
                    }
                }, {
                    mView.showMessage(it.message ?: "保存失败")
                })
        )
    }

    override fun pickPhoto(requestCode: Int) {
        // Without a configured photo source, two card flags select source 1 and every other card
        // selects 3. The number of images allowed depends only on the request code.
        val type = if (hasPhotoSource) {
            getPhotoSource
        } else {
            if (isHuaxiaBank or isSpaceEightHospitalUnitId) 1 else 3
        }
        //请求码为18时最多选9张，其余1张
        val singleSelect = if (requestCode == 18) 9 else 1
        mView.showPhotoSelectDialog(requestCode, type, singleSelect)
    }

    override fun submit(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>, judgeDialog: Boolean, showRequestInfo: Boolean) {
        // Submission runs these gates in order: network, optional promise dialog, basic-field fill
        // and validation, identity images, material images, and the signature. Only then does the
        // upload start.
        if (!ConnectionUtils.isNetworkConnected(ModuleZhebAppInit.getContext())) {
            mView.showMessage("网络连接失败，请检查网络")
            return
        }
        // When the dialog is shown, this call ends. The view is expected to call again with
        // judgeDialog false.
        if (judgeDialog) {
            if (isZhongHuaLianHeCaiChanBaoXian) {
                mView.showPromiseDialog(R.string.zhc_promise_content)
                return
            }
        }

        // This also fills mPhotoClaimRequest, which the upload callback and submitPhotoClaim use.
        if (!checkBasicInfo(basicList)) {
            return
        }

        if (!checkIdImage(idList)) {
            return
        }

        if (!checkMedicalImage(medicalList)) {
            return
        }

        // Sign types that need a signature require the picture stored by checkCardByApi, which
        // checkBasicInfo has just copied into signImageUrl.
        if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get()
            || mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get()
            || isZhonghuaLianhe
        ) {
            if (TextUtils.isEmpty(mPhotoClaimRequest.signImageUrl)) {
                mView.changeCheckBox(false)
                mView.showMessage("获取签名失败，请勾选协议再次尝试查询签名")
                return
            }
        }
        val pathList = handleImageList(idList, medicalList)

        // The progress indicator stays up through the upload. onError hides it, except in the
        // expired-login case.
        mView.showProgress("上传中...")
        UseCaseHandler.getInstance().execute(photoEntityUploadFileUseCase, PhotoEntityUploadFileUseCase.RequestValues(pathList), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                response ?: return
                val uploadList = response.uploadList
                uploadList ?: return

                val family = StringBuilder()
                val relation = StringBuilder()
                // Both image lists are reset so that a retried submission does not carry over
                // values from an earlier attempt.
                mPhotoClaimRequest.family_relation_img = null
                mPhotoClaimRequest.relation_img = null

                // Family-relation (70) and relation (71) images are collected separately and kept out of the photo list
                val photoVoList = uploadList.filter {
                    // Each of these flags is true when the image is not of that kind.
                    // Family-relation (70) and relation (71) images have their URLs appended to
                    // separate comma lists, and only other images stay in photoList.
                    val isFamily = it.imageClassification != PhotoClaimImageHelper.getTitleByType(70)?.title
                    val isRelation = it.imageClassification != PhotoClaimImageHelper.getTitleByType(71)?.title
                    if (!isFamily) family.append(it.imgSrc).append(",")
                    if (!isRelation) relation.append(it.imgSrc).append(",")

                    isFamily && isRelation
                }.map { it.convertToPhotoBo() }

                mPhotoClaimRequest.photoList = photoVoList

                if (family.isNotEmpty() && isHasPhotoClaimConfig && photoClaimAccidentConfig.isKinshipProof) {
                    // The trailing comma is dropped. For example, "u1,u2," becomes "u1,u2". The
                    // list is sent only when kinship proof is configured, and relation images only
                    // when the card extension asks for them.
                    mPhotoClaimRequest.family_relation_img = family.substring(0, family.length - 1)
                }

                if (relation.isNotEmpty() && mCardExtEntity?.needRelationImg == true) {
                    mPhotoClaimRequest.relation_img = relation.substring(0, relation.length - 1)
                }

                // In request-info mode, the filled request is shown as formatted JSON and is
                // submitted only after the user confirms.
                if (showRequestInfo) {
                    mView.hideProgress()
                    AlertDialog(mView as Context).run {
                        setCancelableOnKeyBack(true)
                        setConfirmTitle("确定")
                        setTitle("请求参数")
                        setDescription(JsonUtil.formatJson(GsonHelper.beanToString(mPhotoClaimRequest)))
                        showDescription(true)
                        setOnLayerClickListener(object : AlertDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                submitPhotoClaim()
                                mView.notifyAdapter()
                            }
                        })
                        show()
                    }
                } else {
                    submitPhotoClaim()
                    mView.notifyAdapter()
                }
            }

            override fun onError(errorMsg: String?) {
                // An upload error carrying the expired-login text logs the user out instead of
                // showing a failure.
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity)
                    return
                }

                mView.hideProgress()
                mView.submitFailed(errorMsg ?: "上传失败，请检查网络，或稍后再试")
            }

            override fun onProgress(current: Int, total: Int) {
                // The index of the current image is shown in the message. Total is scaled by 100
                // before being passed to the view.
                mView.showUploadProgress(String.format("正在上传第%d张", current), total * 100)
            }
        })
    }

    override fun updateAccidentCardHolderFamily(cardHoldersFamily: CardHoldersFamily?) {
        mAccidentFamily = cardHoldersFamily
    }

    override fun updateArea(province: Area?, city: Area?, district: Area?, detailAddress: String?, updateCache: Boolean) {
        // The area names go into the request's extra fields, with "" for a missing level, and the
        // detail becomes the request address.
        mPhotoClaimRequest.extraFields["applicantProvince"] = province?.full_name ?: ""
        mPhotoClaimRequest.extraFields["applicantCity"] = city?.full_name ?: ""
        mPhotoClaimRequest.extraFields["applicantDistrict"] = district?.full_name ?: ""
        mPhotoClaimRequest.address = detailAddress
        mAreaProvince = province
        // The stored Area objects are the ones passed in. Their child lists are nulled here, so
        // the cached JSON and any later serialisation hold no nested area lists.
        mAreaProvince?.cities = null
        mAreaCity = city
        mAreaCity?.countries = null
        mAreaDistrict = district
        mDetailAddress = detailAddress

        // Only user choices are cached. Callers that restore from the cache pass false to avoid
        // writing the same data back.
        if (updateCache) {
            val entity = ContractAddressEntity()
            entity.province = mAreaProvince
            entity.city = mAreaCity
            entity.district = mAreaDistrict
            entity.detailAddress = mPhotoClaimRequest.address

            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "photo_claim_address_cache_" + card.mcNO, GsonHelper.beanToString(entity))
        }
    }

    override fun updateStashData(cache: PhotoClaimCacheEntity) {
        // Restores a stash in strict order. Family data is refreshed first, because the basic,
        // identity and material rebuilds read the stash's accident and payee members. Errors are
        // ignored, and the whole chain runs on an io thread.
        Single.just(cache)
                .flatMap {
                    mPhotoClaimRequest.isRestore = true

                    // 1. 完善家庭成员
                    updateFamilyByApi(it)
                }
                .map {
                    // 2. 身份信息
                    handleStashBasicList(it)
                }
                .map {
                    // 3. 证件图片
                    handleStashIdImageList(it)
                }
                .map {
                    // 4. 理赔信息
                    handleStashPhotoClaimImageCredit(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("正在应用暂存数据")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    // The credit entities are flattened back into header and photo rows for the
                    // view. A null result instead lets the view fetch the payee's card number.
                    if (it != null) mView.showStashPhotoClaimInfo(it.basicList, it.idImageList, ArrayList<MultiItemEntity>().apply {
                        it.photoClaimImageCredit.forEach { e ->
                            add(e.title)
                            addAll(e.photos)
                        }
                    }, it) else {
                        mView.obtainBankCardNoByTransferMan()
                    }
                }, {})
                .also {
                    mCompositeDisposable.add(it)
                }
    }

        override fun uploadAccidentManSignature(signature: Bitmap) {
            this.mCompositeDisposable.add(Single.just(signature).map { t: Bitmap ->

                val imgFile = File.createTempFile("img", ".jpg")
                // The signature is saved as a quality-40 JPEG in a temp file, and the stream is
                // closed before the file is uploaded as a multipart "file" part.
                imgFile.parentFile.mkdirs()
                val out = FileOutputStream(imgFile)
                t.compress(Bitmap.CompressFormat.JPEG, 40, out)
                out.close()
                return@map imgFile
            }.flatMap { t: File ->

                val requestFile: RequestBody = t.asRequestBody(IUploadFileProcessor.MULTIPART_FORM_DATA)
                val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", t.name, requestFile)
                // A failed upload call becomes a result carrying a message. It is then judged by
                // isSuccess like any other result.
                apiService.uploadFileRx(body, Bucket.SIGNATURE_IMG.bucket(), Bucket.SIGNATURE_IMG.path()).onErrorReturn {

                        val fileUploadBaseResult = BaseResult<FileUpload>()
                        fileUploadBaseResult.msg = "上传失败"
                        return@onErrorReturn fileUploadBaseResult

                }

            }.flatMap { fileUploadBaseResult: BaseResult<FileUpload> ->
                if (fileUploadBaseResult.isSuccess) {
                    // On success, the uploaded URL becomes the request's accidentSign and is also
                    // saved to the accident member's card record. This requires an accident
                    // person: otherwise the !! throws and the chain ends in the error consumer.
                    val completeCardRequest = CompleteCardRequest()
                    completeCardRequest.signatureImg = fileUploadBaseResult.data?.url
                    completeCardRequest.notCa = true
                    mPhotoClaimRequest.accidentSign = completeCardRequest.signatureImg
                    return@flatMap apiService.completeCard(mAccidentFamily?.smemberId!!, completeCardRequest)
                } else {
                    // Any unsuccessful upload ends the chain with an error, so completeCard is
                    // never called.
                    return@flatMap Single.error(Exception("上传失败"))
                }

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ t ->

                if (t.isSuccess) {
                    mView.uploadAccidentManSignatureSuccess()
                }

            }, RxException<Throwable>({ }, mView as Activity)))

    }

        override fun validateBankCardNo(cardNo: String) {
            // The Luhn check applies only to the isHuaxiaBank card type, or to cards without
            // server-supplied ID info. A server-supplied number on any other card is always
            // reported valid.
            var flag = false
            // A cached card number counts as valid; any other number is Luhn-checked
            if ((isHuaxiaBank || !isIdCardInfoFromServer) && mCacheBankNo != cardNo) {
                flag = true

            }else {
                flag = false
            }
            if (flag) {

                // LuhnUtil.checkString gives the result the view shows for a newly entered number.
                val checkResult = LuhnUtil.checkString(cardNo)
                mView.showBankValidationResult(cardNo, checkResult)

            }else {
                mView.showBankValidationResult(cardNo, true)
            }

        }

}
