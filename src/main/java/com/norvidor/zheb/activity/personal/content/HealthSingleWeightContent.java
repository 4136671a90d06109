/*
 * Fills a single body-composition detail page from one Weight record. initUI binds the views of
 * activity_single_weight, wires the delete button, and keeps both the text view of each reading
 * and the row layout around it. initState blanks the state, description, date and time. update
 * ignores anything but a Weight: for each of the ten readings it hands the value's string form and
 * its row layout to CommAppUtils.whetherShow, then writes the reading with its unit, and finally
 * sets a risk label and colour from HealthParser along with the evaluation, date and time. All
 * views are null until initUI runs, so the other methods depend on it coming first.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.common.HealthParser;

public class HealthSingleWeightContent extends HealthSingleBaseContent{
    /**
     * Shows the risk grade text from HealthParser, coloured with the grade colour.
     */
    private TextView mTextState;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private View mBtnDelete;

    private TextView mTextWeightdata;//体重值
    private TextView mTextBmiData;//bmi值
    private TextView mTextFatRateData;//体脂率值
    private TextView mTextWaterData;//身体水份值
    private TextView mTextSubcutaneousData;//皮下脂肪率
    private TextView mTextEntrailsData;// 内脏脂肪等级
    private TextView mTextSkeletonData;// 骨骼率值
    private TextView mTextBoneMassData;//骨量值
    private TextView mTextProteinData;//蛋白质值
    private TextView mTextBmrData;//基础代谢值

    /**
     * Row containers, one per reading, paired in order with the text views above; update passes
     * each one to CommAppUtils.whetherShow alongside its value.
     */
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

    public HealthSingleWeightContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_weight);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Only these four are cleared; the ten reading texts keep their old values until update
        // writes them.
        mTextState.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void initUI() {
        mTextState = (TextView)findViewById(R.id.text_state);
        mTextDescription = (TextView)findViewById(R.id.text_description);

        mTextDate = (TextView)findViewById(R.id.text_date);
        mTextTime = (TextView)findViewById(R.id.text_time);

        mTextWeightdata = (TextView)findViewById(R.id.text_weight_data);
        mTextBmiData = (TextView)findViewById(R.id.text_bmi_data);
        mTextFatRateData = (TextView)findViewById(R.id.text_body_fat_rate_data);
        mTextWaterData = (TextView)findViewById(R.id.text_water_data);
        mTextSubcutaneousData = (TextView)findViewById(R.id.subcutaneous_fat_rate_data);
        mTextEntrailsData = (TextView)findViewById(R.id.entrails_data);
        mTextSkeletonData = (TextView)findViewById(R.id.skeleton_data);
        mTextBoneMassData = (TextView)findViewById(R.id.bone_mass_data);
        mTextProteinData = (TextView)findViewById(R.id.protein_data);
        mTextBmrData = (TextView)findViewById(R.id.bmr_data);

        mWeightLayout = (View)findViewById(R.id.weight_layout);
        mBmiLayout = (View)findViewById(R.id.bmi_layout);
        mFatRateLayout = (View)findViewById(R.id.body_fat_rate_layout);
        mWaterLayout = (View)findViewById(R.id.body_water_layout);
        mSubcutaneousLayout = (View)findViewById(R.id.subcutaneous_fat_rate_layout);
        mEntrailslayout = (View)findViewById(R.id.entrails_layout);
        mSkeletonLayout = (View)findViewById(R.id.skeleton_layout);
        mBonemassLayout = (View)findViewById(R.id.bone_mass_layout);
        mProteinLayout = (View)findViewById(R.id.protein_layout);
        mBmrLayout = (View)findViewById(R.id.bmr_layout);

        mBtnDelete = (View)findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View view){
        if(view == mBtnDelete) {
            // Clicks are dropped when no delete listener is set.
            if(mClickDeleteListener != null) {
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void update(Object object) {
        // Null and non-Weight objects leave the page unchanged.
        if(object == null) {
            return;
        }
        if(object instanceof Weight) {
            // Each reading follows the same two steps: its value, turned into a string by
            // concatenation, goes with its row to whetherShow with the "stringtype" argument, and
            // then its text is set with a suffix of Kg, %, kcal or none.
            Weight weight = (Weight)object;
            //体重值
            CommAppUtils.whetherShow(weight.getRecord_value() + "", mWeightLayout, "stringtype");
            // The text is set regardless of what whetherShow did with the row.
            mTextWeightdata.setText(weight.getRecord_value() + "Kg");
            //bmi
            CommAppUtils.whetherShow(weight.getBmi_value() + "", mBmiLayout, "stringtype");
            // BMI and visceral fat level are shown as bare numbers with no unit.
            mTextBmiData.setText(weight.getBmi_value()+"");
            //体脂率
            CommAppUtils.whetherShow(weight.getFat_percent() + "",mFatRateLayout,"stringtype");
            mTextFatRateData.setText(weight.getFat_percent() + "%");
            //水份值
            CommAppUtils.whetherShow(weight.getWater_percent() + "", mWaterLayout, "stringtype");
            mTextWaterData.setText(weight.getWater_percent() + "%");
            //皮下脂肪率
            CommAppUtils.whetherShow(weight.getSubcutaneous_fat_rate()+ "",mSubcutaneousLayout,"stringtype");
            mTextSubcutaneousData.setText(weight.getSubcutaneous_fat_rate() + "%");
            //内脏脂肪等级
            CommAppUtils.whetherShow(weight.getVisceral_service_level()+ "",mEntrailslayout,"stringtype");
            mTextEntrailsData.setText(weight.getVisceral_service_level()+"");
            //骨骼率值
            CommAppUtils.whetherShow(weight.getSkeletal_muscle_rate()+ "",mSkeletonLayout,"stringtype");
            mTextSkeletonData.setText(weight.getSkeletal_muscle_rate()+"%");
            //骨量值
            CommAppUtils.whetherShow(weight.getBone_mass()+ "",mBonemassLayout,"stringtype");
            mTextBoneMassData.setText(weight.getBone_mass()+"Kg");
            //蛋白质
            CommAppUtils.whetherShow(weight.getProteins_percent()+ "", mProteinLayout, "stringtype");
            mTextProteinData.setText(weight.getProteins_percent()+"%");
            //基础代谢
            CommAppUtils.whetherShow(weight.getBasal_metabolic()+ "",mBmrLayout,"stringtype");
            // Basal metabolism carries a kcal suffix rather than a percentage.
            mTextBmrData.setText(weight.getBasal_metabolic()+"kcal");

            // Label and colour are looked up by two separate calls on the same record, and the
            // colour is applied to the state text only.
            String state = HealthParser.getRiskGradeMessage(weight);
            int color = HealthParser.getRiskGradeColor(weight);
            mTextState.setText(state);
            mTextState.setTextColor(color);
            // Evaluation, date and time are copied as the record gives them, with no formatting.
            mTextDescription.setText(weight.getEvaluation_result());
            mTextDate.setText(weight.getRecord_date());
            mTextTime.setText(weight.getRecord_time());
        }
    }
}
