/*
 * Shows a full-width dialog of body-composition readings from a FatScaleData, with a risk headline
 * that HealthParser derives from a Weight record. obtainWeight fills every reading with its unit
 * and lets CommAppUtils.whetherShow decide whether each row is visible. The back area in the title
 * bar closes the dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.bluetooth.data.FatScaleData;
import com.norvidor.zheb.common.HealthParser;

public class OtherDetectionDataDialog extends YiBaoDialog {
    private View mTitleBack;
    private TextView mTextState;
    private TextView mTextDescription;
    /**
     * Each text view below has a matching row layout further down; the text gets the value and the
     * row's visibility is decided separately.
     */
    private TextView mTextWeightdata;//体重
    private TextView mTextBmiData;//BMI
    private TextView mTextFatRateData;//体脂率
    private TextView mTextWaterData;//水含量
    private TextView mTextSubcutaneousData;//皮下脂肪率
    private TextView mTextEntrailsData;//内脏等级
    private TextView mTextSkeletonData;//骨骼肌率
    private TextView mTextBoneMassData;//骨量
    private TextView mTextProteinData;//蛋白质
    private TextView mTextBmrData;//基础代谢
    private View mWeightLayout;
    private View mBmiLayout;
    private View mFatRateLayout;
    private View mWaterLayout;
    private View mSubcutaneousLayout;
    private View mEntrailslayout;
    private View mSkeletonLayout;
    private View mBonemassLayout;
    private View mProteinLayout;
    private View mBmrLayout;

    public OtherDetectionDataDialog(Context context) {
        super(context, R.layout.activity_other_detection);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Width is applied during initState rather than on show.
        setFullWidth();
    }
    @Override
    public void initUI() {
        mTitleBack = findViewById(R.id.titlebar_back_area);
        mTextState = findViewById(R.id.text_state);
        mTextDescription = findViewById(R.id.text_description);
        mTextWeightdata = findViewById(R.id.text_weight_data);
        mTextBmiData = findViewById(R.id.text_bmi_data);
        mTextFatRateData = findViewById(R.id.text_body_fat_rate_data);
        mTextWaterData = findViewById(R.id.text_water_data);
        mTextSubcutaneousData = findViewById(R.id.subcutaneous_fat_rate_data);
        mTextEntrailsData = findViewById(R.id.entrails_data);
        mTextSkeletonData = findViewById(R.id.skeleton_data);
        mTextBoneMassData = findViewById(R.id.bone_mass_data);
        mTextProteinData = findViewById(R.id.protein_data);
        mTextBmrData = findViewById(R.id.bmr_data);
        mWeightLayout=findViewById(R.id.weight_layout);
        mBmiLayout=findViewById(R.id.bmi_layout);
        mFatRateLayout=findViewById(R.id.body_fat_rate_layout);
        mWaterLayout=findViewById(R.id.body_water_layout);
        mSubcutaneousLayout=findViewById(R.id.subcutaneous_fat_rate_layout);
        mEntrailslayout=findViewById(R.id.entrails_layout);
        mSkeletonLayout=findViewById(R.id.skeleton_layout);
        mBonemassLayout=findViewById(R.id.bone_mass_layout);
        mProteinLayout=findViewById(R.id.protein_layout);
        mBmrLayout=findViewById(R.id.bmr_layout);

        mTitleBack.setOnClickListener(this);
    }
    /**
     * Does nothing when the scale data is null, so the views keep their earlier content. A null
     * weight only changes the description, which then shows a fixed in-progress message.
     */
    public void obtainWeight(FatScaleData mAdvancedric, Weight weight) {

        if(mAdvancedric !=null){
            // The headline text and its colour both come from the weight record, not from the
            // scale data.
            String riskMessage = HealthParser.getRiskGradeMessage(weight);

            int riskColor = HealthParser.getRiskGradeColor(weight);
            mTextState.setTextColor(riskColor);
            mTextState.setText(riskMessage);

            if(weight !=null){
                mTextDescription.setText(weight.getEvaluation_result());
            }else{
                mTextDescription.setText("正在获取评估结果...");
            }
            // The "floattype" tag is passed to whetherShow for every row. Text below is set even
            // on rows it hides.
            CommAppUtils.whetherShow(mAdvancedric.weight,mWeightLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.bmi,mBmiLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.fat,mFatRateLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.tbw,mWaterLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.subcutaneousfat,mSubcutaneousLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.viscerallevel,mEntrailslayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.skeletal,mSkeletonLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.bonemass,mBonemassLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.proteins,mProteinLayout,"floattype");
            CommAppUtils.whetherShow(mAdvancedric.metabolic,mBmrLayout,"floattype");

            // Units are appended by string concatenation, so a weight printed as 65.5 shows as
            // 65.5Kg. BMI and visceral level get no unit.
            mTextWeightdata.setText(mAdvancedric.weight+"Kg");
            mTextBmiData.setText(mAdvancedric.bmi +"");
            mTextFatRateData.setText(mAdvancedric.fat+"%");
            mTextWaterData.setText(mAdvancedric.tbw+"%");
            mTextSubcutaneousData.setText(mAdvancedric.subcutaneousfat+"%");
            mTextEntrailsData.setText(mAdvancedric.viscerallevel+"");
            mTextSkeletonData.setText(mAdvancedric.skeletal+"%");
            mTextBoneMassData.setText(mAdvancedric.bonemass+"Kg");
            mTextProteinData.setText(mAdvancedric.proteins+"%");
            mTextBmrData.setText(mAdvancedric.metabolic+"kcal");

        }
    }

    @Override
    public void onClick(View view) {
        if(view == mTitleBack){
            dismiss();
        }
    }
}
