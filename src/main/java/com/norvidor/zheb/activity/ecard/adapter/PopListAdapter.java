/*
 * Feeds a list of strings to a popup list and highlights the selected entry with blue text, a gray
 * background and a check image. obtionRetailList sets the strings, the position to highlight and a
 * selected value together. saveRetaiList swaps only the strings and keeps the earlier highlight
 * settings. getView marks a row when its position equals the stored position or its text equals
 * the stored value, so two rows can be highlighted at once.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.List;

public class PopListAdapter extends YiBaoBaseAutoSizeAdapter {

	private List<String> mDataList;
	/**
	 * Defaults to 0, so the first row is highlighted until obtionRetailList sets another position.
	 */
	private int mViewPosition;
	private String mSelectName;

	public PopListAdapter(Context context) {
		super(context);
	}

	public int getCount() {
		if(mDataList == null){
			return 0;
		}
		return mDataList.size();
	}

	public Object getItem(int position) {
		return mDataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView( int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = createView(R.layout.window_view, parent);
			holder = new ViewHolder();
			holder.mTextName = ((TextView) convertView.findViewById(R.id.zuixin));
			holder.mImageSelected = ((ImageView) convertView.findViewById(R.id.selected_image));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.mTextName.setText(mDataList.get(position));
		if (mViewPosition == position) {
			holder.mTextName.setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.new_blue));
			holder.mTextName.setBackgroundColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.retail_gray));
			holder.mImageSelected.setVisibility(View.VISIBLE);
		} else {
			// Compares by text, so every row equal to the value is highlighted; a null value skips
			// this check.
			if (mSelectName != null && mSelectName.equals(mDataList.get(position))) {
				holder.mTextName.setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.new_blue));
				holder.mTextName.setBackgroundColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.retail_gray));
				holder.mImageSelected.setVisibility(View.VISIBLE);
			} else {
				// All three properties are reset here because a reused row may still carry the
				// highlighted look.
				holder.mTextName.setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_gray));
				holder.mTextName.setBackgroundColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.clr_white));
				holder.mImageSelected.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public void obtionRetailList(List<String> retailList, int viewPosition, String selectValue) {
		mDataList = retailList;
		mViewPosition = viewPosition;
		mSelectName = selectValue;
		notifyDataSetChanged();
	}

	/**
	 * Leaves mViewPosition and mSelectName as they were, so the highlight moves to whichever rows
	 * now match them.
	 */
	public void saveRetaiList(List<String> retailList) {
		mDataList = retailList;
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		public TextView mTextName;
		public ImageView mImageSelected;
	}
}
