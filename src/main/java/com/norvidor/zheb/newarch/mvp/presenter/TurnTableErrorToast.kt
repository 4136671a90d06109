/*
 * Error callback for turntable requests that toasts the throwable's message.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster

internal object TurnTableErrorToast : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Toaster.show(e.message)
}
