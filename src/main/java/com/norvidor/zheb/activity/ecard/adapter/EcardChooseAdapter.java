/*
 * Lists the cards that EcardListHelper reports as allowed for payment, drawing each one as a card
 * face with a colour gradient, the insurer name and the card number. The list is read once in the
 * constructor and can later be replaced by updateData. getView binds each card into a recycled
 * row, tints both the card image and the number strip from the card's own colour or a default
 * blue, and sizes the number text by its length. Each row's service icon carries its card as a tag
 * and has this adapter as its click listener.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EcardChooseAdapter extends YiBaoBaseAdapter implements OnClickListener {

		/**
		 * Replaced in the constructor by the list the helper returns; if that result is null,
		 * getCount reports zero rows.
		 */
		private List<MCard> mData = new ArrayList<MCard>();
		
		
		public EcardChooseAdapter(Context context) {
			super(context);
			
			mData = EcardListHelper.getInstance().getEcardListAllowPay();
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
		public MCard getItem(int position) {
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
				convertView = createView(R.layout.ecard_choose_item, parent);
				ViewHolder.setImageCard(viewHolder, (ImageView) convertView.findViewById(R.id.image_ecard));
				ViewHolder.setTextCardNo(viewHolder, (TextView) convertView.findViewById(R.id.text_ecard_no));
				ViewHolder.setTextInsurance(viewHolder, (TextView) convertView.findViewById(R.id.text_ecard_insurance));
				ViewHolder.setCheckService(viewHolder, (ImageView) convertView.findViewById(R.id.forget_service_visible));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			final MCard card = getItem(position);
			if (card != null) {
				// A card with a non-empty colour string gets a gradient built from that colour,
				// while a null or empty one falls back to the fixed blue pair below.
				if(card.getBackground_color() != null && !card.getBackground_color().equals("")){
					GradientDrawable gradientDrawable;
					// Swaps the leading # for #9f, which adds alpha 0x9f to a #RRGGBB colour; e.g.
					// #0099ff becomes #9f0099ff, a partly transparent version of the same colour.
					String lightBackground = "#9f" + card.getBackground_color().substring(1);
					int[] colors = new int[] { Color.parseColor(lightBackground), Color.parseColor(card.getBackground_color()) };//分别为开始颜色，结束颜色  
					gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
					ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(viewHolder), gradientDrawable);
					
					// The number strip uses the reverse order, full colour to lighter, so the two
					// gradients mirror each other.
					int[] colorsPic = new int[] {  Color.parseColor(card.getBackground_color()), Color.parseColor(lightBackground)};//分别为开始颜色，结束颜色  
					GradientDrawable gradientPic = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsPic);
					ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(viewHolder), gradientPic);
				}else{
					GradientDrawable gradientDrawable;
					// Same scheme with a fixed colour; it matches what the branch above produces
					// for a card colour of #0099ff.
					int[] colors = new int[] { Color.parseColor("#9f0099ff"), Color.parseColor("#0099ff") };//分别为开始颜色，结束颜色  
					gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
					ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(viewHolder), gradientDrawable);
					
					int[] colorsPic = new int[] {  Color.parseColor("#0099ff"), Color.parseColor("#9f0099ff")};//分别为开始颜色，结束颜色  
					GradientDrawable gradientPic = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsPic);
					ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(viewHolder), gradientPic);
				}
				
				ViewHolder.getTextInsurance(viewHolder).setText(CustomerConfig.getInsureCompanyName(card));
				// Numbers of up to 16 characters get a size of 40 scaled by screen height, and
				// longer ones get 36; e.g. at a scale of 1.5 that is 60 px versus 54 px.
				if (card.getMcNO().length() <= 16) {
					ViewHolder.getTextCardNo(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * ResolutionUtils.getScaleHeight());
				} else {
					ViewHolder.getTextCardNo(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_PX, 36 * ResolutionUtils.getScaleHeight());
				}
				ViewHolder.getTextCardNo(viewHolder).setText(GlobalManager.insertSpace(card.getMcNO()));
				
				// The tag is reset on each bind so that a recycled row's icon refers to the card
				// now shown.
				ViewHolder.getCheckService(viewHolder).setTag(card);
				ViewHolder.getCheckService(viewHolder).setOnClickListener(this);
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
		public void updateData(List<MCard> data){
			mData = data;
		}
		
		/**
		 * Caches the four child views of a row, reached through static setters and getters that
		 * take the holder as their first argument.
		 */
		public static class ViewHolder {
			private TextView mTextInsurance;
			private ImageView mImageCard;
			private TextView mTextCardNo;
			private ImageView mCheckService;
			
			public ViewHolder() {

			}
			
			public static void setCheckService(ViewHolder viewHolder, ImageView evement) {
				viewHolder.mCheckService = evement;
			}

			public static ImageView getCheckService(ViewHolder viewHolder) {
				return viewHolder.mCheckService;
			}

			public static void setImageCard(ViewHolder viewHolder, ImageView evement) {
				viewHolder.mImageCard = evement;
			}

			public static ImageView getImageCard(ViewHolder viewHolder) {
				return viewHolder.mImageCard;
			}
			
			public static void setTextInsurance(ViewHolder viewHolder, TextView textInsurance) {
				viewHolder.mTextInsurance = textInsurance;
			}

			public static void setTextCardNo(ViewHolder viewHolder, TextView textCardNo) {
				viewHolder.mTextCardNo = textCardNo;
			}
			
			public static TextView getTextInsurance(ViewHolder viewHolder) {
				return viewHolder.mTextInsurance;
			}
			
			public static TextView getTextCardNo(ViewHolder viewHolder) {
				return viewHolder.mTextCardNo;
			}
		}
}
