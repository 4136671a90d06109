/*
 * Customises the shared measurement header for blood pressure. It applies the pressure colours and
 * icons to the member selector and header, then requests the selected member's latest blood
 * pressure record. The last-measure panel is filled with the time, risk label, systolic/diastolic
 * pair and heart rate, or with dashes when there is nothing to show. A result is accepted only
 * when its id matches the current member's user id, which queryLastRecord sets as the request tag,
 * and tapping a shown record opens the pressure detail screen.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;

import java.util.Objects;

public class BloodpressureHeadHandler extends MeasureHeaderHandlerStrategy{
    public BloodpressureHeadHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_pressure;
    }

    @Override
    public void initMeasureTypeStyle(View lastMeasureView) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_bloodpressure_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#935d28"));
        mTvRemindSetting.setTextColor(Color.parseColor("#935d28"));
        mTvPlayVideo.setTextColor(Color.parseColor("#935d28"));

        mIvRemind.setImageResource(R.drawable.bloodpressure_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.bloodpressure_caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.bloodpressure_left_zhezhao);
        mRightCover.setImageResource(R.drawable.bloodpressure_right_zhezhao);
        mIvAddFamily.setImageResource(R.drawable.bloodpressure_touxiang3_add_icon);
    }

    @Override
    public void queryLastRecord() {
        // Skipped when no member is selected; the tag and the queried user are both the member id,
        // so the answer can be matched in showLastMeasureResult.
        if(mFamilyExtra != null) {
            JbGetLastBloodPressureRequest request = new JbGetLastBloodPressureRequest();
            request.setTag(mFamilyExtra.member_user_id);
            request.setGet_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator<JbGetLastBloodPressureRequest>().getPostData(request));
        }
    }

    @Override
    public void showLastMeasureResult(Object object, String id) {
        BloodPressure bloodPressure = (BloodPressure)object;
        TextView tvMeasureTime = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvMeasureDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvPressure = mLastMeasureResultView.findViewById(R.id.tv_last_pressure);
        TextView tvBmp = mLastMeasureResultView.findViewById(R.id.tv_last_bmp);
        // Real values are shown only for an existing record whose id equals the current member id;
        // otherwise, including a response for a member no longer selected, the panel falls back to
        // dashes.
        if(bloodPressure != null && bloodPressure.getBlood_pressure_id() != null
                && mFamilyExtra != null && Objects.equals(mFamilyExtra.member_user_id, id)) {
            tvMeasureTime.setVisibility(View.VISIBLE);

            // The time line is the record date followed by getRecord_time formatted through
            // TimeUtil.getTimeHS.
            tvMeasureTime.setText(String.format("%s %s", bloodPressure.getRecord_date(), TimeUtil.getTimeHS(bloodPressure.getRecord_time())));
            ResultDesc resultDesc = getPressureState(bloodPressure);
            tvMeasureDesc.setText(resultDesc.textDesc);
            tvMeasureDesc.setTextColor(resultDesc.textColor);
            // The values are joined with %s, so 120 and 80 print as 120/80, and a null value would
            // print as the text null.
            tvPressure.setText(String.format("%s/%s", bloodPressure.getSystolic_pressure(), bloodPressure.getDiastolic_pressure()));
            tvBmp.setText(String.valueOf(bloodPressure.getHeart_rate()));
        }
        else {
            // The time row stays laid out but hidden, and the description returns to black, since
            // an earlier record may have tinted it.
            tvMeasureTime.setVisibility(View.INVISIBLE);
            tvMeasureDesc.setText("请测量");
            tvMeasureDesc.setTextColor(Color.parseColor("#000000"));
            tvPressure.setText("---");
            tvBmp.setText("---");
        }
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same checks as the display branch, re-evaluated at tap time
                // against the then-current mFamilyExtra; mContext must be an Activity for the cast
                // below.
                if(object != null && mFamilyExtra != null && Objects.equals(mFamilyExtra.member_user_id, id)) {
                    BloodPressure bloodPressure = (BloodPressure)object;
                    if(bloodPressure.getBlood_pressure_id() != null) {
                        Intent intent = new Intent(mContext, MeasureBloodPressureV2Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("bloodpressure", (BloodPressure) object);
                        intent.putExtra("singleview", true);
                        ((Activity)mContext).startActivityForResult(intent, 101);
                    }
                }
            }
        });
    }

    private ResultDesc getPressureState(BloodPressure bloodPressure)
    {
        ResultDesc resultDesc;
        // Null is tested before the switch because unboxing a null Integer there throws
        // NullPointerException.
        if(bloodPressure.getRisk_grade() == null) {
            resultDesc = new ResultDesc(Color.parseColor("#cf9261"), "无结果");
        }
        else {
            // Grades 0 and 1 use the base colour and 2 to 7 the alert colour, with 2 and 3 sharing
            // a label by falling through. For example, grade 3 shows 轻度偏高, grade 6 shows 单纯收缩期高血压,
            // and 8 falls to the no-result default.
            switch(bloodPressure.getRisk_grade()) {
                case 0:
                    resultDesc = new ResultDesc(Color.parseColor("#cf9261"), "正常");
                    break;
                case 1:
                    resultDesc = new ResultDesc(Color.parseColor("#cf9261"), "正常高值");
                    break;
                case 2:
                case 3:
                    resultDesc = new ResultDesc(Color.parseColor("#ff7200"), "轻度偏高");
                    break;
                case 4:
                    resultDesc = new ResultDesc(Color.parseColor("#ff7200"), "中度偏高");
                    break;
                case 5:
                    resultDesc = new ResultDesc(Color.parseColor("#ff7200"), "重度偏高");
                    break;
                case 6:
                    resultDesc = new ResultDesc(Color.parseColor("#ff7200"), "单纯收缩期高血压");
                    break;
                case 7:
                    resultDesc = new ResultDesc(Color.parseColor("#ff7200"), "偏低");
                    break;
                default:
                    resultDesc = new ResultDesc(Color.parseColor("#cf9261"), "无结果");
                    break;
            }
        }
        return resultDesc;
    }
}
