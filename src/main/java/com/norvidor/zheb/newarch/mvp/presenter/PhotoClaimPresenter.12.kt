package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoClaimSignConstant
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.old.request.CheckPhotoClaimRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import java.util.regex.Pattern

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    private lateinit var apiService: ApiService
    private val mCompositeDisposable: CompositeDisposable

    internal lateinit var mView: PhotoClaimContract.View
    private lateinit var card: MCard
    internal var mAccidentFamily: CardHoldersFamily? = null
    private var isShowCriticalIllnessImageItem = false
    internal var mCardExtEntity: CardExtEntity? = null


    override fun checkBasicFilled(list: List<PhotoClaimItem>) {
        val request = CheckPhotoClaimRequest()
        request.cardId = card.mcId
        // The loop stops at the first item that fails, so the user sees one message and is
        // scrolled to that row, and no request is sent until every row passes.
        list.forEachIndexed { index, item ->
            // branches are keyed by the ordinal of the item's PhotoClaimConstant title
            when (item.title.ordinal) {
                2, 15, 8, 9, 10 -> {
                    if (item.editMode == 2 && (item.value.isNullOrEmpty() || item.value.isNullOrEmpty())) {
                        mView.showMessage("请选择" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                12 -> {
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
                13, 17, 16, 11, 6 -> {
                    if (item.value.isNullOrBlank()) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                    // Of the titles in this group, only CONTRACT_MOBILE gets a phone-number format
                    // check after the non-blank check.
                    if (PhotoClaimConstant.CONTRACT_MOBILE == item.title && !GlobalManager.isMobileNO(item.value)) {
                        mView.showMessage("请填写正确的手机号码")
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                7 -> {
                    if (item.value.isNullOrBlank() && item.required) {
                        mView.showMessage("请填写" + item.title.get())
                        mView.showBasicFillLocation(index)
                        return
                    }
                    // This rejects both the full-width and the ASCII question mark. orEmpty() lets
                    // an empty optional address through this check.
                    val matcher = Pattern.compile("[\\uff1f?]").matcher(item.value.orEmpty())
                    if (matcher.find()) {
                        mView.showMessage("地址中不可包含\"" + matcher.group() + "\"")
                        mView.showBasicFillLocation(index)
                        return
                    }
                }
                18 -> {
                    // A null value passes. Only a non-null value other than the confirmation text
                    // blocks submission.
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
                    item.value?.let { value ->
                        if (value.toDouble() <= 0.0) {
                            mView.showMessage("申请金额必须大于0")
                            mView.showBasicFillLocation(index)
                            return
                        }
                        // A photo_claim_amount of 0.0 means no per-claim limit is applied. For
                        // example, with a limit of 500.0, a value of "600" is rejected and "500"
                        // is accepted.
                        if (card.photo_claim_amount != 0.0 && value.toDouble() > card.photo_claim_amount) {
                            mView.showMessage("申请理赔金额超过单次在线理赔限额(" + card.photo_claim_amount + "元)")
                            mView.showBasicFillLocation(index)
                            return
                        }
                        // declaredAmount is set only after the amount passes both checks. If no
                        // amount row is present, it stays unset.
                        request.declaredAmount = value.toDouble()
                    }
                }
                else -> {
                }
            }
        }
        // checkBasicInfo and the SharedPreferences write run on the io scheduler. The draft is
        // saved under "photo_claim_data" whether or not the check passes.
        val checkDisposable = Observable.just(list)
                .map {
                    val isValid = checkBasicInfo(list)
                    PreferenceUtils.putString(ModuleZhebAppInit.context, "photo_claim_data",
                            GsonHelper.beanToString(getMPhotoClaimRequest()))
                    isValid
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        // Accident-person fields are added only when a family member is selected.
                        // The identity number is sent DES3-encrypted, never as plain text.
                        mAccidentFamily?.let { family ->
                            request.accidentName = family.memberName
                            request.accidentIdentityNo = DES3Utils.encryptMode(family.identityNo)
                        }
                        // The server check runs only when the local checkBasicInfo result is true.
                        checkPhotoClaimBasic(request)
                    }
                }
        mCompositeDisposable.add(checkDisposable)
    }

    override fun checkCard(isCheckBox: Boolean) {
        // The current request is saved before any navigation, so leaving for the agreement page
        // does not lose entered data.
        PreferenceUtils.putString(ModuleZhebAppInit.context, "photo_claim_data",
                GsonHelper.beanToString(getMPhotoClaimRequest()))
        if (isCheckBox) {
            // For sign-once cards, or when isZhonghuaLianhe() is true, the checkbox is reset and
            // the card is checked through the API. Sign-every-time cards with no stored signature
            // picture are sent to the signing page instead.
            if (getMSignType() == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() || isZhonghuaLianhe()) {
                mView.changeCheckBox(false)
                checkCardByApi(true)
            } else if (getMSignType() == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get()
                    && TextUtils.isEmpty(EcardListHelper.getInstance().photoClaimSignPicture)) {
                mView.changeCheckBox(false)
                mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
            }
        } else {
            // Tapping the text rather than the checkbox opens the agreement. Sign-every-time cards
            // pass the encoded existing signature so the page can show it.
            when (getMSignType()) {
                PhotoClaimSignConstant.SIGN_NO_TYPE.get() -> mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() -> checkCardByApi(false)
                PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() -> mView.gotoWebPage(
                        ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url="
                                + EcardListHelper.getInstance().photoClaimSignPictureEncode)
                PhotoClaimSignConstant.SIGN_DEFAULT_NO_TYPE.get() -> {
                    if (isZhonghuaLianhe()) {
                        checkCardByApi(false)
                    } else {
                        mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                    }
                }
                else -> {
                    if (isZhonghuaLianhe()) {
                        checkCardByApi(false)
                    } else {
                        mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
                    }
                }
            }
        }
    }

    override fun checkIdFilled(list: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>) {
        // Medical images are checked only after the ID images pass, so at most one failure is
        // reported.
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
        // Stash entries are keyed per card number. With no scheduler given, the lookup runs on the
        // calling thread. If there is no stash, the bank card number is derived from the transfer
        // account holder instead.
        val disposable = Single.just("photo_claim_stash_info" + card.mcNO)
                .map { key -> getPhotoClaimCacheFromSp(key) }
                .subscribe(
                        { entity ->
                            if (entity != null) {
                                mView.applyStashDataOrNot(entity)
                            } else {
                                mView.obtainBankCardNoByTransferMan()
                            }
                        }, { e ->
                    e.printStackTrace()
                }
                )
        mCompositeDisposable.add(disposable)
    }

    override fun chooseAdultOrNotResult(isAdult: Boolean, basicList: List<PhotoClaimItem>, photoList: List<MultiItemEntity>) {
        if (isAdult) {
            // userChooseAdult is set to 2 for adult and 3 for not adult. When no accident family
            // member is set, only the not-adult branch still does work.
            mAccidentFamily?.userChooseAdult = 2
            mAccidentFamily?.let { handleAccidentIsAdult(it, basicList, photoList) }
        } else {
            mAccidentFamily?.userChooseAdult = 3
            handleAccidentIsNotAdult(basicList)
        }
        //保存一下用户选择的结果
        PreferenceUtils.putBoolean(ModuleZhebAppInit.context, "photo_claim_accident_man_is_adult", isAdult)
    }

    /**
     * 用户选择是否重疾
     */
    override fun chooseCriticalIllnessResult(isCriticalIllness: Boolean, photoList: List<MultiItemEntity>) {
        //重疾
        isShowCriticalIllnessImageItem = isCriticalIllness
        // The critical flag is stored on the request before the empty-list return, so it is kept
        // even when no photo list is shown yet.
        getMPhotoClaimRequest().critical = isCriticalIllness
        if (photoList.isNullOrEmpty()) return
        // A copy is edited so the caller's list is left unchanged until the view receives the new
        // one.
        val newList = ArrayList<MultiItemEntity>().apply { addAll(photoList) }
        if (isCriticalIllness) {
            val needAdd = newList.find {  //不需要增加
                it is PhotoClaimMedicalItem && it.typeName == PhotoMedicalConstant.CRITICAL_ILLNESS.get()
            }
            // Critical-illness items are added only when none is already in the list, so repeated
            // selection does not duplicate them.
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
            // Unchecking critical illness removes its photo group from the copied list.
            removeCreditPhotoItem(newList, PhotoMedicalConstant.CRITICAL_ILLNESS.get())
        }
        mView.showCreditImageList(newList)
    }

    override fun dispose() {
        // After dispose(), any disposable later added to the CompositeDisposable is disposed
        // immediately, so a disposed presenter cannot be reused.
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
                                // The card extension data is kept for later use. On failure, the
                                // server message is shown only if it is non-null.
                                mCardExtEntity = result.data
                            } else {
                                result.msg?.let { mView.showMessage(it) }
                            }
                        },
                        RxException({ e -> e.printStackTrace() })
                )
        mCompositeDisposable.add(disposable)
    }

    companion object {

        @JvmStatic
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            var claimImgTypes: List<PhotoClaimMedicalItem>? = null
            // Returns null when the card is null, the configured JSON is empty, or parsing throws
            // JSONException.
            try {
                if (card != null) {
                    var jsonImgTypesStr: String? = CustomerConfig.getPhotoClaimImgTypes(card)
                    if (!TextUtils.isEmpty(jsonImgTypesStr)) {
                        claimImgTypes = GsonHelper.stringToList(jsonImgTypesStr,
                                object : TypeToken<List<PhotoClaimMedicalItem>>() {})
                    }
                }
            } catch (e: JSONException) {
            }
            return claimImgTypes
        }
    }

}
