/*
 * Lists family members by name, with a marker image on each row showing which single position, if
 * any, is selected. updateData replaces the list and notifydataPosition moves the selection; both
 * trigger a redraw. getView compares each row's position with the stored selection to pick one of
 * two backgrounds. The selection is a position, not a member, so it stays on the same index when
 * updateData supplies a new list.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class SupplementSelectFamilyAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	private List<Family> mData;
	/**
	 * -1 matches no row, so nothing is marked until notifydataPosition is called.
	 */
	private int mShowPosition = -1;

	public SupplementSelectFamilyAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list means zero rows, so getView, which reads the member name without a null
		// check, is not reached before updateData.
		if (mData != null) {
			return mData.size();
		} else {
			return 0;
		}
	}

	@Override
	public Family getItem(int position) {
		if (mData != null) {
			return mData.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = createView(R.layout.supplement_family_item_, parent);
			holder.setSuppFamilyImage((ImageView) convertView.findViewById(R.id.supp_family_image));
			holder.setSuppFamilyName((TextView) convertView.findViewById(R.id.supp_family_name));
			// The holder stored as the tag lets recycled rows skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Family family = getItem(position);
		holder.getSuppFamilyName().setText(family.getMember_name());
		// Both branches set a background because a recycled row would otherwise keep the marker of
		// an earlier row.
		if(mShowPosition == position){
			holder.getSuppFamilyImage().setBackgroundResource(R.drawable.common_right_bule_one);
		}else{
			holder.getSuppFamilyImage().setBackgroundResource(R.drawable.home_right_no);
		}

		return convertView;
	}

	/**
	 * Passing -1 clears the mark, and a position past the end of the list marks no row. The full
	 * redraw updates both the old and the new selected rows.
	 */
	public void notifydataPosition(int position){
		mShowPosition = position;
		notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public static class ViewHolder {

		private ImageView mSuppFamilyImage;
		private TextView mSuppFamilyName;

		public ImageView getSuppFamilyImage() {
			return mSuppFamilyImage;
		}

		public TextView getSuppFamilyName() {
			return mSuppFamilyName;
		}

		public void setSuppFamilyImage(ImageView suppFamilyImage) {
			this.mSuppFamilyImage = suppFamilyImage;
		}

		public void setSuppFamilyName(TextView suppFamilyName) {
			this.mSuppFamilyName = suppFamilyName;
		}

	}

	public void updateData(List<Family> list) {
		mData = list;
		notifyDataSetChanged();
	}
}
