/*
 * Shows the body-fat percentage row of a weigh-in report, reading the value from either a stored
 * Weight record or a live FatScaleData reading. initUI binds the row's views, initState hides the
 * four band markers, and update fills in the value. Update then chooses one of four bands from
 * sex-specific thresholds, shows that band's marker, writes the band number back onto a Weight
 * record and picks a normal or red icon. The row is hidden when no usable percentage is found.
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

public class ItemFatContent extends ItemBaseContent {
	/**
	 * Markers under the four bands: low, standard, high and severely high. Update makes exactly
	 * one of them visible and never hides any, so without initState an earlier band's marker would
	 * stay shown.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	private ImageView mImageIndicator4;

	private TextView mTextState;
	private TextView mTextValue;
	/**
	 * Labels printed at the three band boundaries; update rewrites them for the person's sex on
	 * every call.
	 */
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;
	private TextView mTextIndicator3;
	
	public ItemFatContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_fat);
	}

	@Override
	public void initState() {
		mImageIndicator1.setVisibility(View.INVISIBLE);
		mImageIndicator2.setVisibility(View.INVISIBLE);
		mImageIndicator3.setVisibility(View.INVISIBLE);
		mImageIndicator4.setVisibility(View.INVISIBLE);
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
		mTextIndicator3 = (TextView)findViewById(R.id.text_indicator_3);
		mImageIndicator1 = (ImageView)findViewById(R.id.image_indicator_1);
		mImageIndicator2 = (ImageView)findViewById(R.id.image_indicator_2);
		mImageIndicator3 = (ImageView)findViewById(R.id.image_indicator_3);
		mImageIndicator4 = (ImageView)findViewById(R.id.image_indicator_4);
	}

	@Override
	public void update(FamilyExtra person, Object mData) {
		// Stays 0 when mData is neither type or the Weight has no fat percentage, which hides the
		// row below.
		float fatPercent = 0;
		
		if(mData!=null && mData instanceof Weight && ((Weight)mData).getFat_percent()!=null){
			fatPercent = ((Weight)mData).getFat_percent().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			fatPercent = ((FatScaleData)mData).fat;
		}

		// Values at or below 0.01 count as missing rather than as a real reading.
		if(fatPercent > 0.01){
			mTextValue.setText(fatPercent+"%");

			// Band number written back to a Weight record: 1 low, 2 standard, 3 high, 4 severely
			// high.
			int index=2;
			
			boolean isMale = MeasureResult.isMale(mData, person);

			if(isMale){
				mTextIndicator1.setText("11.0%");
				mTextIndicator2.setText("21.0%");
				mTextIndicator3.setText("26.0%");
				
				// The low bound is exclusive and the upper bounds inclusive. For a male, 10.9 is
				// low, 21.0 is still standard, 21.5 is high (index 3) and 26.1 is severely high
				// (index 4).
				if(fatPercent < 11.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(fatPercent <= 21.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else if(fatPercent <= 26.0f){
					index = 3;
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else {
					index = 4;
					mTextState.setText("严重偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
					mImageIndicator4.setVisibility(View.VISIBLE);
					setNormarl(false);
				}
			}else{
				// Female thresholds sit ten points above the male ones, so 20.9 is low (index 1)
				// and 31.0 is still standard.
				mTextIndicator1.setText("21.0%");
				mTextIndicator2.setText("31.0%");
				mTextIndicator3.setText("36.0%");
				
				if(fatPercent < 21.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(fatPercent <= 31.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else if(fatPercent <= 36.0f){
					index = 3;
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else {
					index = 4;
					mTextState.setText("严重偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
					mImageIndicator4.setVisibility(View.VISIBLE);
					setNormarl(false);
				}
			}
			
			if (mData instanceof Weight) {
				((Weight) mData).setFat_percent_index(index);
			}

			// Only the standard band sets the normal flag, so every other band gets the red icon.
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_fatrate : R.drawable.weightreport_fatrate_red);
			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {}
}
