/*
 * Lists the family members linked to a card holder, each with a name, a relationship and,
 * optionally, a review status and a photo-claim check. Two switches, setShowStatus and
 * setShowCheckAddPhotoClaim, change how every row is bound and refresh the list at once. update
 * replaces the members in place. getView reads both switches and the member's fields on each bind.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.utils.FamilyListHelper;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LinkedMemberAdapter extends YiBaoBaseAdapter {
	/**
	 * Never reassigned; update clears and refills this same instance.
	 */
	private List<CardHoldersFamily> mList = new ArrayList<CardHoldersFamily>();
	private boolean isShowStatus = false;//是否显示审核状态
	private boolean isShowCheckAddPhotoClaim = false;//是否显示成员认证状态

	public static class ViewHolder{
		public TextView mTextName;
		public TextView mTextRelation;
		public TextView mTextStatus;
		public TextView mTvRemark;
		public TextView mTvCaonnotContinue;
	}
	
	public LinkedMemberAdapter(Context context){
		super(context);
	}
	
	public void setShowStatus(boolean isShowStatus){
		this.isShowStatus = isShowStatus;
		notifyDataSetChanged();
	}

	public void setShowCheckAddPhotoClaim(boolean isShowCheckAddPhotoClaim) {
		this.isShowCheckAddPhotoClaim = isShowCheckAddPhotoClaim;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(mList != null)
			return mList.size();
		return 0;
	}

	@Override
	public CardHoldersFamily getItem(int index) {
		if(mList != null)
			return mList.get(index);
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell members apart.
		return 0;
	}

	@Override
	public View getView(int index, View contentView, ViewGroup group) {
		CardHoldersFamily card = null;
		View view = contentView;
		ViewHolder holder = null;
		if(view == null){
			view = createView(R.layout.linked_member_item, group);
			holder = new ViewHolder();
			holder.mTextName = (TextView)view.findViewById(R.id.member_name);
			holder.mTextRelation = (TextView)view.findViewById(R.id.member_relation);
			holder.mTextStatus = (TextView)view.findViewById(R.id.tv_status);
			holder.mTvRemark = (TextView)view.findViewById(R.id.tv_remark);
			holder.mTvCaonnotContinue = (TextView) view.findViewById(R.id.tv_cannot_continue);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		card = getItem(index);
		if(card != null){
			// A null name or relationship is shown as empty text, so a recycled row does not keep
			// the previous member's values. A relationship code is turned into its display name by
			// FamilyListHelper.
			if(card.getMemberName() != null)
				holder.mTextName.setText(card.getMemberName());
			else
				holder.mTextName.setText("");
			if(card.getRelationship() != null)
				holder.mTextRelation.setText(FamilyListHelper.getRelationNameByType(card.getRelationship()));
			else
				holder.mTextRelation.setText("");
			// When the switch is on, members who passed the photo claim check get a black name and
			// the cannot-continue note is hidden. Other members get a gray name and the note is
			// shown. When the switch is off, neither view is touched.
			if (isShowCheckAddPhotoClaim) {
				holder.mTextName.setTextColor(card.isCheckAddPhotoClaim() ?
						Color.BLACK : ContextCompat.getColor(holder.mTextName.getContext(), com.norvidor.base_ui.R.color.gray_797878));
				holder.mTvCaonnotContinue.setVisibility(card.isCheckAddPhotoClaim() ? View.GONE : View.VISIBLE);
			}
			// The status label is made visible before the switch on the state. Only the default
			// case, reached for states other than 0, 2 and 99, hides it again.
			holder.mTextStatus.setVisibility(isShowStatus ? View.VISIBLE : View.GONE);
			if (isShowStatus) {
				int state = card.getCheck_state();
				switch (state){
					// State 0, under review, uses an orange text color and hides the reason line.
					case 0://审核中
						holder.mTextStatus.setText("审核中");
						holder.mTextStatus.setTextColor(Color.parseColor("#f85400"));
						holder.mTvRemark.setVisibility(View.GONE);
						break;
					case 2://未通过
						holder.mTextStatus.setText("未通过");
						holder.mTextStatus.setTextColor(Color.RED);
						// State 2, rejected, shows a reason line made of the "原因：" prefix followed
						// by the review remark, with the text_gray_6 color applied through the
						// builder.
						holder.mTvRemark.setText(SpannableStringUtils.getBuilder("原因：")
								 .append(card.getCheck_remark())
								.setForegroundColor(ContextCompat.getColor(
										mContext,
										com.norvidor.base_ui.R.color.text_gray_6))
						.create());
						holder.mTvRemark.setVisibility(View.VISIBLE);
						break;
					case 99://冻结
						// State 99, frozen, sets no text color, so the label keeps whatever color
						// the view last had.
						holder.mTextStatus.setText("冻结");
						holder.mTvRemark.setVisibility(View.GONE);
						break;
					default:
						holder.mTextStatus.setVisibility(View.GONE);
						break;
				}
			}
		}
		return view;
	}
	
	/**
	 * Refills the same list instance. Unlike the two setters, it does not call
	 * notifyDataSetChanged itself.
	 */
	public void update(List<CardHoldersFamily> cardList){
		mList.clear();
		mList.addAll(cardList);
	}
}
