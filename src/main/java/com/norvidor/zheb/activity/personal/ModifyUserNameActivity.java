/*
 * Edits the user's real name, which must arrive as a non-empty intent extra. Confirming checks the
 * trimmed input with the name format check, closes when unchanged, or posts a user-modify request
 * carrying real_name. A successful reply may show a points toast, writes the name into the cached
 * user and closes the screen. A failed reply only shows a toast.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class ModifyUserNameActivity extends YiBaoBaseActivity{

	private EditText mEditName;
	private ImageView mImageDelete;
	private String mRealName;
	
	public static final String EXTRA_NAME = "real_name";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRealName = getIntent().getStringExtra(EXTRA_NAME);
		// Both null and empty close the screen before the layout is set, so the equals check in
		// onMenuClick never meets null.
		if(mRealName == null || mRealName.equals("")){
			finish();
			return;
		}
		setContentView(R.layout.activity_modify_username);
	}

	@Override
	public void initManager() {
	
	}

	@Override
	public void initState() {
		setTitle("修改姓名");
		setTitleBarVisible(true);
		setTitleMenu(0, "确定");
		GlobalManager.showSoftInput(mEditName, true);
	}
	

	@Override
	public void initUI() {
		mEditName = (EditText)findViewById(R.id.modidy_name);
		mImageDelete = (ImageView)findViewById(R.id.clear_context);
		mEditName.setText(mRealName);
		// Moves the cursor to the end of the pre-filled name.
		mEditName.setSelection(mEditName.getText().toString().length());
		mImageDelete.setOnClickListener(this);
	}
	
	@Override
	public void onDataResonse(BaseHttpResult data) {
		if(data != null && data instanceof JbuModifyUserRequest.Result){
			// Only replies of the user-modify result type clear the loading indicator.
			setLoadingVisible(false);
			JbuModifyUserRequest.Result response = (JbuModifyUserRequest.Result)data;
			if(response.ret_code == 0){
				Toaster.show("修改成功");
				// Points are announced only when they are not hidden and task_score is positive,
				// e.g. task_score 0 shows only "修改成功".
				if(!EcardListHelper.getInstance().isHideTaskScore() && response.task_score>0){
					ModuleZhebAppInit.showToastCenter("恭喜,收获"+response.task_score+"积分～");
				}
				// The new name goes in the first argument, with all others null, which is the
				// reverse of the nickname screen's second argument.
				UserStateHelper.getInstance().updateUser(mEditName.getText().toString(), null, null, null, null, null,null);
				finish();
			}
			else{
				Toaster.show("修改失败");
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
			String userName = mEditName.getText().toString().trim();
			if(userName.equals("")){
				Toaster.show("请输入姓名");
			}else{
				if(!GlobalManager.isName(userName)){
					Toaster.show("请输入正确格式的姓名");
					return;
				}
				
				// The trimmed input is compared with the original, so an unchanged name with
				// trailing spaces closes without a request.
				if(mRealName.equals(userName)){
					finish();
				}
				else{
					JbuModifyUserRequest re = new JbuModifyUserRequest();
					JbuModifyUserEntity en = new JbuModifyUserEntity();
					en.setReal_name(userName);
					PostDataCreator creator = new PostDataCreator();
					addRequest(re, creator.getPostData(re.getKey(), en));
					// The indicator stays visible until onDataResonse receives a user-modify
					// reply.
					setLoadingVisible(true);
				}
			}
		}
	}
}
