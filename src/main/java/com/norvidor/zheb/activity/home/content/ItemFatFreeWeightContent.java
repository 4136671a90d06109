/*
 * Shows fat-free mass, the measured weight minus its fat share, taken from a Weight record or a
 * FatScaleData reading, and hides the row when the result is not positive.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ItemFatFreeWeightContent extends ItemBaseContent {
	private TextView mTextValue;

	public ItemFatFreeWeightContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_fat_free);
	}

	/**
	 * This layout has no band markers, so there is nothing to reset.
	 */
	@Override
	public void initState() {
		
	}

	@Override
	public void initUI() {
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
	}

	@Override
	public void update(FamilyExtra person, Object mData) {
		float value = 0;
		
		if(mData!=null && mData instanceof Weight && ((Weight)mData).getRecord_value()!=null){
			value = ((Weight)mData).getRecord_value().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			value = ((FatScaleData)mData).weight;
		}

		float fatPercent = 0;
		if(mData!=null && mData instanceof Weight && ((Weight)mData).getFat_percent()!=null){
			fatPercent = ((Weight)mData).getFat_percent().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			fatPercent = ((FatScaleData)mData).fat;
		}
		// Example: 70 kg at 20 % fat gives 70 × 0.8 = 56, shown as "56kg". A missing fat
		// percentage leaves the full weight, and a missing weight gives 0, which hides the row.
		value = (float) (value*(1 - fatPercent/100));
		
		if(value > 0.01){
			// At most two decimals and no trailing zeros, so 61.2345 shows as "61.23".
			NumberFormat format = new DecimalFormat("#.##");
			mTextValue.setText(format.format(value)+"kg");

			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {}
}
