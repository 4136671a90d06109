/*
 * Shows the details of one card, picked by the card number passed in the launching intent, and
 * turns taps on its rows into the screens or pages that change them. onCreate reads the extras,
 * and initUI binds the views and makes this activity their click listener. initState loads the
 * card, labels the password rows, asks the server whether face verification is still needed and
 * builds the FaceCheck whose success repeats that query. mMCard is shared state: updateInfo
 * reloads it and redraws the rows on every onResume. Each view is reached through ?., so any
 * update made before initUI has bound the views is skipped without error.
 */
package com.norvidor.zheb.activity.ecard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.utils.FaceCheck
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.ui.dialog.AlertDialog
import com.hjq.toast.Toaster
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.base.BaseHttpResult
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.mvi.ui.fingerprintpay.FingerPrintPayStatusActivity
import com.norvidor.zheb.newarch.mvp.ui.activity.ClaimReturnAddressActivity
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 个人中心,可以通过进行银行卡,邮箱,手机号的更新
 */
class MyEcardMsgActivity : YiBaoBaseAutoSizeActivity() {

    /**
     * Stays null unless initState finds the card, and openFacecheckActivity then does nothing.
     */
    private var mFaceCheck: FaceCheck? = null
    private val mFaceCheckConfig = FaceCheckConfig("YOUR_FACE_LICENSE_ID", "idl-license-formal.face-android")
    /**
     * Reloaded from EcardListHelper by initState and by every updateInfo, so it reflects the
     * latest stored card rather than a copy passed in.
     */
    private var mMCard: MCard? = null
    /**
     * Never null or empty past onCreate, because onCreate finishes the activity first in that
     * case.
     */
    private var mEcardNo: String? = null

    private var mTextName: TextView? = null
    private var mTextEcardNo: TextView? = null
    private var mTextAuthInfo: TextView? = null
    private var mTextMail: TextView? = null
    private var mTextMobile: TextView? = null
    private var mViewMobile: View? = null
    private var mViewMail: View? = null
    private var mViewPass: View? = null
    private var mViewBank: View? = null
    private var mViewUnBind: View? = null
    private var mViewBankSep: View? = null
    private var mViewClaimAccount: View? = null
    private var mViewFindPassword: View? = null
    private var mViewFaceCheck: View? = null
    private var mTvFaceCheck: TextView? = null
    private var mIvArrowFaceCheck: ImageView? = null

    private var mViewReissueCard: View? = null
    private var mViewClaimReturnAddress: View? = null
    private var mViewBiometricPay: View? = null

    private var mTitle: String? = null

    private var mTvModifyPassword: TextView? = null
    private var mTvForgetPassword: TextView? = null

    /**
     * 0 hides the forgot-password row and makes the password row show a notice instead of the
     * change screen. onCreate reads it with a default of 1 when the extra is missing.
     */
    private var mPswdFlag = 0

    companion object {
        const val NEW_MAIL = "new_mail"
        const val EXTRA_MCARD_NO = "ecard_no"
        const val EXTRA_PSWD_FLAG = "pswd_flag"
        const val EXTRA_TITLE = "title"

        /**
         * Request codes checked in onActivityResult. The mobile screen is also started with
         * REQUEST_UNBIND, so a RESULT_OK from either that screen or the unbind screen closes this
         * activity.
         */
        const val REQUEST_MODIFY_MAIL = 0x534
        const val REQUEST_UNBIND = 0x935
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mEcardNo = intent.getStringExtra(EXTRA_MCARD_NO)
        mTitle = intent.getStringExtra(EXTRA_TITLE)
        mPswdFlag = intent.getIntExtra(EXTRA_PSWD_FLAG, 1)

        // Returns before setContentView, so an intent without a card number never inflates the
        // layout.
        if (mEcardNo == null || mEcardNo == "") {
            finish()
            return
        }
        setContentView(R.layout.activity_myecard_msg)
    }

    override fun initManager() {}

    /**
     * Reads the card before anything that depends on it. checkCard(true) is a silent query that
     * only updates the face-check row and never opens verification.
     */
    public override fun initState() {
        mMCard = EcardListHelper.getInstance().getMCard(mEcardNo)
        setTitle(mTitle)
        setTitleBarVisible(true)
        updateInfo()
        // The claim-account row is always hidden here, even though initUI registers a click
        // handler for it.
        mViewClaimAccount?.visibility = View.GONE
        if (mPswdFlag == 0) mViewFindPassword?.visibility = View.GONE
        mTvFaceCheck?.text = "去验证"
        mIvArrowFaceCheck?.visibility = View.VISIBLE
        // The same two rows read as payment-password or service-password actions, depending on
        // whether the card allows payment.
        if (EcardListHelper.isAllowPay(mMCard)) {
            mTvModifyPassword?.text = "修改支付密码"
            mTvForgetPassword?.text = "忘记支付密码"
        } else {
            mTvModifyPassword?.text = "修改服务密码"
            mTvForgetPassword?.text = "忘记服务密码"
        }
        checkCard(true)
        val mCard = mMCard
        if (mCard != null) {
            // Built only when the card exists, from its name, pin and mcId. The header provider
            // returns HeaderCreator's map each time FaceCheck asks for it. A successful result
            // runs checkCard(true) again, so the row switches to verified from the server's answer
            // rather than local state. Cancelling changes nothing.
            mFaceCheck = FaceCheck.Builder()
                    .setFaceCheckEntity(
                            FaceCheckEntity(PersonalProfile(mCard.name, mCard.pin, mCard.mcId,
                                    "https://m.health-portal.example/views/xieyi/xy-smrz.jsp", true, "人脸验证成功", "返回"),
                                    mFaceCheckConfig))
                    .setHeaderProvider(object : FaceCheck.HeaderProvider {
                        override fun onRequiredHeader(): Map<String, String> {
                            return HeaderCreator.getInstance().headerMap
                        }
                    })
                    .setOnResultListener(object : FaceCheck.OnResultListener {
                        override fun onResult(faceCheckResultEntity: FaceCheckResultEntity) {
                            if (faceCheckResultEntity.isSuccess()) {
                                checkCard(true)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
                    .setTestServer(false)
                    .build()


            // The biometric-pay row is made visible only when the device is not DEVICE_UNSUPPORTED
            // and the user's biometric state is 0 or 1. Otherwise it keeps its layout visibility.
            if (FingerprintVerifyManager.getInstance().canAuthenticate()
                    != FingerprintVerifyManager.FingerPrintSupportState.DEVICE_UNSUPPORTED
                    && (UserStateHelper.getInstance().userBiometricPayState == 1
                            || UserStateHelper.getInstance().userBiometricPayState == 0)) {
                mViewBiometricPay?.visibility = View.VISIBLE
            }
        }

    }

    // 调此接口来获取人脸识别验证状态
    private fun checkCard(autoCheck: Boolean) {
        // Sends no request if the card or its number is missing. With autoCheck true the answer
        // only redraws the row. With false, a user tap, it also opens face verification when still
        // needed.
        val mcNO: String = mMCard?.mcNO ?: return
        RetrofitManager.getInstance().apiService.checkCard(mcNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResult<CheckCardResponse>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(result: BaseResult<CheckCardResponse>) {
                        val data = result.data
                        // A failed result or missing data counts as needing verification. For
                        // example, isSuccess false gives needFaceCheck = true, so the row shows
                        // 去验证 and stays enabled.
                        val needFaceCheck = if (result.isSuccess && data != null) data.isNeedFaceCheck else true
                        toggleFaceCheckView(needFaceCheck)
                        if (needFaceCheck && !autoCheck) {
                            openFacecheckActivity(mMCard)
                        }
                    }

                    // A network error is treated like a failed result: the row stays unverified,
                    // and a user-started check still goes on to face verification.
                    override fun onError(e: Throwable) {
                        toggleFaceCheckView(true)
                        if (!autoCheck) {
                            openFacecheckActivity(mMCard)
                        }
                    }

                })
    }

    /**
     * Only cards whose identity document is an identity card can be face-checked; any other card
     * gets a toast and no verification.
     */
    private fun openFacecheckActivity(mCard: MCard?) {
        if (mCard == null || !mCard.isIdentityCard) {
            Toaster.show("您的承保证件不是身份证，不能进行人脸验证，请联系客服")
            return
        }
        mFaceCheck?.start(this)
    }

    /**
     * Disabling the row when verified stops its clicks from reaching onClick, so a verified card
     * cannot start verification again.
     */
    private fun toggleFaceCheckView(needFaceCheck: Boolean) {
        if (needFaceCheck) {
            mTvFaceCheck?.text = "去验证"
            mIvArrowFaceCheck?.visibility = View.VISIBLE
        } else {
            mTvFaceCheck?.text = "已验证"
            mIvArrowFaceCheck?.visibility = View.GONE
        }
        mViewFaceCheck?.isEnabled = needFaceCheck
    }

    /**
     * Finishes the activity when the stored card is no longer found for mEcardNo.
     */
    private fun updateInfo() {

        mMCard = EcardListHelper.getInstance().getMCard(mEcardNo)
        if (mMCard == null) {
            finish()
            return
        }
        var name = mMCard!!.name
        if (name == null || name == "") {
            mTextName?.text = ""
        } else {
            val hideName = StringBuilder()
            // Masks all but the last character. For example, a three-character name becomes two
            // stars plus its last character, and a one-character name is shown unchanged.
            for (i in 0 until name.length - 1) {
                hideName.append("*")
            }
            hideName.append(name.substring(name.length - 1))
            mTextName?.text = hideName.toString()
        }
        mTextEcardNo?.text = mEcardNo
        var mail = mMCard!!.mcEmail
        if (mail == null || mail == "") {
            // An empty email shows the 修改 prompt in place of an address.
            mTextMail?.text = "修改"
        } else {
            mTextMail?.text = mail
        }
        var phone = mMCard!!.mcMobile
        // An empty phone number leaves the text view as it already was.
        if (phone != null && phone != "") {
            mTextMobile?.text = GlobalManager.getMobileHide(phone)
        }
        // 按客户配置隐藏补发卡片入口
        if (CustomerConfig.needHideAppFunction(mMCard, "zzbk")) {
            // Only ever hidden here, never made visible again by this method.
            mViewReissueCard?.visibility = View.GONE
        }
    }

    /**
     * Every row gets this activity as its listener. onClick then tells the rows apart by comparing
     * references against these fields.
     */
    override fun initUI() {
        mTextName = findViewById(R.id.text_name)
        mTextEcardNo = findViewById(R.id.text_ecard_no)
        mTextAuthInfo = findViewById(R.id.tv_auth_info)
        mTvFaceCheck = findViewById(R.id.tv_face_check)
        mViewFaceCheck = findViewById(R.id.view_face_check)
        mIvArrowFaceCheck = findViewById(R.id.iv_arrow_facecheck)
        mTextMail = findViewById(R.id.text_mails)
        mTextMobile = findViewById(R.id.text_mobile)
        mViewBankSep = findViewById(R.id.view_bank_sep)
        mViewBank = findViewById(R.id.view_bank)
        mViewMobile = findViewById(R.id.view_mobile)
        mViewMail = findViewById(R.id.view_mail)
        mViewPass = findViewById(R.id.view_pay_pass)
        mTvModifyPassword = findViewById(R.id.tv_modify_password)
        mViewUnBind = findViewById(R.id.view_unbind)
        mViewClaimAccount = findViewById(R.id.view_claim_account)

        mViewFindPassword = findViewById(R.id.view_find_pass)
        mTvForgetPassword = findViewById(R.id.tv_forget_password)
        mViewReissueCard = findViewById(R.id.view_reissue_card)
        mViewBiometricPay = findViewById(R.id.view_finger_print_pay)

        mViewClaimReturnAddress = findViewById(R.id.view_claim_return_address)

        mViewMobile?.setOnClickListener(this)
        mViewMail?.setOnClickListener(this)
        mViewBiometricPay?.setOnClickListener(this)
        mViewPass?.setOnClickListener(this)
        mViewUnBind?.setOnClickListener(this)
        mViewClaimAccount?.setOnClickListener(this)
        mViewFindPassword?.setOnClickListener(this)
        mViewBank?.setOnClickListener(this)
        mTextAuthInfo?.setOnClickListener(this)
        mViewFaceCheck?.setOnClickListener(this)
        mViewReissueCard?.setOnClickListener(this)
        mViewClaimReturnAddress?.setOnClickListener(this)
        // The mobile row is forced visible whatever the layout sets.
        mViewMobile?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // The bank row is shown only for the two bank types tested here. The test uses mMCard as
        // it stands before updateInfo reloads it below.
        if (EcardListHelper.isHuaxiaBank(mMCard) || EcardListHelper.isYinLian(mMCard)) {
            mViewBankSep?.visibility = View.VISIBLE
            mViewBank?.visibility = View.VISIBLE
        } else {
            mViewBankSep?.visibility = View.GONE
            mViewBank?.visibility = View.GONE
        }

        updateInfo()
    }

    override fun onDataResponse(response: BaseHttpResult?) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. The mail row takes the returned address, which
        // is null if the extra is missing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_MODIFY_MAIL -> mTextMail?.text = data?.getStringExtra(NEW_MAIL)
                REQUEST_UNBIND -> finish()
            }
        }
    }

    /**
     * Uses === identity checks, so only the exact bound views match. Taps on any other view fall
     * through doing nothing.
     */
    override fun onClick(v: View) {
        when {
            v === mViewPass -> {
                //跳转到修改页面
                if (mPswdFlag == 0) {
                    // With flag 0 a notice dialog with a single confirm button replaces the change
                    // screen. Otherwise the change screen gets the card number and issuer.
                    val closeDialog = AlertDialog(this);
                    closeDialog.setConfirmTitle("确定");
                    closeDialog.showDescription(true);
                    closeDialog.setTitle(getString(R.string.app_name));
                    closeDialog.setDescription("请登录安和保险官网或拨打电话400-000-0000修改卡片密码");
                    closeDialog.show()
                } else {
                    val intent = Intent(this, EcardPassChangeActivity::class.java)
                    intent.putExtra("ecard_no", mMCard?.mcNO)
                    intent.putExtra("ecard_issuer", mMCard?.issuer)
                    startActivity(intent)
                }
            }
            v === mViewMail -> {
                // Started for a result so that the new address from REQUEST_MODIFY_MAIL can update
                // the row without waiting for the next onResume.
                val intent = Intent(this, MailChangeActivity::class.java)
                intent.putExtra("ecard_no", mEcardNo)
                intent.putExtra("ecard_mail", mMCard?.mcEmail)
                startActivityForResult(intent, REQUEST_MODIFY_MAIL)
            }
            v === mViewUnBind -> {
                val intent = Intent(this, UnBindEcardActivity::class.java)
                intent.putExtra("ecard_no", mEcardNo)
                startActivityForResult(intent, REQUEST_UNBIND)
            }
            v === mViewMobile -> {
                // Shares REQUEST_UNBIND, so a RESULT_OK from the mobile screen also finishes this
                // activity.
                val intent = Intent(this, MobileMsgActivity::class.java)
                intent.putExtra("mcard", mMCard)
                startActivityForResult(intent, REQUEST_UNBIND)
            }
            v === mViewFindPassword -> {
                // The card is passed under the "ecard" key here, while the mobile and claim
                // screens use "mcard".
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                intent.putExtra("ecard", mMCard)
                startActivity(intent)
            }
            v === mViewClaimAccount -> {
                val intent = Intent(this, ClaimAccountActivity::class.java)
                intent.putExtra("mcard", mMCard)
                startActivity(intent)
            }
            v === mViewBank -> {
                ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL)
            }
            v === mTextAuthInfo -> {
                ActivityUtils.goToWebpage(this, ActivityUtils.AUTH_INFO_URL)
            }
            v === mViewReissueCard -> {
                // Opens the reissue page in the web view helper; this row may already be hidden by
                // updateInfo's customer check.
                ActivityUtils.goToWebpage(this, "https://m.health-portal.example/views/cardReissue/cardReissue.jsp")
            }
            // Opens the return-address screen directly, with no card extra and no face
            // verification step.
            v === mViewClaimReturnAddress -> { // 不需要人脸识别
                startActivity(Intent(this, ClaimReturnAddressActivity::class.java))
            }
            v === mViewFaceCheck -> {
                // Same identity-card guard as openFacecheckActivity, applied before any network
                // request is made.
                if (mMCard == null || !mMCard!!.isIdentityCard) {
                    Toaster.show("您的承保证件不是身份证，不能进行人脸验证，请联系客服")
                    return
                }
                // Asks the server first, so verification opens only when the server still requires
                // it or the request fails.
                checkCard(false)
            }
            v === mViewBiometricPay -> {
                // The row is made visible only in initState's branch where the card was found, and
                // onClick acts on it from there.
                startActivity(FingerPrintPayStatusActivity.getLauncher(this, mMCard!!))
            }
        }
    }
}
