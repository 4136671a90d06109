package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimSignConstant
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    lateinit var mView: PhotoClaimContract.View
    private lateinit var card: MCard
    private lateinit var apiService: ApiService
    var mCustomer: Customer? = null
    var mAccidentFamily: CardHoldersFamily? = null
    var mTransferFamily: CardHoldersFamily? = null
    private val mCompositeDisposable = CompositeDisposable()
    var mCaseType: CaseType? = null
    var mAccountTypeEntity: AccountTypeEntity? = null
    var mOrganizationEntity: OrganizationEntity? = null

    /**
     * 事故人认证方式 是不是本人证件认证
     * @return  true 是本人证件认证，false 不是
     */
    private fun accidentManCertificationIsIdentity(): Boolean {
        // Operator precedence makes this (idType != null && idType == 1) || idType == 100, so it
        // returns true for type 1 or type 100. A null family or null idType returns false.
        if (mAccidentFamily?.idType != null && mAccidentFamily?.idType == 1 || mAccidentFamily?.idType == 100) {
            return true
        }
        return false
    }

    /**
     * 检测基本数据
     */
    private fun checkBasicInfo(basicList: List<PhotoClaimItem>, justFill: Boolean = false): Boolean {
        // This loop copies each form item into the shared request by title, and the request is
        // mutated in place. A validation failure part-way leaves earlier fields already written.
        for (item in basicList) {
            when (item.getTitle()) {
                PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                    getMPhotoClaimRequest().accountName = item.getValue()
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    getMPhotoClaimRequest().accountNo = item.getValue()
                }
                PhotoClaimConstant.TRANSFER_BANK -> {
                    getMPhotoClaimRequest().accountBank = item.getValue()
                }
                PhotoClaimConstant.TRANSFER_SUB_BANK -> {
                    getMPhotoClaimRequest().account_sub_bank = item.getValue()
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
                    // Account type and insured unit are taken from the presenter's selected
                    // entities, not from item.getValue(). A null selection writes null.
                    getMPhotoClaimRequest().account_type = mAccountTypeEntity?.getType()
                }
                PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK -> {
                    getMPhotoClaimRequest().accountBranchBank = item.getValue()
                }
                PhotoClaimConstant.INSURED_UNIT -> {
                    getMPhotoClaimRequest().unitName = mCustomer?.unitName
                    getMPhotoClaimRequest().unitId = mCustomer?.unitId
                }
                PhotoClaimConstant.CASE_TYPE -> {
                    if (mCaseType != null) {
                        getMPhotoClaimRequest().chronicDiseaseFlag = mCaseType!!.getChronicDiseaseFlag()
                    }
                }
                PhotoClaimConstant.EXTRA_INFO -> {
                    getMPhotoClaimRequest().area = GsonHelper.stringToHashMap(getExtraInfo()) as HashMap<*, *>?
                }
                PhotoClaimConstant.CONTRACT_MOBILE -> {
                    getMPhotoClaimRequest().mobileNo = item.getValue()
                }
                PhotoClaimConstant.APPLY_CLAIM_MONEY -> {
                    if (!justFill) {
                        item.getValue()?.let { value ->
                            if (value.isBlank() || value.toDouble() <= 0) {
                                mView.showMessage("申请金额必须大于0")
                                return false
                            }

                            // A per-card limit of 0.0 means no single-claim cap. Any positive
                            // limit rejects amounts strictly above it, so an amount equal to the
                            // limit passes.
                            if (card.getPhoto_claim_amount() != 0.0 && value.toDouble() > card.getPhoto_claim_amount()) {
                                mView.showMessage("申请理赔金额超过单次在线理赔限额(${card.getPhoto_claim_amount()}元)")
                                return false
                            }
                        }
                    }
                    // The amount is written even when justFill skipped validation. A null or
                    // unparsable value is stored as 0.0 instead of failing.
                    getMPhotoClaimRequest().declaredAmount = item.getValue()?.toDoubleOrNull() ?: 0.0
                }
                PhotoClaimConstant.MAIN_INSURANCE_MAN -> {
                    getMPhotoClaimRequest().applicantName = item.getValue()
                }
            }
        }

        // These fields are set on every call, even when the item list is empty. They run only
        // after all items pass validation, because any failure returns early above.
        getMPhotoClaimRequest().bucketType = 1
        getMPhotoClaimRequest().cardId = card.getMcId()
        mOrganizationEntity?.let {
            getMPhotoClaimRequest().agentOrganizationId = it.getId()
            getMPhotoClaimRequest().agentOrganizationName = it.getOrgName()
        }
        mAccidentFamily?.let {
            getMPhotoClaimRequest().accidentName = it.getMemberName()
            getMPhotoClaimRequest().accidentIdentityNo = it.getIdentityNo()
            getMPhotoClaimRequest().accidentIdentityType = it.getIdType()

            // In the isLiandaiAndUseMain case, the relation comes from the card and the id from
            // the family's mcId. Otherwise both come from the family member, using smemberId.
            if (isLiandaiAndUseMain()) {
                getMPhotoClaimRequest().insurerRelation = card.getRelationship()
                getMPhotoClaimRequest().relation_id = it.getMcId()
            } else {
                getMPhotoClaimRequest().insurerRelation = it.getRelationship()
                getMPhotoClaimRequest().relation_id = it.getSmemberId()
            }
        }

        // When the transfer family is not chosen, the transfer identity falls back to the card
        // holder's PIN and idType. card.getIdType() must parse as an Int or toInt() throws.
        if (isTransformEditable() == 2 || isConfigAccidentIsMustAdult()) {
            if (mTransferFamily != null) {
                getMPhotoClaimRequest().transferIDNo = mTransferFamily!!.getIdentityNo()
                getMPhotoClaimRequest().transferIDType = mTransferFamily!!.getIdType()
            } else {
                getMPhotoClaimRequest().transferIDNo = card.getPIN()
                getMPhotoClaimRequest().transferIDType = card.getIdType().toInt()
            }
        }

        // This uses the signature cached in EcardListHelper, which checkCardByApi stores after a
        // successful lookup. If that lookup has not run, the cached value is whatever was stored
        // before.
        if (getMSignType() == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() ||
                getMSignType() == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() ||
                isZhonghuaLianhe()) {
            getMPhotoClaimRequest().signImageUrl = EcardListHelper.getInstance().getPhotoClaimSignPicture()
        }

        return true
    }

    /**
     * 查询卡(从api中)
     */
    private fun checkCardByApi(isCheckBox: Boolean) {
        // The lookup runs on the io thread and the results are handled on the main thread. The
        // progress indicator is hidden in doFinally on success, error or dispose. The disposable
        // is tracked so it can be cleared together with the others.
        val disposable = apiService.checkCard(card.getMcNO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("查询签名中")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(Consumer { result: BaseResult<CheckCardResponse> ->
                    if (result.isSuccess) {
                        result.data?.let {
                            // With no stored signature, the user is sent to sign. With one, the
                            // checkbox case only ticks the box, and the other case reopens the
                            // page with the existing signature. Both cases cache the image.
                            if (TextUtils.isEmpty(it.getSignatureImg())) {
                                //进行签名
                                mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
                            } else {
                                if (isCheckBox) {
                                    mView.changeCheckBox(true)
                                } else {
                                    mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url=" + it.getSignatureImgUrlEncode())
                                }
                                EcardListHelper.getInstance().setPhotoClaimSignPicture(it.getSignatureImg())

                            }
                        } ?: run {
                            mView.changeCheckBox(false)
                        }


                    } else {
                        result.msg?.let { mView.showMessage(it) }
                        mView.changeCheckBox(false)
                    }
                }, RxException(Consumer<Throwable> {
                    mView.changeCheckBox(false)
                    mView.showMessage("签名查询失败，请稍后重试")
                }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    /**
     * 检测图片信息
     */
    private fun checkIdImage(list: List<PhotoClaimImageItem>): Boolean {
        val len = list.size
        var index = -1
        for (i in 0 until len) {
            val photoClaimImageItem = list[i]
            val titleType = photoClaimImageItem.getMainTitle()?.type
            if (titleType == 65) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传身份证正面的影像!")
                    index = i
                    break
                }
                if (photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传身份证反面的影像")
                    index = i
                    break
                }
            } else if (titleType == 66) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传银行卡的卡号面影像")
                    index = i
                    break
                }

                //请删除多余银行卡影像，仅保留银行卡卡号面
                if (!photoClaimImageItem.secondImage?.originalPath.isNullOrBlank()) {
                    mView.showMessage("请删除多余银行卡影像，仅保留银行卡卡号面")
                    index = i
                    break
                }
            } else if (titleType == 67) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传就诊人身份证正面的影像!")
                    index = i
                    break
                }
                if (photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传就诊人身份证反面的影像")
                    index = i
                    break
                }
            } else if (titleType == 69) {
                // This type passes if either image slot is filled.
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty() &&
                        photoClaimImageItem.secondImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请上传${photoClaimImageItem.getMainTitle()?.title}!")
                    index = i
                    break
                }
            } else if (titleType == 68) {
                if (photoClaimImageItem.firstImage?.originalPath.isNullOrEmpty()) {
                    mView.showMessage("请添加就诊人签名!")
                    index = i
                    break
                }
            }
        }

        // An index of -1 means no problem was found, so nothing is scrolled.
        if (index != -1) {
            mView.showClaimFillLocation(index)
        }

        return index == -1
    }

}
