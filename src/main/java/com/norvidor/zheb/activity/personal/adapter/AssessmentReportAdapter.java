/*
 * Lists evaluation reports, one row each, using a recycled ViewHolder. Each row shows a title
 * built from the report's type code plus a fixed suffix, and the evaluation time as year-month-day
 * after a fixed prefix. The data list is supplied through update.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.EvaluationListExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class AssessmentReportAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	private List<EvaluationListExt> mList;
	
	public AssessmentReportAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		if(mList != null)
		{
			return mList.size();
		}
		return 0;
	}

	@Override
	public EvaluationListExt getItem(int position) {
		if(mList != null)
		{
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		if(convertView == null)
		{
			convertView = createView(R.layout.assessment_report_item, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) convertView.findViewById(R.id.report_name);
			holder.mTextTime = (TextView) convertView.findViewById(R.id.report_time);		
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		
		EvaluationListExt item = getItem(position);
		if(item != null)
		{
			holder.mTextName.setText(getTypeName(item.getEval_type().shortValue()) + "评估报告");
			holder.mTextTime.setText("更新于" + TimeUtil.getDateYmd(item.getEval_time()));
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
	
	}
	
	public void update(List<EvaluationListExt> list)
	{
		// Stores the caller's list itself rather than a copy, so later changes the caller makes to
		// it show up at the next redraw; null makes the count zero.
		mList = list;
	}

	
	/**
	 * Maps type codes 1 to 5 to fixed labels; any other code returns the empty string, so the row
	 * title is then the suffix alone.
	 */
	private String getTypeName(int type)
	{
		String about="";
		switch(type){
			case 1:about = "代谢综合症";break;
			case 2:about = "高血压";break;
			case 3:about = "糖尿病";break;
			case 4:about = "肥胖";break;
			case 5:about = "心血管";break;
		}
		return about;
	}
	
	public static class ViewHolder
	{
		public TextView mTextName;
		public TextView mTextTime;
		
		private ViewHolder(){}
	}
}
