/*
 * Loads a case's original images and hands them to the view. The request shows progress on
 * subscribe, hides it when the stream ends either way, and is kept in a composite so dispose()
 * cancels it.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.mvp.presenter.contract.ProblemOriginContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * "原件"界面Presenter
 *
 */
class ProblemOriginPresenter(
    private var service: ApiService?,
    private var mView: ProblemOriginContract.View
) : ProblemOriginContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Once the composite is disposed, any later getOriginImageList subscription is disposed as
     * soon as it is added.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun getOriginImageList(cardId: String?, caseId: String?, divisionalCaseNo: String?) {
        // With a null service, the safe-call chain yields null and nothing is requested or shown.
        val getOriginImageDispose =
            service?.getCaseOriginalImages(cardId, caseId, divisionalCaseNo)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { mView.showProgress("加载中") }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally { mView.hideProgress() }
                ?.subscribe({ t ->
                    if (t.isSuccess) {
                        // Null data becomes an empty list, while a non-success response shows
                        // nothing and gives no message.
                        mView.showOriginImageList(t.data.orEmpty())
                    }
                }, RxException({ e: Throwable ->
                    Toaster.show(e.message)
                }))
                ?.let { compositeDisposable.add(it) }

    }
}
