/*
 * Hosts the whole face-check flow in the single container fcv_main. It starts on the licence
 * fragment, then swaps fragments whenever a child posts a REQUEST_SWITCH_FRAGMENT result. It
 * closes when a REQUEST_FINISH result arrives, reporting either a result or a cancel to
 * FaceCheckHelper.onResultListener. setUpData asks the presenter to validate the face config, and
 * the faceConfigValidation callback starts licence initialisation. initLicenseResult stores the
 * outcome in mInitSuccess.
 */
package com.belvodor.lib.facecheck.ui.activities

import android.os.Build
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.baidu.idl.face.platform.FaceSDKManager
import com.belvodor.lib.facecheck.R
import com.belvodor.lib.facecheck.databinding.FcActivityFaceCheckMainBinding
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.ui.dialogs.LoadingDialog
import com.belvodor.lib.facecheck.ui.fragments.CollectVerifyFragment
import com.belvodor.lib.facecheck.ui.fragments.LicenseFragment
import com.belvodor.lib.facecheck.ui.fragments.RealTimeFaceRecognitionFragment
import com.belvodor.lib.facecheck.ui.presenters.FaceCheckMainPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.FaceCheckMainContract
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.ui.arch.mvp.activity.BaseMVPActivity
import com.hjq.toast.Toaster
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarOnly

/**
 * 功能描述: 人脸识别主页面
 *
 */
class FaceCheckMainActivity : BaseMVPActivity<FcActivityFaceCheckMainBinding,
        FaceCheckMainContract.Presenter>(), FaceCheckMainContract.View {

    /**
     * Written only by initLicenseResult. While it is false, switching to real-time recognition
     * just shows a toast; it does not block the switch.
     */
    private var mInitSuccess = false

    /**
     * Each lazy fragment is created once, so every later switch re-attaches the same instance.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }
    private val licenseFragment by lazy { LicenseFragment.newInstance() }
    private val realTimeFaceRecognitionFragment by lazy { RealTimeFaceRecognitionFragment.newInstance() }
    private val collectVerifyFragment by lazy { CollectVerifyFragment.newInstance() }

    override fun initPresenter(): FaceCheckMainPresenter {
        return FaceCheckMainPresenter(this)
    }

    /**
     * Both licence values are null when FaceCheckHelper.faceCheckConfig is null, and they reach
     * the presenter as null.
     */
    override fun faceConfigValidation() {
        mPresenter.initLicense(
            applicationContext,
            FaceSDKManager.getInstance(),
            FaceCheckHelper.faceCheckConfig?.licenceId,
            FaceCheckHelper.faceCheckConfig?.licenceFileName
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> ViewBinding {
        return FcActivityFaceCheckMainBinding::inflate
    }

    override fun setUpViews() {
        getStatusBarOnly {
            light = true
        }
        mBinding.run {
            //监听所有需要Fragment切换的回调结果
            supportFragmentManager.setFragmentResultListener(
                REQUEST_SWITCH_FRAGMENT,
                this@FaceCheckMainActivity
            ) { _, bundle ->
                val fragment = when (bundle.getString(EXTRA_FRAGMENT_NAME)) {
                    // For example, a request for real-time recognition that arrives before
                    // initialisation succeeds shows the "initialising" toast and still swaps the
                    // fragment in. Any other name, or a missing name, falls to the licence
                    // fragment.
                    FragmentName.FRAGMENT_REAL_TIME_FACE_RECOGNITION -> {
                        if (!mInitSuccess) {
                            showToast("正在初始化...")
                        }
                        realTimeFaceRecognitionFragment
                    }

                    FragmentName.FRAGMENT_COLLECT_VERIFY -> collectVerifyFragment

                    else -> licenseFragment
                }

                // Allowing state loss means a result delivered after the state is saved won't
                // throw, though the switch may be lost when the activity is restored.
                supportFragmentManager.beginTransaction().replace(R.id.fcv_main, fragment)
                    .commitAllowingStateLoss()
            }


            //监听所有【关闭】的操作行为
            supportFragmentManager.setFragmentResultListener(
                REQUEST_FINISH,
                this@FaceCheckMainActivity
            ) { _, bundle ->
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the typed getParcelable; older levels use the
                    // deprecated overload.
                    bundle.getParcelable(EXTRA_FACE_CHECK_RESULT, FaceCheckResultEntity::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable<FaceCheckResultEntity>(
                        EXTRA_FACE_CHECK_RESULT
                    )
                }

                // A bundle without a result counts as a cancel. If no listener is set, nothing is
                // reported, but finish still runs.
                if (result == null) {
                    FaceCheckHelper.onResultListener?.onCancel()
                } else {
                    FaceCheckHelper.onResultListener?.onResult(result)
                }

                finish()
            }

            // commitNow attaches the licence fragment immediately rather than on a later pass.
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv_main, licenseFragment, "javaClass").commitNowAllowingStateLoss()
        }
    }

    override fun setUpData() {
        mPresenter.validateFaceConfig(
            ConsoleConfigManager.getInstance(applicationContext),
            FaceSDKManager.getInstance()
        )
    }

    override fun initLicenseResult(success: Boolean) {
        mInitSuccess = success
    }

    override fun showProgress(progressText: String) {
        loadingDialog.showMessage(progressText)
    }

    override fun hideProgress() {
        loadingDialog.dismiss()
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    /**
     * Both BaseMVPActivity and the View contract declare this method, so Kotlin requires choosing
     * one; the call uses the contract's default, not loadingDialog.
     */
    override fun showLoading(message: String) {
        super<FaceCheckMainContract.View>.showLoading(message)
    }

    override fun hideLoading() {
        super<FaceCheckMainContract.View>.hideLoading()
    }
}
