/*
 * Drives a screen for reworking a problem claim case: it loads case and division data, builds the
 * error list shown to the user, uploads replacement photos and submits, deletes or returns the
 * case. Each network call subscribes on the io scheduler, shows progress through the view when
 * subscribed, delivers results on the main thread and hides progress in doFinally. Every
 * subscription goes into one shared CompositeDisposable, which dispose() clears when the screen
 * ends. The two photo flows run in two stages: PhotoEntityUploadFileUseCase uploads the files
 * through UseCaseHandler, and its onSuccess then sends the uploaded imgSrc values to the server.
 * The view is cast to Activity for RxException and logout, so it must be an Activity.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.Toaster
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.entity.ProblemClaimDetail
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.DeleteProblemCaseRequest
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.ProblemPhotoUploadContract
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProblemPhotoUploadPresenter(var mView: ProblemPhotoUploadContract.View) : ProblemPhotoUploadContract.Presenter {

    /**
     * Shared by every request in this presenter; once dispose() has run, a disposable added later
     * is disposed at once, so calls made after dispose() do not deliver results.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * One instance serves both upload flows, addImagesAndSubmit and addPhotoClaim.
     */
    private val uploadUseCase = PhotoEntityUploadFileUseCase()


    /**
     * A successful response with null data, or a response that is not a success, triggers no view
     * callback; only transport or parse errors reach RxException and show a toast.
     */
    override fun getDivisionDetail(divisionNo: String) {
        RetrofitManager.getInstance().apiService.getDivisionDetail(divisionNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // doOnSubscribe sits after subscribeOn, so it runs on the thread that calls
                    // subscribe, the caller's thread, not on io.
                    mView.showProgress("加载中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Placed after observeOn, so progress is hidden on the main thread after
                    // success, error or disposal.
                    mView.hideProgress()
                }.subscribe(
                        {
                            if (it.isSuccess) {
                                it.data?.apply {
                                    mView.getDivisionDetailSuccess(this)
                                }
                            }

                        }, RxException({
                    Toaster.show(it.message)
                }, mView as Activity)).apply {
                    mCompositeDisposable.add(this)
                }
    }

    /**
     * Turns the case into a flat list of MultiItemEntity in which each ProblemMedicalItem header
     * is followed by its photo cells, and refreshes caseInfo.onlyCorrectImages as a side effect.
     * There is no subscribeOn, so the mapping runs on the caller's thread.
     */
    override fun generateErrorList(caseInfo: ProblemClaimDetail) {
        Observable.just(caseInfo)
                .map {
                    // Rebuilt from images on every call, so removals from an earlier call do not
                    // build up.
                    caseInfo.onlyCorrectImages = arrayListOf()
                    if (caseInfo.images != null) {
                        caseInfo.onlyCorrectImages?.addAll(caseInfo.images as MutableCollection<out String?>)
                    }
                    val list = mutableListOf<MultiItemEntity>()
                    // A non-empty caseReason adds a header plus one empty placeholder cell, two
                    // items in all.
                    if (it.caseReason != null && it.caseReason?.isNotEmpty() == true) {
                        list.add(ProblemMedicalItem().apply {
                            errorName = it.caseReason
                            typeName = "案件问题"
                            refund_type = ""
                            error_count = 0
                        })
                        list.add(PhotoVo().apply {
                            isEmpty = true
                            imageClassification = "案件问题"
                        })
                    }


                    // Each error image adds three items: a header, the existing photo and an add
                    // cell. For example, with a caseReason and 2 error images the list holds 2 + 6
                    // = 8 items.
                    if (it.errorImageList != null && caseInfo.errorImageList?.isNotEmpty() == true) {
                        it.errorImageList?.forEach {
                            list.add(ProblemMedicalItem().apply {
                                errorName = it.errorReason
                                typeName = it.caseImageErrorId.toString()
                                // error_count is the total number of error images, repeated on
                                // every header and not a per-header count.
                                error_count = caseInfo.errorImageList?.size!!
                            })
                            list.add(PhotoVo().apply {
                                originalPath = it.imgSrc
                                imageClassification = it.caseImageErrorId.toString()
                                imgNo = it.seqNo
                                setAutoRemoveMode()
                            })
                            list.add(PhotoVo().apply {
                                imageClassification = it.caseImageErrorId.toString()
                                isAdd = true
                            })
                            // 若当前案件不支持放弃赔付
                            if (!caseInfo.isSupportGiveUpToPay()) {
                                // The flagged image leaves onlyCorrectImages, so addPhotoClaim
                                // later resubmits only the images that were not marked as errors.
                                caseInfo.onlyCorrectImages?.remove(it.imgSrc)
                            }
                        }
                    }

                    // 若错误列表为空
                    if (list.isEmpty()) {
                        list.add(ProblemMedicalItem().apply {
                            errorName = it.doubtReason
                            typeName = "案件问题"
                        })
                        list.add(PhotoVo().apply {
                            isEmpty = true
                            imageClassification = "案件问题"
                        })
                    }
                    list
                }
                .doOnSubscribe {
                    mView.showProgress("加载中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    mView.showErrorList(it)
                }, {
                    // Failures are only logged, with no toast; doFinally still hides the progress.
                    Logger.d(it.message)
                }).apply {
                    mCompositeDisposable.add(this)
                }
    }

    /**
     * Shows no progress indicator; a response that is not a success shows its errorMsg as a toast.
     */
    override fun getClaimReturnAddress(mcId: String) {
        RetrofitManager.getInstance().apiService.getClaimReturnAddress(mcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        it.data?.let { address ->
                            mView.showClaimReturnAddress(address)
                        }
                    } else {
                        Toaster.show(it.errorMsg)
                    }
                }, RxException({
                    it.message?.let { it1 -> Logger.e(it1) }
                    Toaster.show(it.message)
                }, mView as Activity)).apply {
                    mCompositeDisposable.add(this)
                }
    }

    /**
     * Uses the older BaseResponse format through a hand-written SingleObserver: the token check
     * comes first, then isSuccessful, and deleteSuccess fires only when body is non-null.
     */
    override fun deleteCase(caseNo: String) {
        val request = DeleteProblemCaseRequest()
        request.caseNo = caseNo
        RetrofitManager.getInstance().apiService.deleteProblemCase(request.requestUrl, request.createRequestBody())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("删除中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }.subscribe(object : SingleObserver<BaseResponse<Any>> {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        // A true result means logout has already started, so the response is not
                        // handled further.
                        if (validateToken(t)) {
                            return
                        }
                        if (t.isSuccessful) {
                            if (t.body != null) {
                                mView.deleteSuccess()
                            }
                        } else {
                            t.msg?.let {
                                mView.showMessage(it)
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The SingleObserver form of subscribe returns nothing, so the disposable
                        // is registered here.
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.message?.let {
                            mView.showMessage(it)
                        }
                    }
                })
    }

    /**
     * Submits the case with only its divisional case number and the two return types, without
     * uploading or listing any images.
     */
    override fun submitCase(caseInfo: ProblemClaimDetail, returnType: Int?, caseReturnType: Int?) {
        val request = SubmitProblemRequest(caseInfo.divisionalCaseNo,
                returnType = returnType,
                caseReturnType = caseReturnType)
        RetrofitManager.getInstance().apiService.addImagesAndSubmit(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("正在提交...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }.subscribe(
                        {
                            if (it.isSuccess) {
                                mView.addImagesAndSubmitSuccess()
                            } else {
                                Toaster.show(it.errorMsg)
                            }
                        }, RxException({
                    Toaster.show(it.message)
                }, mView as Activity)).apply {
                    mCompositeDisposable.add(this)
                }
    }

    /**
     * Uploads only new photos, then submits their imgSrc values together with imageMap and
     * fundClaimFlag for the case.
     */
    override fun addImagesAndSubmit(caseInfo: ProblemClaimDetail, list: List<PhotoVo>,
                                    imageMap: Map<String, String>,
                                    fundClaimFlag: Int, returnType: Int?) {
        // 若不是新图片，不需要在传递到服务器端
        val newPhotoList = arrayListOf<PhotoVo>()
        // Null when the case has no errorImageList.
        val imgSrcList =caseInfo.errorImageList?.map {
            it.imgSrc
        }
        list.forEach {
            // Only photos whose originalPath is not among the case's existing error image sources
            // are uploaded; when errorImageList is null every photo is treated as new.
            if (imgSrcList?.contains(it.originalPath) != true) {
                // Changes the caller's PhotoVo objects directly, so they carry the TPA bucket
                // after this call.
                it.bucket = Bucket.TPA
                newPhotoList.add(it)
            }
        }
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(newPhotoList), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                // Compares against the same text that validateToken shows, so an expired login
                // found during upload also logs the user out.
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity)
                }
                errorMsg?.let {
                    Toaster.show(it)
                }
                mView.hideProgress()
            }

            override fun onProgress(current: Int, total: Int) {
                // For example, the second of five files shows the counter 2/5.
                mView.showProgress("上传中($current/$total)")
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                response?.apply {
                    // Nothing is submitted when divisionalCaseNo is null.
                    caseInfo.divisionalCaseNo?.let { divisionalCaseNo ->
                        val imageList = arrayListOf<String>()
                        // Uploaded entries without an imgSrc are dropped instead of being sent as
                        // nulls.
                        imageList.addAll(uploadList.mapNotNull {
                            it.imgSrc
                        })

                        val request = SubmitProblemRequest(divisionalCaseNo, imageList,
                                fundClaimFlag,
                                imageMap, returnType = returnType)
                        // Second stage: this submit starts only after the upload use case reports
                        // success.
                        RetrofitManager.getInstance().apiService.addImagesAndSubmit(request)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe {
                                    mView.showProgress("正在提交...")
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally {
                                    mView.hideProgress()
                                }.subscribe(
                                        {
                                            if (it.isSuccess) {
                                                mView.addImagesAndSubmitSuccess()
                                            } else {
                                                Toaster.show(it.errorMsg)
                                            }
                                        }, RxException({
                                    Toaster.show(it.message)
                                }, mView as Activity)).apply {
                                    mCompositeDisposable.add(this)
                                }
                    }
                }
            }
        })


    }

    /**
     * Returns true and starts logout when the header's ret_code is 8; callers must stop handling
     * the response in that case.
     */
    private fun validateToken(t: BaseResponse<*>): Boolean {
        // 验证token是否过期
        if (t.header?.ret_result?.ret_code == 8) {
            mView.showMessage("登录信息过期，请重新登录")
            ActivityUtils.logout(mView as Activity)
            return true
        }
        return false
    }


    /**
     * The server is given the division number and needPhotoClaim flag; a response that is not a
     * success shows errorMsg.
     */
    override fun divisionalCaseBack(divisionNo: String, needPhotoClaim: Int) {
        RetrofitManager.getInstance().apiService.divisionalCaseBack(divisionNo, needPhotoClaim)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("加载中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    if (it.isSuccess) {
                        mView.divisionalCaseBackSuccess()
                    } else {
                        Toaster.show(it.errorMsg)
                    }
                }, RxException({
                    Toaster.show(it.message)
                }, mView as Activity))
                .apply {
                    mCompositeDisposable.add(this)
                }

    }

    /**
     * Unlike addImagesAndSubmit, this uploads every photo in list without filtering, then sends
     * the case's remaining correct images plus the new uploads as request.photoList.
     */
    override fun addPhotoClaim(request: PhotoClaimRequest, caseInfo: ProblemClaimDetail?, list: List<PhotoVo>) {
        mView.showProgress("上传中...")
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(list), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity)
                }
                errorMsg?.let {
                    Toaster.show(it)
                }
            }

            override fun onProgress(current: Int, total: Int) {
                mView.showProgress("上传中($current/$total)")
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                response?.apply {
                    val imgList = arrayListOf<PhotoVo>()
                    caseInfo?.apply {
                        caseInfo.onlyCorrectImages?.forEach {
                            // Empty entries are skipped, so blank image sources are never sent.
                            if (!TextUtils.isEmpty(it)) {
                                val photoVo = PhotoVo()
                                photoVo.imgSrc = it
                                imgList.add(photoVo)
                            }
                        }

                        // Only cases that support giving up payment collect deletions: each photo
                        // whose refundType is "003" contributes its imgNo, and photos without an
                        // imgNo are skipped.
                        if (caseInfo.isSupportGiveUpToPay()) {
                            val deletePhotoList = arrayListOf<String>()
                            list.forEach {
                                if (it.refundType == "003") {
                                    it.imgNo?.run {
                                        deletePhotoList.add(this)
                                    }
                                }
                            }
                            // Set only in this branch; otherwise delImages keeps whatever value
                            // the caller put on the request.
                            request.delImages = deletePhotoList.toTypedArray()
                        }

                    }

                    // Uploaded photos are appended after the existing correct images, so that
                    // order is kept in photoList.
                    if (uploadList.isNotEmpty()) {
                        imgList.addAll(uploadList.map {
                            PhotoVo().apply {
                                imgSrc = it.imgSrc
                            }
                        })
                    }

                    // photoList is replaced entirely; any list the caller set on the request is
                    // overwritten.
                    request.photoList = imgList.map {
                        it.convertToPhotoBo()
                    }

                    RetrofitManager.getInstance().apiService.addPhotoClaim(request.requestUrl, request.createRequestBody())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe {
                                mView.showProgress("提交中...")
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                mView.hideProgress()
                            }.subscribe(object : SingleObserver<BaseResponse<PhotoClaimResponse>> {
                                override fun onSuccess(t: BaseResponse<PhotoClaimResponse>) {
                                    // Same token check as in deleteCase; an expired login ends
                                    // handling here.
                                    if (validateToken(t)) {
                                        return
                                    }
                                    if (t.isSuccessful) {
                                        // A successful response with a null body produces no view
                                        // callback.
                                        t.body?.let { photoClaimResponse ->
                                            mView.addPhotoClaimSuccess(photoClaimResponse)
                                        }
                                    } else {
                                        t.msg?.let {
                                            mView.showMessage(it)
                                        }
                                    }
                                }

                                override fun onSubscribe(d: Disposable) {
                                    mCompositeDisposable.add(d)
                                }

                                override fun onError(e: Throwable) {
                                    e.message?.let {
                                        mView.showMessage(it)
                                    }
                                }
                            })
                }
            }
        })
    }

    override fun dispose() {
        // Disposes all tracked network subscriptions. Upload use-case callbacks are not held in
        // this composite.
        mCompositeDisposable.dispose()
    }
}
