/*
 * Picker that shows the user's family members from two helper sources and returns the chosen
 * FamilyExtra to the caller with RESULT_OK. The optional from_type extra only selects the title.
 * The extra passed in marks the current selection in the adapter, and a missing extra does not
 * close this screen. Callers read the chosen member from the result intent with getFamilyExtra.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.personal.adapter.SelectFamilyListAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择家庭成员列表
 *
 */
public class SelectFamilyListActivity extends YiBaoBaseAutoSizeActivity {
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_FROM = "from_type";

    private ListView mLvFamilies;

    private SelectFamilyListAdapter mFamilyAdapter;
    private FamilyExtra mFamilyExtra;
    /**
     * 0 when the launcher did not set from_type, as with the two-argument getLaunchIntent.
     */
    private int mFromType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate runs.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFromType = getIntent().getIntExtra(EXTRA_FROM, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_family);

    }

    @Override
    public void initUI() {
        mLvFamilies = findViewById(R.id.lv_families);

        mFamilyAdapter = new SelectFamilyListAdapter(this);
        mLvFamilies.setAdapter(mFamilyAdapter);

        mFamilyAdapter.setSelectedFamily(mFamilyExtra);
        mFamilyAdapter.setOnItemClickListener(new SelectFamilyListAdapter.OnItemClickListener() {
            @Override
            public void onItem(FamilyExtra family, int position) {
                // The launching intent is reused as the result, so the caller's extras come back
                // unchanged except EXTRA_FAMILY, which now holds the chosen member.
                Intent data = getIntent();
                data.putExtra(EXTRA_FAMILY, family);
                setResult(RESULT_OK, data);
                finish();

            }
        });
    }

    @Override
    public void initState(){
        // Only 0 and 1 set a title; any other value leaves it unset.
        if (mFromType == 0) {
            setTitle("用药提醒");
        } else if(mFromType == 1) {
            setTitle("选择家人");
        }
        setTitleBarVisible(true);

        getFamilyList();
    }

    private void getFamilyList(){
        // Entries from FamilyListHelper come first and those from FcFamilyListHelper follow, in
        // the order each helper returns them, with no duplicate check.
        List<FamilyExtra> extras = new ArrayList<>();
        List<FamilyExtra> convertFamily = FamilyListHelper.getInstance().getConvertFamily(true);
        extras.addAll(convertFamily);

        List<FamilyExtra> convertFamilyExtra = FcFamilyListHelper.getInstance().getConvertFamilyExtra();
        extras.addAll(convertFamilyExtra);

        mFamilyAdapter.update(extras);
    }

    @Override
    public void onDataResponse(BaseHttpResult dataResult) {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns null if the result intent has no family extra.
     */
    public static FamilyExtra getFamilyExtra(Intent data) {
        return (FamilyExtra) data.getSerializableExtra(EXTRA_FAMILY);
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra){
        Intent intent = new Intent(context, SelectFamilyListActivity.class);
        intent.putExtra(SelectFamilyListActivity.EXTRA_FAMILY, familyExtra);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra, int fromType){
        Intent intent = new Intent(context, SelectFamilyListActivity.class);
        intent.putExtra(SelectFamilyListActivity.EXTRA_FAMILY, familyExtra);
        intent.putExtra(SelectFamilyListActivity.EXTRA_FROM, fromType);
        return intent;
    }
}
