/*
 * Error callback for account bank requests: toasts the throwable's message through Toaster.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster

internal object AccountBankErrorToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Toaster.show(throwable.message)
}
