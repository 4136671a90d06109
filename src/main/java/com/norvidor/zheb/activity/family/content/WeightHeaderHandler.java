/*
 * Drives the weight version of the family measurement header. It covers weight colours and icons,
 * a prompt to add a missing height, a live unsteady reading while weighing, and the latest weight
 * record with BMI and a body-type label. queryLastRecord tags its request with the selected
 * member's id, and showLastMeasureResult checks the tag with Objects.equals before showing a
 * record. The static getWeightState classifies a weight against BMI limits from a height, and the
 * add-height flow ends in onActivityResult with request code 35.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbGetLastWeightRequest;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.MeasureWeightV3Activity;
import com.norvidor.zheb.activity.home.SelectHeightActivity;

import java.math.BigDecimal;
import java.util.Objects;

public class WeightHeaderHandler extends MeasureHeaderHandlerStrategy {
    private View mViewAddHeight;

    public WeightHeaderHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Uses the record's height (userHeight, in cm) and falls back to user_height when that is not
     * positive; with no positive height at all the result is standard (标准).
     */
    public static ResultDesc getWeightState(BigDecimal user_height, float userHeight, BigDecimal record_value){
        ResultDesc resultDesc;
        if(userHeight <= 0 && (user_height != null && user_height.floatValue() > 0)) {
            userHeight = user_height.floatValue();
        }

        if(userHeight > 0){
            float weight = record_value.floatValue();
            // Limits are 18.5, 24 and 28 times height in metres squared, each passed through
            // makePrecision with 1. At 170 cm, 2.89 gives about 53.465, 69.36 and 80.92, so 65 kg
            // is standard and 75 kg overweight (超重); below the first limit is underweight (偏瘦),
            // and from the third up it is obese (肥胖).
            float height = 1.0f*userHeight / 100;
            float min = (float) (18.5 * Math.pow(height, 2));
            float max = (float)(24 * Math.pow(height, 2));
            float elseBig = (float)(28 * Math.pow(height, 2));

            min = ValueCast.makePrecision(min, 1);
            max = ValueCast.makePrecision(max, 1);
            elseBig = ValueCast.makePrecision(elseBig, 1);
            if(weight < min){
                resultDesc = new ResultDesc(Color.parseColor("#d07dc7"), "偏瘦");
            }else if(weight < max){
                resultDesc = new ResultDesc(Color.parseColor("#a67dd0"), "标准");
            }else if(weight < elseBig){
                resultDesc = new ResultDesc(Color.parseColor("#d07dc7"), "超重");
            }else{
                resultDesc = new ResultDesc(Color.parseColor("#d07dc7"), "肥胖");
            }

        }else{
            resultDesc = new ResultDesc(Color.parseColor("#a67dd0"), "标准");
        }

        return resultDesc;
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_weight;
    }

    @Override
    public void initMeasureTypeStyle(View headerView) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_weight_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#3f4785"));
        mTvRemindSetting.setTextColor(Color.parseColor("#3f4785"));
        mTvPlayVideo.setTextColor(Color.parseColor("#3f4785"));
        mIvRemind.setImageResource(R.drawable.celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.left_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.right_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.touxiang3_add_icon);

        int id = R.id.tv_add_height;
        mViewAddHeight = headerView.findViewById(id);
        // The prompt appears only for an old member or the user themself whose stored height is
        // null or not positive; its click opens height selection with request code 35.
        if(mFamilyExtra != null && (mFamilyExtra.is_old_member || mFamilyExtra.is_self) && (mFamilyExtra.user_height == null || mFamilyExtra.user_height.doubleValue() <= 0)) {
            mViewAddHeight.setVisibility(View.VISIBLE);
            mViewAddHeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)mContext).startActivityForResult(SelectHeightActivity.getLaunchIntent(mContext, mFamilyExtra)
                            , 35);
                }
            });
        }
        else {
            // View.findViewById returns the view itself when its own id matches, so this hides the
            // prompt.
            mViewAddHeight.findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 35 hides the prompt, whatever the result code.
        if(requestCode == 35) {
            mViewAddHeight.findViewById(R.id.tv_add_height).setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnsteadyValue(double weight, boolean isStable) {
        // A stable or non-positive reading restores the last-record layout; otherwise the live
        // value, such as 63.4, replaces it until the reading settles.
        if(isStable || weight <= 0) {
            mLastMeasureResultView.findViewById(R.id.layout_unstead_value).setVisibility(View.GONE);
            mLastMeasureResultView.findViewById(R.id.layout_weight_last_value).setVisibility(View.VISIBLE);
        }
        else {
            TextView tv = mLastMeasureResultView.findViewById(R.id.tv_unsteady_weight);
            tv.setText(String.valueOf(weight));
            mLastMeasureResultView.findViewById(R.id.layout_unstead_value).setVisibility(View.VISIBLE);
            mLastMeasureResultView.findViewById(R.id.layout_weight_last_value).setVisibility(View.GONE);
        }
    }

    @Override
    public void queryLastRecord() {
        // Without a selected member nothing is requested.
        if(mFamilyExtra != null){
            JbGetLastWeightRequest request = new JbGetLastWeightRequest();
            request.setTag(mFamilyExtra.member_user_id);
            request.setGet_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator<>().getPostData(request));
        }
    }

    @Override
    public void showLastMeasureResult(Object object, String tag) {
        Weight weight = (Weight)object;
        TextView tvTime = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvWeight = mLastMeasureResultView.findViewById(R.id.tv_last_weight);
        TextView tvBmi = mLastMeasureResultView.findViewById(R.id.tv_last_bmi);

        // Objects.equals compares tag and member id by value and tolerates null on either side.
        if(weight != null && weight.getWeight_id() != null && mFamilyExtra != null
                && Objects.equals(mFamilyExtra.member_user_id, tag)){//如果存在，就显示
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(weight.getRecord_date()+" "+TimeUtil.getTimeHS(weight.getRecord_time()));
            // Weight and BMI are both formatted by makePrecisionZero.
            tvWeight.setText(ValueCast.makePrecisionZero(weight.getRecord_value().floatValue()));
            tvBmi.setText(ValueCast.makePrecisionZero(weight.getBmi_value().floatValue()));

            // The member's stored height goes in first and the record's own height second, and the
            // record's height wins when it is positive.
            ResultDesc resultDesc = getWeightState(mFamilyExtra.user_height, weight.getUser_height(),weight.getRecord_value());

            tvDesc.setText(resultDesc.textDesc);
            tvDesc.setTextColor(resultDesc.textColor);

        }else{//如果没有数据，就隐藏
            tvTime.setVisibility(View.INVISIBLE);
            tvDesc.setText("请测量");
            tvWeight.setText("---");
            tvDesc.setTextColor(Color.parseColor("#000000"));
            tvBmi.setText("---");
        }
        // Replaced on each call; the click repeats the display checks on the captured object and
        // tag and opens the weight detail screen in single-view mode with request code 101, which
        // needs mContext to be an Activity.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(object != null && ((Weight)object).getWeight_id() != null && mFamilyExtra != null
                        && Objects.equals(mFamilyExtra.member_user_id, tag)){
                    Intent intent = new Intent(mContext, MeasureWeightV3Activity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("weight", (Weight)object);
                    intent.putExtra("singleview",true);
                    ((Activity)mContext).startActivityForResult(intent, 101);
                }
            }
        });
    }
}
