/*
 * Manages the account of one additional card. It shows the holder name, card number, bound phone
 * and balance from intent extras, and opens dialogs to change the phone, move balance or change
 * the password. Each dialog gets DialogHttpRequestCall, a weakly held bridge to this activity's
 * addRequest, and the replies come back to onDataResonse. mUpdateState records the last opened
 * dialog so the toast can name the action. On success every created dialog is dismissed, RESULT_OK
 * is set, and the card detail is fetched again to refresh the phone and balance.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardInfoRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Money_shift_to_rollout_Dialog;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Update_Password_Dialog;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Update_PhoneNumber_Dialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 我的补卡--账户管理
 */

public class SupplementAccountManagerActivity extends YiBaoBaseActivity {

    private RelativeLayout mRelaSuppPhoneLayout;
    private RelativeLayout mReSuppMoneyLayout;
    private RelativeLayout mReUpdatePssword;
    private TextView mTextManagerName;
    private TextView mTextManagerCardNo;
    private TextView mTextPhoneNumber;
    private TextView mTextCardBalance;
    private String mCardNO = "";
    private String mCardPhoneNumber = "";
    /**
     * Card id from the intent; 0 closes the screen in onCreate. It is passed to each dialog and
     * used for the detail refresh.
     */
    private int mCardId = 0;
    private String mCardMemberName = "";
    private Supplement_Update_PhoneNumber_Dialog mUpdatePhoneNumber;
    private Supplement_Money_shift_to_rollout_Dialog mUpdateMoney;
    private Supplement_Update_Password_Dialog mUpdatePassword;
    /**
     * Key given to CommAppUtils.cardState to get the action label for toasts; set each time a
     * dialog is opened.
     */
    private String mUpdateState = "";
    public static final String MCARDNO = "mcardno";
    private String mMcardNo = "";
    private String mSuppPhoneNumber;
    private Double mCardBalance;
    /**
     * A value of 1 hides the balance-transfer row; any other value shows it.
     */
    private int mBalanceLimitType = 0;

    /**
     * Built in initManager. Each dialog receives it when it is first created, so it must exist
     * before the first click.
     */
    private YiBaoAutoSizeDialog.HttpRequestCall call;

    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String EXTRA_SUPPLEMENT_CARDNO = "home_cardno";
    public static final String EXTRA_SUPPLEMENT_PHONENUMBER = "home_card_phonenumber";
    public static final String EXTRA_SUPPLEMENT_MEMBERNAME = "home_membername";
    public static final String EXTRA_SUPPLEMENT_SUPHONENUMBER = "home_supp_phonenumber";
    public static final String EXTRA_SUPPLEMENT_BALANCE = "home_cardbalance";
    public static final String EXTRA_SUPPLEMENT_LIMIT_TYPE = "home_limit_type";

    @Override
    public void initManager() {
        call = new DialogHttpRequestCall(this);
    }

    private void ebGetSupplementDetail() {
        if (mCardId != 0) {
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            request.setCardId(mCardId);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    @Override
    public void initState() {
        setTitle("附属卡账户管理");
        setTitleBarVisible(true);
        // These extras are read here rather than in onCreate. A missing phone extra appears in the
        // text below as "已绑定手机 (null)".
        mCardNO = getIntent().getStringExtra(EXTRA_SUPPLEMENT_CARDNO);
        mCardPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_PHONENUMBER);
        mCardMemberName = getIntent().getStringExtra(EXTRA_SUPPLEMENT_MEMBERNAME);
        mMcardNo = getIntent().getStringExtra(MCARDNO);
        mSuppPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_SUPHONENUMBER);
        // A missing balance defaults to 0, which is boxed to 0.0 and shown as "附属卡余额 (0.0)".
        mCardBalance = getIntent().getDoubleExtra(EXTRA_SUPPLEMENT_BALANCE, 0);
        mBalanceLimitType = getIntent().getIntExtra(EXTRA_SUPPLEMENT_LIMIT_TYPE, 0);
        if (mBalanceLimitType == 1){
            mReSuppMoneyLayout.setVisibility(View.GONE);
        }else {
            mReSuppMoneyLayout.setVisibility(View.VISIBLE);
        }

        mTextManagerName.setText(mCardMemberName);
        mTextManagerCardNo.setText(mCardNO);
        mTextPhoneNumber.setText("已绑定手机 (" + mSuppPhoneNumber + ")");
        mTextCardBalance.setText("附属卡余额 (" + mCardBalance + ")");
    }

    @Override
    public void initUI() {
        mRelaSuppPhoneLayout = (RelativeLayout) findViewById(R.id.supp_phone_layout);
        mReSuppMoneyLayout = (RelativeLayout) findViewById(R.id.supp_money_layout);
        mReUpdatePssword = (RelativeLayout) findViewById(R.id.supp_password_layout);
        mTextManagerName = (TextView) findViewById(R.id.supp_managername);
        mTextManagerCardNo = (TextView) findViewById(R.id.supp_cardno);
        mTextPhoneNumber = (TextView) findViewById(R.id.supplement_bindphonenumber);
        mTextCardBalance = (TextView) findViewById(R.id.supplement_showtext);
        mRelaSuppPhoneLayout.setOnClickListener(this);
        mReSuppMoneyLayout.setOnClickListener(this);
        mReUpdatePssword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mRelaSuppPhoneLayout) {
            // Each dialog is created once, on its first open, and gets its data only then; later
            // opens show the same instance again.
            if (mUpdatePhoneNumber == null) {
                mUpdatePhoneNumber = new Supplement_Update_PhoneNumber_Dialog(this, call);
                mUpdatePhoneNumber.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            // Set on every open, including reopening an existing dialog, so it always names the
            // most recently opened action.
            mUpdateState = "UpdatephoneState";
            mUpdatePhoneNumber.show();
        }

        // These are separate ifs, but a clicked view matches at most one of the three rows.
        if (v == mReSuppMoneyLayout) {
            if (mUpdateMoney == null) {
                mUpdateMoney = new Supplement_Money_shift_to_rollout_Dialog(this, call);
                mUpdateMoney.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            mUpdateState = "UpdateCardBalanceState";
            mUpdateMoney.show();
        }
        if (v == mReUpdatePssword) {
            if (mUpdatePassword == null) {
                mUpdatePassword = new Supplement_Update_Password_Dialog(this, call);
                mUpdatePassword.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            mUpdateState = "UpdateNewPasswordState";
            mUpdatePassword.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra reads as 0 and finishes the screen before any layout is set.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_accountmanagernew);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data instanceof EbModifyAdditionalCardInfoRequest.Result) {
            setLoadingVisible(false);
            EbModifyAdditionalCardInfoRequest.Result result = (EbModifyAdditionalCardInfoRequest.Result) data;
            if (result.ret_code == 0) {
                // Every dialog created so far is dismissed, whichever one sent the request.
                Toaster.show(CommAppUtils.cardState(mUpdateState) + "成功");
                if (mUpdatePhoneNumber != null) {
                    mUpdatePhoneNumber.dismiss();
                }

                if (mUpdateMoney != null) {
                    mUpdateMoney.dismiss();
                }
                if (mUpdatePassword != null) {
                    mUpdatePassword.dismiss();
                }

                // Marks the screen's result as OK for the caller, then fetches the detail again to
                // refresh the phone and balance shown.
                setResult(RESULT_OK);
                ebGetSupplementDetail();
            } else {
                // The server message follows a newline. Only the first showing dialog, checked in
                // the order phone, balance, password, receives failed().
                String msg = CommAppUtils.cardState(mUpdateState) + "失败\n" + result.ret_msg;
                Toaster.show(msg);
                if (mUpdatePhoneNumber != null && mUpdatePhoneNumber.isShowing()) {
                    mUpdatePhoneNumber.failed(msg);
                } else if (mUpdateMoney != null && mUpdateMoney.isShowing()) {
                    mUpdateMoney.failed(msg);
                } else if (mUpdatePassword != null && mUpdatePassword.isShowing()) {
                    mUpdatePassword.failed(msg);
                }
            }

        }
        // Checked separately from the branch above. The refreshed detail updates only the phone
        // and balance text; the name and card number stay as read from the intent.
        if (data instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            AdditionalCard cardObj = ((EbGetAdditionalCardDetailRequest.Result) data).mAdditionalCardObj;
            mTextPhoneNumber.setText("已绑定手机 (" + cardObj.getMobilePhone() + ")");
            mTextCardBalance.setText("附属卡余额 (" + cardObj.getCardBalance() + ")");


        }
    }

    /**
     * Static and holding the activity through a WeakReference, so dialogs that keep this callback
     * do not keep the activity alive.
     */
    public static class DialogHttpRequestCall implements YiBaoAutoSizeDialog.HttpRequestCall {
        private final WeakReference<SupplementAccountManagerActivity> managerActivityWeakReference;

        public DialogHttpRequestCall(SupplementAccountManagerActivity activity) {
            this.managerActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void addRequest(BaseHttpRequest request, JSONObject postData) {
            // If the activity has already been collected, the request is dropped without any call.
            SupplementAccountManagerActivity activity = managerActivityWeakReference.get();
            if (activity != null) {
                activity.setLoadingVisible(false);
                activity.addRequest(request, postData);
            }
        }
    }
}
