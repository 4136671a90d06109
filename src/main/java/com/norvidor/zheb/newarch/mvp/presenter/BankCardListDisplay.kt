package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.data.entity.BankCardEntity

/**
 * The flag picks between the history list and the currently matched single card.
 */
internal class BankCardListDisplay(private val showDialog: Boolean, private val presenter: PhotoClaimPresenter) : (List<BankCardEntity>) -> Unit {
    override fun invoke(p1: List<BankCardEntity>) {
        if (showDialog) {
            presenter.mView.showHistoryCards(p1, presenter.mIsBankCard)
        } else presenter.mView.showBankCardEntity(presenter.mBankCardEntity)
    }
}
