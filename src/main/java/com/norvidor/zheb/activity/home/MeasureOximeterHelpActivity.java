/*
 * Builds five help sections from three parallel id arrays, where index i of each array belongs to
 * the same section. The headers and the buy link share one click handler. A section's checkbox
 * state decides whether its content is visible.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

/**
 * 血氧仪帮助页面: five collapsible help sections, one open at a time (as the other devices' help
 * screens), and a link to buy the device.
 */
public class MeasureOximeterHelpActivity extends YiBaoBaseActivity {

    /**
     * All three id arrays must keep the same length and order. The view arrays are sized from
     * HEADER_IDS alone.
     */
    private static final int[] HEADER_IDS = {R.id.blood_pressure_oneview, R.id.blood_pressure_twoview,
            R.id.blood_pressure_threeview, R.id.blood_pressure_fourview, R.id.blood_pressure_fiveview};
    private static final int[] CHECKBOX_IDS = {R.id.checkbox_one, R.id.checkbox_two, R.id.checkbox_three,
            R.id.checkbox_four, R.id.checkbox_five};
    private static final int[] CONTENT_IDS = {R.id.context_one_view, R.id.context_two_view,
            R.id.context_three_view, R.id.context_four_view, R.id.context_five_view};

    private final View[] mHeaders = new View[HEADER_IDS.length];
    private final CheckBox[] mCheckBoxes = new CheckBox[HEADER_IDS.length];
    private final View[] mContents = new View[HEADER_IDS.length];
    private View mTextToBuy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_oximeter_help);
    }

    @Override
    public void initUI() {
        for (int i = 0; i < HEADER_IDS.length; i++) {
            mHeaders[i] = findViewById(HEADER_IDS[i]);
            mCheckBoxes[i] = findViewById(CHECKBOX_IDS[i]);
            mContents[i] = findViewById(CONTENT_IDS[i]);
            // Only the headers listen for clicks; the checkboxes just reflect the state set in
            // onClick.
            mHeaders[i].setOnClickListener(this);
        }
        mTextToBuy = findViewById(R.id.to_buy);
        mTextToBuy.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
    }

    /**
     * Opening a section closes the others; tapping the open one closes it.
     */
    @Override
    public void onClick(View v) {
        if (v == mTextToBuy) {
            // The buy link leaves the sections as they are.
            ActivityUtils.goToDeviceOxrimter(this);
            return;
        }
        for (int i = 0; i < mHeaders.length; i++) {
            if (v == mHeaders[i]) {
                // Computed before the loop because the loop also resets checkbox i. For example,
                // if section 2 is open, tapping its header gives open = false, so every section
                // ends up unchecked and hidden.
                boolean open = !mCheckBoxes[i].isChecked();
                for (int j = 0; j < mHeaders.length; j++) {
                    mCheckBoxes[j].setChecked(j == i && open);
                    // Visibility follows the checkbox state that was just set, so each content
                    // view and its checkbox stay in step.
                    mContents[j].setVisibility(mCheckBoxes[j].isChecked() ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
