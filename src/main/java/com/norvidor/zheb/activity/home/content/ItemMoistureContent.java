/*
 * Shows the body-water percentage row, reading from a Weight record or a FatScaleData reading.
 * initUI binds views, initState hides the three band markers, and update sets the value. Update
 * then picks low, standard or sufficient from sex-specific limits, shows that band's marker,
 * stores the band number on a Weight record and chooses a normal or red icon. A value at or below
 * 0.01 hides the row.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

public class ItemMoistureContent extends ItemBaseContent {
	/**
	 * One marker per band. Update only ever makes one visible, so initState is what clears the
	 * marker left by an earlier reading.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	
	private TextView mTextState;
	private TextView mTextValue;
	/**
	 * The two labels mark the lower and upper limits of the standard band.
	 */
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;
	
	public ItemMoistureContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_moisture);
	}

	@Override
	public void initState() {
		mImageIndicator1.setVisibility(View.INVISIBLE);
		mImageIndicator2.setVisibility(View.INVISIBLE);
		mImageIndicator3.setVisibility(View.INVISIBLE);
	}

	@Override
	public void initUI() {
		mViewItem = findViewById(R.id.weight_item_area);
		mWeightItemIcon = (ImageView)findViewById(R.id.weight_item_icon);
		mTextState = (TextView)findViewById(R.id.weight_item_state);
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
		mImageArrow = (ImageView)findViewById(R.id.weight_item_arrow);

		mViewExpand = findViewById(R.id.weight_item_expand);
		mTextIndicator1 = (TextView)findViewById(R.id.text_indicator_1);
		mTextIndicator2 = (TextView)findViewById(R.id.text_indicator_2);
		mImageIndicator1 = (ImageView)findViewById(R.id.image_indicator_1);
		mImageIndicator2 = (ImageView)findViewById(R.id.image_indicator_2);
		mImageIndicator3 = (ImageView)findViewById(R.id.image_indicator_3);
	}

	@Override
	public void update(FamilyExtra person, Object mData) {
		// Stays 0 when neither type matches or the Weight lacks a water percentage, which hides
		// the row.
		float water_percent = 0;

		if(mData!=null && mData instanceof Weight && ((Weight)mData).getWater_percent()!=null){
			water_percent = ((Weight)mData).getWater_percent().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			water_percent = ((FatScaleData)mData).tbw;
		}

		if(water_percent > 0.01){
			mTextValue.setText(water_percent+"%");

			// Band number stored on a Weight record: 1 low, 2 standard, 3 sufficient.
			int index=2;
			
			boolean isMale = MeasureResult.isMale(mData, person);

			if(isMale){
				mTextIndicator1.setText("55.0%");
				mTextIndicator2.setText("65.0%");
				
				// For a male, 54.9 is low (index 1), 55.0 through 65.0 is standard, and 65.5 is
				// sufficient (index 3).
				if(water_percent < 55.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(water_percent <= 65.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else {
					index = 3;
					// Above the range still counts as normal, so the icon stays the normal one.
					mTextState.setText("充足");
					mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(true);
				}
			}else{
				mTextIndicator1.setText("45.0%");
				mTextIndicator2.setText("60.0%");
				
				// Female limits are lower: 44.9 is low, 45.0 through 60.0 is standard, and
				// anything above that is sufficient.
				if(water_percent < 45.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(water_percent <= 60.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else {
					index = 3;
					mTextState.setText("充足");
					mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(true);
				}
			}
			
			if (mData instanceof Weight) {
				((Weight) mData).setMoisture_index(index);
			}

			// Only the low band clears the normal flag, so only a low reading gets the red icon.
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_moisture : R.drawable.weightreport_moisture_red);
			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {}
}
