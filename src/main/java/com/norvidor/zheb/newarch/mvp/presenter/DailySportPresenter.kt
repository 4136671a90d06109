/*
 * Loads one sport record by id and passes it to the view. The request runs on the IO scheduler and
 * the result arrives on the Android main thread. No loading indicator is shown, and both business
 * failures and thrown errors appear only as toasts.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.mvp.presenter.contract.DailySportContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DailySportPresenter(private val mView: DailySportContract.View) :
    DailySportContract.Presenter {

    /**
     * Collects each request's subscription so dispose() can cancel them all. After disposal, newly
     * added subscriptions are cancelled immediately.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun dispose() {
        mCompositeDisposable.dispose()
    }

    override fun getSportRecord(id: String) {
        val observable = RetrofitManager.getInstance()
            .apiService
            .getSportRecord(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseResult ->
                    if (baseResult.isSuccess) {
                        val data = baseResult.data
                        // Success with null data leaves the view unchanged.
                        if (data != null) {
                            mView.showSportRecord(data)
                        }
                    } else {
                        Toaster.show(baseResult.errorMsg)
                    }
                },
                RxException({ throwable ->
                    Toaster.show(throwable.message)
                }, mView as Activity)
            )

        mCompositeDisposable.add(observable)
    }
}
