/*
 * Shows a question title with a tappable, button-styled label under it that starts with the text
 * 汉族. Tapping the label opens a NationDialog, and the value picked there replaces the label text.
 * getResult reads that text back, and setAnswer overwrites it with a stored answer. The dialog is
 * built on the first tap and reused after that.
 */
package com.norvidor.zheb.activity.question;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.R;
import com.norvidor.zheb.activity.dialog.NationDialog;

/**
 * 民族题
 *
 */
public class NationQuestionView extends RelativeLayout implements View.OnClickListener{
	private TextView mTitleText;
	private TextView mNationText;
	private NationDialog mNationDialog;	
	
	private int TEXT_SIZE=30;
	/**
	 * This initializer runs after super(context) has returned, so getResources already works here.
	 */
	private int TEXT_COLOR=getResources().getColor(R.color.textcolor_black);
	private int PADDING=10;
	public NationQuestionView(Context context,NationQuestion question) {
		super(context);
		initView(question);
	}

	private void initView(NationQuestion question){
				
		mTitleText=new TextView(getContext());
		// The title gets an id from its hashCode so that the BELOW rule for the answer label can
		// refer to it.
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mTitleText.setTextColor(TEXT_COLOR);
		mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
		
		// A null showNO falls back to the id (id "3", title "Name" gives "3. Name"). An empty
		// showNO gives a full-width space and no number. Otherwise showNO is the prefix.
		if(question.showNO==null){
			mTitleText.setText(question.id+". "+question.title);  
		}else if(question.showNO.equals("")){
			mTitleText.setText("　"+question.title);  
		}else{
			mTitleText.setText(question.showNO+". "+question.title);  
		}
		
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(mTitleText,params);		
		
				
		mNationText=new TextView(getContext());
		mNationText.setId(mNationText.hashCode());
		mNationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mNationText.setPadding(PADDING, PADDING, PADDING, PADDING);
		// This is the default answer, so getResult returns it when the user never picks a value.
		mNationText.setText("汉族");
		mNationText.setTextColor(Color.WHITE);
		mNationText.setGravity(Gravity.CENTER);
		mNationText.setBackgroundResource(R.drawable.family_doctor_blue_button);
		mNationText.setOnClickListener(this);
		
		// The label width comes from question.editWidth, in pixels (200 unless changed).
		params=new LayoutParams(question.editWidth, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.BELOW, mTitleText.getId());
		params.leftMargin=30;
		addView(mNationText,params);
	}

	
	public String getResult(){
		return mNationText.getText().toString();
	}

	public void setAnswer(String answer){
		
		// A null or empty answer leaves the current text, so the default stays.
		if(answer!=null && !answer.equals("")){
			mNationText.setText(answer);
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v==mNationText){
			showNationDialog(mNationText);
		}
	}

	private void showNationDialog(final TextView nationText) {
		// The dialog is created once. Its listener writes into the label passed on that first
		// call, which is always mNationText.
		if (mNationDialog == null) {
			mNationDialog = new NationDialog(getContext());

			mNationDialog.setGetNationListener(new NationDialog.GetNationListener() {
				@Override
				public void onGetNation(String mobile) {
					nationText.setText(mobile);
				}
			});
		}
		mNationDialog.show();
	}
}
