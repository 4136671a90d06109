/*
 * Declares the presenter and view pair for the main face check screen. The presenter sets up the
 * license and validates console configuration against a FaceSDKManager. The view receives the
 * license outcome, the configuration callback and toast messages.
 */
package com.belvodor.lib.facecheck.ui.presenters.contract

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView

interface FaceCheckMainContract {
    interface Presenter : BasePresenter {

        fun initLicense(
            context: Context,
            faceSDKManager: FaceSDKManager,
            licenseID: String?,
            licenseFileName: String?
        )

        fun validateFaceConfig(
            manager: ConsoleConfigManager,
            faceSDKManager: FaceSDKManager
        )
    }

    interface View : BaseView {
        /*** 授权结果返回*/
        fun initLicenseResult(success: Boolean)

        /*** 人脸检测控制台配置项*/
        fun faceConfigValidation()

        /*** Toast*/
        fun showToast(message: String)
    }
}
