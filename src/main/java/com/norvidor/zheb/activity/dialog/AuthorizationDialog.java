/*
 * Asks the user to grant an authorization and offers a row that toggles a "don't remind again"
 * checkbox. The OK and cancel buttons each call the matching base-dialog listener before closing.
 * Callers read isAuthRemind to learn whether to ask again.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class AuthorizationDialog extends YiBaoDialog
{

	private View mViewNoMore;
	
	private CheckBox mCheckBox;
	
	private View mBtnOK;
	private View mBtnCancel;
	
	public AuthorizationDialog(Context context)
	{
		super(context, R.layout.dialog_authorization, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initManager()
	{
		
	}

	@Override
	public void initState()
	{
		
	}

	@Override
	public void initUI()
	{
		mViewNoMore = findViewById(R.id.no_more);
		
		mCheckBox = (CheckBox)findViewById(R.id.no_more_checkbox);
		
		mViewNoMore.setOnClickListener(this);
		
		mBtnCancel = (View)findViewById(R.id.button_cancel);
		mBtnOK = (View)findViewById(R.id.button_ok);
		
		mBtnOK.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
	}
	
	/**
	 * 是否需要再次提示权限
	 */
	public boolean isAuthRemind()
	{
		// An unchecked box means the prompt should be shown again. The answer is read from the
		// checkbox itself, so it stays available after the dialog closes.
		return !mCheckBox.isChecked();
	}

	@Override
	public void onClick(View v)
	{
		if(v == mViewNoMore){
			mCheckBox.setChecked(!mCheckBox.isChecked());
		}
		
		if(v == mBtnOK){
			if(mClickOkListener != null)
				mClickOkListener.onActionOK();
			dismiss();
		}
		
		if(v == mBtnCancel){
			if(mClickCancelListener != null)
				mClickCancelListener.onActionCancel();
			dismiss();
		}
	}

}
