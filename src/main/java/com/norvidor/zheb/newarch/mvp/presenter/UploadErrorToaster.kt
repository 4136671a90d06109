/*
 * Shows a failed upload's error message as a toast and does nothing else.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster

/**
 * 上传失败提示
 *
 */
object UploadErrorToaster : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toaster.show(error.message)
    }

}
