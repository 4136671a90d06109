/*
 * When invoked, shows the fragment's loading message with the text for downloading.
 */
package com.norvidor.zheb.activity.home.fragment

import io.reactivex.disposables.Disposable

class DownloadingMessageAction(private val fragment: InternetHospitalWebFragment): (Disposable?) -> Unit {
    override fun invoke(t: Disposable?) {
        fragment.mLoading.showMessage("下载中")
    }
}
