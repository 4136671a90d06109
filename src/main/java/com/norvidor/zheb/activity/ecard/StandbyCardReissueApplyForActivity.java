/*
 * Drives the reissue request for a lost supplementary card. It shows the card passed as a
 * serialized extra, lets the user pick a delivery address, sends an SMS verification code with a
 * 60-second resend countdown, and submits the code with a hashed primary card password.
 * mReceiveAddrId is shared between the address picker and the submit step. A Timer and its
 * TimerTask drive the countdown and are cancelled in onDestroy.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbRemakeAdditionalCardRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.AddressSelectDialog;
import com.norvidor.zheb.data.AddressListHelper;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 副卡补卡申请
 */
public class StandbyCardReissueApplyForActivity extends YiBaoBaseActivity {

    /**
     * Used as the key for the serialized AdditionalCard that onCreate reads.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = null;
    public static final String EXTRA_CARDNAME = "card_name";

    public static final String MCARD_NO = "mcard_no";
    private String mMCardNO = null;
    private TextView mTextName;
    private TextView mTextCardNO;
    private TextView mTextMoney;
    private TextView mTextNameAddress;
    private RelativeLayout mSelectAddressLayout;
    private AddressSelectDialog mSelectAddressDialog = null;
    private TextView mTextDeailAddress;
    private TextView mTextPhonenumber;
    private EditText mEditMessgaeCode;
    private TextView mTextSendMessageCode;
    private EditText mEditCardPassword;
    private Button mBtnSubmit;
    /**
     * mTask, mTime and mTimer make up the resend countdown; the task changes mTime on the UI
     * thread.
     */
    private TimerTask mTask;
    private int mTime = 120;
    private Timer mTimer = new Timer();
    private AdditionalCard mAdditionalCardObj = null;
    /**
     * "0" means no address is chosen. It is replaced by the card's stored address id or by a
     * picked address, and submit is refused while it stays "0".
     */
    private String mReceiveAddrId = "0";
    private String mPhonenumber = "";
    private String mCardNmae = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the card object nothing can be shown or submitted, so the activity finishes
        // before inflating its layout.
        mAdditionalCardObj = (AdditionalCard) getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDID);
        if (mAdditionalCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_fillcard);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mCardNmae = getIntent().getStringExtra(EXTRA_CARDNAME);
        mTextName = (TextView) findViewById(R.id.supp_name);
        mTextCardNO = (TextView) findViewById(R.id.supp_cardno);
        mTextMoney = (TextView) findViewById(R.id.supp_money);
        mTextNameAddress = (TextView) findViewById(R.id.supp_name_address);
        mSelectAddressLayout = (RelativeLayout) findViewById(R.id.supp_addressdetail_layout);
        mTextDeailAddress = (TextView) findViewById(R.id.supp_detailaddress);
        mTextPhonenumber = (TextView) findViewById(R.id.supp_showphone_number);
        mEditMessgaeCode = (EditText) findViewById(R.id.supp_code_number);
        mTextSendMessageCode = (TextView) findViewById(R.id.supp_sendmessagebtn);
        mEditCardPassword = (EditText) findViewById(R.id.supp_nowpassword);
        mBtnSubmit = (Button) findViewById(R.id.supp_submitbtn);
        mSelectAddressLayout.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("副卡补卡申请");
        setTitleBarVisible(true);
        Intent intent = getIntent();
        mMCardNO = intent.getStringExtra(MCARD_NO);
        mPhonenumber = CommAppUtils.cardlistno(mMCardNO).getMcMobile();
        if (mAdditionalCardObj.getReceive_addr_id() != null) {
            mReceiveAddrId = mAdditionalCardObj.getReceive_addr_id();
        }
        // Masks the middle of the number, so it must be at least 11 characters long. For example,
        // "13812345678" becomes "138****5678".
        mTextPhonenumber.setText(mPhonenumber.substring(0, 3) + "****" + mPhonenumber.substring(7, 11));
        mTextName.setText(mCardNmae);
        mTextCardNO.setText(mAdditionalCardObj.getCardNo());
        mTextMoney.setText(mAdditionalCardObj.getCardBalance() + "");
        mTextNameAddress.setText(mAdditionalCardObj.getAddressee() + "   " + mAdditionalCardObj.getAddresseeContact());
        mTextDeailAddress.setText(mAdditionalCardObj.getAddress());
    }


    @Override
    public void onClick(View v) {
        // The dialog is created once, but each tap reloads the address list and replaces the
        // listener after showing it.
        if (v == mSelectAddressLayout) {
            if (mSelectAddressDialog == null) {
                mSelectAddressDialog = new AddressSelectDialog(this);
            }
            mSelectAddressDialog.show();
            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
            mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr receiveAddr) {
                    // A null selection leaves the displayed address and mReceiveAddrId unchanged.
                    if (receiveAddr != null) {
                        mTextNameAddress.setText(receiveAddr.getReceive_name() + "   " + receiveAddr.getMobile_no());
                        mTextDeailAddress.setText(receiveAddr.getProvince_name() + receiveAddr.getCity_name() + receiveAddr.getCounty_name() + receiveAddr.getReceive_addr()
                        );
                        mReceiveAddrId = receiveAddr.getReceive_addr_id();
                    }
                }
            });
        }
        if (v == mTextSendMessageCode) {
            // An empty phone number sends nothing. The request is built from mMCardNO, and the
            // mobile argument is not put into it.
            if (!mPhonenumber.equals("")) {
                jbcSendVerifyCode(mPhonenumber);
            }
        }
        if (v == mBtnSubmit) {
            // Checks run in order and only the first failing check shows a message. The password
            // is checked for emptiness only, with no length rule.
            if (Objects.equals(mReceiveAddrId, "0")) {
                Toaster.show("请选择收货地址");
            } else if (mEditMessgaeCode.getText().toString().equals("")) {
                Toaster.show("请输入验证码");
            } else if (mEditCardPassword.getText().toString().equals("")) {
                Toaster.show("请输入主卡密码");
            } else {
                addRemakeAdditionalCard();
            }
        }
    }

    private void addRemakeAdditionalCard() {
        EbRemakeAdditionalCardRequest request = new EbRemakeAdditionalCardRequest();
        request.cardId = mAdditionalCardObj.getCardId();
        request.verify_code = mEditMessgaeCode.getText().toString();
        // The primary card number is prefixed to the typed password before MD5 hashing. For card
        // "X" and password "1234", the hash is md5 of "X1234".
        String pass_word = mMCardNO + mEditCardPassword.getText().toString();
        request.pass_word = MD5.md5(pass_word);
        request.receive_addr_id = mReceiveAddrId;
        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request));
        // The loading indicator stays on until an EbRemakeAdditionalCardRequest result arrives in
        // onDataResonse.
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResult) {
        // Both result types are tested with separate ifs, so each is handled on its own. Reissue
        // results clear the loading indicator.
        if (dataResult instanceof EbRemakeAdditionalCardRequest.Result) {
            setLoadingVisible(false);
            EbRemakeAdditionalCardRequest.Result result = (EbRemakeAdditionalCardRequest.Result) dataResult;
            if (result.ret_code == 0) {
                Toaster.show("补卡成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Toaster.show(result.ret_msg);
            }
        }
        if (dataResult instanceof JbcSendCardVerifyCodeRequest.Result) {
            JbcSendCardVerifyCodeRequest.Result result2 = (JbcSendCardVerifyCodeRequest.Result) dataResult;
            // The countdown starts only after the server confirms the code was sent, so a failed
            // send leaves the button enabled.
            if (result2.ret_code == 0) {
                Toaster.show("验证码发送成功");
                sendCodeMessage();
            } else {
                Toaster.show("验证码发送失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer stops further ticks from posting UI updates after
        // destruction.
        if (mTask != null) {
            mTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        mTextSendMessageCode.setEnabled(true);
        mTextSendMessageCode.setText("获取验证码");
    }

    /**
     * Disables the send button and counts down once per second, starting at once. mTime is reset
     * to 60, so the ticks show 60 down to 1, and the tick at 0 re-enables the button and cancels
     * the task.
     */
    public void sendCodeMessage() {
        mTextSendMessageCode.setEnabled(false);
        mTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTime <= 0) {
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            mTask.cancel();
                        } else {
                            mTextSendMessageCode.setText("已发送(" + mTime + ")");
                        }
                        // The decrement runs after the check, so the value shown on a tick is the
                        // one checked on that tick.
                        mTime--;
                    }
                });
            }
        };
        mTime = 60;
        // A new Timer is created only when the field is null; otherwise the existing Timer is
        // reused for the new task.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTask, 0, 1000);
    }

    private void jbcSendVerifyCode(String mobile) {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
        entity.setMc_no(mMCardNO);
        entity.setAuth_type(12);
        entity.setSend_type(1);
        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(entity));
    }

}
