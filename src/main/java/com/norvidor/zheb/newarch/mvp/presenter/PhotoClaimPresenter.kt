package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.GsonHelper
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

/**
 * Holds claim-form state and per-card config flags; most flags are lazy and read `card`, so `card`
 * must be assigned before any of them is first read, or a lateinit access exception is thrown.
 */
class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    companion object {
        /**
         * Returns null when the card is null, when its configured image-type string is empty, or
         * when parsing throws JSONException; callers must treat null as "no configured image
         * types".
         */
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            return try {
                if(card != null) {
                    val imgTypeStr = CustomerConfig.getPhotoClaimImgTypes(card)
                    if(!TextUtils.isEmpty(imgTypeStr)) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson can build PhotoClaimMedicalItem objects instead of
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

    /**
     * Must be assigned before any method that updates the view runs, or a lateinit access
     * exception is thrown.
     */
    lateinit var mView : PhotoClaimContract.View
    // 患者
    var mCustomer : Customer? = null
    // 保单
    private lateinit var card : MCard
    // 卡面转出账户
    private var mIsBankCard : Boolean = false

    private lateinit var apiService: ApiService
    /**
     * Collects subscriptions made by this presenter so they can be disposed together when the view
     * goes away.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Shared entity for the claim application; null until it has been loaded or set.
     */
    var mCardExtEntity: CardExtEntity? = null                       //申请理赔的公共实体

    // 保险公司具体逻辑
    var mCheckInsurer : Boolean = false
    //事故地址 省、市、区、详细
    var mAreaProvince: Area? = null
    var mAreaCity: Area? = null
    var mAreaDistrict: Area? = null
    var mDetailAddress: String? = null
    //事故类型 意外非意外
    var mCaseType: CaseType? = null
    //相关责任人
    var mAccidentFamily: CardHoldersFamily? = null

    /**
     * Bank number kept between steps so it can be restored into the form.
     */
    var mCacheBankNo: String? = null

    // 转账卡人员信息
    var  mAccountTypeEntity: AccountTypeEntity? = null
    // 转账卡人员信息（极简 APP 只需要知道与被保人的关系，使用这个字段）
    var mTransferFamily: CardHoldersFamily? = null
    // 银行选择
    var mLimitedBankName: String? = null
    // 卡面信息是否自动填充
    private val isLianDaika by lazy { false }

    private val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()

    // 理赔提交的请求参数
    private val mPhotoClaimRequest by lazy { HashMap<String, Any?>() }

    //默认申请人，带入当前卡及微信端当前登录用户
    private val isUseCurrentCardInfoByLianDai  by lazy { CustomerConfig.isUseCurrentCardInfoByLianDai(card) }
    /**
     * Lazy values are computed once per presenter; if `card` is reassigned later, flags already
     * read keep the old card's result.
     */
    private val isLiandaiAndUseMain  by lazy { CustomerConfig.isLiandaiAndUseMain(card) }
    private val isLiandaiAndCurrent  by lazy { CustomerConfig.isLiandaiAndCurrent(card) }

    private val isSpaceEightHospitalUnitId by lazy {CustomerConfig.isSpaceEightHospitalUnitId(card)}

    private val isJiangSuWuJiangNH  by lazy { CustomerConfig.isJiangSuWuJiangNH(card)}

    // 身份证信息是否从服务端获取
    private val isIdCardInfoFromServer by lazy { CustomerConfig.isIdCardInfoFromServer(card)}
    //对应界面银行卡文本显示
    private val isShowNewCardName by lazy {true}

    private val isHuaxiaBank by lazy { CustomerConfig.isHuaxiaBank(card)}

    private val isDianJian by lazy { CustomerConfig.isDianJian(card)}

    private val isYinLian by lazy { CustomerConfig.isYinLian(card)}

    private val isHideContactAddress by lazy { CustomerConfig.isHideContactAddress(card)}
    private val contactAddressConfig by lazy { CustomerConfig.getContactAddress(card)}
    private val isShowAccidentPerson by lazy { CustomerConfig.isShowAccidentPerson(card)}
    private val isShowApplyMoney by lazy { CustomerConfig.isShowApplyMoney(card)}
    private val isShowUnitInClaim by lazy { CustomerConfig.isShowUnitInClaim(card)}
    private val customerListSize by lazy { CustomerConfig.getCustomerListSize(card)}
    private val isShowCaseType by lazy { CustomerConfig.isShowCaseType(card)}
    private val isHuBeiZhongyanGongYe by lazy { CustomerConfig.isHuBeiZhongyanGongYe(card)}
    private val isShowOrganization by lazy { CustomerConfig.isShowOrganization(card)}
    private val isShowSubBank by lazy { CustomerConfig.isShowSubBank(card)}
    private val isShowBranchParentBank by lazy { CustomerConfig.isShowBranchParentBank(card)}

    private val isShowExtraInfo by lazy { CustomerConfig.isShowExtraInfo(card)}
    private val isJiangXiRenbao by lazy { CustomerConfig.isJiangXiRenbao(card)}
    private val isXingfuRenshou by lazy { CustomerConfig.isXingfuRenshou(card)}

    /**
     * The second argument is passed as true to CustomerConfig.getBankList.
     */
    private val getBankList by lazy { CustomerConfig.getBankList(card, true)}

    // 转账信息是否可编辑
    val isTransformEditable : Boolean by lazy { CustomerConfig.isTransformEditable(card) }

    private val mSignType by lazy { CustomerConfig.getSignType(card) }


    /**
     * True only when the configured photo source is non-empty and not "0"; for example "0" or ""
     * gives false and "1" gives true.
     */
    private val hasPhotoSource : Boolean by lazy {
        val type = getPhotoSource
        type != "0" && !TextUtils.isEmpty(type)
    }

    /**
     * Declared after hasPhotoSource but still safe to read from it, because both are lazy and the
     * value is computed on first access, not in declaration order.
     */
    private val getPhotoSource: String by lazy { CustomerConfig.getPhotoSource(card) }

    private val isIndustrialBank: Boolean by lazy { CustomerConfig.isIndustrialBank(card) }

    private val isPhotoClaimBank18: Boolean by lazy { CustomerConfig.isPhotoClaimBank18(card) }

    private val isZhonghuaLianhe: Boolean by lazy { CustomerConfig.isZhonghuaLianhe(card) }

    private val isShangiWuling: Boolean by lazy { CustomerConfig.isShangiWuling(card) }

    private val isZhongYiSoftWare: Boolean by lazy { CustomerConfig.isZhongYiSoftWare(card) }

    private val isHideZHLX: Boolean by lazy { CustomerConfig.isHideZHLX(card) }

    // 是否可以编辑转账银行信息
    private val canEditTransferBank: Boolean by lazy { CustomerConfig.canEditTransferBank(card) }

    //极简APP转账信息是否需要隐藏
    private val isHideTransferBankInfo: Boolean by lazy { CustomerConfig.isHideTransferBankInfo(card) }

    private val isZhongHuaLianHeCaiChanBaoXian: Boolean by lazy { CustomerConfig.isZhongHuaLianHeCaiChanBaoXian(card) }

    private val isRenbaoBeiJing: Boolean by lazy { CustomerConfig.isRenbaoBeiJing(card) }

    private val isGuoFuRenShouGuangXi: Boolean by lazy { CustomerConfig.isGuoFuRenShouGuangXi(card) }

    //极简APP-理赔页面-卡面信息-是否开启水印开关
    private val waterMark: Boolean by lazy {  CustomerConfig.getWaterMark(card)}

    // 配置意外险的领取人是否仅限成年人
    val isConfigAccidentIsMustAdult: Boolean by lazy {  CustomerConfig.isConfigAccidentIsMustAdult(card)}

    // 是否使用配置的意外身故关系
    val photoClaimAccidentConfig: Boolean by lazy { CustomerConfig.isPhotoClaimAccidentConfig(card)}
    // 自定义关系
    val customAccidentRelationShipConfig: List<String> by lazy { CustomerConfig.getPhotoClaimAccidentRelationShip(card)}

    // 证件号是否明文显示
    val isClearTextShowId: Boolean by lazy {
        (CustomerConfig.notNeedEncryptIdNo(card))
    }

    // 是否显示重大疾病和重疾功能项？
    private val isShowCriticalInPhotoClaim: Boolean by lazy { CustomerConfig.isShowCriticalInPhotoClaimInner(card)}

    /** 极简APP-理赔页面-是否展示主被保人身份信息关键信息
     *  上传主被保人身份信息关键信息*/
    val showMainIdentityImage : Boolean by lazy { CustomerConfig.showMainIdentityImage(card)}
    val showInsurerIdentityImage : Boolean by lazy { CustomerConfig.showInsurerIdentityImage(card)}
    //极简APP-理赔页面-是否展示银行卡信息
    private val showBankCardImage: Boolean by lazy { CustomerConfig.showBankCardImage(card)}

    /**
     * Plain var rather than lazy, so it may change after construction, unlike the card-derived
     * flags.
     */
    private var isShowCriticalIllnessImageItem: Boolean = false


    private val isHasPhotoClaimConfig: Boolean by lazy {
        CustomerConfig.hasPhotoClaimConfig(card)
    }

    // 是否API隐藏了意外理赔人的证件号
    val isHiddenAccidentManIdNo: Boolean by lazy {
        CustomerConfig.isHiddenAccidentManIdNo(card)
    }

    /**
     * Same raw string that getPhotoClaimImgTypes parses, read once from the current card.
     */
    val photoClaimImgTypes : String? by lazy { CustomerConfig.getPhotoClaimImgTypes(card)}

    var mBankCardEntity: BankCardEntity? = null
    var mOrganizationEntity: OrganizationEntity? = null
}
