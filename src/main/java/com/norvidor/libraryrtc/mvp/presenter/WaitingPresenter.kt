/*
 * Closes a room from a room id, a user id and a role. The request runs on the io scheduler and its
 * outcome is delivered on the main thread. A non-null result flag goes to the view's
 * closeRoomSuccess, an error message becomes a toast, and dispose cancels any pending request.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.hjq.toast.Toaster
import com.norvidor.libraryrtc.data.net.RtcRetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WaitingPresenter(private val mView: WaitingContract.View) : WaitingContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()
    override fun closeRoom(room_id: String, user_id: String, user_role: Int) {
        val disposable =
            RtcRetrofitManager.getInstance().getApiService()
                .closeRoom(RoomRequest(room_id, user_id, user_role))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.data?.let {
                        // When data is null the callback is skipped, so the view hears nothing
                        // about the close.
                        mView.closeRoomSuccess(it)
                    }
                }, {
                    // An error that has no message shows no toast at all.
                    it.message?.let { message -> Toaster.show(message) }
                })
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
