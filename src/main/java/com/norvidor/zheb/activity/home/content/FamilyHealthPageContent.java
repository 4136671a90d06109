/*
 * Fills a home-page card that shows one of five health readings at a time: blood pressure, blood
 * sugar, weight, sleep or sports. initUI looks up every panel and its text views, so it must run
 * before setObject, which writes through those fields. setObject first hides all five panels
 * through showView and reveals the one chosen by the type code. It then casts the given object to
 * that reading's model and shows either the panel's data sub-view or its empty sub-view, depending
 * on whether the object is null.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Sports;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;

/**
 * 首页家庭健康数据展现
 */
public class FamilyHealthPageContent extends BaseViewContent {

    /**
     * Each reading has a panel holding two alternatives: the "Have" view with values and the
     * "None" view for no data. For the chosen reading, setObject makes one of the pair visible and
     * the other gone.
     */
    private View mViewPressure;
    private View mViewPressureHave;

    private TextView mTextPressureValue;

    private TextView mTextPressureHeart;

    private View mViewSugar;
    private View mViewSugarHave;

    private TextView mTextSugarValue;
    private TextView mTextSugarUnit;
    private TextView mTextSugarState;
    private TextView mTextSugarTime;

    private View mViewWeight;
    private View mViewWeightHave;

    private TextView mTextWeightValue;
    private TextView mTextWeightState;

    private View mViewSleep;
    private View mViewSleepHave;

    private View mViewSports;
    private View mViewSportsHave;

    private TextView mTextSportsValue;
    private TextView mTextSportsState;

    private View mViewPressureNone;
    private View mViewSugarNone;
    private View mViewWeightNone;
    private View mViewSleepNone;
    private View mViewSportsNone;

    public FamilyHealthPageContent(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.family_health_page);
    }

    @Override
    public void initUI() {
        mViewPressure = findViewById(R.id.pressure);
        mViewPressureHave = findViewById(R.id.pressure_have);
        mViewPressureNone = findViewById(R.id.pressure_none);
        mTextPressureValue = (TextView) findViewById(R.id.pressure_value);
        mTextPressureHeart = (TextView) findViewById(R.id.pressure_heart);

        mViewSugar = findViewById(R.id.sugar);
        mViewSugarHave = findViewById(R.id.sugar_have);
        mViewSugarNone = findViewById(R.id.sugar_none);
        mTextSugarValue = (TextView) findViewById(R.id.sugar_value);
        mTextSugarUnit = (TextView) findViewById(R.id.sugar_unit);
        mTextSugarState = (TextView) findViewById(R.id.sugar_state);
        mTextSugarTime = (TextView) findViewById(R.id.sugar_time);

        mViewWeight = findViewById(R.id.weight);
        mViewWeightHave = findViewById(R.id.weight_have);
        mViewWeightNone = findViewById(R.id.weight_none);
        mTextWeightValue = (TextView) findViewById(R.id.weight_value);
        mTextWeightState = (TextView) findViewById(R.id.weight_state);

        mViewSleep = findViewById(R.id.sleep);
        mViewSleepHave = findViewById(R.id.sleep_have);
        mViewSleepNone = findViewById(R.id.sleep_none);

        mViewSports = findViewById(R.id.sports);
        mViewSportsHave = findViewById(R.id.sports_have);
        mViewSportsNone = findViewById(R.id.sports_none);
        mTextSportsValue = (TextView) findViewById(R.id.sports_value);
        mTextSportsState = (TextView) findViewById(R.id.sports_state);
    }

    /**
     * Hides all five panels before showing the requested one, so a switch of type never leaves two
     * panels on screen. The order matters, because the requested view is one of the five and
     * hiding it afterwards would blank the card.
     */
    private void showView(View view) {
        mViewPressure.setVisibility(View.GONE);
        mViewSugar.setVisibility(View.GONE);
        mViewWeight.setVisibility(View.GONE);
        mViewSleep.setVisibility(View.GONE);
        mViewSports.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Type codes are 0 blood pressure, 1 blood sugar, 2 weight, 3 sleep and 4 sports. Any other
     * code matches no case and leaves the card unchanged. A null object selects the empty view,
     * while a non-null object of the wrong class for its code throws ClassCastException at the
     * cast.
     */
    public void setObject(Object o, int type) {
        switch (type) {
            case 0:
                showView(mViewPressure);
                BloodPressure bloodPressure = (BloodPressure) o;
                if (bloodPressure != null) {
                    mViewPressureHave.setVisibility(View.VISIBLE);
                    mViewPressureNone.setVisibility(View.GONE);
                    // Shown as systolic over diastolic, e.g. 120 and 80 give "120/80".
                    mTextPressureValue.setText(bloodPressure.getSystolic_pressure() + "/" + bloodPressure.getDiastolic_pressure());
                    mTextPressureHeart.setText(bloodPressure.getHeart_rate()+"");
                } else {
                    mViewPressureHave.setVisibility(View.GONE);
                    mViewPressureNone.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                showView(mViewSugar);
                BloodSugar bloodSugar = (BloodSugar) o;
                if (bloodSugar != null) {
                    mViewSugarHave.setVisibility(View.VISIBLE);
                    mViewSugarNone.setVisibility(View.GONE);
                    mTextSugarValue.setText(bloodSugar.getRecord_value()+"");
                    //血糖单位：2-ml/dl，其余为 mmol/l
                    String unit = bloodSugar.getSugar_unit() == 2 ? "ml/dl" : "mmol/l";
                    mTextSugarUnit.setText(unit);
                    String result = bloodSugar.getEvaluation_result();
                    // Only the text before the first full-width colon is shown, e.g. "A：B" gives
                    // "A", and a result without that colon is shown whole. For a null or empty
                    // result the label is not touched and keeps the text it had before.
                    if (result!=null&&!result.equals("")){
                        String resulta[] = result.split("：");
                        mTextSugarState.setText(resulta[0]);
                    }
                    //测量时间点：2-饭后，其余为空腹
                    String time = bloodSugar.getTime_point() == 2 ? "饭后" : "空腹";
                    mTextSugarTime.setText("("+time+")");
                } else {
                    mViewSugarHave.setVisibility(View.GONE);
                    mViewSugarNone.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                showView(mViewWeight);
                Weight weight = (Weight) o;
                if (weight != null) {
                    mViewWeightHave.setVisibility(View.VISIBLE);
                    mViewWeightNone.setVisibility(View.GONE);
                    mTextWeightValue.setText(weight.getRecord_value()+"");
                    String result = weight.getEvaluation_result();
                    // Same split as the sugar state, but wrapped in full-width brackets, so "A：B"
                    // becomes "（A）". A null or empty result again leaves the old label.
                    if (result!=null&&!result.equals("")){
                        String resulta[] = result.split("：");
                        mTextWeightState.setText("（"+resulta[0]+"）");
                    }

                } else {
                    mViewWeightHave.setVisibility(View.GONE);
                    mViewWeightNone.setVisibility(View.VISIBLE);


                }
                break;
            case 3:
                // Sleep ignores the passed object and always shows its empty view, since this card
                // has no fields for sleep values.
                showView(mViewSleep);
                mViewSleepHave.setVisibility(View.GONE);
                mViewSleepNone.setVisibility(View.VISIBLE);
                break;
            case 4:
                showView(mViewSports);
                Sports sports = (Sports) o;
                if (sports != null) {
                    mViewSportsHave.setVisibility(View.VISIBLE);
                    mViewSportsNone.setVisibility(View.GONE);

                    mTextSportsValue.setText(sports.getRecord_value()+"");
                    String result = sports.getAssess_result();
                    // Sports reads the assess result rather than an evaluation result, but cuts it
                    // the same way, keeping the part before the first full-width colon.
                    if (result!=null&&!result.equals("")){
                        String resulta[] = result.split("：");
                        mTextSportsState.setText(resulta[0]);
                    }
                } else {
                    mViewSportsHave.setVisibility(View.GONE);
                    mViewSportsNone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * onClick, initState and initManager are empty overrides, so this card does no click handling
     * or extra setup of its own.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }
}
