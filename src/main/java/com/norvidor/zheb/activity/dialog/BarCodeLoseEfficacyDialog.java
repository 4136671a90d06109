/*
 * Shows a notice from the dialog_bar_code layout whose only wired control is the bind button;
 * tapping it closes the dialog without any callback.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class BarCodeLoseEfficacyDialog extends YiBaoDialog
{
	private View mBtnBind;
	
	public BarCodeLoseEfficacyDialog(Context context)
	{
		super(context, R.layout.dialog_bar_code, com.norvidor.base_ui.R.style.hkwbasedialog);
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
		mBtnBind = (View)findViewById(R.id.btn_bind);
		
		mBtnBind.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v)
	{
		// Clicks from any other view are ignored.
		if(v == mBtnBind){
			dismiss();
		}
	}
}
