/*
 * Shows the bone-mass row of a weight report from a Weight record or live FatScaleData. update
 * reads bone mass and body weight, picks a standard range from sex and body weight, and grades the
 * bone mass as low, standard or high. The grade sets the label, marker, normal flag and icon. For
 * a Weight the grade is also written back with setBone_index. A bone mass of 0.01 or less hides
 * the row, and initState should reset the three markers before each update, since update only
 * turns one on.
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

/**
 * 骨量项
 */
public class ItemBoneContent extends ItemBaseContent {

    private TextView mTextState;//标准状态
    private TextView mTextValue;//标准数值
    private TextView mTextIndicator1;//偏低数值
    private TextView mTextIndicator2;//偏高数值

    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;

    public ItemBoneContent(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.measure_weight_item_bone);
    }

    @Override
    public void initUI() {
        // Reassigns header, icon, arrow and expand fields from the same ids the base constructor
        // uses.
        mViewItem = findViewById(R.id.weight_item_area);

        mWeightItemIcon = (ImageView) findViewById(R.id.weight_item_icon);

        mTextState = (TextView) findViewById(R.id.weight_item_state);
        mTextValue = (TextView) findViewById(R.id.weight_item_value);
        mImageArrow = (ImageView) findViewById(R.id.weight_item_arrow);

        mViewExpand = findViewById(R.id.weight_item_expand);

        mTextIndicator1 = (TextView) findViewById(R.id.text_indicator_1);
        mTextIndicator2 = (TextView) findViewById(R.id.text_indicator_2);

        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
    }

    @Override
    public void update(FamilyExtra familyExtra,Object o) {
        float bonemass = 0;

        // Body weight only selects the range; when it is missing it stays 0 and picks the lightest
        // band for either sex.
        float weight = 0;

        if (o!=null&&o instanceof Weight){
            Weight temp = (Weight) o;
            if(temp.getBone_mass()!=null){
                bonemass =temp.getBone_mass().floatValue();
            }
            if(temp.getRecord_value()!=null){
                weight =temp.getRecord_value().floatValue();
            }
        }
        if (o!=null&&o instanceof FatScaleData){
            FatScaleData data = (FatScaleData) o;
            bonemass = data.bonemass;
            weight = data.weight;
        }
        if (bonemass>0.01){
            mTextValue.setText(bonemass+"kg");
            float start,end;
            // MeasureResult.isMale picks the table. For males, a weight up to 60 gives 2.3 to
            // 2.7kg, above 60 and below 75 gives 2.7 to 3.1kg, and 75 or more gives 3.1 to 3.3kg,
            // so 60 itself falls in the lower band but 75 in the upper one.
            if (MeasureResult.isMale(o,familyExtra)){
                start = 2.7f;
                end = 3.1f;
                if (weight<=60){
                    start  = 2.3f;
                    end = 2.7f;
                }else if (weight<75){
                    start = 2.7f;
                    end = 3.1f;
                }else {
                    start = 3.1f;
                    end = 3.3f;
                }
            }else {
                // For females, a weight up to 45 gives 1.6 to 2.0kg, above 45 and below 60 gives
                // 2.0 to 2.4kg, and 60 or more gives 2.4 to 2.6kg.
                start = 2.0f;
                end = 2.6f;
                if (weight<=45){
                    start = 1.6f;
                    end = 2.0f;
                }else if (weight<60){
                    start = 2.0f;
                    end = 2.4f;
                }else {
                    start = 2.4f;
                    end = 2.6f;
                }
            }


            // Float concatenation prints the bounds as, e.g., "2.7kg".
            mTextIndicator1.setText(start+"kg");
            mTextIndicator2.setText(end+"kg");

            // Grades are 1 below start, 2 from start up to and including end, and 3 above end.
            // Example: a 70kg male with 3.1kg bone mass gets the 2.7 to 3.1 range, passes
            // bonemass<=end and is graded 2, standard; 3.2kg would be graded 3, high.
            int result = 0;
            if (bonemass<start){
                mTextState.setText("偏低");
                mTextState.setBackgroundResource(R.drawable.weightreport_lowside);

                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(false);
                result = 1;
            }else if (bonemass<=end){
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);

                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(true);
                result = 2;
            }else {
                mTextState.setText("偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);

                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
                result = 3;
            }
            // Live FatScaleData receives no grade; only a stored Weight keeps it.
            if (o instanceof Weight){

                ((Weight) o).setBone_index(result);
            }
            mWeightItemIcon.setImageResource(isNormarl()? R.drawable.weightreport_bone:R.drawable.weightreport_bone_red);
            setVisible(true);
        }else {
            setVisible(false);
        }
    }

    /**
     * Markers go to INVISIBLE so they keep their space, and the next update shows just the one for
     * its grade.
     */
    @Override
    public void initState() {
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initManager() {

    }
}
