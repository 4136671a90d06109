package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.GetUserImagesRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.ActivityUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

class PhotoClaimPresenter : PhotoClaimContract.Presenter {
    lateinit var mView: PhotoClaimContract.View
    private lateinit var card: MCard
    /*申请人基本信息*/
    var mAccidentFamily: CardHoldersFamily? = null
    var mCaseType: CaseType? = null
    /**
     * 扩充信息
     */
    var mCardExtEntity: CardExtEntity? = null
    //  区地区──────────────────────────────────────────────────────────
    var mAreaProvince: Area? = null
    var mAreaCity: Area? = null
    var mAreaDistrict: Area? = null

    private lateinit var apiService: ApiService
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getAreas() {
        // The area response itself is ignored; on success the dialog opens with the current
        // province, city, district and address.
        RetrofitManager.instance.apiService.area
            .map(object : Function<LinkedAreaEntity, LinkedAreaEntity> {
                override fun apply(entity: LinkedAreaEntity): LinkedAreaEntity {
                    return entity
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("加载地区中...") }
            .doFinally {
                mView.dismissProgress()
            }
            .subscribe(
                { _: LinkedAreaEntity ->
                    mView.openAreaDialog(mAreaProvince, mAreaCity, mAreaDistrict, mPhotoClaimRequest.address)
                },
                RxException(
                    { it.printStackTrace() },
                    mView as Activity
                )
            )
            .let {
                // Every subscription goes into mCompositeDisposable, so disposing it cancels all
                // pending requests together.
                mCompositeDisposable.add(
                    it
                )
            }
    }

    override fun getBasicInfoList() {
        // Clears any signature picture left over from an earlier claim before the form is rebuilt.
        EcardListHelper.getInstance().photoClaimSignPicture = ""
        // Sets the "additional_need_confirmed" flag to true every time the basic info list is
        // loaded.
        PreferenceUtils.putBoolean(ModuleZhebAppInit.application, "additional_need_confirmed", true)
        // card is only the seed value; generateNewBasicInfoList runs on the io thread and its
        // result is delivered on the main thread.
        Observable.just(card)
            .map { generateNewBasicInfoList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<PhotoClaimItem>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: List<PhotoClaimItem>) {
                    mView.showBasicInfoList(t)
                }

                override fun onError(e: Throwable) {
                    // Errors with a null message are dropped without logging.
                    if (e.message != null) Logger.e(e.message!!)
                }

                override fun onComplete() {}
            })
    }

    override fun getCheckInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity?>
    ) {
        // Order is fixed: basic-info title and rows, then the image title and identity images,
        // then medical photos, so each title comes just before its own rows.
        val checkInfoList = ArrayList<MultiItemEntity>()
        val basicTitle = PhotoClaimMedicalItem("基本信息")
        basicTitle.operationName = "修改信息"
        checkInfoList.add(basicTitle)
        checkInfoList.addAll(basicList)
        val idTitle = PhotoClaimMedicalItem("影像资料")
        idTitle.operationName = "修改影像"
        checkInfoList.add(idTitle)
        for (imageItem in idList) {
            // A missing mainTitle leaves type null, and the item then falls through to the normal
            // first/second image handling below.
            val type = if (imageItem.mainTitle != null) imageItem.mainTitle!!.type else null
            // 类型66只加入第一张图片，类型68不加入图片
            if (type != null && type == 66) {
                val firstImage = imageItem.firstImage
                if (firstImage != null) checkInfoList.add(firstImage)
                continue
            }
            if (type != null && type == 68) {
                continue
            }
            val firstImage = imageItem.firstImage
            // Only non-empty images reach the check page, so a slot the user never filled takes no
            // row.
            if (firstImage != null && !firstImage.isImgEmpty) {
                checkInfoList.add(firstImage)
            }
            val secondImage = imageItem.secondImage
            if (secondImage != null && !secondImage.isImgEmpty) {
                checkInfoList.add(secondImage)
            }
        }
        for (vo in medicalList) {
            // Skips the "add" placeholder tile and the empty PhotoVo slots created in
            // getCreditImageItem, leaving only real medical photos.
            if (vo is PhotoVo && !vo.isAdd && !vo.isEmpty) {
                checkInfoList.add(vo)
            }
        }
        mView.showCheckInfo(checkInfoList)
    }

    override fun getClaimImageList() {
        Single.just(card)
            .map { generateClaimImageList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<PhotoClaimImageItem>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: List<PhotoClaimImageItem>) {
                    mView.showClaimImageList(t)
                    // The user-image request only starts after the image list has been shown, so
                    // the returned images have slots to fill; type 8 is requested only when
                    // isLiandaiAndUseMain holds.
                    getClaimUserImage(5)
                    if (isLiandaiAndUseMain) {
                        getClaimUserImage(8)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e.message != null) Logger.e(e.message!!)
                }
            })
    }

    override fun getClaimUserImage(type: Int) {
        val request = GetUserImagesRequest()
        request.image_type = type
        apiService.getUserImage(request.generateSignHeader(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<PhotoClaimUserImage>? ->
                    if (response != null && !invalidToken(response)) {
                        if (response.isSuccessful) {
                            response.body?.let {
                                mView.showClaimUserImage(it)
                            }
                        } else {
                            response.msg?.let {
                                mView.showMessage(it)
                            }
                        }
                    }
                },
                RxException(
                    { it.printStackTrace() },
                    mView as Activity
                )
            )
            .let {
                mCompositeDisposable.add(
                    it
                )
            }
    }

    override fun getCreditImageItem() {
        Single.just(card)
            .map { photoClaimCard: MCard? ->
                val itemList: MutableList<MultiItemEntity> =
                    ArrayList()
                // Items are appended in this order and the view shows them as listed:
                // authorization, critical illness, relationship images, then the card-ext images
                // when mCardExtEntity is set, then the medical slots.
                generateAuthorization(mAccidentFamily, itemList)
                generateCriticalIllnessItem(itemList)
                getRelationShipImagesIfNeed(mAccidentFamily, itemList)
                if (mCardExtEntity != null) {
                    getRelationShopImgByCardExt(
                        mCardExtEntity!!,
                        itemList
                    )
                }

                val subTitleList = getPhotoClaimImgTypes(card)
                // A null list means the card has no configured image types (no card, blank config
                // or unparsable JSON); the fallback then shows one required source-documents slot
                // instead of one slot per configured type.
                if (subTitleList != null) {
                    for (medicalItem in subTitleList) {
                        // Each configured type is followed by one empty PhotoVo tagged with its
                        // typeName, which gives the user a place to add photos under that heading;
                        // a null typeName leaves the PhotoVo's classification unset.
                        medicalItem.realTip = SpannableStringBuilder(medicalItem.tips)
                        itemList.add(medicalItem)
                        val photoVo =
                            PhotoVo()
                        medicalItem.typeName?.let {
                            photoVo.imageClassification = it
                        }
                        photoVo.isEmpty = true
                        itemList.add(photoVo)
                    }
                } else {
                    val medicalContract =
                        PhotoClaimMedicalItem(
                            PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get(),
                            exampleUrl = "https://" + ActivityUtils.jianbaolife_prod + "/views/photoClaim/pc-example.jsp"
                        )
                    medicalContract.required = true
                    // A known case type supplies its own certification tip; without one the tip
                    // text depends on isIndustrialBank.
                    mCaseType?.let {
                        medicalContract.realTip =
                            getCaseTypeCertification(it)
                    } ?: kotlin.run {
                        medicalContract.realTip = SpannableStringBuilder(
                            if (isIndustrialBank) "根据拍照理赔的需求上传相关资料：申请书、发票、清单、病历等"
                            else "请上传理赔申请资料（包括病历、发票、检查报告、药品清单等原件影像，住院责任须上传住院医疗费用明细清单和出院小结原件影像）"
                        )
                    }
                    itemList.add(medicalContract)
                    val photoVo = PhotoVo()
                    photoVo.imageClassification = PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
                    photoVo.isEmpty = true
                    itemList.add(photoVo)
                }
                return@map itemList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<MultiItemEntity>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: List<MultiItemEntity>) {
                    mView.showCreditImageList(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    companion object {
        /**
         * Returns null, never an empty list, when there is no card, the configured string is empty
         * or it fails to parse as JSON, so callers can tell "not configured" from a real result.
         */
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            if (card != null) {
                try {
                    val photoClaimImgTypes = CustomerConfig.getPhotoClaimImgTypes(card)
                    if (!TextUtils.isEmpty(photoClaimImgTypes)) {
                        val medicalItems: List<PhotoClaimMedicalItem>? =
                            GsonHelper.stringToList(photoClaimImgTypes,
                                object : TypeToken<List<PhotoClaimMedicalItem?>?>() {})
                        return medicalItems
                    }
                } catch (e: JSONException) {
                }
            }
            return null
        }
    }
}
