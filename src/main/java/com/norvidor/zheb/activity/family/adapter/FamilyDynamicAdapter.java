/*
 * Lists family messages, each showing its creation time split into year, month and day plus the
 * message text. The year label appears only when the message is not from the current year and
 * either starts the list or differs in year from the item just before it. Tapping a row looks up
 * the sender's FamilyExtra in FcFamilyListHelper and opens the message detail through
 * FamilyConstant. add appends a page of messages, and update replaces them all.
 */
package com.norvidor.zheb.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

public class FamilyDynamicAdapter extends YiBaoBaseAdapter {

	/**
	 * Kept in display order. The year grouping below compares each item with the one before it, so
	 * this order decides where year labels appear.
	 */
	private List<FamilyMsgExt> mFamilyDynamic = new ArrayList<FamilyMsgExt>();

	public static class ViewHolder {
		
		public TextView mTvDate, mTvMonth, mTvYear;
		public TextView mTvDescription;

        public ViewHolder(View convertView) {
            mTvDate = (TextView) convertView.findViewById(R.id.tv_date);
            mTvMonth = (TextView) convertView.findViewById(R.id.tv_month);
            mTvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            mTvYear = (TextView) convertView.findViewById(R.id.tv_year);

        }
	}

	public FamilyDynamicAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public int getCount() {
		return mFamilyDynamic.size();
	}

	@Override
	public Object getItem(int position) {
		return mFamilyDynamic.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = createView(R.layout.layout_family_dynamic_list_item, parent);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// getCreated_at must be non-null, because its time is read several times below.
		final FamilyMsgExt info = (FamilyMsgExt) getItem(position);
		holder.mTvYear.setText(TimeUtil.getYear(info.getCreated_at().getTime()));
		holder.mTvDate.setText(TimeUtil.getDate(info.getCreated_at().getTime()));
		holder.mTvMonth.setText(TimeUtil.getMonth(info.getCreated_at().getTime()));
		holder.mTvDescription.setText(info.getMsg_content());
		// A new listener is set on each bind, capturing this row's message. The sender lookup
		// happens at click time, using the message's user id.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FamilyExtra role = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
				FamilyConstant.startMsgDetail(mContext, info, role);
			}
		});

         // Example: items from years Y, Y, then Z, none of them current. Position 0 shows Y.
         // Position 1 hides it, matching the year before. Position 2 shows Z. Every branch sets
         // visibility, so reused rows never keep a stale state.
         if(DateUtil.isThisYear(info.getCreated_at().getTime())){
             holder.mTvYear.setVisibility(View.GONE);

         }else  if(position>0){
             FamilyMsgExt infoBefore = (FamilyMsgExt) getItem(position-1);
             boolean isSame = DateUtil.isSameYear(infoBefore.getCreated_at().getTime(),info.getCreated_at().getTime());
             if(isSame){
                 holder.mTvYear.setVisibility(View.GONE);
             }else{
                 holder.mTvYear.setVisibility(View.VISIBLE);
             }
         }else{
             holder.mTvYear.setVisibility(View.VISIBLE);
         }


		return convertView;
	}
	
	/**
	 * Appends after the existing messages without clearing them. A null list is ignored.
	 */
	public void add(List<FamilyMsgExt> da) {
		if (da != null) {
			mFamilyDynamic.addAll(da);
			notifyDataSetChanged();
		}
	}

	/**
	 * Replaces all messages. A null list is ignored, and an empty list clears the list.
	 */
	public void update(List<FamilyMsgExt> da) {
		if (da != null) {
			mFamilyDynamic.clear();
			mFamilyDynamic.addAll(da);
			notifyDataSetChanged();
		}
	}

}
