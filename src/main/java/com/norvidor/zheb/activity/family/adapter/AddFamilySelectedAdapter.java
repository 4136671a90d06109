/*
 * Adapts a list of FamilyRole entries for a list view, one row per role showing its name. Each
 * row's background drawable and text colour selector are picked by position, covering positions 0
 * through 5. Rows are reused through the holder stored in the view tag. update replaces the whole
 * list and redraws.
 */
package com.norvidor.zheb.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddFamilySelectedAdapter extends YiBaoBaseAdapter {

	/**
	 * Owned copy of the roles. update clears and refills it, so later changes to the caller's list
	 * do not reach it.
	 */
	private List<FamilyRole> mData = new ArrayList<FamilyRole>();

	public static class ViewHolder {
		
		public TextView mTvFamilyCall;

        public ViewHolder(View convertView) {
            mTvFamilyCall = (TextView) convertView.findViewById(R.id.tv_family_call);
        }
	}

	public AddFamilySelectedAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, not a value taken from the role.
		return position;
	}
	
	/**
	 * Styling depends only on position, not on the role's content. Position 0 uses the orange
	 * selector, 5 the light-blue one. Any position above 5 hits default and keeps whatever
	 * background and colour the view already has.
	 */
	private void setBackgroud(int position, View convertView, ViewHolder holder) {
		switch (position) {
		case 0:
			convertView.setBackgroundResource(R.drawable.btn_adddad_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_orange_selector));
			break;
		case 1:
			convertView.setBackgroundResource(R.drawable.btn_addmother_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_yellow_selector));
			break;
		case 2:
			convertView.setBackgroundResource(R.drawable.btn_addlover_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_light_red_selector));
			break;
		case 3:
			convertView.setBackgroundResource(R.drawable.btn_adddaughter_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_green_selector));
			break;
		case 4:
			convertView.setBackgroundResource(R.drawable.btn_addson_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_purple_selector));
			break;
		case 5:
			convertView.setBackgroundResource(R.drawable.btn_addmore_selector);
			holder.mTvFamilyCall.setTextColor(mContext.getResources().getColorStateList(com.norvidor.base_ui.R.color.text_light_blue_selector));
			break;
		default:
			break;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no view to reuse. The holder is kept in the tag
		// so later calls skip the findViewById lookups.
		if (convertView == null) {
			convertView = createView(R.layout.layout_add_family_selected_list_item, parent);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Styling is applied on every call, because a reused view may carry another position's
		// background.
		setBackgroud(position, convertView, holder);
		FamilyRole info = (FamilyRole) getItem(position);
		// 绑定前缀称谓
		holder.mTvFamilyCall.setText(info.getFamily_role_name());
        
		return convertView;
	}
	
	public void update(List<FamilyRole> da) {
		// A null list is ignored. An empty list clears every row.
		if (da != null) {
			mData.clear();
			mData.addAll(da);
			notifyDataSetChanged();
		}
	}


}
