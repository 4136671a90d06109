/*
 * Shows fetched bank cards on the presenter's view: the history list when showDialog is true,
 * otherwise only the presenter's current mBankCardEntity.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.data.entity.BankCardEntity

internal class BankCardListDisplay(private val showDialog: Boolean, private val presenter: PhotoClaimPresenter) : (List<BankCardEntity>) -> Unit {
    override fun invoke(cards: List<BankCardEntity>) {
        if (showDialog) {
            presenter.mView.showHistoryCards(cards, presenter.mIsBankCard)
        } else presenter.mView.showBankCardEntity(presenter.mBankCardEntity)
    }
}
