/*
 * Sends a close-room request on the io scheduler and observes it on the main thread. The result is
 * ignored and failures are only logged. Each subscription is held in a composite so that dispose
 * can cancel it.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.norvidor.libraryrtc.data.net.RtcRetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommonPresenter(private var mView: CommonContract.View) : CommonContract.Presenter {

    private  val mCompositeDisposable = CompositeDisposable()

    override fun closeRoom(roomRequest: RoomRequest) {
        val disposable = RtcRetrofitManager.getInstance().getApiService().closeRoom(roomRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                // Failures only reach the debug log, and nothing is shown to the user.
                Logger.d(it.message)
            })

        // Once the composite is disposed, anything added to it is disposed at once, so a closeRoom
        // call made after dispose is cancelled immediately.
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
