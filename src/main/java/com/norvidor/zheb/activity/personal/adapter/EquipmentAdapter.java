/*
 * Backs a list whose row count follows a list of strings; each row is a fresh inflation of one
 * fixed layout with no per-row data bound.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;

public class EquipmentAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	private ArrayList<String> mList;

	public EquipmentAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		if(mList != null)
		{
			return mList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(mList != null)
		{
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		View v = createView(R.layout.equipment_list_item, parent);

		return v;
	}

	@Override
	public void onClick(View v) {
	
	}
	
	public void update(ArrayList<String> list)
	{
		// A null list keeps the previous one, and before any update the count is zero.
		if(list != null)
		{
			mList = list;
		}
	}

}
