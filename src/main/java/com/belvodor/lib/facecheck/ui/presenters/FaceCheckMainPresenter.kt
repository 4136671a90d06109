/*
 * Initialises the face SDK licence and copies thresholds from the console configuration into the
 * SDK's face configuration, reporting each step to the view. initLicense forwards the SDK
 * callback's success or failure to initLicenseResult, and also toasts the error code and message
 * on failure. validateFaceConfig copies blur, brightness, occlusion and head-pose limits plus the
 * liveness actions from manager.config, adds fixed capture settings and writes the configuration
 * back. The CompositeDisposable never receives a subscription here.
 */
package com.belvodor.lib.facecheck.ui.presenters

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.belvodor.lib.facecheck.ui.presenters.contract.FaceCheckMainContract
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import io.reactivex.disposables.CompositeDisposable

class FaceCheckMainPresenter(private val mView: FaceCheckMainContract.View) : FaceCheckMainContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * 初始化人脸识别SDK
     */
    override fun initLicense(context: Context, faceSDKManager: FaceSDKManager, licenseID: String?, licenseFileName: String?) {
        // The outcome reaches the view only through this callback; initLicense itself returns
        // nothing.
        faceSDKManager.initialize(context, licenseID, licenseFileName, object : IInitCallback {
            override fun initSuccess() {
                mView.initLicenseResult(true)
            }

            override fun initFailure(errCode: Int, errMsg: String) {
                mView.showToast("百度人脸识别SDK初始化失败(错误码：$errCode, 错误信息：$errMsg)")
                mView.initLicenseResult(false)
            }
        })
    }

    /**
     * 配置人脸验证参数
     */
    override fun validateFaceConfig(manager: ConsoleConfigManager, faceSDKManager: FaceSDKManager) {
        // A null config only shows a toast and does not end the method, so faceConfigValidation
        // below is still called with the SDK configuration untouched.
        if(manager.config == null){
            mView.showToast("初始化失败(json配置文件解析出错)")
        }

        manager.config?.also {
            // If the SDK has no face configuration, nothing is copied, yet the view is still
            // notified at the end.
            faceSDKManager.faceConfig?.also { config ->
                val blur = it.blur
                // Each value is copied as given, with no range checks here.
                config.blurnessValue = blur
                val brightness = it.illumination
                config.brightnessValue = brightness
                val brightnessMax = it.maxIllumination
                config.brightnessMaxValue = brightnessMax
                val occlusionLeftEye = it.leftEyeOcclu
                config.occlusionLeftEyeValue = occlusionLeftEye
                val occlusionRightEye = it.rightEyeOcclu
                config.occlusionRightEyeValue = occlusionRightEye
                val occlusionNose = it.noseOcclu
                config.occlusionNoseValue = occlusionNose
                val occlusionMouth = it.mouthOcclu
                config.occlusionMouthValue = occlusionMouth
                val occlusionLeftCheek = it.leftCheekOcclu
                // The left and right cheek occlusion values go into the SDK's contour fields.
                config.occlusionLeftContourValue = occlusionLeftCheek
                val occlusionRightCheek = it.rightCheekOcclu
                config.occlusionRightContourValue = occlusionRightCheek
                val occlusionChin = it.chinOcclu
                config.occlusionChinValue = occlusionChin

                // Pitch, yaw and roll limits are likewise copied unchanged.
                val pitch = it.pitch
                config.headPitchValue = pitch
                val yaw = it.yaw
                config.headYawValue = yaw
                val roll = it.roll
                config.headRollValue = roll

                // 选中的动作集合
                config.livenessTypeList = it.actions

                // 是否随机动作顺序
                config.isLivenessRandom = it.isFaceVerifyRandom

                // secType is passed through from the console config as is.
                config.secType = it.secType
                // 最小检测人脸
                config.minFaceSize = 200
                config.notFaceValue = 0.6f
                // 判定闭眼的阈值
                config.eyeClosedValue = 0.7f
                config.cacheImageNum = 3
                // 是否开启声音提示
                config.isSound = true
                config.setScale(1.0f)
                // 采集图片裁剪高度
                config.cropHeight = 640
                // 采集图片裁剪宽度
                config.cropWidth = 480
                // 采集图片裁剪扩大比例
                config.enlargeRatio = 1.5f
                // 采集超时时间（毫秒）
                config.timeDetectModule = 15000
                // 采集远近比例
                config.faceFarRatio = 0.4f
                config.faceClosedRatio = 1.0f

                // The edited configuration is written back only when both manager.config and
                // faceConfig are non-null.
                faceSDKManager.setFaceConfig(config)
            }
        }

        // This call runs on every path, including a null config, so it does not prove the
        // thresholds were applied.
        mView.faceConfigValidation()
    }
}
