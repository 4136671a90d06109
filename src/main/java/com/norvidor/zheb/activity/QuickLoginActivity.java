/*
 * Runs the phone-number login screen, where the user signs in with an SMS code that is unlocked by
 * an image captcha. Typing an 11-character name loads the captcha. The get-code button sends an
 * SMS request and starts a countdown. The login button calls the quick-login endpoint. A
 * successful login either opens the set-password screen or saves the session and fetches the card
 * list before moving on. Saved mobile-number accounts from the local user database drive the
 * avatar, the clear icon and the account dropdown. A content observer reloads them when that
 * database changes. Each network call keeps its Disposable in a map under a fixed key, so a repeat
 * call or onDestroy can cancel it.
 */
package com.norvidor.zheb.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.Parameters;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.dialog.QuickLoginAccountWindow;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetCardListRequest;
import com.norvidor.zheb.newarch.data.request.QuickLoginRequest;
import com.norvidor.zheb.newarch.data.request.SendMessageCodeNoAuthRequest;
import com.norvidor.zheb.newarch.data.response.BaseAbNormalRestfulResponse;
import com.norvidor.zheb.newarch.data.response.CardListResponse;
import com.norvidor.zheb.newarch.data.response.QuickLoginResponse;
import com.norvidor.zheb.provider.UserAccount;
import com.norvidor.zheb.provider.UserDBAdapter;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.VerificationCodeManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen state is split across init hooks. initUI binds views and click listeners, initManager
 * attaches watchers and helpers to those views, and initState fills in the saved username and the
 * agreement text.
 */
public class QuickLoginActivity extends BaseAutoSizeActivity {

    /**
     * Content observer for the user-account table. It holds the activity only through a
     * WeakReference, so the registration cannot keep a destroyed activity reachable, and each
     * change re-reads the saved accounts through changeAccount.
     */
    public static class UserAccountObserver extends ContentObserver {

        private WeakReference<QuickLoginActivity> mActivity;

        public UserAccountObserver(Handler handler, QuickLoginActivity activity) {
            super(handler);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            QuickLoginActivity activity = mActivity.get();
            // Skips the reload once the activity has been collected or is finishing, because
            // changeAccount touches its views.
            if (activity != null && !activity.isFinishing()) {
                activity.changeAccount();
            }
        }
    }

    /**
     * Intent extra key for a push message. The screen does not use the message itself; it forwards
     * it to SetLoginPasswordActivity or goToNextActivity.
     */
    public static final String EXTRA_PUSHMSG = "push_msg";

    private ImageView ivAvatar;
    private EditText editLoginName;
    private ImageView ivClearnEdittext;
    private EditText editRegisterCode;
    private TextView tvRegisterCodeGet;
    private Button btnLogin;
    private TextView tvLoginByPassword;
    private ImageView ivImagechange;
    private ViewGroup mLayoutLonginVerify;
    private EditText mLoginVerifyCode;
    private ImageView mIvVerifyCode;
    private Button mBtnRefreshVerifyCode;

    private ViewGroup mLayoutAccount;

    /**
     * Saved accounts whose name passes isMobileNO. It is null until initManager runs, so
     * getUserAccount and getUserAccountCount check for null.
     */
    private ArrayList<UserAccount> mAccountList;

    private UserAccountObserver mUserAccountObserver;
    private VerificationCodeManager mVerificationCodeManager;
    private CheckBox mRegisterAgreeCheckbox;
    private TextView mRegisterPromise;//注册并同意 的文案
    /**
     * Read in onCreate from EXTRA_PUSHMSG. It may be null when the launcher passed none.
     */
    private String pushMessage;

    /**
     * Relies on editLoginName and tvRegisterCodeGet already being bound by initUI, since it
     * attaches a listener and the countdown manager to them.
     */
    @Override
    public void initManager() {
        mAccountList = getUserAccountList();

        editLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the length is checked here, not isMobileNO. When the text reaches exactly
                // 11 characters, the captcha row is shown and a fresh image is loaded. Empty text
                // hides the row. Any other length leaves the row as it was, so deleting from 11 to
                // 10 digits keeps it visible.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    getLayoutLonginVerify(QuickLoginActivity.this).setVisibility(View.VISIBLE);
                    invokeLoadCAPTCHA(QuickLoginActivity.this, s.toString());
                } else if (TextUtils.isEmpty(s)) {
                    getLayoutLonginVerify(QuickLoginActivity.this).setVisibility(View.GONE);
                }
                // Runs on every edit with the trimmed text, so the avatar follows exact matches
                // against saved accounts and the clear icon follows emptiness.
                invokeUpdateLogoAndHead(QuickLoginActivity.this, getEditLoginName(QuickLoginActivity.this).getText().toString().trim());
                invokeUpdateCleanNameUI(QuickLoginActivity.this, getEditLoginName(QuickLoginActivity.this).getText().toString().trim());
            }
        });

        // The Handler is created on the thread running initManager, so onChange is delivered
        // there. Passing true also reports changes to descendant URIs. The observer is
        // unregistered in onDestroy.
        mUserAccountObserver = new UserAccountObserver(new Handler(), this);
        getContentResolver().registerContentObserver(UserDBAdapter.CONTENT_URI, true, mUserAccountObserver);

        // The countdown manager drives the get-code TextView. Its isTimeUpdate state blocks new
        // SMS requests while a countdown is running.
        mVerificationCodeManager = new VerificationCodeManager(this, tvRegisterCodeGet);
    }

    @Override
    public void initUI() {
        mLayoutAccount = findViewById(R.id.layout_longin_account_text);
        ivAvatar = findViewById(R.id.iv_avatar);
        editLoginName = findViewById(R.id.edit_login_name);
        ivClearnEdittext = findViewById(R.id.login_clearn_edittext);
        ivImagechange = findViewById(R.id.login_imagechange);
        editRegisterCode = findViewById(R.id.register_code);
        tvRegisterCodeGet = findViewById(R.id.register_code_get);
        btnLogin = findViewById(R.id.btn_login);
        tvLoginByPassword = findViewById(R.id.tv_login_by_password);
        mLayoutLonginVerify = findViewById(R.id.longin_account_verify_code);
        mLoginVerifyCode = findViewById(R.id.login_verify_code);
        mIvVerifyCode = findViewById(R.id.iv_verify_code);
        mBtnRefreshVerifyCode = findViewById(R.id.btn_refresh_verify_code);
        mRegisterAgreeCheckbox = findViewById(R.id.register_agree_checkbox);
        mRegisterPromise = findViewById(R.id.register_promise);

        // Every clickable view shares the single onClick(View) below, which dispatches by
        // comparing view identity.
        ivClearnEdittext.setOnClickListener(this);
        ivImagechange.setOnClickListener(this);
        tvRegisterCodeGet.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvLoginByPassword.setOnClickListener(this);
        mBtnRefreshVerifyCode.setOnClickListener(this);
        // The agreement label text swaps between the agreed and not-agreed strings whenever the
        // checkbox toggles.
        mRegisterAgreeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRegisterAgreeCheckbox.setText(R.string.already_read_and_agree);
            } else {
                mRegisterAgreeCheckbox.setText(R.string.please_read_and_agree);
            }
        });
    }

    @Override
    public void initState() {
        setTitle(getResources().getString(R.string.quick_login_register));
        setTitleBarVisible(true);

        //优先装载用户名
        String username = UserStateHelper.getInstance().getUsername();
        // The stored username is prefilled only when it is non-empty and a valid mobile number.
        // The cursor is then placed at its end, and the avatar and captcha are loaded for it.
        if (!TextUtils.isEmpty(username) && GlobalManager.isMobileNO(username)) {
            editLoginName.setText(username);
            editLoginName.setSelection(username.length());
            updateLogoAndHead(username);
            loadCAPTCHA(username);
        }

        // Builds the agreement sentence from two clickable spans: the user agreement and the
        // privacy policy page. LinkMovementMethod is required for ClickableSpan taps to reach
        // onClick, and each span's updateDrawState uses the link colour set here and drops the
        // underline.
        int primaryColor = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.new_text_darkgray);
        mRegisterPromise.setMovementMethod(LinkMovementMethod.getInstance());
        mRegisterPromise.setLinkTextColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.new_main_blue));
        CharSequence promiseStr = SpannableStringUtils.getBuilder("").setForegroundColor(primaryColor)
                .append(ExtensionKt.stringRes(R.string.account_protocol))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ActivityUtils.gotoAppUserAgreement(view.getContext());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }
                ).append("和").setForegroundColor(primaryColor).append(ExtensionKt.stringRes(R.string.privacy_policy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ActivityUtils.goToWebpage(view.getContext(), ActivityUtils.URL_PRIVACY);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }).create();
        mRegisterPromise.setText(promiseStr);
    }

    /**
     * Account dropdown, created on the first tap of the switch icon and then reused.
     */
    private QuickLoginAccountWindow mLonginWindow;

    @Override
    public void onClick(View v) {
        if (v == ivClearnEdittext) {
            editLoginName.setText("");
        } else if (v == ivImagechange) {
            // On the first tap the popup is built, and its selection listener writes the chosen
            // account into the name field. That write runs the TextWatcher, which also updates the
            // avatar and captcha. The list is refreshed on every show, so it reflects any reload
            // made by the observer.
            if (mLonginWindow == null) {
                mLonginWindow = new QuickLoginAccountWindow(this);
                mLonginWindow.setOnSelectItemClickListener(account -> {
                    editLoginName.setText(account.account);
                    ImageLoader.loadCircleImage(mRequestManager, ivAvatar, account.headThumb, R.drawable.login_default);
                });
            }

            mLonginWindow.showAsDropDown(mLayoutAccount);
            mLonginWindow.upadteList(mAccountList);
        } else if (v == tvRegisterCodeGet) {
            // Checks run in this order: agreement, running countdown, empty phone, phone format,
            // empty image code. Only the first failing check reports, and the countdown case
            // returns without any message.
            if (!mRegisterAgreeCheckbox.isChecked()) {
                Toaster.show("请阅读并同意《智慧E保使用协议》");
                KeyboardUtils.hideSoftInput(mRegisterAgreeCheckbox);
                return;
            }
            // While a countdown is in progress, taps are ignored so a second SMS cannot be
            // requested.
            if (mVerificationCodeManager.isTimeUpdate()) {
                return;
            }

            String loginName = editLoginName.getText().toString().trim();
            String imageCode = mLoginVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(loginName)) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(loginName)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }

            if (TextUtils.isEmpty(imageCode)) {
                Toaster.show("请输入验证码");
                return;
            }

            getVerifyCode(loginName, imageCode);

        } else if (v == btnLogin) {
            // Login checks run phone, then SMS code, then agreement. Unlike the get-code path, the
            // agreement is checked last and the keyboard is not hidden.
            String loginName = editLoginName.getText().toString().trim();
            if (TextUtils.isEmpty(loginName)) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(loginName)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }
            String registerCode = editRegisterCode.getText().toString().trim();
            if (TextUtils.isEmpty(registerCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            if (!mRegisterAgreeCheckbox.isChecked()) {
                Toaster.show("请阅读并同意《智慧E保使用协议》");
                return;
            }
            //请求快捷登录
            quickLogin(loginName, registerCode);
        } else if (v == tvLoginByPassword) {
            finish();
        } else if (mBtnRefreshVerifyCode == v) {
            // The refresh uses the untrimmed text and does nothing when it is empty. loadCAPTCHA
            // also clears any typed image code.
            String mobileNo = editLoginName.getText().toString();
            if (!TextUtils.isEmpty(mobileNo)) {
                loadCAPTCHA(mobileNo);
            }
        }
    }

    /**
     * Linear search for an exact, case-sensitive match on the account string. It returns null when
     * the list is null or nothing matches.
     */
    private UserAccount getUserAccount(String accountName) {
        if (mAccountList != null) {
            int count = mAccountList.size();
            for (int i = 0; i < count; i++) {
                UserAccount account = mAccountList.get(i);
                if (account.account.equals(accountName)) {
                    return account;
                }
            }
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so pushMessage is set before the base class
        // runs anything during creation.
        pushMessage = getIntent().getStringExtra(EXTRA_PUSHMSG);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);

        MbClickUtils.onScreenShow(getClass(), "快速登录页");
    }

    private void updateCleanNameUI(String loginName) {
        // The clear icon shows only when at least one saved account exists and the text is
        // non-empty. With no saved accounts it stays hidden even while a number is typed.
        boolean existUserAccount = getUserAccountCount() != 0;
        boolean isText = loginName.length() > 0;
        ivClearnEdittext.setVisibility(existUserAccount && isText ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the matching account's head thumbnail as a circle. Otherwise it shows the default
     * login drawable, which is also the placeholder for the loaded image.
     */
    private void updateLogoAndHead(String accountName) {
        UserAccount account = getUserAccount(accountName);
        if (account != null) {
            ImageLoader.loadCircleImage(mRequestManager, ivAvatar, account.headThumb, R.drawable.login_default);
        } else {
            ivAvatar.setImageResource(R.drawable.login_default);
        }

    }

    private int getUserAccountCount() {
        return mAccountList != null ? mAccountList.size() : 0;
    }

    /**
     * Takes the list returned by UserDBManager and removes, in place, every account whose name
     * fails isMobileNO. Walking from the last index down keeps the indices of unvisited entries
     * unchanged as items are removed.
     */
    private ArrayList<UserAccount> getUserAccountList() {
        ArrayList<UserAccount> accountList = UserDBManager.getUserList(this);
        int size = accountList.size();
        for (int i = size - 1; i >= 0; i--) {
            UserAccount account = accountList.get(i);
            if (!GlobalManager.isMobileNO(account.account)) {
                accountList.remove(account);
            }
        }
        return accountList;
    }

    /**
     * Cancels any login still in flight before starting a new one. The request is signed inside
     * flatMap, so signing and the call run on the io scheduler, and results arrive on the main
     * thread. The loading view shows on subscribe and hides in doFinally.
     */
    private void quickLogin(String loginName, String registerCode) {
        Disposable disposable = map.get("quickLogin");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.just(new QuickLoginRequest(loginName, registerCode))
                .flatMap(quickLoginRequest -> mApiService.quickLogin(quickLoginRequest.generateSignHeader(), quickLoginRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    setLoadingVisible(true);
                }).doFinally(() -> {
                    setLoadingVisible(false);
                }).subscribe(response -> {
                            // The captcha is reloaded, and its input cleared, after every login
                            // response, whether it succeeds or fails. A network error does the
                            // same below.
                            loadCAPTCHA(editLoginName.getText().toString());
                            try {
                                if (response.isSuccessful()) {
                                    QuickLoginResponse quickLoginResponse = response.body();
                                    User user = quickLoginResponse.buildUser();
                                    // A flag value of 1 means the account has no password. The
                                    // user, token, phone and push message are handed to the
                                    // set-password screen and this screen finishes. Any other
                                    // value saves the session and continues through getEcardList,
                                    // which handles navigation.
                                    if (quickLoginResponse.getPasswordIsEmpty() == 1) {
                                        //设置登录密码
                                        setLoadingVisible(false);
                                        //补充登录信息
                                        Intent setLoginPasswordIntent = SetLoginPasswordActivity
                                                .getLauncherIntent(this, user,
                                                        quickLoginResponse.getTokenId(), loginName, pushMessage);
                                        this.startActivity(setLoginPasswordIntent);
                                        finish();
                                    } else {
                                        //直接进入主页
                                        ActivityUtils.saveLoginResult(this, user, quickLoginResponse.getMobileNo(), quickLoginResponse.getTokenId());
                                        getEcardList();

                                        MbClickUtils.onClickEvent(this, getClass(), "短信登录成功");
                                    }

                                } else {
                                    // A non-2xx response carries a JSON error body. Its message
                                    // field is shown, and a read failure is only logged. The outer
                                    // catch turns any other exception, such as a null body, into a
                                    // generic failure toast.
                                    try {
                                        Toaster.show(GsonHelper.stringToBean(response.errorBody().string(), BaseAbNormalRestfulResponse.class).getMessage());
                                    } catch (IOException e) {
                                        Logger.e(e.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                setLoadingVisible(false);
                                e.printStackTrace();
                                Toaster.show("登录失败，请重试");
                            }
                        },
                        new RxException<>(throwable -> {
                            loadCAPTCHA(editLoginName.getText().toString());
                            Toaster.show(throwable.getMessage());
                        }));
        // The call is stored under its key so the next login or onDestroy can dispose it.
        map.put("quickLogin", disposable);
    }

    /**
     * Initialised at construction, before onCreate. It is shared by the quick-login and SMS-code
     * calls, while the card list goes through RetrofitManager directly.
     */
    private ApiService mApiService = RetrofitManager.getInstance().getApiService();
    /**
     * Holds one live Disposable per request key. Each request method disposes the previous value
     * for its key before replacing it.
     */
    private Map<String, Disposable> map = new HashMap<>();

    /**
     * Runs after the session has been saved. On the io thread, a successful response with a body
     * writes the current user's id, mobile number and head thumbnail into the local account
     * database before the result reaches the main thread.
     */
    private void getEcardList() {
        Disposable disposable = map.get("getEcardList");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.just(new GetCardListRequest())
                .flatMap(cardListRequest -> RetrofitManager.getInstance().getCardList(cardListRequest)
                ).map(cardListResponseBaseResponse -> {
                    if (cardListResponseBaseResponse.isSuccessful() && cardListResponseBaseResponse.getBody() != null) {
                        User user = UserStateHelper.getInstance().getUser();
                        UserDBManager.saveAccount(getApplicationContext(), user.getUser_id(), user.getMobile_no());
                        UserDBManager.updateHeadThumb(getApplicationContext(), user.getUser_id(), user.getHead_thumb());
                    }
                    return cardListResponseBaseResponse;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    setLoadingVisible(true);
                }).doFinally(() -> {
                    setLoadingVisible(false);
                }).subscribe(cardListResponseBaseResponse -> {
                            // Success with a body stores the card list, broadcasts
                            // action.launch_app, navigates onward and finishes. Success with a
                            // null body does nothing and leaves the screen open. A failure clears
                            // the user state saved by quickLogin and shows the server message.
                            if (cardListResponseBaseResponse.isSuccessful()) {
                                CardListResponse data = cardListResponseBaseResponse.getBody();
                                if (data != null) {

                                    ArrayList cardList = new ArrayList<>(data.getCardList());
                                    EcardListHelper.getInstance().setEcardList(cardList);
                                    Toaster.show("登录成功");
                                    LocalBroadcastManager.getInstance(QuickLoginActivity.this).
                                            sendBroadcast(new Intent("action.launch_app"));
                                    ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().getUser(), pushMessage, true);
                                    finish();
                                }
                            } else {
                                UserStateHelper.getInstance().clear();
                                Toaster.show(cardListResponseBaseResponse.getMsg());
                            }
                        },
                        new RxException<>(throwable -> {
                            Toaster.show(throwable.getMessage());
                        }, this));
        map.put("getEcardList", disposable);

    }

    /**
     * Unregisters the observer, disposes every stored request so no callback touches destroyed
     * views, and stops the countdown. mVerificationCodeManager is assumed to have been created in
     * initManager.
     */
    @Override
    public void onDestroy() {
        if (mUserAccountObserver != null) {
            getContentResolver().unregisterContentObserver(mUserAccountObserver);
            mUserAccountObserver = null;
        }

        for (Map.Entry<String, Disposable> entry : map.entrySet()) {
            Disposable d = entry.getValue();
            if (d != null) {
                d.dispose();
            }
        }
        map.clear();

        mVerificationCodeManager.stopSendCodeTime();
        super.onDestroy();
    }

    /**
     * Builds the intent for this screen. The push message may be null and is later forwarded
     * onward.
     */
    public static Intent getLauncherIntent(Context context, String pushMessage) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra(EXTRA_PUSHMSG, pushMessage);
        return intent;
    }

    /**
     * The captcha image is fetched from the core host for the given number, bypassing the cache,
     * so each call gets a new image. The typed image code is cleared at the same time, since it no
     * longer matches.
     */
    private void loadCAPTCHA(String mobileNo) {
        ImageLoader.loadImageWithoutCache(mRequestManager,
                mIvVerifyCode, Parameters.HTTP_JBT_CORE + "/verify_code/get_image_code?mobileNo=" + mobileNo + "&authType=14");
        mLoginVerifyCode.setText("");
    }

    /**
     * Requests an SMS code for the number using the typed image code, with the request signed on
     * the io thread. Success shows a toast and starts the countdown. An HTTP error shows the
     * server message and keeps the current captcha. A thrown error reloads the captcha.
     */
    private void getVerifyCode(String mobileNo, String imageCode) {
        Disposable disposable = map.get("getVerifyCode");
        if (disposable != null) {
            disposable.dispose();
        }

        SendMessageCodeNoAuthRequest request = new SendMessageCodeNoAuthRequest();
        request.setMobileNo(mobileNo);
        request.setAuthType("14");
        request.setImageCode(imageCode);
        disposable = Single.just(request)
                .flatMap(sendMessageCodeRequest -> mApiService
                        .sendMessageCodeNoAuth(sendMessageCodeRequest.generateSignHeader(), sendMessageCodeRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    setLoadingVisible(true);
                }).doFinally(() -> {
                    setLoadingVisible(false);
                }).subscribe(sendMessageCodeNoAuthResponseResponse -> {
                    if (sendMessageCodeNoAuthResponseResponse.isSuccessful()) {
                        Toaster.show("验证码已发送");
                        mVerificationCodeManager.startCountdown();
                    } else {
                        try {
                            Toaster.show(GsonHelper.stringToBean(sendMessageCodeNoAuthResponseResponse.errorBody().string(), BaseAbNormalRestfulResponse.class).getMessage());
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }, new RxException<>(throwable -> {
                    loadCAPTCHA(editLoginName.getText().toString());
                    Toaster.show(throwable.getMessage());
                }));
        map.put("getVerifyCode", disposable);
    }

    /**
     * Called by the observer after a database change. It re-reads the saved accounts, then
     * refreshes the avatar and clear icon for the current trimmed name.
     */
    private void changeAccount() {
        mAccountList = getUserAccountList();
        updateLogoAndHead(editLoginName.getText().toString().trim());
        updateCleanNameUI(editLoginName.getText().toString().trim());
    }

    /**
     * Static accessors that reach private members by taking the activity as an argument. The
     * TextWatcher in initManager calls them with QuickLoginActivity.this.
     */
    public static EditText getEditLoginName(QuickLoginActivity activity) {
        return activity.editLoginName;
    }

    public static ViewGroup getLayoutLonginVerify(QuickLoginActivity activity) {
        return activity.mLayoutLonginVerify;
    }

    public static void invokeUpdateLogoAndHead(QuickLoginActivity activity, String accountName) {
        activity.updateLogoAndHead(accountName);
    }

    public static void invokeUpdateCleanNameUI(QuickLoginActivity activity, String accountName) {
        activity.updateCleanNameUI(accountName);
    }

    public static void invokeChangeAccount(QuickLoginActivity activity) {
        activity.changeAccount();
    }

    public static void invokeLoadCAPTCHA(QuickLoginActivity activity, String mobileNo) {
        activity.loadCAPTCHA(mobileNo);
    }
}
