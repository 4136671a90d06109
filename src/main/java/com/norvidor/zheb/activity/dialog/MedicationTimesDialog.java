/*
 * Lets the user pick up to four medication times on side-by-side wheels that all draw from one
 * string array resource, and returns the picks through OnConfirmListener. initUI finds the buttons
 * and wheels, initManager fills each wheel from the shared times array, and setWheelCount hides
 * the trailing columns. On confirm, each used wheel's position is mapped back to a string and
 * paired with its column index in a MedicationTime. showLastTime reverses this by moving each
 * column to a saved string, and mWheelCount limits which columns are read or reset.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicationTimesDialog extends YiBaoAutoSizeDialog {
    private WheelView mWheelFirst;
    private WheelView mWheelSecond;
    private WheelView mWheelThird;
    private WheelView mWheelForth;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private OnConfirmListener mConfirmListener;
    /**
     * Number of columns in use, from 1 to 4; getSelectedList reads, and showLastTime resets, only
     * wheels 0 through this value minus one.
     */
    private int mWheelCount = 4;
    private ArrayWheelAdapter<String> mAdapterFirst;
    private ArrayWheelAdapter<String> mAdapterSecond;
    private ArrayWheelAdapter<String> mAdapterThird;
    private ArrayWheelAdapter<String> mAdapterForth;
    /**
     * A single array backs all four adapters, so a position from any wheel indexes it directly; it
     * stays null until initManager runs.
     */
    private String[] times;

    public MedicationTimesDialog(Context context) {
        super(context, R.layout.dialog_medication_times, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        // The wheel fields are assigned in initUI, so this must run after it or the
        // setVisibleItems calls below fail on null.
        times = this.getContext().getResources().getStringArray(com.norvidor.base_utils.R.array.medication_times);

        mAdapterFirst = new ArrayWheelAdapter<>(mContext, times);
        mWheelFirst.setVisibleItems(4);
        mWheelFirst.setViewAdapter(mAdapterFirst);
        mAdapterFirst.setTextSize(getTextSize());

        mAdapterSecond = new ArrayWheelAdapter<>(mContext, times);
        mWheelSecond.setVisibleItems(4);
        mWheelSecond.setViewAdapter(mAdapterSecond);
        mAdapterSecond.setTextSize(getTextSize());

        mAdapterThird = new ArrayWheelAdapter<>(mContext, times);
        mWheelThird.setVisibleItems(4);
        mWheelThird.setViewAdapter(mAdapterThird);
        mAdapterThird.setTextSize(getTextSize());

        mAdapterForth = new ArrayWheelAdapter<>(mContext, times);
        mWheelForth.setVisibleItems(4);
        mWheelForth.setViewAdapter(mAdapterForth);
        mAdapterForth.setTextSize(getTextSize());
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelFirst = findViewById(R.id.wheel_first);
        mWheelSecond = findViewById(R.id.wheel_second);
        mWheelThird = findViewById(R.id.wheel_third);
        mWheelForth = findViewById(R.id.wheel_forth);

        mWheelFirst.setDrawShadows(false);
        mWheelSecond.setDrawShadows(false);
        mWheelThird.setDrawShadows(false);
        mWheelForth.setDrawShadows(false);
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog first, and only confirm then reports. The reported list is
        // empty when every used column shows the literal that getSelectedList skips.
        dismiss();

        if (view == mBtnConfirm) {
            if (mConfirmListener != null) {
                List<MedicationTime> select = getSelectedList();
                mConfirmListener.onConfirm(select);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(List<MedicationTime> times);
    }

    /**
     * Pairs a chosen string with its wheel column, 0 for the first through 3 for the fourth, so
     * showLastTime can put it back in the same column.
     */
    public static class MedicationTime {
        public int index;
        public String time;

        public MedicationTime(int index, String time) {
            this.index = index;
            this.time = time;
        }
    }

    public void setConfirmListener(OnConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    /**
     * Needs the views found in initUI. A count of 4 hides nothing; lower counts hide the trailing
     * wheels and their label views and set both rows' weight sum to the count.
     */
    public void setWheelCount(int wheelCount) {
        this.mWheelCount = wheelCount;
        if (wheelCount < 1 || wheelCount > 4) {
            throw new RuntimeException("the wheel count must be 1<=count<=4");
        }
        if (wheelCount == 3) {
            mWheelForth.setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);
            LinearLayout tips = findViewById(R.id.layout_tips);

            tips.setWeightSum(wheelCount);
            LinearLayout wheelTips = findViewById(R.id.layout_wheel);
            wheelTips.setWeightSum(wheelCount);
        } else if (wheelCount == 2) {
            mWheelForth.setVisibility(View.GONE);
            mWheelThird.setVisibility(View.GONE);
            findViewById(R.id.tv_third).setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);

            LinearLayout tips = findViewById(R.id.layout_tips);
            tips.setWeightSum(wheelCount);
            LinearLayout wheelTips = findViewById(R.id.layout_wheel);
            wheelTips.setWeightSum(wheelCount);
        } else if (wheelCount == 1) {
            mWheelForth.setVisibility(View.GONE);
            mWheelThird.setVisibility(View.GONE);
            mWheelSecond.setVisibility(View.GONE);

            findViewById(R.id.tv_second).setVisibility(View.GONE);
            findViewById(R.id.tv_third).setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);

            LinearLayout tips = findViewById(R.id.layout_tips);
            tips.setWeightSum(wheelCount);
            LinearLayout wheelTips = findViewById(R.id.layout_wheel);
            wheelTips.setWeightSum(wheelCount);
        }
    }

    public void setWheelTitle(String title) {
        TextView wheelTitle = findViewById(R.id.tv_wheel_title);
        wheelTitle.setText(title);
    }

    @Override
    public void show() {
        // Full width and bottom gravity are applied after super.show(), on every show.
        super.show();

        setFullWidth();
        setGravityBottom();
    }

    /**
     * Tries an exact match first, then the first item that contains the time as a substring. For
     * example, with items "a" and "bc" and time "b", indexOf gives -1 and the scan returns 1.
     * Returns -1 if neither search matches.
     */
    private int getPosition(List<String> list, String time) {
        int index = list.indexOf(time);
        //no result
        if (index == -1) {
            //search by substring
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                //if contains the time string
                if (item.contains(time)) {
                    return i;
                }
            }
        }
        return index;
    }

    /**
     * Maps a column index to that wheel's current position, then to the string at that position in
     * times; an index outside 0–3 falls back to position 0.
     */
    private String getSelectedItem(int index) {
        int pos;
        if (index == 0) {
            pos = mWheelFirst.getCurrentItem();
        } else if (index == 1) {
            pos = mWheelSecond.getCurrentItem();
        } else if (index == 2) {
            pos = mWheelThird.getCurrentItem();
        } else if (index == 3) {
            pos = mWheelForth.getCurrentItem();
        } else {
            pos = 0;
        }
        return times[pos];
    }

    /**
     * An index outside 0–3 moves no wheel.
     */
    private void setPosition(int index, int pos) {
        if (index == 0) {
            mWheelFirst.setCurrentItem(pos);
        } else if (index == 1) {
            mWheelSecond.setCurrentItem(pos);
        } else if (index == 2) {
            mWheelThird.setCurrentItem(pos);
        } else if (index == 3) {
            mWheelForth.setCurrentItem(pos);
        }
    }

    private List<MedicationTime> getSelectedList() {
        List<MedicationTime> list = new ArrayList<>();
        for (int i = 0; i < mWheelCount; i++) {
            String time = getSelectedItem(i);
            // Columns showing this literal are dropped, and the rest keep their column index. With
            // three wheels and the middle one on this literal, the list holds indexes 0 and 2.
            if (!"无".equals(time)) {
                MedicationTime medicationTime = new MedicationTime(i, time);
                list.add(medicationTime);
            }
        }

        return list;
    }

    public void showLastTime(List<MedicationTime> list) {
        // A null or empty list leaves the wheels untouched. Otherwise the used columns go back to
        // position 0 first, so any column absent from the list ends on the first item.
        if (list != null && list.size() > 0) {
            //reset
            for (int i = 0; i < mWheelCount; i++) {
                setPosition(i, 0);
            }

            List<String> arr = Arrays.asList(times);
            for (MedicationTime time : list) {
                int pos = getPosition(arr, time.time);
                setPosition(time.index, pos);
            }
        }
    }

    private int getTextSize() {
        // 15 dp converted to pixels, shared by all four adapters.
        return CommAppUtils.dip2px(getContext(), 15);
    }
}
