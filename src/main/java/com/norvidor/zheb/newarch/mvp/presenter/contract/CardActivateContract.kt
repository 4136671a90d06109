/*
 * Declares the MVP contract for activating a card. The Presenter looks up the card config from the
 * card, mobile and ID numbers, and checks identity. It turns picked LocalMedia into photo paths,
 * uploads PhotoVo items and submits the activation request. Each step reports to the View through
 * a success callback, and most steps also have a failure callback that carries an error string.
 * Photo handling passes a request code back to the View so that it can tell which picker the
 * result belongs to.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.respone.GetCardConfigInfoResponse
import com.norvidor.zheb.newarch.data.request.ActivateCardRequest
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.response.ActivateCardResponse
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.luck.picture.lib.entity.LocalMedia

/**
 * 卡激活合同
 */
interface CardActivateContract {

    interface View : BaseView {

        fun checkIdentitySuccess(response: CheckIdentityResponse?)

        fun checkIdentityFail(error: String)

        fun showAddPhotos(photos: List<String>, requestCode: Int)

        fun uploadPhotosSuccess(list: List<PhotoVo>)

        fun uploadPhotosFailed(error: String)

        fun activateCardSuccess(data: BaseResponse<ActivateCardResponse>)

        fun activateCardFail(error: String)

        /**
         * The mobile and ID numbers come back with the config, so the View can continue without
         * storing them from the request.
         */
        fun checkMobileNoSuccess(data: GetCardConfigInfoResponse, mobileNo: String, idNo: String)

        fun checkMobileNoFailed(error: String)

        fun sendMessageVerifyCodeSuccess()
    }

    interface Presenter : BasePresenter {

        fun getCardConfig(cardNo: String, mobile: String, idNo: String)

        fun checkIdentity(checkIdentityRequest: CheckIdentityRequest)

        /**
         * The requestCode given here is the one the View receives in showAddPhotos along with the
         * resulting path strings.
         */
        fun handlePhotoList(list: List<LocalMedia>, requestCode: Int)

        fun uploadPhotos(list: List<PhotoVo>)

        fun activateCard(request: ActivateCardRequest)

        /**
         * Accepts null, so a caller may clear or skip the watermark text without a separate
         * method.
         */
        fun setWaterMark(waterMark: String?)

        fun sendMessageVerifyCode(mobile: String)

    }
}
