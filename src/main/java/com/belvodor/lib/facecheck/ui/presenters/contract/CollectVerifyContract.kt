/*
 * Declares the presenter and view pair for face verification: the presenter receives a
 * FaceCheckRequest through faceCheck, and the view gets a success flag together with the
 * FaceCheckResultEntity through faceCheckResult.
 */
package com.belvodor.lib.facecheck.ui.presenters.contract

import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView

interface CollectVerifyContract {
    interface Presenter : BasePresenter {
        /**
         * 人脸核查
         *
         * @param faceCheckRequest
         */
        fun faceCheck(faceCheckRequest: FaceCheckRequest)
    }

    interface View : BaseView {
        /**
         * 核查结果
         *
         * @param success
         * @param faceCheckResultEntity
         */
        fun faceCheckResult(success: Boolean, faceCheckResultEntity: FaceCheckResultEntity)
    }
}
