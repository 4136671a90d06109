/*
 * Full-width single-field editor for changing one claim detail, with the field picked by the title
 * text. updateTitle sets the title, the prefill and the input mode, and switches between a
 * free-text box and a date text. On save the value is checked according to the title and handed to
 * the update listener; then the box is cleared and the dialog closes. The title view doubles as a
 * cancel control.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.common.PickerDate;

import java.util.Date;

public class ClaimsModifyMessageDialog extends YiBaoDialog {

	private TextView mViewTitle;
	private EditText mEditMessage;
	private ImageView mImageClearData;
	private TextView mTextSaveMessage;
	private TextView mTextSelectTime;
	private TextView mTvTips;

	public ClaimsModifyMessageDialog(Context context) {
		super(context, R.layout.claims_modify_message, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setFullWidth();
	}

	@Override
	public void initUI() {
		mViewTitle = (TextView) findViewById(R.id.comm_title);
		mEditMessage = (EditText) findViewById(R.id.edit_message);
		mImageClearData = (ImageView) findViewById(R.id.clear_data);
		mTextSaveMessage = (TextView) findViewById(R.id.save_messgae);
		mTextSelectTime = (TextView) findViewById(R.id.select_time);
		mTvTips = (TextView) findViewById(R.id.tv_tips);
		mViewTitle.setOnClickListener(this);
		mImageClearData.setOnClickListener(this);
		mTextSelectTime.setOnClickListener(this);
		mTextSaveMessage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Tapping the title discards the typed text and closes without calling the listener.
		if (v == mViewTitle) {
			mEditMessage.setText("");
			dismiss();
		} else if (v == mImageClearData) {
			mEditMessage.setText("");
			mTextSelectTime.setText("");
		} else if (v == mTextSaveMessage) {
			String title = mViewTitle.getText().toString().trim();
			String message = mEditMessage.getText().toString().trim();

			// 联系地址 skips every check below, so an empty address is still saved. 申请日期 skips only
			// the empty check, since its value comes from the date text.
			if (!title.equals("联系地址")) {
				if (!title.equals("申请日期")) {
					if (message.equals("")) {
						Toaster.show("请填写" + mViewTitle.getText().toString());
						return;
					}
				}
				if(title.equals("联系电话")){
					if(!GlobalManager.isMobileNO(message)){
						Toaster.show("手机号不正确");
						return;
					}
				}
				if (CommAppUtils.emojiMatcher(message)) {
					Toaster.show("请输入正确字符");
					return;
				}
				// An amount that is not an integer is reparsed as a float. Values above
				// Integer.MAX_VALUE are rejected, and a non-numeric amount is rejected with a
				// prompt.
				if (title.equals("理赔金额")) {
					// For example, 500 passes the integer parse, and 12.5 fails it but passes as a
					// float. 3000000000 overflows int, reparses as 3.0E9 and gets the size prompt.
					// abc fails both and gets the character prompt.
					try {
						int num = Integer.parseInt(message);
					} catch (Exception e) {
						e.printStackTrace();
						float num;
						try {
							num = Float.parseFloat(message);
						} catch (NumberFormatException nfe) {
							Toaster.show("请输入正确字符");
							return;
						}
						if (num>2147483647) {
							Toaster.show("输入金额过大");
							return;
						}
					}
				}
			}
			if (mUpdateMessageListener != null) {
				// For 申请日期 the saved value is the date text, not the hidden edit box.
				if (title.equals("申请日期")) {
					mUpdateMessageListener.updateMessage(mTextSelectTime.getText().toString().trim());
				} else {
					mUpdateMessageListener.updateMessage(message);
				}
			}
			mEditMessage.setText("");
			dismiss();

		} else if (v == mTextSelectTime) {
			PickerDate.pickDate(mTextSelectTime, mContext);
		}

	}

	public void setTips(String tips) {
		// An empty or null tip hides the line, so text from an earlier call is not left showing.
		if (TextUtils.isEmpty(tips)) {
			mTvTips.setVisibility(View.GONE);
		} else {
			mTvTips.setVisibility(View.VISIBLE);
			mTvTips.setText(tips);
		}

	}

	public void setmUpdateMessageListener(updateMessgeClickListener mUpdateMessageListener) {
		this.mUpdateMessageListener = mUpdateMessageListener;
	}

	public void updateTitle(String title, String message) {
		// Does nothing for an empty title, or before initUI has found the views.
		if (!title.equals("")) {
			if (mViewTitle != null) {
				if (!message.equals("")) {
					mEditMessage.setText(message);
				} else {
					mEditMessage.setText("");
				}

				mViewTitle.setText(title);
				// These three fields get digits-only entry, with a decimal point allowed and no
				// sign.
				if (title.equals("联系电话") || title.equals("转账账号") || title.equals("理赔金额")) {
					mEditMessage.setKeyListener(new DigitsKeyListener(false, true));
				} else {
					mEditMessage.setInputType(-2);
				}

				// Today's date is written first and then replaced by the passed message. The shown
				// date is therefore whatever the caller supplied, and it is blank if that was
				// empty.
				if (title.equals("申请日期")) {
					mTextSelectTime.setText(TimeUtil.getDateYmd(new Date()));
					mTextSelectTime.setVisibility(View.VISIBLE);
					mEditMessage.setVisibility(View.GONE);
					mTextSelectTime.setText(message);
				} else {
					mTextSelectTime.setVisibility(View.GONE);
					mEditMessage.setVisibility(View.VISIBLE);
				}
				GlobalManager.showSoftInput(mEditMessage, true);
			}
		}
	}

	private updateMessgeClickListener mUpdateMessageListener;

	public interface updateMessgeClickListener {
		public void updateMessage(String message);
	}

}
