/*
 * Lists a set of strings and gives the one equal to a chosen value a filled background, while all
 * others get a transparent one. update stores the list and the chosen value together, and the list
 * view draws from both on its next refresh.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class AdvancesWindowListAdapter extends YiBaoBaseAdapter {

		private List<String> mList;
		private String mTime;
		
		public AdvancesWindowListAdapter(Context context) {
			super(context);
		}
		
		/**
		 * Keeps the caller's list reference itself and sends no change notification.
		 */
		public void update(List<String> list,String time){
			mList =  list;
			mTime = time;
		}
		
		@Override
		public int getCount() {
			if(mList != null){
				return mList.size();
			}else{
				return 0;
			}
		}
		
		@Override
		public String getItem(int position) {
			if(mList != null){
				return mList.get(position);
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
				convertView = createView(R.layout.advances_window_items, parent);
				viewHolder = new ViewHolder();
				viewHolder.mTextTime = (TextView) convertView.findViewById(R.id.advances_timename);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			final int RES_ID_CIRCLE_ON = R.drawable.insurance_blue;
			final int RES_ID_CIRCLE_OUT = R.drawable.insurance_transparent;
			
			// Both backgrounds are set explicitly so that a recycled row that was highlighted gets
			// cleared. mTime must be set by update before any row is drawn.
			if(mTime.equals(getItem(position))){
				viewHolder.mTextTime.setBackgroundResource(RES_ID_CIRCLE_ON);
			}else{
				viewHolder.mTextTime.setBackgroundResource(RES_ID_CIRCLE_OUT);
			}
			viewHolder.mTextTime.setText(getItem(position));
			
			return convertView;
		}

		/**
		 * Holds the row's only text view; the private constructor means only code inside this
		 * adapter can create one.
		 */
		public static class ViewHolder {
			public TextView mTextTime;
			
			private ViewHolder() {

			}
		}
		
}
