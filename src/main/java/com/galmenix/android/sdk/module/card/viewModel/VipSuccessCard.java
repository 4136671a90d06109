/*
 * Carries the content lines, expiry text and product rights for the VIP success card.
 * CardVipSuccessView calls haveRights to choose a layout. With rights it shows getBindList,
 * adapter items copied from the ProductRight list; without rights it shows getShowContent and
 * getVipExp.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVipSuccessView;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通VIP成功卡片
 */
public class VipSuccessCard extends ICardViewModel<CardVipSuccessView> {
	private List<String> mContent;
	private String mExp;
	private List<ProductRight> mRight;
	private List<RightEntity> mBindRight;

	public VipSuccessCard(List<String> content, String exp, List<ProductRight> rights) {
		mContent = content;
		mExp = exp;
		mRight = rights;
	}

	/**
	 * Reports item type 0, the only type ProductRightAdapter registers a layout for.
	 */
	public static class RightEntity implements AdapterEntity{

		public RightEntity(String icon, String title, boolean checkExpire) {
			this.checkExpire = checkExpire;
			this.icon = icon;
			this.title = title;
		}

		@Override
		public int getItemType() {
			return 0;
		}

		public boolean checkExpire;
		public String icon;
		public String title;
	}

	/**
	 * Built on the first call and cached, so later calls return the same list and it is not
	 * rebuilt. A null rights list yields an empty, non-null list.
	 */
	public List<RightEntity> getBindList() {
		if (mBindRight == null) {
			mBindRight = new ArrayList<>();
			if (mRight != null) {
				for (ProductRight right : mRight) {
					mBindRight.add(new RightEntity(right.icon, right.title, right.checkExpire));
				}
			}
		}
		return mBindRight;
	}

	@Override
	public int getId() {
		return R.id.vip_card;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hh_card_list_vip_success_layout;
	}

	public List<String> getShowContent() {
		return mContent;
	}

	public boolean haveRights() {
		// Null and empty both count as having no rights, which sends the view to its old layout.
		return mRight != null && !mRight.isEmpty();
	}

	public String getVipExp() {
		return mExp;
	}

	@Override
	public int typeId() {
		return 1003;
	}
}
