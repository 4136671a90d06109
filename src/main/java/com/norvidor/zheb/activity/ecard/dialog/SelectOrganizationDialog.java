/*
 * Shows retail-shop names in a full-width list and reports the tapped position to the item-select
 * listener. obtainShopRsidList gathers the names into mDatauit, but the adapter receives that list
 * only in initState. So the shops should be supplied before initState runs, and initManager must
 * already have created mAdapter by then.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.MyMemberDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectOrganizationDialog extends YiBaoDialog {

    private TextView mTextTitle;
    private ListView mMemberdialogListview;
    /**
     * Filled only by obtainShopRsidList, which appends and never clears.
     */
    private ArrayList<String> mDatauit = new ArrayList<>();
    private MyMemberDialogAdapter mAdapter;

    public SelectOrganizationDialog(Context context) {
        super(context, R.layout.activity_organization, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        // Needs mAdapter from initManager; if it were still null this call would throw.
        mAdapter.updateData(mDatauit);
    }

    @Override
    public void initUI() {
        mTextTitle = (TextView) findViewById(R.id.comm_titleid_makeappointement);
        mMemberdialogListview = (ListView) findViewById(R.id.selectexuit_listview);

        mTextTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
    }

    @Override
    public void initManager() {
        mAdapter = new MyMemberDialogAdapter(getContext());
        mMemberdialogListview.setAdapter(mAdapter);

    }

    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            // Positions at or beyond the adapter count are not reported, yet the dialog still
            // closes.
            if (mItemSelectListener != null && position < mAdapter.getCount()) {
                mItemSelectListener.onItemSelect(position);
                mAdapter.setPosition(position);
            }

            dismiss();
        }
    };

    public void obtainShopRsidList(List<Retailshop> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Null shops are skipped, so positions here can differ from the input list. For
                // example, [A, null, B] puts B at position 1, not 2.
                if (list.get(i) != null) {
                    mDatauit.add(list.get(i).getRsName());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mTextTitle) {
            dismiss();
        }
    }

}
