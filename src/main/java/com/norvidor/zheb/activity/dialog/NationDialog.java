/*
 * Shows a list of entries from a string array resource and reports the tapped entry's text through
 * GetNationListener. initUI finds the list and cancel views, and initManager loads the array into
 * a NationAdapter and wires the row clicks. Any row tap closes the dialog, whether or not a
 * listener is set.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.adapter.NationAdapter;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class NationDialog extends YiBaoDialog {
    private String[] mItems;
    private ListView mListView;
    private NationAdapter mNationAdapter;
    public GetNationListener mGetNationListener;
    private View mBtnCancel;

    public interface GetNationListener{
        public void onGetNation(String nationStr);
    }

    public NationDialog(Context context) {
        super(context, R.layout.dialog_nation, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
        // mListView is assigned in initUI, so this must run after it.
        mItems = mContext.getResources().getStringArray(com.norvidor.base_utils.R.array.nation_dialog_items);

        mNationAdapter = new NationAdapter(mContext);
        mNationAdapter.update(mItems);
        mListView.setAdapter(mNationAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the last row are not reported. With 5 rows, positions 0–3 reach the
                // listener and position 4 only closes the dialog.
                if(position<NationDialog.this.mNationAdapter.getCount()-1)
                {
                    if(NationDialog.this.mGetNationListener != null) {
                        // The row position indexes mItems directly.
                        mGetNationListener.onGetNation(mItems[position]);
                    }
                }
                NationDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.nation_listview);
        mBtnCancel =  findViewById(R.id.btn_cancel);

    }

    @Override
    public void onClick(View view) {
        if(view == mBtnCancel){
            dismiss();
        }
    }

    public void setGetNationListener(GetNationListener lis){
        mGetNationListener = lis;
    }
}
