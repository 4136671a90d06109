/*
 * Shows a list of strings as single-choice rows, each a RadioButton, with a divider under every
 * row except the last. The chosen string is kept in mSelected, and every row whose text equals it
 * is drawn checked. A click stores that row's text, redraws the list and then tells the listener.
 * Callers fill the rows with update and may preset the choice with setSelectedDes.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class YiBaoStringAdapter extends YiBaoBaseAutoSizeAdapter {

	private List<String> mData = new ArrayList<String>();
	private OnItemClickListener mItemClickListener;
	/**
	 * Compared with equals, not by position, so duplicate strings in the data are all drawn
	 * checked together.
	 */
	private String mSelected;
	
	public YiBaoStringAdapter(Context context)
	{
		super(context);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null)
		{
			convertView = createView(R.layout.layout_sigle_text,parent);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		final String item = (String) getItem(position);
		holder.mRbItem.setText(item);
		// Both branches set the checked state because a recycled row keeps the state of the row it
		// last showed.
		if(mSelected != null && item.equals(mSelected))
		{
			holder.mRbItem.setChecked(true);
		}else
		{
			holder.mRbItem.setChecked(false);
		}
		holder.mRbItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, a click neither changes mSelected nor redraws; when one is
				// set, the adapter is updated before the callback runs.
				if(mItemClickListener != null)
				{
					mSelected = item;
					notifyDataSetChanged();
					mItemClickListener.onItem(item, position);
				}
			}
		});
		
		if(position == getCount() - 1)
		{
			holder.mViewBottomLine.setVisibility(View.GONE);
		}else
		{
			holder.mViewBottomLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}
	
	/**
	 * Does not redraw, so the new choice shows on the next redraw, such as the one update
	 * triggers.
	 */
	public void setSelectedDes(String selected)
	{
		mSelected = selected;
	}

	public void update(List<String> datas)
	{
		if(datas != null)
		{
			mData.clear();
			mData.addAll(datas);
			notifyDataSetChanged();
		}
	}
	
	
   public interface OnItemClickListener
   {
	   public void onItem(String des,int position);
   }
   
   public static class ViewHolder
   {
	
	   public RadioButton mRbItem;
	   public View mViewBottomLine;
	   
	   public ViewHolder(View v)
	   {
		   mRbItem = (RadioButton) v.findViewById(R.id.rb_item);
		   mViewBottomLine = v.findViewById(R.id.view_bottom_line);
	   }
   }
}
