/*
 * Requests a replacement for a supplementary card. The card object arrives as a serializable extra
 * and the main card number as a string extra. initState shows the holder, card number, balance,
 * delivery contact and a masked phone looked up from the main card number. The user can pick
 * another delivery address, or ask for an SMS code, which starts a sixty-second button countdown
 * once the server confirms it. The user then submits the code with the main card password. Both
 * replies return through onDataResonse, keyed by result type, and the one Timer is cancelled in
 * onDestroy.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.DES3Utils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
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

public class SupplementCardReissueApplyForActivity extends YiBaoBaseActivity {

    public static final String MCARD_NO = "mcard_no";
    public static final String EXTRA_SUPPLEMENT_CARDID = null;

    private TextView mTextName;
    private TextView mTextCardNO;
    private TextView mTextMoney;
    private TextView mTextNameAddress;
    private TextView mTextDeailAddress;
    private TextView mTextPhonenumber;
    private TextView mTextSendMessageCode;
    private EditText mEditMessgaeCode;
    private EditText mEditCardPassword;
    private Button mBtnSubmit;
    private RelativeLayout mSelectAddressLayout;
    private String mMCardNO = null;
    private AddressSelectDialog mSelectAddressDialog = null;
    /**
     * Read and decremented on the UI thread by the countdown task; sendCodeMessage sets it to 60
     * before each countdown, so the count shown always starts from 60.
     */
    private int mTime = 2 * 60;
    private TimerTask mTask;
    /**
     * One Timer serves the activity's whole life; each countdown schedules a new TimerTask on it,
     * and only onDestroy cancels the Timer itself.
     */
    private final Timer mTimer = new Timer();
    private AdditionalCard mAdditionalCardObj = null;
    /**
     * Submit is refused while this is still "0"; initState or an address pick replaces it.
     */
    private String mReceiveAddrId = "0";//0 为没有默认地址故需选择一个默认地址
    private String mPhonenumber = "";


    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("附属卡补卡申请");
        setTitleBarVisible(true);

        mMCardNO = getIntent().getStringExtra(MCARD_NO);

        // The phone shown and used for the SMS code comes from looking up the main card number,
        // not from the card object.
        mPhonenumber = CommAppUtils.cardlistno(mMCardNO).getMcMobile();

        // Only a non-null address id from the card replaces the "0" marker.
        if (!(mAdditionalCardObj.getReceive_addr_id() == null)) {
            mReceiveAddrId = mAdditionalCardObj.getReceive_addr_id();
        }

        String showPhonenumber;
        // Hides characters 3 to 6, so "13812345678" becomes "138****5678". A number shorter than
        // 11 characters leaves the view's text unchanged, and characters past the eleventh are
        // dropped.
        if (mPhonenumber.length() >= 11) {
            showPhonenumber = mPhonenumber.substring(0, 3) + "****" + mPhonenumber.substring(7, 11);
            mTextPhonenumber.setText(showPhonenumber);

        }
        mTextName.setText(mAdditionalCardObj.getMemberName());

        mTextCardNO.setText(mAdditionalCardObj.getCardNo());
        // Concatenating with an empty string turns the balance into text for display.
        mTextMoney.setText(mAdditionalCardObj.getCardBalance() + "");
        mTextNameAddress.setText(mAdditionalCardObj.getAddressee() + "   " + mAdditionalCardObj.getAddresseeContact());
        mTextDeailAddress.setText(mAdditionalCardObj.getAddress());
    }

    @Override
    public void initUI() {
        mTextName = findViewById(R.id.supp_name);
        mTextCardNO = findViewById(R.id.supp_cardno);
        mTextMoney = findViewById(R.id.supp_money);
        mTextNameAddress = findViewById(R.id.supp_name_address);
        mSelectAddressLayout = findViewById(R.id.supp_addressdetail_layout);
        mTextDeailAddress = findViewById(R.id.supp_detailaddress);
        mTextPhonenumber = findViewById(R.id.supp_showphone_number);
        mEditMessgaeCode = findViewById(R.id.supp_code_number);
        mTextSendMessageCode = findViewById(R.id.supp_sendmessagebtn);
        mEditCardPassword = findViewById(R.id.supp_nowpassword);
        mBtnSubmit = findViewById(R.id.supp_submitbtn);

        mSelectAddressLayout.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mSelectAddressLayout) {//选择收货地址
            if (mSelectAddressDialog == null) {
                mSelectAddressDialog = new AddressSelectDialog(this);
            }
            mSelectAddressDialog.show();
            // The list is set after show on each open and the listener is replaced each time, so
            // only the latest listener receives the pick.
            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
            mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr newAddress) {
                    // A null pick leaves both the shown address and mReceiveAddrId unchanged.
                    if (newAddress != null) {
                        mTextNameAddress.setText(newAddress.getReceive_name() + "   " + newAddress.getMobile_no());
                        mTextDeailAddress.setText(newAddress.getProvince_name() + newAddress.getCity_name() +
                                newAddress.getCounty_name() + newAddress.getReceive_addr());
                        // Storing the picked id is what lets the "0" check on submit pass.
                        mReceiveAddrId = newAddress.getReceive_addr_id();
                    }
                }
            });
        }

        if (view == mTextSendMessageCode) {
            // With an empty phone number this tap does nothing; the countdown starts only after
            // the server reports the code was sent.
            if (!mPhonenumber.equals("")) {
                jbcSendVerifyCode(mPhonenumber);
            }

        }

        if (view == mBtnSubmit) {
            // Checks run in the order address, code, password and stop at the first failure;
            // fields are not trimmed, so input of only spaces passes.
            if (Objects.equals(mReceiveAddrId, "0")) {
                Toaster.show("请选择收货地址");
                return;
            }
            if (mEditMessgaeCode.getText().toString().equals("")) {
                Toaster.show("请输入验证码");
                return;
            }
            if (mEditCardPassword.getText().toString().equals("")) {
                Toaster.show("请输入主卡密码");
                return;
            }
            // 补卡申请接口
            addRemakeAdditionalCard();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdditionalCardObj = ((AdditionalCard) getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDID));
        if (mAdditionalCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_fillcard);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResponse) {
        if (dataResponse != null) {
            if (dataResponse instanceof EbRemakeAdditionalCardRequest.Result) {
                EbRemakeAdditionalCardRequest.Result result = (EbRemakeAdditionalCardRequest.Result) dataResponse;
                // On failure the server's ret_msg is toasted as it stands.
                if (result.ret_code == 0) {// 请求成功
                    Toaster.show("补卡成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show(result.ret_msg);
                }

            }
            if (dataResponse instanceof JbcSendCardVerifyCodeRequest.Result) {
                if (((JbcSendCardVerifyCodeRequest.Result) dataResponse).ret_code == 0) {
                    Toaster.show("验证码发送成功");
                    // The countdown starts only on a successful send, so a failed send leaves the
                    // button enabled for another try.
                    sendCodeMessage();
                } else {
                    Toaster.show("验证码发送失败");
                }
            }
        }
    }

    /**
     * 结束界面把Timer关了
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the task and then the Timer stops further ticks from posting to the views of
        // a finished activity.
        if (mTask != null) {
            mTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    // 验证码发送倒计时
    public void sendCodeMessage() {
        //实现点击法师验证码后一分钟才能发送
        mTextSendMessageCode.setEnabled(false);
        // Each tick runs on the Timer thread and posts its work to the UI thread, so mTime and the
        // button are only touched there.
        mTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 将倒计时显示到界面
                        if (mTime <= 0) {
                            // 重新启用获取验证码功能
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            // 关闭定时器
                            mTask.cancel();
                        } else {
                            // With mTime at 60 the first tick shows "已发送(60)" and later ticks
                            // count down to 1; the tick that sees 0 restores the button, giving 61
                            // ticks, about 60 seconds.
                            mTextSendMessageCode.setText("已发送(" + mTime + ")");
                        }
                        // The decrement comes after the check, so the tick that restores the
                        // button also moves mTime to -1 until the next sendCodeMessage resets it.
                        mTime--;
                    }
                });
            }
        };
        mTime = 60;
        // Zero delay and a 1000 ms period mean the first tick fires at once and the rest follow
        // each second.
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * 获取验证码
     */
    private void jbcSendVerifyCode(String phoneNumber) {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
        // Only the mobile number is encrypted with DES3Utils before sending; the auth and send
        // types are fixed values.
        entity.setMobile_no(DES3Utils.encryptMode(phoneNumber));// 待加密的明文
        entity.setAuth_type(12);
        entity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(entity));// 封装成通信数据并发包
    }

    /**
     * 补卡申请
     * addr_id  收货地址id，收货地址，收货人多合一,选择后才将最新的id存设置设置到mReceiveAddrId
     * 主卡密码先md5
     */
    private void addRemakeAdditionalCard() {
        EbRemakeAdditionalCardRequest request = new EbRemakeAdditionalCardRequest();     //实例化request对象
        // cardId comes from the card object passed in, while the password hash uses the main card
        // number.
        request.cardId = mAdditionalCardObj.getCardId();
        request.verify_code = mEditMessgaeCode.getText().toString();
        // MD5 of the main card number followed by the typed password; for example, card "A1" with
        // password "123456" hashes the string "A1123456".
        request.pass_word = MD5.md5(mMCardNO + mEditCardPassword.getText().toString());
        // This cannot be "0" here, because onClick rejects that before calling this method.
        request.receive_addr_id = mReceiveAddrId;
        addRequest(request, new PostDataCreator().getPostData(request));   //封装成通信数据并访问http请求
    }
}
