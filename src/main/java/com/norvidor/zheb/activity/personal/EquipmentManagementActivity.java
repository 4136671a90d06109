/*
 * Shows the device-management list with an add row in the list footer. initManager seeds mList
 * with two identical entries and gives it to EquipmentAdapter. Each click on the add view appends
 * one more entry and refreshes the adapter. No request is made, so onDataResonse has nothing to
 * handle.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.EquipmentAdapter;

import java.util.ArrayList;

/**
 * 类描述：设备管理
 */

public class EquipmentManagementActivity extends YiBaoBaseActivity {
    private ListView mListView;
    private EquipmentAdapter mEquipmentAdapter;
    private ArrayList<String> mList;
    private View mViewAdd;
    private LinearLayout mLayoutFooter;

    @Override
    public void initManager() {
        mEquipmentAdapter = new EquipmentAdapter(this);
        mList = new ArrayList<>();
        mList.add("1");
        mList.add("1");
        // The list is handed to the adapter before it is attached to mListView.
        mEquipmentAdapter.update(mList);
        mListView.setAdapter(mEquipmentAdapter);
    }

    @Override
    public void initState() {
        setTitle("设备管理");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.equipment_listview);
        // The footer is inflated against mListView without attaching it, so its layout parameters
        // come from the list, and addFooterView adds it once.
        mLayoutFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.equipment_listview_footer, mListView, false);
        mListView.addFooterView(mLayoutFooter);
        // Scales the footer's dimensions through ResolutionUtils after it has been added to the
        // list.
        ResolutionUtils.scale(mLayoutFooter);
        mViewAdd = findViewById(R.id.equipment_add);
        mViewAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewAdd){
            // Appends to mList and asks the adapter to redraw; the new row is the same value as
            // the seeded ones.
            mList.add("1");
            mEquipmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_management);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
