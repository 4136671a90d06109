/*
 * Submits a sport record to the API and then asks whether new medals were earned, chaining the two
 * requests so the view ends up with either showNewMedal or showSportInfo. addSportRecord uploads
 * on the IO scheduler, shows progress when subscribed and hides it in doFinally, then passes the
 * returned SportInfo to fetchNewMedal. Both subscriptions go into one CompositeDisposable, so
 * dispose should be called when the view is torn down to cancel pending requests. The view is cast
 * to Activity for the error handlers, so it must be an Activity.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity

import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.SportInfo
import com.norvidor.zheb.newarch.data.request.AddSportInfoRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportTimerContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SportTimerPresenter(private val mView: SportTimerContract.View) :
    SportTimerContract.Presenter {

    private val mCompositeDisposable = CompositeDisposable()

    override fun addSportRecord(addSportInfoRequest: AddSportInfoRequest) {
        val disposable = RetrofitManager.getInstance().apiService
            .addSportRecord(addSportInfoRequest)
            .subscribeOn(Schedulers.io()).doOnSubscribe {
                mView.showProgress("")
            }.observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView.hideProgress()
            }.subscribe({
                if (it.isSuccess) {
                    it.data?.also { info ->
                        fetchNewMedal(info)
                    }
                } else {
                    Toaster.show(it.errorMsg)
                }
            }, RxException({
                Toaster.show(it.message)
            }, mView as Activity))
        // Once disposed, a CompositeDisposable disposes anything added later at once, so calls
        // after dispose do nothing.
        mCompositeDisposable.add(disposable)
    }

    // 查询是否有新获得的勋章，没有则直接展示运动信息
    override fun fetchNewMedal(sportInfo: SportInfo) {
        val disposable = RetrofitManager.getInstance().apiService
            .fetchNewMedals()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.isSuccess) {
                    it.data?.also { new ->
                        if (new.medals.isNotEmpty()) {
                            mView.showNewMedal(new, sportInfo)
                        } else {
                            mView.showSportInfo(sportInfo)
                        }
                    }
                } else {
                    // A failed medal query still shows the sport info, so the record just saved is
                    // shown even without the medal check.
                    mView.showSportInfo(sportInfo)
                }
            }, RxException({
                Toaster.show(it.message)
            }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
