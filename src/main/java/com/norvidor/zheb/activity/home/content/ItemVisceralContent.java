/*
 * Shows the visceral fat level of one measurement as a row with its integer value, a state label
 * and one of three band markers. initUI binds the views, initState hides the markers, and update
 * reads the level from a Weight record or a FatScaleData reading. update then picks a band using
 * fixed boundaries of 9 and 14 and writes the band level back into Weight records. There is no low
 * band, so the stored levels run from 2 to 4.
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
 * Description: 称 内脏 容器
 *
 */
public class ItemVisceralContent extends ItemBaseContent {
    /**
     * Markers for the standard, high and very high bands, left to right.
     */
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;

    private TextView mTextIndicator1;
    private TextView mTextIndicator2;

    private TextView mTextState;
    private TextView mTextValue;


    public ItemVisceralContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.measure_weight_item_visceral);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // Relies on initUI having assigned these fields. update never hides a marker, so this is
        // the only reset.
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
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
        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
    }

    @Override
    public void update(FamilyExtra userInfo, Object item) {
        // Stays 0 when no level is available, which hides the row.
        int visceral = 0;
        if (item != null && item instanceof Weight) {
            Weight weight = (Weight) item;
            if(weight.getVisceral_service_level() != null) {
                visceral = weight.getVisceral_service_level().intValue();
            }
        }
        if (item != null && item instanceof FatScaleData) {
            FatScaleData fatScaleData = (FatScaleData) item;
            // The cast drops the fraction, so a reading of 9.8 becomes 9 and counts as standard.
            visceral = (int) fatScaleData.viscerallevel;
        }
        if (visceral > 0) {
            int level = 0;
            mTextValue.setText(visceral + "");

            // Boundaries are the same for every user; gender is not consulted.
            mTextIndicator1.setText("9");
            mTextIndicator2.setText("14");
            // 1 to 9 is standard (level 2, first marker), 10 to 14 is high (level 3, second
            // marker), and 15 or more is very high (level 4, third marker). For example, 12 gives
            // level 3.
            if (visceral <= 9) {
                level = 2;
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(true);
            } else if (visceral <= 14) {
                level = 3;
                mTextState.setText("偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(false);
            } else {
                level = 4;
                mTextState.setText("严重偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
            }
            // Only Weight records store the level.
            if(item instanceof Weight) {
                ((Weight) item).setVisceral_index(level);
            }
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_visceral : R.drawable.weightreport_visceral_red);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

}
