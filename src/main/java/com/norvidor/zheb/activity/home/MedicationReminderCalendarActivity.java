/*
 * Shows the details of one medication reminder and lets the user mark the linked health calendar
 * entry as done. Launch intents carry the reminder id, dose time, calendar id, an optional status
 * and a member user id, which onCreate reads into fields; the screen closes at once when the
 * reminder id is missing. getDoseRemind posts a detail request, and onDataResonse passes its
 * result to updateInfo to fill the views. Pressing the button posts a calendar state update; on
 * success HealthEvaluationHelper is notified and the screen closes. showStatus greys out or hides
 * that button depending on the calendar id and status.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MedicationReminder;
import com.norvidor.protocal.foreground.model.RemindDetail;
import com.norvidor.protocal.model.DoseRemind;
import com.norvidor.protocal.user.request.JbuGetDoseRemindDetailRequest;
import com.norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import com.norvidor.protocal.user.request.entity.JbuGetDoseRemindDetailEntity;
import com.norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.MedicationReminderAddActivity;
import com.norvidor.zheb.data.HealthEvaluationHelper;

/**
 * 用药日历
 */
public class MedicationReminderCalendarActivity extends YiBaoBaseActivity {

    /**
     * Intent extra keys written by the getLauncherIntent methods and read back in onCreate.
     */
    public static final String EXTRA_DOSE = "doseremind_id";
    public static final String EXTRA_PEOPLE = "people_name";
    public static final String EXTRA_DOSE_TIME = "dose_time";
    public static final String EXTRA_CALENDAR_ID = "CALENDAR_ID";
    // 默认 0，1 为已完成
    public static final String EXTRA_STATUS = "status";

    /**
     * Reminder id sent in the detail request; onCreate finishes when it is empty, so later code
     * only runs with a non-empty value.
     */
    private String mDoseID;
    /**
     * Shown as-is in the times view; the detail response never replaces it, and onCreate
     * overwrites the initial "" with the extra, which may be null.
     */
    private String mDoseTime = "";

    private ImageView mIvDrugImage;
    private TextView mTvDrugName;
    private TextView mTvCharge;
    private TextView mTvDescription;
    private TextView mTvMedicationCycle;
    private TextView mTvMedicationTimes;
    /**
     * An empty value means there is no calendar entry: showStatus disables the button and hadMeal
     * just closes the screen.
     */
    private String mCalendarID;
    private Button mBtnHadMeal;
    /**
     * Read with default 0, so launches that omit the status extra are treated as not yet
     * completed.
     */
    private int mStatus;

    /**
     * The member id is attached only when nonzero, so a missing or empty extra sends the request
     * without it; the loading view stays up until onDataResonse handles the result.
     */
    private void getDoseRemind() {
        JbuGetDoseRemindDetailRequest request = new JbuGetDoseRemindDetailRequest();
        JbuGetDoseRemindDetailEntity entity = new JbuGetDoseRemindDetailEntity();
        entity.setDose_remind_id(mDoseID);
        if (memberUserId != 0) {
            entity.setMember_user_id(memberUserId);
        }
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Parsed from the string extra in onCreate; a non-numeric value makes Integer.parseInt throw
     * there.
     */
    private int memberUserId;
    public static final String EXTRA_MEMBER_USER_ID = "member_user_id";

    /**
     * Puts no status extra, so mStatus reads 0 and the button stays visible whenever a calendar id
     * is present.
     */
    public static Intent getLauncherIntent(Context context, MedicationReminder medicationReminder, String member_user_id) {
        Intent intent = new Intent(context, MedicationReminderCalendarActivity.class);
        intent.putExtra(EXTRA_DOSE, medicationReminder.getDose_remind_id());
        intent.putExtra(EXTRA_PEOPLE, medicationReminder.getDose_user_name());
        intent.putExtra(EXTRA_DOSE_TIME, medicationReminder.getDose_time());
        intent.putExtra(EXTRA_CALENDAR_ID, medicationReminder.getHealth_calendar_id());
        intent.putExtra(EXTRA_MEMBER_USER_ID, member_user_id);
        return intent;
    }

    /**
     * Also passes the status, so a RemindDetail with status 1 and a calendar id opens with the
     * button hidden.
     */
    public static Intent getLauncherIntent(Context context, RemindDetail medicationReminder, String member_user_id) {
        Intent intent = new Intent(context, MedicationReminderCalendarActivity.class);
        intent.putExtra(EXTRA_DOSE, medicationReminder.getRemind_id());
        intent.putExtra(EXTRA_PEOPLE, medicationReminder.getDose_user_name());
        intent.putExtra(EXTRA_DOSE_TIME, medicationReminder.getRemind_time());
        intent.putExtra(EXTRA_CALENDAR_ID, medicationReminder.getHealth_calendar_id());
        intent.putExtra(EXTRA_STATUS, medicationReminder.getStatus());
        intent.putExtra(EXTRA_MEMBER_USER_ID, member_user_id);
        return intent;
    }

    /**
     * showStatus runs before the request and needs mBtnHadMeal already bound by initUI and
     * mCalendarID already read in onCreate.
     */
    @Override
    public void initState() {
        setTitle("用药提醒");
        setTitleBarVisible(true);
        showStatus();
        getDoseRemind();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mIvDrugImage = findViewById(R.id.iv_drug_image);
        mTvDrugName = findViewById(R.id.edit_drug_name);
        mTvCharge = findViewById(R.id.tv_charge);
        mTvDescription = findViewById(R.id.tv_description);
        mTvMedicationCycle = findViewById(R.id.tv_medication_cycle);
        mTvMedicationTimes = findViewById(R.id.tv_medication_times);
        mBtnHadMeal = findViewById(R.id.btn_had_meal);
        mBtnHadMeal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnHadMeal){
            hadMeal();
        }
    }

    /**
     * Without a calendar id nothing is sent and the screen closes; otherwise the entry is marked
     * with state 1 and the outcome is handled in onDataResonse.
     */
    private void hadMeal() {
        if (TextUtils.isEmpty(mCalendarID)) {
            finish();
        } else {
            JbuUpdateHealthCalendarStateRequest request = new JbuUpdateHealthCalendarStateRequest();
            JbuUpdateHealthCalendarStateEntity entity = new JbuUpdateHealthCalendarStateEntity();
            entity.setHealth_calendar_id(mCalendarID);
            entity.setCalendar_state(1);// 1 提醒过了
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDoseID = getIntent().getStringExtra(EXTRA_DOSE);
        mCalendarID = getIntent().getStringExtra(EXTRA_CALENDAR_ID);
        mDoseTime = getIntent().getStringExtra(EXTRA_DOSE_TIME);
        mStatus = getIntent().getIntExtra(EXTRA_STATUS, 0);
        // The launcher intents store this extra as a String, so it is read as text and parsed; an
        // empty value stays 0, which getDoseRemind treats as "no member id".
        String memberId = getIntent().getStringExtra(EXTRA_MEMBER_USER_ID);
        memberUserId = TextUtils.isEmpty(memberId) ? 0 : Integer.parseInt(memberId);
        // Returning here skips setContentView, so no layout is set for a screen that is closing.
        if (TextUtils.isEmpty(mDoseID)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_medication_reminder_calender);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuGetDoseRemindDetailRequest.Result) {
                setLoadingVisible(false);
                JbuGetDoseRemindDetailRequest.Result r = (JbuGetDoseRemindDetailRequest.Result) result;
                if (r.ret_code == 0) {
                    DoseRemind doseRemind = r.mDoseRemind;
                    updateInfo(doseRemind);
                } else {
                    // Only this one nonzero code closes the screen; any other failure leaves it
                    // open with the fields unfilled.
                    if (r.ret_code == 356354) {
                        finish();
                    }
                }
            }
            if (result instanceof JbuUpdateHealthCalendarStateRequest.Result) {
                setLoadingVisible(false);
                JbuUpdateHealthCalendarStateRequest.Result r = (JbuUpdateHealthCalendarStateRequest.Result) result;
                if (r.ret_code == 0) {
                    // The helper is notified before the toast and finish, so listeners learn of
                    // the change as this screen closes.
                    HealthEvaluationHelper.getInstance().notifyMedicationReminder();
                    Toaster.show("完成");
                    finish();
                } else {
                    Toaster.show("失败");
                }
            }
        }
    }

    /**
     * Example: calendar id "" gives a grey, unclickable button; an id with status 1 removes the
     * button; an id with status 0 leaves it unchanged.
     */
    private void showStatus() {
        if (TextUtils.isEmpty(mCalendarID)) {
            mBtnHadMeal.setBackgroundResource(R.drawable.bg_gray_corner);
            mBtnHadMeal.setClickable(false);
        } else{
            // 已经操作过
            if (mStatus == 1) {
                mBtnHadMeal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses Glide for a non-empty image address and the default drawable otherwise; the cycle and
     * description texts come from MedicationReminderAddActivity helpers that map the interval and
     * mode values, and the charge text combines dose count and unit name.
     */
    private void updateInfo(DoseRemind doseRemind) {
        if (!TextUtils.isEmpty(doseRemind.getImg_src())) {
            ImageLoader.loadImageGlide(mRequestManager, mIvDrugImage, doseRemind.getImg_src());
        } else {
            mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
        }
        mTvDrugName.setText(doseRemind.getProduct_name());
        mTvCharge.setText(doseRemind.getDose_num() + doseRemind.getUnit_name());
        mTvMedicationCycle.setText(MedicationReminderAddActivity.getInterval(doseRemind.getDose_interval()));
        mTvDescription.setText(MedicationReminderAddActivity.getDoseModeDes(doseRemind.getDose_mode()));
        mTvMedicationTimes.setText(mDoseTime);
    }
}
