package com.norvidor.zheb.newarch.mvp.presenter

import android.graphics.Color
import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_utils.data.entity.CustomAccidentRelationShipConfig
import com.norvidor.base_utils.data.entity.MethodOfAuthorization
import com.norvidor.base_utils.data.entity.PhotoAccidentConfig
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.orhanobut.logger.Logger

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    var mAccidentFamily: CardHoldersFamily? = null
    var mTransferFamily: CardHoldersFamily? = null
    lateinit var mView: PhotoClaimContract.View
    private lateinit var card: MCard

    private val mPhotoClaimRequest by lazy { PhotoClaimRequest() }
    /**
     * These values are read from card on first access. Touching any of them before card is
     * assigned throws UninitializedPropertyAccessException, and later changes to card are not
     * reflected.
     */
    private val contactAddressConfig: Int by lazy { card.contactAddressConfig }
    private val customerListSize: Int by lazy { card.customerListSize }
    private val getBankList: List<String> by lazy { card.bankList }
    private val mSignType: Int by lazy { card.signType }
    private val hasPhotoSource: Boolean by lazy { card.hasPhotoSource }
    private val getPhotoSource: Int by lazy { card.photoSource }
    private val canEditTransferBank: Boolean by lazy { card.canEditTransferBank }
    val waterMark: String by lazy { card.waterMark }
    val photoClaimAccidentConfig: PhotoAccidentConfig by lazy { card.photoClaimAccidentConfig }
    private val customAccidentRelationShipConfig: CustomAccidentRelationShipConfig by lazy {
        card.customAccidentRelationShipConfig
    }
    val showMainIdentityImage: Boolean by lazy { card.showMainIdentityImage }
    val showInsurerIdentityImage: Boolean by lazy { card.showInsurerIdentityImage }
    val showBankCardImage: Boolean by lazy { card.showBankCardImage }
    val photoClaimImgTypes: String by lazy { card.photoClaimImgTypes }

    /**
     * 被保人须为成人时，按成人被保人的授权方式处理被保人亲签图片:
     * 被保人是持卡人本人或不是成人时移除亲签图片；
     * 选择被保人时，转账人是持卡人本人则添加亲签图片，否则移除；
     * 被保人亲签时添加亲签图片。
     */
    private fun getAccidentManSignatureItem(itemList: MutableList<PhotoClaimImageItem>) {
        val accidentMan = mAccidentFamily ?: return
        // Nothing is added or removed unless the config requires the insured person to be an
        // adult, so the list stays unchanged otherwise.
        if (!isConfigAccidentIsMustAdult()) {
            return
        }
        val list = itemList
        // The existing signature item is matched by title against type 68, so at most the first
        // match is handled.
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
            MethodOfAuthorization.INSURER -> { //选择被保人
                // The signature image is kept only when the transfer person is the card owner. Any
                // other transfer person removes it.
                if (isCardOwner(mTransferFamily)) { //选择的是被保人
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
            MethodOfAuthorization.SELF_SIGN -> { //被保人亲签
                sign?.apply {
                    // Reuses an existing signature item with its path refreshed from the request's
                    // accidentSign, otherwise creates a new one. The reused item was found in the
                    // list and is appended again without being removed first, so it can appear
                    // twice.
                    firstImage?.originalPath = mPhotoClaimRequest.accidentSign
                }?.let { list.add(it) } ?: list.add(newAccidentSignatureItem())
            }
            else -> {

            }
        }
    }

    /**
     * Returns the notice for a chronic-disease flag of 1 or 2, with the bracketed parts in red.
     * Any other flag gives an empty builder.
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
     * Additional info is kept per card, keyed by the prefix plus mcNO. It is empty when nothing is
     * stored.
     */
    private fun getExtraInfo(): String =
        PreferenceUtils.getString(ModuleZhebAppInit.application, "additional_info" + card.mcNO, "")

    private fun getIdCardInfoFromServerName(): String {
        return if (isIdCardInfoFromServer()) {
            // A null or empty account name falls back to the card name.
            if (card.accountName.isNullOrEmpty()) card.name else card.accountName
        } else {
            card.name
        }
    }

    private fun getRedColorText(tips: String) =
        SpannableStringUtils.getBuilder(tips).setForegroundColor(Color.RED).create()

    private fun getRelationShipImagesIfNeed(
        accidentMan: CardHoldersFamily?,
        itemList: MutableList<MultiItemEntity>
    ) {
        if (!isHasPhotoClaimConfig()) return
        val accidentKinConfig = photoClaimAccidentConfig
        if (!accidentKinConfig.isKinshipProof) return
        PhotoClaimImageHelper.setCustomTitle(
            70,
            accidentKinConfig.kinshipProofTitle
        )
        val imageInfo = mutableListOf<MultiItemEntity>()
        // This null check comes after setCustomTitle, so the title of type 70 is updated even when
        // there is no insured person.
        if (accidentMan == null) return
        // For the card owner no kinship proof is shown, and any previous one is removed from the
        // list.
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
            realTip = if (isHasPhotoClaimConfig()) SpannableStringBuilder(
                photoClaimAccidentConfig.kinshipProofTipMsg
            ) else SpannableStringBuilder("")
            required = true
            // The count shown in the tip is the number of existing relation images, which is 0
            // when they are null.
            size = accidentMan.familyRelationImgSrcs?.size ?: 0
        }
        imageInfo.add(tips)
        // With no images, a single placeholder marked empty is shown instead of an add button.
        if (accidentMan.familyRelationImgSrcs == null ||
            accidentMan.familyRelationImgSrcs.isNullOrEmpty()) {
            //添加空view
            item = PhotoVo().apply {
                imageClassification = PhotoClaimImageHelper.getTitleByType(
                    70
                )?.title!!
                empty = true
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
            // The add entry always comes after the existing images, so with 3 images the block is
            // the tip, 3 photos, then add.
            addImage = PhotoVo().apply {
                imageClassification = PhotoClaimImageHelper.getTitleByType(
                    70)?.title!!
                add = true
            }
            imageInfo.add(addImage)
        }
        // Old type-70 entries are removed before the new block goes to the front, so calling this
        // again does not duplicate it.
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
        val visible = cardExt.needRelationImg
        if (visible) {
            // The image field is a comma-separated string. "a,b" gives two items, while an empty
            // string gives one item holding an empty path.
            val relationShopImgs = cardExt.relationImg?.split(",")
            //亲属图片提示
            val title = PhotoClaimMedicalItem().apply {
                typeName = PhotoClaimImageHelper.getTitleByType(
                    71
                )?.title
                required = true
                size = relationShopImgs?.size ?: 0
            }
            // Items are appended to the end, unlike the type-70 block, and nothing is removed
            // first, so repeated calls add the block again.
            itemList.add(title)
            //没有亲属图片
            if (relationShopImgs.isNullOrEmpty()) {
                val empty = PhotoVo().apply {
                    // The empty placeholder and each existing image are given the RELATION_IMG
                    // bucket, but the add entry is not.
                    bucket = Bucket.RELATION_IMG
                    imageClassification = PhotoClaimImageHelper.getTitleByType(
                        71)?.title!!
                    empty = true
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
                    add = true
                }
                itemList.add(add)
            }
        }
    }

    private fun getPhotoClaimCacheFromSp(key: String): PhotoClaimCacheEntity? {
        // A missing key yields an empty string, which maps to null rather than to a parsed entity.
        val s = PreferenceUtils.getString(ModuleZhebAppInit.application, key, "")
        // Logs the raw cached JSON before parsing, even when it is empty.
        Logger.json(s)
        if (s.isNotEmpty()) {
            return GsonHelper.stringToBean(s, PhotoClaimCacheEntity::class.java)
        }
        return null
    }
}
