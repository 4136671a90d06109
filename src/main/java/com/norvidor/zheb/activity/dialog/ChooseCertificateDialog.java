/*
 * List dialog for choosing a certificate type. Tapping a row passes that row's item to the base
 * class's item-select listener and then closes the dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.CommonChooseAdapter;

public class ChooseCertificateDialog extends YiBaoDialog {
	private CommonChooseAdapter mChooseAdapter;
	private ListView mListView;
	private String[] items;


    public ChooseCertificateDialog(Context context) {
        super(context, R.layout.dialog_choose_certificate);
    }

    @Override
    public void initManager() {
    	// Items given through setItems take the place of the default resource array only if they
    	// are set before this runs, because the adapter is filled here once.
    	if (items == null) {
    		items = mContext.getResources().getStringArray(com.norvidor.base_utils.R.array.certificate_type_items);
    	}
    	mChooseAdapter = new CommonChooseAdapter(mContext);
    	mChooseAdapter.update(items);
    	mListView.setAdapter(mChooseAdapter);
    	mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mItemSelectListener != null) {
					mItemSelectListener.onItemSelect(mChooseAdapter.getItem(position));	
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
    	mListView = (ListView)findViewById(R.id.certificate_listview);
    }
    
    @Override
    public void onClick(View v) {
    	
    }
    
    /**
     * Only stores the array; an adapter already built in initManager keeps its old items.
     */
    public void setItems(String[] items) {
    	this.items = items;
    }
}
