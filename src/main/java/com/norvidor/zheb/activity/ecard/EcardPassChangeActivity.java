/*
 * Collects the old password, the new password and a repeat of the new password, then hands them to
 * CardVerifyCodeActivity. The caller passes the card number under EXTRA_NO and the issuer as a
 * short under EXTRA_ISSUER; a missing number or issuer 0 closes the screen at once. The issuer
 * fixes the required password length, and the card found by number picks the title. The screen
 * closes itself when the verification screen returns RESULT_OK for request code 0.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.Check;

public class EcardPassChangeActivity extends YiBaoBaseActivity {
	public static final String EXTRA_NO = "ecard_no";
	public static final String EXTRA_ISSUER = "ecard_issuer";
	private String mEcardNo;
	private int mIssuer;
	private SecurityEditText mEditPassWordOld;		// 旧密码
	private ImageView mImagePassWordOldClear;		// 清除密码
	private SecurityEditText mEditPassWordNew;		// 新密码
	private ImageView mImagePassWordNewClear;		// 清除密码
	private SecurityEditText mEditPassWordNewAgain;	// 再次输入新密码
	private ImageView mImagePassWordNewClearAgain;	// 清除密码
	private TextView mTextSure;						// 确定修改按钮
	private ViewGroup mPasswordParent;
	private MCard card;
	private SecurityKeyboard securityKeyboard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEcardNo = getIntent().getStringExtra(EXTRA_NO);
		// Read with getShortExtra, so the caller must put a short. Any other type, or no extra,
		// yields the default 0 and closes the screen.
		mIssuer = getIntent().getShortExtra(EXTRA_ISSUER, (short) 0);
		if (mEcardNo == null || mIssuer == 0) {
			finish();
		} else {
			setContentView(R.layout.activity_ecard_modify_password);

			GlobalManager.deniedScreenShot(getWindow(), true);
		}
	}

	@Override
	public void initUI() {
		mEditPassWordOld = (SecurityEditText) findViewById(R.id.password_old);
		mImagePassWordOldClear = (ImageView) findViewById(R.id.password_old_clear);
		mImagePassWordOldClear.setOnClickListener(this);

		mEditPassWordNew = (SecurityEditText) findViewById(R.id.password_new);
		mImagePassWordNewClear = (ImageView) findViewById(R.id.password_new_clear);
		mImagePassWordNewClear.setOnClickListener(this);

		mEditPassWordNewAgain = (SecurityEditText) findViewById(R.id.password_new_again);
		mImagePassWordNewClearAgain = (ImageView) findViewById(R.id.password_new_clear_again);
		mImagePassWordNewClearAgain.setOnClickListener(this);

		mTextSure = (TextView) findViewById(R.id.password_change_sure);
		mTextSure.setOnClickListener(this);
		mPasswordParent = findViewById(R.id.rl_password_parent);
	}

	@Override
	public void onClick(View view) {
		// The three clear buttons and the confirm button are checked independently; each clear
		// button empties only its own field.
		if (view == mImagePassWordOldClear) {
			mEditPassWordOld.setText("");
		}
		if (view == mImagePassWordNewClear) {
			mEditPassWordNew.setText("");
		}
		if (view == mImagePassWordNewClearAgain) {
			mEditPassWordNewAgain.setText("");
		}
		if (view == mTextSure) {
			String oldPassword = mEditPassWordOld.getText().toString();
			String newPassword = mEditPassWordNew.getText().toString();
			String newPasswordAgain = mEditPassWordNewAgain.getText().toString();
			if (oldPassword.equals("") || newPassword.equals("") || newPasswordAgain.equals("")) {
				Toaster.show("密码不能为空");
			} else {
				if (!newPassword.equals(newPasswordAgain)) {
					Toaster.show("新密码输入不一致，请重输");
					return;
				}
				// The new password must have exactly passwordAmount(mIssuer) characters and pass
				// Check.isNumber. With a length of 6, both 12a456 and 1234567 fail with the same
				// toast. The old password gets only the empty check.
				int passwordSize = EcardListHelper.passwordAmount(mIssuer);
				if (newPassword.length() != passwordSize
						|| !Check.isNumber(newPassword)) {
					Toaster.show("请输入" + passwordSize + "位数字密码");
					return;
				}
				Intent intent = new Intent(this, CardVerifyCodeActivity.class);
				// The extra keys are literals here; "ecard_no" is the same text as EXTRA_NO.
				intent.putExtra("ecard_no", mEcardNo);
				intent.putExtra("old_pass", oldPassword);
				intent.putExtra("new_pass", newPassword);
				// Request code 0 is what onActivityResult tests before finishing this screen.
				startActivityForResult(intent, 0);
			}
		}
	}

	@Override
	public void initState() {
		// The title depends on whether the card found by mEcardNo allows payment: payment password
		// versus service password.
		card = EcardListHelper.getInstance().getMCard(mEcardNo);
		if (EcardListHelper.isAllowPay(card)) {
			setTitle("修改支付密码");
		} else {
			setTitle("修改服务密码");
		}
		setTitleBarVisible(true);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

	@Override
	public void initManager() {
		SecurityConfigure config = new SecurityConfigure();
		config.setDefaultKeyboardType(KeyboardType.NUMBER);
		// Binds a numeric-by-default security keyboard to the password container found in initUI,
		// so initUI must run first.
		securityKeyboard = new SecurityKeyboard(mPasswordParent, config);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finish();
		}
	}
}
