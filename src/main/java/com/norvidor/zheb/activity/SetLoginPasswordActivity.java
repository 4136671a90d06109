/*
 * Collects a new login password for the phone number passed in the launch Intent, submits it with
 * the user id and token from the same Intent, and on success saves the login and fetches the
 * e-card list before moving on. onCreate reads the extras and sets the layout. initManager
 * attaches the numeric security keyboard to mRlPassword, which initUI assigns, so initUI has to
 * run first. Tapping finish checks the password format and the agreement checkbox, then sends the
 * set-password request. Only an HTTP success leads to getEcardList, which stores the cards,
 * broadcasts "action.launch_app", opens the next screen and finishes.
 */
package com.norvidor.zheb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetCardListRequest;
import com.norvidor.zheb.newarch.data.request.SetLoginPasswordRequest;
import com.norvidor.zheb.newarch.data.response.BaseAbNormalRestfulResponse;
import com.norvidor.zheb.newarch.data.response.CardListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

import retrofit2.Response;

public class SetLoginPasswordActivity extends YiBaoBaseActivity {
    /**
     * Extra keys that onCreate reads back; getLauncherIntent fills all four of them.
     */
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_USER = "user";
    public static final String EXTRA_PUSHMSG = "push_msg";

    private String mPhoneNumber;
    private String mPushMessage;
    private TextView mTvPhone;
    private SecurityEditText mEditPassword;
    private CheckBox mPasswordCheckbox;
    private SecurityKeyboard securityKeyboard;
    private Button mBtnFinish;

    private RelativeLayout mLayoutAgree;
    private CheckBox mCheckBoxAgree;
    private TextView mTextPromise1;
    private RelativeLayout mRlPassword;

    private User mUser;
    private String mToken;

    /**
     * Holds only the card-list subscription: getEcardList disposes any previous one before
     * reassigning it, and onDestroy disposes it; the set-password request is not kept here.
     */
    private Disposable disposable;

    /**
     * onCreate reads the user back with getSerializableExtra, so the user has to travel as a
     * Serializable extra for the cast there to work.
     */
    public static Intent getLauncherIntent(Context context, User u, String token, String phoneNumber, String pushMessage) {
        Intent intent = new Intent(context, SetLoginPasswordActivity.class);
        intent.putExtra(EXTRA_USER, u);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_PHONE, phoneNumber);
        intent.putExtra(EXTRA_PUSHMSG, pushMessage);
        return intent;
    }

    @Override
    public void initManager() {
        // Number keys are the default, and the keyboard is attached to mRlPassword; if this ran
        // before initUI, it would get a null container.
        SecurityConfigure securityConfigure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mRlPassword, securityConfigure);
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.set_account_password_title));
        setTitleBarVisible(true);
        mTvPhone.setText(mPhoneNumber);
    }

    @Override
    public void initUI() {
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mEditPassword = (SecurityEditText) findViewById(R.id.edit_password);
        mPasswordCheckbox = (CheckBox) findViewById(R.id.login_password_checkbox);
        mBtnFinish = (Button) findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(this);
        // Checked shows the password as plain text and unchecked masks it again.
        mPasswordCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor at the length of the trimmed text, so for "ab  " the cursor
                // lands at 2, before the trailing spaces rather than at the end.
                mEditPassword.setSelection(mEditPassword.getText().toString().trim().length());
            }
        });

        mLayoutAgree = (RelativeLayout) findViewById(R.id.register_agree_checkbox_layout);
        mCheckBoxAgree = (CheckBox) findViewById(R.id.register_agree_checkbox);
        mTextPromise1 = (TextView) findViewById(R.id.register_promise);

        // Tapping anywhere on the agreement row flips the checkbox in onClick, while tapping the
        // promise text opens the protocol page instead.
        mLayoutAgree.setOnClickListener(this);
        mTextPromise1.setOnClickListener(this);

        mRlPassword = (RelativeLayout) findViewById(R.id.rl_new_password);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnFinish) {
            // Trimming keeps leading and trailing spaces out of what is sent; input of only spaces
            // becomes empty and is stopped by the empty check.
            String password = mEditPassword.getText().toString().trim();

            if (TextUtils.isEmpty(password)) {
                Toaster.show("请输入登录密码");
                return;
            }
            // The format rule lives in GlobalManager.isPassWord; input that fails it gets the 8–16
            // character hint in the else branch.
            if (GlobalManager.isPassWord(password)) {
                // Agreement is checked only after the format passes, so a badly formed password
                // reports the format error first.
                if (!mCheckBoxAgree.isChecked()) {
                    Toaster.show(getString(R.string.please_read_account_protocol));
                    return;
                }

                // The request carries two forms of the same plaintext: a salted MD5 hash and an
                // RSA-encrypted copy from BindNewPwHelper.
                SetLoginPasswordRequest request = new SetLoginPasswordRequest(mPhoneNumber, MD5.md5(password + "<PASSWORD_SALT>"),
                        BindNewPwHelper.getInstance().encryptRSA(password));
                // Requires the user extra; onCreate guards only the phone number, so a missing
                // user fails here.
                request.setUserId(String.valueOf(mUser.getUser_id()));
                request.setTokenId(mToken);

                // The request runs on the io scheduler and its result is delivered on the main
                // thread; the loading view shows from subscription until doFinally, whether the
                // call succeeds or fails.
                RetrofitManager.getInstance().getApiService().setLoginPassword(request.generateSignHeader(), request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> setLoadingVisible(true))
                        .doFinally(() -> setLoadingVisible(false))
                        .subscribe(new SingleObserver<Response<Unit>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Response<Unit> resp) {
                                // Only an HTTP 2xx continues; the login result is saved before
                                // getEcardList is called.
                                if (resp.isSuccessful()) {
                                    MbClickUtils.onClickEvent(SetLoginPasswordActivity.this, getClass(), "快速注册成功");
                                    ActivityUtils.saveLoginResult(SetLoginPasswordActivity.this, mUser, mPhoneNumber, mToken);
                                    getEcardList();
                                } else {
                                    try {
                                        // A non-2xx error body is parsed as
                                        // BaseAbNormalRestfulResponse and its message is toasted;
                                        // an IOException while reading the body is only logged.
                                        BaseAbNormalRestfulResponse baseResponse = GsonHelper.stringToBean(resp.errorBody().string(),
                                                BaseAbNormalRestfulResponse.class);
                                        Toaster.show(baseResponse.getMessage());
                                    } catch (IOException e) {
                                        Logger.e(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport failures are only logged and produce no toast;
                                // doFinally still hides the loading view.
                                Logger.e(e.getMessage());
                            }
                        });
            } else {
                Toaster.show("请输入8-16位密码，不能为中文、空格");
            }
        }
        if (v == mLayoutAgree) {
            mCheckBoxAgree.setChecked(!mCheckBoxAgree.isChecked());
        }
        if (v == mTextPromise1) {
            ActivityUtils.gotoAppProtocol(this, "");
        }
    }

    /**
     * Fetches the card list after a successful password set and, if a body comes back, stores it
     * and hands off to the next activity.
     */
    private void getEcardList() {
        // Disposing first means a repeated call drops any card-list request still in flight
        // instead of letting two results race.
        if (disposable != null) {
            disposable.dispose();
        }

        Single<GetCardListRequest> requestSingle = Single.just(new GetCardListRequest());

        // Single.just builds the request object right away, while flatMap calls getCardList only
        // on subscription, which happens on the io scheduler.
        disposable = requestSingle.flatMap(request -> RetrofitManager.getInstance().getCardList(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(resp -> {
                            // A successful response with a null body does nothing here beyond the
                            // loading view being hidden, so the screen stays open.
                            if (resp.isSuccessful()) {
                                CardListResponse cardListResponse = resp.getBody();
                                if (cardListResponse != null) {
                                    ArrayList cards = new ArrayList<>(cardListResponse.getCardList());

                                    EcardListHelper.getInstance().setEcardList(cards);

                                    Toaster.show("登录成功");

                                    LocalBroadcastManager.getInstance(SetLoginPasswordActivity.this)
                                            .sendBroadcast(new Intent("action.launch_app"));

                                    // Navigation comes after the broadcast, and finish removes
                                    // this screen so Back cannot return to it.
                                    ActivityUtils.goToNextActivity(SetLoginPasswordActivity.this, mUser, mPushMessage, true);
                                    finish();
                                }
                            } else {
                                // On a failed card fetch, UserStateHelper's state is cleared and
                                // the server message is toasted; the screen stays open so the user
                                // can try again.
                                UserStateHelper.getInstance().clear();
                                Toaster.show(resp.getMsg());
                            }
                        },
                        new RxException<>(t -> Toaster.show(t.getMessage()), SetLoginPasswordActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPushMessage = getIntent().getStringExtra(EXTRA_PUSHMSG);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        mUser = (User) getIntent().getSerializableExtra(EXTRA_USER);
        mToken = getIntent().getStringExtra(EXTRA_TOKEN);

        // A phone number is mandatory; without one the activity finishes before setContentView, so
        // no views are ever bound.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_set_login_password);

        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public void onDataResonse(BaseHttpResult resonse) {

    }

    @Override
    public void onDestroy() {
        // Only the card-list subscription is disposed here; a set-password request still pending
        // is not tracked and can still deliver its result.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }
}
