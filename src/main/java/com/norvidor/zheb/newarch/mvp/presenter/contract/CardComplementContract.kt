/*
 * Declares the MVP contract for completing a card's missing information. It runs the same steps as
 * card activation: an identity check, photo handling, photo upload and a final submit of a
 * CompleteCardRequest. Each step reports success or an error string to the View. Photo handling
 * returns one path string per request code, not a list.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.luck.picture.lib.entity.LocalMedia

/**
 * 补全卡信息合同
 */
interface CardComplementContract {

    interface View : BaseView {

        fun checkIdentitySuccess(response: CheckIdentityResponse?)

        fun checkIdentityFail(error: String)

        /**
         * Takes a single path, so each request code maps to one photo slot.
         */
        fun showAddPhoto(photo: String, requestCode: Int)

        fun handlePhotosFail(error: String)

        fun uploadPhotosSuccess(list: List<PhotoVo>)

        fun uploadPhotosFailed(error: String)

        fun submitSuccess()

        fun submitFail(error: String)

    }

    interface Presenter : BasePresenter {

        fun checkIdentity(checkIdentityRequest: CheckIdentityRequest)

        fun handlePhotoList(list: List<LocalMedia>, requestCode: Int)

        fun uploadPhotos(list: List<PhotoVo>)

        fun setWaterMark(waterMark: String?)

        /**
         * The View learns the outcome only through submitSuccess or submitFail, and neither
         * carries response data.
         */
        fun submit(request: CompleteCardRequest)

    }
}
