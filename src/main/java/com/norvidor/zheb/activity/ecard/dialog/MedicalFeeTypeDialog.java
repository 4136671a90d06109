/*
 * Offers a list of medical fee types read from a string array resource. Picking one hands the
 * chosen item to the inherited item-select listener, if one is set, and closes the dialog. initUI
 * binds the list, and initManager then fills it.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.CommonChooseAdapter;

public class MedicalFeeTypeDialog extends YiBaoDialog {


    private ListView mListView;
    private CommonChooseAdapter mChooseAdapter;

    public MedicalFeeTypeDialog(Context context) {
        super(context, R.layout.dialog_medical_feetype,com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // The items come from the base_utils resource array, so their order and count follow that
        // resource.
        String[] itemValues = mContext.getResources().getStringArray(com.norvidor.base_utils.R.array.medical_feetype_items);
        mChooseAdapter = new CommonChooseAdapter(mContext);
        mChooseAdapter.update(itemValues);
        mListView.setAdapter(mChooseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemSelectListener != null){
                    mItemSelectListener.onItemSelect(mChooseAdapter.getItem(position));
                }
                // Dismisses on every row tap, whether or not a listener is registered.
                dismiss();
            }
        });
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.medical_feetype_listview);
    }

    /**
     * No view registers this dialog as its click listener, so there is nothing to handle here.
     */
    @Override
    public void onClick(View v) {

    }
}
