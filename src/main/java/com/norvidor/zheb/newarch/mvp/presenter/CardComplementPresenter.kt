/*
 * Presenter behind a card-completion screen: it checks an identity request, turns picked photos
 * into one local image path with an optional text watermark, submits the completed card and
 * uploads photo entities. The identity, photo and submit steps are Rx chains that run on
 * schedulers from processSchedulers. Each shows a progress message on subscribe, hides it when the
 * chain ends, and reports either a result or a failure text to mView. Those subscriptions share
 * one CompositeDisposable, so dispose() cancels any still pending. Uploads go through a use-case
 * handler with callbacks instead, and so are not cancelled by dispose().
 */
package com.norvidor.zheb.newarch.mvp.presenter

import androidx.annotation.VisibleForTesting
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.CardComplementContract
import com.norvidor.zheb.newarch.utils.ProcessDispatcher
import com.norvidor.zheb.newarch.utils.RxJavaProcessDispatchers
import com.norvidor.zheb.utils.BitmapUtils
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CardComplementPresenter @JvmOverloads constructor(
    @get:VisibleForTesting val mView: CardComplementContract.View,
    private val service: ApiService,
    private val processSchedulers: ProcessDispatcher<Scheduler>? = RxJavaProcessDispatchers(),
    useCaseHandler: UseCaseHandler? = null,
    uploadCase: UseCase<PhotoEntityUploadFileUseCase.RequestValues, PhotoEntityUploadFileUseCase.ResponseValue>? = null

) : CardComplementContract.Presenter {
    //水印
    private var waterMark: String? = null
    /**
     * Once disposed, RxJava's CompositeDisposable disposes anything added later at once, so calls
     * made after dispose() never reach the view.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Assigned in init, either from uploadCase or from a new PhotoEntityUploadFileUseCase.
     */
    private var uploadUseCase: UseCase<PhotoEntityUploadFileUseCase.RequestValues, PhotoEntityUploadFileUseCase.ResponseValue>
    private var useCaseHandler: UseCaseHandler
    override fun checkIdentity(checkIdentityRequest: CheckIdentityRequest) {
        compositeDisposable.add(service.checkIdentity(checkIdentityRequest)
            .subscribeOn(processSchedulers?.suspendSchedulers())
            .observeOn(processSchedulers?.mainSchedulers())
            .doOnSubscribe(Consumer { mView.showProgress("正在校验身份证") })
            .doFinally(Action { mView.hideProgress() })
            .subscribe({ checkIdentityResponseBaseResult: BaseResult<CheckIdentityResponse> ->
                if (checkIdentityResponseBaseResult.isSuccess) {
                    // The response data is handed to the view unchanged.
                    mView.checkIdentitySuccess(checkIdentityResponseBaseResult.data)
                } else {
                    // A server error message wins; only a null one falls back to the fixed text.
                    mView.checkIdentityFail(
                        checkIdentityResponseBaseResult.errorMsg ?: "校验身份证失败"
                    )
                }
            }, { throwable: Throwable ->
                mView.checkIdentityFail(
                    "校验身份证失败: (" + throwable.message + ")"
                )
            })
        )
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Only the first converted path is used. If the picker yields no results, strings[0] throws
     * inside map, and handlePhotosFail receives that exception's message.
     */
    override fun handlePhotoList(list: List<LocalMedia>, requestCode: Int) {
        compositeDisposable.add(
            Single.just(list)
                .map {
                    PhotoPickerDialog.getResultList(ModuleZhebAppInit.getContext(), it)
                }
                .map { strings: List<String> ->
                    val waterMark = waterMark
                    val photoUrl =
                        if (waterMark != null) BitmapUtils.addTextWaterMark(strings[0], waterMark) else null
                    // If watermarking returns null, or no watermark is set, the unmodified first
                    // path is shown.
                    photoUrl ?: strings[0]
                }
                .subscribeOn(processSchedulers?.suspendSchedulers())
                .observeOn(processSchedulers?.mainSchedulers())
                .doOnSubscribe { mView.showProgress("正在处理图片") }
                .doFinally { mView.hideProgress() }
                .subscribe(
                    { s: String -> mView.showAddPhoto(s, requestCode) },
                    { throwable: Throwable ->
                        mView.handlePhotosFail(
                            throwable.message ?: "处理图片失败"
                        )
                    })

        )

    }

    /**
     * Passing null turns watermarking off for later photo handling.
     */
    override fun setWaterMark(waterMark: String?) {
        this.waterMark = waterMark
    }

    override fun submit(request: CompleteCardRequest) {
        // A null cardNo is sent as an empty string for the first argument, while the full request
        // still goes as the second.
        compositeDisposable.add(
            service.completeCard(request.cardNo ?: "", request)
                .subscribeOn(processSchedulers?.suspendSchedulers())
                .observeOn(processSchedulers?.mainSchedulers())
                .doOnSubscribe { mView.showProgress("正在提交") }
                .doFinally { mView.hideProgress() }
                .subscribe({ result: BaseResult<Boolean> ->
                    if (result.isSuccess) {
                        mView.submitSuccess()
                    } else {
                        mView.submitFail(
                            result.errorMsg ?: "提交失败"
                        )
                    }
                }, { throwable: Throwable ->
                    mView.submitFail(
                        "提交失败: (" + throwable.message + ")"
                    )
                })

        )
    }

    override fun uploadPhotos(list: List<PhotoVo>) {
        // There is no Rx subscribe hook here, so progress is shown by hand, and each callback must
        // hide it itself.
        mView.showProgress("正在上传图片")
        useCaseHandler.execute(
            uploadUseCase,
            PhotoEntityUploadFileUseCase.RequestValues(list),
            object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
                override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                    mView.hideProgress()
                    // A null response still hides progress, but tells the view nothing else.
                    response?.let { value ->
                        mView.uploadPhotosSuccess(value.uploadList)
                    }
                }

                override fun onError(errorMsg: String?) {
                    mView.hideProgress()
                    mView.uploadPhotosFailed(errorMsg ?: "上传图片失败")
                }
            })
    }

    /**
     * When useCaseHandler is null, the shared UseCaseHandler.getInstance() is used. When
     * uploadCase is null, a fresh PhotoEntityUploadFileUseCase is created for this presenter.
     */
    init {
        uploadUseCase = uploadCase ?: PhotoEntityUploadFileUseCase()
        this.useCaseHandler = if (useCaseHandler != null) useCaseHandler else UseCaseHandler.getInstance()
    }
}
