package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.activity.ecard.BankListActivity
import com.norvidor.zheb.activity.ecard.CaseTypeAutoSizeActivity
import com.norvidor.zheb.activity.ecard.CustomerListAutoSizeActivity
import com.norvidor.zheb.activity.ecard.SelectLinkedMemberActivity
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.activity.AccountTypeActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    companion object {
        /**
         * Returns null when the card is null, when no image types are configured for it, or when
         * parsing the configured JSON throws JSONException, so callers must handle null.
         */
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            try {
                card ?: return null
                // 闪赔图片拍照类型可配置
                val photoClaimImgTypes = CustomerConfig.getPhotoClaimImgTypes(card)
                if (!TextUtils.isEmpty(photoClaimImgTypes)) {
                    return GsonHelper.stringToList(photoClaimImgTypes, object : TypeToken<List<PhotoClaimMedicalItem>>() {})
                }
            } catch (ignore: JSONException) {
            }
            return null
        }
    }

    private lateinit var card: MCard
    private val mCompositeDisposable = CompositeDisposable()
    private lateinit var apiService : ApiService
    private lateinit var mView: PhotoClaimContract.View

    private var mAreaProvince: Area? = null
    private var mAreaCity: Area? = null
    private var mAreaDistrict: Area? = null

    var mIsBankCard: Boolean = false
        private set

    var isShowCriticalIllnessImageItem: Boolean = false
        private set

    private var mOrganizationEntity: OrganizationEntity? = null
    //限定可选的银行名称，为空时不过滤
    private var mLimitedBankName: String? = null

    override fun getHistoryBankCardList(accountName: String?, showDialog: Boolean, bankNo: String?) {
        // When isLiandaiAndUseMain() holds, history cards are looked up under the main card's
        // mainMcId rather than this card's own mcId.
        val mcId = if (isLiandaiAndUseMain()) card.mainMcId else card.mcId
        val compositeDisposable = apiService.getHistoryBankCardList(accountName, mcId)
            .toObservable()
            .doOnSubscribe {
                mView.showProgress("获取转账账号列表")
            }
            .map {
                it.list
            }
            .map { list ->
                if (mLimitedBankName.isNullOrBlank()) {
                    list
                } else {
                    list.filter { it.accountBank == mLimitedBankName }
                }
            }
            .doOnNext { list ->
                mView.setHistoryBankList(list, bankNo)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView.dismissProgress("")
            }.subscribe({
                if (showDialog) {
                    mView.showHistoryCardDialog()
                }
            }, RxException(Consumer<Throwable> {
                if (showDialog) {
                    mView.showHistoryCardDialog()
                }
            }, mView as Activity))
        mCompositeDisposable.add(compositeDisposable)
    }

    override fun getPhotoThroughHandle(photoList: List<LocalMedia>, requestCode: Int) {
        Observable.just(photoList)
            .map {
                // The compressed path is used when present, otherwise realPath, so the output has
                // one path per input item in the same order.
                it.map {localMedia ->
                    if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.realPath
                    else localMedia.compressPath
                }
            }
            .doOnNext {
                // Runs on the computation scheduler before the result reaches the main thread, so
                // the paths are registered before showPhotoByAdd displays them.
                PhotoThrough.addPhotoThroughUris(it, requestCode)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mView.showProgress("")
            }
            .doFinally {
                mView.dismissProgress("")
            }
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }
                override fun onNext(value: List<String>) {
                    mView.showPhotoByAdd(value, requestCode)
                    // Request code 17 triggers the bank image alert, unless transfer bank info is
                    // hidden.
                    if (requestCode == 17
                        && !isHideTransferBankInfo()) {
                        mView.showBankImageAlert()
                    }
                }
                override fun onComplete() {

                }
                // Errors are swallowed. doFinally still dismisses the progress, but no photos are
                // added.
                override fun onError(e: Throwable) {
                }
            })
    }

    override fun getTurnTable() {
        val dispose = RetrofitManager.getInstance().getRecommendList("A-53")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!invalidToken(response)) {
                    if (response.isSuccessful) {
                        val list: List<JsRecommendItemExt>? = response.body?.list
                        // Only the first recommended item is shown. An empty or null list shows
                        // nothing and no message.
                        if (list != null && list.isNotEmpty()) {
                            mView.showTurnTable(list[0])
                        }
                    } else {
                        Toaster.show(response.msg)
                    }
                }
            }, RxException(Consumer<Throwable> {
            }, mView as Activity))
        mCompositeDisposable.add(dispose)
    }

    override fun onItemClick(
        item: PhotoClaimConstant,
        basicList: List<PhotoClaimItem>
    ) {
        when(item) {
            PhotoClaimConstant.CASE_TYPE -> {
                mView.startActForResult(
                    CaseTypeAutoSizeActivity.getLaunchIntent(
                        ModuleZhebAppInit.application,
                        if (isHuBeiZhongyanGongYe())
                            2
                        else
                            1),
                    4)
            }
            PhotoClaimConstant.DIAGNOSE_MAN -> {
                mView.startActForResult(
                    SelectLinkedMemberActivity.getLauncherIntent(
                        ModuleZhebAppInit.application,
                        card,
                        true,
                        true,
                        "选择就诊人"
                    ),
                    1
                )
            }
            PhotoClaimConstant.DIAGNOSE_TIME -> {
            }
            PhotoClaimConstant.CUSTOMER_LIST -> {
                mView.startActForResult(
                    Intent(ModuleZhebAppInit.application, CustomerListAutoSizeActivity::class.java),
                    5
                )
            }
            PhotoClaimConstant.AREA -> {
                // Areas load lazily. The first tap with an empty province list only fetches them,
                // and the dialog opens on a later tap.
                if (LinkedAreaEntity.provinceList.isNotEmpty()) {
                    mView.openAreaDialog(mAreaProvince, mAreaCity, mAreaDistrict, getMPhotoClaimRequest().address)
                } else {
                    getAreas()
                }
            }
            PhotoClaimConstant.ADDRESS -> {

            }
            PhotoClaimConstant.CARD_CAPTURE_SECOND_IMAGE -> {}
            PhotoClaimConstant.CARD_CAPTURE_FRONT_IMAGE -> {}
            PhotoClaimConstant.CARD_CAPTURE_BACK_IMAGE -> {}
            PhotoClaimConstant.CARD_TYPE -> {}
            PhotoClaimConstant.ACCIDENT_MAN -> {
                // The patient must be filled in first. If it is empty, the list scrolls to that
                // item and nothing else happens. If the item is absent, the flow goes on.
                basicList.firstOrNull { it.title == PhotoClaimConstant.ACCIDENT_MAN }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择就诊人")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }
                Observable.just(basicList)
                    .map {
                        // checkBasicInfo runs on the io thread. If it throws, the request is not
                        // cached and the error toast is shown instead of opening the page.
                        val checkBasic = checkBasicInfo(basicList, true)
                        // 缓存基础信息
                        PreferenceUtils.putString(ModuleZhebAppInit.context, "photo_claim_data",
                            GsonHelper.beanToString(getMPhotoClaimRequest()))
                        return@map checkBasic
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ActivityUtils.gotoExtraWebPage(mView as Activity, card, "专属信息")
                    },{
                        Toaster.show("跳转专属信息页面失败")
                    })
                    .also {
                        mCompositeDisposable.add(it)
                    }
                }
            PhotoClaimConstant.CASE_REFRESH -> {}

            PhotoClaimConstant.BANK_CARD_IMAGE -> {}
            PhotoClaimConstant.BANK_TYPE -> {
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_BANK }
                    ?.also {
                        // editMode 0 on the transfer bank item makes the bank type unselectable.
                        if (it.editMode == 0) {
                            return
                        }
                    }
                // The account number must be chosen before the bank type.
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_ACCOUNT_NO }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择${it.title.get()}")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }
                val getBankList = getGetBankList()
                // Configured banks open a list screen under request code 3. With none configured,
                // the view's own bank selection is used.
                if (!getBankList.isNullOrEmpty()) {
                    mView.startActForResult(BankListActivity.getLauncherIntent(ModuleZhebAppInit.application, getBankList), 3)
                } else {
                    mView.selectBank()
                }
            }
            PhotoClaimConstant.TRANSFER_BANK -> {

            }
            PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                // The account holder must be chosen before the account number, and the history
                // dialog opens only when the account item has editMode 2.
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
                    ?.also {
                        if (TextUtils.isEmpty(it.value)) {
                            mView.showMessage("请先选择${it.title.get()}")
                            mView.showBasicFillLocation(basicList.indexOf(it))
                            return
                        }
                    }

                basicList.firstOrNull{ it.title == PhotoClaimConstant.TRANSFER_ACCOUNT_NO }
                    ?.also {
                        if (it.editMode == 2) {
                            mView.showHistoryCardDialog()
                        }
                    }
            }
            PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                basicList.firstOrNull { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
                    ?.also {
                        // The holder is picked from linked members only when editMode is 2. Any
                        // other mode ignores the tap.
                        if (it.editMode == 2) {
                            mView.startActForResult(
                                SelectLinkedMemberActivity.getLauncherIntent(
                                    ModuleZhebAppInit.application,
                                    card,
                                    false,
                                    false,
                                    "选择转账开户人"
                                ),
                                2
                            )
                        }
                    }
            }
            PhotoClaimConstant.CRITICAL_ILLNESS -> mView.showCriticalIllnessDialog()
            PhotoClaimConstant.DISEASE_TYPE -> {
            }
            PhotoClaimConstant.EXPENSE_INVOICE -> {}
            PhotoClaimConstant.ADD_EXPENSE_INVOICE -> {}
            PhotoClaimConstant.MEDICAL_INFO -> {}
            PhotoClaimConstant.ACCOUNT_TYPE -> {
                mView.startActForResult(
                    AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application),
                    6)
            }
            PhotoClaimConstant.ORGANIZATION -> {
                // Nothing happens until mOrganizationEntity has been set.
                mOrganizationEntity?.let {
                    mView.selectOrganization(it)
                }
            }
            PhotoClaimConstant.ORGANIZATION_IMAGE -> {}
        }
    }
}
