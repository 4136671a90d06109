/*
 * Shows a screen for editing a family member's phone number. The current number and family id come
 * from intent extras, and the number is prefilled in an EditText. Menu item 0 trims the text,
 * checks it with GlobalManager.isMobileNO, and sends a JbuModifyFamilyRequest carrying the new
 * mobile number. onDataResonse hides the loading indicator and, on ret_code 0, passes the returned
 * family to FamilyListHelper and finishes; any other code shows a failure toast.
 */
package com.norvidor.zheb.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class UpdateFamilyPhoneActivity extends YiBaoBaseActivity {

	public static final String EXTRA_FAMILY_PHONE = "family_phone";
	public static final String EXTRA_FAMILY_ID = "family_id";
	private String mPhone;
	private String mFamilyId;
	private EditText mEditPhone;
    private ImageView mIvClear;

    @Override
    public void initState() {
        setTitle("修改电话");
        setTitleBarVisible(true);
        setTitleMenu(0, "确定");
        GlobalManager.showSoftInput(mEditPhone, true);
    }

    @Override
    public void initUI() {
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mIvClear = (ImageView) findViewById(R.id.clear_context);
        mEditPhone.setText(mPhone);
        // Moves the cursor to the end of the prefilled number, e.g. index 11 for an 11-digit
        // number.
        mEditPhone.setSelection(mEditPhone.getText().toString().length());
        mIvClear.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if(v == mIvClear){
            mEditPhone.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the name screen, a missing phone extra does not close the screen. mPhone stays
        // null, so at menu item 0 any valid number differs from it and is sent.
        mPhone = getIntent().getStringExtra(EXTRA_FAMILY_PHONE);
        mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        setContentView(R.layout.activity_update_family_phone);
    }

	@Override
	public void onDataResonse(BaseHttpResult hr) {

		if (hr != null) {
			if (hr instanceof JbuModifyFamilyRequest.Result) {
				JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result)hr;
				setLoadingVisible(false);
				if (result.ret_code == 0) {
					FamilyListHelper.getInstance().addFamily(result.mFamily);
					finish();
				} else {
					Toaster.show("保存失败");
				}
			}
		}
	}

	@Override
	public void onMenuClick(int id) {
		// Checks run in this order: empty, then format, then unchanged. An empty field therefore
		// gets the "enter a number" toast, not the format toast.
		if (id == 0) {
			String strPhone = mEditPhone.getText().toString().trim();
			if (strPhone.equals("")) {
				Toaster.show("请输入手机号");
			} else if (!GlobalManager.isMobileNO(strPhone)) {
				Toaster.show("请输入正确格式的手机号");
			} else if (strPhone.equals(mPhone)) {
				finish();
			} else {
				JbuModifyFamilyRequest mRequest = new JbuModifyFamilyRequest();
				mRequest.setFamily_id(mFamilyId);
				mRequest.setMember_mobile_no(strPhone);
				PostDataCreator mCreator = new PostDataCreator();
				addRequest(mRequest, mCreator.getPostData(mRequest));
				setLoadingVisible(true);
			}
		}
	}

}
