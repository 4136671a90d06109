/*
 * Lists additional cards, showing each card's member name, mobile number and a status text whose
 * colour depends on the card's status code. Tapping a row opens a detail screen. updateData stores
 * both the card list and a main card number; the card number is read only when a row is tapped and
 * is passed to whichever screen opens. Each recycled row keeps its views in a holder, and the row
 * layout's tag is reset to the current card on every bind, so a tap resolves to the card now
 * shown. Screens are started for a result with the list activity's request code.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.ecard.SupplementCheckFailDetailActivity;
import com.norvidor.zheb.activity.ecard.SupplementDetailActivity;
import com.norvidor.zheb.activity.ecard.SupplementHomeListActivity;

import java.util.List;

public class SupplementCardListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	private List<AdditionalCard> mData;
	/**
	 * Starts empty, so a tap before updateData passes an empty string rather than null.
	 */
	private String mMcardNo = "";

	public SupplementCardListAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list means zero rows. This keeps getView, which reads the item's fields without a
		// null check, from being reached before data arrives.
		if (mData != null) {
			return mData.size();
		} else {
			return 0;
		}
	}

	@Override
	public AdditionalCard getItem(int position) {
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
			convertView = createView(R.layout.supplement_list_item, parent);
			holder.setTextName((TextView) convertView.findViewById(R.id.mine_supplement_name));
			holder.setTextIdNo((TextView) convertView.findViewById(R.id.mine_supplement_idno));
			holder.setTextState((TextView) convertView.findViewById(R.id.account_info_state));
			holder.setReItemLayout((RelativeLayout) convertView.findViewById(R.id.supp_itemlayout));
			// The adapter itself is the listener, attached once when the row view is created;
			// recycled rows keep it.
			holder.getReItemLayout().setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AdditionalCard card = getItem(position);
		holder.getTextName().setText(card.getMemberName());
		holder.getTextIdNo().setText(card.getMobilePhone());
		// The label text comes from the shared helper for the status code, while the colour below
		// is chosen here from the same code.
		holder.getTextState().setText(CommAppUtils.ebGetAdditionalCardList(card.getCardStatus()));
		// Statuses 1 and 4 show blue; 2, 3, 5, 8 and 9 show black. Any other code, for example 6
		// or 7, falls through to gray.
		switch (card.getCardStatus()) {
		case 1:
		case 4:
			holder.getTextState().setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.new_blue));
			break;
		case 2:
		case 3:
		case 5:
		case 8:
		case 9:
			holder.getTextState().setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.text_black));
			break;
		default:
			holder.getTextState().setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
			break;
		}
		// Runs on every bind, not only when the view is created; otherwise a recycled row would
		// still carry the card of the row it last showed.
		holder.getReItemLayout().setTag(card);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.supp_itemlayout:{
			// The card comes from the tag set in getView, so it matches the row that was tapped.
			AdditionalCard card = (AdditionalCard)v.getTag();
			int type = card.getCardStatus();
			Intent intent =null;
			// Statuses 3, 5, 6, 7 and 9 open the detail screen with a status label, card id,
			// member id and main card number. Statuses 1, 2, 4 and 8 open the other screen with a
			// label, card id and main card number but no member id. For example, a card with
			// status 8 opens the second screen.
			if(type == 3){
				intent = new Intent(mContext,SupplementDetailActivity.class);
				intent.putExtra("home_list_type", "正常");
				intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
				intent.putExtra("mcard_no", mMcardNo);
			}else if(type == 4){
				intent = new Intent(mContext,SupplementCheckFailDetailActivity.class);
				intent.putExtra("detail_fail_type", "审核失败");
				intent.putExtra("mcard_no", mMcardNo);
				intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
			}else if(type == 1){
				intent = new Intent(mContext,SupplementCheckFailDetailActivity.class);
				intent.putExtra("detail_fail_type", "审核中");
				intent.putExtra("mcard_no", mMcardNo);
				intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
			}else if(type == 2){
				intent = new Intent(mContext,SupplementCheckFailDetailActivity.class);
				intent.putExtra("detail_fail_type", "待激活");
				intent.putExtra("mcard_no", mMcardNo);
				intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
			}else if(type == 5){
				intent = new Intent(mContext,SupplementDetailActivity.class);
				intent.putExtra("home_list_type", "冻结");
				intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
				intent.putExtra("mcard_no", mMcardNo);
			}else if(type == 7){
				intent = new Intent(mContext,SupplementDetailActivity.class);
				intent.putExtra("home_list_type", "已取消");
				intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
				intent.putExtra("mcard_no", mMcardNo);
			}else if(type == 8){
				intent = new Intent(mContext,SupplementCheckFailDetailActivity.class);
				intent.putExtra("mcard_no", mMcardNo);
				intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("detail_fail_type", "待寄送");
			}else if(type == 6){
				intent = new Intent(mContext,SupplementDetailActivity.class);
				intent.putExtra("home_list_type", "已注销");
				intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
				intent.putExtra("mcard_no", mMcardNo);
			}else if(type == 9){
				intent = new Intent(mContext,SupplementDetailActivity.class);
				intent.putExtra("home_list_type", "待补卡");
				intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
				intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
				intent.putExtra("mcard_no", mMcardNo);
			}
			// Any other status code leaves intent null, so tapping such a row does nothing. The
			// cast on the next line requires the adapter to have been built with an Activity
			// context.
			if(intent!=null){
				((Activity) mContext).startActivityForResult(intent,SupplementHomeListActivity.REQUEST_OP);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Caches a row's views so rebinding needs no lookups. The item layout it holds also carries
	 * the row's card as its tag.
	 */
	public static class ViewHolder {

		private TextView mTextName;
		private TextView mTextIdNo;
		private TextView mTextState;
		private RelativeLayout mReItemLayout;

		public TextView getTextName() {
			return mTextName;
		}

		public TextView getTextIdNo() {
			return mTextIdNo;
		}

		public TextView getTextState() {
			return mTextState;
		}

		public void setTextName(TextView textName) {
			this.mTextName = textName;
		}

		public void setTextIdNo(TextView textIdNo) {
			this.mTextIdNo = textIdNo;
		}

		public void setTextState(TextView textState) {
			this.mTextState = textState;
		}

		public RelativeLayout getReItemLayout() {
			return mReItemLayout;
		}

		public void setReItemLayout(RelativeLayout reItemLayout) {
			this.mReItemLayout = reItemLayout;
		}
	}

	/**
	 * getView does not read mMcardNo, so storing it after notifying still reaches every later tap.
	 */
	public void updateData(List<AdditionalCard> list,String cardNo) {
		mData = list;
		notifyDataSetChanged();
		mMcardNo = cardNo;
	}
}
