/*
 * Fetches a page of sport records and the list of sport types, and passes each successful result
 * to the view. Both requests run on the io scheduler and deliver on the main thread. Failed
 * responses toast their error message, and thrown errors go through RxException. Subscriptions
 * share one CompositeDisposable that dispose() cancels.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity

import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SportRecordPresenter(private var mView: SportRecordContract.View) :
    SportRecordContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()
    override fun getSportRecords(sportType: String?,page: Int) {
        // Requests the given page with PER records per page, passing sportType unchanged even when
        // null. The mView as Activity cast needs the view to be an Activity, or it throws when
        // this method runs.
        val disposable =
            RetrofitManager.getInstance().apiService.getSportRecords(sportType,null,null,page,PER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                    if (result.isSuccess) {
                        // A success with null data is skipped silently.
                        result.data?.let {
                            mView.showSportRecords(it)
                        }
                    } else {
                        Toaster.show(result.errorMsg)
                    }
                },
                    RxException({ throwable -> Toaster.show(throwable.message) },
                mView as Activity))
        mCompositeDisposable.add(disposable)
    }


    /**
     * Unlike getSportRecords, this shows a progress indicator with an empty message, hidden again
     * in doFinally.
     */
    override fun getSportType() {
        val disposable: Disposable =
            RetrofitManager.getInstance().apiService.getSportType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{mView.showProgress("")}
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{mView.hideProgress()}
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            result.data?.let {
                                mView.showSportType(it)
                            }
                        } else {
                            Toaster.show(result.errorMsg)
                        }
                    },
                    RxException({ throwable -> Toaster.show(throwable.message) },
                        mView as Activity
                    ))
        mCompositeDisposable.add(disposable)
    }

    /**
     * After this, any further request is cancelled as soon as it is added.
     */
    override fun dispose() {
        mCompositeDisposable.dispose()
    }


    companion object {
        /**
         * Page size sent with every getSportRecords call, so each page asks for 20 records.
         */
        const val PER = 20
    }

}
