/*
 * Lets the user pick a family member from a full-width list that merges two sources. The pick goes
 * to the inherited item-select listener, and the dialog closes. initUI binds the list, title and
 * row listener, initManager creates the adapter, and initState fills it, so initState needs
 * initManager to have run.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.MyFamilyListAllAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

public class MyMemberListDialog extends YiBaoDialog {


    private ListView mMemberdialogListview;
    private MyFamilyListAllAdapter mAdapter;
    private TextView mTextTitle;

    public MyMemberListDialog(Context context) {
        super(context, R.layout.dialog_my_member_list, com.norvidor.base_ui.R.style.hkwbasedialog_full);

    }

    @Override
    public void initState() {
        setFullWidth();
        // Builds a fresh list on each call. Entries from FcFamilyListHelper come first, then those
        // from FamilyListHelper with false passed; for example, 2 and 3 entries give 5 rows, the
        // first two from the first helper.
        List<FamilyExtra> familyList = new ArrayList<>();
        familyList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        familyList.addAll(FamilyListHelper.getInstance().getConvertFamily(false));
        mAdapter.updateData(familyList);
    }

    @Override
    public void initManager() {


        mAdapter = new MyFamilyListAllAdapter(getContext());
        mMemberdialogListview.setAdapter(mAdapter);

    }

    @Override
    public void initUI() {
        mMemberdialogListview = findViewById(R.id.memberdialog_listview);
        mTextTitle = findViewById(R.id.comm_titleidmember);
        // Tapping the title closes the dialog without making a pick.
        mTextTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextTitle) {
            dismiss();
        }
    }


    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(mAdapter.getItem(position));
                // The adapter records the picked position only when a listener exists; the dialog
                // closes either way.
                mAdapter.setPosition(position);
            }
            dismiss();
        }
    };



}
