/*
 * Lists the measurement-cycle choices from the medication_cycle string array and marks the one
 * passed in. The tapped item goes back to the caller in the launching intent. No network data is
 * used.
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

public class MeasureCycleListActivity extends YiBaoBaseAutoSizeActivity {
    public static final String EXTRA_CYCLE = "measure_cycle";
    private ListView mListView;
    private YiBaoStringAdapter mCycleAdapter;
    private String mSelected;

    public static Intent getLaunchIntent(Context context, String cycle) {
        Intent intent = new Intent(context, MeasureCycleListActivity.class);
        intent.putExtra(EXTRA_CYCLE, cycle);
        return intent;
    }

    /**
     * Reads the cycle string written by the item click handler.
     */
    public static String getMeasureCycle (Intent intent) {
        return intent.getStringExtra(EXTRA_CYCLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the current choice is already set before any setup the
        // base onCreate performs.
        mSelected = getIntent().getStringExtra(EXTRA_CYCLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_cycle);
    }

    @Override
    public void onDataResponse(BaseHttpResult baseResponse) {

    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_measure_cycle);

        mCycleAdapter = new YiBaoStringAdapter(this);
        mListView.setAdapter(mCycleAdapter);


        String[] items = getResources().getStringArray(com.norvidor.base_utils.R.array.medication_cycle);
        // The selection is set before update, so it is in place when the items are loaded.
        mCycleAdapter.setSelectedDes(mSelected);
        mCycleAdapter.update(Arrays.asList(items));

        mCycleAdapter.setOnItemClickListener(new YiBaoStringAdapter.OnItemClickListener() {
            @Override
            public void onItem(String item, int pos) {
                // A tap returns that item's text under EXTRA_CYCLE, for example the second string
                // in the array for position 1, and closes the screen.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_CYCLE, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initState() {
        setTitle("测量周期");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }
}
