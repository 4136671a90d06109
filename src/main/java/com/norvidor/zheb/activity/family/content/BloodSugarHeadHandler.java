/*
 * Customises the shared measurement header for blood sugar. It tints the family-member selector
 * and header icons, and wires a picker for the measuring time slot. It also requests the selected
 * member's latest blood sugar record and renders that record, or a placeholder, in the
 * last-measure panel. queryLastRecord tags its request with the member's user id, and
 * showLastMeasureResult renders data only when the id it receives still matches the current
 * member. The record's risk grade picks the label and its colour, and tapping a shown record opens
 * the blood sugar detail screen.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.dialog.BloodSugarDateDialog;
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.zheb.data.HealthDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BloodSugarHeadHandler extends MeasureHeaderHandlerStrategy {

    private View mMeasureDate;
    private TextView mTvMeasureDate;
    /**
     * Fixed, ordered labels offered by the time-slot picker; each tap copies them into a new list,
     * so the array itself is never handed to the dialog.
     */
    private String[] mSugarDate = new String[] {"凌晨","早饭前", "早饭后", "午饭前", "午饭后", "晚饭前", "晚饭后", "睡前"};
    /**
     * Created lazily on the first tap of the time-slot row and reused afterwards; only its item
     * list and select listener are replaced on each tap.
     */
    private BloodSugarDateDialog mBloodSugarDialog;

    public BloodSugarHeadHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_sugar;
    }

    @Override
    public void initMeasureTypeStyle(View lastMeasureView) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_sugar_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#897517"));
        mTvRemindSetting.setTextColor(Color.parseColor("#897517"));
        mTvPlayVideo.setTextColor(Color.parseColor("#897517"));

        mIvRemind.setImageResource(R.drawable.bloodsugar_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.bloodsugar_caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.bloodsugar_left1_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.bloodsugar_right1_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.bloodsugar_touxiang3_add_icon);

        // Both views are looked up in mLastMeasureResultView rather than the lastMeasureView
        // argument, so this relies on that field being assigned before this method runs.
        mTvMeasureDate = mLastMeasureResultView.findViewById(R.id.tv_measure_sugar_date);
        mMeasureDate = mLastMeasureResultView.findViewById(R.id.layout_measure_sugar_date);
        mMeasureDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBloodSugarDialog == null) {
                    mBloodSugarDialog = new BloodSugarDateDialog(mContext);
                }
                List<String> dateList = new ArrayList<>();
                Collections.addAll(dateList, mSugarDate);
                mBloodSugarDialog.setDateList(dateList);
                mBloodSugarDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelect(Object object) {
                        String date = (String)object;
                        mTvMeasureDate.setText(date);
                        HealthDataHelper.getInstance().notifyMeasureTime(date);
                    }
                });
                mBloodSugarDialog.show();
                mBloodSugarDialog.setStyle(Color.parseColor("#ad914f"));
            }
        });

        // Until the user picks a slot, the row shows the default label returned by
        // CommAppUtils.intervalTime().
        String defaultDate = CommAppUtils.intervalTime();
        mTvMeasureDate.setText(defaultDate);
    }

    @Override
    public void queryLastRecord() {
        // Without a selected member there is no user id to ask about, so no request is sent; the
        // member id serves as both the request tag and the queried user, so the response can be
        // matched back to the member it was asked for.
        if(mFamilyExtra != null) {
            JbGetLastBloodSugarRequest request = new JbGetLastBloodSugarRequest();
            request.setTag(mFamilyExtra.member_user_id);
            request.setGet_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator<JbGetLastBloodSugarRequest>().getPostData(request));
        }
    }

    @Override
    public void showLastMeasureResult(Object object, String id) {
        BloodSugar bloodSugar = (BloodSugar)object;
        TextView tvMeasureTime = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvMeasureDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvMeasureVal = mLastMeasureResultView.findViewById(R.id.tv_last_sugar);
        // Real data is rendered only when a record exists and the id it arrived with equals the
        // current member's id; a late response for a previously selected member therefore falls
        // through to the placeholder.
        if(bloodSugar != null && bloodSugar.getBlood_sugar_id() != null && mFamilyExtra != null
        && Objects.equals(mFamilyExtra.member_user_id, id)) {
            tvMeasureTime.setVisibility(View.VISIBLE);
            tvMeasureTime.setText(String.format("%s %s", bloodSugar.getRecord_date(), CommAppUtils.bloodSugarTimePoint(bloodSugar.getTime_point().intValue())));
            // String.valueOf on a double always prints a decimal part: a stored value of 6 shows
            // as 6.0, and 5.6 shows as 5.6.
            tvMeasureVal.setText(String.valueOf(bloodSugar.getRecord_value().doubleValue()));
            ResultDesc resultDesc = getBloodSugarState(bloodSugar);
            tvMeasureDesc.setText(resultDesc.textDesc);
            tvMeasureDesc.setTextColor(resultDesc.textColor);
        }
        else {
            // INVISIBLE rather than GONE keeps the time row's space, and the description colour is
            // reset because an earlier record may have tinted it.
            tvMeasureTime.setVisibility(View.INVISIBLE);
            tvMeasureDesc.setText("请测量");
            tvMeasureVal.setText("---");
            tvMeasureDesc.setTextColor(Color.parseColor("#000000"));
        }
        // A fresh listener is set on every call so a tap uses this call's object and id;
        // mFamilyExtra is read again at tap time, so if the member changed meanwhile nothing
        // opens.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(object != null) {
                    BloodSugar bloodSugar = (BloodSugar)object;
                    if(bloodSugar.getBlood_sugar_id() != null && mFamilyExtra != null
                    && Objects.equals(mFamilyExtra.member_user_id, id)) {
                        // mContext is cast to Activity to start the detail screen for a result, so
                        // this handler must be built with an Activity context.
                        Intent intent = new Intent(mContext, MeasureBloodSugarV2Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("bloodsugar", (BloodSugar) object);
                        intent.putExtra("singleview", true);
                        ((Activity)mContext).startActivityForResult(intent, 101);
                    }
                }
            }
        });
    }

    private ResultDesc getBloodSugarState(BloodSugar bloodSugar)
    {
        ResultDesc resultDesc;
        // The grade is an Integer, and switching on null would throw NullPointerException on
        // unboxing, so null is handled first with the same no-result label as unknown grades.
        if(bloodSugar.getRisk_grade() == null) {
            resultDesc = new ResultDesc(Color.parseColor("#c8b354"), "无结果");
        }
        else {
            // Grade 0 keeps the lighter base colour, while 1 to 5 use the warning colour. For
            // example, grade 3 yields 空腹血糖受损 in the warning colour, and grade 7 or -1 falls to the
            // default.
            switch (bloodSugar.getRisk_grade()) {
                case 0:
                    resultDesc = new ResultDesc(Color.parseColor("#c8b354"), "正常");
                    break;
                case 1:
                    resultDesc = new ResultDesc(Color.parseColor("#c97818"), "异常");
                    break;
                case 2:
                    resultDesc = new ResultDesc(Color.parseColor("#c97818"), "偏高");
                    break;
                case 3:
                    resultDesc = new ResultDesc(Color.parseColor("#c97818"), "空腹血糖受损");
                    break;
                case 4:
                    resultDesc = new ResultDesc(Color.parseColor("#c97818"), "糖耐量减低");
                    break;
                case 5:
                    resultDesc = new ResultDesc(Color.parseColor("#c97818"), "异常");
                    break;
                default:
                    resultDesc = new ResultDesc(Color.parseColor("#c8b354"), "无结果");
                    break;
            }
        }
        return resultDesc;
    }
}
