/*
 * Lists set-meal packages built from Team objects, with each row showing a title and a price. The
 * host supplies the data through obtionList, which replaces the list and redraws it. getView reads
 * each row back through getItem.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhysicaSetMealAdapter extends YiBaoBaseAdapter implements OnClickListener {

	/**
	 * Starts empty, so no rows show before obtionList is called; a null list passed in later also
	 * gives zero rows.
	 */
	private List<Team> mChildData = new ArrayList<Team>();

	public PhysicaSetMealAdapter(Context context) {
		super(context);
		this.mContext=context;
	}

	public int getCount() {
		return mChildData != null?mChildData.size():0;
	}

	public Team getItem(int position) {
		return mChildData != null?mChildData.get(position):null;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		private TextView mCommTextNmae;
		private TextView health_price;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		ViewHolder holder=null;
		if(convertView == null) {
			holder=new ViewHolder();
			view=createView(R.layout.health_examination_item_one, parent);
			holder.mCommTextNmae=(TextView)view.findViewById(R.id.title_name);
			holder.health_price=(TextView)view.findViewById(R.id.health_price);
			view.setTag(holder);
		}else {
			view=convertView;
			holder=(ViewHolder)view.getTag();
		}
		Team team=getItem(position);
		holder.mCommTextNmae.setText(team.getTitle());
		// A missing or zero price shows the self-selected label instead of an amount, so a price
		// of 0 shows that label. Any other price is shown after the currency sign in its string
		// form.
		if(team.getPrice() != null && team.getPrice().doubleValue() != 0) {
			holder.health_price.setText("￥" + team.getPrice());
		}else {
			holder.health_price.setText("自选");
		}
		return view;
	}

	/**
	 * Replaces the whole list rather than appending to it.
	 */
	public void obtionList(List<Team> childData) {
		mChildData=childData;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
