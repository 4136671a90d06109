/*
 * Shows a list of Team entries, each row with a title, a price line and a check mark on at most
 * one row. Data arrives through obtionList, which swaps in the caller's list and redraws.
 * updatePosition records which row carries the mark, and getView compares each row's position
 * against it. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhysicaSetMealSelectAdapter extends YiBaoBaseAdapter implements
        View.OnClickListener {

	private List<Team> mChildData=new ArrayList<Team>();

	/**
	 * -1 matches no row, so no mark shows until updatePosition is called.
	 */
	private int mSelectPosition = -1;

	public PhysicaSetMealSelectAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	public int getCount() {
		if (mChildData != null) {
			return mChildData.size();
		}
		return 0;
	}

	public Team getItem(int position) {
		if (mChildData != null) {
			return mChildData.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = createView(R.layout.health_makeexamination_item,
					parent);
			holder.mCommTextNmae = (TextView) convertView
					.findViewById(R.id.title_name);
			holder.health_price = (TextView) convertView
					.findViewById(R.id.health_price);
			holder.mImageViewSelected = (ImageView) convertView
					.findViewById(R.id.make_selected);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Team hb = getItem(position);
		holder.mCommTextNmae.setText(hb.getTitle());
		// A null price shows the currency sign followed by a fixed label instead of an amount.
		holder.health_price.setText("￥"+(hb.getPrice()==null?"自选":hb.getPrice()));
	    // Visibility is set in both branches because a reused row may still show the mark from the
	    // position it held before.
	    if(mSelectPosition==position){
	    	holder.mImageViewSelected.setVisibility(View.VISIBLE);
	    }else{
	    	holder.mImageViewSelected.setVisibility(View.GONE);
	    }
		return convertView;

	}

	public void obtionList(List<Team> mRetailChiList) {
		this.mChildData = mRetailChiList;
		notifyDataSetChanged();
	}
	/**
	 * Only stores the index; rows show the new mark the next time the list is redrawn, for example
	 * after notifyDataSetChanged.
	 */
	public void updatePosition(int position) {
		mSelectPosition=position;
	}

	public static class ViewHolder {
		private TextView mCommTextNmae;
		private TextView health_price;
		private ImageView mImageViewSelected;
	}

	@Override
	public void onClick(View v) {
		v.getId();

	}

}
