/*
 * Collects a card number and password in a full-width dialog, checks that both are filled in, and
 * sends a bind request. The request body carries the trimmed card number, an MD5 digest of the
 * uppercased number joined with the password, and the RSA-encrypted password. Callers pick the
 * labels with show(type), report a failed bind through setError, and read entries back with cardNO
 * and cardPWord. While a request is pending, showLoading(true) covers the form; every dismissal
 * clears that state, and any edit to either field hides the error.
 */
package com.norvidor.zheb.activity.dialog;

import org.json.JSONObject;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.user.request.JbuBindEbCardRequest;
import com.norvidor.protocal.user.request.entity.JbuBindEbCardEntity;
import com.norvidor.zheb.R;

public class BindEbCardDialog extends YiBaoAutoSizeDialog {

	/**
	 * 直付理赔卡
	 */
	public static final int TYPE_CLAIM_CARD = 0;
	/**
	 * 健康卡
	 */
	public static final int TYPE_HEALTH_CARD = TYPE_CLAIM_CARD + 1;
	
	/**
	 * Tag keys under which onClick stores the card number and password, as typed, on the outgoing
	 * request.
	 */
	public static final int KEY_CARD_NO = 1;
	public static final int KEY_PASSWORD = 2;

	private EditText mEditEcardNo;
	private SecurityEditText mEditEcardPass;
	private View mBtnClear;
	private View mBtnBind;
	private TextView mTvError;
	private View mDialogLoading;
	private TextView mTextDialogTitle;
	private TextView mTextCardTitle, mTextPasswordTitle;
	public BindEbCardDialog(Context context, HttpRequestCall requestCall) {
		super(context, R.layout.dialog_bindebcard, requestCall);
	}

	@Override
	public void initState() {
		setFullWidth();
		GlobalManager.deniedScreenShot(getWindow(), true);

	}

	@Override
	public void initUI() {
		mTextDialogTitle = findViewById(R.id.dialog_title);
		mTextCardTitle = findViewById(R.id.card_title);
		mTextPasswordTitle = findViewById(R.id.password_title);
		mEditEcardNo = findViewById(R.id.ecard_no);
		mEditEcardPass = findViewById(R.id.ecard_pass);
		mBtnClear = findViewById(R.id.ecardno_clear);
		mBtnBind = findViewById(R.id.btn_bind);
		mBtnClear.setOnClickListener(this);
		mBtnBind.setOnClickListener(this);
		mDialogLoading = findViewById(R.id.dialog_loading);
		// The loading overlay returns true for every touch, consuming it so nothing beneath it can
		// be tapped while a request is pending.
		mDialogLoading.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mTvError = findViewById(R.id.tv_error);
	}

	@Override
	public void initManager() {
		mEditEcardNo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Editing either field hides an error shown by setError, which is what lets
				// onClick submit again.
				if(mTvError.getVisibility() == View.VISIBLE) {
					mTvError.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is shown only while the card number field holds at least one
				// character.
				if(s.toString().length() > 0) {
					mBtnClear.setVisibility(View.VISIBLE);
				}else {
					mBtnClear.setVisibility(View.GONE);
				}
			}
		});

		mEditEcardPass.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(mTvError.getVisibility() == View.VISIBLE) {
					mTvError.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Resets the loading state on every dismissal, so a reused dialog reopens with its fields
		// enabled and the overlay hidden.
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				showLoading(false);
			}
		});

		// The security keyboard is attached to the dialog's root view and opens in its number
		// layout by default.
		SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
		securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), configure);
	}

	private SecurityKeyboard securityKeyboard;

	@Override
	public void onClick(View view) {
		if(view == mBtnClear){
			mEditEcardNo.setText("");
		}
		if(view == mBtnBind) {
			// A visible error blocks submission until the user edits a field, since only the text
			// watchers hide it.
			if(mTvError.getVisibility() == View.VISIBLE) {
				Toaster.show("当前卡号密码错误，请修改后重试");
				return;
			}
			// Only the card number is trimmed; the password is used exactly as entered, spaces
			// included.
			String mc_no = mEditEcardNo.getText().toString().trim();
			if(mc_no.equals("")) {
				Toaster.show("请输入理赔服务号");
				return;
			}
			String eb_pass_word = mEditEcardPass.getText().toString();
			if(eb_pass_word.equals("")) {
				Toaster.show("请输入密码");
				return;
			}

			JbuBindEbCardRequest bcRequest = new JbuBindEbCardRequest();

			bcRequest.setTag(KEY_CARD_NO, mEditEcardNo.getText().toString());
			bcRequest.setTag(KEY_PASSWORD, mEditEcardPass.getText().toString());

			JbuBindEbCardEntity localEntity = new JbuBindEbCardEntity();

			localEntity.setMc_no(mc_no);
			// The digest input is the uppercased trimmed card number followed by the password,
			// e.g. card "ab12" with password "9" hashes "AB129".
			localEntity.setEb_pass_word(MD5.md5(mc_no.toUpperCase()+eb_pass_word));
			localEntity.setNew_pass_word(BindNewPwHelper.getInstance().encryptRSA(eb_pass_word));

			PostDataCreator<JbuBindEbCardEntity> creator = new PostDataCreator<>();
			JSONObject postData = creator.getPostData(bcRequest.getKey(), localEntity);

			// The overlay goes up only after the request is queued and stays until
			// showLoading(false) or dismissal.
			addRequest(bcRequest, postData);
			showLoading(true);
		}
	}

	public void setError(String error) {
		mTvError.setVisibility(View.VISIBLE);
		mTvError.setText(error);
	}
	
	/**
	 * Any type other than TYPE_CLAIM_CARD, not just TYPE_HEALTH_CARD, gets the health-card title
	 * and labels.
	 */
	public void show(int type) {
		super.show();
		mTextDialogTitle.setText(type==TYPE_CLAIM_CARD?"新增服务号":"新增健康服务号");
		mTextCardTitle.setText(type==TYPE_CLAIM_CARD?"理赔服务号":"健康服务号");
		mTextPasswordTitle.setText(type==TYPE_CLAIM_CARD?"直付理赔密码":"支付密码");
	}
	
	public void showLoading(boolean show) {
		mDialogLoading.setVisibility(show? View.VISIBLE: View.GONE);
		mEditEcardPass.setEnabled(!show);
		mEditEcardNo.setEnabled(!show);
		// While loading, touching outside the dialog no longer cancels it.
		setCanceledOnTouchOutside(!show);
	}

	/**
	 * If either field held text, clearing it fires that field's watcher, which hides a visible
	 * error; the error text itself is emptied here too.
	 */
	public void clear(){
		mEditEcardNo.setText("");
		mEditEcardPass.setText("");
		mTvError.setText("");
	}
	public String cardNO() {
		return mEditEcardNo.getText().toString();
	}
	public String cardPWord() {
		return mEditEcardPass.getText().toString();
	}
}
