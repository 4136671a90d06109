/*
 * Edits the remark name shown for a family member, using the nickname layout with a different
 * hint. The family entry arrives as a serializable extra. Its remark, or empty when it has none,
 * pre-fills the field. Confirming checks the trimmed text, closes when unchanged, or posts a
 * family-modify request. A reply with code 0 writes the new remark into the entry, sets
 * have_member_name to 1, passes the entry to the family list helper and closes the screen.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcModifyFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcModifyFamilyEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;

public class ModifyRemarkNameActivity extends YiBaoBaseActivity{

	private EditText mEditName;
	private ImageView mImageDelete;
	private String mRemarkName;
	private FamilyExtra mFamily;
	
	public static final String EXTRA_FAMILY = "remark_name";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
	}

	@Override
	public void initManager() {
	
	}

	@Override
	public void initState() {
		setTitle("修改备注");
		setTitleBarVisible(true);
		setTitleMenu(0, "确定");
		GlobalManager.showSoftInput(mEditName, true);
	}
	

	@Override
	public void initUI() {
		// The extra is read here, not in onCreate, and used without a null check, so callers must
		// always supply EXTRA_FAMILY.
		mFamily = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
		mRemarkName = mFamily.haveRemarkName()? mFamily.remark_name:"";
		mEditName = (EditText)findViewById(R.id.modidy_name);
		mEditName.setHint(R.string.account_remark_hint);
		mImageDelete = (ImageView)findViewById(R.id.clear_context);
		mImageDelete.setOnClickListener(this);
		mEditName.setText(mRemarkName);
		mEditName.setSelection(mEditName.getText().toString().length());
	}
	
	@Override
	public void onDataResonse(BaseHttpResult data) {
		if(data != null && data instanceof JbfcModifyFamilyRequest.Result){
			setLoadingVisible(false);
			JbfcModifyFamilyRequest.Result ret = (JbfcModifyFamilyRequest.Result)data;
			// A non-zero code leaves the screen open with no message, and only the loading
			// indicator is cleared.
			if(ret.ret_code == 0){
				// The entry is changed in place before it is handed to the helper, so the helper
				// receives the updated remark.
				mFamily.remark_name = mEditName.getText().toString();
				mFamily.have_member_name = 1;
				FcFamilyListHelper.getInstance().notifyUpdateFamilyInfo(mFamily);
				finish();
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(v == mImageDelete){
			mEditName.setText("");
		}
	}


	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		if(menuId == 0){
			String remarkName = mEditName.getText().toString().trim();
			if(remarkName.equals("")){
				Toaster.show("请输入备注");
			}else{
				// This uses isNotRealName, whereas the nickname and real-name screens use isName.
				if(!GlobalManager.isNotRealName(remarkName)){
					Toaster.show("请输入正确格式的姓名");
					return;
				}
				
				// The trimmed input is compared with the starting remark, which is empty when the
				// entry had none.
				if(mRemarkName.equals(remarkName)){
					finish();
				}
				else{
					JbfcModifyFamilyRequest requet = new JbfcModifyFamilyRequest();
					JbfcModifyFamilyEntity en = new JbfcModifyFamilyEntity();
					en.setMember_name(remarkName);
					en.setFamily_id(mFamily.family_id);
					PostDataCreator creator = new PostDataCreator();
					// Unlike the user-modify requests, the post data here is built from the entity
					// alone, with no request key.
					addRequest(requet, creator.getPostData(en));
					setLoadingVisible(true);
				}
			}
		}
	}
}
