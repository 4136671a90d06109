/*
 * Lists health-point records, showing each record's title, its creation time formatted by
 * DateUtil, and a signed amount coloured by its size. updateData replaces or appends to the
 * backing list and then refreshes. getView recycles rows through a ViewHolder stored as the row's
 * tag.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.protocal.base.restful.entity.IntegralListBean;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyHealthBeanAdapter extends YiBaoBaseAdapter implements View.OnClickListener{

	private List<IntegralListBean> mList;


	public MyHealthBeanAdapter(Context context){
		super(context);
		mList = new ArrayList<IntegralListBean>();
	}

	/**
	 * With empty true the old records are cleared first; with empty false the new ones are
	 * appended. A null list adds nothing but still triggers a refresh.
	 */
	public void updateData(List<IntegralListBean> list, boolean empty) {
		if (empty) {
			mList.clear();
		}
		
		if (list != null) {
			mList.addAll(list);
		}
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public IntegralListBean getItem(int i) {
		return mList != null ? mList.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (itemView == null) {
			itemView = createView(R.layout.my_health_bean_item, viewGroup);
			holder = new ViewHolder();
			holder.mTextHealthBeanTitle = (TextView) itemView.findViewById(R.id.health_bean_title);
			holder.mTextHealthBeanTime = (TextView) itemView.findViewById(R.id.health_bean_time);
			holder.mTextHealthBean = (TextView) itemView.findViewById(R.id.health_bean);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		IntegralListBean item = getItem(i);
		if (item != null) {
			holder.mTextHealthBeanTitle.setText(item.getTitle());
			holder.mTextHealthBeanTime.setText(DateUtil.getCurrentDate(item.getCreated_at()));
			// Positive amounts get an explicit plus sign. Zero and negative amounts are printed as
			// they are, and negatives keep their own minus sign.
			holder.mTextHealthBean.setText((item.getWealth() > 0)? "+" + item.getWealth() : "" + item.getWealth());
			// The colour is picked by thresholds: above 0.05 uses the first override, above zero
			// up to 0.05 uses the second, and zero or below keeps this default. So 0.03 gets the
			// second colour and -2 keeps the default.
			int color = Color.parseColor("#76a9bf");
			if (item.getWealth() > 0.05F){
				color = Color.parseColor("#bd8461");
			}else if (item.getWealth() > 0F){
				color = Color.parseColor("#bda880");
			}
			holder.mTextHealthBean.setTextColor(color);
		}
		return itemView;
	}
	
	public static class ViewHolder{
		public TextView mTextHealthBeanTitle;	//标题
		public TextView mTextHealthBeanTime;	//时间
		public TextView mTextHealthBean;	//健保分
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}
}
