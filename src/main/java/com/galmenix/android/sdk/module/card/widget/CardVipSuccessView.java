/*
 * Shows the VIP success card in one of two layouts, chosen on each bind. With product rights,
 * bindNewView shows a three-column grid of right items backed by ProductRightAdapter. Without
 * rights, bindOldView shows one text row per content line plus the expiry text. initView runs from
 * the constructor to inflate the layout and cache the views both paths toggle. It also makes a tap
 * on the card parent, like a tap on any grid item, open the VIP permission page with the user
 * token appended.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCard;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public class CardVipSuccessView extends BaseCardView {
	/**
	 * These references are looked up once in initView; the bind methods only toggle their
	 * visibility or refill them.
	 */
	private View mCardParentView;
	private LinearLayout mContent;
	private View mNewContent;
	private View mOldBottomView;
	private View mNewBottomView;
	private RecyclerView mRightView;

	public CardVipSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Shows the new content and bottom areas and hides the old ones, then sets a fresh adapter on
	 * every bind. Every item click opens the same detail page whatever its position.
	 */
	private void bindNewView(VipSuccessCard card) {
		mNewContent.setVisibility(VISIBLE);
		mContent.setVisibility(GONE);
		mNewBottomView.setVisibility(VISIBLE);
		mOldBottomView.setVisibility(GONE);
		BaseAdapter<VipSuccessCard.RightEntity> adapter = new ProductRightAdapter(getContext(), card.getBindList());
		adapter.addOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseAdapter adapter, View view, int position) {
				forDetail();
			}
		});
		mRightView.setAdapter(adapter);
	}

	/**
	 * Mirror of bindNewView: it hides the grid areas and rebuilds the text rows from scratch. A
	 * null content list leaves the area empty, but the expiry text is still set.
	 */
	private void bindOldView(VipSuccessCard card) {
		mNewContent.setVisibility(GONE);
		mContent.setVisibility(VISIBLE);
		mNewBottomView.setVisibility(GONE);
		mOldBottomView.setVisibility(VISIBLE);
		mContent.removeAllViews();
		List<String> content = card.getShowContent();
		if(content != null){
			for (String text : content){
				View view = createItem(text);
				mContent.addView(view);
			}
		}
		TextView expView = findViewById(R.id.hh_vip_exp);
		expView.setText(card.getVipExp());
	}

	/**
	 * Rows are inflated without a parent, and each text is trimmed, so "  Free consult " shows as
	 * "Free consult".
	 */
	private View createItem(String text){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_vip_success_item_layout, null);
		TextView textView = view.findViewById(R.id.hp_vip_item);
		textView.setText(text.trim());
		return view;
	}

	/**
	 * A missing token becomes an empty string, so the URL ends in "?UserToken=" and never contains
	 * the text "null".
	 */
	private void forDetail() {
		String token = Caches.getUserToken(getContext());
		if (TextUtils.isEmpty(token)) {
			token = "";
		}
		SDKRoute.browser(getContext(), OrderUrls.getVipPermissionUrl() + "?UserToken=" + token);
	}

	/**
	 * Three columns per row; the decoration adds top spacing to every item.
	 */
	private void initRecycler() {
		mRightView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		mRightView.addItemDecoration(new RightItemDecoration(getContext()));
	}

	/**
	 * The grid setup is skipped when the layout has no recycler. mCardParentView, by contrast, is
	 * used without a check, so the layout must contain hh_vip_card_parent.
	 */
	private void initView() {
		inflate(getContext(), R.layout.hh_card_vip_success_layout, this);
		mCardParentView = findViewById(R.id.hh_vip_card_parent);
		mContent = findViewById(R.id.content);
		mNewContent = findViewById(R.id.hh_vip_card_new_layout);
		mOldBottomView = findViewById(R.id.hh_bottom_old_layout);
		mNewBottomView = findViewById(R.id.hh_bottom_new_layout);
		mRightView = findViewById(R.id.hh_recycler);
		if (mRightView != null) {
			initRecycler();
		}
		TitleView titleView = findViewById(R.id.card_title);
		if (null != titleView) {
			titleView.setTitle("会员开通成功");
		}
		mCardParentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				forDetail();
			}
		});
	}


	@Override
	public void bind(Object object) {
		if(object instanceof VipSuccessCard){
			VipSuccessCard card = (VipSuccessCard)object;
			// The layout choice is made on every bind, so a reused view can switch between the new
			// and old layouts.
			if (card.haveRights()) {
				bindNewView(card);
			} else {
				bindOldView(card);
			}
		}
	}

	@Override
	public View getLongClickView() {
		return findViewById(R.id.hh_vip_card_parent);
	}

	/**
	 * Registers one layout for item type 0, the only type RightEntity reports.
	 */
	public static class ProductRightAdapter extends BaseAdapter<VipSuccessCard.RightEntity> {
		private Context mContext;
		public ProductRightAdapter(Context context, List<VipSuccessCard.RightEntity> list) {
			super(list);
			mContext = context;
		}

		@Override
		public void initLayouts() {
			addItemType(0, R.layout.hh_sdk_product_right_item_layout);
		}

		@Override
		public void convert(@NonNull BaseViewHolder holder, VipSuccessCard.RightEntity item) {
			int id = R.id.hh_title;
			holder.setText(id, item.title);
			ImageView icon = holder.getView(R.id.hh_icon);
			// A null icon URL skips the load, so the holder keeps whatever image it last showed.
			if (item.icon != null) {
				Glide.with(mContext)
						.load(item.icon)
						.apply(new RequestOptions())
						.into(icon);
			}
			// An expired right (checkExpire true) gets a zero-saturation filter, which makes the
			// icon grayscale, plus a different title color. An unexpired right clears the filter,
			// because a recycled holder may have been grayed for an earlier item.
			if (!item.checkExpire) {
				icon.setColorFilter(null);
				holder.setTextColor(id, R.color.hh_product_card_item_title);
			} else {
				ColorMatrix cm = new ColorMatrix();
				cm.setSaturation(0);
				icon.setColorFilter(new ColorMatrixColorFilter(cm));
				holder.setTextColor(id, R.color.hp_black_99);
			}
		}
	}

	public static class RightItemDecoration extends RecyclerView.ItemDecoration {
		private Context mContext;
		public RightItemDecoration(Context context) {
			mContext = context;
		}
		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Only the top offset is set, from a dimension resource in pixels; the left, right and
			// bottom offsets stay as the superclass set them.
			outRect.top = mContext.getResources().getDimensionPixelSize(R.dimen.hp_card_product_right_space);
		}
	}
}
