/*
 * Declares the presenter and view pair for picking a capture image. The presenter receives maps of
 * source and cropped ImageInfo, either of which may be null. The view gets the chosen result as a
 * FaceCaptureResult.
 */
package com.belvodor.lib.facecheck.ui.presenters.contract

import com.baidu.idl.face.platform.model.ImageInfo
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView
import java.util.HashMap

interface RealTimeFaceRecognitionContract {

    interface Presenter: BasePresenter {
        /**
         * 筛选照片
         *
         * @param imageSrcMap
         * @param imageCropMap
         */
        fun getBestImage(imageSrcMap: HashMap<String, ImageInfo>?, imageCropMap: HashMap<String, ImageInfo>?)
    }

    interface View: BaseView {
        /**
         * 显示结果
         */
        fun showBestImage(faceCaptureResult: FaceCaptureResult)
    }
}
