package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_utils.data.entity.MethodOfAuthorization
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant.TRANSFER_AUTHORIZATION
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.CheckPhotoClaimRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PhotoClaimPresenter(
    var mView: PhotoClaimContract.View,
    private var apiService: ApiService
) : PhotoClaimContract.Presenter {
    private var isShowCriticalIllnessImageItem = false
    var mAccidentFamily: CardHoldersFamily? = null
    var mTransferFamily: CardHoldersFamily? = null
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * 检查图片索赔材料是否准备齐全
     * @param medicalList 图片理赔材料列表
     * @return true 材料齐全； false 缺少材料
     */
    private fun checkMedicalImage(medicalList: List<MultiItemEntity>): Boolean {
        // Counts photos that are neither the add placeholder nor empty; at least one such photo is
        // needed across all sections, even when every required section passes.
        var isAnyFileFit = 0
        for (i in medicalList.indices) {
            val entity = medicalList[i]

            if (entity is PhotoClaimMedicalItem) {
                if (entity.required) {
                    // Required sections are checked in list order, and the first one with no image
                    // stops the check with its own message, so only one missing section is
                    // reported at a time.
                    if (entity.size < 1) {
                        mView.showMessage("请上传" + entity.typeName + "的影像")
                        return false
                    }
                }
            }
            if (entity is PhotoVo) {
                if (!entity.isAdd() && !entity.isEmpty()) {
                    isAnyFileFit++
                }

            }


        }
        if (isAnyFileFit == 0) {
            mView.showMessage("请上传相关理赔资料")
            // Scrolls the view to position 0 so the user lands on the start of the material list.
            mView.showMedicalFillLocation(0)
            return false
        }
        return true
    }

    /**
     * 此方法用以判断Photo理赔时，基础信息是否填写完整
     * */
    private fun checkPhotoClaimBasic(request: CheckPhotoClaimRequest) {
        val disposable = apiService.checkPhotoClaimBasic(
            request.requestUrl, request.createRequestBody()
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe { mView.showProgress("") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mView.hideProgress() }.subscribe({ t: BaseResponse<Any> ->
                if (invalidToken(t)) {
                    return@subscribe
                }
                if (t.isSuccessful) {
                    //基础校验通过，进入下一步
                    mView.switchStep(PhotoClaimActivity.STEP.STEP_SECOND)
                } else {
                    // A failed response with a null msg shows nothing to the user.
                    t.msg?.let {
                        mView.showMessage(it)
                    }
                }
            }, RxException({ }, mView as Activity))

        // Kept in the composite so the request can be disposed together with the other
        // subscriptions of this presenter.
        mCompositeDisposable.add(disposable)

    }

    private fun generateAuthorization(accidentFamily: CardHoldersFamily?, itemList: MutableList<MultiItemEntity>) {
        // Returns without touching itemList when there is no accident person or the config does
        // not require an adult check, so any authorization item already in the list is left as it
        // is.
        if (accidentFamily == null || !isConfigAccidentIsMustAdult) {
            return
        }

        val isCardOwner = isCardOwner(accidentFamily)
        if (isCardOwner) {
            //当前投保人为出险人
            //出险人和投保人和被保险人 相同
            if (itemList.isNotEmpty()) {
                //移除已有的授权书图片item
                //有可能出险人在main和accident切换
                removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())

            }

        } else {
            //当前投保人非出险人
            //出险人和投保人和被保险人 不同
            val accidentManAdultOrNot = isAccidentManAdultOrNot(accidentFamily)

            // Any result other than 2 (not insured, or accident person is the insured) means no
            // authorization item is shown.
            if (accidentManAdultOrNot != 2) {
                //未投保或者出险人是被保险人
                //隐藏资产定转授权item
                if (itemList.isNotEmpty()) {
                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                }

            } else {
                //出险人是成人不是被保险人,投保人及被保险人 新增授权书
                //判断是出险人给投保人授权还是投保人给出险人授权
                mTransferFamily?.also { transfer ->
                    //1 出险人给投保人授权 2 投保人给出险人授权
                    when (MethodOfAuthorization.getMethodOfAuthorization(photoClaimAccidentConfig.getAdultInsurerAuthorizationMethod())) {
                        MethodOfAuthorization.ACCIDENT_AUTHORIZATION_TO_INSURANT -> {
                            if (isCardOwner(transfer)) {
                                //当前投保人为转账人
                                //增加授权书信息item 并放在第一位
                                val authorizationItem = newAuthorizationItem()
                                // An existing authorization item is removed before inserting at
                                // index 0, so switching the accident person between main and
                                // accident never leaves two authorization items in the list.
                                if (itemList.isNotEmpty()) {
                                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                    itemList.addAll(0, authorizationItem)
                                } else {
                                    itemList.addAll(authorizationItem)
                                }
                            } else {
                                //当前投保人非转账人
                                //隐藏授权书图片信息item
                                if (itemList.isNotEmpty()) {
                                    removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                }
                            }

                        }

                        // Here the authorization item is added whatever the transfer person is,
                        // unlike the other method, which depends on isCardOwner(transfer).
                        MethodOfAuthorization.INSURANT_AUTHORIZATION_TO_ACCIDENT -> {
                            //增加授权书信息item 并放在第一位
                            val authorizationItem = newAuthorizationItem()
                            if (itemList.isNotEmpty()) {
                                removeCreditPhotoItem(itemList, TRANSFER_AUTHORIZATION.get())
                                itemList.addAll(0, authorizationItem)
                            } else {
                                itemList.addAll(authorizationItem)
                            }
                        }

                        else -> {

                        }

                    }

                }

            }


        }


    }

    /**
     * 汇总需要的图片item数据
     * @return
     */
    private fun generateClaimImageList(): List<PhotoClaimImageItem> {
        val claimImageList: MutableList<PhotoClaimImageItem> = ArrayList()
        if (showMainIdentityImage) {
            claimImageList.add(newMainInsuranceIdItem())
        }
        if (showBankCardImage) {
            claimImageList.add(newMainInsuranceBankItem())
        }
        if (isShowAccidentPerson) {
            if (showInsurerIdentityImage) {
                // The accident person's ID item is skipped when they are the card owner, unless
                // isLiandaiAndUseMain is set, in which case it is still added.
                if (!isCardOwner(mAccidentFamily) || isLiandaiAndUseMain) {
                    claimImageList.add(getAccidentItem())
                }
            }
        }
        // The signature item is handled by getAccidentManSignatureItem after the ID and bank
        // items, so it comes after them in the list.
        getAccidentManSignatureItem(claimImageList)
        return claimImageList
    }

    /**
     * 判断是否要添加重疾图片栏
     *
     * @param itemList
     */
    private fun generateCriticalIllnessItem(itemList: MutableList<MultiItemEntity>) {
        if (isShowCriticalIllnessImageItem) {
            itemList.addAll(newCriticalIllnessItem())
        }
    }

}
