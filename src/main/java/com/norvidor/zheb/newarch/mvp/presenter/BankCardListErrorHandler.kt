/*
 * When fetching bank cards fails, opens bank OCR if showDialog is true, then always toasts the
 * error message.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.hjq.toast.Toaster

internal class BankCardListErrorHandler(private val showDialog: Boolean, private val presenter: PhotoClaimPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (showDialog) presenter.mView.openBankOcr(presenter.mIsBankCard)
        Toaster.show(e.message)
    }
}
