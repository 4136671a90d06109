/*
 * Lets the user upgrade an existing family member's relationship by entering the member's phone
 * number, an SMS code and a chosen role. onCreate reads the FamilyExtra, initUI binds the views
 * and initState fills the header from that extra. The role comes back from the picker through
 * onActivityResult. Sending a code posts an encrypted phone number, and a successful reply in
 * onDataResonse starts a 60-second countdown on the shared Timer. Submitting posts the upgrade,
 * and a successful reply opens the family list. onDestroy stops the countdown.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.familycircle.request.JbfcAddAndPromoteFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcAddAndPromoteFamilyEntity;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.protocal.model.family.FamilyRoleRelation;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.dialog.DeleteFamilyConfirmDialog;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FamilyHaveAccountActivity extends YiBaoBaseActivity {

	/**
	 * Request code for the role picker; onActivityResult only acts on a result that carries this
	 * code.
	 */
	public static final int REQUEST_FAMILY_ROLE = 594;
	/**
	 * Intent extra key for the serialized FamilyExtra read in onCreate.
	 */
	public static final String FAMILY_INFO = "family_info";
	
	private ImageView mImageHead;
	private TextView mTextRelation;
	private TextView mTextNickName;
	
	private EditText mEditPhoneNumber;
	private EditText mEditVerificatioCode;
	private TextView mEditSelectRelation;
	private View mViewSelectRelation;
	private Button mBtnSendMessage;
	private Button mBtnSubmit;
	
	private FamilyExtra mFamilyExtra;
	/**
	 * The role chosen in the picker. It stays null until a RESULT_OK comes back, and submit
	 * refuses to go on while it is null.
	 */
	private FamilyRole mFamilyRole;
	private DeleteFamilyConfirmDialog mDeleteFamilyConfirmDialog;
	
	/**
	 * Seconds left in the resend countdown, reset to 60 each time sendCodeMessage starts it.
	 */
	private int mTime = 60;//倒计时时间
    private TimerTask mTask;//任务
    /**
     * Shared by every countdown. onDestroy cancels it and sets it to null, and sendCodeMessage
     * creates a new one when it is null.
     */
    private Timer mTimer = new Timer();// 计时器
	
    /**
     * Picks the opposite role id from the relation whose sex equals the current user's, checking
     * only the first two entries. For example, a user of sex 1 with entries of sex 0 and 1 gets
     * the second entry's id. With no match, or with a single entry, the first entry's id is used,
     * so the list must hold at least one entry.
     */
    private String getFamilyRoleId(List<FamilyRoleRelation> lists){
    	if(lists.size() >= 2){
    		User user = UserStateHelper.getInstance().getUser();
    		FamilyRoleRelation relation1 = lists.get(0);
    		FamilyRoleRelation relation2 = lists.get(1);
    		
    		if(user.getUser_sex() != null && relation1.getSex() != null
    				&& user.getUser_sex().equals(relation1.getSex())){//相同
    			return relation1.getOpp_family_role_id();
    		}
    		if(user.getUser_sex() != null && relation2.getSex() != null
    				&& user.getUser_sex().equals(relation2.getSex())){//相同
    			return relation2.getOpp_family_role_id();
    		}
    		return relation1.getOpp_family_role_id();
    	}
    	return lists.get(0).getOpp_family_role_id();
    }
	
	@Override
	public void initManager() {
		
	}

	@Override
	public void initState() {
		setTitle("家人关系升级");
		setTitleBarVisible(true);
		
		// Header fields are filled only when the extra exists. The avatar loads only for a
		// non-empty thumbnail url; otherwise the image view is left as it is.
		if(mFamilyExtra != null){
			String thumb = mFamilyExtra.head_thumb;
			if(thumb != null && !thumb.equals("")){
				ImageLoader.loadImageGlide(mRequestManager,mImageHead,mFamilyExtra.head_thumb,R.drawable.me_message_head_portrait_two);
			}
			
			mTextRelation.setText(mFamilyExtra.opp_family_role_name);
			mTextNickName.setText("(" + mFamilyExtra.member_name +")");
		}
	}

	@Override
	public void initUI() {
		mImageHead = (ImageView) findViewById(R.id.family_head_image);
		mTextRelation = (TextView) findViewById(R.id.famliy_relation);
		mTextNickName = (TextView) findViewById(R.id.famliy_nickname);
		
		mEditPhoneNumber = (EditText) findViewById(R.id.family_edit_phonenumber);
		mEditVerificatioCode = (EditText) findViewById(R.id.family_edit_verificatio_code);
		mEditSelectRelation = (TextView) findViewById(R.id.family_selectrelation);
		mBtnSendMessage = (Button) findViewById(R.id.family_send_message);
		mViewSelectRelation = findViewById(R.id.family_select_relation);
		mBtnSubmit = (Button) findViewById(R.id.family_submit);
		
		
		mBtnSubmit.setOnClickListener(this);
		mBtnSendMessage.setOnClickListener(this);
		mViewSelectRelation.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case REQUEST_FAMILY_ROLE:
				if(data != null){
					// Stores the chosen role so that submit can use it, and shows its name in the
					// relation field.
					mFamilyRole = AddFamilySelectedMoreListActivity.getExtra(data);
					mEditSelectRelation.setText(mFamilyRole.getFamily_role_name());
				}
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Submit checks, in order, that the phone is present, the code is present, the phone
		// format is valid and a role is chosen. It stops at the first failure with a toast.
		if(v == mBtnSubmit){
			
			String phone = mEditPhoneNumber.getText().toString().trim();
			if(TextUtils.isEmpty(phone)){
				Toaster.show(getString(R.string.input_family_account));
				return ;
			}
			
			String code = mEditVerificatioCode.getText().toString().trim();
			if(TextUtils.isEmpty(code)){
				Toaster.show("请输入验证码");
				return ;
			}
			
			if (!GlobalManager.isMobileNO(phone)) {
				Toaster.show("请输入正确格式的手机号");
				return;
			}
			
			if(mFamilyRole == null){
				Toaster.show("请选择家人关系");
				return ;
			}
			
			upgradeFamily(phone,code);
		}
		
		// Sending a code checks only that the phone is present and well formed. The countdown
		// starts later, in onDataResonse, once the server reports success.
		if(v == mBtnSendMessage){
			String phone = mEditPhoneNumber.getText().toString().trim();
			if(TextUtils.isEmpty(phone)){
				Toaster.show(getString(R.string.input_family_account));
				return ;
			}
			
			if (!GlobalManager.isMobileNO(phone)) {
				Toaster.show("请输入正确格式的手机号");
				return;
			}
			
			sendVerifyCode(phone);
		}

		if(v == mViewSelectRelation){
			// Opens the role picker, whose result comes back through onActivityResult under
			// REQUEST_FAMILY_ROLE.
			Intent intent = AddFamilySelectedMoreListActivity.getLaunchIntenr(this, 2, null);
			startActivityForResult(intent, REQUEST_FAMILY_ROLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(FAMILY_INFO);
		// Without the extra the content view is never set.
		if(mFamilyExtra == null){
			return ;
		}
		
		setContentView(R.layout.activity_family_have_account);
	}

	/**
	 * Relies on mFamilyExtra and mFamilyRole, both of which onCreate and onClick ensure are set.
	 * The entity, not the request, is serialized as the post body. The loader shown here is hidden
	 * when the matching result arrives.
	 */
	private void upgradeFamily(String phone,String code){		
		JbfcAddAndPromoteFamilyRequest request = new JbfcAddAndPromoteFamilyRequest();
		
    	JbfcAddAndPromoteFamilyEntity addEntity = new JbfcAddAndPromoteFamilyEntity();
    	addEntity.setFamily_id(mFamilyExtra.family_id);
    	addEntity.setMobile_no(phone);
    	addEntity.setVerify_code(code);
    	addEntity.setOpp_family_role_id(mFamilyRole.getFamily_role_id());
    	// The user's own role id is derived from the picked role's relation list through
    	// getFamilyRoleId.
    	addEntity.setFamily_role_id(getFamilyRoleId(mFamilyRole.getRole_relation_list()));

		addRequest(request, new PostDataCreator().getPostData(addEntity));
		setLoadingVisible(true);
	}
	
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {
			// Results are told apart by their class, and for both kinds ret_code 0 means success.
			if(result instanceof JbcSendVerifyCodeRequest.Result){
				HttpPostResult res = (JbcSendVerifyCodeRequest.Result) result;
				setLoadingVisible(false);
				if (res.ret_code == 0) {
					Toaster.show("验证码发送成功");
					// Only a successful send disables the button and starts the countdown.
					sendCodeMessage();
				} else {
					Toaster.show("验证码发送失败");
				}
			}else if(result instanceof JbfcAddAndPromoteFamilyRequest.Result){
				HttpPostResult res = (JbfcAddAndPromoteFamilyRequest.Result) result;
				setLoadingVisible(false);
				// A non-zero ret_code hides the loader and shows a failure message.
				if (res.ret_code == 0) {
					startActivity(MyFamiliesActivity.getLaunchIntent(this));
					Toaster.show("升级家人关系成功");
				} else {
					Toaster.show("升级家人关系失败");
				}
			}
		}
	}
	
	private void sendVerifyCode(String phone){
		JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
		// The phone number is encrypted with DES3Utils before it goes on the request. Here the
		// request object itself is serialized as the post body.
		request.setMobile_no(DES3Utils.encryptMode(phone));
		request.setAuth_type(10);
		request.setSend_type(1);
		
		this.addRequest(request, new PostDataCreator().getPostData(request));
	}
	
	private void showNoAccount(){
		if(mDeleteFamilyConfirmDialog == null){
			mDeleteFamilyConfirmDialog = new DeleteFamilyConfirmDialog(this);
			mDeleteFamilyConfirmDialog.setOnConfirmListener(new DeleteFamilyConfirmDialog.OnConfirmListener() {
				
				@Override
				public void onConfirm() {
					StringBuilder builder = new StringBuilder();
					builder.append(mFamilyExtra.member_nick_name);
					if(!TextUtils.isEmpty(mFamilyExtra.member_name)){
						builder.append("(");
						builder.append(mFamilyExtra.member_name);
						builder.append(")");
					}
					Context context = FamilyHaveAccountActivity.this;
					context.startActivity(AddFamilyNoAccountActivity.getLaunchIntent(context,builder.toString()));
				}
			});
		}
		mDeleteFamilyConfirmDialog.show();
		mDeleteFamilyConfirmDialog.showTips(getString(R.string.invited_family_no_account));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Cancelling the task and the timer stops ticks that would otherwise keep posting button
		// updates after the screen is gone. purge drops cancelled tasks from the timer's queue.
		if(mTask != null){//防止mTask还未创建（还没点击获取验证码）
            mTask.cancel();
        }
		if(mTimer != null){
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
	}

    /**
     * 发送后，点击某个按钮，不能重复点击，显示倒计时
     */
    public void sendCodeMessage() {
        /**设置按钮为不可点击*/
        mBtnSendMessage.setEnabled(false);
        // The timer thread fires once a second and hands each tick to the UI thread, since views
        // may only be touched there. Starting from 60, the first tick shows 60 and the tick at 59
        // s shows 1. The tick at 60 s finds 0, re-enables the button, restores its label and
        // cancels the task.
        mTask = new TimerTask(){
            public void run() {
                runOnUiThread(new Runnable() {// UI thread
                    @Override
                    public void run() {
                        if (mTime <= 0) {
                            mBtnSendMessage.setEnabled(true);
                            mBtnSendMessage.setText("获取验证码");
                            mTask.cancel();
                        } else {
                            mBtnSendMessage.setText("已发送(" + mTime + ")");
                            
                        }
                        mTime--;
                    }
                });
            }
        };
        // The counter is reset before scheduling so that each new send counts down from 60 again.
        mTime = 60;
        if (null == mTimer) {
            mTimer = new Timer();
        }
        //0s后执行mTask，每1000ms执行一次mTask
        mTimer.schedule(mTask, 0, 1000);
    }
    
}
