/*
 * Shows the subcutaneous fat rate of one measurement as a row with a value, a state label and one
 * of three band markers. initUI binds the views, initState hides the markers, and update reads the
 * rate from a Weight record or a FatScaleData reading. update then picks a band by gender and
 * writes the band level back into Weight records. Every visible update also sets the base class's
 * normal flag through setNormarl, which decides the icon.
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
 * Description: 称 皮肤 容器
 *
 */
public class ItemSkinContent extends ItemBaseContent {
    /**
     * The three band markers, left to right low, standard and high; update makes exactly one of
     * them visible for a measured value.
     */
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;

    /**
     * Labels on the two band boundaries; their text depends on gender and is set on each update.
     */
    private TextView mTextIndicator1;
    private TextView mTextIndicator2;

    private TextView mTextState;
    private TextView mTextValue;


    public ItemSkinContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.measure_weight_item_skin);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // Needs initUI to have run first, since these fields are only assigned there. update only
        // ever makes markers visible, so this is what clears them.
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
        // Stays 0 when the item is null, of another type, or a Weight with no fat rate, which
        // hides the row below.
        float skin = 0f;
        if (item != null && item instanceof Weight) {
            Weight weight = (Weight) item;
            if (weight.getSubcutaneous_fat_rate() != null) {
                skin = weight.getSubcutaneous_fat_rate().floatValue();
            }
        }

        // Checked after the Weight branch; a FatScaleData reading supplies its subcutaneousfat
        // field directly, with no null check.
        if (item != null && item instanceof FatScaleData) {
            FatScaleData fatScaleData = (FatScaleData) item;
            skin = fatScaleData.subcutaneousfat;
        }

        // Values at or below 0.01 count as not measured.
        if (skin > 0.01) {
            int level = 0;
            mTextValue.setText(skin + "%");

            // Male boundaries: below 8.6 is low (level 1), 8.6 up to and including 16.7 is
            // standard (level 2), and anything above is high (level 3). For example, 12.0 gives
            // level 2 and the middle marker.
            if (MeasureResult.isMale(item, userInfo)) {
                mTextIndicator1.setText("8.6%");
                mTextIndicator2.setText("16.7%");
                if (skin < 8.6) {
                    level = 1;
                    mTextState.setText("偏低");
                    mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                    mImageIndicator1.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else if (skin <= 16.7) {
                    level = 2;
                    mTextState.setText("标准");
                    mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                    mImageIndicator2.setVisibility(View.VISIBLE);
                    setNormarl(true);
                } else {
                    level = 3;
                    mTextState.setText("偏高");
                    mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                    mImageIndicator3.setVisibility(View.VISIBLE);
                    setNormarl(false);
                }
            } else {
                // Boundaries used whenever isMale is false: below 18.5 is low, 18.5 up to and
                // including 26.7 is standard, and above is high. For example, 30.0 gives level 3
                // and the third marker.
                mTextIndicator1.setText("18.5%");
                mTextIndicator2.setText("26.7%");
                if (skin < 18.5) {
                    level = 1;
                    mTextState.setText("偏低");
                    mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                    mImageIndicator1.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else if (skin <= 26.7) {
                    level = 2;
                    mTextState.setText("标准");
                    mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                    mImageIndicator2.setVisibility(View.VISIBLE);
                    setNormarl(true);
                } else {
                    level = 3;
                    mTextState.setText("偏高");
                    mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                    mImageIndicator3.setVisibility(View.VISIBLE);
                    setNormarl(false);
                }
            }
            // Only Weight records keep the computed level; FatScaleData readings have none stored.
            if (item instanceof Weight) {
                ((Weight) item).setSkin_index(level);
            }
            // Reads the flag set just above by one of the three branches, so the icon matches this
            // update's band.
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_skin : R.drawable.weightreport_skin_red);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

}
