/*
 * Shows retail shops as marker list rows with an icon, a title and an address. updateData swaps in
 * the shop list and triggers a new bind. getView chooses each row's icon from the shop's O2O
 * support and enabled state, or else from its category name. Whether O2O icons may appear is read
 * once, in the constructor, from the default card.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.HospitalHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class HomeAddMarkerdapter extends YiBaoBaseAdapter implements View.OnClickListener{
	private List<Retailshop> mData;
	/**
	 * Set only in the constructor, from the default card at that moment. Later changes to the
	 * default card do not reach an existing adapter.
	 */
	private boolean isHideSysm = false;
	
	public static class ViewHolder{
		private ImageView mImageItem;
		private TextView mTextName;
		private TextView mTextAdress;

		public static ImageView getImageItem(ViewHolder holder){
			return holder.mImageItem;
		}
		
		public static TextView getTextName(ViewHolder holder){
			return holder.mTextName;
		}
		
		public static TextView getTextAdress(ViewHolder holder){
			return holder.mTextAdress;
		}
		
		public static void setImageItem(ViewHolder holder, ImageView view){
			holder.mImageItem = view;
		}
		
		public static void setTextName(ViewHolder holder, TextView view){
			holder.mTextName = view;
		}
		
		public static void setTextAdress(ViewHolder holder, TextView view){
			holder.mTextAdress = view;
		}
	}
	
	public HomeAddMarkerdapter(Context context){
		super(context);
		
		isHideSysm = CustomerConfig.isHideSysm(EcardListHelper.getInstance().getDefaultCard());
	}
	
	@Override
	public int getCount() {
		if(mData != null)
			return mData.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(mData != null)
			return mData.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View contentView, ViewGroup group) {
		Retailshop item = null;
		View view = contentView;
		ViewHolder holder = null;
		// Inflates and caches the three views only for new rows. Recycled rows reuse the holder
		// kept in their tag.
		if(view == null){
			holder = new ViewHolder();
			view = createView(R.layout.homebaidumap_marke_item, group);
			ViewHolder.setImageItem(holder, (ImageView)view.findViewById(R.id.marker_map_image));
			ViewHolder.setTextName(holder, (TextView)view.findViewById(R.id.marker_map_title));
			ViewHolder.setTextAdress(holder, (TextView)view.findViewById(R.id.marker_map_adress));
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		// Reads mData directly rather than through getItem, so rows can only be bound once
		// updateData has supplied a list.
		item = mData.get(index);
		// An O2O-capable shop gets the takeover icon, or its disabled variant when the shop is not
		// enabled, unless the default card hides this feature. Every other shop gets a drawable
		// whose id is looked up from its category name.
		if(!isHideSysm && item.isSupportO2O()){
			if(item.isEnable()){
				ViewHolder.getImageItem(holder).setBackgroundResource(R.drawable.icon_location_takeover);
			}else{
				ViewHolder.getImageItem(holder).setBackgroundResource(R.drawable.icon_location_takeover_disable);
			}
		}else{
			ViewHolder.getImageItem(holder).setBackground(view.getResources().getDrawable(HospitalHelper.getImageIdByName(item.getRsCategoryName())));
		}
		
		ViewHolder.getTextName(holder).setText(item.getRsTitle());
		ViewHolder.getTextAdress(holder).setText(item.getRsAddress());
		return view;
	}
	
	public void updateData(List<Retailshop> data){
		mData = data;
		notifyDataSetChanged();
	}
	@Override
	public void onClick(View view) {
		
	}
	
}
