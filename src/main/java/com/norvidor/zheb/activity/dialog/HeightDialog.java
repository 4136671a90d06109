/*
 * Lets the user pick a height from a bottom-sheet wheel of the values 1 to 299 and reports the
 * choice through GetHeightListener. The wheel's index and the height are off by one: index i shows
 * the value i + 1. A saved "old_version" preference picks which of two OK buttons is visible and
 * enlarges the wheel text. Either button reads the wheel, calls the listener, then dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class HeightDialog extends YiBaoDialog implements View.OnClickListener {

    private WheelView mHeightWheel;
    private Button mBtnOK;
    public GetHeightListener mGetHeightListener;
    private HeightAdapter mHeightAdapter;
    private ArrayList<String> mHeightList;
    /**
     * Default height 165, shown by setting the wheel to index 164.
     */
    private int mSelectHeight = 165;
    private View mBtnOKOld;

    public HeightDialog(Context context) {
        super(context, R.layout.dialog_height,
                com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void initState() {
        mHeightWheel.setVisibleItems(5);
        mHeightWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mHeightWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mHeightWheel.setDrawShadows(false);
        // Binds the adapter built in initManager; its list holds "1" at index 0.
        mHeightWheel.setViewAdapter(mHeightAdapter);
        // Subtracts one because index 0 holds height 1; 165 becomes index 164.
        mHeightWheel.setCurrentItem(mSelectHeight - 1);
        setGravityBottom();
    }

    @Override
    public void initManager() {
        boolean isOld = PreferenceUtils.getBoolean(mContext, "old_version", false);
        mBtnOK.setVisibility(isOld ? View.GONE : View.VISIBLE);
        mBtnOKOld.setVisibility(isOld ? View.VISIBLE : View.GONE);
        mHeightList = new ArrayList<>();
        // Fills 299 entries, "1" through "299"; 300 is not included.
        for (int i = 1; i < 300; i++) {
            mHeightList.add(String.valueOf(i));
        }
        mHeightAdapter = new HeightAdapter(getContext());
        mHeightAdapter.setData(mHeightList);
        if(isOld)
            mHeightAdapter.setTextSize(44);
    }

    @Override
    public void initUI() {
        mHeightWheel = findViewById(R.id.wheelview_height);
        mBtnOK = findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
        mBtnOKOld=findViewById(R.id.dialog_ok_old);
        mBtnOKOld.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            int tmp = mHeightWheel.getCurrentItem();
            // Adds one back to turn the index into a height, so index 169 reports 170.
            mSelectHeight = tmp + 1;
            if (mGetHeightListener != null) {
                mGetHeightListener.onGetHeight(mSelectHeight);
            }
            dismiss();
        }
        // Same action as the regular OK button; only one of the two is visible at a time.
        if (v==mBtnOKOld){
            int tmp = mHeightWheel.getCurrentItem();
            mSelectHeight = tmp + 1;
            if (mGetHeightListener != null) {
                mGetHeightListener.onGetHeight(mSelectHeight);
            }
            dismiss();
        }
    }

    public static class HeightAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> mArrayList = new ArrayList<>();

        public HeightAdapter(Context context) {
            super(context, R.layout.dialog_height_item, 0);
            setItemTextResource(R.id.height_choose_item_text);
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

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View file = super.getItem(index, convertView, parent);
            //适配
            ResolutionUtils.scale(file);
            return file;
        }

        public void setData(ArrayList<String> arrayList) {
            mArrayList = arrayList;
        }
    }

    public interface GetHeightListener {
        void onGetHeight(int height);
    }

    public void setGetHeightListener(
            GetHeightListener getHeightListener) {
        this.mGetHeightListener = getHeightListener;
    }

    public void updateSelect(String height) {
        // Takes the height as a string that must match a list entry exactly, such as "170" for
        // index 169. It needs initManager to have built mHeightList first.
        mHeightWheel.setCurrentItem(mHeightList.indexOf(height));
    }
}
