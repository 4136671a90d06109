/*
 * Vertical list that builds one child view per question by checking its concrete type, and then
 * reads or restores answers. createQuestionViews must run first. getResult and setResult walk
 * mViews and mQuestionList by the same index. getResult produces one QuestionResult per view,
 * keyed by the question id. setResult matches stored results to questions by comparing ids.
 */
package com.norvidor.zheb.activity.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.model.QuestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目组列表
 *
 */
public class QuestionGroupView extends LinearLayout {
	/**
	 * Holds the view for each question in list order, so mViews[i] belongs to
	 * mQuestionList.get(i).
	 */
	private View[] mViews;
	private List<Question> mQuestionList;
	
	public QuestionGroupView(Context context,AttributeSet attr) {
		super(context,attr);
		setOrientation(VERTICAL);
		
	}
	
	public QuestionGroupView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void createQuestionViews(List<Question> list){
		// The list is stored before the null check, so passing null makes getResult and setResult
		// return early.
		mQuestionList=list;
		if(list==null)return;
		
		int length=list.size();//题目数量
		// An empty list creates no views and leaves mViews as it was.
		if(length!=0){
			mViews=new View[length];
			for(int i=0;i<length;i++){
				Question question=list.get(i);
				if(question instanceof EditQuestion){
					mViews[i]=new EditQuestionView(getContext(), (EditQuestion) question);
				}else if(question instanceof CheckQuestion){
					mViews[i]=new CheckQuestionView(getContext(), (CheckQuestion) question);
				}else if(question instanceof DateQuestion){
					mViews[i]=new DateQuestionView(getContext(), (DateQuestion) question);
				}else if(question instanceof NationQuestion){
					mViews[i]=new NationQuestionView(getContext(), (NationQuestion) question);
				}
				// Each child fills the width, with a 10 px gap above it.
				LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.topMargin=10;
				addView(mViews[i], params);
			}
		}
		
		// Scaling runs once after all children are added, and also when the list is empty.
		ResolutionUtils.scale(this);
	}
	
	public List<QuestionResult> getResult() {
		List<QuestionResult> list = new ArrayList<>();
		if (mViews == null || mQuestionList == null) return list;
		int length = mViews.length;
		for (int i = 0; i < length; i++) {
			Question question = mQuestionList.get(i);
			View view = mViews[i];
			QuestionResult item = new QuestionResult();
			item.setQuestion_no(question.id);
			// The answer stays "" for a question that matches none of the four types.
			String result = "";
			if (question instanceof EditQuestion) {
				result = ((EditQuestionView) view).getResult();
			} else if (question instanceof CheckQuestion) {
				result = ((CheckQuestionView) view).getResult();
			}else if (question instanceof DateQuestion) {
				result = ((DateQuestionView) view).getResult();
			}else if (question instanceof NationQuestion) {
				result = ((NationQuestionView) view).getResult();
			}
			item.setUser_answer(result);
			list.add(item);
		}

		return list;
	}

	public void setResult(List<QuestionResult> list){
		if(mViews==null || mQuestionList==null || list==null)return;

		int length = mViews.length;
		for(int i=0;i<length;i++){
			Question question=mQuestionList.get(i);
			View view=mViews[i];

			// Every stored result is checked against each question. If an id appears twice,
			// setAnswer is called once per match, in list order.
			for(QuestionResult item:list){
				String questionId=item.getQuestion_no();
				String answer=item.getUser_answer();
				
				if(question.id.equals(questionId)){
					if (question instanceof EditQuestion) {
						((EditQuestionView) view).setAnswer(answer);
					} else if (question instanceof CheckQuestion) {
						((CheckQuestionView) view).setAnswer(answer);
					}else if (question instanceof DateQuestion) {
						((DateQuestionView) view).setAnswer(answer);
					}else if (question instanceof NationQuestion) {
						((NationQuestionView) view).setAnswer(answer);
					}
				}
			}
		}	
	}
}
