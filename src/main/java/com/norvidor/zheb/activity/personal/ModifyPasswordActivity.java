/*
 * Changes the account password through three masked fields that use a security keyboard set to the
 * number type. The confirm button checks that all three fields are filled, that the new password
 * passes the format check, and that it matches its repeat. It then sends the old and new passwords
 * as salted MD5 digests, together with an RSA-encrypted copy of the new one. A reply with code 0
 * writes the new password into the local user database for the current user and closes the screen.
 * Any other code only shows a failure toast.
 */
package com.norvidor.zheb.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyPassWordRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyPassWordEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.ModifyPasswordDialog;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.ActivityUtils;

public class ModifyPasswordActivity extends YiBaoBaseActivity{
	private SecurityEditText mEditPassWordOld;
	private SecurityEditText mEditPassWordNew;
	private SecurityEditText mEditPassWordNewAgain;
	private View mBtnPassWordOldClear;
	private View mViewPassWordNewClear;
	private View mViewPassWordNewClearAgain;
	private View mBtnSure;
	private ModifyPasswordDialog mModifyPasswordDialog;
	private ViewGroup mLlPassword;
	private SecurityKeyboard securityKeyboard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		GlobalManager.deniedScreenShot(getWindow(),true);
	}

	@Override
	public void initManager() {
		// The keyboard is attached to mLlPassword, which is assigned in initUI, so the base
		// activity has to run initUI before initManager.
		SecurityConfigure configure = new SecurityConfigure()
				.setDefaultKeyboardType(KeyboardType.NUMBER);
		securityKeyboard = new SecurityKeyboard(mLlPassword, configure);
	}

	@Override
	public void initState() {
		setTitle("修改密码");
		setTitleBarVisible(true);
	}
	
	
	@Override
	public void initUI() {
		mEditPassWordOld = (SecurityEditText)findViewById(R.id.password_old);
		mBtnPassWordOldClear = (View)findViewById(R.id.password_old_clear);
		mBtnPassWordOldClear.setOnClickListener(this);
		mEditPassWordNew = (SecurityEditText)findViewById(R.id.password_new);
		mViewPassWordNewClear =(View)findViewById(R.id.password_new_clear);
		mViewPassWordNewClear.setOnClickListener(this);
		mEditPassWordNewAgain = (SecurityEditText)findViewById(R.id.password_new_again);
		mViewPassWordNewClearAgain = (View)findViewById(R.id.password_new_clear_again);
		mLlPassword=(ViewGroup)findViewById(R.id.ll_password);
		mViewPassWordNewClearAgain.setOnClickListener(this);
		mBtnSure = (View)findViewById(R.id.password_change_sure);
		mBtnSure.setOnClickListener(this);
	}
	
	@Override
	public void onDataResonse(BaseHttpResult data) {
		if(data != null && data instanceof JbuModifyPassWordRequest.Result){
			JbuModifyPassWordRequest.Result response = (JbuModifyPassWordRequest.Result)data;
			if(response.ret_code == 0){
				Toaster.show("修改密码成功");
				// This stores the repeat field's text, which matched the new field when onClick
				// sent the request.
				UserDBManager.updatePassword(ModifyPasswordActivity.this, UserStateHelper.getInstance().getUser().getUser_id(), mEditPassWordNewAgain.getText().toString());
				finish();
			}
			else{
				Toaster.show("密码修改失败");
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// These are separate ifs, but a view can match only one of them, because each branch
		// compares against a different field.
		if(v == mBtnPassWordOldClear){
			mEditPassWordOld.setText("");
		}
		if(v == mViewPassWordNewClear){
			mEditPassWordNew.setText("");
		}
		if(v == mViewPassWordNewClearAgain){
			mEditPassWordNewAgain.setText("");
		}
		if(v == mBtnSure){
			String oldPassWord = mEditPassWordOld.getText().toString();
			String newPassWord = mEditPassWordNew.getText().toString();
			String passNewAgain = mEditPassWordNewAgain.getText().toString();
			// The raw text is not trimmed, unlike on the name screens, so whitespace is checked
			// and sent exactly as typed.
			if(oldPassWord.equals("") || newPassWord.equals("") || passNewAgain.equals("")){
				Toaster.show("密码不能为空");
			}else{
				// Only the new password's format is checked, and the old one is sent as entered.
				if(!GlobalManager.isPassWord(newPassWord)){
					Toaster.show("请输入8-16位密码，不能为中文、空格");
					return;
				}
				
				// Format is checked before the match test, so a badly formed new password shows
				// the format message even when the repeat also differs.
				if(!newPassWord.equals(passNewAgain)){
					Toaster.show("新密码输入不一致，请重输");
					return;
				}
				
				JbuModifyPassWordRequest re = new JbuModifyPassWordRequest();
				JbuModifyPassWordEntity entity = new JbuModifyPassWordEntity();
				// passwords are sent salted and hashed, the new one also RSA-encrypted
				entity.setOld_pass_word(MD5.md5(oldPassWord+"<PASSWORD_SALT>"));
				entity.setNew_pass_word(MD5.md5(newPassWord+"<PASSWORD_SALT>"));
				// The plain new password is also passed to the RSA helper, so the entity carries
				// both the digest and the encrypted form.
				entity.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(newPassWord));
				PostDataCreator creator = new PostDataCreator();
				// The request's key and entity are turned into the post body, and the reply
				// arrives through onDataResonse.
				addRequest(re, creator.getPostData(re.getKey(), entity));
			}
		}
	}

	/**
	 * Creates the dialog once and reuses it. Each call sets the dismiss listener again, so closing
	 * the dialog opens the login screen.
	 */
	private void showDialog() {
		if(mModifyPasswordDialog == null){
			mModifyPasswordDialog = new ModifyPasswordDialog(this);
		}
		mModifyPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				ActivityUtils.showLoginActivity(ModifyPasswordActivity.this);
			}
		});
		mModifyPasswordDialog.show();
	}
}
