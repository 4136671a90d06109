/*
 * Fetches the sport medal level and reports a medal share through the shared RetrofitManager
 * service. Work runs on the IO scheduler and results arrive on the main thread. Both subscriptions
 * go into one composite, so dispose() cancels either request. The view passed in must also be an
 * Activity, because both error handlers cast it.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.mvp.presenter.contract.SportLevelContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 运动勋章页面Presenter
 *
 */
class SportLevelPresenter(
    private val mView: SportLevelContract.View
) : SportLevelContract.Presenter {

    private val mCompositeDisposable = CompositeDisposable()

    override fun dispose() {
        mCompositeDisposable.dispose()
    }

    override fun getSportMedalLevel() {
        val sportMedalLevelDisposable = RetrofitManager.getInstance().apiService.getSportMedalLevel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t.isSuccess) {
                    // A successful response with null data shows nothing.
                    t.data?.let {
                        mView.showSportMedalLevel(it)
                    }
                } else {
                    // For a failed response, the server's error message is toasted instead.
                    Toaster.show(t.errorMsg)
                }
            }, RxException(Consumer<Throwable> { e ->
                Toaster.show(e.message)
            }, mView as Activity))
        mCompositeDisposable.add(sportMedalLevelDisposable)
    }

    override fun doShareSuccess() {
        // A network error passes through the RxException handler in doOnError first and then still
        // reaches the subscribe error callback, which toasts its message.
        val shareSuccessDisposable = RetrofitManager.getInstance().apiService.doShareSuccess("medal_share")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(RxException(Consumer<Throwable> { e ->
                Toaster.show(e.message)
            }, mView as Activity))
            .subscribe({ t ->
                if (!t.isSuccess) {
                    Toaster.show(t.errorMsg)
                }
            }, { error ->
                Toaster.show(error.message)
            })
        mCompositeDisposable.add(shareSuccessDisposable)
    }


}
