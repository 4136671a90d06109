/*
 * Backs a plain list of nation names stored in a string array, and reuses row views through a
 * holder kept in each view's tag.
 */
package com.norvidor.zheb.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

public class NationAdapter extends YiBaoBaseAdapter{

	private String[] mItems;
	public NationAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// A null array counts as empty, so the list shows no rows until update is called.
		return mItems != null ? mItems.length : 0;
	}

	@Override
	public String getItem(int position) {
		return mItems != null ? mItems[position] : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout and stores its holder in the tag. A recycled row takes the
		// holder back from the tag, so findViewById runs once per row view.
		if (convertView == null){
			convertView = createView(R.layout.nation_item, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView)convertView.findViewById(R.id.nation_name);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.mTextName.setText(getItem(position));
		return convertView;
	}
	
	public void update(String[] items){
		mItems = items;
	}

	public static class ViewHolder{
		public TextView mTextName;
	}
}
