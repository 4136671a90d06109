/*
 * Shows the screen reached after a photo claim upload succeeds. The card, the claim response and
 * the from-web flag are read lazily from the launch intent, bound into the layout, and the card
 * and clipboard manager are handed to the view model. If the response message is not the expected
 * success text, initData first shows a blocking alert and requests the turntable only after it is
 * dismissed; otherwise it requests the turntable at once. startObserve turns each view model state
 * into a turntable dialog, a toast, a logout, web navigation or a finished result, and it also
 * shows or hides the loading indicator.
 */
package com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import com.belvodor.lib.ui.dialog.AlertDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.TurntableDialog
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.databinding.ActivityProblemCaseUploadSuccessBinding
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.utils.ActivityUtils

import java.util.Date

import per.goweii.layer.core.ktx.onDismiss

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 信息录入成功界面
 */
class ProblemCaseUploadSuccessActivity : BaseVMActivity() {
    companion object {
        const val EXTRA_MCARD = "card"
        const val EXTRA_RESPONSE = "response"
        const val EXTRA_IS_FROM_WEB = "is_from_web"

        @JvmStatic
        fun getIntentLaunch(
            context: Context?,
            response: PhotoClaimResponse,
            card: MCard?
        ): Intent {
            // This overload never sets EXTRA_IS_FROM_WEB, so isFromWeb reads its default of false
            // and a showUrl state opens the web page instead of finishing.
            return Intent(context, ProblemCaseUploadSuccessActivity::class.java)
                .apply {
                    putExtra(EXTRA_MCARD, card)
                    putExtra(EXTRA_RESPONSE, response)
                }
        }

        @JvmStatic
        fun getIntentLaunch(
            context: Context?,
            response: PhotoClaimResponse,
            card: MCard?,
            isFromWeb: Boolean
        ): Intent {
            return Intent(context, ProblemCaseUploadSuccessActivity::class.java)
                .also { it.putExtra(EXTRA_MCARD, card) }
                .also { it.putExtra(EXTRA_RESPONSE, response) }
                .also { it.putExtra(EXTRA_IS_FROM_WEB, isFromWeb) }
        }
    }

    private val viewModel: ProblemCaseUploadSuccessViewModel by viewModel()

    /**
     * setContentView runs only on the first access of binding, which is the toolbar setup at the
     * start of initView, so the layout is inflated there.
     */
    private val binding: ActivityProblemCaseUploadSuccessBinding by lazy {
        DataBindingUtil.setContentView<ActivityProblemCaseUploadSuccessBinding>(
            this,
            R.layout.activity_problem_case_upload_success
        ).also { it.lifecycleOwner = this }
    }

    private val card: MCard by lazy {
        // The card extra is required: the non-null cast throws if it is missing, and card is first
        // read in initView.
        intent.getSerializableExtra(EXTRA_MCARD) as MCard
    }

    private val response by lazy {
        // The safe cast yields null when the extra is absent or has another type, so every later
        // use goes through response?.
        intent.getParcelableExtra<Parcelable>(EXTRA_RESPONSE) as? PhotoClaimResponse
    }

    private val isFromWeb by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_WEB, false)
    }

    override fun getTitleString(): String {
        return "上传成功"
    }

    fun gotoClaimProgress(v: View) {
        ActivityUtils.gotoClaimsProgress(this, card)
    }

    override fun initData() {
        // TextUtils.equals treats null as equal only to null, so a null response or message also
        // takes the alert branch.
        if (!TextUtils.equals(response?.message, "操作成功")) {
            val dialog = AlertDialog(this)
            dialog.setConfirmTitle("确定")
            dialog.showDescription(true)
            dialog.setTitle("提示")
            // With back key and outside taps disabled, the confirm button is the only way to close
            // the alert, and so to reach the turntable request in onDismiss.
            dialog.setCancelableOnClickKeyBack(false)
            dialog.setCancelableOnTouchOutside(false)
            dialog.setDescription(response?.message)
            // The turntable request is deferred until dismissal, so the turntable dialog is not
            // triggered while the alert is still on screen.
            dialog.onDismiss {
                if (response?.photoClaimTurntable == true) {
                    viewModel.getTurnTable()
                }
            }
            dialog.show()
        } else {
            if (response?.photoClaimTurntable == true) {
                viewModel.getTurnTable()
            }
        }
    }

    override fun initView() {

        binding.tlProblemCaseUploadSuccess.run {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.common_back_black)
            // The toolbar background uses the same white as the tinted status bar, so both read as
            // one surface.
            setBackgroundColor(tintStatusColor())
            setNavigationOnClickListener {
                onBackPressed()
            }
        }


        binding.pviewmodel = viewModel
        binding.response = response
        binding.date = Date()
        binding.isDingHe = EcardListHelper.isDingHe(card)
        // The clipboard manager is passed through an observable field, which lets the view model
        // use the clipboard without holding the activity context.
        viewModel.mClipboardManager.set(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        viewModel.card.set(card)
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

    //这里往菜单的布局添加组件
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //这里添加点击事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> ActivityUtils.gotoClaimInstructions(this@ProblemCaseUploadSuccessActivity)
        }
        // The help item still falls through to super, so the base class sees every selection.
        return super.onOptionsItemSelected(item)
    }

    override fun startObserve() {
        // Each uiState field is checked on its own, so one emission can trigger several of the
        // actions below in this order.
        viewModel.uiState.observe(this) { uiState ->
            uiState.showSuccess?.let {
                // show() runs before recommendItemExt is set, so the item is applied after the dialog
                // is displayed.
                TurntableDialog(this).apply {
                    onClickOkListener = object : TurntableDialog.OnClickOkListener {
                        override fun onClickPic() {
                            AdHandler.showRecommendDetail(this@ProblemCaseUploadSuccessActivity, it)
                        }
                    }
                    show()
                    recommendItemExt = it
                }
            }
            uiState.showError?.let {
                if (mLoading.isShowing) {
                    Toaster.show(it)
                } else {
                    Toaster.show(it)
                }
            }
            uiState.needLogin?.let {
                if (it) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(this)
                }
            }
            uiState.showUrl?.let {
                // A web-launched screen reports RESULT_OK and closes instead of opening the
                // records page, so the launching page handles the follow-up.
                if (isFromWeb) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ActivityUtils.goToWebpage(this, it, "拍照理赔记录", null, true, true)
                }
            }
            uiState.showMessage?.let {
                Toaster.show(it)
            }

            //dialog 状态
            if (uiState.showLoading) {
                // The loading state is applied on every emission, so any state with showLoading
                // false cancels a visible indicator.
                mLoading.showMessage("")
            } else {
                mLoading.cancel()
            }
        }
    }

}
