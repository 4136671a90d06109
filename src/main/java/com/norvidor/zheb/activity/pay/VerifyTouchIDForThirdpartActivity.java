/*
 * Runs a fingerprint check on a transparent screen for an outside caller, then asks the server to
 * confirm it for the order number passed in EXTRA_ORDER_NO. onCreate ends early on a missing
 * order, unsupported hardware, no enrolled fingerprints or fingerprint pay not enabled. Otherwise
 * initState shows the confirm dialog and starts authentication, and the listener set in
 * initManager reacts to the sensor. A local match triggers getVerifyTOUCHID, and the server reply
 * decides success. Every outcome returns RESULT_OK with a status in EXTRA_VERIFY_STATUS and echoes
 * the order number, so callers must read the status extra rather than the result code.
 */
package com.norvidor.zheb.activity.pay;

import org.json.JSONObject;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.pay.request.JbpVerifyTOUCHIDRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.pay.dialog.FingerprintConfirmDialog;
import com.norvidor.zheb.common.FingerprintHelper;

import java.util.UUID;

/**
 * 第三方指纹验证界面，透明，弹出指纹验证的框
 */
public class VerifyTouchIDForThirdpartActivity extends YiBaoBaseActivity {

    public static final String EXTRA_VERIFY_STATUS = "verify_status";
    public static final String EXTRA_VERIFY_TOKEN = "touch_verify_token";
    public static final String EXTRA_ORDER_NO = "order_no";

    /**
     * The failure statuses are negative and distinct from each other; only VERIFY_STATUS_SUCCESS
     * is positive, and only doVerifySuccess sends it, together with a token.
     */
    public static final int VERIFY_STATUS_FAILED = -1;
    public static final int VERIFY_STATUS_CANCELED = -2;
    public static final int VERIFY_STATUS_NOT_ENABLED = -5;
    public static final int VERIFY_STATUS_NOT_ENROLLED = -4;
    public static final int VERIFY_STATUS_NOT_SUPPORT = -3;
    public static final int VERIFY_STATUS_SUCCESS = 1;

    private FingerprintConfirmDialog mFingerprintConfirmDialog;

    private String mOrderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checks run in order, and the first one that fails ends the screen with its status;
        // for example, an enrolled device whose user has pay state 0 returns -5.
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        if (TextUtils.isEmpty(mOrderNo)) {
            doFinish(VERIFY_STATUS_FAILED);
            return;
        }
        if (!FingerprintHelper.getInstance(this).checkSupport()) {
            doFinish(VERIFY_STATUS_NOT_SUPPORT);
            return;
        }
        if (!FingerprintHelper.getInstance(this).hasEnrolledFingerprints()) {
            doFinish(VERIFY_STATUS_NOT_ENROLLED);
            return;
        }
        // Only pay state 1 counts as enabled.
        if (UserStateHelper.getInstance().getUserTouchPayState() != 1) {
            doFinish(VERIFY_STATUS_NOT_ENABLED);
            return;
        }
        setContentView(R.layout.common_transparent_layout);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initState() {
        showFingerprintConfirmDialog();
        startAuthentication();
    }

    @Override
    public void initManager() {
        FingerprintHelper.getInstance(this).setAuthenticationListener(new FingerprintHelper.AuthenticationListener() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // A canceled error is ignored, leaving the result to whatever path stopped
                // authentication. Any other error shows a toast, closes the dialog and returns
                // FAILED.
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    // 取消指纹操作
                } else {
                    Toaster.show(errString.toString());
                    if (getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this) != null) {
                        getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this).dismiss();
                    }
                    finishWithStatus(VerifyTouchIDForThirdpartActivity.this, VERIFY_STATUS_FAILED);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger does not end the flow: the dialog switches to style 2 and
                // the screen stays open for another try.
                if (getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this) != null) {
                    getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this).setStyle(2);
                }
            }

            @Override
            public void onAuthenticationSucceeded() {
                // A local match alone is not enough; the dialog closes and the server must confirm
                // the match through getVerifyTOUCHID.
                if (getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this) != null) {
                    getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity.this).dismiss();
                }
                requestTouchIdVerify(VerifyTouchIDForThirdpartActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDataError(BaseHttpRequest request) {
        // A failed verify request ends the screen with FAILED, and errors from any other request
        // are ignored.
        if (request != null && request instanceof JbpVerifyTOUCHIDRequest) {
            doFinish(VERIFY_STATUS_FAILED);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult res) {
        if (res != null && res instanceof JbpVerifyTOUCHIDRequest.Result) {
            JbpVerifyTOUCHIDRequest.Result result = (JbpVerifyTOUCHIDRequest.Result) res;
            if (result.ret_code == 0) {
                // The raw token passes through FingerprintHelper.getVerifyToken before it is
                // handed back to the caller.
                doVerifySuccess(FingerprintHelper.getVerifyToken(result.touch_verify_token));
            } else {
                doFinish(VERIFY_STATUS_FAILED);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns CANCELED instead of closing without a status.
        doFinish(VERIFY_STATUS_CANCELED);
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    private void doVerifySuccess(String touch_verify_token) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VERIFY_STATUS, VERIFY_STATUS_SUCCESS);
        intent.putExtra(EXTRA_VERIFY_TOKEN, touch_verify_token);
        intent.putExtra(EXTRA_ORDER_NO, mOrderNo);
        // Success also uses RESULT_OK; EXTRA_VERIFY_STATUS 1 and the token tell it apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void doFinish(int verifyStatus) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VERIFY_STATUS, verifyStatus);
        intent.putExtra(EXTRA_ORDER_NO, mOrderNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 指纹验证 请求：指纹验证
     */
    private void getVerifyTOUCHID() {
        JbpVerifyTOUCHIDRequest request = new JbpVerifyTOUCHIDRequest();
        request.setDevice_no(FingerprintHelper.getDeviceNo());
        String userId = UserStateHelper.getInstance().getUserId();
        request.setUser_id(userId);
        // Uses the same signing fields as the open request: a seconds timestamp shared by the
        // secret key and the timestamp field, plus a fresh UUID nonce, with the order number
        // added.
        long timestamp = System.currentTimeMillis() / 1000;
        request.setEncrypted_string(FingerprintHelper.getSecretKey(timestamp));
        request.setTimestamp(timestamp + "");
        String nonce_str = UUID.randomUUID().toString();
        request.setNonce_str(nonce_str);
        request.setOrder_no(mOrderNo);
        PostDataCreator creator = new PostDataCreator();
        JSONObject postDataString = creator.getPostData(request);
        addRequest(request, postDataString);
        setLoadingVisible(true);
    }

    private void showFingerprintConfirmDialog() {
        // The dialog is created once and then reused. setStyle(1) is applied after each show,
        // resetting the failed style set on a mismatch.
        if (mFingerprintConfirmDialog == null) {
            mFingerprintConfirmDialog = new FingerprintConfirmDialog(this);
            mFingerprintConfirmDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    stopAuthenticationFor(VerifyTouchIDForThirdpartActivity.this);
                    finishWithStatus(VerifyTouchIDForThirdpartActivity.this, VERIFY_STATUS_CANCELED);
                }
            });
        }
        mFingerprintConfirmDialog.show();
        mFingerprintConfirmDialog.setStyle(1);
    }

    private void startAuthentication() {
        // Authentication starts only when checkSupport passes.
        if (FingerprintHelper.getInstance(this).checkSupport()) {
            FingerprintHelper.getInstance(this).startAuthenticate();
        }
    }

    private void stopAuthentication() {
        if (FingerprintHelper.getInstance(this) != null) {
            FingerprintHelper.getInstance(this).stopAuthenticate();
        }
    }

    /**
     * These static helpers take the activity explicitly; the anonymous listeners call them to
     * reach the activity's private members.
     */
    public static FingerprintConfirmDialog getFingerprintConfirmDialog(VerifyTouchIDForThirdpartActivity activity) {
        return activity.mFingerprintConfirmDialog;
    }

    public static void finishWithStatus(VerifyTouchIDForThirdpartActivity activity, int verifyStatus) {
        activity.doFinish(verifyStatus);
    }

    public static void stopAuthenticationFor(VerifyTouchIDForThirdpartActivity activity) {
        activity.stopAuthentication();
    }

    public static void requestTouchIdVerify(VerifyTouchIDForThirdpartActivity activity) {
        activity.getVerifyTOUCHID();
    }
}
