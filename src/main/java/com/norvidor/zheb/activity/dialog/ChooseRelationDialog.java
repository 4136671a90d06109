/*
 * List dialog for choosing a relation from a resource array. It reports the tapped row to the
 * item-select listener and then closes. updateItem can swap the rows once initManager has built
 * the adapter.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.CommonChooseAdapter;

public class ChooseRelationDialog extends YiBaoDialog{
	private CommonChooseAdapter mChooseAdapter;
	private ListView mListView;
	
    public ChooseRelationDialog(Context context) {
        super(context, R.layout.dialog_choose_relation,com.norvidor.base_ui.R.style.hkwbasedialog);
    }

	/**
	 * Static accessor to a given dialog's adapter; the click listener uses it with the enclosing
	 * instance.
	 */
	public static CommonChooseAdapter getChooseAdapter(
			ChooseRelationDialog chooseRelationDialog) {
		return chooseRelationDialog.mChooseAdapter;
	}
    @Override
    public void initManager() {
    	String[] items = mContext.getResources().getStringArray(com.norvidor.base_utils.R.array.relation_dialog_items);
    	mChooseAdapter = new CommonChooseAdapter(mContext);
    	mChooseAdapter.update(items);
    	mListView.setAdapter(mChooseAdapter);
    	mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mItemSelectListener != null) {
					// Reads the adapter at click time, so rows set through updateItem are the ones
					// reported.
					mItemSelectListener.onItemSelect(getChooseAdapter(ChooseRelationDialog.this).getItem(position));	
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
    	mListView = (ListView)findViewById(R.id.relation_listview);
    }
    
    @Override
    public void onClick(View v) {
    	
    }
    
    public void updateItem(String[] items){
        // Needs initManager to have run, since mChooseAdapter is created there. The notify call
        // makes the list redraw with the new rows.
        mChooseAdapter.update(items);
        mChooseAdapter.notifyDataSetChanged();
    }
}
