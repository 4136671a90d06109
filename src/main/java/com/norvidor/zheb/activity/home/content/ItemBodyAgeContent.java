/*
 * Shows a body-age row from Weight.getBody_age() or FatScaleData.bodyage, and hides the row when
 * the age is not positive.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

/**
 * 身体年龄项
 */
public class ItemBodyAgeContent extends ItemBaseContent {

    private TextView mTextValue;//标准数值

    public ItemBodyAgeContent(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.measure_weight_item_bodyage);
    }

    @Override
    public void initUI() {
        mTextValue = (TextView) findViewById(R.id.weight_item_value);
    }

    @Override
    public void update(FamilyExtra familyExtra,Object o) {
        // Stays 0 for a null object or one of any other class, which hides the row.
        float body_age = 0;
        if (o!=null&&o instanceof Weight){
            body_age = ((Weight) o).getBody_age();
        }
        if (o!=null&&o instanceof FatScaleData){
            FatScaleData data = (FatScaleData) o;
            body_age = data.bodyage;
        }
        // This unspaced text only remains when the age is 0 or less, and then the row is hidden;
        // otherwise the next branch overwrites it. Because the age is a float, 25 prints as "25.0
        // 岁".
        mTextValue.setText(body_age+"岁");
        if (body_age>0){
            mTextValue.setText(body_age+" 岁");

            setVisible(true);
        }else {
            setVisible(false);
        }
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }
}
