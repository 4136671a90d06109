/*
 * Loads a sport-record screen's data and hands each successful result to the view. The weekly call
 * starts three requests at once and merges them, only to log which ones ran. The daily call
 * refreshes one day's info behind a progress indicator. Every subscription goes into one
 * CompositeDisposable, and dispose() cancels them all.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity

import com.hjq.toast.Toaster
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportRecordManagerContract
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

class SportRecordManagerPresenter(private var mView: SportRecordManagerContract.View) : SportRecordManagerContract.Presenter {
    /**
     * Holds every running request. Once it is disposed, any later add is disposed at once, so the
     * presenter cannot be reused after dispose().
     */
    private val mCompositeDisposable = CompositeDisposable()
    override fun getSportRecordWeekly(period: String, date: String) {
        // The period request always uses today's date from Date(), not the date parameter; date
        // only feeds the daily-info request below.
        val getSportPeriodDisposable = RetrofitManager.getInstance().apiService.getSportPeriod(TimeUtil.getDateYmd(Date()), period)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map{
                if(it.isSuccess){
                    // A success with null data shows nothing but still emits the label.
                    it.data?.let {data ->
                        mView.showSportRecordWeekly(data)
                    }
                    "getSportPeriod"
                }else{
                    "getSportPeriod Failed"
                }
            }
        val getDailySportInfoDisposable =
            RetrofitManager.getInstance().apiService.getDailySportInfo(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map{
                    if(it.isSuccess){
                        it.data?.let{data ->
                            mView.showDailySportInfo(data)
                        }
                        "getDailySportInfo"
                    }else{
                        "getDailySportInfo Failed"
                    }
                }

        val todayStepDisposable =
            RetrofitManager.getInstance().apiService.getTodayStep()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map{
                    // There is no isSuccess check here: the whole response goes to the view.
                    mView.showTodayStep(it)
                    "getTodayStep"
                }
        // merge subscribes to all three at once and emits labels in arrival order. An error from
        // any one ends the merge and disposes the others, so their results are lost.
        val mergeDisposable = Observable.merge( getSportPeriodDisposable,
            getDailySportInfoDisposable,
            todayStepDisposable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> Logger.d(result)}, RxException({ throwable -> Toaster.show(throwable.message) },
                    mView as Activity
                ))
        mCompositeDisposable.add(mergeDisposable)
    }

    /**
     * Shows progress on subscribe and hides it in doFinally, which runs after success, error or
     * disposal.
     */
    override fun getDailySportInfo(date: String) {
        val disposable =
            RetrofitManager.getInstance().apiService.getDailySportInfo(date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{mView.showProgress("加载中")}
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{mView.hideProgress()}
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            result.data?.let {
                                mView.showDailySportInfo(it)
                            }
                        } else {
                            // A failed response shows its error message; a success with null data
                            // does nothing.
                            Toaster.show(result.errorMsg)
                        }
                    },
                    RxException({ throwable -> Toaster.show(throwable.message) },
                        mView as Activity
                    ))
        mCompositeDisposable.add(disposable)
    }

    /**
     * Cancels all pending requests; call it when the view goes away so no callback reaches it.
     */
    override fun dispose() {
        mCompositeDisposable.dispose()
    }

}
