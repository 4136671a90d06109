/*
 * Renders a CheckQuestion as a title above a grid of tappable option buttons and tracks one
 * selected option. initView builds the title, then places each option in a nested RelativeLayout
 * and wraps to a new row every numCloums options. Taps and setAnswer both repaint every button
 * grey except the chosen one, which turns blue, and store its index in mSelection. getResult maps
 * that index through the question's id list to the answer string, or returns "-1" when nothing is
 * chosen.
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
import com.norvidor.base_utils.utils.ValueCast;

import java.util.List;

public class CheckQuestionView extends RelativeLayout implements View.OnClickListener{
	private TextView mTitleText;
	private TextView[] mChooseText;
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = this.getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	private List<Integer> mIDList;
	
	/**
	 * -1 means no option is chosen; getResult relies on this value.
	 */
	private int mSelection = -1;
	
	private int MARGIN_TOP = 80;
	private int MARGIN_LEFT = 30;
	
	public CheckQuestionView(Context context,CheckQuestion question) {
		super(context);
		initView(question);
	}
	
	private void initView(CheckQuestion question){
		mIDList = question.checkIDArray;
		mTitleText = new TextView(getContext());
		// Views get ids from hashCode so that the RelativeLayout rules (BELOW, RIGHT_OF) can refer
		// to them.
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
        // Title prefix: a null showNO uses the id, an empty showNO indents with a full-width
        // space, and otherwise showNO is used; showNO "3" with title "Sex" gives "3. Sex".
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
		
		RelativeLayout chooseLayout = new RelativeLayout(getContext());
        chooseLayout.setPadding(PADDING, PADDING, PADDING, PADDING);
        LayoutParams chooseParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        chooseParams.addRule(RelativeLayout.BELOW,mTitleText.getId());
        addView(chooseLayout, chooseParams);
        
        int columnNum = 0;
        int choose_num = question.getCount();
        if(choose_num > 0){
        	mChooseText = new TextView[choose_num];
        	for(int i = 0; i < choose_num; i++){
        		mChooseText[i] = new TextView(getContext());
        		// The tag holds the option index that onClick compares against.
        		mChooseText[i].setTag(i);
        		mChooseText[i].setId(mChooseText[i].hashCode());
        		mChooseText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        		mChooseText[i].setPadding(PADDING, PADDING, PADDING, PADDING);
        		mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
        		mChooseText[i].setTextColor(Color.WHITE);
        		mChooseText[i].setGravity(Gravity.CENTER);
        		mChooseText[i].setText(question.getCondition(i));
        		mChooseText[i].setOnClickListener(this);
        		// Despite its name, currentColumn is the row index: with numCloums 3, options 0–2
        		// are in row 0 and options 3–5 in row 1. A numCloums of 0 throws
        		// ArithmeticException here.
        		int currentColumn = i / question.numCloums;
        		LayoutParams cParams = new LayoutParams(question.checkWidth,LayoutParams.WRAP_CONTENT);
        		// Rows are stacked by top margin, 80 pixels per row, not by BELOW rules.
        		cParams.topMargin = currentColumn * MARGIN_TOP;
        		cParams.leftMargin = MARGIN_LEFT;
        		
        		// The first option, and the first option of each new row, aligns to the parent's
        		// left edge; the others chain to the right of their predecessor. With numCloums 2,
        		// option 2 starts row 1 at the left and option 3 sits right of option 2.
        		if (i == 0 || columnNum != currentColumn) {
        			cParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        			columnNum = currentColumn;
        		} else {
        			cParams.addRule(RelativeLayout.RIGHT_OF,mChooseText[i-1].getId());
        		}

        		chooseLayout.addView(mChooseText[i],cParams);
        	}
        }
	}
	
	public String getResult(){
		if(mSelection != -1 && mIDList != null){
			// Converts the selected option's id, not its label, to a string.
			return ValueCast.intToString(mIDList.get(mSelection));
		}else{
			return "-1";
		}
	}

	@Override
	public void onClick(View v) {
		// Requires mChooseText to exist; only option buttons carry this listener, so it does
		// whenever a click arrives.
		int choose_num = mChooseText.length;
		for(int i = 0; i < choose_num; i++){
			if(mChooseText[i] != null){
				// Unboxes the tag set in initView; every button is repainted, so only one stays
				// blue.
				if(i == (Integer)v.getTag()){
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_blue_button);
					mSelection = i;
				}else{
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
				}
			}
		}
	}

	public void setAnswer(String answer){
		if(mChooseText == null || answer == null){
			return;
		}
		int length = mChooseText.length;
		// Looks up the answer's id in mIDList; an id not in the list gives -1, which paints every
		// button grey but leaves any earlier mSelection unchanged.
		int selection = mIDList.indexOf(ValueCast.stringToInt(answer));
		for(int i = 0; i < length; i++){
			if(mChooseText[i] != null){
				if(selection == i){
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_blue_button);
					mSelection = i;
				}else{
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
				}
			}
		}
	}
}
