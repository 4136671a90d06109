/*
 * Lets the user change their nickname. The current nickname arrives as an intent extra and is
 * pre-filled in a text field. The title-bar confirm item checks the trimmed input, then either
 * closes the screen when nothing changed or posts a user-modify request. onDataResonse handles the
 * server reply: on success it updates the cached user and closes the screen.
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

public class ModifyNickNameActivity extends YiBaoBaseActivity{

	private EditText mEditName;
	private ImageView mImageDelete;
	private String mNickName;
	
	public static final String EXTRA_NICK_NAME = "nick_name";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
		// A missing extra becomes the empty string, so the equals check in onMenuClick never meets
		// null.
		if(mNickName == null){
			mNickName = "";
		}
		setContentView(R.layout.activity_modify_nickname);
	}

	@Override
	public void initManager() {
	
	}

	@Override
	public void initState() {
		setTitle("修改昵称");
		setTitleBarVisible(true);
		setTitleMenu(0, "确定");
		GlobalManager.showSoftInput(mEditName, true);
	}
	

	@Override
	public void initUI() {
		mEditName = (EditText)findViewById(R.id.modidy_name);
		mImageDelete = (ImageView)findViewById(R.id.clear_context);
		mImageDelete.setOnClickListener(this);
		mEditName.setText(mNickName);
		// Puts the cursor after the last character, so typing adds to the end of the existing
		// nickname.
		mEditName.setSelection(mEditName.getText().toString().length());
	}
	
	@Override
	public void onDataResonse(BaseHttpResult data) {
		// Only replies of the user-modify result type are handled, and the loading indicator is
		// cleared only for those.
		if(data != null && data instanceof JbuModifyUserRequest.Result){
			setLoadingVisible(false);
			JbuModifyUserRequest.Result response = (JbuModifyUserRequest.Result)data;
			if(response.ret_code == 0){
				Toaster.show("修改成功");
				// The points toast appears only when points are not hidden and the reply grants a
				// positive amount, e.g. task_score 5 shows "收获5积分".
				if(!EcardListHelper.getInstance().isHideTaskScore() && response.task_score>0){
					ModuleZhebAppInit.showToastCenter("恭喜,收获"+response.task_score+"积分～");
				}
				// The field's current text goes in the second argument and every other argument is
				// null.
				UserStateHelper.getInstance().updateUser(null, mEditName.getText().toString(), null, null, null, null,null);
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
		// Menu id 0 is the confirm item that initState registers.
		if(menuId == 0){
			String nickName = mEditName.getText().toString().trim();
			if(nickName.equals("")){
				Toaster.show("请输入昵称");
			}else{
				if(!GlobalManager.isName(nickName)){
					Toaster.show("请输入正确格式的姓名");
					return;
				}
				
				// The trimmed input is compared with the original extra, so an original "Tom" and
				// typed "Tom  " closes without a request.
				if(mNickName.equals(nickName)){
					finish();
				}
				else{
					JbuModifyUserRequest re = new JbuModifyUserRequest();
					JbuModifyUserEntity en = new JbuModifyUserEntity();
					en.setNick_name(nickName);
					PostDataCreator creator = new PostDataCreator();
					addRequest(re, creator.getPostData(re.getKey(), en));
					// The indicator stays visible until the matching reply reaches onDataResonse.
					setLoadingVisible(true);
				}
			}
		}
	}
}
