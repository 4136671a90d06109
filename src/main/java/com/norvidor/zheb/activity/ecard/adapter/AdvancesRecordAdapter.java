/*
 * Shows a list of consumption records and handles taps on two action controls in each row. Each
 * row shows a title, a time, an amount, an expense or refund label, a tracking link and an
 * evaluation button. Records build up in mData through updateData, which either appends a page or
 * replaces the content, then notifies the list. getView binds each record into a recycled row and
 * tags both action views with that record. The shared onClick reads the record back from the
 * tapped view and either opens logistics tracking or shows an evaluation dialog, which closeDialog
 * can later dismiss.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.Consume;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.ecard.LogisticsTrackingActivity;
import com.norvidor.zheb.activity.ecard.dialog.SendEvamengDialog;

import java.util.ArrayList;
import java.util.List;

public class AdvancesRecordAdapter extends YiBaoBaseAdapter implements OnClickListener {

		/**
		 * Backing list owned by the adapter and filled only through updateData, which copies the
		 * caller's elements in with addAll instead of keeping the caller's list.
		 */
		private List<Consume> mData = new ArrayList<Consume>();
		private Context mContext;
		/**
		 * Holds the last evaluation dialog opened from a row; each tap on an evaluation button
		 * replaces it, so closeDialog reaches only the most recent one.
		 */
		private SendEvamengDialog mSendEvamentDialog;
		
		/**
		 * Dismisses the dialog from the most recent evaluation tap and does nothing if none has
		 * been opened yet.
		 */
		public void closeDialog(){
			if(mSendEvamentDialog!=null){
				mSendEvamentDialog.dismiss();
			}
		}
		
		public AdvancesRecordAdapter(Context context) {
			super(context);
			this.mContext = context;
		}
		
		/**
		 * 更新数据
		 * 
		 * @param data
		 * @param isClean true 清空原数据
		 */
		public void updateData(List<Consume> data, boolean isClean){
			// Clearing first gives a full replace, and without it the new page is appended; e.g.
			// 20 rows plus a page of 10 gives 30, while isClean true leaves 10.
			if(isClean){
				mData.clear();
			}
			
			// A null page adds nothing, but together with isClean it still leaves the list empty,
			// and the notify below still runs so the view shows that.
			if (data != null) {
				mData.addAll(data);
			}
			
			this.notifyDataSetChanged();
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
		public Consume getItem(int position) {
			if(mData != null){
				return mData.get(position);
			}else{
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so they change whenever the list is cleared or reloaded.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Only a freshly inflated row has its child views looked up and its click listeners
			// set; a recycled row gets them back from its tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = createView(R.layout.advances_list_item, parent);
				
				ViewHolder.setTextTitle(viewHolder, (TextView) convertView.findViewById(R.id.madvances_title));
				ViewHolder.setIextTime(viewHolder, (TextView) convertView.findViewById(R.id.advances_time));
				ViewHolder.setTextPrice(viewHolder, (TextView) convertView.findViewById(R.id.advans_price));
				ViewHolder.setTextLookState(viewHolder, (TextView) convertView.findViewById(R.id.advans_look_state));
				ViewHolder.setTextEvement(viewHolder, (Button) convertView.findViewById(R.id.advans_evementsl));
				ViewHolder.setTextZhichu(viewHolder, (TextView) convertView.findViewById(R.id.zhichu));
				ViewHolder.setEvement(viewHolder, convertView .findViewById(R.id.frameout_advans));
				
				// Both action views share this adapter as their listener, and onClick tells them
				// apart by view id.
				ViewHolder.getTextLookState(viewHolder).setOnClickListener(this);
				ViewHolder.getTextEvement(viewHolder).setOnClickListener(this);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			final Consume consume = getItem(position);
			if (consume != null) {
				// Tags are reset on every bind because a recycled row would otherwise hand the
				// previous record to onClick.
				ViewHolder.getTextLookState(viewHolder).setTag(consume);
				ViewHolder.getTextEvement(viewHolder).setTag(consume);
				ViewHolder.getTextTitle(viewHolder).setText(consume.getRsName());
				ViewHolder.getIextTime(viewHolder).setText(TimeUtil.getDateYmdHms(consume.getCoDate()));
				String czhichu = null;
				// A positive amount is shown as an expense; zero or negative is shown as a refund.
				// A null amount is shown as a refund.
				if(consume.getCoSwipe() != null && consume.getCoSwipe().floatValue()>0){
					czhichu="支出";
				}else{
					czhichu="退款";
				}
				ViewHolder.getTextZhichu(viewHolder).setText(czhichu);
				// The raw amount is appended after the currency sign; e.g. 12.5 gives ￥12.5 and a
				// refund of -12.5 gives ￥-12.5.
				ViewHolder.getTextPrice(viewHolder).setText("￥"+consume.getCoSwipe());
				
				// The tracking link shows only for records whose type starts with this prefix,
				// whose state is 1 and whose NUM is non-null. INVISIBLE rather than GONE keeps the
				// row layout fixed.
				if (consume.getCoType() != null && consume.getCoType().startsWith("网上药") && consume.getCoState().shortValue() == 1 && consume.getNUM() != null) {
					ViewHolder.getTextLookState(viewHolder).setVisibility(View.VISIBLE);
				} else {
					ViewHolder.getTextLookState(viewHolder).setVisibility(View.INVISIBLE);
				}
				
				// The evaluation button shows only for a positive amount with state 1 and
				// evaluation status 0. Every other case, including a missing status or amount,
				// hides it, so a recycled row never keeps a stale button.
				if (consume.getUeStatus() != null && consume.getCoType() != null && consume.getCoSwipe() != null && consume.getUeStatus().shortValue() == 0 && consume.getCoSwipe().floatValue() > 0 && consume.getCoState().shortValue() == 1) {
					ViewHolder.getTextEvement(viewHolder).setVisibility(View.VISIBLE);
				} else {
					ViewHolder.getTextEvement(viewHolder).setVisibility(View.INVISIBLE);
				}
				
				// This container is hidden for that one store name and shown for all other records,
				// so a recycled row does not keep it hidden.
				if(TextUtils.equals("老白网上药房", consume.getRsName())){
					ViewHolder.getEvement(viewHolder).setVisibility(View.INVISIBLE);
				} else {
					ViewHolder.getEvement(viewHolder).setVisibility(View.VISIBLE);
				}
			}
			
			return convertView;
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			// The record comes from the tag set in getView, so tracking opens for the tapped row,
			// with that record's id passed under the key coid.
			if(id == R.id.advans_look_state){
				Consume consume =  (Consume) v.getTag();
				Intent intent = new Intent(mContext, LogisticsTrackingActivity.class);
				intent.putExtra("coid", consume.getCoId());
				mContext.startActivity(intent);
				
			}else if(id == R.id.advans_evementsl){
				Consume consume =  (Consume) v.getTag();
				// A new dialog is built for each tap and kept in the field so that closeDialog can
				// dismiss it later.
				mSendEvamentDialog = new SendEvamengDialog(mContext);
				mSendEvamentDialog.obtinData(consume);
				mSendEvamentDialog.show();
				
			}
		}
		
		/**
		 * Caches one row's child views so getView looks them up only once per inflated row. All
		 * access goes through the static setters and getters, which take the holder as their first
		 * argument.
		 */
		public static class ViewHolder {
			private TextView mTextTitle;
			private TextView mIextTime;
			private TextView mTextPrice;
			private TextView mTextLookState;
			private TextView mTextZhichu;
			private Button mTextEvement;
			private View mEvement;
			
			public ViewHolder() {

			}
			
			public static void setTextTitle(ViewHolder viewHolder, TextView textTitle) {
				viewHolder.mTextTitle = textTitle;
			}

			public static void setIextTime(ViewHolder viewHolder, TextView IextTime) {
				viewHolder.mIextTime = IextTime;
			}

			public static void setTextPrice(ViewHolder viewHolder, TextView textPrice) {
				viewHolder.mTextPrice = textPrice;
			}

			public static void setTextEvement(ViewHolder viewHolder, Button textEvement) {
				viewHolder.mTextEvement = textEvement;
			}
			
			public static void setTextZhichu(ViewHolder viewHolder, TextView textZhichu) {
				viewHolder.mTextZhichu = textZhichu;
			}
			
			public static void setTextLookState(ViewHolder viewHolder, TextView textLookState) {
				viewHolder.mTextLookState = textLookState;
			}

			public static TextView getTextTitle(ViewHolder viewHolder) {
				return viewHolder.mTextTitle;
			}

			public static TextView getIextTime(ViewHolder viewHolder) {
				return viewHolder.mIextTime;
			}

			public static TextView getTextPrice(ViewHolder viewHolder) {
				return viewHolder.mTextPrice;
			}
			
			public static TextView getTextZhichu(ViewHolder viewHolder) {
				return viewHolder.mTextZhichu;
			}
			
			public static TextView getTextLookState(ViewHolder viewHolder) {
				return viewHolder.mTextLookState;
			}
			
			public static Button getTextEvement(ViewHolder viewHolder) {
				return viewHolder.mTextEvement;
			}

			public static void setEvement(ViewHolder viewHolder, View evement) {
				viewHolder.mEvement = evement;
			}

			public static View getEvement(ViewHolder viewHolder) {
				return viewHolder.mEvement;
			}
		}
}
