/*
 * Confirms a QR-code login identified by the security id extra. initState hides all buttons and
 * asks the server to verify the code. onDataResonse then shows either rescan, on failure, or
 * confirm and cancel, on success. Confirm sends scanLogin with action 1, and the screen closes
 * once that reply has ret_code 0. Cancel and both back paths send action 0, and a network error
 * during verification closes the screen.
 */
package com.norvidor.zheb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuScanLoginRequest;
import com.norvidor.protocal.user.request.JbuVerifyScanLoginQrCodeRequest;
import com.norvidor.protocal.user.request.entity.JbuScanLoginEntity;
import com.norvidor.protocal.user.request.entity.JbuVerifyScanLoginQrCodeEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;

/**
 * 扫描二维码页面
 * <p>
 */
public class ScanLoginActivity extends YiBaoBaseActivity {
	public static final String EXTRA_SECURITY_ID = "security_id";

	private TextView mTextOk;
	private TextView mTextCancel;
	private TextView mTextMessage;
	private TextView mTextRescan;
	private String mSecurityID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mSecurityID = intent.getStringExtra(EXTRA_SECURITY_ID);

		// Without a security id there is nothing to verify, so the activity finishes before
		// setting any layout.
		if (TextUtils.isEmpty(mSecurityID)) {
			finish();
			return;
		}

		setContentView(R.layout.activity_scan_login);
	}

	@Override
	public void initState() {
		setTitle("扫码登录");
		setTitleBarVisible(true);
		// All buttons stay hidden until the verification reply arrives, so the code cannot be
		// confirmed before it is verified.
		mTextRescan.setVisibility(View.GONE);
		mTextCancel.setVisibility(View.GONE);
		mTextOk.setVisibility(View.GONE);
		verifyScanLoginQrCode();
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initUI() {
		mTextMessage = (TextView) findViewById(R.id.scan_message);
		mTextOk = (TextView) findViewById(R.id.text_ok);
		mTextCancel = (TextView) findViewById(R.id.text_cancel);
		mTextRescan = (TextView) findViewById(R.id.text_rescan);
		mTextOk.setOnClickListener(this);
		mTextCancel.setOnClickListener(this);
		mTextRescan.setOnClickListener(this);
	}

	private void verifyScanLoginQrCode() {
		JbuVerifyScanLoginQrCodeRequest request = new JbuVerifyScanLoginQrCodeRequest();
		JbuVerifyScanLoginQrCodeEntity entity = new JbuVerifyScanLoginQrCodeEntity();
		entity.setSecurityId(mSecurityID);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		setLoadingVisible(true);
	}

	// action: 1 确认登录, 0 取消
	private void scanLogin(int action) {
		JbuScanLoginRequest request = new JbuScanLoginRequest();
		JbuScanLoginEntity entity = new JbuScanLoginEntity();
		entity.setSecurityId(mSecurityID);
		entity.setAction(action);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		setLoadingVisible(true);

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result == null) {
			return;
		}

		if (result instanceof JbuVerifyScanLoginQrCodeRequest.Result) {
			setLoadingVisible(false);
			JbuVerifyScanLoginQrCodeRequest.Result scanResult = (JbuVerifyScanLoginQrCodeRequest.Result) result;
			// A non-zero ret_code offers only rescan. The server message replaces the layout text
			// only when it is non-empty.
			if (scanResult.ret_code != 0) {
				mTextRescan.setVisibility(View.VISIBLE);
				mTextCancel.setVisibility(View.GONE);
				mTextOk.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(scanResult.ret_msg)) {
					mTextMessage.setText(scanResult.ret_msg);
				}
			} else {
				mTextRescan.setVisibility(View.GONE);
				mTextCancel.setVisibility(View.VISIBLE);
				mTextOk.setVisibility(View.VISIBLE);
			}
		}

		if (result instanceof JbuScanLoginRequest.Result) {
			setLoadingVisible(false);
			// Only a successful login reply closes the screen. A failed one just hides the loading
			// indicator and leaves the buttons as they were.
			if (((JbuScanLoginRequest.Result)result).ret_code == 0) {
				finish();
			}
		}
	}

	@Override
	public void onDataError(BaseHttpRequest request) {
		super.onDataError(request);
		// A failed verification request closes the screen. Errors on scanLogin get only the base
		// handling.
		if (request instanceof JbuVerifyScanLoginQrCodeRequest) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back first sends a cancel (action 0), then runs the default back handling.
		scanLogin(0);
		super.onBackPressed();
	}

	@Override
	public boolean onBackClick() {
		scanLogin(0);
		return super.onBackClick();
	}

	@Override
	public void onClick(View v) {
		if (v == mTextRescan) {
			// Rescan opens the capture screen and closes this one.
			Intent intent = new Intent(ScanLoginActivity.this, CaptureActivity.class);
			startActivity(intent);
			finish();
		}

		if (v == mTextOk) {
			scanLogin(1);
		}

		if (v == mTextCancel) {
			// Cancel sends action 0 and closes at once, without waiting for the reply.
			scanLogin(0);
			finish();
		}
	}
}
