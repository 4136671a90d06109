package com.norvidor.zheb.newarch.mvp.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import org.json.JSONException

class PhotoClaimPresenter : PhotoClaimContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()
    lateinit var mView: PhotoClaimContract.View
    private lateinit var card: MCard
    private var mCacheBankNo: String? = null
    private var mCaseType: CaseType? = null
    private var mAccidentFamily: CardHoldersFamily? = null
    private var mAccountTypeEntity: AccountTypeEntity? = null
    private var mBankCardEntity: BankCardEntity? = null
    private var mCustomer: Customer? = null
    var mIsBankCard = false
    private var mOrganizationEntity: OrganizationEntity? = null
    private var mTransferFamily: CardHoldersFamily? = null
    private var mLimitedBankName: String? = null

    /**
     * The first item is always kept and the rest are rebuilt, so the list shown holds at most:
     * first item, diagnosis item, accident item, then whatever getAccidentManSignatureItem adds.
     * An empty list shows nothing and leaves the view as it was.
     */
    override fun refreshAccidentPhotoVisibility(list: List<PhotoClaimImageItem>, changeAccidentMan: Boolean) {
        if (list.isEmpty()) return
        val newList = ArrayList<PhotoClaimImageItem>()
        //第一项始终保留
        newList.add(list[0])
        var diagnosisItem: PhotoClaimImageItem? = null
        var accidentItem: PhotoClaimImageItem? = null
        // Later matches overwrite earlier ones, so the last item of each type wins. Types 67 and
        // 69 share the accident slot.
        for (item in list) {
            when (item.mainTitle?.type) {
                66 -> { diagnosisItem = item }
                69 -> {  accidentItem = item  }
                67-> { accidentItem = item}
            }
        }
        diagnosisItem?.let { newList.add(it) }
        // The accident item is only added when the accident person is shown and is not the card
        // owner. Otherwise it is dropped from the new list.
        if (isShowAccidentPerson() && !isCardOwner(mAccidentFamily)) {
            accidentItem?.let {
                if (!isLiandaiAndCurrent() && changeAccidentMan) {
                    mAccidentFamily?.also { accidentFamily ->
                        val accidentFirst = it.firstImage
                        // Only non-local images are replaced with the family member's stored
                        // picture. A photo the user picked locally is left alone. A missing
                        // img_src1 gives an empty path.
                        if (accidentFirst != null && !accidentFirst.isLocalPhoto) {
                            val path =
                                accidentFamily.img_src1.takeIf { src1 -> !TextUtils.isEmpty(src1) } ?: ""
                            val firstImageItem = PhotoVo(path, 8)
                            firstImageItem.originalPath = path
                            firstImageItem.bucket = Bucket.TPA
                            firstImageItem.uploadStatus = 1
                            it.firstImage = firstImageItem
                        }
                        val accidentSecond = it.secondImage
                        if (accidentSecond != null && !accidentSecond.isLocalPhoto) {
                            val path =
                                accidentFamily.img_src2.takeIf { src2 -> !TextUtils.isEmpty(src2) } ?: ""
                            val secondImageItem = PhotoVo(path, 8)
                            secondImageItem.originalPath = path
                            secondImageItem.bucket = Bucket.TPA
                            secondImageItem.uploadStatus = 1
                            it.secondImage = secondImageItem
                        }
                        if (showAccidentIdCardTip() && !isLiandaiAndUseMain()) {
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(67)
                            it.tips = stringRes(R.string.photo_claim_accident_identity_upload_tips)
                        } else {
                            it.firstTitle = ""
                            it.secondTitle = ""
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(69)
                            it.tips =
                                stringRes(R.string.photo_claim_accident_certification_upload_tips)
                        }
                        // This block runs after the branch above and overrides its title and tips
                        // whenever a custom relationship config exists.
                        if (customAccidentRelationShipConfig.hasConfig) {
                            it.mainTitle =
                                PhotoClaimImageHelper.getTitleByType(69)
                            it.tips =
                                customAccidentRelationShipConfig.getConfigSubTitle()
                            // The type from getTitleByType(69) is kept and only the title text is
                            // swapped for the configured one.
                            it.mainTitle = it.mainTitle?.let { title ->
                                title.copy(
                                    title.type,
                                    customAccidentRelationShipConfig.getConfigTitle()
                                )
                            }
                            it.firstTitle = ""
                            it.secondTitle = ""
                            it.setFirstImageDefault(R.drawable.ic_add_photo)
                            it.setSecondImageDefault(R.drawable.ic_add_photo)
                        }
                    }
                }
                // If the list had no accident item, the presenter's own accidentItem is added
                // instead.
                newList.add(it)
            } ?: newList.add(this.accidentItem)
        }
        // Runs after the list is assembled so the signature item can be placed relative to the
        // items above.
        getAccidentManSignatureItem(newList)
        mView.showClaimImageList(newList)
    }

    override fun refreshCertificationTips(list: List<MultiItemEntity>) {
        val newList = ArrayList<MultiItemEntity>()
        newList.addAll(list)
        for (item in newList) {
            if (item is PhotoClaimMedicalItem &&
                item.typeName == PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
            ) {
                mCaseType?.also {
                    item.realTip = getCaseTypeCertification(it)
                }
                mView.showCreditImageList(newList)
                return
            }
        }
        // This is reached only when no item has the charge-source type name. In that case nothing
        // is shown and the caller gets the exception.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    var isShowCriticalIllnessImageItem = false//是否为重大疾病类型
    var mCheckInsurer = false//补充信息中的checkInsurer标记
    override fun refreshExtraStatus(item: PhotoClaimItem, ignoreCheck: Boolean) {
        if (isShowExtraInfo()) {
            val extraInfo = extraInfo
            if (!ignoreCheck) {
                extraInfo?.takeIf {
                    it.isNotBlank()
                }?.also {
                    // The flag is set only when the extra info is a non-blank JSON map whose
                    // checkInsurer value equals the string "true".
                    mCheckInsurer =
                        (GsonHelper.stringToHashMap(it) as HashMap<*, *>)["checkInsurer"] == "true"
                }
            }
            // Empty extra info gives "未补充". It gives "已确认" only when no confirmation is needed and
            // the flag is off. Otherwise it gives "请确认", which also clears the flag, so the next
            // call with ignoreCheck=true gives "已确认" if no confirmation is needed.
            item.value = when {
                TextUtils.isEmpty(extraInfo) -> "未补充"
                !needConfirmExtraInfo() && !mCheckInsurer -> "已确认"
                else -> "请确认".also {
                    mCheckInsurer = false
                }
            }
        }
    }

    override fun refreshPhotoClaim(basicList: List<PhotoClaimItem>, photoList: List<MultiItemEntity>) {
        // With no accident person the method returns before clearing accidentSign.
        val accidentMan = mAccidentFamily ?: return
        // The previous signature is cleared before the adult check runs again.
        mPhotoClaimRequest.accidentSign = null
        if (isConfigAccidentIsMustAdult()) {
            if (isCardOwner(accidentMan)) {
                setTransferFamily(accidentMan)
                setTransferInfo(basicList, accidentMan.memberName)
            }else {
                // 1 asks the user through a dialog, 2 handles an adult, and 3 handles a minor. Any
                // other result changes nothing.
                when (isAccidentManAdultOrNot(accidentMan)) {
                    1 -> {
                        setTransferFamily(accidentMan)
                        mView.showAdultOrNot(accidentMan, photoClaimAccidentConfig.checkInsurerIsAdultTipMsg)
                    }
                    2 -> {
                        handleAccidentIsAdult(accidentMan, basicList, photoList)
                    }
                    3 -> {
                        handleAccidentIsNotAdult(basicList)
                    }
                }
            }
        }

    }

    override fun refreshRelationShip(medicalList: List<MultiItemEntity>) {
      getRelationShipImagesIfNeed(mAccidentFamily,medicalList)
      generateAuthorization(mAccidentFamily,medicalList)
    }

    override fun selectTransferManResult(
        selectName: CardHoldersFamily,
        basicList: List<PhotoClaimItem>,
        photoList: List<MultiItemEntity>,
        claimList: List<PhotoClaimImageItem>
    ) {
        // 序列化后重新解析，得到一份副本
        Single.just(selectName)
            .map {
                Gson().toJson(it)
            }
            .map {
                Gson().fromJson(it, CardHoldersFamily::class.java)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CardHoldersFamily> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: CardHoldersFamily) {
                    // The name comes from the original selection and the family from the copy, so
                    // both carry the same memberName.
                    setTransferInfo(basicList, selectName.memberName)
                    setTransferFamily(t)
                    if (photoList.isNotEmpty()) {
                        // Authorization is built from the accident person, not from the transfer
                        // person just set.
                        generateAuthorization(mAccidentFamily, photoList)
                    }
                    // changeAccidentMan=true makes the accident images refresh from the family
                    // member's stored pictures.
                    refreshAccidentPhotoVisibility(claimList, true)
                }

                override fun onError(e: Throwable) {
                    Logger.d(e.message)
                }
            })
    }

    override fun setAccountType(accountTypeEntity: AccountTypeEntity?) {
        mAccountTypeEntity = accountTypeEntity
        // Only type 0 counts as a bank card. A null entity gives false.
        mIsBankCard = accountTypeEntity != null && accountTypeEntity.type == 0
    }

    override fun setBankEntity(bankCardEntity: BankCardEntity?) {
        mBankCardEntity = bankCardEntity
    }

    override fun setCacheBankNo(bankNo: String) {
        mCacheBankNo = bankNo
    }

    override fun setCaseType(caseType: CaseType?) {
        mCaseType = caseType
    }

    override fun setCustomer(customer: Customer?) {
        mCustomer = customer
    }

    override fun setLimitedBankName(name: String) {
        mLimitedBankName = name
    }

    override fun setOrganization(agentOrganizationId: String, agentOrganizationName: String) {
        // This does nothing when no organization entity has been set yet.
        mOrganizationEntity?.id = agentOrganizationId
        mOrganizationEntity?.orgName = agentOrganizationName
    }

    override fun setTransferFamily(cardTransferFamily: CardHoldersFamily?) {
        mTransferFamily = cardTransferFamily
    }

    override fun stashPhotoClaimInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity>
    ) {
        mCompositeDisposable.add(
            Observable.just(medicalList)
                .map { list ->
                    list.filter {
                        // Every medical item must be a PhotoClaimMedicalItem. Any other type fails
                        // the cast and reaches the error callback as "保存失败" or the exception
                        // message.
                        val item = it as PhotoClaimMedicalItem
                        item.isShowImageList
                    }
                }
                .map { list ->
                    PhotoClaimCacheEntity(
                        mPhotoClaimRequest.apply {
                            this.basicList = basicList
                            this.idList = idList
                            this.medicalList = list
                        }
                    )
                }
                .map { entity ->
                    GsonHelper.objectToJson(entity)
                }
                .map { gson ->
                    Logger.json(gson)
                    // The key is suffixed with the card number so each card keeps its own draft.
                    // The Boolean result decides whether success is reported.
                    PreferenceUtils.putStringSync(
                        ModuleZhebAppInit.getContext(),
                        "photo_claim_stash_info" + card.mcNO, gson
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe is placed after observeOn, but the progress is shown on the
                    // subscribing thread.
                    mView.showProgress("正在保存...")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    // A false write result shows no success and no error.
                    if (it) {
                        mView.stashPhotoClaimIntoSuccess()
                    }
                }, {
                    mView.showMessage(it.message ?: "保存失败")
                })
        )
    }

    override fun pickPhoto(requestCode: Int) {
        val type = if (hasPhotoSource) {
            getPhotoSource
        } else {
            // `or` evaluates both checks, so both run every time.
            if (isHuaxiaBank() or isSpaceEightHospitalUnitId()) 1 else 3
        }
        //请求码为18时最多选9张，其余1张
        val singleSelect = if (requestCode == 18) 9 else 1
        mView.showPhotoSelectDialog(requestCode, type, singleSelect)
    }

    companion object {
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            // A null card, an empty config string, or a JSONException all give null.
            try {
                card?.let {
                    CustomerConfig.getPhotoClaimImgTypes(it).takeIf { types ->
                        !TextUtils.isEmpty(types)
                    }?.also { types ->
                        return GsonHelper.stringToList(types, object : TypeToken<List<PhotoClaimMedicalItem>>() {})
                    }
                }
            } catch (ignored: JSONException) { }
            return null
        }
    }

}
