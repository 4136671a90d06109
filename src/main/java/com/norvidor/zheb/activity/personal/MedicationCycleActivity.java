/*
 * Shows the medication cycle options from a string-array resource as a list and returns the tapped
 * option to the caller. A caller builds the launch intent with getLaunchIntent, passing the
 * current value. It later reads the choice from the result intent with getMedicationCycle, and
 * both use the same EXTRA_CYCLE key. The incoming value is handed to the adapter as the selected
 * entry, and a tap finishes the screen with RESULT_OK.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;

import java.util.Arrays;

/**
 * 用药周期 MedicationCycleActivity
 **/
public class MedicationCycleActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Key for both the preselected value on launch and the chosen value in the result.
     */
    public static final String EXTRA_CYCLE = "medication_cycle";

    public static Intent getLaunchIntent(Context context, String des) {
        Intent intent = new Intent(context, MedicationCycleActivity.class);
        intent.putExtra(EXTRA_CYCLE, des);
        return intent;
    }

    public static String getMedicationCycle(Intent data) {
        return data.getStringExtra(EXTRA_CYCLE);
    }

    private ListView mLvMedicationDes;
    private YiBaoStringAdapter mCycleAdapter;
    private String mSelected;

    @Override
    public void initState() {
        setTitle("用药周期");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLvMedicationDes = (ListView) findViewById(R.id.lv_medication_cycle);
        mCycleAdapter = new YiBaoStringAdapter(this);
        mLvMedicationDes.setAdapter(mCycleAdapter);
        String[] data = getResources().getStringArray(com.norvidor.base_utils.R.array.medication_cycle);
        mCycleAdapter.setSelectedDes(mSelected);
        mCycleAdapter.update(Arrays.asList(data));
        mCycleAdapter.setOnItemClickListener(new YiBaoStringAdapter.OnItemClickListener() {
            @Override
            public void onItem(String des, int position) {
                // Reuses the launching intent, so the chosen option overwrites the preselected
                // value under the same key before it is returned.
                final Intent intent = MedicationCycleActivity.this.getIntent();
                intent.putExtra(EXTRA_CYCLE, des);
                MedicationCycleActivity.this.setResult(RESULT_OK, intent);
                MedicationCycleActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base class setup and layout so mSelected already holds the launch value;
        // it is null when the caller passed no value.
        mSelected = getIntent().getStringExtra(EXTRA_CYCLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_cycle);
    }

    @Override
    public void onDataResponse(BaseHttpResult r) {

    }
}
