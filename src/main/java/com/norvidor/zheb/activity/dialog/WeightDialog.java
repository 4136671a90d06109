/*
 * Bottom-sheet weight picker with one wheel for whole kilograms from 1 to 309 and one for a single
 * decimal digit from 0 to 9. initUI binds the wheels and buttons, initManager builds the string
 * lists and adapters and picks the button from the "old_version" preference, and initState
 * attaches the adapters, so they must run in that order. Either confirm button turns the wheel
 * positions back into numbers, passes them to GetWeightListener and dismisses. updateSelect moves
 * the wheels to given strings.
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

public class WeightDialog extends YiBaoDialog implements View.OnClickListener {

  /**
   * Receives the chosen kilograms and decimal digit on confirm; while it is null, confirm only
   * dismisses.
   */
  public GetWeightListener mGetWeightListener;
  private WheelView mKGWheel;
  private WheelView mDecimalWheel;
  private Button mBtnOK;
  private Button mBtnOKOld;
  /**
   * The default of 55 is replaced from the wheels on each confirm before anything is passed on.
   */
  private int mSelectKG = 55;
  private int mSelectDecimal = 0;
  private ArrayList<String> mKGList;
  private ArrayList<String> mDecimalList;

  private WeightAdapter mKGAdapter;
  private WeightAdapter mDecimalAdapter;

  public WeightDialog(Context context) {
    super(context, R.layout.dialog_weight, com.norvidor.base_ui.R.style.custom_bottom_dialog);
  }

  @Override
  public void initState() {
    mKGWheel.setVisibleItems(5);
    mKGWheel.setWheelBackground(R.drawable.wheel_medical_background);
    mKGWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
    mKGWheel.setDrawShadows(false);
    // initManager must have run before this, because it creates both adapters used here.
    mKGWheel.setViewAdapter(mKGAdapter);

    mDecimalWheel.setVisibleItems(5);
    mDecimalWheel.setWheelBackground(R.drawable.wheel_medical_background);
    mDecimalWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
    mDecimalWheel.setDrawShadows(false);
    mDecimalWheel.setViewAdapter(mDecimalAdapter);
    setGravityBottom();
  }

  @Override
  public void initManager() {
    // The "old_version" preference decides which of the two confirm buttons is visible and raises
    // the wheel text size to 44.
    boolean oldVersion =
        PreferenceUtils.getBoolean(mContext, "old_version", false);
    mBtnOK.setVisibility(oldVersion ? View.GONE : View.VISIBLE);
    mBtnOKOld.setVisibility(oldVersion ? View.VISIBLE : View.GONE);

    mKGList = new ArrayList<String>();
    // Index i-1 holds the string of i, so wheel index 54 is "55" kg, and onClick undoes this
    // offset with +1.
    for (int i = 1; i < 310; ++i) {
      mKGList.add(String.valueOf(i));
    }

    mKGAdapter = new WeightAdapter(getContext());
    mKGAdapter.setData(mKGList);

    mDecimalList = new ArrayList<String>();
    // Decimal wheel indexes equal their digits, so this wheel needs no offset.
    for (int i = 0; i < 10; ++i) {
      mDecimalList.add(String.valueOf(i));
    }
    mDecimalAdapter = new WeightAdapter(getContext());
    mDecimalAdapter.setData(mDecimalList);
    if (oldVersion) {
      mKGAdapter.setTextSize(44);
      mDecimalAdapter.setTextSize(44);
    }
  }

  @Override
  public void initUI() {
    mKGWheel = findViewById(R.id.wheelview_kg);
    mDecimalWheel = findViewById(R.id.wheelview_decimal);
    mBtnOK = findViewById(R.id.dialog_ok);
    mBtnOK.setOnClickListener(this);
    mBtnOKOld = findViewById(R.id.dialog_ok_old);
    mBtnOKOld.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == mBtnOK) {
      // Item index plus one gives kilograms; the decimal digit is its index, so positions 54 and 3
      // report 55 and 3.
      mSelectKG = mKGWheel.getCurrentItem() + 1;
      mSelectDecimal = mDecimalWheel.getCurrentItem();
      if (mGetWeightListener != null) {
        mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
      }
      this.dismiss();
    }
    // The old-style button does exactly what the regular one does; initManager makes only one of
    // them visible.
    if (v == mBtnOKOld) {
      mSelectKG = mKGWheel.getCurrentItem() + 1;
      mSelectDecimal = mDecimalWheel.getCurrentItem();
      if (mGetWeightListener != null) {
        mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
      }
      this.dismiss();
    }
  }

  public void setGetWeightListener(GetWeightListener mListener) {
    this.mGetWeightListener = mListener;
  }

  public void updateSelect(String k, String g) {

    // Arguments must match list entries exactly: "55" selects index 54 and "3" selects index 3,
    // while indexOf gives -1 for any other form such as "055".
    mKGWheel.setCurrentItem(mKGList.indexOf(k));
    mDecimalWheel.setCurrentItem(mDecimalList.indexOf(g));
  }

  public interface GetWeightListener {

    public void onGetWeight(int k, int d);
  }

  /**
   * Wheel text adapter over a list of strings that inflates dialog_weight_item for each row.
   */
  public static class WeightAdapter extends AbstractWheelTextAdapter {

    ArrayList<String> mArrayList = new ArrayList<String>();

    public WeightAdapter(Context context) {
      super(context, R.layout.dialog_weight_item, 0);
      setItemTextResource(R.id.weight_choose_item_text);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
      // Each row view, whether new or reused, is rescaled by ResolutionUtils before the wheel
      // receives it.
      View item = super.getItem(index, cachedView, parent);
      ResolutionUtils.scale(item);
      return item;
    }

    @Override
    public int getItemsCount() {
      // After setData(null) the list counts as empty instead of throwing.
      return mArrayList != null ? mArrayList.size() : 0;
    }

    @Override
    public CharSequence getItemText(int index) {

      CharSequence result = "";

      if (mArrayList != null) {
        // The index must lie within the list, since get throws outside 0 to size-1.
        result = mArrayList.get(index);
      }
      return result;
    }

    public void setData(ArrayList<String> list) {
      mArrayList = list;
    }
  }
}
