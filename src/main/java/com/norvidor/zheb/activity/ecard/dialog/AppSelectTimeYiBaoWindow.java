/*
 * Popup list for picking a year filter. It fills a list with "全部" followed by the years from the
 * current one back to 2011, and marks the current year in the adapter. A tap moves the mark to the
 * chosen entry, hands its text to the registered listener and closes the window. The list view is
 * found in initUI, and both initManager and initState depend on that lookup having run.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoWindow;
import com.norvidor.zheb.activity.ecard.adapter.AdvancesWindowListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppSelectTimeYiBaoWindow extends YiBaoWindow implements View.OnClickListener {

	private ListView mWindowListView;
	private List<String> mList;
	private AdvancesWindowListAdapter mAdapter;
	public void setOnSelectItemClickListener(OnSelectItemClickListener mOnItemClickListener){
		this.mOnItemClickListener=mOnItemClickListener;
	}
	
	private OnSelectItemClickListener mOnItemClickListener;
	
	public interface OnSelectItemClickListener{
		public void obtainTiem(String time);
	}

	public AppSelectTimeYiBaoWindow(Context context) {
		super(context,R.layout.advances_select_time_popwindow); 
	}
	
	@Override
	public void initManager() { 
		mAdapter=new AdvancesWindowListAdapter(getContext());
		mWindowListView.setAdapter(mAdapter);
		mList=new ArrayList<String>();
		// “全部”加上从当前年份倒序到2011年
		try {
			mList.add("全部");
			int onTime=Integer.parseInt(TimeUtil.getDateYear(new Date()));
			mList.add(onTime+"");
			int count = (onTime - 2011);
			for (int i = 0; i < count; i++) {
				int time=onTime - 1; 
				mList.add(time+"");
				onTime=onTime - 1;
			}
		} catch (Exception e) {e.printStackTrace();}
		if(mList!=null){ 
			mAdapter.update(mList, TimeUtil.getDateYear(new Date()));
		}
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initState() {
		mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without a registered listener a tap does nothing: the window stays open and the
				// mark does not move.
				if(mOnItemClickListener!=null){
					mAdapter.update(mList, mAdapter.getItem(position));
					mOnItemClickListener.obtainTiem(mAdapter.getItem(position));
					dismiss();
				}
				
			}
		});
	}
	
	@Override
	public void initUI() {
		
		mWindowListView =(ListView)findViewById(R.id.window_listview);
		
	}
	
}
