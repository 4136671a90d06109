/*
 * Lists customers by policy number, one text row each, with the number passed through
 * GlobalManager.insertSpace before display. The list starts empty, so no rows appear until
 * updateData supplies one. Each row's holder caches its single text view, so recycled rows skip
 * the lookup.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.Customer;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EcardPolicyChooseAdapter extends YiBaoBaseAdapter implements OnClickListener {

		/**
		 * Starts empty, so getCount returns zero before updateData. After updateData it is the
		 * caller's list reference, and a null list also gives zero rows.
		 */
		private List<Customer> mData = new ArrayList<Customer>();
		
		
		public EcardPolicyChooseAdapter(Context context) {
			super(context);
		}
		
		@Override
		public int getCount() {
			if(mData != null){
				return mData.size();
			}else{
				return 0;
			}
		}

		@Override
		public Customer getItem(int position) {
			if(mData != null){
				return mData.get(position);
			}else{
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = createView(R.layout.ecard_policy_choose_item, parent);
				ViewHolder.setTextPolicyNo(viewHolder, (TextView) convertView.findViewById(R.id.text_policy_no));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			final Customer customer = getItem(position);
			if (customer != null) {
				ViewHolder.getTextPolicyNo(viewHolder).setText(GlobalManager.insertSpace(customer.getPolicyNO()));
			}
			return convertView;
		}
		
		@Override
		public void onClick(View v) {
			v.getId();
		}
		
		/**
		 * Only swaps the list reference and sends no change notification here.
		 */
		public void updateData(List<Customer> data){
			mData = data;
		}
		
		/**
		 * Holds the policy number view, which is found once when the row is inflated.
		 */
		public static class ViewHolder {
			private TextView mTextPolicyNo;
			
			public ViewHolder() {

			}
			
			public static void setTextPolicyNo(ViewHolder viewHolder, TextView evement) {
				viewHolder.mTextPolicyNo = evement;
			}

			public static TextView getTextPolicyNo(ViewHolder viewHolder) {
				return viewHolder.mTextPolicyNo;
			}
		}
}
