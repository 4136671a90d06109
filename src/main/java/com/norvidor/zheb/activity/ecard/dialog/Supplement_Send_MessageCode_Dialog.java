/*
 * A dialog that collects an SMS code and the main-card password, then sends a request that changes
 * an additional card. The caller stores the card data and state name through obtainPhonenumber
 * before showing it; initState reads them to show the masked phone number and label the submit
 * button. The send button queues a verification-code request and starts a countdown on a Timer,
 * and each tick updates the button on the activity's UI thread. closeTimer stops that countdown
 * and clears the inputs. Submit checks both inputs, builds the modify request from the stored
 * fields, and then calls closeTimer.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardInfoRequest;
import com.norvidor.zheb.R;

import java.util.Timer;
import java.util.TimerTask;

public class Supplement_Send_MessageCode_Dialog extends YiBaoAutoSizeDialog {
    private View mViewTitle;
    private Context mContext;
    private Button mTextSendMessageCode,mBtnSubmit;
    private EditText mEditMessgeCode;//验证码
    private SecurityEditText mEditMainPassword;
    private TextView mEditPhonenumber;// 手机号
    private AppCompatTextView mTvError;
    /**
     * Seconds left in the countdown; sendCodeMessage resets it to 60 on each start.
     */
    private int time = 120;
    /**
     * closeTimer cancels this timer and sets it to null, so sendCodeMessage must create a new one,
     * because a cancelled Timer cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * "验证" gives the submit button that plain label; any other value is shown followed by "附属卡".
     */
    private String mStateName="验证";
    private Dialog mDialog;
    private SecurityKeyboard securityKeyboard;
    public static final int INDEX_MARRIED = 0;

    //提交数据部分
    private String mCardPhoneNumber ="";//父卡手机号
    private int mCardId =0 ;//父卡id
    private String mNewphonenumber ="";//新手机号
    private String mCardBanlance ="";//卡余额
    private String mNewPassword ="";//新密码
    private String mCardNO ="";
    private String mMcardNo ="";
    public Supplement_Send_MessageCode_Dialog(Context context, HttpRequestCall c) {
        super(context, R.layout.dialog_supplement_phone_verify, com.norvidor.base_ui.R.style.hkwbasedialog_full, c);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mTextSendMessageCode = (Button) findViewById(R.id.supp_applyfor_send_messagebtn);
        mEditPhonenumber = (TextView) findViewById(R.id.supp_message_phonenumber);
        mEditMessgeCode = (EditText) findViewById(R.id.supp_message_code);
        mEditMainPassword = (SecurityEditText) findViewById(R.id.supp_textaccountpassword);
        mBtnSubmit = (Button) findViewById(R.id.supp_verify_next);
        mTvError = (AppCompatTextView)findViewById(R.id.tv_error);
        mViewTitle.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        // 数据安全设置
        securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), configure);

    }

    @Override
    public void initState() {
        setFullWidth();
        mEditPhonenumber.setText(CommAppUtils.phoneNumberShow(mCardPhoneNumber));
        if(mStateName.equals("验证")){
            mBtnSubmit.setText("验证");
        }else {
            mBtnSubmit.setText(mStateName+"附属卡");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewTitle) {
            closeTimer();
            this.dismiss();
        }
        if(view ==mTextSendMessageCode){
            // The countdown starts as soon as the request is queued, which disables the send
            // button until the countdown ends or closeTimer runs.
            jbcSendVerifyCode();
            sendCodeMessage();
        }
        if(view==mBtnSubmit){
            // Trimming means input made only of spaces counts as empty and blocks the request.
            if(mEditMessgeCode.getText().toString().trim().equals("")){
                Toaster.show("验证码不能为空");
                return;
            }
            if(mEditMainPassword.getText().toString().trim().equals("")){
                Toaster.show("主卡密码不能为空");
                return;
            }
            ebModifyAdditionalCardState();
        }
    }
    //验证时修改附属卡信息请求协议
    private void ebModifyAdditionalCardState(){
        EbModifyAdditionalCardInfoRequest mEbModifyAdditionalCardInfoRequest=new EbModifyAdditionalCardInfoRequest();
        mEbModifyAdditionalCardInfoRequest.setCardId(mCardId);
        mEbModifyAdditionalCardInfoRequest.setVerify_code(mEditMessgeCode.getText().toString());
        // The password is hashed as MD5 of the main card number followed by the typed password, so
        // the server never sees it in plain form.
        mEbModifyAdditionalCardInfoRequest.setPass_word(MD5.md5(mMcardNo+mEditMainPassword.getText().toString()) );
        // An empty string marks a field as unchanged, so each optional setter below runs only when
        // its value is non-empty.
        if(!mNewphonenumber.equals("")){
            mEbModifyAdditionalCardInfoRequest.setMobilePhone(mNewphonenumber);
        }
        if(!mCardBanlance.equals("")){
            // The amount dialog passes strings such as "-50.0", which parse here to -50.0, so a
            // roll-out becomes a negative change.
            mEbModifyAdditionalCardInfoRequest.setModify_amount(Double.parseDouble(mCardBanlance));
        }

        if(!mNewPassword.equals("")){
            // The new password is salted with the additional card's number rather than the main
            // card's.
            mEbModifyAdditionalCardInfoRequest.setNew_card_pw(MD5.md5(mCardNO+mNewPassword));
        }
        addRequest(mEbModifyAdditionalCardInfoRequest, new PostDataCreator<>().getPostData(mEbModifyAdditionalCardInfoRequest));
        // The request has already read the code and password, so clearing those fields and
        // resetting the button here does not affect it.
        closeTimer();
    }
    /*发送验证码请求*/
    private void jbcSendVerifyCode() {
        JbcSendCardVerifyCodeRequest mJbcSendCardVerifyCodeRequest = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity mJbcSendCardVerifyCodeEntity = new JbcSendCardVerifyCodeEntity();
        mJbcSendCardVerifyCodeEntity.setMc_no(mMcardNo);
        mJbcSendCardVerifyCodeEntity.setAuth_type(12);
        mJbcSendCardVerifyCodeEntity.setSend_type(1);
        addRequest(mJbcSendCardVerifyCodeRequest, new PostDataCreator<>().getPostData(mJbcSendCardVerifyCodeEntity));
    }
    public void sendCodeMessage() {
        //发送验证码
        this.mTextSendMessageCode.setEnabled(false);
        task = new TimerTask() {
            public void run() {
                // The task runs on the Timer's own thread, so mContext must be an Activity in
                // order to post view updates to the UI thread.
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(new Runnable() // 更新UI
                {
                    public void run() {
                        // With time set to 60, the first tick shows 60 right away and each second
                        // lowers it by one. About 60 seconds later the value reaches 0, and that
                        // tick re-enables the button and cancels the task.
                        if (time <= 0) {
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            task.cancel();
                        } else {
                            mTextSendMessageCode.setText("已发送(" + time + ")");
                        }
                        time--;
                    }
                });
            }
        };
        time = 60;
        // This is non-null only on the first use; after closeTimer it is null and a new Timer is
        // created here.
        if (timer == null)
            timer = new Timer();

        timer.schedule(task, 0, 1000);
    }

    public void closeTimer(){
        if (task != null)
            task.cancel();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // This guard lets closeTimer run before initUI has looked up the views, as the amount
        // dialog does before show.
        if(mTextSendMessageCode!=null&&mEditMessgeCode!=null&&mEditMainPassword!=null){
            this.mTextSendMessageCode.setEnabled(true);
            mTextSendMessageCode.setText("获取验证码");
            mEditMessgeCode.setText("");
            mEditMainPassword.setText("");
        }
    }

    /**
     * The caller passes an empty string for any field that should stay out of the modify request.
     */
    public void obtainPhonenumber(int cardId,String cardPhoneNumber,String newphonenumber,String cardBanlance,String newPassword,String StateName,String cardno,String mcardno,Context mContext,Dialog dialog){

        this.mCardId =cardId;
        this.mCardPhoneNumber =cardPhoneNumber;
        this.mNewphonenumber =newphonenumber;
        this.mCardBanlance =cardBanlance;
        this.mNewPassword =newPassword;
        this.mStateName =StateName;
        this.mCardNO=cardno;
        this.mMcardNo=mcardno;
        this.mContext=mContext;
        this.mDialog=dialog;
    }

    public void failed(String mStrError) {
        // The error is shown inline, and the dialog stays open so the user can retry.
        mTvError.setText(mStrError);
    }
}
