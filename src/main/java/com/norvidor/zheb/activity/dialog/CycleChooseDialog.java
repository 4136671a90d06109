/*
 * Bottom dialog with a wheel for choosing a repeat cycle from four fixed labels. initUI finds the
 * wheel and the button, and initManager copies the labels into a list and an adapter. initState
 * then wires the adapter into the wheel, so it needs both earlier steps. Pressing OK reads the
 * wheel position, reports the label to GetCycleListener and closes the dialog; updateSelect moves
 * the wheel to a given label.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

/**
 * 周期选择对话框
 */
public class CycleChooseDialog extends YiBaoDialog implements View.OnClickListener {

    /**
     * The order here fixes the wheel positions: 0 is 每天 and 3 is 每月.
     */
    private static final String cycleArr[] = new String[]{
            "每天",
            "每周",
            "每半月",
            "每月"
    };

    private Button mBtnOK;

    private WheelView mCycleWheel;
    private CycleChooseAdapter mCycleAdapter;
    private ArrayList<String> mCycleList;
    /**
     * Set only when OK is pressed. Its starting value matches position 0, which initState selects.
     */
    private String mCycle = "每天";

    public GetCycleListener mGetCycleListener;

    public CycleChooseDialog(Context context) {
        super(context, R.layout.dialog_cycle_choose, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        mCycleList = new ArrayList<>();
        for (int i = 0; i < cycleArr.length; i++) {
            mCycleList.add(cycleArr[i]);
        }
        mCycleAdapter = new CycleChooseAdapter(getContext());
        mCycleAdapter.setData(mCycleList);
    }

    @Override
    public void initState() {
        mCycleWheel.setVisibleItems(5);
        mCycleWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mCycleWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mCycleWheel.setDrawShadows(false);
        mCycleWheel.setViewAdapter(mCycleAdapter);
        mCycleWheel.setCurrentItem(0);
        setGravityBottom();
    }

    @Override
    public void initUI() {
        mCycleWheel = (WheelView) findViewById(R.id.wheelview_cycle);
        mBtnOK = (Button)findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK){
            // The wheel index maps straight into mCycleList, e.g. position 2 yields 每半月.
            mCycle = mCycleList.get(mCycleWheel.getCurrentItem());
            if (mGetCycleListener != null){
                mGetCycleListener.onGetCycle(mCycle);
            }
            dismiss();
        }
    }

    public void update(int currentstw, int currentetw) {
    }

    public void setGetCycleListener(GetCycleListener mGetCycleListener) {
        this.mGetCycleListener = mGetCycleListener;
    }

    public interface GetCycleListener{
        void onGetCycle(String cycle);
    }

    public void updateSelect(String per){
        // indexOf gives the label's position, e.g. 每周 gives 1. A label that is not in the list
        // gives -1.
        mCycleWheel.setCurrentItem(mCycleList.indexOf(per));
    }

    /**
     * Wheel adapter that inflates one layout per row and writes the label into
     * cycle_choose_item_text.
     */
    public static class CycleChooseAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> mArrayList;
        public CycleChooseAdapter(Context context) {
            super(context, R.layout.dialog_cycle_choose_item, 0);
            mArrayList = new ArrayList<String>();
            setItemTextResource(R.id.cycle_choose_item_text);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view=super.getItem(index, convertView, parent);
            // Each row, whether new or reused, goes through ResolutionUtils.scale before the wheel
            // shows it.
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, and getItemText returns an empty string for it.
            return mArrayList != null ? mArrayList.size() : 0;
        }

        public void setData(ArrayList<String> list) {
            mArrayList = list;
        }

        @Override
        public CharSequence getItemText(int index) {
            return mArrayList != null ? mArrayList.get(index) : "";
        }
    }

}
