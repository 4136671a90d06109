/*
 * Shows a card's payment bar code and QR code and drives a payment through timed polling.
 * getCardBarCodeNew fetches the code number, draws both images and re-arms three repeating
 * mHandler messages: a code refresh every 10 minutes, a status check every 5 seconds and a type
 * check every 3 seconds. When the type poll reports type 0 with an amount, all polling stops and
 * the payment details dialog opens. From there the password keyboard leads to verifyPwd, which
 * starts a status poll plus a 60-second timeout. Dismissing the details dialog fetches a new code,
 * which restarts polling.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.GetBarCodeStatusRequestBody;
import com.norvidor.protocal.base.restful.requestbody.GetBarCodeTypeRequestBody;
import com.norvidor.protocal.base.restful.requestbody.GetQrCodeRequestBody;
import com.norvidor.protocal.base.restful.requestbody.PwdValidateRequestBody;
import com.norvidor.protocal.base.restful.response.BarCodeStatusResponse;
import com.norvidor.protocal.base.restful.response.QRCodeInfoResponse;
import com.norvidor.protocal.base.restful.response.QRCodeTypeResponse;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.BarCodeLoseEfficacyDialog;
import com.norvidor.zheb.activity.ecard.dialog.PayUseStateDialog;
import com.norvidor.zheb.activity.pay.dialog.PaymentSMZPDetailsDialog;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.utils.ZxingUtils;
import com.norvidor.zheb.view.paykeyboard.IKeyboardListener;
import com.norvidor.zheb.view.paykeyboard.KeyboardDialog;

import java.io.IOException;

import per.goweii.layer.core.Layer;

/**
 * 二维码支付：定时刷新付款码，轮询码的状态与类型，
 * 获取到扣款金额后显示支付详情，并校验支付密码完成交易。
 */
public class TwoDimensionCodePayActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the card number; getLaunchIntent writes it and onCreate reads it into
     * mCardNO.
     */
    public static final String EXTRA_MCARD_NO = "card_no";
    /**
     * 从服务器重新获取条形码的间隔/10分钟
     */
    private static final int DURATION_UPDATE_QRCODE = 600000;
    /**
     * 检测二维码状态/5秒
     */
    private static final int DURATION_CHECK_QRCODE_STATUS = 5000;
    /**
     * 检测二维码是否被使用/3秒
     */
    private static final int DURATION_CHECK_QRCODE_TYPE = 3000;
    /**
     * 等待支付结果超时/60秒
     */
    private static final int DURATION_CHECK_QRCODE_PAY = 60000;

    /**
     * Values of Message.what that mHandler switches on. The first three re-post themselves with
     * their DURATION constant; MESSAGE_CHECK_QRCODE_PAY is a one-shot timeout.
     */
    private static final int MESSAGE_UPDATE_QRCODE = 0;
    private static final int MESSAGE_CHECK_QRCODE_STATUS = 1;
    private static final int MESSAGE_CHECK_QRCODE_TYPE = 2;
    private static final int MESSAGE_CHECK_QRCODE_PAY = 3;
    private ImageView mBarCodeImage;
    private ImageView mBarCodeImageLarge;
    private ImageView mQRCodeImage;
    private ImageView mQRCodeImageLarge;
    /**
     * Bitmaps are kept so that each refresh can recycle the previous one and onDestroy can recycle
     * the last set. mQRCodeBitmap and mBarCodeBitmapLarge being non-null also gates the tap that
     * shows the enlarged views.
     */
    private Bitmap mQRCodeBitmap;
    private Bitmap mBarCodeBitmapLarge;
    private Bitmap mBarCodeBitmap;
    private PayUseStateDialog mPayUseStateDialog;
    private PaymentSMZPDetailsDialog mPaymentSMZPDetailsDialog;
    private KeyboardDialog mKeyboardDialog;

    private TextView mTextUseState;
    private TextView mTvSmzpTitle;
    private TextView mTvSubTitle;
    private TextView mTvBottomSMZP;
    private TextView mTvTips;

    private View mViewPayBack;
    private View mViewShopList;
    /**
     * Set by each successful fetch. Status, type and password requests read it when they are
     * built, so they send the code current at that moment.
     */
    private String mBbarcode = null;
    private String mCardNO;
    View mLayoutContainer;

    private View mUpdateCode;

    private BarCodeLoseEfficacyDialog mBarCodeLoseDialog;

    /**
     * Each polling case runs its request, drops any pending copy of the same message, then posts
     * itself again. This keeps at most one pending copy per type, and it repeats until some caller
     * removes it. After a fetch, for example, the type check fires at 3 s, 6 s, 9 s and so on.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_QRCODE:
                    getCardBarCodeNew();
                    removeMessages(MESSAGE_UPDATE_QRCODE);
                    sendEmptyMessageDelayed(MESSAGE_UPDATE_QRCODE, DURATION_UPDATE_QRCODE);
                    break;
                case MESSAGE_CHECK_QRCODE_STATUS:
                    // Passes false because this case re-posts itself just below; passing true
                    // would schedule a second copy.
                    getCardBarCodeStatusNew(false);
                    removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
                    break;
                case MESSAGE_CHECK_QRCODE_TYPE:
                    getBarCodeType();
                    removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                    sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_TYPE, DURATION_CHECK_QRCODE_TYPE);

                    break;
                // Posted by verifyPwd once the password is accepted. It is removed by a successful
                // status check or by dismissing the keyboard, so reaching this case means 60
                // seconds passed without either.
                case MESSAGE_CHECK_QRCODE_PAY:
                    //支付超时，提示
                    if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
                        mKeyboardDialog.showLoading(false, "");
                    }
                    showAlertDialog("请提醒商户确认支付结果！", null);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // The first fetch; only its success callback arms the polling timers.
        getCardBarCodeNew();
        TextEffectManager.makeUnderLine((TextView) mViewShopList);
        TextEffectManager.makeUnderLine(mTextUseState);
        mTvSmzpTitle.setText(CustomerConfig.getSMZPText());
        mTvTips.setText(SpannableStringUtils.getBuilder(("提示: ")).setForegroundColor(Color.RED)
                .append("请使用智慧 E 保收银系统收银")
                .setForegroundColor(Color.GRAY)
                .create());
        // The sub title is shown only when the configured title text, trimmed, equals this exact
        // string.
        if(mTvSmzpTitle.getText().toString().trim().equals("扫码直赔")){
            mTvSubTitle.setVisibility(View.VISIBLE);
        }else {
            mTvSubTitle.setVisibility(View.GONE);
        }

        // The bottom label is made visible only for cards matched by isGuowangHeNan; otherwise it
        // keeps the layout's visibility.
        MCard mCard = EcardListHelper.getInstance().getMCard(mCardNO);
        if (EcardListHelper.isGuowangHeNan(mCard)) {
            mTvBottomSMZP.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initUI() {

        mViewPayBack = findViewById(R.id.pay_back);
        mViewShopList = findViewById(R.id.text_shoplist);
        mBarCodeImage = findViewById(R.id.bar_code);
        mBarCodeImageLarge = findViewById(R.id.bar_code_large);
        mQRCodeImage = findViewById(R.id.two_dimension_code);
        mQRCodeImageLarge = findViewById(R.id.two_dimension_code_large);
        mTvSubTitle = findViewById(R.id.tv_smzp_sub_title);
        mTextUseState = findViewById(R.id.use_state);
        mUpdateCode = findViewById(R.id.two_updatecode);
        mLayoutContainer =  findViewById(R.id.layout_container);
        mTvSmzpTitle = findViewById(R.id.tv_smzp_title);
        mTvBottomSMZP = findViewById(R.id.tv_smzp);
        mTvTips = findViewById(R.id.tv_tips);

        mBarCodeImage.setOnClickListener(this);
        mBarCodeImageLarge.setOnClickListener(this);
        mQRCodeImage.setOnClickListener(this);
        mQRCodeImageLarge.setOnClickListener(this);

        mViewPayBack.setOnClickListener(this);
        mViewShopList.setOnClickListener(this);
        mTextUseState.setOnClickListener(this);
        mUpdateCode.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    /**
     * Separate ifs rather than else-if; the views are distinct, so a click matches at most one
     * branch. The enlarge branches require the bitmap the large view shows, so an empty large view
     * never opens before the first fetch.
     */
    @Override
    public void onClick(View view) {
        if (view == mViewPayBack) {
            finish();
        }

        if (view == mBarCodeImage && mBarCodeBitmapLarge != null) {
            mBarCodeImageLarge.setVisibility(View.VISIBLE);
        }

        if (view == mBarCodeImageLarge) {
            mBarCodeImageLarge.setVisibility(View.GONE);
        }

        if (view == mQRCodeImage && mQRCodeBitmap != null) {
            mQRCodeImageLarge.setVisibility(View.VISIBLE);
        }

        if (view == mQRCodeImageLarge) {
            mQRCodeImageLarge.setVisibility(View.GONE);
        }

        if (view == mViewShopList) {
            Intent intent = new Intent(this, QRShopListActivity.class);
            startActivity(intent);
        }

        if (view == mTextUseState) {
            if (mPayUseStateDialog == null)
                mPayUseStateDialog = new PayUseStateDialog(this);
            mPayUseStateDialog.show();
        }

        // A manual refresh takes the same path as the timed one, so on success all three poll
        // timers restart from now.
        if (view == mUpdateCode) {
            getCardBarCodeNew();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalManager.deniedScreenShot(getWindow(), true);
        mCardNO = getIntent().getStringExtra(EXTRA_MCARD_NO);
        // Finishes before the layout is set, so initUI and the fetch have no views to work on.
        if (mCardNO.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_two_dimension_code);
    }


    /**
     * Recycles the last bitmaps and removes all four message types, so no poll or timeout fires
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mQRCodeBitmap != null)
            mQRCodeBitmap.recycle();

        if (mBarCodeBitmapLarge != null)
            mBarCodeBitmapLarge.recycle();

        if (mBarCodeBitmap != null)
            mBarCodeBitmap.recycle();

        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_PAY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the theme colour each time the activity returns to the foreground.
        mLayoutContainer.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    /**
     * Fetches a new code with the user token and renders it. A success with data draws a 600x200
     * bar code, a rotated copy for the large view and a 500-pixel QR code with the logo, then
     * re-arms the three polls. A failed result shows its message and removes the three polls, with
     * no automatic retry; the refresh view can start another fetch. A success with null data
     * returns without drawing or re-arming, and any copies already pending in mHandler keep
     * running.
     */
    private void getCardBarCodeNew() {
        setLoadingVisible(true);
        GetQrCodeRequestBody body = new GetQrCodeRequestBody();
        body.setMc_no(mCardNO);
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest<QRCodeInfoResponse>(Request.Method.GET, body, new RestfulResponseListener<QRCodeInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleError(volleyError);
            }

            @Override
            public void onResponse(QRCodeInfoResponse qrCodeInfoResponse) {
                setLoadingVisible(false);
                if (qrCodeInfoResponse.isSuccess()) {
                    //刷新条形码
                    QRCodeInfoResponse response = qrCodeInfoResponse.getData();
                    // Returning here leaves the loading state already hidden and the previous
                    // images in place.
                    if (response == null) {
                        return;
                    }
                    mBbarcode = response.getCodeNumber();
                    Bitmap barCodeBmp = ZxingUtils.createOneDCode(mBbarcode, 600, 200);
                    mBarCodeImage.setImageBitmap(barCodeBmp);
                    mBarCodeImageLarge.setImageBitmap(barCodeBmp);
                    // The old bitmap is recycled only after both views point at the new one, so no
                    // view is left holding a recycled bitmap.
                    if (mBarCodeBitmap != null) {
                        mBarCodeBitmap.recycle();
                    }
                    mBarCodeBitmap = barCodeBmp;

                    //横向显示条码
                    Bitmap largeCodeBmp = BitmapUtils.rotateImage(barCodeBmp, 90);
                    // Replaces the unrotated image set a few lines above; the large view ends up
                    // showing only the rotated copy.
                    mBarCodeImageLarge.setImageBitmap(largeCodeBmp);
                    if (mBarCodeBitmapLarge != null) {
                        mBarCodeBitmapLarge.recycle();
                    }
                    mBarCodeBitmapLarge = largeCodeBmp;

                    //刷新二维码
                    Bitmap imageBitmap = null;
                    try {
                        imageBitmap = ZxingUtils.createQRCode(mBbarcode, 500,
                                BitmapUtils.loadLongPic(TwoDimensionCodePayActivity.this.getApplicationContext(), R.drawable.app_logo_white_border));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    mQRCodeImage.setImageBitmap(imageBitmap);
                    mQRCodeImageLarge.setImageBitmap(imageBitmap);
                    if (mQRCodeBitmap != null) {
                        mQRCodeBitmap.recycle();
                    }

                    mQRCodeBitmap = imageBitmap;

                    // Removing before posting leaves exactly one pending copy each. The timers
                    // count from this response: type at 3 s, status at 5 s, refresh at 10 minutes.
                    mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_QRCODE, DURATION_UPDATE_QRCODE);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_TYPE, DURATION_CHECK_QRCODE_TYPE);
                } else {
                    Toaster.show(qrCodeInfoResponse.getMsg());
                    mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                }
            }
        }));
    }

    /**
     * schedulerCheck is true only from verifyPwd. There the polls were already stopped by
     * getBarCodeType, so this posts the first status message and the handler keeps it repeating. A
     * success with data code 0 stops the spinner and cancels the timeout. If the keyboard is
     * showing, it also marks the payment done and closes the details dialog. A failed result with
     * any rc other than 1 shows the expired-code dialog and stops the status and type polls,
     * leaving the 10-minute refresh pending.
     */
    private void getCardBarCodeStatusNew(boolean schedulerCheck) {
        GetBarCodeStatusRequestBody body = new GetBarCodeStatusRequestBody();
        body.setCode_number(mBbarcode);
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        if (schedulerCheck) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
        }

        addRequest(new RestfulRequest<BarCodeStatusResponse>(Request.Method.GET, body, new RestfulResponseListener<BarCodeStatusResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setLoadingVisible(false);
                handleError(volleyError);
            }

            @Override
            public void onResponse(BarCodeStatusResponse barCodeStatusResponse) {
                if (barCodeStatusResponse.isSuccess()) {
                    BarCodeStatusResponse response = barCodeStatusResponse.getData();
                    if (response != null && response.getCode() == 0) {
                        // The spinner is reset whenever the keyboard exists, even if it is not
                        // showing.
                        if (mKeyboardDialog != null) {
                            mKeyboardDialog.showLoading(false, "");
                        }
                        mHandler.removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                        if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
                            mKeyboardDialog.setPaySuccess(true);
                            // Dismissing the details dialog runs its dismiss listener, which
                            // fetches a fresh code and so restarts all polling.
                            mPaymentSMZPDetailsDialog.dismiss();
                        }
                    }
                } else if ((barCodeStatusResponse.getRc() != 1)) {
                    if (mBarCodeLoseDialog == null)
                        mBarCodeLoseDialog = new BarCodeLoseEfficacyDialog(TwoDimensionCodePayActivity.this);
                    // Avoids showing a dialog on an activity that is closing.
                    if (!isFinishing()) {
                        mBarCodeLoseDialog.show();
                    }
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                }

            }
        }));
    }


    /**
     * 判断当前码是否被使用
     */
    private void getBarCodeType() {
        // Request errors are ignored and the next 3-second poll simply retries. Only type 0 is
        // acted on; any other type leaves polling running.
        GetBarCodeTypeRequestBody body = new GetBarCodeTypeRequestBody();
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        body.setCode_number(mBbarcode);
        addRequest(new RestfulRequest<>(Request.Method.GET, body, new RestfulResponseListener<QRCodeTypeResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }

            @Override
            public void onResponse(QRCodeTypeResponse restfulResponse) {
                //码已被扫描：有扣款金额时显示支付详情，否则提示余额不足
                if (restfulResponse.isSuccess()) {
                    QRCodeTypeResponse response = restfulResponse.getData();
                    if (response.getType() == 0) {
                        // An empty amount or one below 0.01, for example "0.00", is treated as no
                        // balance. The alert asks the user to settle with the shop and fetches a
                        // new code when confirmed; scan polling stops until then.
                        if (TextUtils.isEmpty(response.getSwipeAmount()) || Float.valueOf(response.getSwipeAmount()) < 0.01f) {
                            // Only the type poll is removed; the status and refresh polls keep
                            // running while the alert is open.
                            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                            showAlertDialog("您的账户无可用余额，请与药店明确是否进行现金交易", layer -> {
                                layer.dismiss();
                                //重新获取二维码
                                getCardBarCodeNew();
                            });
                            return;
                        }
                        //停止轮询
                        mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                        mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                        mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);

                        //显示对话框
                        showPayDetailDialog(response);
                    }
                }
            }
        }));
    }

    /**
     * Builds a new single-button dialog on each call; no reference is kept. A null listener passes
     * no confirm callback.
     */
    private void showAlertDialog(String message, AlertDialog.OnLayerClickListener listener) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle(message);
        dialog.setConfirmTitle("确定");
        dialog.setOnLayerClickListener(listener);
        dialog.show();
    }

    /**
     * Two-button variant; the listener receives onClickYes and onClickNo, as used for the abandon
     * prompt.
     */
    private void showConfirmDialog(String message, NormalDialog.OnLayerClickListener listener) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setTitle(message);
        dialog.setConfirmTitle("确定");
        dialog.setOnLayerClickListener(listener);
        dialog.show();
    }

    /**
     * 调出支付详情对话框
     */
    private void showPayDetailDialog(QRCodeTypeResponse response) {
        //显示对话框
        if (mPaymentSMZPDetailsDialog == null) {
            mPaymentSMZPDetailsDialog = new PaymentSMZPDetailsDialog(this);
            mPaymentSMZPDetailsDialog.setItemSelectListener(data -> {
                if (data instanceof Integer) {
                    int selectedIndex = (int) data;
                    // Index 0 asks to abandon the payment and index 2 opens the password keyboard;
                    // other indexes are ignored. Only confirming the abandon prompt closes the
                    // details dialog.
                    switch (selectedIndex) {
                        case 0:
                            //放弃交易
                            showConfirmDialog("确认放弃支付吗？", new NormalDialog.OnLayerClickListener() {
                                @Override
                                public void onClickNo(@NonNull Layer layer) {
                                    layer.dismiss();
                                }

                                @Override
                                public void onClickYes(@NonNull Layer layer) {
                                    layer.dismiss();
                                    mPaymentSMZPDetailsDialog.dismiss();
                                }
                            });
                            break;
                        case 2:
                            //调出密码键盘
                            showKeyDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
            // Runs on every dismissal: confirmed abandon, keyboard close or payment success. Each
            // one leads to a new code fetch and fresh polling.
            mPaymentSMZPDetailsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                /**
                 * This method will be invoked when the dialog is dismissed.
                 *
                 * @param dialog The dialog that was dismissed will be passed into the
                 *               method.
                 */
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //重新启动二维码循环更新
                    getCardBarCodeNew();
                }
            });
        }

        // The dialog is shown before its contents are updated.
        mPaymentSMZPDetailsDialog.show();
        mPaymentSMZPDetailsDialog.updatePaymentInfo(response);
    }

    /**
     * 调出支付键盘
     */
    private void showKeyDialog() {
        // The keyboard dialog and its dismiss listener are created once. The keyboard listener,
        // however, is set again on every call.
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new KeyboardDialog(TwoDimensionCodePayActivity.this);
            mKeyboardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                /**
                 * This method will be invoked when the dialog is dismissed.
                 *
                 * @param dialog The dialog that was dismissed will be passed into the
                 *               method.
                 */
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cancels a pending payment timeout so that no alert appears after the
                    // keyboard is gone.
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                }
            });
        }

        mKeyboardDialog.setKeyboardListener(new IKeyboardListener() {
            @Override
            public void onForgetPwd() {
                showAlertDialog("如您忘记密码，请前往服务号设置界面进行找回密码操作！", null);
            }

            @Override
            public void onPasswordChange(String pwd) {
            }

            @Override
            public void onPasswordComplete(String pwd) {
                //点击完成，进行密码校验
                verifyPwd(pwd);
            }

            /**
             * 关闭键盘；未支付成功时同时关闭支付详情
             */
            @Override
            public void onClose() {
                // With getState() equal to 1, only the keyboard closes. In any other state the
                // details dialog closes too, which triggers a new code fetch through its dismiss
                // listener.
                if (mKeyboardDialog.getState() == 1) {
                    mKeyboardDialog.dismiss();
                } else {
                    mPaymentSMZPDetailsDialog.dismiss();
                    mKeyboardDialog.dismiss();
                }
            }
        });
        mKeyboardDialog.show();
        MCard card = EcardListHelper.getInstance().getMCard(mCardNO);
        // The number of password digits comes from the card's issuer, looked up again by mCardNO
        // on each call.
        mKeyboardDialog.setPasswordCount(EcardListHelper.passwordAmount(card.getIssuer().shortValue()));
    }

    /**
     * 提供密码给后台进行验证，并显示支付进度
     */
    private void verifyPwd(String pwd) {
        PwdValidateRequestBody body = new PwdValidateRequestBody();
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        body.setPwd(pwd);
        body.setCode_number(mBbarcode);

        RestfulRequest request = new RestfulRequest(Request.Method.POST, body, new RestfulResponseListener<BaseGateResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleError(volleyError);
                setLoadingVisible(false);
                mKeyboardDialog.showLoading(false, "");
            }

            @Override
            public void onResponse(BaseGateResponse authReply) {
                if (authReply.getRc() != 0) {
                    mKeyboardDialog.showLoading(false, "");
                    showAlertDialog(authReply.getMsg(), layer -> {
                        layer.dismiss();
                        mKeyboardDialog.clearPassword();
                    });
                } else {
                    mKeyboardDialog.showLoading(true, "支付中，等待确认...");
                    getCardBarCodeStatusNew(true);
                    // Posted without removing an earlier copy. It is cleared by a code-0 status
                    // result, by dismissing the keyboard or when it fires.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_PAY, DURATION_CHECK_QRCODE_PAY);
                }
            }
        });
        mKeyboardDialog.showLoading(true, "支付中，正在验证...");
        addRequest(request);
    }

    /**
     * Builds the launch intent carrying the card number; onCreate finishes immediately when that
     * number is empty.
     */
    public static Intent getLaunchIntent(Context context, String cardNo) {
        Intent intent = new Intent(context, TwoDimensionCodePayActivity.class);
        intent.putExtra(TwoDimensionCodePayActivity.EXTRA_MCARD_NO, cardNo);
        return intent;
    }
}
