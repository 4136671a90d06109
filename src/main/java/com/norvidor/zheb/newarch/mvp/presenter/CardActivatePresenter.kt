/*
 * Drives a card-activation screen by turning user actions into backend calls and routing each
 * outcome to callbacks on the view. The Rx-based calls wrap the work in a Single, run it off the
 * main thread and deliver results on the main thread. Most of them show and hide the view's
 * progress indicator around the work. Each Rx subscription goes into one shared
 * CompositeDisposable, so dispose() cancels whatever is still pending. Photo uploads use a
 * separate use-case handler. A watermark set through setWaterMark is only applied to photo batches
 * handled after it is set.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.base_utils.utils.DES3Utils
import com.hjq.toast.Toaster
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.GetCardConfigInfoRequest
import com.norvidor.zheb.newarch.data.old.request.SendMessageVerifyCodeRequest
import com.norvidor.zheb.newarch.data.old.respone.GetCardConfigInfoResponse
import com.norvidor.zheb.newarch.data.request.ActivateCardRequest
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.CardActivateContract
import com.norvidor.zheb.newarch.utils.ProcessDispatcher
import com.norvidor.zheb.newarch.utils.RxJavaProcessDispatchers
import com.norvidor.zheb.utils.BitmapUtils
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase.ResponseValue
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * processSchedulers defaults to RxJavaProcessDispatchers and drives activateCard, checkIdentity
 * and handlePhotoList. getCardConfig and sendMessageVerifyCode ignore it and use Schedulers.io and
 * the Android main thread directly.
 */
class CardActivatePresenter @JvmOverloads constructor(
    private val mView: CardActivateContract.View,
    internal val service: ApiService,
    private val processSchedulers: ProcessDispatcher<Scheduler>? = RxJavaProcessDispatchers()
) : CardActivateContract.Presenter {

    /**
     * Null means no watermark. When it is set, it is applied only to a batch of exactly one photo.
     */
    private var waterMark: String? = null
    /**
     * Once dispose() has run, RxJava disposes any later subscription added here at once, so calls
     * made after dispose() never reach the view.
     */
    private var compositeDisposable = CompositeDisposable()
    private var uploadUseCase: PhotoEntityUploadFileUseCase

    init {

        // One use-case instance is created per presenter and reused for every upload.
        uploadUseCase = PhotoEntityUploadFileUseCase()
    }

    override fun activateCard(request: ActivateCardRequest) {

        // The request builds its own signed header. doFinally hides the progress after success,
        // after error, and on disposal alike.
        service.activateCard(request.generateSignHeader(), request)
            .subscribeOn(processSchedulers?.suspendSchedulers())
            .observeOn(processSchedulers?.mainSchedulers())
            .doOnSubscribe{mView.showProgress("正在激活卡片")}
            .doFinally { mView.hideProgress() }
            .subscribe({

                mView.activateCardSuccess(it)
            },{

                mView.activateCardFail("激活卡片失败: (" + it.message + ")")
            }).let { compositeDisposable.add(it) }

    }

    override fun checkIdentity(checkIdentityRequest: CheckIdentityRequest) {

        service.checkIdentity(checkIdentityRequest)
            .subscribeOn(processSchedulers?.suspendSchedulers())
            .observeOn(processSchedulers?.mainSchedulers())
            .doOnSubscribe{mView.showProgress("正在校验身份证")}
            .doFinally { mView.hideProgress() }
            .subscribe({
                // A response that arrives but reports failure goes to checkIdentityFail with the
                // server's errorMsg. A transport error instead gets a prefixed message built from
                // the exception.
                if(it.isSuccess) {
                    mView.checkIdentitySuccess(it.data)
                } else {
                    mView.checkIdentityFail(it.errorMsg)
                }
            },{
                mView.checkIdentityFail("校验身份证失败: (" + it.message + ")")
            }).let { compositeDisposable.add(it) }
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun getCardConfig(cardNo: String, mobile: String, idNo: String) {

        // Starting from Single.just and building the request inside flatMap means the DES3
        // encryption of mobile and idNo runs on the io thread at subscription time. cardNo is sent
        // as given, and the view later receives the unencrypted mobile and idNo.
        Single.just(GetCardConfigInfoRequest())
            .flatMap { request ->
                request.mcNo = cardNo
                request.mobileNo = DES3Utils.encryptMode(mobile)
                request.idNo = DES3Utils.encryptMode(idNo)
                service.checkMobileNo(request.generateSignHeader(), request)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse<GetCardConfigInfoResponse>> {
                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)
                }

                override fun onSuccess(response: BaseResponse<GetCardConfigInfoResponse>) {

                    val msg = "查验失败"
                    // A successful response with a null body still counts as a failure. If msg is
                    // null, the failure falls back to the local default text.
                    if (response.isSuccessful) {
                        val checkMobileNoResponse = response.body
                        if (checkMobileNoResponse != null)
                        // 查验成功，进行下一步
                            mView.checkMobileNoSuccess(checkMobileNoResponse, mobile, idNo)
                        else mView.checkMobileNoFailed(response.msg ?: msg)
                    } else {

                        mView.checkMobileNoFailed(response.msg ?: msg)
                    }
                }

                // Errors only raise a toast and the view is not notified. This call shows no
                // progress indicator, so nothing needs hiding.
                override fun onError(e: Throwable) {
                    Toaster.show(e.message)
                }
            })
    }

    override fun handlePhotoList(list: List<LocalMedia>, requestCode: Int) {

        // Progress is shown synchronously, before the chain is subscribed. doFinally hides it
        // again.
        mView.showProgress("正在处理图片")
         Single.just(list)
            .map { resultList -> PhotoPickerDialog.getResultList(ModuleZhebAppInit.getContext(), resultList).toMutableList() }
            .map {
                // Example: with three photos, or with no watermark set, the list passes through
                // unchanged. With one photo and a watermark, entry 0 is replaced by the value
                // addTextWaterMark returns.
                if (it.size == 1 && waterMark != null) {

                    val path = BitmapUtils.addTextWaterMark(it[0], waterMark)
                    it[0] = path
                }
                it
            }
             .subscribeOn(processSchedulers?.suspendSchedulers())
             .observeOn(processSchedulers?.mainSchedulers())
             .doFinally { mView.hideProgress() }
             .subscribe({
                 Logger.d(it)
                 mView.showAddPhotos(it, requestCode)

             },{})
             .let { compositeDisposable.add(it) }
    }

    override fun sendMessageVerifyCode(mobile: String) {

        // Unlike getCardConfig, this call shows a progress indicator with empty text and hides it
        // when the Single finishes.
        Single.just(SendMessageVerifyCodeRequest())
            .flatMap { request ->
                request.mobileNo = DES3Utils.encryptMode(mobile)
                request.authType = 9
                request.sendType = 1
                service.sendMessageVerifyCode( request.generateSignHeader(), request)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { mView.showProgress("") }
             .doFinally { mView.hideProgress() }
            .subscribe(object : SingleObserver<BaseResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(objectBaseResponse: BaseResponse<Any>) {

                    // Both outcomes toast. Only success calls back into the view, so a rejected
                    // send leaves the view waiting with no callback.
                    if (objectBaseResponse.isSuccessful) {
                        Toaster.show("发送验证码成功")

                        mView.sendMessageVerifyCodeSuccess()
                    } else Toaster.show(objectBaseResponse.msg)
                }

                override fun onError(e: Throwable) {
                    Toaster.show(e.message)
                }
            })
    }

    override fun setWaterMark(waterMark: String?) {
        this.waterMark = waterMark
    }

    override fun uploadPhotos(list: List<PhotoVo>) {
        mView.showProgress("正在上传图片")
        // With no Rx chain here, each callback must hide the progress itself.
        UseCaseHandler.getInstance().execute(
            uploadUseCase,
            PhotoEntityUploadFileUseCase.RequestValues(list, false),
            object : UseCase.UseCaseCallback<ResponseValue?>{
                override fun onSuccess(response: ResponseValue?) {
                    mView.hideProgress()
                    // A null response hides the progress, but neither success nor failure is
                    // reported to the view.
                    response?.let { mView.uploadPhotosSuccess(it.uploadList) }

                }

                override fun onError(errorMsg: String?) {

                    mView.hideProgress()

                    mView.uploadPhotosFailed(errorMsg ?: "上传图片失败")
                }
            }
        )
    }
}
