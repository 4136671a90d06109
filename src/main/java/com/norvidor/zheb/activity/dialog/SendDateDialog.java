/*
 * Offers a single wheel of day-of-month labels "1号" to "31号" and passes the chosen label to a
 * GetDateListener when OK is pressed. initUI finds the wheel and button, initManager builds the
 * labels and adapter, and initState binds them and pins the dialog to the bottom. updateSelect
 * positions the wheel by label.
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

public class SendDateDialog extends YiBaoDialog implements View.OnClickListener {
    private DateChooseAdapter mDateAdapter;
    private WheelView mDateWheel;
    /**
     * Replaced on confirm by the full wheel label, such as "15号".
     */
    private String mDate = "15";
    private Button mBtnOK;
    private ArrayList<String> mUnitList;
    public GetDateListener mGetDateListener;

    public SendDateDialog(Context context) {
        super(context, R.layout.dialog_send_date, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // Reads the label under the wheel's current position, forwards it, then dismisses.
            mDate = mUnitList.get(mDateWheel.getCurrentItem());
            if (mGetDateListener != null) {
                mGetDateListener.onGetDate(mDate);
            }
            dismiss();
        }
    }

    @Override
    public void initUI() {
        mDateWheel = findViewById(R.id.wheelview_date);
        mBtnOK = findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mUnitList = new ArrayList<>();
        // Index i-1 holds "i号", so index 0 is "1号" and index 14 is "15号".
        for (int i = 1; i < 32; i++)
            mUnitList.add(i + "号");
        mDateAdapter = new DateChooseAdapter(getContext());
        mDateAdapter.setData(mUnitList);
    }

    @Override
    public void initState() {
        mDateWheel.setVisibleItems(5);
        mDateWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mDateWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mDateWheel.setDrawShadows(false);
        mDateWheel.setViewAdapter(mDateAdapter);

        setGravityBottom();

    }

    public static class DateChooseAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> mArrayList = new ArrayList<>();

        public DateChooseAdapter(Context context) {
            super(context, R.layout.dialog_unit_choose_item, 0);
            setItemTextResource(R.id.unit_choose_item_text);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Scales each item view with ResolutionUtils before the wheel uses it.
            View result = super.getItem(index, convertView, parent);
            ResolutionUtils.scale(result);
            return result;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (mArrayList != null) {
                return mArrayList.get(index);
            }
            return "";
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        public void setData(ArrayList<String> dart) {
            mArrayList = dart;
        }
    }

    public void update(int MinMax, int currentMeasure) {
    }
    public void setGetDateListener(GetDateListener getDateListener) {
        this.mGetDateListener = getDateListener;
    }

    public interface GetDateListener {
        void onGetDate(String date);
    }

    /**
     * Expects the full label, such as "15号"; indexOf finds its position in mUnitList.
     */
    public void updateSelect(String selectDate) {
        mDateWheel.setCurrentItem(mUnitList.indexOf(selectDate));
    }

}
