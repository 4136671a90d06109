/*
 * Dialog that lists date strings. The caller hands in a list with setDateList, show() pushes it to
 * the adapter each time the dialog opens, and tapping a row reports that string to the item-select
 * listener and closes. setStyle recolors the separator and title, so it needs the views from
 * initUI.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.home.adapter.BloodSugarDateAdapter;

import java.util.List;

public class BloodSugarDateDialog extends YiBaoDialog {

	private List<String> mList;
	private ListView mListView;
	private BloodSugarDateAdapter mBloodSugarAdapter;
    private TextView mTextSep;
    private TextView mTextView;
	
	public BloodSugarDateDialog(Context context) {
		super(context, R.layout.blood_sugar_datedialog, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {

		mBloodSugarAdapter = new BloodSugarDateAdapter(mContext);
		mListView.setAdapter(mBloodSugarAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes on any tap, even when no listener is set.
				if (mItemSelectListener != null) {
					mItemSelectListener.onItemSelect(mBloodSugarAdapter.getItem(position));
				}
				dismiss();
			}
		});
	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mListView = (ListView) findViewById(R.id.bloodsugar_listview);
		mTextSep=(TextView)findViewById(R.id.tv_sep);
		mTextView=(TextView)findViewById(R.id.tv_title_name);
	}

	public void setDateList(List<String> list){
		this.mList=list;
	}

	public void setStyle(int color){
		mTextSep.setBackgroundColor(color);
		mTextView.setTextColor(color);
	}

	@Override
	public void show() {
		super.show();
		// This runs after super.show(), so the list most recently given through setDateList is the
		// one that appears; a list set after opening is not pushed until the next show().
		mBloodSugarAdapter.update(mList);
		mBloodSugarAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {

	}
}
