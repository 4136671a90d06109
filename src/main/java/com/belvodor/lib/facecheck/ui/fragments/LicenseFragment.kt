/*
 * Runs the consent step before face capture. The user must tick the agreement box; then camera and
 * all-files storage permissions are requested through XXPermissions, with an interceptor that
 * explains them. Only when every permission is granted does it ask the parent to switch to the
 * real-time recognition fragment. The agreement link opens a WebActivity. The back button and
 * system back post an empty "request_finish" result unless the profile forbids going back. If
 * FaceCheckHelper has no profile, the activity is finished during view setup.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.belvodor.lib.facecheck.databinding.FcFragmentLicenseBinding
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.ui.activities.WebActivity
import com.belvodor.lib.facecheck.ui.presenters.EmptyPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.EmptyContract
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.ui.arch.mvp.fragment.BaseMVPFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster

/**
 * 授权界面，设置用户隐私授权等
 */
@SuppressLint("InlinedApi")
class LicenseFragment : BaseMVPFragment<FcFragmentLicenseBinding, EmptyContract.Presenter>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = LicenseFragment()
    }

    /**
     * Null only when FaceCheckHelper had no profile; in that case setUpViews finishes the activity
     * before wiring any listener.
     */
    private var personalProfile: PersonalProfile? = null

    override fun getBindingInflater(): (LayoutInflater) -> ViewBinding {
        return FcFragmentLicenseBinding::inflate
    }

    override fun onClick(v: View?) {
        val mBinding = mBinding
        if (v == mBinding.btnStartGather) {
            // An unticked checkbox shows a toast instead of requesting permissions.
            if (mBinding.cbReadAgree.isChecked) {
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor(
                        "人脸识别", "相机权限用于采集您的人脸，文件管理权限用于存储采集结果",
                        Color.WHITE, Color.BLACK, Color.BLACK
                    ))
                    .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is true only when every requested permission was granted; a partial
                        // grant leaves the user on this screen.
                        if (all) {
                            parentFragmentManager.setFragmentResult(
                                "request_switch_fragment",
                                Bundle().apply { putString("fragment_name", "fragment_real_time_face_recognition") }
                            )
                        }
                    }

                    // Denial is not handled, so the user stays here and can tap the button again.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                    }

                })
            } else {
                Toaster.show("请阅读并同意《实名认证用户隐私协议》")
            }
        } else if (v == mBinding.btnBack) {
            // The bundle is empty, so a finish from this screen carries no face check result.
            parentFragmentManager.setFragmentResult("request_finish", Bundle())
        } else if (v == mBinding.tvFaceAgreement) {
            // The URL is read through FaceCheckHelper.faceCheckEntity rather than the cached
            // profile; a missing entity, profile or URL passes an empty string.
            startActivity(
                WebActivity.gotoWeb(
                    requireContext(),
                    FaceCheckHelper.faceCheckEntity?.personalProfile?.agreementUrl ?: ""
                )
            )
        }
    }

    override fun setUpViews() {
        FaceCheckHelper.personalProfile?.let { personalProfile = it }
        // Shows a toast, finishes the hosting activity and returns before any listener or back
        // callback is set.
        if (personalProfile == null) {
            // 直接返回
            Toaster.show("个人信息获取失败")
            requireActivity().finish()
            return
        }
        // canBack != false treats a null value as allowed, so the back button is hidden only when
        // canBack is explicitly false.
        mBinding.apply {
            btnStartGather.setOnClickListener(this@LicenseFragment)
            btnBack.setOnClickListener(this@LicenseFragment)
            tvFaceAgreement.setOnClickListener(this@LicenseFragment)
            // 设置取消按钮
            btnBack.visibility = if (personalProfile?.canBack != false) View.VISIBLE else View.GONE
        }
        // The callback is always enabled, so system back is consumed even when going back is not
        // allowed; in that case it does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (personalProfile?.canBack != false) {
                    parentFragmentManager.setFragmentResult("request_finish", Bundle())
                }
            }
        })
    }

    override fun setUpData() {

    }

    override fun initPresenter(): EmptyContract.Presenter {
        return EmptyPresenter()
    }
}
