/*
 * Shows a list of strings, one per row, each in a single text view. The list is supplied through
 * updateData and redrawn right away. Rows are recycled: a new row view caches its text view in a
 * holder kept as the view's tag, so each later bind only swaps the text.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class SupplementCardDetailLogAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	private List<String> mData;

	public SupplementCardDetailLogAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks getView for no rows before
		// updateData is called.
		if (mData != null) {
			return mData.size();
		} else {
			return 0;
		}
	}

	@Override
	public String getItem(int position) {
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
			convertView = createView(R.layout.supplement_carddetail_log_item_, parent);
			holder.setSuppdetailName((TextView) convertView.findViewById(R.id.supp_log_name));
			// The tag lets a recycled row skip the findViewById lookup on later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.getSuppdetailName().setText(getItem(position));

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public static class ViewHolder {

		private TextView mSuppdetailName;

		public TextView getSuppdetailName() {
			return mSuppdetailName;
		}

		public void setSuppdetailName(TextView suppdetailName) {
			this.mSuppdetailName = suppdetailName;
		}

	}

	public void updateData(List<String> logs) {
		// The caller's list is kept by reference. notifyDataSetChanged makes the list view query
		// the count and rows again.
		mData = logs;
		notifyDataSetChanged();
	}
}
