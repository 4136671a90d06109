/*
 * Shows bank names as plain text rows. It supplies the row layout, the holder factory and the
 * binding step to YiBaoListAdapter, which holds the string items; bindData writes the item at each
 * position into the holder's text view.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;

public class BankListAdapter extends YiBaoListAdapter<String, BankListAdapter.ViewHolder> {

	public BankListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_bank_list_item;
	}

	@Override
	public void bindData(Context context, View convertView, ViewHolder viewHolder, int position) {
		String bank = getItem(position);
		ViewHolder.getTvBankName(viewHolder).setText(bank);
	}

	@Override
	public ViewHolder createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	public static class ViewHolder extends YiBaoListAdapter.ViewHolder {
		private TextView mTvBankName;

		/**
		 * The bank name view is found once when the holder is built, through the base holder's
		 * find on this row.
		 */
		public ViewHolder(View convertView) {
			super(convertView);
			//控件初始化
			mTvBankName = (TextView) find(R.id.tv_bank_name);
		}

		public static TextView getTvBankName(ViewHolder viewHolder) {
			return viewHolder.mTvBankName;
		}
	}
}
