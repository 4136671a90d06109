package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageCreditEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.utils.ActivityUtils
import org.json.JSONException

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    companion object {
        /**
         * 获取该卡需要显示的图片类型说明
         */
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            if (card != null) {
                try {
                    val jsonConfig = CustomerConfig.getPhotoClaimImgTypes(card)
                    if (!TextUtils.isEmpty(jsonConfig)) {
                        return GsonHelper.stringToList(jsonConfig, object : TypeToken<List<PhotoClaimMedicalItem>>() {})
                    }
                } catch (e: JSONException) {
                    // 解析失败时返回null
                }
            }
            return null
        }
    }

    internal lateinit var mView: PhotoClaimContract.View

    internal var mCardExtEntity: CardExtEntity? = null
    private lateinit var card: MCard

    /**
     * 根据当前配置重建缓存中的证件图片列表
     */
    private fun handleStashIdImageList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        val idList = cache.idImageList
        // Keyed by main title, so if two cached items share a title only the last one survives.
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
                // The custom title for type 66 must be set before the lookup, because
                // getTitleByType(66) then returns that title, and the cache map is keyed by title.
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
            if (isShowAccidentPerson == cache.cacheIsShowAccidentPerson) {
                if (showInsurerIdentityImage == cache.cacheShowInsurerIdentityImage) {
                    // The card owner needs no separate accident ID image unless this is a Liandai
                    // card using the main card's info.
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
            if (isConfigAccidentIsMustAdult == cache.cacheIsConfigAccidentIsMustAdult) {
                map[PhotoClaimImageHelper.getTitleByType(68)]
            } else {
                newAccidentSignatureItem()
            }
        } else {
            null
        }
        mainBankCard?.run { temp.add(this) }
        accidentIdCard?.run { temp.add(this) }
        authorization?.run { temp.add(this) }
        // The list is cleared and refilled in place, so callers holding this list see the new
        // contents.
        cache.idImageList.clear()
        cache.idImageList.addAll(temp)
        return cache
    }

    /**
     * 根据当前配置重建缓存中的理赔凭证图片列表
     */
    private fun handleStashPhotoClaimImageCredit(cacheEntity: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        val photoClaimImageCredit = cacheEntity.photoClaimImageCredit
        // Keyed by section type name; a section missing from the cache is skipped silently, with
        // no empty placeholder added.
        val map = photoClaimImageCredit.associateBy { it.title.typeName }
        val temp = ArrayList<MultiItemEntity>()
        val authorizationList = ArrayList<MultiItemEntity>()
        generateAuthorization(cacheEntity.accidentFamily, authorizationList)
        // The authorization section is kept only when generateAuthorization still produces items
        // for the current accident person.
        if (authorizationList.isNotEmpty()) {
            val state = map[PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()]
            state?.run {
                temp.add(title)
                temp.addAll(photos)
            }
        }
        if (isShowCriticalInPhotoClaim && cacheEntity.cacheIsShowCriticalIllnessImageItem) {
            val state = map[PhotoMedicalConstant.CRITICAL_ILLNESS.get()]
            state?.run {
                temp.add(title)
                temp.addAll(photos)
            }
        }
        // When the card extension differs from the cached one, the relationship images are
        // regenerated rather than taken from the cache.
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
        if (photoClaimImgTypes.isNotEmpty()) {
            // The types are re-read from the card config here rather than taken from
            // photoClaimImgTypes; if parsing fails this returns null and no typed section is
            // added.
            val types = getPhotoClaimImgTypes(card)
            types?.forEach {
                val spannableStringBuilder = SpannableStringBuilder(it.tips)
                it.realTip = spannableStringBuilder
                temp.add(it)
                // When the configured types changed, each type gets a single empty placeholder
                // photo tagged with its type name instead of the old photos.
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
        // The flat header-plus-photos list is converted back into credit entities, so every title
        // must come directly before its own photos.
        cacheEntity.photoClaimImageCredit.clear()
        cacheEntity.photoClaimImageCredit.addAll(
            PhotoClaimMedicalAdapter.getDataByConvertToPhotoClaimImageCreditEntityList(
                temp
            )
        )
        return cacheEntity
    }

    /**
     * Return code 8 is treated as an expired login: the user is shown a message and logged out,
     * and the caller should stop handling the response. This assumes mView is an Activity,
     * otherwise the cast throws.
     */
    private fun invalidToken(t: BaseResponse<*>): Boolean {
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


    /**
     * A null family member is never counted as the card owner.
     */
    private fun isCardOwner(holdersFamily: CardHoldersFamily?): Boolean {
        if (holdersFamily != null) {
            val familyName = FamilyListHelper.getRelationNameByType(holdersFamily.relationship)
            return TextUtils.equals(familyName, "本人")
        }
        return false
    }

    //配置项
    //配置项--begin-有关联动
    /**
     * 判断是否是联代卡
     */
    private val isLianDaika: Boolean by lazy {
        card.let {
            it.object_state == 0 && (it.cardType == CardTypeConstant.CARDS_TYPE_LIAN_DAI_CARD || it.cardType == CardTypeConstant.CARDS_TYPE_ZXK_MY)
        }
    }
    /**
     * Always false when the config does not enable using the current card's info. For a card that
     * is not itself Liandai, it is true only when the parent card's insuredId equals this
     * extension's cardExtId.
     */
    private val isUseCurrentCardInfoByLianDai: Boolean by lazy {
        if (CustomerConfig.getLianDaiUseCurrent(card)) {
            if (isLianDaika)
                true
            else {
                // mCardExtEntity is a plain nullable property, so this catch only guards the read;
                // a failure logs and falls back to false.
                val cardExt = try {
                    mCardExtEntity
                } catch (e: Exception) {
                    pcLog(e.message ?: "e 1")
                    null
                }
                cardExt?.run {
                    // An unknown parent card gives false.
                    val cardExtParent = DataRepository.shareCardCacheDataSource.getCardEntity(parentId)
                    cardExtParent?.let {
                        val storedInsurerID = it.insuredId
                        //联代子卡跟主卡的被保人ID是否相同
                        val cardExtInfoId = cardExtId
                        val sameInsurerId = (storedInsurerID == cardExtInfoId)
                        pcLog("联代 useCurrentCardInfo走部分联代 sameInsurerId = $sameInsurerId")
                        sameInsurerId
                    } ?: false
                } ?: false
            }
        } else false.apply {
            pcLog("$card.uuid 开启了联代相互保,但是对应的config没有使用联代接口")
        }
    }

    /**
     * Lazy, so it keeps the first computed value even if mCardExtEntity is set later.
     */
    internal val isLiandaiAndUseMain: Boolean by lazy {
        if (isLianDaika && isUseCurrentCardInfoByLianDai) {
            pcLog("isLiandaiAndUseMain:true")
            true
        } else {
            pcLog("isLiandaiAndUseMain:false")
            false
        }
    }

    /**
     * True only for a Liandai card that does not use the current card's info, so it never overlaps
     * with isLiandaiAndUseMain.
     */
    private val isLiandaiAndCurrent: Boolean by lazy {
        if (isLianDaika && !isUseCurrentCardInfoByLianDai) true else false
    }

    private val isSpaceEightHospitalUnitId by lazy {
        DataRepository.shareHospitalSearchDataSource.isSpaceEightHospitalUnitId()
    }

    private val isJiangSuWuJiangNH by lazy {
        DataRepository.shareHospitalSearchDataSource.isJiangSuWuJiangNH()
    }

    internal val isIdCardInfoFromServer by lazy {
        DataRepository.shareConfigDataSource.isIdCardInfoFromServer()
    }

    private val isShowNewCardName by lazy {
        DataRepository.shareConfigDataSource.isShowNewCardName()
    }

    private val isHuaxiaBank by lazy {
        DataRepository.shareConfigDataSource.isHuaxiaBank()
    }

    private val isDianJian by lazy {
        DataRepository.shareConfigDataSource.isDianJian()
    }

    private val isYinLian by lazy {
        DataRepository.shareConfigDataSource.isYinLian()
    }

    /**
     * 理赔页面隐藏联系人地址
     */
    internal val isHideContactAddress by lazy {
        DataRepository.shareConfigDataSource.isHideContactAddress()
    }

    /**
     * 展示是否“发生意外的人”字段
     */
    internal val isShowAccidentPerson by lazy {
        DataRepository.shareConfigDataSource.isShowAccidentPerson()
    }

    /**
     * 是否显示申请赔付"费用"
     */
    internal val isShowApplyMoney by lazy {
        DataRepository.shareConfigDataSource.isShowApplyMoney()
    }

    /**
     * 理赔页面新增医疗单位字段
     */
    internal val isShowUnitInClaim by lazy {
        DataRepository.shareConfigDataSource.isShowUnitInClaim()
    }

    /**
     * 开关 case type
     */
    internal val isShowCaseType by lazy {
        DataRepository.shareConfigDataSource.isShowCaseType()
    }

    private val isHuBeiZhongyanGongYe by lazy {
        DataRepository.shareHospitalSearchDataSource.isHuBeiZhongyanGongYe()
    }

    /**
     * 机构号配置 1显示 2 隐藏
     * 默认不显示
     */
    internal val isShowOrganization by lazy {
        // Only 1 means show; 2 and any other value hide.
        val isShow = DataRepository.shareConfigDataSource.isShowOrganization()
        isShow == 1
    }

    /**
     * 分行
     */
    internal val isShowSubBank by lazy {
        val isShow = DataRepository.shareConfigDataSource.isShowSubBank()
        isShow == 1
    }

    /**
     * 分行开户行
     */
    internal val isShowBranchParentBank by lazy {
        val isShow = DataRepository.shareConfigDataSource.isShowBranchParentBank()
        isShow == 1
    }

    private val isGuoFuRenShouGuangXi by lazy {
        DataRepository.shareHospitalSearchDataSource.isGuoFuRenShouGuangXi()
    }

    private val isJiangXiRenbao by lazy {
        DataRepository.shareHospitalSearchDataSource.isJiangXiRenbao()
    }

    private val isXingfuRenshou by lazy {
        DataRepository.shareHospitalSearchDataSource.isXingfuRenshou()
    }

    /**
     * 根据ConfigTransformEditable来设置 转账信息是否可以被编辑
     */
    internal val isTransformEditable: Int by lazy { CustomerConfig.getConfigTransformEditable(card) }

    private val isIndustrialBank by lazy {
        (DataRepository.shareHospitalSearchDataSource.isIndustrialBank())
    }

    private val isPhotoClaimBank18 by lazy {
        (DataRepository.shareHospitalSearchDataSource.isPhotoClaimBank18())
    }

    private val isZhonghuaLianhe by lazy {
        DataRepository.shareHospitalSearchDataSource.isZhonghuaLianhe()
    }

    private val isShangiWuling by lazy {
        DataRepository.shareHospitalSearchDataSource.isShangiWuling()
    }

    private val isZhongYiSoftWare by lazy {
        DataRepository.shareHospitalSearchDataSource.isZhongYiSoftWare()
    }

    internal val isHideZHLX by lazy {
        DataRepository.shareHospitalSearchDataSource.isHideZHLX()
    }

    internal val isHideTransferBankInfo by lazy {
        DataRepository.shareConfigDataSource.isHideTransferBankInfo()
    }

    private val isZhongHuaLianHeCaiChanBaoXian by lazy {
        DataRepository.shareHospitalSearchDataSource.isZhongHuaLianHeCaiChanBaoXian()
    }

    private val isRenbaoBeiJing by lazy {
        DataRepository.shareHospitalSearchDataSource.isRenbaoBeiJing()
    }

    /**
     * 是否显示完善理赔事项
     */
    internal val isShowExtraInfo by lazy {
        DataRepository.shareConfigDataSource.isShowExtraInfo()
    }

    /**
     * 是否添加授权书项目
     */
    internal val isConfigAccidentIsMustAdult by lazy {
        CustomerConfig.getConfigAccidentIsMustAdult(card)
    }

    private val isClearTextShowId by lazy {
        DataRepository.shareHospitalSearchDataSource.isClearTextShowId()
    }

    internal val isShowCriticalInPhotoClaim by lazy {
        DataRepository.shareHospitalSearchDataSource.isShowCriticalInPhotoClaim()
    }

    /**
     * 是否配置了理赔配置
     */
    internal val isHasPhotoClaimConfig by lazy {
        DataRepository.shareHospitalSearchDataSource.hasPhotoClaimConfig()
    }

    /**
     * 是否隐藏出险人证件号
     */
    internal val isHiddenAccidentManIdNo by lazy {
        DataRepository.shareHospitalSearchDataSource.isHiddenAccidentManIdNo()
    }
}
