/*
 * Sends a face-check request to the repository off the main thread and reports the outcome to the
 * view. faceCheck waits one second, encrypts the user name, identity number and face image with
 * DES3Utils, calls the repository, and shows progress while the call runs. Success or failure is
 * passed on as a FaceCheckResultEntity. Subscriptions are held in one CompositeDisposable, so
 * dispose cancels any pending check.
 */
package com.belvodor.lib.facecheck.ui.presenters

import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.repository.remote.FaceCheckRepository
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.ui.presenters.contract.CollectVerifyContract
import com.norvidor.base_utils.utils.DES3Utils
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CollectVerifyPresenter internal constructor(private val mView: CollectVerifyContract.View, private val repository: FaceCheckRepository) : CollectVerifyContract.Presenter{

    private val compositeDisposable = CompositeDisposable()

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun faceCheck(faceCheckRequest: FaceCheckRequest) {
        // The one-second delay comes before the encryption and the network call. The emitted item
        // is faceCheckRequest itself, so the copy differs only in the three encrypted fields.
        val disposable = Single.just(faceCheckRequest)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap{ repository.requestFaceCheck(faceCheckRequest.copy(
                        userName = DES3Utils.encryptMode(it.userName),
                        identityNo = DES3Utils.encryptMode(it.identityNo),
                        faceImg = DES3Utils.encryptMode(it.faceImg)))
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mView.showProgress("") }
                .doFinally{ mView.hideProgress() }
                .subscribe({
                    if(it != null){
                        // isSuccess only picks the boolean flag; both branches pass the server's
                        // code and message unchanged.
                        if(it.isSuccess){
                            mView.faceCheckResult(true, FaceCheckResultEntity(it.responseCode, it.responseMessage))
                        }else{
                            mView.faceCheckResult(false, FaceCheckResultEntity(it.responseCode, it.responseMessage))
                        }
                    }
                }, {
                    it?.printStackTrace()
                    Logger.e(it.toString())
                    // Encryption or network errors are reported with code -1 and the throwable's
                    // message, or a fixed fallback text when the message is null.
                    mView.faceCheckResult(false, FaceCheckResultEntity(-1, it.message ?: "未知错误"))
                })
        // Registering lets dispose cancel the delay or the request; if the composite is already
        // disposed, this subscription is disposed at once.
        compositeDisposable.add(disposable)
    }
}
