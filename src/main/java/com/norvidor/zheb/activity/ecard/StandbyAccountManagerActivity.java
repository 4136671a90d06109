/*
 * Shows one additional card's holder name, card number, bound phone and balance, and opens dialogs
 * that change the phone, move money or change the password. Card details arrive as intent extras,
 * keyed by the public constants, and must include a non-zero card id. Each dialog sends its
 * request through a shared callback that holds the activity weakly. The reply comes back to
 * onDataResonse. A successful change closes the dialogs, returns RESULT_OK and fetches fresh card
 * details, which then update the phone and balance texts.
 */
package com.norvidor.zheb.activity.ecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;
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
 * Implements the click handling itself; initUI registers this activity as the listener on all
 * three rows.
 */
public class StandbyAccountManagerActivity extends YiBaoBaseActivity{
    private Supplement_Update_Password_Dialog mUpdatePassword; //修改密码
    private Supplement_Update_PhoneNumber_Dialog mUpdatePhoneNumber; //修改手机号
    private Supplement_Money_shift_to_rollout_Dialog mUpdateMoney; //金额转出、转入
    private RelativeLayout mRelaSuppPhoneLayout,mReSuppMoneyLayout , mReUpdatePssword;
    private TextView mTextManagerName,mTextManagerCardNo ,mTextPhoneNumber,mTextCardBalance;
    private TextView mTvModifyPhone, mTvModifyBalance;
    private ImageView mIvBindPhone, mSupplementBalance;
    /**
     * mUpdateState records which dialog was opened last, so the shared change reply can be
     * labelled for the right action.
     */
    private String mCardNO = "" , mCardPhoneNumber =""  , mUpdateState="" ,mSuppPhoneNumber;
    private String mMcardNo = "";
    /**
     * Boxed so the intent value can be written straight into the balance text; it is only set from
     * the extras and is never refreshed from the server.
     */
    private Double mCardBalance;
    private int mCardId = 0; //副卡id
    private final String mCardTypeName = "副卡";
    /**
     * One callback instance is created in initManager and handed to every dialog, so all three
     * dialogs submit requests through the same weak link.
     */
    private YiBaoAutoSizeDialog.HttpRequestCall call;
    private int mCardType;
    private String mCardMemberName = "";
    /**
     * Intent extra keys that callers use to pass the card's data into this screen.
     */
    public static final String EXTRA_SUPPLEMENT_CARDNO = "home_cardno";

    public static final String EXTRA_SUPPLEMENT_CARDID =  "home_card_id";

    public static final String EXTRA_SUPPLEMENT_MEMBERNAME = "home_membername";
    public static final String EXTRA_SUPPLEMENT_PHONENUMBER = "home_card_phonenumber";
    public static final String EXTRA_SUPPLEMENT_SUPHONENUMBER = "home_supp_phonenumber";
    public static final String EXTRA_SUPPLEMENT_BALANCE = "home_cardbalance";
    public static final String EXTRA_CARD_TYPE = "card_type";
    public static final String MCARDNO = "mcardno";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id reads as 0, and 0 is treated as "no card", so the screen closes before any
        // layout is set.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID , 0);
        if (mCardId == 0){
            finish();
            return;
        }

        setContentView(R.layout.activity_standby_accountmanagernew);
    }

    @Override
    public void initManager() {
        call = new DialogHttpRequestCall(this);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);

        // String extras that are absent stay null and are shown or passed to the dialogs as they
        // are.
        mCardNO = getIntent().getStringExtra(EXTRA_SUPPLEMENT_CARDNO);
        mCardPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_PHONENUMBER);
        mCardMemberName = getIntent().getStringExtra(EXTRA_SUPPLEMENT_MEMBERNAME);
        mMcardNo = getIntent().getStringExtra(MCARDNO);
        mSuppPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_SUPHONENUMBER);
        // With no balance extra, the value defaults to 0, so the label reads "副卡余额 (0.0)"; a value
        // of 12.5 gives "副卡余额 (12.5)".
        mCardBalance = getIntent().getDoubleExtra(EXTRA_SUPPLEMENT_BALANCE ,0);
        mCardType = getIntent().getIntExtra(EXTRA_CARD_TYPE, 0);
        // These views are bound in initUI, so initUI must run before this method, or these calls
        // meet null references.
        mTextManagerName.setText(mCardMemberName);
        mTextManagerCardNo.setText(mCardNO);
        // For card type 2, the phone and balance rows are hidden and made unclickable; the
        // password row stays active.
        if (mCardType == 2) {
            mTvModifyPhone.setVisibility(View.GONE);
            mTvModifyBalance.setVisibility(View.GONE);
            mIvBindPhone.setVisibility(View.GONE);
            mSupplementBalance.setVisibility(View.GONE);
            mRelaSuppPhoneLayout.setEnabled(false);
            mReSuppMoneyLayout.setEnabled(false);
        }
        setTitle("副卡账户管理");
        String balanceText= "副卡余额"+" (" +mCardBalance+ ")";
        mTextCardBalance.setText(balanceText);
    }

    @Override
    public void initUI() {

        mRelaSuppPhoneLayout = findViewById(R.id.supp_phone_layout);
        mReSuppMoneyLayout = findViewById(R.id.supp_money_layout);
        mReUpdatePssword = findViewById(R.id.supp_password_layout);
        mTextManagerName = findViewById(R.id.supp_managername);
        mTextManagerCardNo = findViewById(R.id.supp_cardno);
        // The bound-phone text is not filled from the extras; it only gets a value once a detail
        // reply arrives.
        mTextPhoneNumber = findViewById(R.id.supplement_bindphonenumber);
        mTextCardBalance = findViewById(R.id.supplement_showtext);
        mTvModifyPhone = findViewById(R.id.tv_modify_phone);
        mTvModifyBalance = findViewById(R.id.tv_modify_balance);
        mIvBindPhone = findViewById(R.id.iv_bind_phone);
        mSupplementBalance = findViewById(R.id.supplement_balance);
        mRelaSuppPhoneLayout.setOnClickListener(this);
        mReSuppMoneyLayout.setOnClickListener(this);
        mReUpdatePssword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each branch creates its dialog lazily once and reuses it, passing the current card data
        // again before each show so that it reflects the latest fields.
        if(v== mRelaSuppPhoneLayout){
            //绑定手机号(修改手机号)
            if (mUpdatePhoneNumber == null) {
                mUpdatePhoneNumber = new Supplement_Update_PhoneNumber_Dialog(this, call);
            }
            mUpdatePhoneNumber.obtainData(mCardPhoneNumber,mCardId, mCardNO,mMcardNo, this);
            // The state is set before the dialog is shown, so any reply that follows is labelled
            // for this action.
            mUpdateState = "UpdatephoneState";
            mUpdatePhoneNumber.show();
            // Called after show, so the dialog is already on screen when this runs.
            mUpdatePhoneNumber.setPhoneContext();
        }else {
            if(v == mReSuppMoneyLayout) {
                if (mUpdateMoney == null) {
                    mUpdateMoney = new Supplement_Money_shift_to_rollout_Dialog(this, call);
                }
                mUpdateMoney.obtainData(mCardPhoneNumber,mCardId, mCardNO,mMcardNo, this);
                mUpdateState = "UpdateCardBalanceState";
                mUpdateMoney.show();
                mUpdateMoney.setTitle("副卡转账");
            }else{
                if(v == mReUpdatePssword) {
                    if (mUpdatePassword == null) {
                        mUpdatePassword = new Supplement_Update_Password_Dialog(this, call);
                    }
                    mUpdatePassword.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, this);
                    mUpdateState = "UpdateNewPasswordState";
                    mUpdatePassword.show();
                    mUpdatePassword.setTitle("修改副卡密码");
                }
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // Change replies and detail replies share this handler and are told apart by their result
        // type; the loading indicator is hidden in both cases.
        if(response instanceof EbModifyAdditionalCardInfoRequest.Result){
            setLoadingVisible(false);
            HttpPostResult res =(EbModifyAdditionalCardInfoRequest.Result) response;
            // A ret_code of 0 counts as success; any other value is a failure carrying ret_msg.
            if(res.ret_code == 0){
                String msg = CommAppUtils.cardState(mUpdateState)+"成功";

                Toaster.show(msg);
                // Every dialog that was ever created is dismissed, not only the one that sent the
                // request.
                if(mUpdatePhoneNumber != null){
                    mUpdatePhoneNumber.dismiss();
                }
                if(mUpdateMoney != null){
                    mUpdateMoney.dismiss();
                }
                if(mUpdatePassword != null) {
                    mUpdatePassword.dismiss();
                }
                // Reports the change to the caller, then reloads the card so that the phone and
                // balance texts show server values.
                setResult(RESULT_OK);
                this.ebGetSupplementDetail();
            }else{
                String falsemsg =CommAppUtils.cardState(mUpdateState)+ "失败"+"\n"+res.ret_msg;
                Toaster.show(falsemsg);
                // The failure text goes only to the first visible dialog, checked in the order
                // phone, money, password.
                if(mUpdatePhoneNumber !=null && mUpdatePhoneNumber.isShowing()){
                    mUpdatePhoneNumber.failed(falsemsg);
                }else{
                    if(mUpdateMoney !=null && mUpdateMoney.isShowing()){
                        mUpdateMoney.failed(falsemsg);
                    }else{
                        if(mUpdatePassword !=null && mUpdatePassword.isShowing()){
                            mUpdatePassword.failed(falsemsg);
                        }
                    }
                }
            }


        }else if(response instanceof  EbGetAdditionalCardDetailRequest.Result){
            setLoadingVisible(false);
            EbGetAdditionalCardDetailRequest.Result result=(EbGetAdditionalCardDetailRequest.Result) response;
            // The phone and balance texts are rebuilt from the server copy, for example "已绑定手机
            // (…)" and "副卡余额 (8.0)" for a balance of 8.
            AdditionalCard additionalCard=result.mAdditionalCardObj;
            String phone="已绑定手机 ("+additionalCard.getMobilePhone()+")";
            mTextPhoneNumber.setText(phone);
            double cardBalance=additionalCard.getCardBalance();
            String supportText="副卡余额"+" (" +cardBalance+ ")";
            mTextCardBalance.setText(supportText);
        }
    }

    //获取 副卡详情
    private void ebGetSupplementDetail() {
        // Skips the request when there is no card id, and turns on loading only after the request
        // has been queued.
        if (mCardId != 0) {
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            request.setCardId(mCardId);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    //静态内部类 以弱引用持有Activity
    public static class DialogHttpRequestCall implements YiBaoAutoSizeDialog.HttpRequestCall {
        /**
         * A weak reference lets the dialogs hold this callback without keeping a finished activity
         * alive.
         */
        private final WeakReference<StandbyAccountManagerActivity> managerActivityWeakReference;

        public DialogHttpRequestCall(final StandbyAccountManagerActivity mStandbyAccountManagerActivity) {
            this.managerActivityWeakReference = new WeakReference<>(mStandbyAccountManagerActivity);
        }

        @Override
        public void addRequest(BaseHttpRequest request, JSONObject items) {
            // If the activity has already been collected, the request is silently dropped.
            StandbyAccountManagerActivity activity = this.managerActivityWeakReference.get();
            if(activity != null) {
                // The loading indicator is cleared before the request is passed on to the
                // activity's own addRequest.
                activity.setLoadingVisible(false);
                activity.addRequest(request, items);
            }
        }
    }
}
