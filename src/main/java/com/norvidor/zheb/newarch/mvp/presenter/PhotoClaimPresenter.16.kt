package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.ui.dialog.AlertDialog
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.base_utils.utils.ConnectionUtils
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.JsonUtil
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoClaimSignConstant
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.ContractAddressEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

// This file holds one section of the PhotoClaimPresenter class, covering the companion,
// the submit flow, the area and accident-family updates, and the stash restore pipeline.
// The other sections declare the members listed below, which this section uses:
//   fun checkBasicInfo(list: List<PhotoClaimItem>, z: Boolean): Boolean (second parameter has a default)
//   private fun checkIdImage(list: List<PhotoClaimImageItem>): Boolean
//   private fun checkMedicalImage(medicalList: List<out MultiItemEntity>): Boolean
//   private val mPhotoClaimRequest: PhotoClaimRequest
//   private val mSignType: Int
//   val photoClaimAccidentConfig: PhotoAccidentConfig
//   fun isHasPhotoClaimConfig(): Boolean
//   private fun isZhongHuaLianHeCaiChanBaoXian(): Boolean
//   private fun isZhonghuaLianhe(): Boolean
//   private fun submitPhotoClaim()
//   private fun updateFamilyByApi(it: PhotoClaimCacheEntity): Single<PhotoClaimCacheEntity>
//   private fun handleImageList(idList: List<PhotoClaimImageItem>, medicalList: List<out MultiItemEntity>): List<PhotoVo>
//   private fun handleStashBasicList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity
//   private fun handleStashIdImageList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity
//   private fun handleStashPhotoClaimImageCredit(cacheEntity: PhotoClaimCacheEntity): PhotoClaimCacheEntity
class PhotoClaimPresenter constructor(

) : PhotoClaimContract.Presenter {
    private val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()
    private lateinit var card: MCard
    lateinit var mView: PhotoClaimContract.View
    private val mCompositeDisposable = CompositeDisposable()

    var mCardExtEntity: CardExtEntity? = null

    var mAreaProvince: Area? = null
    var mAreaCity: Area? = null
    var mAreaDistrict: Area? = null
    var mDetailAddress: String? = null

    var mAccidentFamily: CardHoldersFamily? = null // 意外险事故人

    companion object {
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            if (card != null) {
                try {
                    // Returns null when card is null, when the configured string is empty, or when
                    // parsing throws JSONException.
                    val photoClaimImgTypes = CustomerConfig.getPhotoClaimImgTypes(card)
                    if (!TextUtils.isEmpty(photoClaimImgTypes)) {
                        return GsonHelper.stringToList(photoClaimImgTypes, object : TypeToken<List<PhotoClaimMedicalItem>>() {})
                    }
                } catch (e: JSONException) {
                }
            }
            return null
        }
    }

    override fun submit(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>, judgeDialog: Boolean, showRequestInfo: Boolean) {
        if (!ConnectionUtils.isNetworkConnected(ModuleZhebAppInit.getContext())) {
            mView.showMessage("网络连接失败，请检查网络")
            return
        }
        if (judgeDialog) {
            // With judgeDialog set, this insurer stops at the promise dialog and nothing else is
            // checked or uploaded; the dialog's path is expected to call submit again with
            // judgeDialog false.
            if (isZhongHuaLianHeCaiChanBaoXian()) {
                mView.showPromiseDialog(R.string.zhc_promise_content)
                return
            }
        }

        // Checks run in order and stop at the first failure, so only one problem is reported per
        // tap.
        if (!checkBasicInfo(basicList)) {
            return
        }

        if (!checkIdImage(idList)) {
            return
        }

        if (!checkMedicalImage(medicalList)) {
            return
        }

        // Signed flows need a signature URL before any upload starts; without one the agreement
        // box is unchecked so the user must tick it again to fetch the signature.
        if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get()
            || mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get()
            || isZhonghuaLianhe()
        ) {
            if (TextUtils.isEmpty(mPhotoClaimRequest.signImageUrl)) {
                mView.changeCheckBox(false)
                mView.showMessage("获取签名失败，请勾选协议再次尝试查询签名")
                return
            }
        }
        val pathList = handleImageList(idList, medicalList)

        mView.showProgress("上传中...")
        UseCaseHandler.getInstance().execute(photoEntityUploadFileUseCase, PhotoEntityUploadFileUseCase.RequestValues(pathList), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                // A missing response or upload list ends the callback silently and leaves the
                // progress indicator showing.
                response ?: return
                val uploadList = response.getUploadList()
                uploadList ?: return

                val family = StringBuilder()
                val relation = StringBuilder()
                // Both image fields are cleared first so that a resubmit never carries image
                // strings from an earlier upload when this round has none or its config no longer
                // asks for them.
                mPhotoClaimRequest.setFamily_relation_img(null)
                mPhotoClaimRequest.setRelation_img(null)

                // Family-relation (70) and relation (71) images are collected separately and kept out of the photo list
                val photoVoList = uploadList.filter {
                    // An upload is kept in the photo list only when its classification matches
                    // neither the type-70 title nor the type-71 title; a match appends its imgSrc
                    // plus a comma to the matching builder instead.
                    val isFamily = it.imageClassification != PhotoClaimImageHelper.getTitleByType(70)?.title
                    val isRelation = it.imageClassification != PhotoClaimImageHelper.getTitleByType(71)?.title
                    if (!isFamily) family.append(it.imgSrc).append(",")
                    if (!isRelation) relation.append(it.imgSrc).append(",")

                    isFamily && isRelation
                }.map { it.convertToPhotoBo() }

                mPhotoClaimRequest.setPhotoList(photoVoList)

                if (family.isNotEmpty() && isHasPhotoClaimConfig() && photoClaimAccidentConfig.isKinshipProof) {
                    // Drops the trailing comma, so two family images "a,b," become "a,b". The
                    // value is sent only when the accident config asks for kinship proof, even if
                    // such images were uploaded.
                    mPhotoClaimRequest.setFamily_relation_img(family.substring(0, family.length - 1))
                }

                // The relation image string is set only when the card extension explicitly says
                // needRelationImg is true; a null mCardExtEntity leaves the field null.
                if (relation.isNotEmpty() && mCardExtEntity?.needRelationImg == true) {
                    mPhotoClaimRequest.setRelation_img(relation.substring(0, relation.length - 1))
                }

                if (showRequestInfo) {
                    mView.hideProgress()
                    // This branch shows the serialized request for inspection and sends it only
                    // after confirm; cancel leaves the uploaded images unsent. The view is cast to
                    // Context, so it must be one.
                    AlertDialog(mView as Context).run {
                        setCancelableOnKeyBack(true)
                        setConfirmTitle("确定")
                        setTitle("请求参数")
                        setDescription(JsonUtil.formatJson(GsonHelper.beanToString(mPhotoClaimRequest)))
                        showDescription(true)
                        setOnLayerClickListener(object : AlertDialog.OnLayerClickListener {
                            override fun onConfirmClick() {
                                submitPhotoClaim()
                                mView.notifyAdapter()
                            }

                            override fun onCancelClick() {
                            }
                        })
                        show()
                    }
                } else {
                    submitPhotoClaim()
                    mView.notifyAdapter()
                }
            }

            override fun onError(errorMsg: String?) {
                // An expired login is matched by its exact message text; the logout path returns
                // without hiding the progress shown before the upload.
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity)
                    return
                }

                mView.hideProgress()
                mView.submitFailed(errorMsg ?: "上传失败，请检查网络，或稍后再试")
            }

            override fun onProgress(current: Int, total: Int) {
                // The view receives total times 100 as the range, so 3 images give a maximum of
                // 300.
                mView.showUploadProgress(String.format("正在上传第%d张", current), total * 100)
            }
        })
    }

    override fun updateAccidentCardHolderFamily(cardHoldersFamily: CardHoldersFamily?) {
        mAccidentFamily = cardHoldersFamily
    }

    override fun updateArea(province: Area?, city: Area?, district: Area?, detailAddress: String?, updateCache: Boolean) {
        // Missing areas are written as empty strings rather than removed, so the extra fields
        // always exist.
        mPhotoClaimRequest.extraFields["applicantProvince"] = province?.full_name ?: ""
        mPhotoClaimRequest.extraFields["applicantCity"] = city?.full_name ?: ""
        mPhotoClaimRequest.extraFields["applicantDistrict"] = district?.full_name ?: ""
        mPhotoClaimRequest.address = detailAddress
        mAreaProvince = province
        // The child lists are nulled so that the cached JSON and the kept areas hold only the
        // chosen province and city, not their whole subtrees. This changes the Area objects passed
        // in.
        mAreaProvince?.cities = null
        mAreaCity = city
        mAreaCity?.countries = null
        mAreaDistrict = district
        mDetailAddress = detailAddress

        if (updateCache) {
            val entity = ContractAddressEntity()
            entity.province = mAreaProvince
            entity.city = mAreaCity
            entity.district = mAreaDistrict
            entity.detailAddress = mPhotoClaimRequest.address

            // The cache key is per card number, and card must be initialized before updateCache is
            // true.
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "photo_claim_address_cache_" + card.mcNO, GsonHelper.beanToString(entity))
        }
    }

    /**
     * Restore steps run in sequence on io: family data first, then basic, id image and claim image
     * parts, each working on the entity returned by the step before.
     */
    override fun updateStashData(cache: PhotoClaimCacheEntity) {
        Single.just(cache)
                .flatMap {
                    // Marks the request as restored before the family lookup runs, on the io
                    // thread.
                    mPhotoClaimRequest.restore = true

                    // 1. 完善家庭成员
                    updateFamilyByApi(it)
                }
                .map {
                    // 2. 身份信息
                    handleStashBasicList(it)
                }
                .map {
                    // 3. 证件图片
                    handleStashIdImageList(it)
                }
                .map {
                    // 4. 理赔信息
                    handleStashPhotoClaimImageCredit(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("正在应用暂存数据")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    // Claim images are flattened into one list where each section title is
                    // followed by its photos, e.g. title A, a1, a2, title B, b1.
                    if (it != null) mView.showStashPhotoClaimInfo(it.basicList, it.idImageList, ArrayList<Any>().apply {
                        it.photoClaimImageCredit.forEach { e ->
                            add(e.title)
                            addAll(e.photos)
                        }
                    }, it) else {
                        mView.obtainBankCardNoByTransferMan()
                    }
                }, {})
                .also {
                    // Kept in the composite so the subscription can be disposed together with the
                    // presenter's other work.
                    mCompositeDisposable.add(it)
                }
    }
}
