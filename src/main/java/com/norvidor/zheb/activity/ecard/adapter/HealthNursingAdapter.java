/*
 * Binds health column teams to list rows and opens a detail screen when a row's background image
 * or its detail link is tapped. updateData supplies the list. setTag chooses between two parts of
 * each row: with the default "tooth" tag only the tooth view shows, and any other tag shows the
 * background image block instead. Each getView call attaches a fresh OnItemChildClick that holds
 * the row's position. On a click it reads the team back from the adapter and starts
 * HealthNursingDetailActivity with the team's title and id.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.ecard.HealthNursingDetailActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 健康专栏的页面adapter
 *
 */
public class HealthNursingAdapter extends YiBaoBaseAdapter {
	private List<Team> mData;
	/**
	 * Compared with "tooth" on each bind, so a new value from setTag affects only rows bound after
	 * the call.
	 */
	private String mDataTag = "tooth";

	public static class ViewHolder{
		public ImageView mImageThumb;
		public TextView mTextName;
		public TextView mTextAttention;
		public View mViewBgImage;
		public ImageView mImageNursingbg;
		public TextView mTextNursingTitle;
		public TextView mTextNursingDetail;
		public View mViewTooth;
	}
	
	public HealthNursingAdapter(Context context){
		super(context);
	}

	public void updateData(List<Team> data){
		mData = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		if(mData != null)return mData.size();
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

	@Override
	@SuppressLint("NewApi")
	public View getView(int index, View contentView, ViewGroup group) {
		View view = null;
		ViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so view lookups happen only when a
		// row is inflated.
		if(contentView == null){
			view = createView(R.layout.health_nursing_list_item, group);
			holder = new ViewHolder();
			holder.mImageThumb = (ImageView)view.findViewById(R.id.my_collect_item_thumb);
			holder.mTextName = (TextView)view.findViewById(R.id.my_collect_item_name);
			holder.mTextAttention = (TextView)view.findViewById(R.id.my_collext_item_attention_count);
			holder.mViewBgImage = view.findViewById(R.id.imagebg_view);
			holder.mImageNursingbg = (ImageView)view.findViewById(R.id.nursing_imagebg);
			holder.mTextNursingTitle = (TextView)view.findViewById(R.id.nursing_title);
			holder.mTextNursingDetail = (TextView)view.findViewById(R.id.lool_nursingdetail);
			holder.mViewTooth = view.findViewById(R.id.tooth_view);
			view.setTag(holder);
		}else{
			view = contentView;
			holder = (ViewHolder)view.getTag();
		}
		Team probean = (Team)getItem(index);
		// Both toggles read the same tag, so exactly one of the background block and the tooth
		// view is visible.
		holder.mViewBgImage.setVisibility(mDataTag.equals("tooth") ? View.GONE : View.VISIBLE);
		holder.mViewTooth.setVisibility(mDataTag.equals("tooth") ? View.VISIBLE : View.GONE);
		// Without an image URL, the request manager first clears any load on the recycled image
		// views and then the frame drawable is set as their background. This keeps an earlier
		// row's request from ending up in this row.
		if(probean.getImgUrl() != null){
			ImageLoader.loadImageGlide(mRequestManager, holder.mImageThumb, probean.getImgUrl(), R.drawable.healthnursing_default);
			ImageLoader.loadImageGlide(mRequestManager, holder.mImageNursingbg, probean.getImgUrl(), R.drawable.healthnursing_default);
		}else{
			mRequestManager.clear(holder.mImageThumb);
			mRequestManager.clear(holder.mImageNursingbg);
			holder.mImageThumb.setBackground(view.getResources().getDrawable(R.drawable.convalescence_picture_frame_big));
			holder.mImageNursingbg.setBackground(view.getResources().getDrawable(R.drawable.convalescence_picture_frame_big));
		}
		// A new listener per bind captures this row's current index, because a recycled row may
		// now show a different position.
		OnItemChildClick itemClick = new OnItemChildClick(this, index);
		holder.mTextNursingTitle.setText(probean.getProduct());
		holder.mTextName.setText(probean.getProduct());
		// The view count is shown as plain text; for example, 42 becomes "42".
		holder.mTextAttention.setText(String.valueOf(probean.getViewNumber()));
		holder.mImageNursingbg.setOnClickListener(itemClick);
		holder.mTextNursingDetail.setOnClickListener(itemClick);
		holder.mViewBgImage.setOnClickListener(itemClick);
		return view;
	}

	public void setTag(String tag){
		mDataTag = tag;
	}

	public static class OnItemChildClick implements View.OnClickListener{
		/**
		 * The weak reference keeps the row views that hold this listener from keeping the adapter
		 * alive. Once the adapter is collected, a click does nothing.
		 */
		private WeakReference<HealthNursingAdapter> mHealthNursingAdapterWeakReference;
		private int mPosition;
		public OnItemChildClick(HealthNursingAdapter adapter, int position){
			mHealthNursingAdapterWeakReference = new WeakReference<>(adapter);
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			HealthNursingAdapter adapter = mHealthNursingAdapterWeakReference.get();
			if(adapter == null)
				return;
			Team probean = (Team) adapter.getItem(mPosition);
			int id = v.getId();
			// Only the background image and the detail link open the detail screen. The same
			// listener is also set on the background block view, but its clicks arrive with that
			// view's id and do nothing here.
			if(id == R.id.nursing_imagebg || id == R.id.lool_nursingdetail){
				Intent intent = new Intent(adapter.mContext, HealthNursingDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("objtag", "ly");
				bundle.putString("nursingname",probean.getTitle());
				// The team id is sent as a string built by concatenation; for example, 7 becomes
				// "7".
				bundle.putString("teamid", "" + probean.getTeamId());
				intent.putExtras(bundle);
				adapter.mContext.startActivity(intent);
			}
		}
	}
}
