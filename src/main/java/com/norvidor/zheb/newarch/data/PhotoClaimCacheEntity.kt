/*
 * Holds a cached snapshot of a photo claim form: flags that show or hide form sections, the chosen
 * organization, bank card, customer, case and account types, address parts, family members and the
 * entered item and image lists. There is no logic; every field is a mutable var with a default. A
 * fresh instance starts with each Boolean flag false and each list empty. Reference fields other
 * than cacheBankNo and limitedBankName start null.
 */
package com.norvidor.zheb.newarch.data

import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem

class PhotoClaimCacheEntity {
    var cacheShowInsurerIdentityImage = false
    var cacheShowMainIdentityImage = false
    var cacheIsShowCriticalInPhotoClaim = false
    var cacheIsShowUnitInClaim = false
    var cacheIsShowCriticalIllnessImageItem = false
    var cacheIsShowOrganization = false
    var cacheShowBankCardImage = false
    var cacheIsShowBranchParentBank = false
    var cacheIsShowSubBank = false
    var cacheIsShowExtraInfo = false
    var cacheIsShowApplyMoney = false
    var cacheIsShowCaseType = false
    var cardExtEntity: CardExtEntity? = null
    var organization: OrganizationEntity? = null
    /**
     * The lists are non-null and mutable, so callers can add to them directly without a null
     * check; each starts empty.
     */
    var basicList: MutableList<PhotoClaimItem> = mutableListOf()
    var idImageList: MutableList<PhotoClaimImageItem> = mutableListOf()
    var cacheBankNo: String? = ""
    var bankCard: BankCardEntity? = null
    var limitedBankName: String? = ""
    var customer: Customer? = null
    var caseType: CaseType? = null
    var accountType: AccountTypeEntity? = null
    var checkInsurer = false
    var cacheIsHiddenAccidentManIdNo = false
    var cacheIsHideZHLX = false
    var cacheIsHideTransferBankInfo = false
    var cacheIsHideContactAddress = false
    var cacheIsShowAccidentPerson = false
    var cacheIsIdCardInfoFromServer = false
    var cacheIsLiandaiAndUseMain = false
    /**
     * An Int rather than a Boolean, unlike the neighbouring cacheIs fields; it starts at 0.
     */
    var cacheIsTransformEditable = 0

    //是否需要出示有效的亲属关系证明
    var cacheIsKinshipProofNecessary = false

    //图片类型
    var photoClaimImgTypes: String? = null

    var photoClaimImageCredit: MutableList<PhotoClaimImageCreditEntity> = mutableListOf()

    //地址信息
    var province: Area? = null
    /**
     * province, city and district are separate Area values, so any one of them can be null while
     * the others are set.
     */
    var city: Area? = null
    var district: Area? = null
    var detailAddress: String? = null

    //转账开户人
    var transferFamily: CardHoldersFamily? = null

    //就诊人是否必须为成年人
    var cacheIsConfigAccidentIsMustAdult = false

    /**
     * Kept apart from transferFamily, so the two CardHoldersFamily values are cached independently
     * of each other.
     */
    var accidentFamily: CardHoldersFamily? = null
  }
