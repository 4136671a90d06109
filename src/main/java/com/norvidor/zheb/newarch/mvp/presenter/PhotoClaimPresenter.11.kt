package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.data.LinkedMemberListHelper
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest
import com.norvidor.zheb.newarch.data.request.CheckAccountBankRequest
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

// This is one part of the PhotoClaimPresenter class. It holds the accident-man
// signature check, the account bank check and the refresh of stashed claim data that links
// accident and transfer family members. Members used here and declared in other parts:
//   private val mPhotoClaimRequest: PhotoClaimRequest
//   private fun isCardOwner(holdersFamily: CardHoldersFamily): Boolean
class PhotoClaimPresenter(view: PhotoClaimContract.View, mCard: MCard) : PhotoClaimContract.Presenter {
    private var mAccidentFamily: CardHoldersFamily? = null
    private var mView: PhotoClaimContract.View = view
    private var card: MCard = mCard
    private var apiService: ApiService = RetrofitManager.getInstance()
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * 重新刷新最新的家庭成员接口
     */
    private fun updateFamilyByApi(it: PhotoClaimCacheEntity): Single<PhotoClaimCacheEntity> {
        // The network call is skipped only when neither the accident person is shown nor the
        // transfer info is visible, since then no stashed member needs re-validating.
        if (!it.cacheIsShowAccidentPerson && it.cacheIsHideTransferBankInfo) {
            //不显示事故人且隐藏转账信息时，直接返回
            return Single.just(it)
        }
        return Single.just(it).zipWith(
            RetrofitManager.getInstance()
                .getCardFamilyList(GetCardFamilyListRequest(card.mcNO, 0, true))
                .onErrorReturn {
                    // A failed family-list call becomes an empty BaseResponse instead of an error,
                    // so the zip still emits and the stashed entity comes back unchanged when
                    // isSuccessful is false; the refresh never fails the chain.
                    return@onErrorReturn BaseResponse(); } , BiFunction { photoClaimStashInfo:PhotoClaimCacheEntity, response:BaseResponse<CardFamilyListResponse?> ->
                if (response.isSuccessful) {
                    val mcard: MCard = card
                    val oldResponse = response.body?.familyList
                    val responseNew = response.body?.newFamilyList
                    var familyList = LinkedMemberListHelper.converterLinkList(mcard, true, false, oldResponse, responseNew)
                    var hadRemoveAccidentPerson=false
                    var hadRemoveTransferPersion=false
                    //首先判断事故人家庭成员是否还存在
                    if(photoClaimStashInfo.cacheIsShowAccidentPerson){
                        // Members are matched by smemberId only; if the stash has no
                        // accidentFamily, the id is null and the lookup only hits a list entry
                        // whose smemberId is also null.
                        val localAccidentPerson = familyList?.find { familyItem -> familyItem.smemberId == photoClaimStashInfo.accidentFamily?.smemberId }
                        if(localAccidentPerson == null){
                            //如果事故人查询不到，清空事故人信息
                            hadRemoveAccidentPerson=true
                            photoClaimStashInfo.accidentFamily=null
                        }else{
                            // The user's adult choice is copied from the stash onto the fresh list
                            // entry, defaulting to 1 when the stash has none, so it survives the
                            // refresh.
                            localAccidentPerson.userChooseAdult=photoClaimStashInfo.accidentFamily?.userChooseAdult?:1
                            //更新正反面数据
                            photoClaimStashInfo.accidentFamily?.img_src1 = localAccidentPerson.img_src1
                            photoClaimStashInfo.accidentFamily?.img_src2 = localAccidentPerson.img_src2
                            //更新当前存储的正反面内容
                            var mainCategory : PhotoClaimImageItem? = null
                            var backCategory : PhotoClaimImageItem? = null
                            // Image groups are found by title, using types 67 and 69; if several
                            // items share a title, the last one seen wins.
                            photoClaimStashInfo.idImageList.forEach(){item ->
                                if(item.mainTitle == PhotoClaimImageHelper.getTitleByType(67)){
                                    mainCategory=item
                                }else if(item.mainTitle == PhotoClaimImageHelper.getTitleByType(69)){
                                    backCategory=item
                                }
                            }
                            mainCategory?.let{it1 ->
                                var mainFile = it1.firstImage
                                // Only non-local images take the refreshed server paths, so photos
                                // the user took on the device are never overwritten.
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
                                    // The back group also takes img_src1 for its first image and
                                    // img_src2 for its second, the same mapping as the main group.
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
                        // The transfer member is re-checked only when the transfer-name row has
                        // editMode 2; otherwise transferFamily is left as stashed.
                        if(info!=null && info.editMode == 2){
                            val localTransFamily = familyList?.find { familyItem -> familyItem.smemberId == photoClaimStashInfo.transferFamily?.smemberId }
                            if(localTransFamily == null){
                                //如果转账人查询不到，清空转账人信息
                                hadRemoveTransferPersion=true
                                photoClaimStashInfo.transferFamily=null
                            }else{
                                // hadRemoveTransferPersion is already false here, so this
                                // assignment leaves the flag as it was.
                                hadRemoveTransferPersion=false
                                photoClaimStashInfo.transferFamily?.img_src1 = localTransFamily.img_src1
                                photoClaimStashInfo.transferFamily?.img_src2 = localTransFamily.img_src2
                            }
                        }
                    }
                    //如果移除过事故人或者转账人，清空对应的信息
                    if(hadRemoveTransferPersion || hadRemoveAccidentPerson){
                        // Clearing works on row titles, so a row is wiped only if its title equals
                        // one of these constants exactly.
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
                                        // Rows with editMode 0 keep the payee name and account
                                        // number even when the transfer member was removed.
                                        if(it.editMode != 0){
                                            it.value=""
                                        }
                                    }
                                }
                                // Bank, sub-bank, account type and parent-bank rows are wiped
                                // whatever their editMode.
                                PhotoClaimConstant.TRANSFER_BANK, PhotoClaimConstant.TRANSFER_SUB_BANK,PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK ->{
                                    if(hadRemoveTransferPersion){
                                        it.value=""
                                    }
                                }
                            }
                        }
                    }
                }
               // The same entity object is returned, mutated in place, whether or not the response
               // succeeded.
               photoClaimStashInfo

            })

    }

    override fun checkAccidentSignature() {
        if(mAccidentFamily != null){
            // The card owner needs no signature check; only other family members are queried.
            val isSelf = isCardOwner(mAccidentFamily!!)
            if (!isSelf) {
                val single = apiService.checkCard(mAccidentFamily!!.smemberId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { mView.showProgress("") }
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .doFinally { mView.hideProgress() }
                // Nothing is shown when the call succeeds with null data or fails;
                // showSelectAccidentMan runs only when data is present.
                val disposable = single.subscribe({ result: BaseResult<CheckCardResponse> ->
                    if (result.isSuccess) {
                        val response = result.data;
                        if (response != null) {
                            // An empty or null signature is stored as an empty string, so
                            // accidentSign is never null after this.
                            mPhotoClaimRequest.accidentSign =
                                response.signatureImg.takeIf { !TextUtils.isEmpty(it) } ?: ""
                            mView.showSelectAccidentMan()
                        }
                    }
                }, RxException<String, Activity> ({ message: String -> }, mView as Activity))
                mCompositeDisposable.add(disposable)
            }
        }
    }


    override fun checkAccountBank(bankName: String, accountNo: String, isChooseBank: Boolean) {
        val single = apiService.checkAccountBank(CheckAccountBankRequest(bankName, accountNo))
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        // A success with null data is reported as passed; non-null data is passed on as the
        // message, with the flag false.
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
                // A failed result with a null msg shows nothing to the user.
                if (message != null) {
                    mView.showMessage(message)
                }
            }
        }, RxException<String, Activity> ({ message: String -> }))
        // Disposables are collected so they can be cleared together when the presenter is torn
        // down.
        mCompositeDisposable.add(disposable)
    }

    companion object {

        /**
         * Returns null for a null card, an empty config string, or a JSONException while parsing,
         * and the parsed list otherwise.
         */
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            if (card != null) {
                try {
                    val requiredDocumentsString = CustomerConfig.getPhotoClaimImgTypes(card)
                    if (!TextUtils.isEmpty(requiredDocumentsString)) {
                        return GsonHelper.stringToList(requiredDocumentsString, object : PhotoClaimImgTypesTypeToken(){} )
                    }
                } catch (e: JSONException) {
                }
            }
            return null
        }
    }
}
