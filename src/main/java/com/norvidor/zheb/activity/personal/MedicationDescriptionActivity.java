/*
 * Lists the medication description options from a string-array resource and returns the tapped one
 * to the caller. getLaunchIntent stores the current description under EXTRA_DES and onCreate reads
 * it into mSelected. initUI hands it to the adapter as the selected entry together with the option
 * list. A tap writes the chosen text back under the same key and finishes with RESULT_OK, and
 * callers read the choice from the result intent with getMedicationDes.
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
import com.norvidor.zheb.activity.personal.adapter.MedicationDescriptionAdapter;

import java.util.Arrays;

/**
 * 用药说明 MedicationDescriptionActivity
 **/
public class MedicationDescriptionActivity extends YiBaoBaseAutoSizeActivity {

    public static final String EXTRA_DES = "medication_des";

    public static Intent getLaunchIntent(Context context, String des) {
        Intent intent = new Intent(context, MedicationDescriptionActivity.class);
        intent.putExtra(EXTRA_DES, des);
        return intent;
    }

    /**
     * Meant for the intent delivered with a RESULT_OK result; returns null when the key is absent.
     */
    public static String getMedicationDes(Intent data) {
        return data.getStringExtra(EXTRA_DES);
    }

    private ListView mLvMedicationDes;
    private MedicationDescriptionAdapter mDescriptionAdapter;
    private String mSelected;

    @Override
    public void initState() {
        setTitle("用药说明");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLvMedicationDes = (ListView) findViewById(R.id.lv_families);
        mDescriptionAdapter = new MedicationDescriptionAdapter(this);
        mLvMedicationDes.setAdapter(mDescriptionAdapter);
        String[] data = getResources().getStringArray(com.norvidor.base_utils.R.array.medication_description);
        // The selected value is handed over before the option list is supplied; it is null when
        // the launch intent carried no description.
        mDescriptionAdapter.setSelectedDes(mSelected);
        mDescriptionAdapter.update(Arrays.asList(data));
        mDescriptionAdapter.setOnItemClickListener(new MedicationDescriptionAdapter.OnItemClickListener() {
            @Override
            public void onItem(String des, int position) {
                // The launching intent itself is returned, with the chosen text replacing the
                // preselected one.
                final Intent intent = MedicationDescriptionActivity.this.getIntent();
                intent.putExtra(EXTRA_DES, des);
                MedicationDescriptionActivity.this.setResult(RESULT_OK, intent);
                MedicationDescriptionActivity.this.finish();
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
        mSelected = getIntent().getStringExtra(EXTRA_DES);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_family);
    }

    @Override
    public void onDataResponse(BaseHttpResult r) {

    }
}
