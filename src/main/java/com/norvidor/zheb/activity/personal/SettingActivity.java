/*
 * Settings screen that sends taps on the account, cache, version, push, protocol and
 * personal-information rows to other screens or actions, and uses one confirm dialog for both
 * logging out and clearing the image cache. initUI looks up the views and attaches the click
 * listeners. initState fills in the phone number, version label, update badge and cache size from
 * those views, so it depends on initUI having run first. initManager registers a user-state
 * observer that refreshes the phone number and fetches the clipboard service. onDestroy removes
 * that observer again. onClick sets mBooleanTag just before calling clearCache, so the shared
 * dialog knows which action it is confirming.
 */
package com.norvidor.zheb.activity.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.DeleteImageDialog;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.request.LogoutRequest;
import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest;
import com.norvidor.zheb.utils.ActivityUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Observer;

/**
 * 设置页面
 */
public class SettingActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Chooses what the confirm dialog in clearCache does: true means log out, false means clear
     * the image cache; onClick always sets it immediately before calling clearCache.
     */
    private Boolean mBooleanTag = true;//是否是退出登录
    private TextView mTextLoginOut;
    private TextView mTextCache;
    private TextView mTextVersion;
    private TextView mTvICP;
    private View mViewMobileNo;
    private TextView mTextMobileNo;
    private View mViewVersionState;
    private View mViewPassword;
    private View mViewPush;
    private View mViewCache;
    private View mViewVersion;
    private RelativeLayout mSettingLogoutView;

    private DeleteImageDialog mDialog;
    /**
     * Kept in a field so onDestroy can remove the exact instance that initManager registered with
     * the UserStateHelper singleton.
     */
    private Observer mUserStateObserver;

    /**
     * Set in initManager and used only by the long-press listener on mTvICP, so that listener
     * relies on initManager having run.
     */
    private ClipboardManager clipboardManager;

    /**
     * 资费协议设置
     */
    private RelativeLayout mProtocolCertificate;
    /**
     * 个人信息采集转框
     */
    private RelativeLayout mRlPersonalInfoCollectList;
    /**
     * 个人信息共享转框
     */
    private RelativeLayout mRlPersonalInfoShareList;

    /**
     * Builds a fresh dialog on each call. Its message and OK action follow mBooleanTag. Logout
     * hands off to logout() and closes the dialog at once. The cache path clears the disk cache on
     * an io thread and shows the loading view meanwhile. Then, on the main thread, it clears the
     * memory cache, shows the new size and closes the dialog.
     */
    private void clearCache() {
        mDialog = new DeleteImageDialog(this);
        mDialog.setMessage(mBooleanTag ? "确定退出登录？" : "确定清除本地缓存？");
        mDialog.setClickOkListener(() -> {
                    if (mBooleanTag) {
                        logout();
                        mDialog.dismiss();
                    } else {
                        Observable.just("ImageLoader.getMemorySize()")
                                .doOnNext(s -> {
                                    // Runs on the io scheduler because of the subscribeOn below,
                                    // so deleting files does not block the main thread.
                                    ImageLoader.clearDiskCache();
                                })
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> setLoadingVisible(true))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> setLoadingVisible(false))
                                .subscribe(new io.reactivex.Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // Runs after observeOn, so the memory cache is cleared on
                                        // the main thread and only after the disk clear has
                                        // finished.
                                        ImageLoader.clearMemoryCache();
                                        mTextCache.setText(ImageLoader.getMemorySize());
                                        mDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure only a log entry is written and the dialog
                                        // stays open; doFinally still hides the loading view.
                                        Logger.e(Objects.requireNonNull(e.getMessage()));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
        );
        mDialog.show();
    }

    /**
     * 接入退出登录
     */
    private void logout() {
        // The request object is used only to produce the signed header map passed to the logout
        // call.
        BaseSignParamMapRequest paramMapRequest = new LogoutRequest();
        RetrofitManager.getInstance().getApiService()
                .logout(paramMapRequest.generateSignHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> baseResponse) {
                        // A token-expired reply is handled like success, so the local logout still
                        // runs when the server session is already gone; any other failure only
                        // shows the server message and leaves the user signed in.
                        if (baseResponse.isSuccessful()
                                || baseResponse.isTokenExpired()) {
                            ActivityUtils.logout(SettingActivity.this);
                        } else {
                            Toaster.show(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @Override
    public void initManager() {
        // Reacts only when the argument is an Integer equal to 2; null, non-Integer and other
        // values return early. In that case it re-reads the user and reformats the phone number.
        mUserStateObserver = (o, arg) -> {
            if (arg == null
                    || (!(arg instanceof Integer)
                    || (int) arg != 2)) {
                return;
            }

            User user = UserStateHelper.getInstance().getUser();
            if (user != null) {
                mTextMobileNo.setText(CommAppUtils.phoneNumberShow(user.getMobile_no()));
            }
        };

        UserStateHelper.getInstance().addObserver(mUserStateObserver);

        // getSystemService(Class) exists only from API 23, so older devices look the service up by
        // its string name and cast the result.
        clipboardManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                getSystemService(ClipboardManager.class)
                : (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void initState() {
        setTitle("设置");
        setTitleBarVisible(true);
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            mTextMobileNo.setText(CommAppUtils.phoneNumberShow(user.getMobile_no()));
        }
        // The badge shows only when the stored version code is strictly greater than the installed
        // one; for example, stored 120 against installed 118 shows it, while equal values hide it.
        if (PreferenceUtils.getInt(this, "new_version_code", 0) > GlobalManager.getVersionCode()) {
            mViewVersionState.setVisibility(View.VISIBLE);
        } else {
            mViewVersionState.setVisibility(View.GONE);
        }
        mTextVersion.setText("v" + GlobalManager.getVersionNameWithBuildType());
        mTextCache.setText(ImageLoader.getMemorySize());
    }

    @Override
    public void initUI() {
        mTextLoginOut = findViewById(R.id.setting_loginout);
        mTextCache = findViewById(R.id.setting_cache);
        mTextVersion = findViewById(R.id.setting_version);
        mViewVersionState = findViewById(R.id.version_state);
        mViewMobileNo = findViewById(R.id.account_mobileno);
        mTextMobileNo = findViewById(R.id.account_mobileno_text);
        mViewPassword = findViewById(R.id.account_password);
        mTvICP = findViewById(R.id.setting_icp);
        mViewPush = findViewById(R.id.setting_push_view);
        mViewCache = findViewById(R.id.setting_cache_view);
        mViewVersion = findViewById(R.id.setting_versionview);
        mSettingLogoutView = findViewById(R.id.setting_logout_view);
        mProtocolCertificate = findViewById(R.id.protocol_certificate);
        mRlPersonalInfoCollectList = findViewById(R.id.rl_personal_info_collect_list);
        mRlPersonalInfoShareList = findViewById(R.id.rl_personal_info_share_list);

        // Every listed view routes to this activity's onClick, which compares view references to
        // pick the action.
        mTextLoginOut.setOnClickListener(this);
        mViewPush.setOnClickListener(this);
        mViewCache.setOnClickListener(this);
        mViewVersion.setOnClickListener(this);
        mViewMobileNo.setOnClickListener(this);
        mViewPassword.setOnClickListener(this);
        mSettingLogoutView.setOnClickListener(this);
        mProtocolCertificate.setOnClickListener(this);
        mRlPersonalInfoCollectList.setOnClickListener(this);
        mRlPersonalInfoShareList.setOnClickListener(this);
        mTvICP.setOnClickListener(this);

        // Copies a fixed plain-text clip to the clipboard. Returning true consumes the long press,
        // so no click follows it.
        mTvICP.setOnLongClickListener(v -> {
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入
            //第二个参数是要复制到粘贴板的数据
            ClipData clipData = ClipData.newPlainText("备案号", "沪ICP备15016738号-15A");
            //传入clipData对象
            clipboardManager.setPrimaryClip(clipData);
            Toaster.showLong("已复制备案号");
            return true;
        });
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        // The logout text and the cache row both go through clearCache; the flag set just before
        // decides the dialog's message and action.
        if (v == mTextLoginOut) { //退出登录
            mBooleanTag = true;
            clearCache();
        } else if (v == mViewCache) { //清除本地缓存
            // An empty cache is what ImageLoader formats 0 bytes as.
            if (ImageLoader.getMemorySize().equals("0.0Byte")) {
                Toaster.show("暂无缓存");
                return;
            }
            mBooleanTag = false;
            clearCache();
        } else if (v == mViewVersion) { //版本详情
            startActivity(new Intent(this, VersionInfoActivity.class));
        } else if (v == mViewMobileNo) { //修改手机号码
            Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
            intent.putExtra("mobile_no", UserStateHelper.getInstance().getUserMobile());
            startActivity(intent);
        } else if (v == mViewPassword) { //密码修改
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v == mViewPush) { //修改推送
            SystemHelper.openNotification(this);
        } else if (v == mSettingLogoutView) {
            //注销账户
            ActivityUtils.goToWebpage(this, ActivityUtils.URL_UNREGISTER);
        } else if (v == mProtocolCertificate) {
            //资费协议设置
            ActivityUtils.gotoAppProtocolSetting(this);
        } else if (v == mRlPersonalInfoCollectList) {
            //个人信息采集转框
            ActivityUtils.gotoPersonalInfoCollectList(this);
        } else if (v == mRlPersonalInfoShareList) {
            //个人信息共享清单
            ActivityUtils.gotoPersonalInfoShareList(this);
        } else if (mTvICP == v) {
            ActivityUtils.goToWebpage(this, "https://beian.miit.gov.cn");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onDestroy() {
        // Unregistering drops the singleton's reference to the lambda, which holds this activity;
        // clearing the field makes a repeated call do nothing.
        super.onDestroy();
        if (mUserStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mUserStateObserver);
            mUserStateObserver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
