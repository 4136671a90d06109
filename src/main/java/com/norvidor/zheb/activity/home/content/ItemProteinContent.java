/*
 * Shows the protein percentage row from a Weight record or a FatScaleData reading. Update picks
 * the standard range for the person's sex and prints its limits. It then classes the value as low,
 * standard or sufficient, shows that band's marker, stores a band number on a Weight record and
 * picks a normal or red icon. A value at or below 0.01 hides the row.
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

public class ItemProteinContent extends ItemBaseContent {
	/**
	 * Update makes one of these visible and never hides any, so initState is what clears an
	 * earlier band.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	
	private TextView mTextState;
	private TextView mTextValue;
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;
	
	public ItemProteinContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_protein);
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
		// Stays 0 when neither type matches or the Weight has no protein percentage, which hides
		// the row.
		float value = 0;
		
		if(mData!=null && mData instanceof Weight && ((Weight)mData).getProteins_percent()!=null){
			value = ((Weight)mData).getProteins_percent().floatValue();
		}
		if(mData!=null && mData instanceof FatScaleData){
			value = ((FatScaleData)mData).proteins;
		}

		if(value > 0.01){
			mTextValue.setText(value+"%");

			int index=2;
			
			boolean isMale = MeasureResult.isMale(mData, person);

			// The standard range is 16–18 for a male and 14–16 for a female. The limits are
			// floats, so the labels read "16.0%" and "18.0%".
			float nomalMin,nomalMax;
			
			if(isMale){
				nomalMin = 16.0f;
				nomalMax = 18.0f;
			}else{
				nomalMin = 14.0f;
				nomalMax = 16.0f;
			}			
			mTextIndicator1.setText(nomalMin+"%");
			mTextIndicator2.setText(nomalMax+"%");
			
			// The lower limit is exclusive and the upper inclusive: a male at 15.9 is low, at 18.0
			// standard and at 18.5 sufficient.
			if(value < nomalMin){
				index = 1;
				mTextState.setText("偏低");
				mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
				mImageIndicator1.setVisibility(View.VISIBLE);
				setNormarl(false);
			}else if(value <= nomalMax){
				index = 2;
				mTextState.setText("标准");
				mTextState.setBackgroundResource(R.drawable.weightreport_standard);
				mImageIndicator2.setVisibility(View.VISIBLE);
				setNormarl(true);
			}else{
				index = 2;
				mTextState.setText("充足");
				mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
				mImageIndicator3.setVisibility(View.VISIBLE);
				// The above-range band also sets the normal flag, so only a low value gets the red
				// icon.
				setNormarl(true);
			}
			
			if (mData instanceof Weight) {
				((Weight) mData).setProtein_index(index);
			}

			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_protein : R.drawable.weightreport_protein_red);
			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {}
}
