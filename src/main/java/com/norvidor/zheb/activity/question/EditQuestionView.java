/*
 * Renders an EditQuestion as a title, an input field and a unit label arranged by showMode, and
 * converts between the field and a stored answer string. initView sets the keyboard type from
 * editType and positions the three views with RelativeLayout rules. getResult and setAnswer treat
 * non-text types symmetrically: an empty numeric field is returned as "0", and a stored "0" is
 * shown as an empty field.
 */
package com.norvidor.zheb.activity.question;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.R;

public class EditQuestionView extends RelativeLayout{
	private TextView mTitleText;
	private TextView mUintText;
	private EditText mEditText;
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = this.getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	/**
	 * Kept after initView so that getResult and setAnswer can tell text input (1) from numeric
	 * input.
	 */
	private int mEditType;
	
	public EditQuestionView(Context context,EditQuestion question) {
		super(context);
		initView(question);
	}
	
	private void initView(EditQuestion question){
		mEditType = question.editType;
		mTitleText = new TextView(getContext());
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
        if(question.showNO == null){
        	mTitleText.setText(question.id + ". "+question.title);
        }else{
            if(question.showNO.equals("")){
            	mTitleText.setText("\u3000" +question.title);
            }else{
            	mTitleText.setText(question.showNO + ". "+question.title);
            }
        }

		mUintText = new TextView(getContext());
		mUintText.setId(mUintText.hashCode());
		mUintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mUintText.setTextColor(TEXT_COLOR);
		mUintText.setPadding(PADDING, PADDING, PADDING, PADDING);
		mUintText.setText(question.unit);
	
		mEditText = new EditText(getContext());
		mEditText.setId(mEditText.hashCode());
		mEditText.setPadding(PADDING, PADDING, PADDING, PADDING);
		mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mEditText.setTextColor(TEXT_COLOR);
		mEditText.setGravity(Gravity.CENTER);
		mEditText.setSingleLine();
		mEditText.setHeight(40);
		mEditText.setBackgroundResource(com.norvidor.zheb.R.drawable.common_input_box);
		// An editType other than 1, 2 or 3 keeps the EditText's default input type.
		if(question.editType == 1){
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		}else if(question.editType == 2){
			mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if(question.editType == 3){
			mEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
		}
		
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		addView(mTitleText,titleParams);

		// Mode 2 puts the unit at the parent's right with the field just left of it; mode 3 puts
		// the field right of the title and the unit right of the field; mode 1 puts field and unit
		// on a line below the title, with the field indented 30 pixels. Any other mode adds
		// neither the field nor the unit, so nothing can be typed.
		if(question.showMode == 2){
			LayoutParams uintParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			
			uintParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			addView(mUintText,uintParams);
			
			// In every mode the input field is 65 pixels tall.
			LayoutParams cParams = new LayoutParams(question.editWidth,65);
			cParams.addRule(RelativeLayout.LEFT_OF,mUintText.getId());
			addView(mEditText,cParams);
		}else if(question.showMode == 3){
			LayoutParams cParams = new LayoutParams(question.editWidth,65);
			cParams.addRule(RelativeLayout.RIGHT_OF,mTitleText.getId());
			addView(mEditText,cParams);
			
			// In mode 3 the unit label also takes editWidth as its width.
			LayoutParams uintParams = new LayoutParams(question.editWidth,LayoutParams.WRAP_CONTENT);
			uintParams.addRule(RelativeLayout.RIGHT_OF,mEditText.getId());
			addView(mUintText,uintParams);
		}else if(question.showMode == 1){
			LayoutParams cParams = new LayoutParams(question.editWidth,65);
			cParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			cParams.addRule(RelativeLayout.BELOW,mTitleText.getId());
			cParams.leftMargin = 30;
			addView(mEditText,cParams);
			
			LayoutParams uintParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			uintParams.addRule(RelativeLayout.RIGHT_OF,mEditText.getId());
			uintParams.addRule(RelativeLayout.BELOW,mTitleText.getId());
			addView(mUintText,uintParams);
		}
		
	}
	
	public String getResult(){
		String data = mEditText.getText().toString();
		// Example: an empty field returns "0" for the number types and "" for text.
		if(data.equals("") && mEditType != 1){
			data = "0";
		}
		return data;
	}

	public void setAnswer(String answer){
		if(answer != null && !answer.equals("")){
			if(mEditType == 1){
				mEditText.setText(answer);
			}else{
				// "0" is shown blank so that a numeric default does not look like a typed value;
				// getResult turns the blank back into "0".
				if(answer.equals("0")){
					mEditText.setText("");
				}else{
					mEditText.setText(answer);
				}
			}
		}
	}
	
}
