/*
 * Lets the user pick a dosage unit from a fixed list on a bottom-docked wheel. initManager builds
 * the list from UNITARR and hands it to a UnitChooseAdapter, initUI binds the wheel and OK button,
 * and initState configures the wheel, so initState depends on both. OK reads the wheel's current
 * index, stores that unit, passes it to GetUnitListener if one is set, and dismisses.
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

/****
 * 滚轮页面弹出
 *****/
public class UnitChooseDialog extends YiBaoDialog implements View.OnClickListener {

    /**
     * This order is the wheel order: index 0 is "mg" and index 9 is "瓶". Both onClick and
     * updateSelect map between index and unit through it.
     */
    private static final String[] UNITARR = new String[]{"mg", "g", "ml", "l", "片", "粒", "丸", "袋", "滴", "瓶"};
    private Button               mBtnOK;
    private ArrayList<String>    mUnitList;
    /**
     * Holds the last unit confirmed with OK, and only onClick changes it.
     */
    private String               mUnit    = "片";
    //adapter
    private UnitChooseAdapter    mUnitAdapter;
    private WheelView            mUnitWheel;

    public GetUnitListener mGetUnitListener;

    public UnitChooseDialog(Context context) {
        super(context, R.layout.dialog_unit_choose, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        mUnitList = new ArrayList<String>();
        for (int i = 0; i < UNITARR.length; i++){
            mUnitList.add(UNITARR[i]);
        }

        //adapter
        mUnitAdapter = new UnitChooseAdapter(getContext());
        mUnitAdapter.setData(mUnitList);
    }

    /**
     * 设置页面值
     */
    @Override
    public void initState() {
        mUnitWheel.setVisibleItems(5);
        mUnitWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mUnitWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mUnitWheel.setDrawShadows(false);
        mUnitWheel.setViewAdapter(mUnitAdapter);
        setGravityBottom();
    }

    @Override
    public void initUI() {
        mUnitWheel = (WheelView) findViewById(R.id.wheelview_unit);
        mBtnOK = (Button) findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // The wheel index is looked up in mUnitList, which matches the rows drawn because the
            // adapter holds this same list.
            mUnit = mUnitList.get(mUnitWheel.getCurrentItem());
            if (mGetUnitListener != null) {
                mGetUnitListener.onGetUnit(mUnit);
            }
            dismiss();
        }
    }

    public void setGetUnitListener(GetUnitListener listener) {
        mGetUnitListener = listener;
    }

    public void updateSelect(String unit) {
        // indexOf gives -1 for a unit not in UNITARR, and that value is passed to the wheel
        // unchanged.
        int id = mUnitList.indexOf(unit);
        mUnitWheel.setCurrentItem(id);
    }

    public interface GetUnitListener {
        void onGetUnit(String unit);
    }

    public void update(int grade, int age) {

    }

    /**
     * Inflates dialog_unit_choose_item for each row and puts that row's string into
     * unit_choose_item_text.
     */
    public static class UnitChooseAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> mArrayList = new ArrayList();

        public UnitChooseAdapter(Context context) {
            super(context, R.layout.dialog_unit_choose_item, 0);
            setItemTextResource(R.id.unit_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public CharSequence getItemText(int index) {
            // With no list the adapter reports 0 items and blank text instead of throwing.
            if (mArrayList != null) {
                return mArrayList.get(index);
            } else {
                return "";
            }
        }

        @Override
        public int getItemsCount() {
            if (mArrayList != null) {
                return mArrayList.size();
            } else {
                return 0;
            }
        }

        public void setData(ArrayList<String> list) {
            // Keeps the caller's list itself rather than a copy.
            mArrayList = list;
        }
    }

}
