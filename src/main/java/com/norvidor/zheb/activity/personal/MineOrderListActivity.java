/*
 * Lists order entry rows for the signed-in user and opens the matching order page on click. Which
 * rows appear depends on CustomerConfig checks against the default card from EcardListHelper: the
 * medical-service row can be replaced by an empty-state text in initState, and the
 * internet-hospital and home-doctor rows are shown or hidden in initUI. No requests are sent here,
 * so onDataResonse does nothing.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

public class MineOrderListActivity extends YiBaoBaseActivity {

    private RelativeLayout layoutMedicalTreatmentOrder;
    private RelativeLayout mLayoutInternetHospital;
    private TextView mTvNothing;
    private RelativeLayout mLayoutHomeDoctorOrder;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // The title comes from the customised name for WDDD rather than a fixed string.
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDD));
        setTitleBarVisible(true);

        MCard card = EcardListHelper.getInstance().getDefaultCard();
        // When the YLFW function is hidden for this card, the empty-state text takes the place of
        // the medical-service row.
        if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.YLFW.getPinyin())){
            layoutMedicalTreatmentOrder.setVisibility(View.GONE);
            mTvNothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initUI() {
        layoutMedicalTreatmentOrder = findViewById(R.id.layout_medical_treatment_order);
        mLayoutInternetHospital = findViewById(R.id.layout_internet_hospital);
        mTvNothing = findViewById(R.id.tv_nothing);
        mLayoutHomeDoctorOrder = findViewById(R.id.layout_home_doctor_order);
        layoutMedicalTreatmentOrder.setOnClickListener(this);
        mLayoutHomeDoctorOrder.setOnClickListener(this);

        MCard card = EcardListHelper.getInstance().getDefaultCard();
        // The internet-hospital row gets its click listener only when it is shown.
        if(!CustomerConfig.isHideHlwyy(card)) {
            mLayoutInternetHospital.setVisibility(View.VISIBLE);
            mLayoutInternetHospital.setOnClickListener(this);
        } else {
            mLayoutInternetHospital.setVisibility(View.GONE);
        }

        // The home-doctor listener was already set above whatever the config says, so hiding the
        // row with GONE is what keeps it from being clicked.
        if (!CustomerConfig.isHideWZDD(card)) {
            mLayoutHomeDoctorOrder.setVisibility(View.VISIBLE);
            mLayoutHomeDoctorOrder.setOnClickListener(this);
        } else {
            mLayoutHomeDoctorOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == layoutMedicalTreatmentOrder){
            ActivityUtils.goToWebpage(this, ActivityUtils.MEDICAL_SERVICE_ORDER);
        } else if (view == mLayoutHomeDoctorOrder) {
            ActivityUtils.openMyConsult(this);
        } else if(view == mLayoutInternetHospital){
            // Opens a fixed web address for this order list in the in-app web page.
            ActivityUtils.goToWebpage(this, "https://m-user.hospital.example/perOrder");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult packet) {

    }
}
