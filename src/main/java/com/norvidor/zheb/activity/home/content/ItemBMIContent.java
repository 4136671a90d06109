/*
 * Shows the BMI row of a weight report, taking the value from either a stored Weight record or
 * live FatScaleData. update grades a BMI above 0.01 into one of four bands split at 18.5, 24 and
 * 28. It sets the label and its background, the matching marker and the base class's normal flag,
 * then picks a plain or red icon from that flag. A lower BMI hides the row. initState should
 * precede update, because update only ever turns one marker on.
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
 * BMI项
 */
public class ItemBMIContent extends ItemBaseContent {

    /**
     * This private field hides the base class's protected mViewItem of the same name; initUI fills
     * it from the same id and makes this object its click listener.
     */
    private View mViewItem;

    private TextView mTextState;//标准状态
    private TextView mTextValue;//标准数值
    private TextView mTextIndicator1;//偏低数值
    private TextView mTextIndicator2;//偏高数值
    private TextView mTextIndicator3;//偏胖高数值

    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4;

    public ItemBMIContent(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.measure_weight_item_bmi);
    }

    @Override
    public void initUI() {
        mViewItem = findViewById(R.id.weight_item_area);

        mWeightItemIcon = (ImageView) findViewById(R.id.weight_item_icon);

        mTextState = (TextView) findViewById(R.id.weight_item_state);
        mTextValue = (TextView) findViewById(R.id.weight_item_value);
        mImageArrow = (ImageView) findViewById(R.id.weight_item_arrow);

        mViewExpand = findViewById(R.id.weight_item_expand);

        mTextIndicator1 = (TextView) findViewById(R.id.text_indicator_1);
        mTextIndicator2 = (TextView) findViewById(R.id.text_indicator_2);
        mTextIndicator3 = (TextView) findViewById(R.id.text_indicator_3);

        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
        mImageIndicator4 = (ImageView) findViewById(R.id.image_indicator_4);

        mViewItem.setOnClickListener(this);
    }

    @Override
    public void update(FamilyExtra familyExtra,Object o) {
        // Stays 0, and so hides the row, when the object is null, of another class, or a Weight
        // without a BMI value.
        float bmi = 0;
        if (o!=null&&o instanceof Weight){
            Weight weight = (Weight) o;
            if(weight.getBmi_value()!=null){
                bmi = weight.getBmi_value().floatValue();
            }
        }

        if (o!=null&&o instanceof FatScaleData){
            FatScaleData data = (FatScaleData) o;
            bmi = data.bmi;
        }
        // The 0.01 floor treats zero and near-zero values as absent rather than as a very low BMI.
        if (bmi>0.01){
            mTextValue.setText(bmi+"");

            // Boundary labels are fixed here, unlike the bone row, which derives its range from
            // sex and body weight.
            mTextIndicator1.setText("18.5");
            mTextIndicator2.setText("24.0");
            mTextIndicator3.setText("28.0");

            // Band numbers are 1 under 18.5, 2 from 18.5 to under 24, 3 from 24 to under 28 and 4
            // at 28 or more; each lower bound is inclusive, so 24.0 is band 3. Example: 23.9 fails
            // bmi<18.5 and passes bmi<24, giving "标准", marker 2, normal true and result 2.
            int result = 0;
            if (bmi<18.5){
                mTextState.setText("偏瘦");
                mTextState.setBackgroundResource(R.drawable.weightreport_lowside);

                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(false);
                result = 1;
            }else if (bmi<24){
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);

                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(true);
                result = 2;
            }else if (bmi<28){
                mTextState.setText("超重");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);

                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
                result = 3;
            }else {
                mTextState.setText("肥胖");
                mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);

                mImageIndicator4.setVisibility(View.VISIBLE);
                setNormarl(false);
                result = 4;
            }
            // Only stored Weight records keep the band through setBmi_index; live FatScaleData
            // gets no index.
            if (o instanceof Weight){

                ((Weight) o).setBmi_index(result);
            }
            // Reads the flag just set in the chosen branch, so only band 2 gets the plain icon.
            mWeightItemIcon.setImageResource(isNormarl()? R.drawable.weightreport_bmi:R.drawable.weightreport_bmi_red);
            setVisible(true);
        }else {
            setVisible(false);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so the marker row does not shift.
     */
    @Override
    public void initState() {
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
        mImageIndicator4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initManager() {

    }
}
