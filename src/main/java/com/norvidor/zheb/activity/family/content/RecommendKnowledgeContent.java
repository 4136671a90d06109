/*
 * Shows a knowledge panel with one header link and four topic tiles, styled and targeted by the
 * current measuring device type. initMeasureType, called from initManager, reads the device type
 * and stores five target strings plus titles, colors and icons for blood pressure, blood sugar or
 * uric acid. onClick then passes the stored string for the tapped view to
 * ActivityUtils.gotoFitnessCoach. initMeasureType changes views found in initUI, so initUI must
 * run before initManager.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.zheb.utils.ActivityUtils;

public class RecommendKnowledgeContent extends BaseViewContent {

    private TextView mTvKnowledgeTitle;
    private TextView mTvKnowledgeAll;

    private ImageView mIvNew;
    private TextView mTvNew;

    private ImageView mIvFood;
    private TextView mTvFood;

    private ImageView mIvTreament;
    private TextView mTvTreament;

    private ImageView mIvComplication;
    private TextView mTvComplicaiton;

    /**
     * The header link view; for each supported type it gets that type's general info target, not
     * only the blood pressure one.
     */
    private View mLayoutBloodpressureInfo;
    private View mLayoutNovice;
    private View mLayoutFoodSport;
    private View mLayoutDrugTreament;
    private View mLayoutComplication;

    /**
     * Thin separator whose background is tinted differently for each device type.
     */
    private View mViewSep;

    /**
     * The five targets are set only in initMeasureType; for any other device type they stay null
     * and onClick still passes them on unchanged.
     */
    private String mInfoUrl;
    private String mInfoNewUrl;
    private String mInfoFoodUrl;
    private String mInfoTreamUrl;
    private String mInfoComplicationUrl;

    public RecommendKnowledgeContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_recommend_knowledge);
    }

    @Override
    public void initUI() {
        mTvKnowledgeTitle = findViewById(R.id.text_health_title);
        mTvKnowledgeAll = findViewById(R.id.tv_knowledge_all);
        mLayoutBloodpressureInfo = findViewById(R.id.view_health_info);
        mLayoutNovice = findViewById(R.id.layout_novice);
        mLayoutFoodSport = findViewById(R.id.layout_food_sport);
        mLayoutDrugTreament = findViewById(R.id.layout_drug_treament);
        mLayoutComplication = findViewById(R.id.layout_complication);

        // All five clickable areas share this object as their listener, and onClick tells them
        // apart by identity.
        mLayoutBloodpressureInfo.setOnClickListener(this);
        mLayoutNovice.setOnClickListener(this);
        mLayoutFoodSport.setOnClickListener(this);
        mLayoutDrugTreament.setOnClickListener(this);
        mLayoutComplication.setOnClickListener(this);

        mIvNew = findViewById(R.id.iv_new);
        mTvNew = findViewById(R.id.tv_new);
        mIvFood = findViewById(R.id.iv_food);
        mTvFood = findViewById(R.id.tv_food);
        mIvTreament = findViewById(R.id.iv_treament);
        mTvTreament = findViewById(R.id.tv_treament);
        mIvComplication = findViewById(R.id.iv_complication);
        mTvComplicaiton = findViewById(R.id.tv_complication);

        mViewSep = findViewById(R.id.view_knowledge_sep);
    }

    /**
     * Nothing is loaded from the network; all content comes from initMeasureType.
     */
    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        initMeasureType();
    }

    /**
     * For a type other than the three handled here, no branch runs, so the panel keeps its layout
     * defaults and every target stays null.
     */
    private void initMeasureType() {
        DeviceType type = MeasureAssist.getDeviceType(getContext());
        // Blood pressure: the separator, header link and all four tile labels share one warm
        // color, and the tiles read beginner, diet and exercise, medication, and complications.
        if (type == DeviceType.BLOOD_PRESSURE) {
            mInfoUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_COMPLICATION;

            mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
            int colorStr = Color.parseColor("#cd9261");
            mTvKnowledgeTitle.setText("血压知识");
            mTvKnowledgeAll.setTextColor(colorStr);
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);

            mIvNew.setImageResource(R.drawable.bloodpressurexinshoubidu_button);
            mIvFood.setImageResource(R.drawable.bloodpressure_yinshiyundong_button);
            mIvTreament.setImageResource(R.drawable.bloodpressure_yaopingzhiliao_button);
            mIvComplication.setImageResource(R.drawable.bloodpressure_bingfazheng_button);

            mTvNew.setTextColor(colorStr);
            mTvFood.setTextColor(colorStr);
            mTvTreament.setTextColor(colorStr);
            mTvComplicaiton.setTextColor(colorStr);

            mTvNew.setText("新手必读");
            mTvFood.setText("饮食运动");
            mTvTreament.setText("药品治疗");
            mTvComplicaiton.setText("并发症");

        } else if (type == DeviceType.BLOOD_SUGAR) {
            mInfoUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_COMPLICATION;

            // Blood sugar uses its own colors and icons; the second and third tiles show type 1
            // and type 2 diabetes but still open the FOOD and DRUG targets.
            mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
            mTvKnowledgeTitle.setText("血糖知识");
            mTvKnowledgeAll.setTextColor(Color.parseColor("#c8b354"));
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_button, 0);

            mIvNew.setImageResource(R.drawable.bloodsugar_xinshoubidu_button);
            mIvFood.setImageResource(R.drawable.bloodsugar_yixingtangniaobing_button);
            mIvTreament.setImageResource(R.drawable.bloodsugar_erxingtangniaobing_button);
            mIvComplication.setImageResource(R.drawable.bloodsugar_bingfazheng_button);

            int colorStr = Color.parseColor("#896a17");
            mTvNew.setTextColor(colorStr);
            mTvFood.setTextColor(colorStr);
            mTvTreament.setTextColor(colorStr);
            mTvComplicaiton.setTextColor(colorStr);

            mTvNew.setText("新手必读");
            mTvFood.setText("1型糖尿病");
            mTvTreament.setText("2型糖尿病");
            mTvComplicaiton.setText("并发症");
        } else if (type == DeviceType.URIC_ACID) {
            // Uric acid keeps the same four tile labels as blood pressure, with teal colors, its
            // own icons and uric-acid targets.
            mInfoUrl = ActivityUtils.FITNESS_URIC_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_URIC_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_URIC_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_URIC_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_URIC_INFO_COMPLICATION;

            mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
            mTvKnowledgeTitle.setText("尿酸知识");
            mTvKnowledgeAll.setTextColor(Color.parseColor("#5ca1ba"));
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_all_button, 0);

            mIvNew.setImageResource(R.drawable.uric_xinshoubidu_button);
            mIvFood.setImageResource(R.drawable.uric_yinshiyundong_button);
            mIvTreament.setImageResource(R.drawable.uric_yaopinzhiliao_button);
            mIvComplication.setImageResource(R.drawable.uric_bingfazheng_button);

            int colorStr = Color.parseColor("#20667c");
            mTvNew.setTextColor(colorStr);
            mTvFood.setTextColor(colorStr);
            mTvTreament.setTextColor(colorStr);
            mTvComplicaiton.setTextColor(colorStr);

            mTvNew.setText("新手必读");
            mTvFood.setText("饮食运动");
            mTvTreament.setText("药品治疗");
            mTvComplicaiton.setText("并发症");
        }
    }

    @Override
    public void onClick(View v) {
        // Each tapped area maps to exactly one stored target; clicks on any other view are
        // ignored.
        if (v == mLayoutBloodpressureInfo) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoUrl);
        } else if (v == mLayoutNovice) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoNewUrl);
        } else if (v == mLayoutFoodSport) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoFoodUrl);
        } else if (v == mLayoutDrugTreament) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoTreamUrl);
        } else if (v == mLayoutComplication) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoComplicationUrl);
        }
    }
}
