/*
 * Declares the MVP contract for a multi-step photo claim. The claim is built from three lists that
 * the View owns: basic info items, ID image items and medical items. Most Presenter methods take
 * some of these lists, read or change them, and answer through View callbacks that refresh a list,
 * point to an unfilled position, switch the step or report a message. Alongside the lists, the
 * Presenter keeps claim state set through setters: transfer family, accident card holder, area,
 * organization, case type, account type, customer and bank data. A stash cache lets unfinished
 * input be saved, checked and offered back to the View.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity
import com.luck.picture.lib.entity.LocalMedia

/**
 * 拍照理赔合同
 */
interface PhotoClaimContract {
    /**
     * Callbacks fall into groups: list refreshes, fill-location jumps to the first missing field,
     * dialogs the Presenter asks the View to open, and bank checks.
     */
    interface View : BaseView {

        fun uploadSuccess(response: PhotoClaimResponse)

        fun changeCheckBox(check: Boolean)

        fun showMessage(message: String)

        fun startActForResult(intent: Intent, requestCode: Int)

        fun openBankOcr(isBankCard: Boolean)

        fun obtainBankCardNoByTransferMan()

        fun showBankCardEntity(bankCardEntity: BankCardEntity?)

        fun notifyAdapter()

        fun showPhotoSelectDialog(requestCode: Int, photoSource: Int, count: Int)

        fun selectOrganization(organizationEntity: OrganizationEntity)

        fun checkAccountBankResult(bankName: String, fit: Boolean, message: String, isChooseBank: Boolean)

        fun showBankValidationResult(accountNo: String, validate: Boolean)

        fun selectBank()

        fun clearBankInfo()

        /**
         * Gets the same three lists the Presenter builds, plus the cache they came from, so the
         * View can restore a stashed claim in one call.
         */
        fun showStashPhotoClaimInfo(
            basicList: List<PhotoClaimItem>,
            idList: List<PhotoClaimImageItem>,
            medicalList: List<MultiItemEntity>,
            entity: PhotoClaimCacheEntity
        )

        /**
         * Gives the View a found cache so the user can choose whether to restore it;
         * updateStashData is the Presenter method that takes a cache back.
         */
        fun applyStashDataOrNot(cache: PhotoClaimCacheEntity)

        fun stashPhotoClaimIntoSuccess()

        fun showPhotoByAdd(photoList: List<String>, requestCode: Int)

        fun showBankImageAlert()

        fun showClaimImageList(list: List<PhotoClaimImageItem>)

        fun showBasicInfoList(list: List<PhotoClaimItem>)

        /**
         * The three fill-location callbacks each take a position within one of the three lists, so
         * the View can scroll to the first unfilled item.
         */
        fun showMedicalFillLocation(position: Int)

        fun showCheckInfo(infoList: List<MultiItemEntity>)

        fun showCreditImageList(list: List<MultiItemEntity>)

        fun showBasicFillLocation(position: Int)

        fun showClaimFillLocation(position: Int)

        /**
         * Depends on the STEP type nested in PhotoClaimActivity, so this contract cannot be used
         * apart from that activity.
         */
        fun switchStep(page: PhotoClaimActivity.STEP)

        fun submitFailed(message: String)

        fun gotoWebPage(url: String)

        fun showUploadProgress(message: String, progress: Int)

        fun showClaimUserImage(image: PhotoClaimUserImage)

        /**
         * The subtitle is a CharSequence, so styled text can be passed, and showTitle lets the
         * caller hide the title.
         */
        fun showSelectTransferMan(
            family: CardHoldersFamily,
            showTitle: Boolean,
            subTitle: CharSequence
        )

        fun uploadAccidentManSignatureSuccess()

        /**
         * Any of the three area levels and the address can be null, so the dialog may open with
         * nothing selected.
         */
        fun openAreaDialog(province: Area?, city: Area?, district: Area?, detailAddress: String?)

        fun showAdultOrNot(cardHoldersFamily: CardHoldersFamily, message: String)

        fun showSelectAccidentMan()

        /**
         * Takes a string resource id, not text, so the dialog's wording is looked up from
         * resources.
         */
        fun showPromiseDialog(@StringRes id:Int)

        fun showCriticalIllnessDialog()

        fun showTurnTable(recommendItemExt: JsRecommendItemExt?)

        /**
         * The flag says whether these are bank cards.
         */
        fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean)

        fun showHistoryCardDialog()
    }

    interface Presenter : BasePresenter {

        fun getBasicInfoList()

        fun getClaimImageList()

        /**
         * Takes the same three lists as submit and stashPhotoClaimInfo, and the View gets the
         * summary through showCheckInfo.
         */
        fun getCheckInfo(
            basicList: List<PhotoClaimItem>,
            idList: List<PhotoClaimImageItem>,
            medicalList: List<MultiItemEntity>
        )

        fun onItemClick(item: PhotoClaimConstant, basicList: List<PhotoClaimItem>)

        /**
         * Takes a MutableList, so an implementation may change the caller's medical list in place;
         * callers should not pass a shared read-only copy.
         */
        fun refreshRelationShip(medicalList: MutableList<MultiItemEntity>)

        /**
         * Both the basic list and the mutable photo list are passed, so one choice of transfer
         * person can update fields and photo items together.
         */
        fun selectTransferManResult(
            selectName: CardHoldersFamily,
            basicList: List<PhotoClaimItem>,
            photoList: MutableList<MultiItemEntity>,
            claimList: List<PhotoClaimImageItem>
        )

        fun refreshExtraStatus(item: PhotoClaimItem, isChange: Boolean)

        /**
         * The changeAccidentMan flag tells the implementation whether the accident person changed,
         * as opposed to a plain refresh.
         */
        fun refreshAccidentPhotoVisibility(list: List<PhotoClaimImageItem>, changeAccidentMan: Boolean)

        fun refreshCertificationTips(list: List<MultiItemEntity>)

        fun checkCard(isCheckBox: Boolean)

        fun refreshPhotoClaim(basicList: List<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>)

        fun pickPhoto(requestCode: Int)

        fun getPhotoThroughHandle(photoList: List<LocalMedia>, requestCode: Int)

        /**
         * Both flags default to false; defaults declared on an interface method apply to callers
         * and cannot be redeclared by an override.
         */
        fun submit(
            basicList: List<PhotoClaimItem>,
            idList: List<PhotoClaimImageItem>,
            medicalList: List<MultiItemEntity>,
            judgeDialog: Boolean = false,
            showRequestInfo: Boolean = false
        )

        fun stashPhotoClaimInfo(
            basicList: List<PhotoClaimItem>,
            idList: List<PhotoClaimImageItem>,
            medicalList: List<MultiItemEntity>
        )

        /**
         * Pairs with stashPhotoClaimInfo: this looks for an earlier cache and hands it to the View
         * through applyStashDataOrNot.
         */
        fun checkStashData()

        fun updateStashData(cache: PhotoClaimCacheEntity)

        fun findCardExtByCardNo(cardNo: String)

        /**
         * The View's checkAccountBankResult returns bankName and isChooseBank along with a fit
         * flag and message, so the caller does not have to keep them between the request and the
         * result.
         */
        fun checkAccountBank(bankName: String, accountNo: String, isChooseBank: Boolean)

        fun checkBasicFilled(list: List<PhotoClaimItem>)

        fun checkIdFilled(list: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>)

        /**
         * The result comes back through showBankValidationResult, paired with the same account
         * number.
         */
        fun validateBankCardNo(cardNo: String)

        fun getAreas()

        fun uploadAccidentManSignature(signature: Bitmap)

        /**
         * updateCache defaults to true, so callers that set the area only for display must pass
         * false.
         */
        fun updateArea(province: Area?, city: Area?, district: Area?, detailAddress: String?, updateCache: Boolean = true)

        fun setTransferFamily(cardTransferFamily: CardHoldersFamily?)

        fun updateAccidentCardHolderFamily(cardHoldersFamily: CardHoldersFamily?)

        fun checkAccidentSignature()

        /**
         * Takes mutable basic and photo lists, so the adult choice may add or remove items in
         * both.
         */
        fun chooseAdultOrNotResult(isAdult: Boolean, basicList: MutableList<PhotoClaimItem>, photoList: MutableList<MultiItemEntity>,)

        fun chooseCriticalIllnessResult(isCriticalIllness: Boolean,photoList: MutableList<MultiItemEntity>)

        fun getTurnTable()

        /**
         * With the defaults, a call given just an account name shows the dialog and filters by no
         * bank number.
         */
        fun getHistoryBankCardList(accountName: String?, showDialog: Boolean = true, bankNo: String? = null)

        fun getClaimUserImage(type: Int)
        /**
         * Takes the organization id and name as strings; selectOrganization is the View callback
         * that takes a whole OrganizationEntity.
         */
        fun setOrganization(agentOrganizationId: String, agentOrganizationName: String)
        fun getCreditImageItem()
        fun setCaseType(caseType: CaseType?)

        //设置账户类型
        fun setAccountType(accountTypeEntity: AccountTypeEntity?)

        // 设置理赔人信息
        fun setCustomer(customer: Customer?)

        //设置理赔人卡信息
        fun setBankEntity(bankCardEntity: BankCardEntity?)

        /**
         * Takes a non-null number, unlike the nullable bank fields elsewhere in this contract.
         */
        fun setCacheBankNo(bankNo: String)

        //限制银行卡名字
        fun setLimitedBankName(name: String)
    }
}
