/*
 * Error callback that shows the throwable's message as a Toaster toast.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster

internal object AccidentSignatureErrorToast : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Toaster.show(e.message)
}
