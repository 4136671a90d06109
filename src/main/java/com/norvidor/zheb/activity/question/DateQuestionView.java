/*
 * Shows a DateQuestion as a title above a tappable date field and returns the field's text as the
 * answer. Tapping the field hands it to PickerDate.pickDate, setAnswer overwrites it, and
 * getResult reads whatever text it holds at that moment.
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
import com.norvidor.zheb.common.PickerDate;

public class DateQuestionView extends RelativeLayout implements View.OnClickListener{
	private TextView mTitleText;
	private TextView mDateText;
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = this.getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	
	public DateQuestionView(Context context,DateQuestion question) {
		super(context);
		initView(question);
	}
	
	private void initView(DateQuestion question){
		mTitleText = new TextView(getContext());
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
        // Same title rule as the other question views: a null showNO numbers by id, and an empty
        // showNO indents with a full-width space.
        if(question.showNO == null){
        	mTitleText.setText(question.id + ". "+question.title);
        }else{
        	if(question.showNO.equals("")){
            	mTitleText.setText("\u3000" +question.title);
            }else{
            	mTitleText.setText(question.showNO + ". "+question.title);
            }
        }
	    LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		addView(mTitleText,titleParams);
		
		mDateText = new TextView(getContext());
		mDateText.setId(mDateText.hashCode());
		mDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mDateText.setPadding(PADDING, PADDING, PADDING, PADDING);
		// This default is shown, and returned by getResult, until the user picks a date or
		// setAnswer supplies one.
		mDateText.setText("1980-06-01");
		mDateText.setTextColor(Color.WHITE);
		mDateText.setGravity(Gravity.CENTER);
		mDateText.setBackgroundResource(R.drawable.family_doctor_blue_button);
		mDateText.setOnClickListener(this);
		
		// Width comes from the question's editWidth (200 by default); the field sits below the
		// title, 30 pixels in from the left.
		LayoutParams cParams = new LayoutParams(question.editWidth,LayoutParams.WRAP_CONTENT);
		cParams.addRule(RelativeLayout.BELOW,mTitleText.getId());
		cParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cParams.leftMargin = 30;
		addView(mDateText,cParams);
	}
	
	public String getResult(){
		return mDateText.getText().toString();
	}

	@Override
	public void onClick(View v) {
		if(v == mDateText){
			PickerDate.pickDate(mDateText, getContext());
		}
	}

	public void setAnswer(String answer){
		// A null or empty answer keeps the current text, so the default date stays.
		if(answer != null && !answer.equals("")){
			mDateText.setText(answer);
		}
	}
}
