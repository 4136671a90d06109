/*
 * Menu screen listing two booking entries. One opens the physical-examination appointment list;
 * the other hands a fixed label to ActivityUtils.goToActivity, which chooses the destination. The
 * title comes from CustomFunctionNameHelper for the WDYY key, so the shown name is configurable.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

public class MyBookingActivity extends BaseAutoSizeActivity {

    private RelativeLayout mLayoutPhysicalExaminationBooking;
    private RelativeLayout mLayoutLtjzyy;


    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDYY));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLayoutPhysicalExaminationBooking = findViewById(R.id.layout_physical_examination_booking);
        mLayoutLtjzyy = findViewById(R.id.layout_ltjzyy);
        // Both rows share this activity's onClick, which tells them apart by view identity.
        mLayoutPhysicalExaminationBooking.setOnClickListener(this);
        mLayoutLtjzyy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mLayoutLtjzyy) {
            // Navigation here goes by label text, so the string must match what ActivityUtils
            // expects.
            ActivityUtils.goToActivity("就诊绿通预约", this);
        } else if (view == mLayoutPhysicalExaminationBooking) {
            //体检预约
            startActivity(new Intent(MyBookingActivity.this, MyMakeAppointmentActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybooking);
    }

}
