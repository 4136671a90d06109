/*
 * Backs a single-choice list of names shown in a dialog. The host fills it with updateData and
 * marks the chosen row with setPosition. getView then shows a check image only on that row and
 * always hides each row's delete button.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;

public class MyMemberDialogAdapter extends YiBaoBaseAdapter implements OnClickListener {

	private ArrayList<String> mData;
	/**
	 * Index of the checked row; the initial value -1 matches no row, so no check is shown until
	 * setPosition is called.
	 */
	private int mPosition=-1;

	public MyMemberDialogAdapter(Context context) {
		super(context);
		this.mContext=context;
	}

	public void updateData(ArrayList<String> data) {
		mData=data;
		notifyDataSetChanged();
	}
	/**
	 * Redraws all rows so the check moves: setPosition(2) shows it on the third row and hides it
	 * on all others.
	 */
	public void setPosition(int position) {
		mPosition=position;
		notifyDataSetChanged();
	}

	public int getCount() {
		return mData != null?mData.size():0;
	}

	public String getItem(int position) {
		return mData != null?mData.get(position):null;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		private TextView mTextName;
		private ImageView mImageChecked;
		private RelativeLayout mDeleteBtn;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		ViewHolder holder=null;
		if(convertView == null) {
			holder=new ViewHolder();
			view=createView(R.layout.my_members_listdialgitem, parent);
			holder.mTextName=(TextView)view.findViewById(R.id.my_member_name);
			holder.mDeleteBtn=(RelativeLayout)view.findViewById(R.id.delete_btn);
			holder.mImageChecked=(ImageView)view.findViewById(R.id.checked_image); 
			view.setTag(holder);
		}else {
			view=convertView;
			holder=(ViewHolder)view.getTag();
		}
		// Hidden on every row, including recycled ones, so this list never offers deletion.
		holder.mDeleteBtn.setVisibility(View.GONE);
		holder.mTextName.setText(mData.get(position));
		holder.mImageChecked.setVisibility(mPosition==position?View.VISIBLE:View.GONE);
		return view;
	}

	@Override
	public void onClick(View v) {
	}
}
