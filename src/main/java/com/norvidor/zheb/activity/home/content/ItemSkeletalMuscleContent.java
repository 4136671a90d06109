/*
 * Shows the skeletal-muscle percentage row from a Weight record or a FatScaleData reading. initUI
 * binds views, initState hides the three band markers, and update prints the sex-specific limits.
 * Update then classes the value as low, standard or high, shows that band's marker, stores the
 * band number on a Weight record and picks a normal or red icon. A value at or below 0.01 hides
 * the row.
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

public class ItemSkeletalMuscleContent extends ItemBaseContent {
	/**
	 * Update only turns one marker visible, so without initState an earlier band's marker would
	 * stay shown.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	
	private TextView mTextState;
	private TextView mTextValue;
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;

	public ItemSkeletalMuscleContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_skeletalmuscle);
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
		// Stays 0 when neither type matches or the Weight has no skeletal-muscle rate, which hides
		// the row.
		float value = 0;
		
		if(mData!=null && mData instanceof Weight && ((Weight)mData).getSkeletal_muscle_rate()!=null){
			value = ((Weight)mData).getSkeletal_muscle_rate().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			value = ((FatScaleData)mData).skeletal;
		}

		if(value > 0.01){
			mTextValue.setText(value+"%");

			// Band number stored on a Weight record: 1 low, 2 standard, 3 high.
			int index=2;
			
			boolean isMale = MeasureResult.isMale(mData, person);

			if(isMale){
				mTextIndicator1.setText("49.0%");
				mTextIndicator2.setText("59.0%");
				
				// For a male, 48.9 is low, 49.0 through 59.0 is standard, and 59.5 is high (index
				// 3).
				if(value < 49.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(value <= 59.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else{
					// Unlike the water and protein rows, above range here is not normal, so it
					// gets the red icon.
					index = 3;
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
				}
			}else{
				mTextIndicator1.setText("40.0%");
				mTextIndicator2.setText("50.0%");
				
				// Female limits are nine points lower: 39.9 is low, 40.0 through 50.0 is standard,
				// and 50.5 is high.
				if(value < 40.0f){
					index = 1;
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
				}else if(value <= 50.0f){
					index = 2;
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
				}else{
					index = 3;
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
				}
			}
			
			if (mData instanceof Weight) {
				((Weight) mData).setSkeletal_muscle_index(index);
			}

			// Only the standard band keeps the normal flag set, so low and high readings both show
			// the red icon.
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_skeletalmuscle : R.drawable.weightreport_skeletalmuscle_red);
			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {}
}
