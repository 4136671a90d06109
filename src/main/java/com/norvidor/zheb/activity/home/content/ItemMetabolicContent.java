/*
 * Shows the basal metabolic figure from a Weight record or a FatScaleData reading as a bare whole
 * number with no bands, hiding the row when the value is not positive.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

public class ItemMetabolicContent extends ItemBaseContent {
	private TextView mTextValue;

	public ItemMetabolicContent(Context context, ViewGroup parentViewGroup) {
		super(context, parentViewGroup, R.layout.measure_weight_item_metabolic);
	}

	@Override
	public void initState() {
		
	}

	@Override
	public void initUI() {
		mViewItem = findViewById(R.id.weight_item_area);
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
		mImageArrow = (ImageView)findViewById(R.id.weight_item_arrow);
		mViewExpand = findViewById(R.id.weight_item_expand);
	}

	@Override
	public void update(FamilyExtra person, Object item) {
		int value = 0;

		if(item!=null && item instanceof Weight && ((Weight)item).getBasal_metabolic()!=null){
			value = ((Weight)item).getBasal_metabolic().intValue();
		}
		if(item!=null && item instanceof FatScaleData){
			// The cast drops the fraction, so 1520.8 becomes 1520.
			value = (int) ((FatScaleData)item).metabolic;
		}
	
		if(value > 0){
			mTextValue.setText(value+"");
			// Any shown value is treated as normal, since this row has no reference ranges.
			setNormarl(true);

			setVisible(true);
		}else{
			setVisible(false);
		}
	}

	@Override
	public void initManager() {
		
	}
}
