/*
 * Runs the face-comparison step. During view setup it builds a rotating progress indicator, asks
 * the presenter to compare the stored ID face image with the user's profile, and blocks system
 * back. The presenter reports back through showProgress, hideProgress and faceCheckResult, which
 * switch the screen to a success or failure state. The screen is left only by fragment results
 * posted to the parent fragment manager: "request_finish" carrying the result entity, or
 * "request_switch_fragment" to retry. The profile and ID image are read from FaceCheckHelper, so
 * they must be set before this fragment's views are created.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.facecheck.R
import com.belvodor.lib.facecheck.databinding.FcFragmentCollectVerifyBinding
import com.belvodor.lib.facecheck.network.FaceCheckRetrofitClient
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.network.repository.remote.FaceCheckRepository
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.ui.presenters.CollectVerifyPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.CollectVerifyContract
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.ui.arch.mvp.fragment.BaseMVPFragment
import com.belvodor.lib.utils.SpannableStringUtils
import com.belvodor.lib.utils.ktx.colorRes

/**
 * 采样识别界面，展示采样状态以及识别结果
 */
class CollectVerifyFragment : BaseMVPFragment<FcFragmentCollectVerifyBinding, CollectVerifyContract.Presenter>(),
    CollectVerifyContract.View, View.OnClickListener {

    companion object {

        @JvmStatic
        fun newInstance() = CollectVerifyFragment()
    }

    /**
     * Copied from FaceCheckHelper in setUpViews; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var personalProfile: PersonalProfile

    /**
     * Last result from the presenter. It stays null until faceCheckResult runs and is passed as it
     * is with a finish result.
     */
    private var faceCheckResultEntity: FaceCheckResultEntity? = null

    /**
     * Created in setUpViews; hideProgress, onStop and onDestroyView all cancel it, so each relies
     * on setUpViews having run first.
     */
    private lateinit var progressAnimator: ObjectAnimator

    /**
     * Pending delayed finish after a successful check, kept so onDestroyView can remove it from
     * the view's message queue.
     */
    private var finishRunnable: Runnable? = null

    override fun getBindingInflater(): (LayoutInflater) -> ViewBinding {
        return FcFragmentCollectVerifyBinding::inflate
    }

    /**
     * Swaps the progress spinner for the result icon and fills the texts for either the success or
     * the failure state.
     */
    override fun faceCheckResult(success: Boolean, faceCheckResultEntity: FaceCheckResultEntity) {
        this.faceCheckResultEntity = faceCheckResultEntity
        mBinding.apply {
            ivVerifyResult.visibility = View.VISIBLE
            ivProgress.visibility = View.GONE
            if (success) {
                tvCustomerService.visibility = View.GONE
                tvTitle.text = "认证成功"
                tvVerifying.text = personalProfile.successTip
                ivVerifyResult.setImageResource(R.drawable.fc_icon_verify_success)
                // The finish result is posted 3000 ms later, so the success state stays on screen
                // for three seconds before the parent receives it.
                val runnable = Runnable {
                    parentFragmentManager.setFragmentResult("request_finish", Bundle().apply {
                        putParcelable("face_check_result", faceCheckResultEntity)
                    })
                }
                finishRunnable = runnable
                ivVerifyResult.postDelayed(runnable, 3000L)
            } else {
                // On failure the user stays on this screen and chooses between retry and
                // return-home, with the customer-service line shown.
                tvCustomerService.visibility = View.VISIBLE
                btnRetry.visibility = View.VISIBLE
                btnReturnHome.visibility = View.VISIBLE
                tvUserName.visibility = View.VISIBLE
                btnReturnHome.text = personalProfile.failActionTitle
                tvVerifying.text = "身份认证失败"
                tvTitle.text = "认证失败"
                ivVerifyResult.setImageResource(R.drawable.fc_icon_verify_failure)
                // The failure message combines the profile's user name and ID card number with the
                // message carried in the result entity.
                tvUserName.text = getString(R.string.fc_facecheck_verify_result_tip_user_name, personalProfile.userName, personalProfile.identityCardNo, faceCheckResultEntity.message)
            }
        }
    }

    override fun hideProgress() {
        // Only stops the rotation; the spinner view itself is hidden in faceCheckResult.
        progressAnimator.cancel()
    }

    override fun onClick(v: View?) {
        with(mBinding) {
            // Retry does not recheck here; it asks the parent to show the real-time recognition
            // fragment again.
            if (v == btnRetry) {
                parentFragmentManager.setFragmentResult(
                    "request_switch_fragment",
                    Bundle().apply { putString("fragment_name", "fragment_real_time_face_recognition") }
                )
            } else if (v == btnReturnHome) {
                parentFragmentManager.setFragmentResult("request_finish", Bundle().apply {
                    putParcelable("face_check_result", faceCheckResultEntity)
                })
            }
        }
    }

    override fun onDestroyView() {
        progressAnimator.cancel()
        // Removes the pending success runnable so no finish result is posted after the view is
        // gone, then clears the reference.
        finishRunnable?.let { mBinding.ivVerifyResult.removeCallbacks(it) }
        finishRunnable = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Stops the endless rotation whenever the fragment stops being visible.
        hideProgress()
    }

    override fun setUpData() {

    }

    override fun setUpViews() {
        // Throws if FaceCheckHelper holds no profile, so an earlier step must have supplied one.
        personalProfile = FaceCheckHelper.personalProfile!!
        // The progress image turns one full 0 to 360 degree rotation every 1000 ms and restarts
        // forever until it is cancelled.
        progressAnimator = ObjectAnimator.ofFloat(mBinding.ivProgress, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        val idFaceBitmapBase64 = FaceCheckHelper.idFaceBitmapBase64
        // Without a stored ID face image no request is made, and the screen stays in its initial
        // state.
        if (idFaceBitmapBase64 != null) {
            mPresenter.faceCheck(
                FaceCheckRequest(
                    personalProfile.cardId,
                    personalProfile.userName,
                    personalProfile.identityCardNo,
                    idFaceBitmapBase64
                )
            )
        }
        // 禁用返回按钮
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The empty handler consumes the back press, so back does nothing while this view
            // exists. The callback is bound to the view lifecycle and is removed with it.
            override fun handleOnBackPressed() {

            }
        })
        mBinding.apply {
            btnRetry.setOnClickListener(this@CollectVerifyFragment)
            btnReturnHome.setOnClickListener(this@CollectVerifyFragment)
            // 设置点击打电话
            tvCustomerService.movementMethod = LinkMovementMethod.getInstance()
            tvCustomerService.setLinkTextColor(R.color.fc_home_text_color_skyblue.colorRes(requireContext()))
            tvCustomerService.text = SpannableStringUtils.getBuilder("有疑问？请咨询客服：")
                .append(personalProfile.customerServicePhone)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        val uri: Uri = Uri.parse("tel:${personalProfile.customerServicePhone}")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }
                })
                .setForegroundColor(R.color.fc_home_text_color_skyblue.colorRes(requireContext()))
                .create()
        }
    }

    override fun showProgress(progressText: String) {
        // progressText is ignored; only the rotation starts.
        progressAnimator.start()
    }

    override fun initPresenter(): CollectVerifyContract.Presenter {
        // The presenter gets this view and a repository over the Retrofit service, so its results
        // come back through the View methods above.
        return CollectVerifyPresenter(this, FaceCheckRepository(FaceCheckRetrofitClient.obtainService()))
    }
}
