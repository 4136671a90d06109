/*
 * Runs one payment for the prepay id passed in the launching Intent, on a translucent screen
 * driven by a chain of dialogs: details, card choice, manual entry (password, CVV, SMS code),
 * fingerprint confirmation and cancel confirmation. Prepay info comes from PrepayCacheHelper or
 * from a JbpGetCardListRequest, and a default card is picked from it. Payment goes out as a
 * password request or a fingerprint request through addRequest. Replies come back in onDataResonse
 * or onDataError, which dispatch by request or result type. The screen ends through doFinish,
 * which hands the prepay id and a PAY_STATUS value back to the caller.
 */
package com.norvidor.zheb.activity.pay;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.Toaster;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.pay.model.PaymentCard;
import com.norvidor.protocal.pay.model.PaymentInfo;
import com.norvidor.protocal.pay.request.JbpGetCardListRequest;
import com.norvidor.protocal.pay.request.JbpPayByPwdRequest;
import com.norvidor.protocal.pay.request.JbpPayByTOUCHIDRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.pay.dialog.FingerprintConfirmDialog;
import com.norvidor.zheb.activity.pay.dialog.PaymentCancelDialog;
import com.norvidor.zheb.activity.pay.dialog.PaymentChooseCardDialog;
import com.norvidor.zheb.activity.pay.dialog.PaymentDetailsDialog;
import com.norvidor.zheb.activity.pay.dialog.PaymentManualDialog;
import com.norvidor.zheb.common.FingerprintHelper;
import com.norvidor.zheb.data.PrepayCacheHelper;

import java.util.List;
import java.util.UUID;

/**
 * Each dialog field is created on its first show and reused afterwards, so its listeners are
 * attached only once.
 */
public class PaymentEnterActivity extends YiBaoBaseActivity {

    public static final String EXTRA_PAY_STATUS = "pay_status";
    public static final String EXTRA_PREPAY_ID = "prepay_id";
    public static final String EXTRA_PREPAY_SOURCE = "prepay_source";
    /**
     * Tag values for JbpGetCardListRequest. The tag set in getPrepayInfo is read back from the
     * request or result, so the reply handlers can tell the initial load (1) from the refresh
     * after binding a card (2).
     */
    private static final int KEY_GET_PREPAY_INFO = 1;

    private static final int KEY_UPDATE_CARD_LIST = 2;
    /**
     * The what code of the one-second SMS countdown message handled by mHandler.
     */
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * 支付取消
     */
    public static final int PAY_STATUS_CANCELED = -2;
    /**
     * 支付失败
     */
    public static final int PAY_STATUS_FAILED = -1;
    /**
     * 网络错误
     */
    public static final int PAY_STATUS_NETWORK_ERROR = -3;
    /**
     * 支付成功
     */
    public static final int PAY_STATUS_SUCCESS = 1;

    private FingerprintConfirmDialog mFingerprintConfirmDialog;
    private PaymentCancelDialog mPaymentCancelDialog;

    private PaymentCard mPaymentCard;

    private PaymentChooseCardDialog mPaymentChooseCardDialog;
    private PaymentDetailsDialog mPaymentDetailsDialog;
    private PaymentInfo mPaymentInfo;
    private PaymentManualDialog mPaymentManualDialog;
    private String mPrepayId;
    /**
     * Read from EXTRA_PREPAY_SOURCE, 0 when absent, and sent as pay_sub_source on both payment
     * requests.
     */
    private int mPrepaySource = 0;
    /**
     * Countdown seed. handleMessage decrements before displaying, so the first label shows 60 and
     * the reset happens on the 61st tick. Both the handler and stopSendCodeTime restore it to 61.
     */
    private int mTimeCount = 61;

    /**
     * True while the SMS countdown runs. The manual dialog's get-code action is ignored while it
     * is set, so one code request is sent per countdown.
     */
    private boolean mTimeUpdate = false;


    /**
     * Each tick decrements mTimeCount and reposts itself one second later until the count reaches
     * zero, then restores the button label and the counters. Trace: 61→60 shows "(60)", …, 2→1
     * shows "(1)", then 1→0 resets, about 60 seconds after the first tick.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                // Stops the chain once the activity is finishing, so no further tick is scheduled
                // after the screen closes.
                if (isFinishing()) {
                    return;
                }
                mTimeCount -= 1;
                if (mTimeCount == 0) {
                    if (mPaymentManualDialog != null) {
                        mPaymentManualDialog.updateGetVerifyCodeState("获取验证码");
                    }
                    mTimeUpdate = false;
                    mTimeCount = 61;
                } else {
                    if (mPaymentManualDialog != null) {
                        mPaymentManualDialog.updateGetVerifyCodeState("已发送(" + mTimeCount + ")");
                    }
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                }

            }
        }
    };

    /**
     * Builds the password payment from the selected card and the manual dialog's password, CVV and
     * SMS code. It does nothing when no card is selected. The reply arrives as
     * JbpPayByPwdRequest.Result.
     */
    private void doPayByPwd() {
        if (mPaymentCard == null) {
            return;
        }
        String card_no = mPaymentCard.getCard_no();
        String payment_pwd = mPaymentManualDialog.getPassword();
        String cvv = mPaymentManualDialog.getCvvCode();
        String sms_code = mPaymentManualDialog.getVerifyCode();

        JbpPayByPwdRequest request = new JbpPayByPwdRequest();
        request.setPrepay_id(mPrepayId);
        request.setPay_sub_source(mPrepaySource);
        request.setUser_id(UserStateHelper.getInstance().getUserId());
        request.setCard_no(card_no);
        // The password is not sent as typed. It is the MD5 of the card number concatenated with
        // the password, so the same password gives a different digest for each card.
        request.setCard_pw(MD5.md5(card_no + payment_pwd));
        request.setCvv(cvv);
        request.setSms_verify_code(sms_code);
        // Each request carries a random nonce and a Unix time in seconds: milliseconds divided by
        // 1000, sent as a string.
        request.setNonce_str(UUID.randomUUID().toString());
        request.setTimestamp(System.currentTimeMillis() / 1000 + "");
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    /**
     * Called from onAuthenticationSucceeded. Instead of a password, it sends the device number and
     * a value FingerprintHelper derives from the timestamp.
     */
    private void doPayByTouchID() {
        if (mPaymentCard == null) {
            return;
        }
        String card_no = mPaymentCard.getCard_no();
        JbpPayByTOUCHIDRequest request = new JbpPayByTOUCHIDRequest();
        request.setPrepay_id(mPrepayId);
        request.setPay_sub_source(mPrepaySource);
        request.setUser_id(UserStateHelper.getInstance().getUserId());
        request.setCard_no(card_no);
        request.setDevice_no(FingerprintHelper.getDeviceNo());
        // One timestamp is read and used for both the encrypted string and the timestamp field, so
        // the two always agree. Reading the clock twice could give different seconds.
        long timestamp = System.currentTimeMillis() / 1000;
        request.setEncrypted_string(FingerprintHelper.getSecretKey(timestamp));
        request.setTimestamp(timestamp + "");
        request.setNonce_str(UUID.randomUUID().toString());
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    /**
     * Fetches prepay info with its card list, and the option becomes the request tag that routes
     * the reply. Only the initial load (1) shows the loading indicator; the refresh (2) reports
     * through the choose-card dialog state instead.
     */
    private void getPrepayInfo(int option) {
        JbpGetCardListRequest request = new JbpGetCardListRequest();
        request.setTag(option);
        request.setPrepay_id(mPrepayId);
        request.setDevice_no(FingerprintHelper.getDeviceNo());
        request.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(request, new PostDataCreator().getPostData(request));
        if (option == 1) {
            setLoadingVisible(true);
        }
    }

    /**
     * Requests an SMS code for the selected card. The countdown starts only when the reply has
     * ret_code 0, in onDataResonse.
     */
    private void getVerifyCode() {
        if (mPaymentCard == null) {
            return;
        }
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity codeEntity = new JbcSendCardVerifyCodeEntity();
        codeEntity.setMc_no(mPaymentCard.getCard_no());
        codeEntity.setAuth_type(5);
        codeEntity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(codeEntity));
        setLoadingVisible(true);
    }

    private void gotoBindCard() {
        Intent intent = new Intent(this, AddNewCardActivity.class);
        // onActivityResult checks request code 100 to refresh the card list after a card is bound.
        startActivityForResult(intent, 100);
    }

    /**
     * 到支付成功页面
     */
    private void gotoPaymentSuccess() {
        // Clears PrepayCacheHelper before leaving; initState reads that cache before asking the
        // server.
        PrepayCacheHelper.getInstance().clear();
        Intent intent;
        // A card cash value above 0.01 picks PaymentSuccessRemainActivity, which gets both the
        // total amount and the cash. Otherwise the plain success page gets only the amount.
        // Example: cash 5.0 goes to the first screen, cash 0.0 to the second.
        if (mPaymentCard.getCash() > 0.01f) {
            intent = PaymentSuccessRemainActivity.getIntent(this,
                    mPaymentInfo.getTotal_amount(), mPaymentCard.getCash());
        } else {
            intent = new Intent(this, PaymentSuccessActivity.class);
            if (mPaymentInfo != null) {
                intent.putExtra("amount", mPaymentInfo.getTotal_amount());
            }
        }
        startActivity(intent);
        // 1 equals PAY_STATUS_SUCCESS.
        doFinish(1);
    }

    /**
     * Shown when fingerprint payment starts. Cancelling stops the sensor, asks for cancel
     * confirmation and resets the details dialog pay state. Item 1 switches to manual entry and
     * also stops the sensor.
     */
    private void showFingerprintConfirmDialog() {
        if (mFingerprintConfirmDialog == null) {
            mFingerprintConfirmDialog = new FingerprintConfirmDialog(this);
            mFingerprintConfirmDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    stopAuthentication();
                    showPaymentCancelDialog();
                    if (mPaymentDetailsDialog != null) {
                        mPaymentDetailsDialog.updatePayState(1);
                    }
                }
            });
            mFingerprintConfirmDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object item) {
                    if (item instanceof Integer && ((Integer) item) == 1) {
                        showPaymentManualDialog();
                        mPaymentDetailsDialog.startAnim(3);
                        mPaymentManualDialog.startAnim(3);
                        stopAuthentication();
                    }
                }
            });
        }
        mFingerprintConfirmDialog.show();
        mFingerprintConfirmDialog.setStyle(3);
    }

    /**
     * Cancel returns to manual entry; OK only runs an animation on the details dialog.
     */
    private void showPaymentCancelDialog() {
        if (mPaymentCancelDialog == null) {
            mPaymentCancelDialog = new PaymentCancelDialog(this);
            mPaymentCancelDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    showPaymentManualDialog();
                    mPaymentDetailsDialog.startAnim(3);
                    mPaymentManualDialog.startAnim(3);
                }
            });
            mPaymentCancelDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    mPaymentDetailsDialog.startAnim(2);
                }
            });
        }
        mPaymentCancelDialog.show();
    }

    /**
     * Item 0 closes the picker and returns to details, and item 1 opens card binding. Picking a
     * PaymentCard makes it the selected card and pushes it into the details dialog. That dialog
     * already exists, because the picker is only opened from it.
     */
    private void showPaymentChooseCardDialog() {
        if (mPaymentChooseCardDialog == null) {
            mPaymentChooseCardDialog = new PaymentChooseCardDialog(this);
            mPaymentChooseCardDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object item) {
                    if (item instanceof Integer) {
                        int i = (Integer) item;
                        if (i == 0) {
                            mPaymentChooseCardDialog.dismiss();
                            showPaymentDetailsDialog();
                            mPaymentDetailsDialog.startAnim(4);
                        } else if (i == 1) {
                            gotoBindCard();
                        }
                    } else if (item instanceof PaymentCard) {
                        mPaymentChooseCardDialog.dismiss();
                        mPaymentCard = (PaymentCard) item;

                        mPaymentDetailsDialog.updatePaymentCard(mPaymentCard);
                        mPaymentDetailsDialog.show();
                        mPaymentDetailsDialog.startAnim(4);
                    }
                }
            });
        }
        mPaymentChooseCardDialog.show();
        // The list and the selection are reapplied on every show, since a refresh may have
        // replaced mPaymentInfo.
        if (mPaymentInfo != null) {
            mPaymentChooseCardDialog.updatePaymentCardList(mPaymentInfo.getCard_list());
        }
        if (mPaymentCard != null) {
            mPaymentChooseCardDialog.updateSelectCard(mPaymentCard.getCard_no());
        }
    }

    /**
     * Central dialog. Item 0 animates it, 1 opens card choice, 3 goes to password entry, and 2
     * tries fingerprint before falling back to password entry.
     */
    private void showPaymentDetailsDialog() {
        if (mPaymentDetailsDialog == null) {
            mPaymentDetailsDialog = new PaymentDetailsDialog(this);
            mPaymentDetailsDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object item) {
                    if (item instanceof Integer) {
                        int i = (Integer) item;
                        if (i == 0) {
                            mPaymentDetailsDialog.startAnim(2);
                        } else if (i == 3) {//去输入密码支付
                            showPaymentManualDialog();
                            mPaymentDetailsDialog.startAnim(3);
                            mPaymentManualDialog.startAnim(3);
                        } else if (i == 1) {///选中银行卡 去更改卡
                            mPaymentDetailsDialog.startAnim(3);
                            showPaymentChooseCardDialog();
                        } else if (i == 2) {//指纹支付，不可用时输入密码支付
                            // Fingerprint is used only when every condition holds: Is_open_TOUCH
                            // is 1, the device supports fingerprints and has some enrolled, and
                            // the selected card has is_quickPay 1. Failing any one falls back to
                            // manual entry. The null check runs first because the Integer is
                            // unboxed in the comparison.
                            if (mPaymentInfo.getIs_open_TOUCH() != null &&
                                    mPaymentInfo.getIs_open_TOUCH() == 1 &&
                                    FingerprintHelper.getInstance(PaymentEnterActivity.this).checkSupport()
                                    && FingerprintHelper.getInstance(PaymentEnterActivity.this).hasEnrolledFingerprints()
                                    && mPaymentCard != null && mPaymentCard.getIs_quickPay() == 1) {
                                // The details dialog state changes before the confirm dialog
                                // appears and the sensor starts.
                                mPaymentDetailsDialog.updatePayState(2);
                                showFingerprintConfirmDialog();
                                startAuthentication();
                            } else {
                                showPaymentManualDialog();
                                mPaymentDetailsDialog.startAnim(3);
                                mPaymentManualDialog.startAnim(3);
                            }
                        }
                    }
                }
            });
        }
        mPaymentDetailsDialog.show();
    }

    /**
     * Item 0 goes back to details and stops the SMS countdown. Item 1 requests a code unless a
     * countdown is running. Item 2 submits the password payment.
     */
    private void showPaymentManualDialog() {
        if (mPaymentManualDialog == null) {
            mPaymentManualDialog = new PaymentManualDialog(this);
            mPaymentManualDialog.setItemSelectListener(item -> {
                if (item instanceof Integer) {
                    int i = (Integer) item;
                    if (i == 0) {
                        showPaymentDetailsDialog();
                        mPaymentDetailsDialog.startAnim(4);
                        mPaymentManualDialog.startAnim(2);
                        stopSendCodeTime();
                    } else if (i == 1) {
                        if (!mTimeUpdate) {
                            getVerifyCode();
                        }
                    } else if (i == 2) {
                        doPayByPwd();
                    }
                }
            });
        }
        mPaymentManualDialog.show();
        // The card is reapplied on every show, since the chooser may have changed it.
        mPaymentManualDialog.setSelectPaymentCard(mPaymentCard);
    }

    /**
     * Starts the sensor only when it is supported; results arrive in the listener set in
     * initManager.
     */
    private void startAuthentication() {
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
     * Cancels queued ticks and restores the label and counters, so a later code request starts a
     * fresh 60-second countdown.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mPaymentManualDialog != null) {
            mPaymentManualDialog.updateGetVerifyCodeState("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }

    /**
     * Stores the info and takes the first card as the default only if isCanPay is true. Otherwise
     * no card is selected and the payment methods return early. A null or empty list keeps the
     * previous mPaymentCard, and null info is ignored.
     */
    private void updatePaymentDetail(PaymentInfo paymentInfo) {
        if (paymentInfo != null) {
            mPaymentInfo = paymentInfo;
            List<PaymentCard> cardList = mPaymentInfo.getCard_list();
            if (cardList != null && cardList.size() > 0) {
                mPaymentCard = cardList.get(0);
                if (!mPaymentCard.isCanPay()) {
                    mPaymentCard = null;
                }
            }
            // Pushes to the details dialog only if it exists; both callers create it first.
            if (mPaymentDetailsDialog != null) {
                mPaymentDetailsDialog.updatePaymentInfo(mPaymentInfo);
                mPaymentDetailsDialog.updatePaymentCard(mPaymentCard);
            }
        }
    }

    /**
     * Returns RESULT_OK even for cancel or failure, so the caller must read EXTRA_PAY_STATUS for
     * the outcome.
     */
    public void doFinish(int status) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PREPAY_ID, mPrepayId);
        intent.putExtra(EXTRA_PAY_STATUS, status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the countdown on every finish path, removing queued ticks.
        stopSendCodeTime();
    }

    @Override
    public void initManager() {
        // A failed match restyles the confirm dialog and leaves it open for another try. Success
        // closes it and sends the fingerprint payment.
        FingerprintHelper.getInstance(this).setAuthenticationListener(new FingerprintHelper.AuthenticationListener() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Cancellation errors are ignored; any other error shows its message and moves the
                // flow to manual entry.
                if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    Toaster.show(errString.toString());
                    if (mFingerprintConfirmDialog != null) {
                        mFingerprintConfirmDialog.dismiss();
                    }
                    showPaymentManualDialog();
                    mPaymentDetailsDialog.startAnim(3);
                    mPaymentManualDialog.startAnim(3);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (mFingerprintConfirmDialog != null) {
                    mFingerprintConfirmDialog.setStyle(4);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

            }

            @Override
            public void onAuthenticationSucceeded() {
                if (mFingerprintConfirmDialog != null) {
                    mFingerprintConfirmDialog.dismiss();
                }
                if (mPaymentDetailsDialog != null) {
                    mPaymentDetailsDialog.updatePayState(3);
                }
                doPayByTouchID();
            }
        });
    }

    @Override
    public void initState() {
        // Uses cached prepay info when present and shows the details dialog at once. Otherwise it
        // loads from the server with tag 1, which is KEY_GET_PREPAY_INFO.
        PaymentInfo paymentInfo = PrepayCacheHelper.getInstance().getPrepayInfo(mPrepayId);
        if (paymentInfo != null) {
            showPaymentDetailsDialog();
            mPaymentDetailsDialog.startAnim(1);
            updatePaymentDetail(paymentInfo);
        } else {
            getPrepayInfo(1);
        }
    }

    @Override
    public void initUI() {
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from card binding triggers the refresh. The picker is put in
        // state 2 until the reply sets it back to 1.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getPrepayInfo(KEY_UPDATE_CARD_LIST);
            if (mPaymentChooseCardDialog != null) {
                mPaymentChooseCardDialog.updateState(2);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes with PAY_STATUS_CANCELED whatever dialog is open.
        doFinish(PAY_STATUS_CANCELED);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrepayId = getIntent().getStringExtra(EXTRA_PREPAY_ID);
        mPrepaySource = getIntent().getIntExtra(EXTRA_PREPAY_SOURCE, 0);
        // Without a prepay id it finishes at once with PAY_STATUS_FAILED and sets no content view.
        if (TextUtils.isEmpty(mPrepayId)) {
            doFinish(PAY_STATUS_FAILED);
        } else {
            setContentView(R.layout.common_transparent_layout);
        }
    }

    @Override
    public void onDataError(BaseHttpRequest request) {
        if (request != null) {
            if (request instanceof JbpGetCardListRequest) {
                // Reads back, as an Integer, the tag set in getPrepayInfo.
                int option = (Integer) ((JbpGetCardListRequest) request).getTag();
                if (option == KEY_GET_PREPAY_INFO) {
                    doFinish(PAY_STATUS_FAILED);
                } else if (option == KEY_UPDATE_CARD_LIST) {
                    if (mPaymentChooseCardDialog != null) {
                        mPaymentChooseCardDialog.updateState(1);
                    }
                }
            }
            if (request instanceof JbcSendCardVerifyCodeRequest) {
                setLoadingVisible(false);
            }
            if (request instanceof JbpPayByPwdRequest) {
                if (mPaymentManualDialog != null) {
                    mPaymentManualDialog.updatePayState(1);
                }
            }
            if (request instanceof JbpPayByTOUCHIDRequest) {
                if (mPaymentDetailsDialog != null) {
                    mPaymentDetailsDialog.updatePayState(1);
                }
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbpGetCardListRequest.Result) {
                setLoadingVisible(false);
                JbpGetCardListRequest.Result response = (JbpGetCardListRequest.Result) result;
                // A non-zero ret_code or missing info finishes with PAY_STATUS_FAILED, for a
                // refresh as well as for the initial load.
                if (response.ret_code == 0 && response.mPaymentInfo != null) {
                    int option = (Integer) response.getTag();
                    if (option == KEY_GET_PREPAY_INFO) {
                        showPaymentDetailsDialog();
                        mPaymentDetailsDialog.startAnim(1);
                        updatePaymentDetail(response.mPaymentInfo);
                    } else if (option == KEY_UPDATE_CARD_LIST) {
                        // A refresh only replaces mPaymentInfo and the picker list; mPaymentCard
                        // stays as chosen.
                        mPaymentInfo = response.mPaymentInfo;
                        if (mPaymentChooseCardDialog != null) {
                            mPaymentChooseCardDialog.updateState(1);
                            mPaymentChooseCardDialog.updatePaymentCardList(response.mPaymentInfo.getCard_list());
                        }
                    }
                } else {
                    doFinish(PAY_STATUS_FAILED);
                }
            } else if (result instanceof JbcSendCardVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendCardVerifyCodeRequest.Result response = (JbcSendCardVerifyCodeRequest.Result) result;
                if (response.ret_code == 0) {
                    Toaster.show(response.ret_msg);
                    // Removes any pending tick before starting, so only one countdown chain runs.
                    // The first tick fires immediately.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    Toaster.show("验证码发送失败");
                }
            } else if (result instanceof JbpPayByPwdRequest.Result) {
                setLoadingVisible(false);
                JbpPayByPwdRequest.Result response = (JbpPayByPwdRequest.Result) result;
                // Success closes the manual dialog and opens the success page. Any other code
                // keeps the dialog open with its pay state reset for a retry.
                if (response.ret_code == 0) {
                    if (mPaymentManualDialog != null) {
                        mPaymentManualDialog.dismiss();
                    }
                    gotoPaymentSuccess();
                } else {
                    if (mPaymentManualDialog != null) {
                        mPaymentManualDialog.updatePayState(1);
                    }
                }
            } else if (result instanceof JbpPayByTOUCHIDRequest.Result) {
                setLoadingVisible(false);
                JbpPayByTOUCHIDRequest.Result response = (JbpPayByTOUCHIDRequest.Result) result;
                // Same handling for the fingerprint payment, applied to the details dialog.
                if (response.ret_code == 0) {
                    if (mPaymentDetailsDialog != null) {
                        mPaymentDetailsDialog.dismiss();
                    }
                    gotoPaymentSuccess();
                } else {
                    if (mPaymentDetailsDialog != null) {
                        mPaymentDetailsDialog.updatePayState(1);
                    }
                }
            }
        }
    }
}
