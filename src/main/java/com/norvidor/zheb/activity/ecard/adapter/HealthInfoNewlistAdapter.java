/*
 * Binds a list of health information entries to recycled rows, where each entry is either a
 * recommended advert or a dated article. One updateData overload swaps in a new list. The other
 * clears the list and/or appends to it. removeCollected, updateCollected and updateHealthInfoRead
 * each search the list for an entry with a matching info id, change it, and call
 * notifyDataSetChanged so that getView binds the rows again from the same list through getItem.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class HealthInfoNewlistAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
	/**
	 * Starts as an empty list, so getCount returns 0 before any data arrives. updateData(List)
	 * stores the caller's list itself, so the in-place methods below then change that same list.
	 */
	private List<HeathyInfoAndRecommend> mData = new ArrayList<HeathyInfoAndRecommend>();
	
	/**
	 * Caches a row's child views in the row's tag, so findViewById runs only when a row is
	 * inflated. The fields are reached only through these static accessors.
	 */
	public static class ViewHolder{
		private ImageView mImageItem;
		private TextView mTextName;
		private TextView mTextRdad;
		private TextView mTextTimer;
		private TextView mTextAdvert;
		private TextView mWebInfoContext;

		public static ImageView getImageItem(ViewHolder holder){
			return holder.mImageItem;
		}
		public static TextView getTextName(ViewHolder holder){
			return holder.mTextName;
		}
		public static TextView getTextRead(ViewHolder holder){
			return holder.mTextRdad;
		}
		public static TextView getTextTimer(ViewHolder holder){
			return holder.mTextTimer;
		}
		public static TextView getTextAdvert(ViewHolder holder){
			return holder.mTextAdvert;
		}
		public static TextView getWebInfoContext(ViewHolder holder){
			return holder.mWebInfoContext;
		}
		public static void setImageItem(ViewHolder holder, ImageView view){
			holder.mImageItem = view;
		}
		public static void setTextName(ViewHolder holder, TextView view){
			holder.mTextName = view;
		}
		public static void setTextRead(ViewHolder holder, TextView view){
			holder.mTextRdad = view;
		}
		public static void setTextTimer(ViewHolder holder, TextView view){
			holder.mTextTimer = view;
		}
		public static void setTextAdvert(ViewHolder holder, TextView view){
			holder.mTextAdvert = view;
		}
		public static void setWebInfoContext(ViewHolder holder, TextView view){
			holder.mWebInfoContext = view;
		}
	}
	
	public HealthInfoNewlistAdapter(Context context){
		super(context);
	}
	
	@Override
	public int getCount() {
		if(mData != null)
			return mData.size();
		return 0;
	}

	@Override
	public HeathyInfoAndRecommend getItem(int index) {
		if(mData != null)
			return mData.get(index);
		return null;
	}

	@Override
	public long getItemId(int index) {
		// The row position doubles as the id, so an id follows the position rather than the entry
		// when the list changes.
		return index;
	}

	/**
	 * Maps an info type to its fallback image. Types 1 to 4 pick the matching drawable. Any other
	 * value, such as the -1 passed for recommended entries, keeps convalescence_five.
	 */
	private int getDefaultImage(int infoType){
		int imageResId = R.drawable.convalescence_five;
		switch (infoType){
			case 1:{
				imageResId = R.drawable.convalescence_one;
			}break;
			case 2:{
				imageResId = R.drawable.convalescence_two;
			}break;
			case 4:{
				imageResId = R.drawable.convalescence_four;
			}break;
			case 3:{
				imageResId = R.drawable.convalescence_three;
			}break;
			default:
				break;
		}
		return imageResId;
	}
	
	@Override
	public View getView(int index, View contentView, ViewGroup parent) {
		HeathyInfoAndRecommend item = null;
		View view = contentView;
		ViewHolder holder = null;
		// A null convertView means a new row must be inflated and its views looked up. Otherwise
		// the holder stored in the tag is reused.
		if(view == null){
			holder = new ViewHolder();
			view = createView(R.layout.my_collect_message_item, parent);
			ViewHolder.setImageItem(holder, (ImageView)view.findViewById(R.id.my_collect_item_thumbs));
			ViewHolder.setTextName(holder, (TextView)view.findViewById(R.id.my_collect_item_names));
			ViewHolder.setTextRead(holder, (TextView)view.findViewById(R.id.my_collect_read));
			ViewHolder.setTextTimer(holder, (TextView)view.findViewById(R.id.my_collect_timer));
			ViewHolder.setWebInfoContext(holder, (TextView)view.findViewById(R.id.my_collect_infocontextweb));
			ViewHolder.setTextAdvert(holder, (TextView)view.findViewById(R.id.my_collect_advert));
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		item = getItem(index);
		// Recycled rows may still show the previous entry's labels, so these three views are reset
		// on every bind. The recommended branch then turns the advert label back on.
		ViewHolder.getWebInfoContext(holder).setVisibility(View.GONE);
		ViewHolder.getTextRead(holder).setVisibility(View.INVISIBLE);
		ViewHolder.getTextAdvert(holder).setVisibility(View.INVISIBLE);
		if(item != null){
			// Entries with isRecommend equal to 1 show the advert label and an empty time instead
			// of a date. A null isRecommend falls through to the ordinary article branch.
			if(item.getIsRecommend() != null && item.getIsRecommend()==1){
				ViewHolder.getTextName(holder).setText(item.getInfoTitle());
				ViewHolder.getTextAdvert(holder).setVisibility(View.VISIBLE);
				ViewHolder.getTextTimer(holder).setText("");
				// Loads the header image with the generic placeholder while it loads, and with the
				// type -1 fallback, convalescence_five, on error.
				ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, ViewHolder.getImageItem(holder), item.getInfoHeadImg(), R.drawable.informationpicature, getDefaultImage(-1));
			}else{
				ViewHolder.getTextName(holder).setText(item.getInfoTitle());
				// Compares the post time with the current moment. A post from today shows "今日资讯";
				// any earlier post shows its year-month-day date formatted by TimeUtil.
				Date date = new Date();
				if(TimeUtil.inSameDay(item.getPostTime(), date)){
					ViewHolder.getTextTimer(holder).setText("今日资讯");
				}else{
					ViewHolder.getTextTimer(holder).setText(TimeUtil.getDateYmd(item.getPostTime()));
				}
				// With a null info type no image load starts, so the image view keeps whatever it
				// last displayed.
				if(item.getInfoType() != null){
					int type = item.getInfoType();
					ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, ViewHolder.getImageItem(holder), item.getInfoHeadImg(), R.drawable.informationpicature, getDefaultImage(type));
				}
			}
			// Read entries get a gray title and unread ones a black title. Both branches set a
			// color, so a recycled row never keeps the previous entry's color.
			if(item.isReaded()){
				ViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(mContext,
						com.norvidor.base_ui.R.color.text_gray));
			}else{
				ViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(mContext,
						com.norvidor.base_ui.R.color.text_black));
			}
		}
		return view;
	}
	
	/**
	 * 从当前的列表中删除这个item（仅当已取消收藏时）
	 */
	public void removeCollected(String id){
		// Removes only an entry whose id matches and whose favorite flag is 0. A matching entry
		// that is still a favorite is skipped and the search continues.
		for(int i=0; i<getCount(); i++){
			HeathyInfoAndRecommend item = mData.get(i);
			if(item.getInfoId() != null && Objects.equals(item.getInfoId(), id)){
				if(item.getIsFavorite() == 0){
					// Breaking straight after the removal stops the loop from reading indexes that
					// shifted down by one.
					mData.remove(i);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}
	
	public void updateCollected(String id){
		for(int i=0; i<getCount(); i++){
			HeathyInfoAndRecommend item = mData.get(i);
			if(item.getInfoId() != null && Objects.equals(item.getInfoId(), id)){
				// Toggles the favorite flag: 0 becomes 1, and any other value, such as 1, becomes
				// 0. Only the first entry with this id changes.
				item.setIsFavorite(item.getIsFavorite() == 0 ? 1 : 0);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	public void updateData(List<HeathyInfoAndRecommend> data){
		mData = data;
		notifyDataSetChanged();
	}
	@Override
	public void onClick(View view) {
		
	}
	
	/**
	 * 将指定id的资讯标记为已读
	 * @param entityId 资讯id
	 */
	public void updateHealthInfoRead(String entityId){
		for(int i=0; i<getCount(); i++){
			HeathyInfoAndRecommend item = mData.get(i);
			if(item.getInfoId() != null && Objects.equals(item.getInfoId(), entityId)){
				// Only the first entry with this id is marked. getView then draws its title in
				// gray.
				item.setReaded(true);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	/**
	 * With clear set to true the current entries are dropped first, so the call replaces the data.
	 * With false, new entries are appended; for example, 10 rows plus a page of 10 gives 20. A
	 * null list only triggers a refresh. Both steps work on mData in place, so after
	 * updateData(List) they change the caller's list.
	 */
	public void updateData(List<HeathyInfoAndRecommend> data, boolean clear){
		if(clear)
			mData.clear();
		if(data != null){
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}
}
