/*
 * Declares the MVP contract to load and save the return address used for a claim card, with a View
 * callback for each call.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity

/**
 * 理赔退卡地址
 */
interface ClaimReturnAddressContract {
    interface View : BaseView {
        fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity)
        fun saveClaimReturnAddressSuccess()
    }

    interface Presenter : BasePresenter {
        fun getClaimReturnAddress(mcId: String)
        /**
         * Save takes all four fields as non-null strings, and the View is told only that it
         * succeeded.
         */
        fun saveClaimReturnAddress(cardId:String,name:String,phone:String,address:String)
    }
}
