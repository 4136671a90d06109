/*
 * Stores on the presenter the first card whose accountNo equals bankNo, or null if none matches; a
 * null list leaves it unchanged.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.newarch.data.entity.BankCardEntity

internal class BankCardMatcher(private val bankNo: String, private val presenter: PhotoClaimPresenter) : (List<BankCardEntity>?) -> Unit {
    override fun invoke(cards: List<BankCardEntity>?) {
        cards?.let {
            presenter.mBankCardEntity = it.find { it.accountNo == bankNo }
        }
    }
}
