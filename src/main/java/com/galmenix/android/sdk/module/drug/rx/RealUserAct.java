/*
 * Activity where a user enters and submits real-name identity data. Three static launchers put the
 * user, prescription data, a service URL, an auto-buy flag and a scene string into the intent, and
 * initData reads them back and prefills the form. Submitting checks the form and warns when the
 * typed data differs from the stored user. It then asks for confirmation and posts a RealName. On
 * success it opens the URL, places a call, shows a buy tip, shows an alert or simply closes.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.Buy;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.io.Serializable;

/**
 * 实名认证
 */
public class RealUserAct extends HHActivity {
    private static final String KEY_USER = "user";
    private static final String KEY_DATA = "data"; // RxData
    private static final String KEY_AUTO_BUY = "autoBuy";
    private static final String KEY_SCENE = "real_name_scene";
    private static final String KEY_URL = "url";
    private RealNameContainerView mRealNameView;
    private Button mTopSubmitBtn;
    private HHUserPro mUser;
    /**
     * Set in requestRealName and read again in doRealResult for the ID-number check.
     */
    private RealName realNameData;
    private final HHTips mTips = new HHTips();
    private boolean isAutoBuy;
    private RxData mRxData;
    /**
     * When non-empty, a successful submit opens this URL instead of following the call or buy
     * outcomes.
     */
    private String mUrl;
    private String scene;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hh_real_name_layout;
    }

    @Override
    public void doOnCreate(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        mRealNameView = findViewById(R.id.hh_real_name);
        mTopSubmitBtn = findViewById(R.id.submit_btn);
        // The top button takes the purchase path, with isCall false.
        mTopSubmitBtn.setOnClickListener(view -> doSubmitAndNext());
        initData();
    }

    private void doSubmitAndNext() {
        doSubmitClick(false);
    }

    private void doSubmitClick(boolean isCall) {
        // Stops at once if the form view is missing or reports that it cannot submit.
        if (!canSubmit()) return;
        boolean match = RealNameHelper.userInfoMatch(RealNameHelper.parseHHSdkUser(mUser), mRealNameView.getRealName());
        if (!match) {
            // On mismatch, the cancel callback goes on to the final confirmation, while the submit
            // callback does nothing and leaves the user on the form.
            DialogCommon.alertWith2Button(this, R.string.hh_real_name_info_match_no, R.string.hh_real_name_info_match_no_cancel,
                    R.string.hh_real_name_info_match_no_submit, new DialogCommon.AlertListener() {
                        @Override
                        public void submit() {
                        }

                        @Override
                        public void cancel() {
                            realNameDialogHint(isCall);
                        }
                    });
            // Returning here keeps the confirmation dialog from also opening while the mismatch
            // alert is showing.
            return;
        }
        realNameDialogHint(isCall);
    }

    private boolean canSubmit() {
        return (mRealNameView != null && mRealNameView.canSubmit());
    }


    public static void forHomeRealName(Context context, HHUserPro user) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) {
            intent.putExtra(KEY_USER, user);
        }
        // A home launch carries only the user and scene, so no prescription tip shows and a
        // successful submit just closes.
        intent.putExtra(KEY_SCENE, RealName.SCENE.HOME.value);
        context.startActivity(intent);
    }

    public static void forRealService(Context context, HHUserPro user, String serviceUrl, String scene) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) {
            intent.putExtra(KEY_USER, user);
        }
        if (serviceUrl != null) {
            intent.putExtra(KEY_URL, serviceUrl);
        }
        // The scene is passed through as given and may be null, in which case RealName keeps
        // "default".
        intent.putExtra(KEY_SCENE, scene);
        context.startActivity(intent);
    }


    /**
     * @param context
     * @param user     可以为空
     * @param rxData   可以能为空
     * @param isAutoBuy
     */
    public static void forRealUser(Context context, HHUserPro user, RxData rxData, boolean isAutoBuy) {
        Intent intent = new Intent(context, RealUserAct.class);
        if (user != null) {
            intent.putExtra(KEY_USER, user);
        }
        if (rxData != null) {
            intent.putExtra(KEY_DATA, rxData);
        }
        // Auto-buy launches send scene "otc", all others "rx".
        RealName.SCENE scene = isAutoBuy ? RealName.SCENE.OTC : RealName.SCENE.RX;
        intent.putExtra(KEY_SCENE, scene.value);
        intent.putExtra(KEY_AUTO_BUY, isAutoBuy);
        context.startActivity(intent);
    }

    private void initData() {
        // instanceof rejects both a missing extra, which comes back null, and a value of another
        // type, so mUser stays null then.
        Serializable serializable = getIntent().getSerializableExtra(KEY_USER);
        if (serializable instanceof HHUserPro) {
            this.mUser = (HHUserPro) serializable;
        }
        mUrl = getIntent().getStringExtra(KEY_URL);
        serializable = getIntent().getSerializableExtra(KEY_DATA);
        if (serializable instanceof RxData) {
            this.mRxData = (RxData) serializable;
        }
        isAutoBuy = getIntent().getBooleanExtra(KEY_AUTO_BUY, false);
        scene = getIntent().getStringExtra(KEY_SCENE);
        // Prefills the form only when a user was passed.
        if (mUser != null) {
            mRealNameView.bindInfo(RealNameHelper.parseHHSdkUser(mUser));
        }
        initRxTip();
    }

    private void initRxTip() {
        // The yellow tip shows only for a prescription flow that is not auto-buy.
        if (mRxData != null && !isAutoBuy) {
            // < 准备数据去实名认证
            mRealNameView.showYellowTip(getResources().getString(R.string.hh_real_name_less_7_tip));
        }
    }

    /**
     * isCall 如果是true 拨打电话，isCall 如果是false， 去购买
     *
     * @param isCall
     */
    private void realNameDialogHint(final boolean isCall) {
        // Only the dialog's submit callback sends the request; cancel leaves the form open.
        DialogCommon.alertWith2Button(this, R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit,
                R.string.hh_real_name_alert_tip_cancel, new DialogCommon.AlertListener() {
                    @Override
                    public void submit() {
                        requestRealName(isCall);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void requestRealName(boolean isCall) {
        // Starts from the form's values, then overlays token, message id and scene from the launch
        // data.
        realNameData = mRealNameView.getRealName();

        if (mUser != null) {
            realNameData.memberUserToken = mUser.userToken;
        }

        if (mRxData != null) {
            // informationId stays 0 unless prescription data was passed.
            realNameData.informationId = mRxData.mMessageId;
        }

        if (scene != null) {
            realNameData.scene = scene;
        }
        mTips.showProgress(this);
        mRealNameView.sendUI();
        // On success the flow goes to doRealResult; on error the progress is hidden and the server
        // message shows as a red tip while the form stays open for retry.
        HHNetFetch.request(this, new RealName.RealNameSubmitConfig(realNameData), (HHEmptyModel model) -> {
            mTips.hideProgress(this);
            doRealResult(isCall);
        }, (VolleyError e) -> {
            mTips.hideProgress(this);
            if (mRealNameView != null) {
                mRealNameView.showRedTip(HHNetErrorHelper.getMessage(this, e));
            }
        });
    }

    private void doRealResult(boolean isCall) {
        mTips.hideProgress(this);
        mTips.successTips(this, getString(R.string.hh_submit_real_name_data_success));
        // A service URL takes precedence over every other outcome and ends the activity right
        // away.
        if (!TextUtils.isEmpty(mUrl)) {
            SDKRoute.browser(this, "", mUrl, false);
            finish();
            return;
        }
        if (isCall) {
            HHCall.create(this).call(mUser.userToken);
            finish();
        } else {
            // An auto-buy prescription shows the buy tip, and the activity closes when that tip's
            // view is clicked.
            if (mRxData != null && isAutoBuy) {
                Buy.showTipToBuy(this, mRxData, (View view) -> finish());
            } else {
                // Otherwise an ID number that fails IdCardUtils.isRxAge brings up a one-button
                // alert, and the activity closes only after it is dismissed.
                if (realNameData != null && !IdCardUtils.isRxAge(realNameData.idCard)) {
                    DialogCommon.alertWith1Button(this, R.string.hh_real_name_less_7_alert_msg, () -> finish());
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the form view's resources before the base class tears the activity down.
        if (mRealNameView != null) {
            mRealNameView.release();
        }
        super.onDestroy();
    }
}
