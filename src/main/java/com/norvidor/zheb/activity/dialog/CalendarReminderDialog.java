/*
 * Shows one day's reminders for a family member. setDate fills the day header and the selected
 * day, setFamilyExtra supplies the member, and updateRemindDetailList feeds the list and the
 * per-metric progress header, then resizes the list to its item count. Tapping an item routes by
 * reminder type to medication, measurement, consultation, exercise or article screens. For
 * exercise items, the member and the selected day decide which screen opens. Each time it is
 * shown, the dialog is centred horizontally and given a width scaled from a 600-pixel design
 * value.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.foreground.model.RemindDetail;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.CalendarReminderAdapter;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.home.MedicationReminderCalendarActivity;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.data.entity.ProcessPlan;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.Date;
import java.util.List;

public class CalendarReminderDialog extends YiBaoDialog {
    FamilyExtra mFamilyExtra;
    TextView mTvOk;
    ListView mListView;
    TextView mTvNoData;
    CalendarReminderAdapter mCalendarReminderAdapter;
    private TextView tvDay;
    private TextView tvMonth;
    /**
     * Selected day as passed to setDate, expected in yyyy-MM-dd form; isToday and isFeatureDay
     * compare against it.
     */
    private String selectedDay;
    private LinearLayout layoutWeight;
    private TextView tvWeightFinish;
    private TextView tvWeightPlan;
    private LinearLayout layoutPressure;
    private TextView tvPressureFinish;
    private TextView tvPressurePlan;
    private LinearLayout layoutSugar;
    private TextView tvSugarFinish;
    private TextView tvSugarPlan;
    private LinearLayout layoutUric;
    private TextView tvUricFinish;
    private TextView tvUricPlan;

    public CalendarReminderDialog(Context context) {
        super(context, R.layout.dialog_calendar_reminder, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
        // Uses mListView, which initUI assigns, so initUI must have run before this method.
        mCalendarReminderAdapter = new CalendarReminderAdapter(getContext(), this);
        mListView.setAdapter(mCalendarReminderAdapter);
        mCalendarReminderAdapter.setItemClickListener(new CalendarReminderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Context context, RemindDetail remindDetail) {
                // Types 1, 3, 4 and 5 share one pattern: status 0 opens that metric's management
                // screen by name, and any other status opens the stored record with a detail code.
                // For example, type 3 with record id 7 opens record 7 under code 1. Types not
                // listed in this switch are ignored.
                int type = remindDetail.getRemind_type();
                switch (type) {
                    case 0: {
                        //用药提醒
                        context.startActivity(MedicationReminderCalendarActivity.getLauncherIntent(mContext, remindDetail, mFamilyExtra.member_user_id));
                        break;
                    }
                    case 1: {
                        if (remindDetail.getStatus() == 0) {
                            ActivityUtils.goToActivity("体重管理", context);
                        } else {
                            FamilyConstant.startRecrodDetail(mContext, mFamilyExtra, remindDetail.getRecord_id(), 3);
                        }
                        break;
                    }
                    case 3: {
                        if (remindDetail.getStatus() == 0) {
                            ActivityUtils.goToActivity("血压管理", context);
                        } else {
                            FamilyConstant.startRecrodDetail(mContext, mFamilyExtra, remindDetail.getRecord_id(), 1);
                        }
                        break;
                    }
                    case 4: {
                        if (remindDetail.getStatus() == 0) {
                            ActivityUtils.goToActivity("血糖管理", context);
                        } else {
                            FamilyConstant.startRecrodDetail(mContext, mFamilyExtra, remindDetail.getRecord_id(), 2);
                        }
                        break;
                    }
                    case 5: {
                        if (remindDetail.getStatus() == 0) {
                            ActivityUtils.goToActivity("尿酸管理", context);
                        } else {
                            FamilyConstant.startRecrodDetail(mContext, mFamilyExtra, remindDetail.getRecord_id(), 6);
                        }
                        break;
                    }
                    case 20: {
                        //发起家庭会诊
                        ActivityUtils.gotoHomeDoctor(mContext);
                        break;
                    }
                    case 2: {
                        //去运动
                        if (isMySelf() && (isToday() || isFeatureDay())) {
                            ActivityUtils.goToActivity("运动管理", context);
                        } else {
                            mContext.startActivity(HealthMonitorActivity.getLauncherIntent(mContext, mFamilyExtra, 4));
                        }
                        break;
                    }
                    case 19: {
                        //健康资讯
                        mContext.startActivity(HealthInfoDetailActivity.getLauncherIntent(mContext,
                                new HealthInfoWrap("0", remindDetail.getArticle_name(),
                                        remindDetail.getContent(),
                                        remindDetail.getImg_src(), remindDetail.getUrl())));
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initUI() {
        mTvOk = findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mListView = findViewById(R.id.list_cal_reminders);
        mTvNoData = findViewById(R.id.tv_no_date);
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        //设置体重头部多统计
        layoutWeight = findViewById(R.id.layout_weight);
        tvWeightFinish = findViewById(R.id.tv_weight_finish);
        tvWeightPlan = findViewById(R.id.tv_weight_plan);
        //设置血压头部多统计
        layoutPressure = findViewById(R.id.layout_pressure);
        tvPressureFinish = findViewById(R.id.tv_pressure_finish);
        tvPressurePlan = findViewById(R.id.tv_pressure_plan);
        //设置血糖头部多统计
        layoutSugar = findViewById(R.id.layout_sugar);
        tvSugarFinish = findViewById(R.id.tv_sugar_finish);
        tvSugarPlan = findViewById(R.id.tv_sugar_plan);
        //设置尿酸头部多统计
        layoutUric = findViewById(R.id.layout_uric);
        tvUricFinish = findViewById(R.id.tv_uric_finish);
        tvUricPlan = findViewById(R.id.tv_uric_plan);
    }

    /**
     * Compares date strings lexicographically, which orders days correctly only when both use the
     * same zero-padded year-month-day layout. The result is true when the selected day lies after
     * today, and setDate must have been called first.
     */
    public boolean isFeatureDay() {
        Date today = new Date();
        String checkDay = TimeUtil.getDateYmd(today);
        int compareCheck = checkDay.compareTo(selectedDay);
        return compareCheck < 0;
    }

    public boolean isMySelf() {
        return mFamilyExtra.is_self;
    }

    /**
     * Same comparison as isFeatureDay, true only when today's string and the selected day are
     * identical.
     */
    public boolean isToday() {
        Date today = new Date();
        String checkDay = TimeUtil.getDateYmd(today);
        int compareCheck = checkDay.compareTo(selectedDay);
        return compareCheck == 0;
    }

    @Override
    public void initState() {
        
    }

    @Override
    public void onClick(View view) {
        if (mTvOk == view) {
            this.dismiss();
        }
    }

    /**
     * The input must be yyyy-MM-dd; it is stored unchanged for the day comparisons, while the
     * header shows a month such as "3月" and a two-digit day. Needs initUI to have run.
     */
    public void setDate(String date) {
        selectedDay = date;
        String month = TimeUtil.getDate(date, "yyyy-MM-dd", "M月");
        tvMonth.setText(month);
        String day = TimeUtil.getDate(date, "yyyy-MM-dd", "dd");
        tvDay.setText(day);
    }

    public void setFamilyExtra(FamilyExtra extra) {
        mFamilyExtra = extra;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams le = window.getAttributes();
        le.gravity = Gravity.CENTER_HORIZONTAL;
        // With COMPLEX_UNIT_PX, applyDimension returns 600 unchanged, so the width is 600 times
        // the scale factor, e.g. a factor of 1.2 gives 720 pixels.
        float dialogWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 600, getContext().getResources().getDisplayMetrics());
        le.width = (int) (ResolutionUtils.getScaleWidth() * dialogWidth);
        window.setAttributes(le);
    }

    public void updateRemindDetailList(List<RemindDetail> reminds, ProcessPlan plan) {
        // With a null plan, the header sections keep whatever visibility an earlier call left.
        if (plan != null) {
            setHeadTips(plan);
        }
        // The adapter is updated before changeDialogHeight, which sizes the list from the
        // adapter's new count.
        mCalendarReminderAdapter.updateList(reminds);
        // True for a null list as well as an empty one.
        boolean show = reminds == null || reminds.size() <= 0;
        //对于目标达成但无计划时，需显示数据
        if (show && plan == null) {
            mTvNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        changeDialogHeight();
    }

    private void changeDialogHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        // Both heights are design pixels scaled by the height factor. Fewer than two items get the
        // 320-pixel height, more than four get 550, and two to four wrap their content. For
        // example, a factor of 1.5 with one item gives 480 pixels.
        float emptyHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 320, getContext().getResources().getDisplayMetrics());
        int listEmptyHeight = (int) (ResolutionUtils.getScaleHeight() * emptyHeight);
        float fullHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 550, getContext().getResources().getDisplayMetrics());
        int listFullHeight = (int) (ResolutionUtils.getScaleHeight() * fullHeight);
        int count = mListView.getAdapter().getCount();
        if (count < 2) {
            layoutParams.height = listEmptyHeight;
        } else if (count > 4) {
            layoutParams.height = listFullHeight;
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        mListView.setLayoutParams(layoutParams);
    }

    /**
     * 设置多统计项
     *
     * @param processPlan 后台返回的统计模型
     */
    private void setHeadTips(ProcessPlan processPlan) {
        // Each metric section appears only when its target is above zero and shows the finished
        // count beside the target, e.g. weight target 3 with 1 done shows "1" and "目标3次".
        if (processPlan.getWeightTarget() > 0) {
            layoutWeight.setVisibility(View.VISIBLE);
            tvWeightFinish.setText(processPlan.getWeightFinish() + "");
            tvWeightPlan.setText("目标" + processPlan.getWeightTarget() + "次");
        } else {
            layoutWeight.setVisibility(View.GONE);
        }
        if (processPlan.getPressureTarget() > 0) {
            layoutPressure.setVisibility(View.VISIBLE);
            tvPressureFinish.setText(processPlan.getPressureFinish() + "");
            tvPressurePlan.setText("目标" + processPlan.getPressureTarget() + "次");
        } else {
            layoutPressure.setVisibility(View.GONE);
        }
        if (processPlan.getSugarTarget() > 0) {
            layoutSugar.setVisibility(View.VISIBLE);
            tvSugarFinish.setText(processPlan.getSugarFinish() + "");
            tvSugarPlan.setText("目标" + processPlan.getSugarTarget() + "次");
        } else {
            layoutSugar.setVisibility(View.GONE);
        }
        if (processPlan.getUricTarget() > 0) {
            layoutUric.setVisibility(View.VISIBLE);
            tvUricFinish.setText(processPlan.getUricFinish() + "");
            tvUricPlan.setText("目标" + processPlan.getUricTarget() + "次");
        } else {
            layoutUric.setVisibility(View.GONE);
        }
    }
}
