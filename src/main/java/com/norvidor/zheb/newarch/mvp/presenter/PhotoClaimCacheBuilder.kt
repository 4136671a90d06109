/*
 * Captures the photo-claim presenter's current state as a cache entity. The image credit list
 * arrives as the function argument, while the basic and ID-image lists come from the constructor.
 * Each call builds a fresh entity and appends the three lists. It then reads the presenter's
 * account, bank, address, insurer, image-type and display-flag fields as they stand at that
 * moment. Invoking it before or after the presenter changes therefore decides what gets cached.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageCreditEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem

/**
 * presenter基本信息转换缓存Entity
 *
 */
internal class PhotoClaimCacheBuilder(
    private val basicList: List<PhotoClaimItem>,
    private val idList: List<PhotoClaimImageItem>,
    private val presenter: PhotoClaimPresenter
) : (List<PhotoClaimImageCreditEntity>) -> PhotoClaimCacheEntity {
    override fun invoke(
        list: List<PhotoClaimImageCreditEntity>
    ): PhotoClaimCacheEntity {
        val cacheEntity = PhotoClaimCacheEntity()
        cacheEntity.apply {
            // Inside apply, `this` is the entity, whose own basicList shadows the builder's. The
            // qualified label is needed to read the constructor list rather than append the
            // entity's list to itself.
            this.basicList.addAll(this@PhotoClaimCacheBuilder.basicList)
            // idList needs no label because the entity's field is named idImageList, so the name
            // resolves to the builder's constructor list.
            this.idImageList.addAll(idList)
            this.photoClaimImageCredit.addAll(list)

            this.accidentFamily = presenter.mAccidentFamily
            this.transferFamily = presenter.mTransferFamily
            this.caseType = presenter.mCaseType
            this.cacheBankNo = presenter.mCacheBankNo

            this.organization = presenter.mOrganizationEntity

            // 账户类型
            this.customer = presenter.mCustomer
            this.accountType = presenter.mAccountTypeEntity
            this.bankCard = presenter.mBankCardEntity
            this.limitedBankName = presenter.mLimitedBankName
            this.province = presenter.mAreaProvince
            this.city = presenter.mAreaCity
            this.district = presenter.mAreaDistrict
            this.detailAddress = presenter.mDetailAddress

            this.checkInsurer = presenter.mCheckInsurer
            this.photoClaimImgTypes = presenter.photoClaimImgTypes
            this.cardExtEntity = presenter.mCardExtEntity


            this.cacheIsLiandaiAndUseMain = presenter.isLiandaiAndUseMain
            this.cacheIsHideContactAddress = presenter.isHideContactAddress
            this.cacheIsShowAccidentPerson = presenter.isShowAccidentPerson
            this.cacheIsHiddenAccidentManIdNo = presenter.isHiddenAccidentManIdNo
            this.cacheIsHideTransferBankInfo = presenter.isHideTransferBankInfo
            this.cacheIsConfigAccidentIsMustAdult = presenter.isConfigAccidentIsMustAdult

            this.cacheIsTransformEditable = presenter.isTransformEditable
            this.cacheIsIdCardInfoFromServer = presenter.isIdCardInfoFromServer

            this.cacheIsHideZHLX = presenter.isHideZHLX
            this.cacheIsShowBranchParentBank = presenter.isShowBranchParentBank
            this.cacheIsShowSubBank = presenter.isShowSubBank
            this.cacheIsShowCaseType = presenter.isShowCaseType
            this.cacheIsShowCriticalInPhotoClaim = presenter.isShowCriticalInPhotoClaim
            this.cacheIsShowOrganization = presenter.isShowOrganization
            this.cacheIsShowUnitInClaim = presenter.isShowUnitInClaim
            this.cacheIsShowExtraInfo = presenter.isShowExtraInfo
            this.cacheIsShowApplyMoney = presenter.isShowApplyMoney

            this.cacheShowMainIdentityImage = presenter.showMainIdentityImage
            this.cacheShowBankCardImage = presenter.showBankCardImage
            this.cacheShowInsurerIdentityImage = presenter.showInsurerIdentityImage
            this.cacheIsShowCriticalIllnessImageItem =
                presenter.isShowCriticalIllnessImageItem

            // The flag is true only when the presenter has a photo-claim config and that config
            // requires kinship proof. Because && short-circuits, photoClaimAccidentConfig is not
            // read when isHasPhotoClaimConfig is false.
            this.cacheIsKinshipProofNecessary = presenter.isHasPhotoClaimConfig
                    && presenter.photoClaimAccidentConfig.isKinshipProof
        }

        return cacheEntity
    }
}
