/*
 * Lets the user pick a period length of 2 to 14 days and a cycle length of 20 to 60 days on two
 * wheels, then reports both numbers as strings. initUI must run before initManager, because
 * initManager configures the wheels that initUI finds. Each wheel's changing listener restyles the
 * item under the selector. showLastSelected restores a previous "经期X天，周期Y天" choice after a short
 * delay.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;

public class SetMenstruationDialog extends YiBaoDialog {
    private WheelView        mWheelMenstruationDateCount;
    private WheelView        mWheelMenstruationCycle;
    private Button           mBtnCancel, mBtnConfirm;
    private ArrayWheelAdapter<String> mDateCountAdapter;
    private ArrayWheelAdapter<String> mCycleAdapter;

    /**
     * Thirteen period-length labels, filled in initManager as "经期2天" to "经期14天".
     */
    private String[] mDateCounts = new String[13];
    /**
     * Forty-one cycle labels, "周期20天" to "周期60天".
     */
    private String[] mCycles     = new String[41];

    OnCycleSelectedListener mCycleSelectedListener;

    public SetMenstruationDialog(Context context) {
        super(context, R.layout.dialog_set_menstruation, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        int[] textColors = new int[3];
        textColors[0] = getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_black);
        textColors[1] = getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_gray);
        textColors[2] = getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_gray);

        for (int i = 0; i < mDateCounts.length; i++) {
            // Label i holds i+2 days, e.g. index 3 is "经期5天".
            mDateCounts[i] = "经期" + (i + 2) + "天";
        }
        mDateCountAdapter = new ArrayWheelAdapter<>(getContext(), mDateCounts);
        mDateCountAdapter.setTextColors(textColors);
        mWheelMenstruationDateCount.setVisibleItems(5);
        // The item under the selector uses size 32 and the others size 30; the changing listener
        // below reapplies these sizes as the wheel moves.
        mDateCountAdapter.setCurTextSize(32);
        mDateCountAdapter.setTextSize(ViewUtils.getTextSize(30));
        mDateCountAdapter.setOtherTextSize(30);
        mWheelMenstruationDateCount.setViewAdapter(mDateCountAdapter);
        mWheelMenstruationDateCount.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                ViewUtils.changeItemStyle(wheel, mDateCountAdapter.getItemText(newValue), 32, 30);
            }
        });

        for (int i = 0; i < mCycles.length; i++) {
            // Label i holds i+20 days, e.g. index 8 is "周期28天".
            mCycles[i] = "周期" + (i + 20) + "天";
        }
        mCycleAdapter = new ArrayWheelAdapter<>(getContext(), mCycles);
        mCycleAdapter.setTextColors(textColors);
        mWheelMenstruationCycle.setVisibleItems(5);
        mCycleAdapter.setTextSize(ViewUtils.getTextSize(30));
        mCycleAdapter.setCurTextSize(32);
        mCycleAdapter.setOtherTextSize(30);
        mWheelMenstruationCycle.setViewAdapter(mCycleAdapter);
        mWheelMenstruationCycle.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                ViewUtils.changeItemStyle(wheel, mCycleAdapter.getItemText(newValue), 32, 30);
            }
        });

        // Starts at index 1 on both wheels, that is 3 days of period and a 21-day cycle.
        mWheelMenstruationDateCount.setCurrentItem(1);
        mWheelMenstruationCycle.setCurrentItem(1);
    }

    @Override
    public void initUI() {
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mWheelMenstruationDateCount = findViewById(R.id.wheel_menstruation_date_count);
        mWheelMenstruationCycle = findViewById(R.id.wheel_menstruation_cycle);
        mWheelMenstruationDateCount.setDrawShadows(false);
        mWheelMenstruationCycle.setDrawShadows(false);
    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        // Dismisses for either button; only confirm then reads the wheels and calls the listener.
        dismiss();
        if (mBtnConfirm == v) {
            if (mCycleSelectedListener != null) {
                String dateCountText = mDateCounts[mWheelMenstruationDateCount.getCurrentItem()];
                String cycleText = mCycles[mWheelMenstruationCycle.getCurrentItem()];
                // Strips the prefix and "天" so only the number remains, e.g. "经期5天" becomes "5"
                // and "周期28天" becomes "28".
                String dateCount = dateCountText.replace("经期", "").replace("天", "");
                String cycle = cycleText.replace("周期", "").replace("天", "");
                mCycleSelectedListener.onCycleSelected(dateCount, cycle);
            }
        }
    }

    public void setCycleSelectedListener(OnCycleSelectedListener cycleSelectedListener) {
        this.mCycleSelectedListener = cycleSelectedListener;
    }

    public interface OnCycleSelectedListener {
        public void onCycleSelected(String dateCount, String cycle);
    }

    /**
     * Sets full width and bottom gravity after the window is shown.
     */
    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    public void showLastSelected(final String strDateCount) {
        // With no saved value, both wheels scroll with animation to their first labels, 2 days and
        // 20 days, 50 ms later on the UI thread.
        if (TextUtils.isEmpty(strDateCount)) {
            mWheelMenstruationCycle.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mWheelMenstruationDateCount.setCurrentItem(0, true);
                    mWheelMenstruationCycle.setCurrentItem(0, true);
                }

            }, 50);
            return;
        } else {
            // The saved text must join the exact labels with a full-width comma "，". For example,
            // "经期5天，周期28天" selects period index 3 and cycle index 8. A part that matches no label
            // leaves its wheel unchanged, and text without that comma changes nothing.
            if (strDateCount.contains("，")){
                final String[] temps = strDateCount.split("，");
                mWheelMenstruationCycle.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        for (int i = 0; i < mDateCounts.length; i++) {
                            if (mDateCounts[i].equals(temps[0])) {
                                mWheelMenstruationDateCount.setCurrentItem(i);
                                break;
                            }
                        }

                        for (int i = 0; i < mCycles.length; i++) {
                            if (mCycles[i].equals(temps[1])) {
                                mWheelMenstruationCycle.setCurrentItem(i);
                                break;
                            }
                        }

                    }

                }, 50);
            }

        }

    }

}
