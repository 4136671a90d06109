/*
 * Lets the user pick a medication quantity as a number plus a unit on two wheels, shown full width
 * at the bottom of the screen. initManager fills the first wheel from a generated number list and
 * the second from a string-array resource. getValue and getUnit turn the wheels' current positions
 * back into entries of those arrays. Any button tap dismisses the dialog, and only confirm passes
 * the chosen value and unit to the OnConfirmListener.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服药数量选择框
 */

public class MedicationChargeDialog extends YiBaoAutoSizeDialog {


    private ArrayWheelAdapter<String> mAdapterFirst;
    private ArrayWheelAdapter<String> mAdapterSecond;

    private String[] mUnits;
    private Object[] mValues;
    private WheelView mWheelFirst;
    private WheelView mWheelSecond;

    private Button mBtnCancel;
    private Button mBtnConfirm;

    private OnConfirmListener mConfirmListener;
    private int mDefaultValue;
    private String mDefaultUnit;

    public MedicationChargeDialog(Context context) {
        super(context, R.layout.dialog_medication_charge, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        mValues = initValues();
        mAdapterFirst = new ArrayWheelAdapter<>(mContext, mValues);
        mWheelFirst.setVisibleItems(4);
        mWheelFirst.setViewAdapter(mAdapterFirst);
        mAdapterFirst.setTextSize(getTextSize());

        mUnits = getContext().getResources().getStringArray(com.norvidor.base_utils.R.array.medication_charge);
        mAdapterSecond = new ArrayWheelAdapter<>(mContext, mUnits);
        mWheelSecond.setVisibleItems(4);
        mWheelSecond.setViewAdapter(mAdapterSecond);
        mAdapterSecond.setTextSize(getTextSize());
    }

    @Override
    public void initUI() {
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelFirst = (WheelView) findViewById(R.id.wheel_first);
        mWheelSecond = (WheelView) findViewById(R.id.wheel_second);

        mWheelFirst.setDrawShadows(false);
        mWheelSecond.setDrawShadows(false);
    }

    @Override
    public void initState() {

    }

    /**
     * Converts 15 dp to pixels for the wheel text.
     */
    private int getTextSize() {
        return CommAppUtils.dip2px(getContext(), 15);
    }

    /**
     * 初始化数据
     *
     * @return
     */
    private Object[] initValues() {
        List array = new ArrayList();
        // 1~9 步长1，10~99 步长10，100 以上步长50
        for (int i = 1; i <= 200; i++) {
            array.add(String.valueOf(i));
            // Trace: i runs from 1 to 9 one by one. At 10, adding 9 plus the loop's ++ jumps i to
            // 20, so 20 through 90 follow. At 100, adding 49 plus ++ jumps i to 150, then to 200,
            // after which i reaches 250 and the loop stops. The list ends up with 21 entries: 1 to
            // 9, 10 to 90 by tens, then 100, 150 and 200.
            if (i >=10 && i< 100) {
                i += 10 - 1;
            } else if (i >= 100) {
                i += 50 - 1;
            }
        }
        return array.toArray();
    }

    @Override
    public void onClick(View v) {
        // Every tap, cancel included, dismisses the dialog; only confirm reports a result.
        dismiss();
        if (v == mBtnConfirm) {
            if (null != mConfirmListener)
                mConfirmListener.onConfirm(getValue(), getUnit());
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String value, String unit);
    }

    /**
     * 获取值
     *
     * @return
     */
    private String getValue() {
        int index = mWheelFirst.getCurrentItem();
        // Every entry comes from initValues as a String, so this cast holds, and the wheel
        // position indexes the array directly.
        return (String) mValues[index];
    }

    /**
     * 获取单位
     *
     * @return
     */
    private String getUnit() {
        int index = mWheelSecond.getCurrentItem();
        return mUnits[index];
    }

    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    /**
     * 设置确定按钮事件监听
     *
     * @param listener
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        mConfirmListener = listener;
    }

    /**
     * 设置默认信息
     *
     * @param value
     * @param unit
     */
    public void setDefault(int value, String unit) {
        mDefaultUnit = unit;
        mDefaultValue = value;

        // Needs initManager to have filled mValues and mUnits. The defaults are stored even when
        // the unit is null or empty, but in that case neither wheel moves.
        if (TextUtils.isEmpty(mDefaultUnit)) {
            return;
        }

        for (int i = 0; i < mValues.length; i++) {
            // Matches by text, so a value that is not in the list, such as 15, leaves the first
            // wheel where it is.
            if (((String) mValues[i]).equals(String.valueOf(mDefaultValue))) {
                mWheelFirst.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mUnits.length; i++) {
            if (mDefaultUnit.equals(mUnits[i])) {
                mWheelSecond.setCurrentItem(i);
                break;
            }
        }
    }
}
