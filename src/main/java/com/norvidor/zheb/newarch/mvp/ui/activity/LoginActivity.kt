/*
 * Drives the account-and-password login screen: it fills the form from the stored user list,
 * gathers input through a secure number keyboard, and checks the input before showing a slider
 * puzzle. The puzzle result goes to LoginPresenter, which reports back through the
 * LoginContract.View callbacks. loginSuccess sends each card_state to a next step: saving the
 * user, activating a card, verifying the phone or setting a password. A ContentObserver, a
 * LocalBroadcast receiver and two text watchers keep the avatar, logo and account drop-down in
 * step with the account database and the typed name. initData registers the observer and receiver,
 * and onDestroy unregisters them.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.TransitionManager

import com.blankj.utilcode.util.KeyboardUtils
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.utils.network.xupdate.UpdateParser
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.keyboard.KeyboardType
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.model.NotActiveCard
import com.norvidor.protocal.model.User
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ForgetActivity
import com.norvidor.zheb.activity.QuickLoginActivity
import com.norvidor.zheb.activity.dialog.LoginAccountListAutoSizeWindow
import com.norvidor.zheb.activity.ecard.BindNewAccountActivity
import com.norvidor.zheb.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.zheb.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.zheb.activity.home.logic.GiftManager
import com.norvidor.zheb.data.extra.APPInfoExtra
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.mvp.presenter.LoginPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.LoginContract
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity
import com.norvidor.zheb.old.zxing.activity.CaptureActivity
import com.norvidor.zheb.provider.UserAccount
import com.norvidor.zheb.provider.UserDBAdapter
import com.norvidor.zheb.provider.UserDBManager
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.view.ClearableEditText
import com.norvidor.zheb.view.ZhebUpdatePrompter
import com.norvidor.zheb.view.puzzle.BlockPuzzleDialog
import com.xuexiang.xupdate.XUpdate

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

import per.goweii.layer.design.material.MaterialToastLayer

/**
 * Handles clicks from the expand arrow, login, forget, register and OCR views through one onClick
 * that dispatches on view identity.
 */
class LoginActivity : BaseActivity<LoginContract.Presenter>(), LoginContract.View, View.OnClickListener {
    /**
     * Each lazy view lookup calls findViewById on first access, so it returns a view only once the
     * layout has been set. NONE mode skips locking because every access happens on the main
     * thread.
     */
    private val mClLoginRoot by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ConstraintLayout>(R.id.cl_login_root)
    }

    private val mIvLoginUserAvatar by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_user_avatar)
    }

    private val mIvLoginNoUserLogo by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_no_user_logo)
    }

    private val mGHasUser by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Group>(R.id.g_has_user)
    }

    private val mVLoginName by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.v_login_name)
    }

    private val mEdtLoginUsername by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ClearableEditText>(R.id.edt_login_username)
    }

    private val mIvLoginUsernameExpand by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_username_expand)
    }

    private val mEdtLoginPassword by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<SecurityEditText>(R.id.edt_login_password)
    }

    private val mCbLoginPasswordVisibility by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatCheckBox>(R.id.cb_login_password_visibility)
    }

    private val mBtnLoginText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_login_text)
    }

    private val mLoginForget by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.login_forget)
    }
    private val mLoginRegister by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.login_register)
    }
    private val mIvLoginOcr by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_ocr)
    }
    private val mRegisterAgreeCheckbox by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CheckBox>(R.id.register_agree_checkbox)
    }
    private val mTvProtocols by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.register_promise)
    }

    /**
     * Filled from the JSON "call_params" extra returned by the capture screen; a login is sent
     * only when both its user_id and token_id are non-empty.
     */
    private var mMockLogin: APPInfoExtra? = null
    /**
     * Set by showPuzzleOnLongClick to the puzzle's checkNum as text, and passed as the third login
     * argument when the REQUEST_MOCK_LOGIN result arrives.
     */
    private var x: String? = null
    /**
     * The secure keyboard is attached to the root layout and opens on the NUMBER layout by
     * default.
     */
    private val mSecurityKeyboard by lazy(LazyThreadSafetyMode.NONE) {
        val configure = SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER)
        SecurityKeyboard(mClLoginRoot, configure)
    }

    /**
     * Drop-down list of saved accounts, created on the first tap of the expand arrow.
     */
    private val mLoginWindow: LoginAccountListAutoSizeWindow by lazy(LazyThreadSafetyMode.NONE) {
        LoginAccountListAutoSizeWindow(this)
    }
    /**
     * Kept in a field so onDestroy can unregister the same instance; it is nulled afterwards so a
     * second destroy pass does not unregister it twice.
     */
    private var mLoginLeaveReceiver: LoginLeaveReceiver? = null
    /**
     * Cached copy of the saved-account table. It is loaded in initData and reloaded by
     * UserAccountObserver, and it drives the avatar lookup, the drop-down content and the
     * visibility logic.
     */
    private var mAccountList: ArrayList<UserAccount>? = null
    /**
     * Posts onChange to the main looper, so the observer can touch views directly.
     */
    private val mUserAccountObserver by lazy(LazyThreadSafetyMode.NONE) {
        UserAccountObserver(Handler(Looper.getMainLooper()), this)
    }
    /**
     * Push payload from the launching intent's "content" extra. It is forwarded to the next screen
     * or to quick login, then cleared after a successful login.
     */
    private var mPushMessage: String? = null

    override fun getLayoutId() = R.layout.activity_login

    override fun getTitleString(): String = ""

    /**
     * Success path once the presenter has stored the user. The result is saved before
     * goToNextActivity so the next screen can read it. Listeners are then told of the launch
     * through the "action.launch_app" broadcast, and the page finishes.
     */
    override fun handleGoNext(user: User, username: String, token_id: String?) {
        MbClickUtils.onClickEvent(this, LoginActivity::class.java, "登录成功")
        showMessage("登录成功")
        ActivityUtils.saveLoginResult(this, user, username, token_id)
        ActivityUtils.goToNextActivity(this, user, mPushMessage, true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action.launch_app"))
        // With haveBind true, opens activation for the first not-yet-active card, if any.
        activateCard(user.card_list, haveBind = true, "")
        mPushMessage = ""
        finish()
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    /**
     * Resets session identity for a logged-out state: the push client id, user id and token id are
     * cleared before any request is made from this page.
     */
    override fun initData() {
        UserStateHelper.getInstance().gtClientId = ""
        mAccountList = UserDBManager.getUserList(this)

        // May be null when the intent has no "content" extra; later users pass it on unchanged.
        mPushMessage = intent?.getStringExtra("content")
        MbClickUtils.onScreenShow(LoginActivity::class.java, "登录页")

        // Blocks screenshots of this window while the password is on screen.
        GlobalManager.deniedScreenShot(window, true)

        mLoginLeaveReceiver = LoginLeaveReceiver(this)
        val filter = IntentFilter()
        filter.addAction("action.login_leave")
        val instance = LocalBroadcastManager.getInstance(this)
        // Receives "action.login_leave" so other screens can close this page without holding a
        // reference to it.
        instance.registerReceiver(mLoginLeaveReceiver!!, filter)

        // Prefills the username with the last signed-in name and updates the avatar and logo for
        // it.
        switchVersion()

        // The true flag also reports changes on descendant URIs, so any edit under the account
        // table refreshes mAccountList.
        contentResolver.registerContentObserver(
            UserDBAdapter.CONTENT_URI, true, mUserAccountObserver
        )
        HeaderCreator.getInstance().setUserId("").setTokenId("")

        // Starts a version check. Any exception thrown while building or running it is swallowed
        // so that the login page still opens.
        try {
            XUpdate.newBuild(this)
                .updateUrl("https://dl.appvendor.example/app/version/app_android.json#url_ignore")
                .updateParser(UpdateParser(GlobalManager.getVersionCode(), true))
                .updatePrompter(ZhebUpdatePrompter())
                .update()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Wires click handling, the agreement text with its two links, the consent checkbox label, the
     * field watchers and the password visibility toggle.
     */
    override fun initViews() {
        mIvLoginUsernameExpand.setOnClickListener(this)
        mBtnLoginText.setOnClickListener(this)
        mLoginForget.setOnClickListener(this)
        mLoginRegister.setOnClickListener(this)
        mIvLoginOcr.setOnClickListener(this)

        // Gray is used for the plain connecting text; the link color set below is applied to the
        // two clickable spans through updateDrawState.
        val noClickColor = colorRes(com.norvidor.base_ui.R.color.new_text_darkgray, this)

        mTvProtocols.movementMethod = LinkMovementMethod.getInstance()
        mTvProtocols.setLinkTextColor(colorRes(com.norvidor.base_ui.R.color.new_main_blue, this))
        // Builds "agreement + connector + privacy policy". Each policy part gets its own
        // ClickableSpan, and LinkMovementMethod above makes those spans respond to taps.
        mTvProtocols.text = SpannableStringUtils
            .getBuilder("")
            .setForegroundColor(noClickColor)
            .append(stringRes(R.string.account_protocol))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.gotoAppUserAgreement(widget.context)
                }

                // Colors the span with the TextView's link color and removes the default
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .setForegroundColor(noClickColor)
            .append(stringRes(R.string.privacy_policy))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.goToWebpage(widget.context, ActivityUtils.URL_PRIVACY)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            })
            .create()


        // Swaps the checkbox label between the "already read" and "please read" strings as it is
        // toggled.
        mRegisterAgreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            mRegisterAgreeCheckbox.text =
                if (isChecked) stringRes(R.string.already_read_and_agree)
                else stringRes(R.string.please_read_and_agree)
        }
        // Clearing the username also wipes the password, so a saved password is never left under a
        // different account name.
        mEdtLoginUsername.setOnClearListener { mEdtLoginPassword.setText("") }
        // The same watcher class serves both fields; afterTextChanged tells them apart by view id.
        mEdtLoginUsername.addTextChangedListener(LoginTextWatcher(this, mEdtLoginUsername))
        mEdtLoginPassword.addTextChangedListener(LoginTextWatcher(this, mEdtLoginPassword))

        // Reading isShowing forces the lazy SecurityKeyboard to be built against the root layout
        // during setup; the returned flag is discarded.
        mSecurityKeyboard.isShowing()
        // When checked, the password is shown as plain text; when unchecked, it is masked again.
        mCbLoginPasswordVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mEdtLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mEdtLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * Handles the server's answer by card_state. A null body does nothing, and states outside the
     * four handled ones fall into the empty else branch.
     */
    override fun loginSuccess(response: BaseResponse<User>) {
        val user = response.body
        if (user != null) {
            val cardList = user.card_list
            // Marks this session as a manual login, not an automatic one.
            GiftManager.setIsAutoLogin(false)
            val mAccount = mEdtLoginUsername.text.toString()
            // The account used for storage and for the follow-up screens is whatever is in the
            // username field now, not a value echoed back by the server.
            when (user.card_state) {
                LOGIN_SUCCESS -> {
                    mPresenter.saveUserInfoToDb(user, mAccount, response.header?.token_id)
                }

                // An inactive state with cards goes to activation. With an empty card list it
                // falls back to a normal save, as on success.
                LOGIN_NO_ACTIVE -> if (cardList.isNotEmpty()) {
                    val password = mEdtLoginPassword.text.toString()
                    // trim characters up to ' ' from both ends
                    var endIndex = password.length - 1
                    var isFirst = false
                    var i = 0
                    // Hand-rolled trim: it advances i past leading characters whose code is at
                    // most that of a space, then moves endIndex back past trailing ones. For "
                    // 12ab " (length 7): i stops at 2, endIndex moves from 6 to 5, giving "12ab".
                    // An all-blank or empty password gives an empty string.
                    while (i <= endIndex) {
                        val currentChar = if (isFirst) password[endIndex] else password[i]
                        val emptyCondition = currentChar.code <= ' '.code
                        if (isFirst) {
                            if (!emptyCondition) {
                                break
                            }
                            --endIndex
                        } else if (emptyCondition) {
                            ++i
                        } else {
                            isFirst = true
                        }
                    }

                    // endIndex is inclusive, hence the +1 for subSequence.
                    val id = password.subSequence(i, endIndex + 1).toString()
                    activateCard(cardList, haveBind = false, id)
                } else {
                    mPresenter.saveUserInfoToDb(user, mAccount, response.header?.token_id)
                }

                // Sends the user to phone verification, carrying the server's mobile number and
                // the typed account.
                LOGIN_AUTH_MOBILE -> {
                    val intent = Intent(this@LoginActivity, EcardVerifyPhoneActivity::class.java)
                    intent.putExtra("ecard_phonenumber", user.mobile_no)
                    intent.putExtra("ecard_no", mAccount)
                    startActivity(intent)
                }

                // Sends the user to password setup with the same two extras as phone verification.
                LOGIN_SET_PASSWORD -> {
                    val intent = Intent(this@LoginActivity, EcardSettingPasswordActivity::class.java)
                    intent.putExtra("ecard_phonenumber", user.mobile_no)
                    intent.putExtra("ecard_no", mAccount)
                    startActivity(intent)
                }

                else -> {}
            }
        }
    }

    /**
     * Called by the presenter when the account has no bound mobile. It passes the typed account
     * and raw password on to the bind-account screen.
     */
    override fun noMobile() {
        val intent = Intent(this@LoginActivity, BindNewAccountActivity::class.java)
        intent.putExtra("ecard_no", mEdtLoginUsername.text.toString())
        intent.putExtra("password", mEdtLoginPassword.text.toString())
        startActivity(intent)
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed returns from capture or OCR leave
     * the form as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_MOCK_LOGIN -> {
                    try {
                        // A parse failure throws into the catch below and shows the same error
                        // toast as missing fields do. A null mMockLogin shows nothing.
                        mMockLogin = GsonHelper.stringToBean(
                            data?.getStringExtra("call_params"),
                            APPInfoExtra::class.java
                        )
                        // Both ids must be non-empty before the login request is sent with the
                        // stored captcha value.
                        if (mMockLogin != null) {
                            if (!TextUtils.isEmpty(mMockLogin!!.user_id) && !TextUtils.isEmpty(
                                    mMockLogin!!.token_id
                                )
                            ) {
                                mPresenter.login(
                                    mEdtLoginUsername.text.toString(),
                                    mEdtLoginPassword.text.toString(),
                                    x.toString()
                                )
                            } else {
                                Toaster.show("模拟数据解析错误")
                            }
                        }
                    } catch (e: Exception) {
                        Toaster.show("模拟数据解析错误")
                    }
                }

                // The OCR screen returns an IdCardFrontEntity; its card number replaces the
                // username, which in turn fires the username watcher.
                REQUEST_IC_CARD_REQUEST -> if (data != null) {
                    val idCardEntity = data.getParcelableExtra<IdCardFrontEntity>("id_entity")
                    if (idCardEntity != null) {
                        mEdtLoginUsername.setText(idCardEntity.cardNumber)
                    }
                }
            }
        }
    }

    /**
     * Matches the clicked view against each lazy view by reference; clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            mIvLoginUsernameExpand -> {
                // The select listener is set again on every open. Picking an entry fills the
                // username and loads that account's thumbnail, falling back to login_default.
                mLoginWindow.setOnSelectItemClickListener { info ->
                    mEdtLoginUsername.setText(info.account)
                    ImageLoader.loadCircleImage(
                        mRequestManager, mIvLoginUserAvatar, info.headThumb,
                        R.drawable.login_default
                    )
                }
                // Shows the drop-down under the name row, then fills it with the cached account
                // list.
                mLoginWindow.showAsDropDown(mVLoginName)
                mLoginWindow.updateList(mAccountList)
            }

            mLoginForget -> {
                startActivity(Intent(this@LoginActivity, ForgetActivity::class.java))
            }

            mLoginRegister -> {
                startActivity(QuickLoginActivity.getLauncherIntent(this, mPushMessage))
            }

            mIvLoginOcr -> {
                startActivityForResult(OcrActivity.getLaunchIDOcrIntent(this), REQUEST_IC_CARD_REQUEST)
            }

            // Checks run in order: empty account, empty password, then the agreement checkbox. The
            // first failure shows a message and stops, so the puzzle appears only when all three
            // pass.
            mBtnLoginText -> {
                GlobalManager.hideSoftInput(mEdtLoginUsername)

                if (TextUtils.isEmpty(mEdtLoginUsername.text)) {
                    showMessage("帐号不能为空，请输入帐号")
                    return
                }
                if (TextUtils.isEmpty(mEdtLoginPassword.text)) {
                    showMessage("密码不能为空，请输入密码")
                    return
                }
                if (!mRegisterAgreeCheckbox.isChecked) {
                    showMessage("请阅读并同意《智慧E保使用协议》")
                    KeyboardUtils.hideSoftInput(mRegisterAgreeCheckbox)
                    return
                }

                // The captcha is loaded for the typed account. Only a solved puzzle, through the
                // results listener, sends the login with its checkNum.
                mPuzzleDialog.show()
                mPuzzleDialog.loadCaptcha(mEdtLoginUsername.text.toString())
                mPuzzleDialog.setOnResultsListener { checkNum, _ ->
                    if (mPuzzleDialog.isShowing) {
                        mPuzzleDialog.dismiss()
                    }
                    mPresenter.login(
                        mEdtLoginUsername.text.toString(), mEdtLoginPassword.text.toString(),
                        checkNum.toString()
                    )
                }
            }
        }
    }

    /**
     * Enables going to the system screen, rebuilds the shared request headers, tints the status
     * bar white and calls clearAll on the app's ActivityUtils.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ModuleZhebAppInit.setGotoSystem(true)
        HeaderCreator.getInstance().initHeadersMap()
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0f)
        ActivityUtils.clearAll()
        // A "log_out" extra means the user just logged out: every other activity is finished and
        // the launcher badge count is cleared.
        if (intent.getBooleanExtra("log_out", false)) {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest()
            ShortcutBadger.clearBadge()
            ShortcutBadger.removeCount(this)
        }
    }

    /**
     * Unregisters in the reverse of registration, before the base class tears down.
     */
    override fun onDestroy() {
        contentResolver.unregisterContentObserver(mUserAccountObserver)
        if (mLoginLeaveReceiver != null) {
            val instance = LocalBroadcastManager.getInstance(this)
            instance.unregisterReceiver(mLoginLeaveReceiver!!)
            mLoginLeaveReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Handles re-delivery to an existing instance. The push payload is refreshed, and if both
     * credential extras are present the form is filled and a login click is simulated, which still
     * goes through validation and the puzzle.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            mPushMessage = intent.getStringExtra("content")

            val account = intent.getStringExtra(EXTRA_ACCOUNT)
            val password = intent.getStringExtra(EXTRA_PASSWORD)
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                mEdtLoginUsername.setText(account)
                mEdtLoginPassword.setText(password)
                mBtnLoginText.callOnClick()
            } else {
                // Without full credentials, only the password is cleared; the username stays as it
                // was.
                mEdtLoginPassword?.apply {
                    mEdtLoginPassword.setText("")
                }
            }
        }
    }

    /**
     * All user-facing messages from this screen and the presenter are shown as Material toast
     * layers.
     */
    override fun showMessage(message: String) {
        MaterialToastLayer(this)
            .setMessage(message)
            .show()
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    /**
     * Only the first card in the list is opened for activation. A null or empty list does nothing.
     * The password argument is not passed on.
     */
    private fun activateCard(cardList: List<NotActiveCard>?, haveBind: Boolean, password: String) {
        if (cardList != null && cardList.isNotEmpty()) {
            val card = cardList[0]
            startActivity(CardActivateActivity.getLauncherIntentLogin(this, card, haveBind))
        }
    }

    /**
     * Linear scan of the cached list for an exact account match; returns null when the list is
     * missing or nothing matches.
     */
    private fun getUserAccount(account: String): UserAccount? {
        if (mAccountList != null) {
            for (i in mAccountList!!.indices) {
                val impl = mAccountList!![i]
                if (impl.account == account) {
                    return impl
                }
            }
        }

        return null
    }

    /**
     * Treats a missing list as zero saved accounts.
     */
    private val userAccountCount: Int
        get() = mAccountList?.size ?: 0

    /**
     * Uses the stored username, so the field shows the last account and the cursor sits after its
     * last character.
     */
    private fun switchVersion() {
        val currentUsername = UserStateHelper.getInstance().username
        mEdtLoginUsername.setText(currentUsername)
        mEdtLoginUsername.setSelection(currentUsername.length)
        updateLogoAndHead(currentUsername)
    }

    override fun initPresenter() = LoginPresenter(this, RetrofitManager.getInstance().apiService)

    override fun lightSystemUi(): Boolean = true

    /**
     * Reacts to account database changes. It holds the activity weakly, so a change that arrives
     * after the activity is collected is ignored.
     */
    class UserAccountObserver(handler: Handler?, activity: LoginActivity) :
        ContentObserver(handler) {
        private val mActivity = WeakReference(activity)

        /**
         * Reloads the list first, because both UI updates below read the fresh mAccountList.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val activity = mActivity.get()
            if (activity != null) {
                activity.mAccountList = UserDBManager.getUserList(activity)
                val accountName = activity.mEdtLoginUsername.text.toString()
                activity.updateLogoAndHead(accountName)
                activity.updateCleanNameUI()
            }
        }
    }

    /**
     * Shared watcher for the two login fields; weak references let it return quietly once either
     * the field or the activity is gone.
     */
    class LoginTextWatcher(
        activity: LoginActivity, editText: EditText,
    ) : TextWatcher {
        private val mWeakReference: WeakReference<EditText>
        private val mWeakActivityReference: WeakReference<LoginActivity>

        init {
            mWeakReference = WeakReference(editText)
            mWeakActivityReference = WeakReference(activity)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs after every edit in either field.
         */
        override fun afterTextChanged(s: Editable?) {
            val activity = mWeakActivityReference.get() ?: return
            val editText = mWeakReference.get() ?: return

            // Animates the layout changes made below on the root ConstraintLayout.
            TransitionManager.beginDelayedTransition(activity.mClLoginRoot)

            // Only username edits refresh the avatar and the expand arrow; password edits skip
            // this.
            if (editText.id == R.id.edt_login_username) {
                activity.updateLogoAndHead(activity.mEdtLoginUsername.text.toString())
                activity.updateCleanNameUI()
            }

            // Enables the login button from the length of the field just edited. For example,
            // clearing the password disables it even when a username is present.
            if (s != null) {
                activity.mBtnLoginText.isEnabled = (s.length > 0)
            }
        }
    }

    /**
     * Shows the expand arrow only when at least one saved account exists; it does not depend on
     * the current text.
     */
    private fun updateCleanNameUI() {
        TransitionManager.beginDelayedTransition(mClLoginRoot)
        val hasUsername = userAccountCount != 0
        if (hasUsername) {
            mIvLoginUsernameExpand.visibility = View.VISIBLE
        } else {
            mIvLoginUsernameExpand.visibility = View.GONE
        }
    }

    /**
     * The avatar group versus the plain logo depends on whether any account is saved. The avatar
     * image itself is that account's thumbnail when accountName matches a saved entry, else
     * login_default.
     */
    private fun updateLogoAndHead(accountName: String) {
        TransitionManager.beginDelayedTransition(mClLoginRoot)
        val hasUsername = userAccountCount != 0
        if (hasUsername) {
            mGHasUser.visibility = View.VISIBLE
            mIvLoginNoUserLogo.visibility = View.GONE
        } else {
            mGHasUser.visibility = View.GONE
            mIvLoginNoUserLogo.visibility = View.VISIBLE
        }
        val account = getUserAccount(accountName)
        if (account != null) {
            ImageLoader.loadCircleImage(
                mRequestManager, mIvLoginUserAvatar, account.headThumb,
                R.drawable.login_default
            )
        } else {
            mIvLoginUserAvatar.setImageResource(R.drawable.login_default)
        }
    }

    /**
     * Closes the login page when the "action.login_leave" local broadcast arrives; the weak
     * reference means a collected activity is simply skipped.
     */
    class LoginLeaveReceiver(activity: LoginActivity) : BroadcastReceiver() {
        private val mActivity = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "action.login_leave")) {
                val activity = mActivity.get()
                activity?.finish()
            }
        }
    }

    /**
     * Puzzle captcha dialog shared by the login button and showPuzzleOnLongClick; each use sets a
     * new results listener.
     */
    private val mPuzzleDialog by lazy(LazyThreadSafetyMode.NONE) {
        BlockPuzzleDialog(this)
    }

    /**
     * The LOGIN_* values are card_state codes compared in loginSuccess; REQUEST_* are request
     * codes for startActivityForResult.
     */
    companion object {
        const val LOGIN_SUCCESS = 0
        const val LOGIN_NO_ACTIVE = 1
        const val LOGIN_AUTH_MOBILE = 2
        const val LOGIN_SET_PASSWORD = 3
        const val LOGIN_NO_MOBILE = 5636096
        const val REQUEST_MOCK_LOGIN = 1
        const val REQUEST_IC_CARD_REQUEST = 2

        const val EXTRA_ACCOUNT = "extra_account"
        const val EXTRA_PASSWORD = "extra_password"

        /**
         * Starts the QR capture screen only when every requested permission was granted; otherwise
         * it does nothing.
         */
        @JvmStatic
        fun startCaptureIfGranted(activity: LoginActivity, list: List<String>, isAllGrand: Boolean) {
            if (isAllGrand) {
                activity.startActivityForResult(CaptureActivity.getLaunch(activity, true), REQUEST_MOCK_LOGIN)
            }
        }

        /**
         * Alternate flow: solve the puzzle, keep its checkNum in x, ask for the camera permission,
         * then scan a code. onActivityResult turns the scan result into mMockLogin and logs in
         * with x.
         */
        private fun showPuzzleOnLongClick(activity: LoginActivity, view: View): Boolean {
            GlobalManager.hideSoftInput(activity.mEdtLoginUsername)
            activity.mPuzzleDialog.show()
            activity.mPuzzleDialog.loadCaptcha(activity.mEdtLoginUsername.text.toString())
            activity.mPuzzleDialog.setOnResultsListener { checkNum, _ ->
                if (activity.mPuzzleDialog.isShowing) {
                    activity.mPuzzleDialog.dismiss()
                }

                val captchaNumber = checkNum
                // Stored as text, because the login call that later reads it takes a String.
                activity.x = captchaNumber.toString()
                XXPermissions.with(activity)
                    .permission(Permission.CAMERA)
                    .request { permissions, allGranted ->
                        startCaptureIfGranted(activity, permissions, allGranted)
                    }
            }
            // Returning true marks the long click as consumed.
            return true
        }
    }
}
