/*
 * Runs a live face liveness check in a Baidu face SDK flow: camera preview frames on a SurfaceView
 * are passed to an ILivenessStrategy, and the SDK's status reports drive the prompts and progress
 * on fdrBaidu. FaceCameraPreviewCallback forwards frames, FaceLivenessStrategyCallback turns
 * statuses into UI updates, and FaceSurfaceHolderCallback and FaceLivenessViewCallback bind the
 * camera and SDK view hooks to the fragment through weak references. The fragment fields
 * livenessStrategy, surfaceCreated and faceComplete are shared by all of these callbacks. The
 * strategy is built on surface creation or on resume, and torn down on pause or when the timeout
 * dialog opens. A status of OK hands the captured images to the presenter, and the result moves
 * the flow on through parentFragmentManager fragment results.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.content.BroadcastReceiver
import android.graphics.drawable.AnimationDrawable
import android.hardware.Camera
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.ILivenessStrategy
import com.baidu.idl.face.platform.ILivenessStrategyCallback
import com.baidu.idl.face.platform.ILivenessViewCallback
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.manager.TimeManager
import com.baidu.idl.face.platform.model.FaceExtInfo
import com.baidu.idl.face.platform.model.ImageInfo
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VolumeUtils
import com.belvodor.lib.facecheck.R
import com.belvodor.lib.facecheck.databinding.FcFragmentRealTimeFaceRecognitionBinding
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.facecheck.ui.dialogs.TimeOutDialog
import com.belvodor.lib.facecheck.ui.presenters.RealTimeFaceRecognitionPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.RealTimeFaceRecognitionContract
import com.belvodor.lib.facecheck.ui.widgets.FaceDetectRoundView
import com.belvodor.lib.facecheck.utils.CameraHelper
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.facecheck.utils.FaceSDKResSettings
import com.belvodor.lib.facecheck.utils.VolumeReceiverUtils
import com.belvodor.lib.ui.arch.mvp.fragment.BaseMVPFragment
import java.lang.ref.WeakReference
import java.util.HashMap
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.onPreShow

class RealTimeFaceRecognitionFragment : BaseMVPFragment<FcFragmentRealTimeFaceRecognitionBinding, RealTimeFaceRecognitionContract.Presenter>(),
    RealTimeFaceRecognitionContract.View, View.OnClickListener {

    /**
     * Read once on first use; it sizes the camera surface and is the width passed to
     * FaceDetectRoundView.getPreviewDetectRect.
     */
    private val screenWith: Int by lazy {
        ScreenUtils.getAppScreenWidth()
    }
    private val screenHeight: Int by lazy {
        ScreenUtils.getAppScreenHeight()
    }

    /**
     * Set and cleared only by FaceSurfaceHolderCallback. onResume rebuilds the check only while
     * this is true, because the preview display and camera orientation are attached in
     * surfaceCreated.
     */
    private var surfaceCreated = false

    /**
     * A single lazy instance is needed so that removeCallback in onDestroyView removes the same
     * object that setUpSurfaceView added.
     */
    private val faceSurfaceHolderCallback by lazy {
        FaceSurfaceHolderCallback(this)
    }

    private val faceLivenessStrategyCallback by lazy {
        FaceLivenessStrategyCallback(this)
    }

    /**
     * Current liveness action, written by the SDK through
     * FaceLivenessViewCallback.setCurrentLiveType and read by loadAnimSource to pick the hint
     * animation.
     */
    private var livenessTypeEnum: LivenessTypeEnum? = null
    private var faceLivenessViewCallback: FaceLivenessViewCallback? = null
    /**
     * Null means no check is running. setUpLivenessStrategy builds a new strategy only when this
     * is null; pauseCheck and onDestroyView set it back to null.
     */
    private var livenessStrategy: ILivenessStrategy? = null
    private var animationDrawable: AnimationDrawable? = null
    private val faceConfig: FaceConfig by lazy {
        FaceSDKManager.getInstance().faceConfig
    }
    /**
     * Latch set on a status of OK. While it is true, preview frames and later SDK reports are
     * ignored; pauseCheck clears it so another run can finish.
     */
    private var faceComplete: Boolean = false

    /**
     * Created on first timeout. pauseCheck has already run from onPreShow, so onRecollect finds
     * livenessStrategy null and setUpLivenessStrategy builds a fresh one after the preview
     * restarts.
     */
    private val timeOutDialog: TimeOutDialog by lazy {
        TimeOutDialog().apply {
            onClickListener = object : TimeOutDialog.OnClickListener {
                override fun onRecollect(layer: Layer) {
                    layer.dismiss()

                    startPreview()

                    setUpLivenessStrategy()
                }

                override fun onReturn(layer: Layer) {
                    layer.dismiss()

                    //关闭当前页
                    parentFragmentManager.setFragmentResult("request_finish", Bundle())
                }
            }
        }
    }

    private val faceCameraPreviewCallback by lazy {
        FaceCameraPreviewCallback(this)
    }

    /**
     * Read from the checkbox on every access, so the strategy always gets the checkbox state at
     * the time it is set up or toggled.
     */
    private val soundEnable: Boolean
        get() = mBinding.cbRealTimeFaceRecognitionSound.isChecked

    /**
     * Holds the window's brightness, captured in setUpScreen before it is forced to 1.0f, so that
     * onDestroyView can restore it. The window's own value may be the platform's "no override"
     * constant rather than a level.
     */
    private var formlyBrightness: Float = 0.5f
    private var volumeReceiver: BroadcastReceiver? = null


    companion object {
        @JvmStatic
        fun newInstance(): RealTimeFaceRecognitionFragment {
            return RealTimeFaceRecognitionFragment()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ViewBinding {
        return FcFragmentRealTimeFaceRecognitionBinding::inflate
    }

    override fun initPresenter(): RealTimeFaceRecognitionPresenter {
        return RealTimeFaceRecognitionPresenter(this)
    }

    /**
     * The resource ids are initialised first, then the screen, the surface and the volume are set
     * up before the listeners are bound.
     */
    override fun setUpViews() {
        FaceSDKResSettings.initializeResId()

        //屏幕
        setUpScreen()
        //视频
        setUpSurfaceView()
        //音量
        setUpVolume()

        //注册返回键
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back goes to fragment_license, the same target as the close button. The callback
                // is tied to viewLifecycleOwner, so it is removed along with the view.
                override fun handleOnBackPressed() {
                    parentFragmentManager.setFragmentResult(
                        "request_switch_fragment", bundleOf("fragment_name" to "fragment_license")
                    )
                }
            }
        )

        mBinding.apply {
            cbRealTimeFaceRecognitionSound.apply {
                isChecked = faceConfig.isSound
                // Passes a toggle to the running strategy. With no strategy, the new state is
                // picked up when setUpLivenessStrategy next reads soundEnable.
                setOnCheckedChangeListener { _, _ ->
                    livenessStrategy?.apply {
                        setLivenessStrategySoundEnable(soundEnable)
                    }
                }
                // Besides the check listener, clicks go to onClick, which can raise a muted volume
                // when sound is switched on.
                setOnClickListener(this@RealTimeFaceRecognitionFragment)
            }

            ivFace.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // Sets the hint image's top margin to 90% of half the round view's height, minus
                // half the image's height. For example, a height of 1000 gives size 500, and an
                // image height of 200 gives 500 - 50 - 100 = 350.
                val size = fdrBaidu.height / 2f
                params.setMargins(
                    0,
                    (size - size * 0.1f - params.height / 2f).toInt(),
                    0,
                    0
                )
                layoutParams = params
            }

            fdrBaidu.setIsActiveLive(true)

            //显示关闭按钮
            val showClose = FaceCheckHelper.personalProfile?.canBack == true
            ivRealTimeFaceRecognitionClose.visibility = if (showClose) View.VISIBLE else View.GONE
            ivRealTimeFaceRecognitionClose.setOnClickListener(this@RealTimeFaceRecognitionFragment)
        }
    }

    override fun setUpData() {
    }

    override fun showLoading(s: String) {
        super<RealTimeFaceRecognitionContract.View>.showLoading(s)
    }

    override fun hideLoading() {
        super<RealTimeFaceRecognitionContract.View>.hideLoading()
    }

    override fun showProgress(loadText: String) {
    }

    override fun hideProgress() {
    }

    override fun showBestImage(faceCaptureResult: FaceCaptureResult) {
        // Stores the base64 source image for the next step, then asks the parent to switch to
        // fragment_collect_verify.
        FaceCheckHelper.idFaceBitmapBase64 = faceCaptureResult.srcBmpStr

        parentFragmentManager.setFragmentResult(
            "request_switch_fragment",
            bundleOf("fragment_name" to "fragment_collect_verify")
        )
    }

    override fun onResume() {
        super.onResume()

        // Resets the top prompt on every resume, because pauseCheck leaves the last SDK message on
        // screen.
        mBinding.fdrBaidu.setTipTopText("请将脸移入取景框")

        // On the first resume the surface usually does not exist yet, and surfaceCreated performs
        // this setup instead. On later resumes the surface that is still alive lets this path
        // restart the check.
        if (surfaceCreated) {
            //添加活体检测监听器
            setUpLivenessStrategy()

            //开始预览
            startPreview()
        }


    }

    override fun onPause() {
        super.onPause()

        pauseCheck()
    }

    /**
     * Tears down the current run. It resets the strategy and clears its config, drops the strategy
     * and view callback, stops the preview and zeroes the progress against the length of the
     * action list. Because faceComplete is cleared too, a rebuilt strategy can complete again. It
     * is called from onPause and from the timeout dialog's pre-show hook.
     */
    fun pauseCheck() {
        //释放活体检测监听器
        livenessStrategy?.apply {
            reset()
            setLivenessStrategyConfig(null, null, null, null)
        }
        livenessStrategy = null
        faceLivenessViewCallback = null
        //暂停预览
        stopPreview()

        mBinding.fdrBaidu.setProcessCount(0, faceConfig.livenessTypeList.size)

        faceComplete = false

    }

    override fun onDestroyView() {
        // Undoes setUpScreen: the keep-screen-on flag is cleared and the saved brightness is
        // restored.
        requireActivity().window?.apply {                   // 清除常亮状态
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            attributes = attributes.apply {         //恢复原来的屏幕亮度
                screenBrightness = formlyBrightness
            }
        }

        // Unhooks the surface callback before the camera is released, so no late surface events
        // reach this fragment.
        mBinding.sfvCamera.holder.removeCallback(faceSurfaceHolderCallback)

        // 释放接口
        livenessStrategy?.run {
            setLivenessStrategyConfig(null, null, null, null)
        }

        // The camera is released here, not in surfaceDestroyed, which only clears the flag.
        CameraHelper.releaseCamera()
        livenessStrategy = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The receiver outlives the view and is unregistered only here. Nulling the field stops a
        // second unregister.
        volumeReceiver?.run {
            VolumeReceiverUtils.unRegisterVolumeReceiver(requireContext(), this)
        }
        volumeReceiver = null
    }

    /**
     * 设备常亮，屏幕亮度调至最高
     */
    private fun setUpScreen() {
        requireActivity().window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The brightness is saved before it is overwritten; reversing these two lines would
            // save 1.0f and leave the screen at full brightness.
            attributes = attributes.apply {
                formlyBrightness = screenBrightness
                screenBrightness = 1.0f
            }
        }
    }

    private fun setUpSurfaceView() {
        mBinding.sfvCamera.apply {
            holder.run {
                addCallback(faceSurfaceHolderCallback)
                setSizeFromLayout()
                setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }

            // The surface covers 75% of the screen in each direction and is centred. For example,
            // a 1080x1920 screen gives an 810x1440 surface.
            layoutParams = FrameLayout.LayoutParams(
                (screenWith * 0.75f).toInt(),
                (screenHeight * 0.75f).toInt(),
                Gravity.CENTER
            )
        }
    }

    private fun setUpVolume() {
        //控制当前页面音量
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC

        //注册音量变化广播
        volumeReceiver = VolumeReceiverUtils.registerVolumeReceiver(
            requireActivity(),
            object : VolumeReceiverUtils.VolumeCallback {
                override fun volumeChanged() {
                    // Keeps the checkbox in line with the music volume: muting unchecks it and any
                    // volume above 0 checks it. The change also fires the check listener, which
                    // updates the strategy's sound.
                    mBinding.cbRealTimeFaceRecognitionSound.isChecked =
                        VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) > 0
                }
            })
    }


    /**
     * 开始视频预览
     */
    fun startPreview() {
        CameraHelper.camera?.run {
            startPreview()
        }
    }

    /**
     * 停止视频预览
     */
    fun stopPreview() {
        CameraHelper.camera?.run {
            stopPreview()
        }
    }

    /**
     * 设置活体回调
     */
    fun setUpLivenessStrategy() {
        // Does nothing while a strategy already exists, so calls from onResume, surfaceCreated and
        // onRecollect cannot stack strategies.
        if (livenessStrategy == null) {
            //人脸检测/活体检测
            faceLivenessViewCallback = FaceLivenessViewCallback(this)
            livenessStrategy =
                FaceSDKManager.getInstance().getLivenessStrategyModule(faceLivenessViewCallback)
            livenessStrategy?.run {
                //设置屏幕转向
                setPreviewDegree(CameraHelper.previewDegree)
                //声音开关
                setLivenessStrategySoundEnable(soundEnable)

                // The preview height is passed before the preview width.
                val previewRect =
                    FaceDetectRoundView.getPreviewDetectRect(
                        screenWith,
                        CameraHelper.previewHeight,
                        CameraHelper.previewWidth
                    )

                setLivenessStrategyConfig(
                    faceConfig.livenessTypeList,
                    CameraHelper.previewRect,
                    previewRect,
                    faceLivenessStrategyCallback
                )
            }
        }
    }

    private fun loadAnimSource() {
        // Does nothing while the SDK has reported no action. An action without its own drawable
        // keeps whatever background ivFace already has before the cast.
        livenessTypeEnum?.run {
            when (livenessTypeEnum) {
                LivenessTypeEnum.Eye -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_eye)
                }
                LivenessTypeEnum.Mouth -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_mouth)
                }
                LivenessTypeEnum.HeadUp -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_up)
                }
                LivenessTypeEnum.HeadDown -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_down)
                }
                LivenessTypeEnum.HeadLeft -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_left)
                }
                LivenessTypeEnum.HeadRight -> {
                    mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_right)
                }
                else -> {}
            }
            // The started drawable is kept so that stopAnim can stop it, and so that the timeout
            // branch can add up its frame durations.
            animationDrawable = mBinding.ivFace.background as AnimationDrawable
            animationDrawable?.start()
        }
    }

    /**
     * 停止动画
     */
    private fun stopAnim() {
        // Hides the hint image. Only an action timeout makes it visible again.
        animationDrawable?.stop()
        animationDrawable = null
        mBinding.ivFace.visibility = View.GONE
    }

    /**
     * 点击处理：声音开关与关闭按钮
     */
    override fun onClick(v: View?) {
        mBinding.apply {
            if (v == cbRealTimeFaceRecognitionSound) {
                // Checking the box while the music stream is at 0 sets it to half the maximum,
                // with integer division: a maximum of 15 gives 7. FLAG_SHOW_UI shows the system
                // volume panel.
                if (cbRealTimeFaceRecognitionSound.isChecked) {
                    if (VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) == 0) {
                        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC) / 2, AudioManager.FLAG_SHOW_UI)
                    }
                }
            } else if(v == ivRealTimeFaceRecognitionClose) {
                //跳转至选择身份证界面
                parentFragmentManager.setFragmentResult(
                    "request_switch_fragment",
                    bundleOf("fragment_name" to "fragment_license")
                )
            }
        }
    }

    /**
     * Passes SDK view events to the fragment through a weak reference; once the fragment has been
     * collected, the events are dropped.
     */
    class FaceLivenessViewCallback(fragment: RealTimeFaceRecognitionFragment) : ILivenessViewCallback {

        private val fragmentReference = WeakReference(fragment)

        override fun animStop() {
            fragmentReference.get()?.apply { stopAnim() }
        }

        override fun setCurrentLiveType(livenessTypeEnum: LivenessTypeEnum?) {
            fragmentReference.get()?.apply { this.livenessTypeEnum = livenessTypeEnum }
        }

        override fun setFaceInfo(info: FaceExtInfo?) {
        }

        override fun viewReset() {
            fragmentReference.get()?.apply {
                // Resets the progress to 0 of 1, not to the length of the action list used
                // elsewhere.
                mBinding.fdrBaidu.setProcessCount(0, 1)
            }
        }

    }

    class FaceSurfaceHolderCallback(fragment: RealTimeFaceRecognitionFragment) : SurfaceHolder.Callback {

        private val fragmentReference = WeakReference(fragment)

        override fun surfaceCreated(holder: SurfaceHolder) {
            fragmentReference.get()?.apply {
                // The flag is raised first, so a later onResume knows it can rebuild the check.
                surfaceCreated = true

                val camera = CameraHelper.camera
                // Orientation is set before setUpLivenessStrategy(), which reads
                // CameraHelper.previewDegree.
                CameraHelper.setCameraOrientation(ScreenUtils.getScreenRotation(requireActivity()))

                // Builds the strategy, if none exists, before frames start to arrive through the
                // preview callback attached below.
                setUpLivenessStrategy()

                // If CameraHelper.camera returns null, no frames are delivered and no display
                // is attached.
                camera?.run {
                    // The preview callback and display are attached on every surface creation; the
                    // preview itself starts in surfaceChanged.
                    setPreviewCallback(faceCameraPreviewCallback)
                    setPreviewDisplay(holder)
                }
            }
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            fragmentReference.get()?.apply {
                // A holder without a surface cannot show frames, so the preview is not started.
                if (holder.surface == null) {
                    return
                }
                // Starts the preview on every format or size change, after surfaceCreated has
                // attached the display.
                startPreview()
            }
        }

        /**
         * Only the flag is cleared here; the strategy and the camera are dealt with by pauseCheck
         * and onDestroyView.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            fragmentReference.get()?.apply {
                //标记surface已销毁
                surfaceCreated = false
            }
        }

    }

    class FaceLivenessStrategyCallback(fragment: RealTimeFaceRecognitionFragment) : ILivenessStrategyCallback {

        private val fragmentReference = WeakReference(fragment)

        override fun onLivenessCompletion(
            status: FaceStatusNewEnum?,
            message: String?,
            base64ImageCropMap: HashMap<String, ImageInfo>?,
            base64ImageSrcMap: HashMap<String, ImageInfo>?,
            currentLivenessCount: Int
        ) {
            fragmentReference.get()?.apply {
                // Once a run has reached OK, later reports are ignored until pauseCheck clears the
                // latch.
                if (faceComplete) return
                mBinding.apply {
                    when (status) {
                        // 人脸可以看到的情况
                        FaceStatusNewEnum.OK,
                        FaceStatusNewEnum.FaceLivenessActionComplete,

                        // 人脸接近的提示
                        FaceStatusNewEnum.DetectRemindCodeTooClose,
                        FaceStatusNewEnum.DetectRemindCodeTooFar,

                        // 一系列人脸不在框内提示
                        FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame,
                        FaceStatusNewEnum.DetectRemindCodeNoFaceDetected -> {
                            // For face-position and completion statuses, the SDK message is shown,
                            // the second line is cleared, the progress is updated and any hint
                            // animation is stopped.
                            fdrBaidu.setTipTopText(message)
                            fdrBaidu.setTipSecondText("")
                            fdrBaidu.setProcessCount(
                                currentLivenessCount,
                                faceConfig.livenessTypeList.size
                            )
                            stopAnim()
                        }

                        // 眨眼分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveEye,
                        // 张嘴分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth,
                        // 抬头分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp,
                        // 低头分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown,
                        // 向左转头分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft,
                        // 向右转头分段
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight,
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw -> {
                            // Action prompts update the text and progress but do not stop the hint
                            // animation, so an animation started by a timeout keeps playing
                            // through the next prompt.
                            fdrBaidu.setTipTopText(message)
                            fdrBaidu.setTipSecondText("")
                            fdrBaidu.setProcessCount(
                                currentLivenessCount,
                                faceConfig.livenessTypeList.size
                            )
                        }

                        // 当前动作超时
                        FaceStatusNewEnum.FaceLivenessActionCodeTimeout -> {
                            // On an action timeout, the hint animation is shown and started. The
                            // sum of its frame durations goes to TimeManager: for example, three
                            // 200 ms frames give 600, and no animation gives 0.
                            fdrBaidu.setProcessCount(
                                currentLivenessCount,
                                faceConfig.livenessTypeList.size
                            )
                            ivFace.visibility = View.VISIBLE
                            loadAnimSource()
                            TimeManager.getInstance().setActiveAnimTime(
                                animationDrawable?.run {
                                    var duration = 0
                                    for (i in 0 until numberOfFrames) {
                                        duration += getDuration(i)
                                    }
                                    duration
                                } ?: 0
                            )
                        }
                        // 可拼接其他的当前提示
                        else -> {
                            // Any other status, including DetectRemindCodeTimeout, keeps a fixed
                            // top prompt and puts the SDK message on the second line.
                            fdrBaidu.setTipTopText("请保持正脸")
                            fdrBaidu.setTipSecondText(message)
                            fdrBaidu.setProcessCount(
                                currentLivenessCount,
                                faceConfig.livenessTypeList.size
                            )
                        }
                    }
                }

                //活体完成
                if (status == FaceStatusNewEnum.OK) {
                    // The latch is set before the presenter call, so frames arriving meanwhile are
                    // dropped; the presenter's result returns through showBestImage.
                    faceComplete = true
                    mPresenter.getBestImage(base64ImageSrcMap, base64ImageCropMap)
                } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                    //超时
                    timeOutDialog.onPreShow {
                        //暂停视频流检测
                        pauseCheck()
                    }
                    // The pre-show hook stops detection and the preview as the dialog appears; the
                    // dialog's buttons then restart the check or close the flow.
                    timeOutDialog.show()
                }
            }
        }

    }

    /**
     * Sends each camera frame to the active strategy. A frame is skipped once the run has
     * completed, when no strategy exists, or when the fragment has been collected.
     */
    class FaceCameraPreviewCallback(fragment: RealTimeFaceRecognitionFragment) : Camera.PreviewCallback {

        private val fragmentReference = WeakReference(fragment)

        @Deprecated("Deprecated in Java")
        override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
            fragmentReference.get()?.apply {
                if (faceComplete) return

                livenessStrategy?.run {
                    livenessStrategy(data)
                }
            }
        }

    }

}
