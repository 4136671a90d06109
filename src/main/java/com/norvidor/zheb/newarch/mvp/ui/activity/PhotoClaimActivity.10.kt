package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.presenter.PhotoClaimPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.utils.ActivityUtils
import java.lang.ref.WeakReference
import java.util.Date
import per.goweii.layer.core.ktx.onDismiss

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    // 是否跳转到网页
    private var gotoWebPage: Boolean = false
    // 拍照理赔列表
    internal lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    internal lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    internal lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    // 当前步数
    private lateinit var mCurrentStep: STEP
    private var resetBankCardPhoto: Boolean = false // 第一步点下一步后需重置银行卡图片

    override fun switchStep(page: STEP) {
        // Switching to the step already shown does nothing, so the image lists are not fetched
        // again and the transition does not replay.
        if (mCurrentStep == page) return
        when (page) {
            STEP.STEP_FIRST -> {
                mProgressAdapter.switchStep(1)
            }
            STEP.STEP_SECOND -> {
                // Image lists are only requested when the adapter is still empty, so coming back
                // to step two keeps the photos already taken instead of reloading them.
                if (mClaimImageAdapter.data.isEmpty()) {
                    mPresenter.getClaimImageList()
                }
                if (mPhotoAdapter.data.isEmpty()) {
                    mPresenter.getCreditImageItem()
                }
                mProgressAdapter.switchStep(2)
            }
            STEP.STEP_THIRD -> {
                mProgressAdapter.switchStep(3)
                // The confirmation list is built from the current data of all three adapters each
                // time step three is entered, so edits made after going back are picked up.
                mPresenter.getCheckInfo(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data)
                mNsvInfo.smoothScrollTo(0, mRvProgress.top)
            }
            STEP.STEP_FORTH -> {
                mProgressAdapter.switchStep(4)
                if (EcardListHelper.isDingHe(mMcard)) {
                    mBtnCheckRecord.setText("查看进度")
                }
            }
            else -> {

            }
        }
        // View changes and the mCurrentStep update wait until the main thread is idle, so
        // mCurrentStep still holds the previous step until then; a second switchStep call before
        // that runs is not stopped by the early return for the same step.
        doOnMainThreadIdle {
            // Compares the step held before this switch with the target by enum declaration order
            // (FIRST < SECOND < THIRD < FORTH), so moving forward picks nextTransition and moving
            // back picks lastTransition; reordering STEP changes the animation direction.
            val toNext = mCurrentStep < page
            mCurrentStep = page
            // The last step skips the animated transition and just swaps views.
            if (page !== STEP.STEP_FORTH) {
                TransitionManager.beginDelayedTransition(mClPhotoclaimRoot, if (toNext) nextTransition else lastTransition)
            }
            when(page) {
                STEP.STEP_FIRST -> {
                    mRvBasicInfo.visibility = View.VISIBLE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    toggleStashBtn(false)
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "填写基本资料"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_SECOND -> {
                    toggleStashBtn(true)
                    mRvClaimImage.visibility = View.VISIBLE
                    mRvMedicalPhotoClaim.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "上传影像"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_THIRD -> {
                    toggleStashBtn(true)
                    mGAgreement.visibility = View.VISIBLE
                    mRvCheckInfo.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mBtnNextStep.text = "确认并提交"
                    mTvTitle.text = "确认信息"
                }
                STEP.STEP_FORTH -> {
                    mVBgBottom.visibility = View.GONE
                    mBtnNextStep.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    toggleStashBtn(false)
                    mTvTitle.text = "完成提交"
                    mGUploadSuccessful.visibility = View.VISIBLE
                    if (EcardListHelper.isDingHe(mMcard)) {
                        mBtnCheckRecord.setText("查看进度")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun uploadAccidentManSignatureSuccess() {
        if (mSignatureDialog.isShowing) {
            mSignatureDialog.dismiss()
        }
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(
                mClaimImageAdapter.data, false
            )
        }
    }

    override fun uploadSuccess(response: PhotoClaimResponse) {
        // A successful upload overwrites the stash stored for this card number with an empty
        // string, so the next photo claim does not offer the submitted data again.
        PreferenceUtils.putStringSync(
            this,
            "photo_claim_stash_info" + mMcard.mcNO,
            ""
        )
        switchStep(STEP.STEP_FORTH)
        mTvClaimCaseNo.text = response.caseNo
        mTvClaimApplyTime.text = TimeUtil.getDateYmd(Date())
        mTvClaimHint.text = response.hint
        // The turntable is only requested when the flag is set. On the plain success message it is
        // requested at once; with any other message it is requested after the prompt is dismissed,
        // so the two never overlap.
        if (TextUtils.equals(response.message, "操作成功")) {
            if (response.photoClaimTurntable) {
                mPresenter.getTurnTable()
            }
        } else {
            val dialog = AlertDialog(this)
            dialog.setConfirmTitle("确定")
            dialog.showDescription(true)
            dialog.setTitle("提示")
            // Back key and outside touch cannot close the prompt, so it is only closed through its
            // confirm button.
            dialog.setCancelableOnClickKeyBack(false)
            dialog.setCancelableOnTouchOutside(false)
            dialog.setDescription(response.message)
            dialog.onDismiss {
                if (response.photoClaimTurntable) {
                    this@PhotoClaimActivity.mPresenter.getTurnTable()
                }
            }
            dialog.show()
        }
    }

    override fun initPresenter(): PhotoClaimPresenter {
        return PhotoClaimPresenter(
            this, mMcard, RetrofitManager.getInstance().apiService
        )
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    class PhotoClaimOnItemClickListener(activity: PhotoClaimActivity) : OnItemClickListener {
        /**
         * A weak reference lets the listener outlive the activity without keeping it alive. Clicks
         * after the activity is collected are ignored.
         */
        private val mWeakReference = WeakReference(activity)
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val activity: PhotoClaimActivity? = mWeakReference.get()
            if (activity != null) {
                // Assumes every item in the adapter is a PhotoClaimItem; any other type throws
                // ClassCastException here.
                val item = adapter.data[position] as PhotoClaimItem
                // Marks that this click leads to a web page before the presenter handles it, so
                // the activity can tell that navigation apart.
                if (item.title == PhotoClaimConstant.EXTRA_INFO) {
                    activity.gotoWebPage = true
                }
                activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
            }
        }
    }

    class PhotoClaimOnClickListener(activity: PhotoClaimActivity) : View.OnClickListener {
        private val mWeakActivity = WeakReference(activity)
        override fun onClick(v: View?) {
            mWeakActivity.get()?.let { activity ->
                if (v == activity.mBtnStash) {
                    val dialog = NormalDialog(activity)
                    dialog.setTitle("是否暂存已填写信息以及影像，您可以在下次拍照理赔时继续使用")
                    dialog.setCancelTitle("否")
                    dialog.setConfirmTitle("是")
                    // Saves the current data without the final submit (fourth argument false,
                    // fifth true), so the stash keeps unfinished claims.
                    dialog.setOnLayerClickListener {
                        activity.mPresenter.submit(
                            activity.mBasicInfoAdapter.data,
                            activity.mClaimImageAdapter.data,
                            activity.mPhotoAdapter.data,
                            false,
                            true
                        )
                    }
                    dialog.show()
                } else if (v == activity.mBtnNextStep) {
                    when (activity.mCurrentStep) {
                        STEP.STEP_FIRST -> {
                            activity.mPresenter.checkBasicFilled(activity.mBasicInfoAdapter.data)
                            // Set after the step-one check is requested; the bank card photo has
                            // to be reset once the user moves on from the basic info.
                            activity.resetBankCardPhoto = true
                        }
                        STEP.STEP_SECOND -> activity.mPresenter.checkIdFilled(activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data)
                        else -> if (!activity.mCbAgreement.isChecked){
                            val msg = activity.getString(R.string.proxy_claim_protocol_agreement)
                            activity.showMessage(msg)
                            activity.mNsvInfo.smoothScrollTo(0, activity.mClAgreement.top)
                        } else {
                            activity.mPresenter.submit(
                                activity.mBasicInfoAdapter.data,
                                activity.mClaimImageAdapter.data,
                                activity.mPhotoAdapter.data,
                                true
                            )
                        }
                    }
                } else if (v == activity.mTvAgreement) {
                    activity.mPresenter.checkCard(false)
                } else if (v == activity.mCbAgreement) {
                    // The card check only runs when the box becomes checked, not when it is
                    // unchecked.
                    if (activity.mCbAgreement.isChecked){
                        activity.mPresenter.checkCard(true)
                    }
                } else if (v == activity.mBtnCheckRecord) {
                    ActivityUtils.gotoClaimsProgress(activity, activity.mMcard, "拍照理赔记录")
                } else if (v == activity.mBtnCopy) {
                    val clipData = ClipData.newPlainText("理赔案件号", activity.mTvClaimCaseNo.text)
                    activity.mClipboardManager.setPrimaryClip(clipData)
                    activity.showMessage("理赔案件号已复制")
                }
            }
        }
    }

    /**
     * Declaration order matters: switchStep compares entries to choose the transition direction.
     */
    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            return Intent(context, PhotoClaimActivity::class.java).apply {
                // The card is passed under the "card" key; the activity reads mMcard from this
                // extra.
                putExtra("card", card)
            }
        }
    }
}
