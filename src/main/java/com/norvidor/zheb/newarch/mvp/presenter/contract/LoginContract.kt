/*
 * Declares the MVP contract for login by username, password and verify code. The Presenter calls
 * the View with the BaseResponse. The user, login name and token that handleGoNext receives have
 * the same shape that saveUserInfoToDb takes for persisting them.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.protocal.model.User
import com.norvidor.zheb.newarch.data.old.BaseResponse

/**
 * 登陆相关合同
 */
interface LoginContract {

    interface View : BaseView {

        fun loginSuccess(response: BaseResponse<User>)

        /**
         * The token may be null, matching saveUserInfoToDb, so whatever follows must not assume a
         * token exists.
         */
        fun handleGoNext(it: User, username: String, token_id: String?)

        fun noMobile()

        fun showMessage(message: String)

    }

    interface Presenter : BasePresenter {

        fun login(username: String, password: String,verifyCode:String)

        fun saveUserInfoToDb(user: User, loginName: String, tokenId: String?)

    }
}
