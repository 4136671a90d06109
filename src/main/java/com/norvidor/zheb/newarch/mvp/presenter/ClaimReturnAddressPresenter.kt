/*
 * Fetches and saves a claim's return address through the shared Retrofit API service and reports
 * progress and results back to the view. Each request runs on the IO scheduler and delivers its
 * result on the Android main thread. Each request is added to one CompositeDisposable, so
 * dispose() cancels whatever is still running. A successful response goes to the view, a business
 * failure shows its error message as a toast, and a thrown error is logged and toasted through
 * RxException. The view must also be an Activity, because both error handlers cast it to one.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.request.SaveClaimReturnMessageRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.ClaimReturnAddressContract
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ClaimReturnAddressPresenter(private val mView: ClaimReturnAddressContract.View) :
    ClaimReturnAddressContract.Presenter {

    /**
     * Shared by both requests. Once dispose() has run, any disposable added later is disposed at
     * once, so calls made after disposal are cancelled immediately.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Progress is shown when the subscription starts and hidden in doFinally, which runs after
     * success, error or cancellation alike, so the indicator never stays up.
     */
    override fun getClaimReturnAddress(mcId: String) {
        RetrofitManager.getInstance()
            .apiService
            .getClaimReturnAddress(mcId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("正在获取联系地址...") }
            .doFinally { mView.hideProgress() }
            .subscribe(
                { baseResult ->
                    if (baseResult.isSuccess) {
                        val data = baseResult.data
                        // A successful response whose data is null leaves the view unchanged and
                        // shows no message.
                        if (data != null) {
                            mView.showClaimReturnAddress(data)
                        }
                    } else {
                        Toaster.show(baseResult.errorMsg)
                    }
                },
                RxException({ throwable ->
                    throwable.message?.let { Logger.e(it) }
                    Toaster.show(throwable.message)
                }, mView as Activity)
            ).let {
                compositeDisposable.add(it)
            }
    }

    override fun saveClaimReturnAddress(
        cardId: String,
        name: String,
        phone: String,
        address: String
    ) {
        // The card id, name, phone and address travel together as one request body. On success the
        // view is only told that saving finished, and no returned data is read.
        RetrofitManager.getInstance()
            .apiService
            .saveClaimReturnAddress(
                SaveClaimReturnMessageRequest(
                    cardId,
                    name,
                    phone,
                    address
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("正在保存联系地址...") }
            .doFinally { mView.hideProgress() }
            .subscribe(
                { baseResult ->
                    if (baseResult.isSuccess) {
                        mView.saveClaimReturnAddressSuccess()
                    } else {
                        Toaster.show(baseResult.errorMsg)
                    }
                },
                RxException({ throwable ->
                    throwable.message?.let { Logger.e(it) }
                    Toaster.show(throwable.message)
                }, mView as Activity)
            ).let {
                compositeDisposable.add(it)
            }
    }

}
