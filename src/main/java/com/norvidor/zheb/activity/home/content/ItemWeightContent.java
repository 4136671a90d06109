/*
 * Shows the body weight of one measurement and, when a height is known, grades it against
 * BMI-derived weight limits for that height. initUI binds the views, initState hides the four band
 * markers, and update reads the weight from a Weight record or a FatScaleData reading. update then
 * finds a height, computes three boundary weights and picks one of four bands. The band level is
 * written back into Weight records, and the base class's normal flag chooses the icon. Without a
 * height, the state label and band strip are hidden but the weight itself is still shown.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

/**
 * Description: 称 体重 容器
 *
 */
public class ItemWeightContent extends ItemBaseContent {
    /**
     * Markers for the four bands, from lightest to heaviest, left to right.
     */
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4;

    /**
     * Show the three computed boundary weights between the four bands.
     */
    private TextView mTextIndicator1;
    private TextView mTextIndicator2;
    private TextView mTextIndicator3;

    private TextView mTextState;
    private TextView mTextValue;

    /**
     * Container of the band strip, hidden when no height is known.
     */
    private View mLayoutLevel;

    public ItemWeightContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.measure_weight_item_weight);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // Needs initUI first. update only ever shows markers, so this is what clears them.
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
        mImageIndicator4.setVisibility(View.INVISIBLE);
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

        mLayoutLevel = findViewById(R.id.layout_level);
    }

    @Override
    public void update(FamilyExtra userInfo, Object item) {
        // Stays 0 when no weight is available, which hides the whole row.
        float weight = 0f;
        if (item != null && item instanceof Weight) {
            Weight weightItem = (Weight) item;
            if(weightItem.getRecord_value() != null){
                weight = weightItem.getRecord_value().floatValue();
            }
        }
        if (item != null && item instanceof FatScaleData) {
            FatScaleData weightItem = (FatScaleData) item;
            weight = weightItem.weight;
        }

        if (weight > 0.01) {
            int level = 0;
            mTextValue.setText(weight + "kg");

            // Height in centimetres; the record's own height wins, and the user profile is the
            // fallback.
            int height = 0;
            if(item != null && item instanceof Weight) {
                height = ((Weight)item).getUser_height();
            }
            // When the record gives no positive height, userInfo is dereferenced, so it must be
            // non-null here; FatScaleData items always reach this check with height 0.
            if(height <= 0 && userInfo.user_height != null && userInfo.user_height.intValue() > 0){
                height = userInfo.user_height.intValue();
            }
            if(height > 0){
                mTextState.setVisibility(View.VISIBLE);
                mLayoutLevel.setVisibility(View.VISIBLE);
                // BMI thresholds 18.5 / 24 / 28 converted to weights for this height in metres
                float bloadHeight = height * 1.0f / 100;
                // For 170 cm, 1.7 squared is 2.89, giving 53.465, 69.36 and 80.92 kg before
                // ValueCast.makePrecision is applied with one decimal place.
                float min = (float) (18.5 * Math.pow(bloadHeight, 2));
                float max = (float) (24 * Math.pow(bloadHeight, 2));
                float serious = (float) (28 * Math.pow(bloadHeight, 2));
                min = ValueCast.makePrecision(min, 1);
                max = ValueCast.makePrecision(max, 1);
                serious = ValueCast.makePrecision(serious, 1);
                mTextIndicator1.setText(min + "");
                mTextIndicator2.setText(max + "");
                mTextIndicator3.setText(serious + "");

                // Compares against the boundaries as displayed. Each upper bound is exclusive, so
                // a weight exactly equal to max falls into the third band. With the 170 cm limits
                // above, 72 kg is at least max and below serious, giving level 3 and the third
                // marker.
                if (weight < min) {
                    level = 1;
                    mTextState.setText("偏瘦");
                    mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                    mImageIndicator1.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else if (weight < max) {
                    level = 2;
                    mTextState.setText("标准");
                    mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                    mImageIndicator2.setVisibility(View.VISIBLE);
                    setNormarl(true);
                } else if (weight < serious) {
                    level = 3;
                    mTextState.setText("超重");
                    mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                    mImageIndicator3.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else {
                    level = 4;
                    mTextState.setText("肥胖");
                    mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
                    mImageIndicator4.setVisibility(View.VISIBLE);
                    setNormarl(false);
                }
                // Only Weight records with a known height get a level; without a height nothing is
                // stored.
                if(item instanceof Weight) {
                    ((Weight) item).setWeight_index(level);
                }
            }else{
                // With no known height these views are hidden here; a later update with a known
                // height shows them again.
                mTextState.setVisibility(View.GONE);
                mLayoutLevel.setVisibility(View.GONE);
            }

            // With no known height, no branch sets the normal flag in this update, so the icon
            // follows whatever value the flag already held.
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_weight : R.drawable.weightreport_weight_red);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

}
