/*
 * Shows the user's family members in a list and passes row taps to a listener supplied by the
 * caller. update swaps in a whole new list. getView binds each row's avatar, role name and
 * bracketed member name, then shows an upgrade panel for old members and a message-and-call panel
 * for everyone else. Every click handler is rebuilt on each bind around that row's FamilyExtra,
 * and it does nothing until setOnItemOptionListener has provided a listener.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.utils.ViewBgUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFamiliesAdapter extends YiBaoBaseAdapter {

	List<FamilyExtra> list = new ArrayList<>();

	/**
	 * A null argument is ignored, which keeps the current rows and skips the refresh, while an
	 * empty list clears every row.
	 */
	public void update(List<FamilyExtra> list) {
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			this.notifyDataSetChanged();
		}
	}

	private OnItemOptionListener mOnItemOptionListener;

	public MyFamiliesAdapter(Context context) {
		super(context);
	}



	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public FamilyExtra getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View itemView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (itemView == null) {
			itemView = createView(R.layout.layout_my_families_list_item, viewGroup);
			holder = new ViewHolder(itemView);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		// Final so that the click handlers created below capture this row's item. They are
		// registered again on every bind, so a recycled row never reports the item it showed
		// earlier.
		final FamilyExtra info = getItem(position);
		// The same portrait drawable serves as the placeholder while loading and as the image when
		// no thumbnail URL is given.
		if (!TextUtils.isEmpty(info.head_thumb)){
			ImageLoader.loadImageGlide(mRequestManager,holder.mIvAvatar,info.head_thumb, R.drawable.me_message_head_portrait_two);
		}else {
			holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
		}
		holder.mTvFamilyCall.setText(info.opp_family_role_name);
		// The text is reset to empty rather than left alone, because a recycled row could
		// otherwise keep showing a previous member's name.
		if (!TextUtils.isEmpty(info.member_name)){
			holder.mTvNickName.setText("("+info.member_name+")");
		}else {
			holder.mTvNickName.setText("");
		}
		// Each branch sets the visibility of both panels, so exactly one of the upgrade panel or
		// the message-and-call panel shows for the row.
		if (info.is_old_member){
			holder.mFamilyMsgAndCall.setVisibility(View.GONE);
			holder.mFamilyUpgrade.setVisibility(View.VISIBLE);
			ViewBgUtils.addTouchDrak(holder.mIvAvatar,false);
			holder.mFamilyUpgrade.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemOptionListener != null) {
						mOnItemOptionListener.onFamilyUpgrade(info);
					}
				}
			});
		}else {
			holder.mFamilyMsgAndCall.setVisibility(View.VISIBLE);
			holder.mFamilyUpgrade.setVisibility(View.GONE);
			ViewBgUtils.addTouchDrak(holder.mIvAvatar,false);
			holder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemOptionListener != null) {
						mOnItemOptionListener.onPhoneCall(info);
					}
				}
			});
		}

		// The detail area and the avatar both lead to onFamilyDetail, giving two tap targets for
		// the same action.
		holder.mLayoutFamilyDetai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemOptionListener != null) {
					mOnItemOptionListener.onFamilyDetail(info);
				}
			}
		});
		holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemOptionListener != null) {
					mOnItemOptionListener.onFamilyDetail(info);
				}
			}
		});
		return itemView;
	}
	public static class ViewHolder {
		public ViewHolder(View root) {
			mIvAvatar = (ImageView) root.findViewById(R.id.iv_avatar);
			mTvFamilyCall = (TextView) root.findViewById(R.id.tv_family_call);
			mTvNickName = (TextView) root.findViewById(R.id.tv_family_nickname);
			mIvPhoneCall = (ImageView) root.findViewById(R.id.iv_phone_call);
			mLayoutFamilyDetai = (View) root.findViewById(R.id.layout_family_detail);
			mFamilyUpgrade = (View) root.findViewById(R.id.layout_family_upgrade);
			mFamilyMsgAndCall = (View) root.findViewById(R.id.layout_family_msg_call);
		}

		ImageView mIvAvatar;
		TextView mTvFamilyCall;
		TextView mTvNickName;
		ImageView mIvPhoneCall;
		View mLayoutFamilyDetai;
		View mFamilyUpgrade;
		View mFamilyMsgAndCall;

	}

	/**
	 * Each callback receives the FamilyExtra of the row that was tapped.
	 */
	public interface OnItemOptionListener {
		/**
		 * 拨打电话给亲友
		 */
		void onPhoneCall(FamilyExtra data);

		/**
		 * 亲友详情
		 */
		void onFamilyDetail(FamilyExtra data);
		/**
		 * 用户更新
		 */
		void onFamilyUpgrade(FamilyExtra data);
	}

	public void setOnItemOptionListener(OnItemOptionListener onItemOptionListener) {
		mOnItemOptionListener = onItemOptionListener;
	}
}
