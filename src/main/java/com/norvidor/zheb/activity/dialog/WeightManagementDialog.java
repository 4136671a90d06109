/*
 * Bottom-sheet weight picker with a kilogram wheel from 1 to 309, a decimal wheel from 0 to 9, and
 * OK and cancel buttons. initUI binds the views, initManager builds the lists and both adapters,
 * and initState attaches those adapters to the wheels, so initManager must run before initState.
 * OK converts the wheel positions into kilograms and a digit for GetWeightListener and then
 * closes, while cancel only closes. updateSelect positions the wheels from strings.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class WeightManagementDialog extends YiBaoDialog implements View.OnClickListener {

	/**
	 * Gets the confirmed values; while it is null, OK only closes the dialog.
	 */
	public GetWeightListener mGetWeightListener;
	private WheelView mKGWheel;
	private WheelView mDecimalWheel;
	private View mBtnCancel;
	private View mBtnOK;
	/**
	 * Replaced from the wheel position on every OK before it is reported, so the 55 default is
	 * never passed on as it stands.
	 */
	private int mSelectKG = 55;
	private int mSelectDecimal = 0;
	private ArrayList<String> mKGList;
	private ArrayList<String> mDecimalList;
	
	private WeightAlRightAdapter mKGAdapter;
	private WeightAlLeftAdapter mDecimalAdapter;
	
	public WeightManagementDialog(Context ctx) {
		super(ctx, R.layout.dialog_weight_management, com.norvidor.base_ui.R.style.custom_bottom_dialog);
	}

	@Override
	public void initState() {
		mKGWheel.setVisibleItems(5);
		mKGWheel.setWheelBackground(R.drawable.wheel_medical_background);
		mKGWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
		mKGWheel.setDrawShadows(false);
		// The adapters come from initManager, which must already have run.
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
		mKGList = new ArrayList<String>();
		// Entry i-1 is the string of i, giving 309 entries from "1" to "309".
		for ( int i = 1; i < 310; ++i ) {
			mKGList.add(String.valueOf(i));
		}

		mKGAdapter = new WeightAlRightAdapter(getContext());
		mKGAdapter.setData(mKGList);
		
		mDecimalList = new ArrayList<String>();
		// Digits "0" to "9", each stored at its own index.
		for ( int i = 0; i < 10; ++i ) {
			mDecimalList.add(String.valueOf(i));
		}
		mDecimalAdapter = new WeightAlLeftAdapter(getContext());
		mDecimalAdapter.setData(mDecimalList);
	}

	@Override
	public void initUI() {
		mKGWheel = (WheelView)findViewById(R.id.wheelview_kg);
		mDecimalWheel = (WheelView)findViewById(R.id.wheelview_decimal);
		mBtnCancel = findViewById(R.id.btn_cancel);
		mBtnOK = findViewById(R.id.btn_ok);
		mBtnCancel.setOnClickListener(this);
		mBtnOK.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		if ( v == mBtnOK) {
			// Adds one to undo the list offset: index 0 reports 1 kg and index 54 reports 55 kg.
			mSelectKG = mKGWheel.getCurrentItem() + 1;
			mSelectDecimal = mDecimalWheel.getCurrentItem();
			if ( mGetWeightListener != null ) {
				mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
			}
			this.dismiss();
		}
        // Cancel closes without notifying the listener.
        if (v == mBtnCancel) {
        	this.dismiss();
        }
	}

	public void setGetWeightListener(GetWeightListener mListener) {
		this.mGetWeightListener = mListener;
	}

	public interface GetWeightListener {
		public void onGetWeight(int k, int d);
	}

	/**
	 * Strings must match list entries exactly, for example "55" goes to index 54; anything absent
	 * yields -1 from indexOf, which is passed on as it is.
	 */
	public void updateSelect(String k, String g) {

		mKGWheel.setCurrentItem(mKGList.indexOf(k));
		mDecimalWheel.setCurrentItem(mDecimalList.indexOf(g));
	}

	/**
	 * Kilogram-wheel adapter; it differs from WeightAlLeftAdapter only in the row layout it
	 * inflates.
	 */
	public static class WeightAlRightAdapter extends AbstractWheelTextAdapter {
		
		ArrayList<String> mArrayList = new ArrayList<String>();

		public WeightAlRightAdapter(Context context) {
			super(context, R.layout.dialog_weightmanagement_item_alright, 0);
			setItemTextResource(R.id.weight_choose_item_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View item = super.getItem(index, cachedView, parent);
			// Rows, whether new or recycled, are scaled by ResolutionUtils before they are handed
			// to the wheel.
			ResolutionUtils.scale(item);
			return item;
		}

		@Override
		public int getItemsCount() {
			// A list set to null reads as zero items.
			return mArrayList != null? mArrayList.size() : 0;
		}

		@Override
		public CharSequence getItemText(int index) {
		
			CharSequence result = "";
			
			if ( mArrayList != null ) {
				result = mArrayList.get(index);
			}
			return result;
		}

		public void setData(ArrayList<String> list) {
			mArrayList = list;
		}
	}

	/**
	 * Decimal-wheel adapter with the same logic, inflating dialog_weightmanagement_item_alleft for
	 * each row.
	 */
	public static class WeightAlLeftAdapter extends AbstractWheelTextAdapter {
		
		ArrayList<String> mArrayList = new ArrayList<String>();

		public WeightAlLeftAdapter(Context context) {
			
			super(context, R.layout.dialog_weightmanagement_item_alleft, 0);
			setItemTextResource(R.id.weight_choose_item_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View item = super.getItem(index, cachedView, parent);
			ResolutionUtils.scale(item);
			return item;
		}

		@Override
		public int getItemsCount() {
			return mArrayList != null? mArrayList.size() : 0;
		}

		@Override
		public CharSequence getItemText(int index) {
		
			CharSequence result = "";
			
			if ( mArrayList != null ) {
				// index must be within the current list, or get throws.
				result = mArrayList.get(index);
			}
			return result;
		}

		public void setData(ArrayList<String> list) {
			mArrayList = list;
		}
	}

}
