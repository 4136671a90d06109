package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_utils.data.entity.MethodOfAuthorization
import com.norvidor.base_utils.data.entity.PhotoClaimTransferManSelectRange
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    lateinit var mView: PhotoClaimContract.View

    private lateinit var card: MCard

    var mAccidentFamily: CardHoldersFamily? = null

    private fun handleAccidentIsAdult(accidentMan: CardHoldersFamily, list: List<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>) {
        // Returns without touching payee or authorization unless the config requires the accident
        // person to be an adult.
        if (!isConfigAccidentIsMustAdult()) return
        val selectRange = getPhotoClaimAccidentConfig().transferAccountSelectionRange
        when (PhotoClaimTransferManSelectRange.getRange(selectRange)) {
            PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN ->
                // 显示选人弹框
                mView.showSelectTransferMan(
                    accidentMan,
                    !TextUtils.isEmpty(getPhotoClaimAccidentConfig().transferAccountTipMsg),
                    getPhotoClaimAccidentConfig().transferAccountTipMsg
                )

            PhotoClaimTransferManSelectRange.RANGE_MUST_SELECT_CARD_OWNER -> {
                // 持卡人作为收款人
                setTransferInfo(list, card.name)
                // Converts the card owner into a family entry so both payee cases pass the same
                // type to setTransferFamily.
                setTransferFamily(CardHoldersFamily.createCardOwnerToFamily(card))
            }

            PhotoClaimTransferManSelectRange.RANGE_MUST_SELECT_ACCIDENT_MAN -> {
                // 出险人作为收款人
                setTransferInfo(list, accidentMan.memberName)
                setTransferFamily(accidentMan)
            }

            else -> {}
        }

        // This switch reads the authorization method independently of the range above, so the
        // payee set in the first switch can be set again here; in the else branch the accident
        // person always ends up as payee.
        when (MethodOfAuthorization.getMethodOfAuthorization(getPhotoClaimAccidentConfig().adultInsurerAuthorizationMethod)) {
            MethodOfAuthorization.FINGERPRINT, MethodOfAuthorization.QR_CODE ->
                if (PhotoClaimTransferManSelectRange.getRange(getPhotoClaimAccidentConfig().transferAccountSelectionRange) != PhotoClaimTransferManSelectRange.RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN
                    && photoList.isNotEmpty()
                ) {
                    // 收款人不需用户选择时直接生成授权书
                    generateAuthorization(mAccidentFamily, photoList)
                }

            MethodOfAuthorization.SIGNATURE, MethodOfAuthorization.STROKE ->
                checkAccidentSignature()

            else -> {
                setTransferFamily(accidentMan)
                setTransferInfo(list, accidentMan.memberName)
            }
        }
    }

    private fun handleAccidentIsNotAdult(list: List<PhotoClaimItem>) {
        val cardHolder = CardHoldersFamily.createCardOwnerToFamily(card)
        setTransferFamily(cardHolder)
        // 被保人未成年
        val accidentManName = getIdCardInfoFromServerName()
        // The payee entry keeps the card owner's data but carries the name from
        // getIdCardInfoFromServerName, which is also the name passed to setTransferInfo.
        cardHolder.memberName = accidentManName
        setTransferInfo(list, accidentManName)
    }

    /**
     * Builds the upload list: ID images first, filtered by section type, then medical photos in
     * their list order.
     */
    private fun handleImageList(idList: MutableList<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>): List<PhotoVo> {
        val resultList = mutableListOf<PhotoVo>()
        idList.forEach { idItem ->
            when (idItem.mainTitle?.type) {
                // 只取第一张
                66 -> {
                    // Type 66 keeps only the first image, and it must be non-null here or this
                    // throws.
                    resultList.add(idItem.firstImage!!)
                }

                // 只取已有图片的
                69 -> {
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
                    // Unlisted types add both images and throw if either is null.
                    resultList.add(idItem.firstImage!!)
                    resultList.add(idItem.secondImage!!)
                }
            }
        }
        medicalList.forEach { medicalItem ->
            if (medicalItem is PhotoVo && !medicalItem.isAdd && !medicalItem.isEmpty) {
                resultList.add(medicalItem)
            }
        }
        return resultList
    }

}
