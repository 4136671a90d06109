/*
 * Shows a screen for editing one family member's name. The current name and the family id arrive
 * as intent extras, and the name is prefilled in an EditText. Tapping title-bar menu item 0 checks
 * the text and sends a JbuModifyFamilyRequest. The reply reaches onDataResonse, which hides the
 * loading indicator and, when ret_code is 0, hands the returned family to FamilyListHelper and
 * closes the screen.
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

public class UpdateFamilyNameActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra keys that callers must use. A missing or empty name closes the screen in
	 * onCreate.
	 */
	public static final String EXTRA_NAME = "real_name";
	public static final String EXTRA_FAMILY_ID = "family_id";
	private String mRealName;
	private String mFamilyId;
    private EditText mEditName;
    private ImageView mImageDelete;

    @Override
    public void initState() {
        setTitle("修改姓名");
        setTitleBarVisible(true);
        setTitleMenu(0, "确定");
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.modidy_name);
        mImageDelete = (ImageView) findViewById(R.id.clear_context);
        mEditName.setText(mRealName);
        // Puts the cursor after the prefilled text. For a two-character name, the selection index
        // is 2.
        mEditName.setSelection(mEditName.getText().toString().length());
        mImageDelete.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if(v == mImageDelete){
            mEditName.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealName = getIntent().getStringExtra(EXTRA_NAME);
        mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        // A null or empty name finishes at once and skips setContentView, so no layout is set for
        // this instance.
        if (mRealName == null || mRealName.equals("")) {
        	finish();
		} else {
        	setContentView(R.layout.activity_update_family_name);
		}
    }

	@Override
	public void onDataResonse(BaseHttpResult hr) {

		if (hr != null) {
			// Only modify-family results are handled. Any other result type leaves the loading
			// indicator as it was.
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
		super.onMenuClick(id);
		if (id == 0) {
			// The text is trimmed before every check, so "  张三 " counts as equal to a stored "张三"
			// and closes without a request.
			String strName = mEditName.getText().toString().trim();
			if (strName.equals("")) {
				Toaster.show("请输入姓名");
			} else if (!GlobalManager.isName(strName)) {
				Toaster.show("请输入正确格式的姓名");
			} else if (strName.equals(mRealName)) {
				finish();
			} else {
				JbuModifyFamilyRequest mRequest = new JbuModifyFamilyRequest();
				// Only the family id and new name are set on the request.
				mRequest.setFamily_id(mFamilyId);
				mRequest.setMember_name(strName);
				PostDataCreator mCreator = new PostDataCreator();
				addRequest(mRequest, mCreator.getPostData(mRequest));
				setLoadingVisible(true);
			}
		}
	}

}
