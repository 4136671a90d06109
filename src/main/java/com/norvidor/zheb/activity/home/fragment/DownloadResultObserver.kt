/*
 * Reports a download as a toast: true shows success, while false or any error shows failure, and
 * subscription needs no handling.
 */
package com.norvidor.zheb.activity.home.fragment

import com.hjq.toast.Toaster

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DownloadResultObserver : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Boolean) {
        if (t) {
            Toaster.show("下载成功")
        } else {
            Toaster.show("下载失败")
        }
    }

    override fun onError(e: Throwable) {
        Toaster.show("下载失败")
    }
}
