package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.data.entity.MethodOfAuthorization
import com.norvidor.base_utils.data.entity.PhotoAccidentConfig
import com.norvidor.base_utils.data.entity.PhotoClaimTransferManSelectRange
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import io.reactivex.disposables.CompositeDisposable

class PhotoClaimPresenter(override var mView: PhotoClaimContract.View, private var card: MCard,
                          private var apiService: ApiService
) : PhotoClaimContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()
    private val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()
    /**
     * This collects the fields of the claim request. Values may be null.
     */
    private val mPhotoClaimRequest by lazy {
        HashMap<String, Any?>()
    }
    private val isLianDaika by lazy {
        EcardListHelper.isLianDaiKa(card)
    }

    private val isUseCurrentCardInfoByLianDai by lazy {
        CustomerConfig.isUseCurrentCardInfoByLianDai(card)
    }

    private val isLiandaiAndUseMain by lazy {
        // The two lianDai flags split LianDai cards into using the main card's info or the current
        // card's info. They are never both true.
        isLianDaika && !isUseCurrentCardInfoByLianDai
    }

    private val isLiandaiAndCurrent by lazy {
        isLianDaika && isUseCurrentCardInfoByLianDai
    }

    private val isSpaceEightHospitalUnitId by lazy {
        EcardListHelper.isSpaceEightHospitalUnitId(card)
    }

    private val isJiangSuWuJiangNH by lazy {
        EcardListHelper.isJiangSuWuJiangNH(card)
    }

    private val isIdCardInfoFromServer by lazy {
        EcardListHelper.isIDcardInfoFromServer(card)
    }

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
    private val isHideContactAddress by lazy {
        (contactAddressConfig == 2) or isSpaceEightHospitalUnitId
    }

    //读取理赔联系人地址配置
    private val contactAddressConfig by lazy {
        CustomerConfig.photoClaimAddressConfig(card)
    }

    // 需要显示出险人
    private val isShowAccidentPerson by lazy {
        CustomerConfig.getSelectAccidentPersonType(card) > 0
                || EcardListHelper.isHuaxiaBank(card)
                || EcardListHelper.isRenbaoFour(card)
                || EcardListHelper.isYinLian(card)
                || EcardListHelper.isGuoTaiJunAn(card)
                || isLiandaiAndUseMain
    }

    // 需要展示申请金额
    private val isShowApplyMoney by lazy {
        // Only a config value of 2 hides the apply amount, and every other value shows it.
        CustomerConfig.needShowApplyMoney(card) != 2
    }

    //是否需要展示所在公司/单位
    private val isShowUnitInClaim by lazy {
        EcardListHelper.isShowUnitInClaim(card)
    }

    //卡的参保人数
    private val customerListSize by lazy {
        EcardListHelper.getCustomerListSize(card)
    }

    private val isShowCaseType by lazy {
        // This refers to isHuBeiZhongyanGongYe, which is declared below. That is fine because both
        // are lazy and evaluated on first read.
        EcardListHelper.isDiantouJiangXi(card) || isHuBeiZhongyanGongYe
    }

    private val isHuBeiZhongyanGongYe by lazy {
        EcardListHelper.isHuBeiZhongyanGongYe(card)
    }

    private val isShowOrganization by lazy {
        CustomerConfig.showOrganization(card)
    }

    private val isShowSubBank by lazy {
        EcardListHelper.isShowSubBank(card)
    }

    private val isShowBranchParentBank by lazy {
        CustomerConfig.showBranchParentBank(card)
    }

    private val isShowExtraInfo by lazy {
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
        CustomerConfig.getBankList(card)
    }

    private val isTransformEditable by lazy {
        EcardListHelper.isAccountNameEditable(card)
    }

    private val mSignType by lazy {
        createSignType()
    }

    /**
     * 是否有拍照渠道
     */
    private val hasPhotoSource by lazy {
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

    private val isHideZHLX by lazy {
        CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.PZLPZHLX.pinyin)
    }

    //是否可编辑转账银行
    private val canEditTransferBank by lazy {
        // The transfer bank cannot be edited when ID info comes from the server, or for Huaxia or
        // DianJian cards.
        !isIdCardInfoFromServer && !isHuaxiaBank && !isDianJian
    }

    //是否影藏转账账户信息，
    private val isHideTransferBankInfo by lazy {
        // Guarded by isHasPhotoClaimConfig because photoClaimAccidentConfig can throw when there
        // is neither a preset nor a backend config.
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
    private val waterMark by lazy {
        EcardListHelper.getWaterMarkText(card)
    }

    //配置的就诊人必须成年，并且承保公司做了特殊处理
    private val isConfigAccidentIsMustAdult by lazy {
        // A card counts as requiring an adult check through a fixed card type, or through a
        // backend config that has a non-blank adult tip. The config term is guarded by
        // isHasPhotoClaimConfig so the merged config, which can throw, is not read when no photo
        // claim config exists.
        isZhongYiSoftWare || isRenbaoBeiJing || isGuoFuRenShouGuangXi ||
                isZhongHuaLianHeCaiChanBaoXian || isPhotoClaimBank18 ||
                (isHasPhotoClaimConfig && photoClaimAccidentConfig.checkInsurerIsAdultTipMsg.isNotBlank())
    }

    // 先按卡类型取预设配置，再用后台配置中的有效值覆盖
    private val photoClaimAccidentConfig by lazy {
        var photoAccident: PhotoAccidentConfig? = null
        // The first matching card type wins, so the branch order decides the preset when a card
        // matches more than one check.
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
                // The {#就诊人姓名#} token is kept literally in the tip text and is not filled in here.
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
        val photoConfig = CustomerConfig.getPhotoAccidentConfig(card)
        if (photoConfig != null) {
            // With no matching preset the backend config object is used as it is, with no
            // field-by-field merge.
            if (photoAccident == null) {
                photoAccident = photoConfig
            } else {
                // A backend text overrides the preset only when it is non-empty, so an empty
                // backend string keeps the preset message.
                photoAccident.checkInsurerIsAdultTipMsg = photoConfig.checkInsurerIsAdultTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.checkInsurerIsAdultTipMsg
                photoAccident.authorizationTipMsg = photoConfig.authorizationTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.authorizationTipMsg
                photoAccident.transferAccountTipMsg = photoConfig.transferAccountTipMsg.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: photoAccident.transferAccountTipMsg
                // -1 marks an unset selection range in the backend config, so only a value other
                // than -1 replaces the preset. For example, a backend value of -1 keeps the preset
                // range, while any other code overrides it.
                photoAccident.transferAccountSelectionRange = photoConfig.transferAccountSelectionRange.takeIf { -1 != it }
                        ?: photoAccident.transferAccountSelectionRange
                photoAccident.adultInsurerAuthorizationMethod = photoConfig.adultInsurerAuthorizationMethod.takeIf { -1 != it }
                        ?: photoAccident.adultInsurerAuthorizationMethod
                // Boolean "unnecessary" flags can only be raised by the backend config, never
                // cleared. A backend false falls back to the preset, so a preset true stays true
                // and the result is the OR of the two.
                photoAccident.isMainInsurerIDImageUnnecessary = photoConfig.isMainInsurerIDImageUnnecessary.takeIf { it }
                        ?: photoAccident.isMainInsurerIDImageUnnecessary
                photoAccident.isInsurerIDImageUnnecessary = photoConfig.isInsurerIDImageUnnecessary.takeIf { it }
                        ?: photoAccident.isInsurerIDImageUnnecessary
                photoAccident.isBankCardImageUnnecessary = photoConfig.isBankCardImageUnnecessary.takeIf { it }
                        ?: photoAccident.isBankCardImageUnnecessary
                photoAccident.isTransferInfoUnnecessary = photoConfig.isTransferInfoUnnecessary.takeIf { it }
                        ?: photoAccident.isTransferInfoUnnecessary
                // The kinship flag is overridden whenever the backend value is non-null, so a
                // backend false does clear a preset true, unlike the "unnecessary" flags above.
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
        // Throws NullPointerException when the card matches none of the preset branches above and
        // CustomerConfig.getPhotoAccidentConfig returns null, so reading this property requires at
        // least one of the two sources. Dependents such as isHideTransferBankInfo and
        // showMainIdentityImage check isHasPhotoClaimConfig first and stop before reaching it when
        // that is false.
        photoAccident!!
    }

    private val customAccidentRelationShipConfig by lazy {
        val customConfig = CustomerConfig.getCustomAccidentRelationShipConfig(card)
        // Reading this property once registers the custom title for image type 69 in
        // PhotoClaimImageHelper as a side effect, so the title is set only after the first access.
        PhotoClaimImageHelper.setCustomTitle(69, customConfig.configTitle)
        customConfig
    }

    /**
     * PUBLICATION mode lets concurrent first reads each compute the value, which is fine because
     * the call only reads the card config. Every reader still sees the one value that was stored
     * first.
     */
    private val isClearTextShowId by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CustomerConfig.isClearTextShowId(card)
    }

    // 显示重疾险
    private val isShowCriticalInPhotoClaim by lazy {
        CustomerConfig.showCriticalInPhotoClaim(card)
    }

    private val showMainIdentityImage by lazy {
        // Images are shown by default when there is no photo claim config, and hidden only when
        // the config marks them unnecessary.
        !isHasPhotoClaimConfig || !photoClaimAccidentConfig.isMainInsurerIDImageUnnecessary
    }

    private val showInsurerIdentityImage by lazy {
        !isHasPhotoClaimConfig || !photoClaimAccidentConfig.isInsurerIDImageUnnecessary
    }

    private val showBankCardImage by lazy {
        (!isHasPhotoClaimConfig || !photoClaimAccidentConfig.isBankCardImageUnnecessary) && !isIdCardInfoFromServer
    }

    private val isHasPhotoClaimConfig by lazy {
        CustomerConfig.isConfigPhotoClaim(card)
    }

    private val isHiddenAccidentManIdNo by lazy {
        CustomerConfig.isHiddenAccidentManIdNo(card)
    }

    /**
     *  获取所有理赔图片类型
     */
    private val photoClaimImgTypes by lazy {
        CustomerConfig.getPhotoClaimImgTypes(card)
    }

    private var mCacheBankNo: String? = ""
    private var mLimitedBankName: String? = ""
}
