/*
 * Shows a monthly execution calendar for the selected family member, with progress sections for
 * weight, blood pressure, blood sugar and uric acid, and a horizontal list of recommended
 * products. Each refresh takes the month from the header label and the member from
 * MeasureFamilyInfoLayout. It then queues a plan-list request and a progress-list request through
 * addRequest. The shared onDataResonse callback routes each result by type: plans fill the
 * calendar grid, and progress entries fill the measure sections and a fresh ProcessPlan. Tapping a
 * cell, or the auto-dialog flag on the first non-empty progress result, requests one day's
 * reminder details, which appear in a reused CalendarReminderDialog. A java.util.Observer
 * registered on two helper singletons triggers reloads and is removed in onDestroy.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MonthImprovePlan;
import com.norvidor.protocal.foreground.model.MonthImproveProcess;
import com.norvidor.protocal.foreground.request.JbGetMonthImproveListRequest;
import com.norvidor.protocal.foreground.request.JbGetMonthImprovePlanListRequest;
import com.norvidor.protocal.foreground.request.JbGetRemindDetailRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetMonthImproveListEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetMonthImprovePlanListEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetRemindDetailEntity;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.CalendarReminderDialog;
import com.norvidor.zheb.activity.dialog.WheelMonthSelectedDialog;
import com.norvidor.zheb.activity.family.adapter.NewRecommendAdapter;
import com.norvidor.zheb.activity.personal.adapter.ExecutorCalendarAdapter;
import com.norvidor.zheb.activity.personal.content.CalendarMeasureProgressContent;
import com.norvidor.zheb.activity.personal.content.CalendarMeasureProgressSugarContent;
import com.norvidor.zheb.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.zheb.activity.provider.IFamilyExtraProvider;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.data.entity.ProcessPlan;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.CalendarUtils;
import com.norvidor.zheb.view.DividerGridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import retrofit2.HttpException;

public class PerformCalendarActivity extends YiBaoBaseActivity implements IFamilyExtraProvider {

    /**
     * Intent keys written by getLauncherIntent and read back in onCreate.
     */
    public static final String EXTRA_AUTO_DIALOG = "auto_dialog";
    public static final String EXTRA_FAMILY = "family";
    View mViewHead;
    TextView mTvCurCalendar;
    MeasureFamilyInfoLayout mMeasureFamilyInfoLayout;
    TextView mTvImplementRate;
    View mLayoutNoData;
    TextView mTvImplementRateMonth;
    RecyclerView mRvCalendar;
    ExecutorCalendarAdapter mExecutorCalendarAdapter;
    View mLayoutHealthCal;
    LinearLayout mWeightLayout;
    LinearLayout mUricLayout;
    LinearLayout mBloodpressureLayout;
    LinearLayout mBloodsugarLayout;
    RecyclerView mRecyclerView;
    /**
     * Created on the first successful reminder-detail result and reused after that; onResume
     * checks whether it is showing to decide whether to re-request.
     */
    private CalendarReminderDialog mCalendarDetailDialog;
    private NewRecommendAdapter mMyProductAdapter;
    /**
     * Date string of the most recent reminder-detail request; onResume sends it again while the
     * detail dialog is open.
     */
    private String mToday;

    /**
     * Starts as the family from the launch intent, then holds the family most recently passed to
     * refreshData. getFamilyExtra reads the live selection in the layout instead, so the two can
     * differ.
     */
    FamilyExtra mFamilyExtra;
    WheelMonthSelectedDialog mWheelDateDialog;
    CalendarMeasureProgressContent mWeightContent;
    CalendarMeasureProgressContent mBloodpressureContent;
    CalendarMeasureProgressSugarContent mBloodSugarContent;
    CalendarMeasureProgressContent mUricContent;
    /**
     * Rebuilt by every showContent call and handed to the reminder dialog with each detail result;
     * null until the first successful progress response for the selected member.
     */
    ProcessPlan processPlan;
    /**
     * Kept in a field so onDestroy can unregister the same instance from both helpers it was added
     * to.
     */
    Observer mObserver;
    /**
     * Read from the launch intent and cleared the first time a non-empty progress list arrives, so
     * the automatic detail dialog opens at most once per activity instance.
     */
    private boolean mAutoDialog = false;

    /**
     * onCreate reads the family back with getSerializableExtra and casts it, so the object stored
     * here must round-trip as a Serializable FamilyExtra.
     */
    public static Intent getLauncherIntent(Context context, FamilyExtra family, boolean autoDialog) {
        Intent intent = new Intent(context, PerformCalendarActivity.class);
        intent.putExtra(EXTRA_FAMILY, family);
        intent.putExtra(EXTRA_AUTO_DIALOG, autoDialog);
        return intent;
    }

    /**
     * Returns the family currently selected in MeasureFamilyInfoLayout rather than mFamilyExtra,
     * so requests and stale-response checks follow the on-screen choice.
     */
    @Override
    public FamilyExtra getFamilyExtra() {
        return mMeasureFamilyInfoLayout.getSelectedFamily();
    }

    @Override
    public void initManager() {
        mViewHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        // Seeds the family list with the family from the intent. Any later selection change goes
        // straight to refreshData, which fetches both monthly lists for the new member.
        mMeasureFamilyInfoLayout.showFamilyList(mFamilyExtra, true);
        mMeasureFamilyInfoLayout.setFamilyChanged(new MeasureFamilyInfoLayout.OnFamilyChanged() {
            @Override
            public void onFamilyChanged(FamilyExtra family) {
                refreshData(family);
            }
        });
        // Calendar.MONTH is zero-based, so January gives 0 and the label shows 0 + 1 = "1";
        // December gives 11 and shows "12".
        mTvImplementRateMonth.setText(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));


        mRvCalendar.setHasFixedSize(true);
        // A grid with seven columns for the cells built by CalendarUtils.generateItemWrap.
        mRvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(this);
        // Divider thickness scales with the screen factor; a scale height of 2.0 gives 2.0 × 1.5 =
        // 3.0.
        builder.setSize(ResolutionUtils.getScaleHeight() * 1.5f).setColorRes(R.color.background_new_gray);
        mRvCalendar.addItemDecoration(builder.build());
        mExecutorCalendarAdapter = new ExecutorCalendarAdapter();
        mRvCalendar.setAdapter(mExecutorCalendarAdapter);

        // The adapter passes the tapped cell's date string, which becomes both the record_date
        // sent to the server and tag 0 of the detail request.
        mExecutorCalendarAdapter.setOnItemClickListener(new ExecutorCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String param) {
                requestRemindDetail(PerformCalendarActivity.this, getFamilyExtra(), param);
            }
        });

        // Reacts only to Integer notifications; any other payload, or null, is ignored.
        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {

                if (data != null && data instanceof Integer) {
                    Integer state = (Integer) data;
                    // On this state the newly added family is fetched from FamilyListHelper,
                    // converted and shown as the selection. If no result is stored, or the layout
                    // is gone, nothing changes.
                    if (state == 17) {
                        if (mMeasureFamilyInfoLayout != null) {
                            Family familyModel = FamilyListHelper.getInstance().getAddFamilyResult();
                            if (familyModel != null) {
                                mMeasureFamilyInfoLayout.showFamilyList(FamilyListHelper.getInstance().convertFamilyExtra(familyModel), true);
                            }
                        }
                    } else if (state == 24) {
                        // Reloads both monthly lists for the family currently selected.
                        refreshData(getFamilyExtra());
                    }
                }
            }
        };
        // Registered on both singletons; onDestroy removes it from both so the helpers do not keep
        // calling into a finished activity.
        FamilyListHelper.getInstance().addObserver(mObserver);
        HealthEvaluationHelper.getInstance().addObserver(mObserver);
        mRecyclerView.setHasFixedSize(true);
        // Horizontal, non-reversed list for the recommended products filled by
        // getRecommondProduct.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mMyProductAdapter = new NewRecommendAdapter(mRequestManager);
        mRecyclerView.setAdapter(mMyProductAdapter);

    }

    @Override
    public void initState() {
        setTitle("执行日历");
        setTitleBarVisible(true);
        // Sets the month label in the same "yyyy年M月" pattern that getYearMonth parses, so the
        // first refresh requests the current month.
        mTvCurCalendar.setText(TimeUtil.getDateYmdHms(new Date(), "yyyy年M月"));
        // 1653 is passed through unchanged as the minimumPrice argument of the recommendation
        // request.
        getRecommondProduct(1653);
        // The addition view is hidden when either EcardListHelper check is true; otherwise its
        // visibility is left as the layout defines it.
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            findViewById(com.norvidor.zheb.R.id.view_addition).setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        // Only looks up views; their adapters, listeners and data are set up in initManager and
        // initState.
        mViewHead = findViewById(com.norvidor.zheb.R.id.layout_head);
        mMeasureFamilyInfoLayout = (MeasureFamilyInfoLayout) findViewById(com.norvidor.zheb.R.id.layout_family_info);
        mTvCurCalendar = (TextView) findViewById(com.norvidor.zheb.R.id.tv_cur_calendar);
        mLayoutNoData = (View) findViewById(com.norvidor.zheb.R.id.layout_no_data);
        mTvImplementRateMonth = (TextView) findViewById(com.norvidor.zheb.R.id.tv_implementation_rate_month);
        mTvImplementRate = (TextView) findViewById(com.norvidor.zheb.R.id.tv_implementation_rate);
        mRvCalendar = (RecyclerView) findViewById(com.norvidor.zheb.R.id.recyclerview_calendar);
        mLayoutHealthCal = (View) findViewById(com.norvidor.zheb.R.id.layout_health_plan_cal);
        mWeightLayout = (LinearLayout) findViewById(com.norvidor.zheb.R.id.layout_weight);
        mUricLayout = (LinearLayout) findViewById(com.norvidor.zheb.R.id.layout_uric);
        mBloodpressureLayout = (LinearLayout) findViewById(com.norvidor.zheb.R.id.layout_bloodpressure);
        mBloodsugarLayout = (LinearLayout) findViewById(com.norvidor.zheb.R.id.layout_bloodsugar);
        mRecyclerView = (RecyclerView) findViewById(com.norvidor.zheb.R.id.recyclerview_recommend_product);
        // Clicks on the month label reach onClick, which opens the month picker.
        mTvCurCalendar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTvCurCalendar) {
            showWheelDateDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before the superclass call, so they already hold their values for
        // any setup that runs from it.
        mAutoDialog = getIntent().getBooleanExtra(EXTRA_AUTO_DIALOG, false);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_perform_calendar);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored. The plan and progress branches are exclusive; the
        // reminder-detail check is a separate test after them.
        if (result != null) {
            List<MonthImprovePlan> datas = null;
            List<MonthImproveProcess> contents = null;
            if (result instanceof JbGetMonthImprovePlanListRequest.Result) {
                JbGetMonthImprovePlanListRequest.Result planList = (JbGetMonthImprovePlanListRequest.Result) result;
                // Only ret_code 0 is handled; other codes leave the calendar as it was.
                if (planList.ret_code == 0) {
                    // Tags 0, 1 and 2 are the year, month and member id set in
                    // getMonthImprovePlanList; the year and month must be Integers for these
                    // casts.
                    int year = (int) planList.getTag(0);
                    int month = (int) planList.getTag(1);
                    if (planList.getTag(2) != null) {
                        String memberId = (String) planList.getTag(2);
                        // Drops responses for a member who is no longer selected, for example
                        // after a quick family switch while a request was still in flight.
                        if (Objects.equals(getFamilyExtra().member_user_id, memberId)) {
                            datas = planList.getMonthImprovePlans();
                            showExecutorCalendar(datas, month, year);
                        }
                    }
                }
            } else if (result instanceof JbGetMonthImproveListRequest.Result) {
                JbGetMonthImproveListRequest.Result monthImproveList = (JbGetMonthImproveListRequest.Result) result;
                if (monthImproveList.ret_code == 0) {
                    // finish_rate is turned into a string, passed through ValueCast.subZeroAndDot
                    // and suffixed with "%". This runs before the member check, so the rate text
                    // changes on any successful response.
                    mTvImplementRate.setText(ValueCast.subZeroAndDot(monthImproveList.getFinish_rate() + "") + "%");
                    if (monthImproveList.getTag(0) != null) {
                        String memberId = (String) monthImproveList.getTag(0);
                        if (Objects.equals(getFamilyExtra().member_user_id, memberId)) {
                            contents = monthImproveList.getMonthImproveProcesses();
                            showContent(contents);

                            // Fires only when the flag is set and the list has at least one entry.
                            // Clearing the flag first keeps later refreshes, such as onResume,
                            // from reopening the dialog.
                            if (mAutoDialog) {
                                if (contents != null) {
                                    if (contents.size() > 0) {
                                        mAutoDialog = false;
                                        getRemindDetail(getFamilyExtra(), TimeUtil.getDateYmd(new Date()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //获取执行详情
            if (result instanceof JbGetRemindDetailRequest.Result) {
                // The loading indicator is hidden before ret_code is checked, so a failed lookup
                // still clears the indicator that getRemindDetail showed.
                setLoadingVisible(false);
                JbGetRemindDetailRequest.Result remindDetailList = (JbGetRemindDetailRequest.Result) result;
                if (remindDetailList.ret_code == 0) {
                    // Tag 0 is the date string set in getRemindDetail. An empty or missing value
                    // means no dialog is opened or updated.
                    String dateStr = (String) remindDetailList.getTag(0);
                    if (!TextUtils.isEmpty(dateStr)) {
                        if (mCalendarDetailDialog == null)
                            mCalendarDetailDialog = new CalendarReminderDialog(this);
                        // The dialog is shown only if it is hidden, so a resend from onResume
                        // refreshes the open dialog in place instead of stacking a second one.
                        if (!mCalendarDetailDialog.isShowing()) {
                            mCalendarDetailDialog.show();
                        }
                        mCalendarDetailDialog.setDate(dateStr);
                        mCalendarDetailDialog.setFamilyExtra(getFamilyExtra());
                        // Passes the ProcessPlan built by the latest showContent; it is null if no
                        // progress response has arrived yet.
                        mCalendarDetailDialog.updateRemindDetailList(remindDetailList.getRemindDetailList(), processPlan);
                    }
                }

            }
        }
    }

    /**
     * Static entry point that forwards to the instance's private getRemindDetail; the calendar
     * click listener uses it.
     */
    public static void requestRemindDetail(PerformCalendarActivity activity, FamilyExtra getFamilyExtra, String param) {
        activity.getRemindDetail(getFamilyExtra, param);
    }

    private void getRemindDetail(FamilyExtra familyExtra, String param) {
        // An empty date is ignored, so no request is sent and the loading indicator stays as it
        // was.
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Remembered so onResume can repeat the same lookup while the dialog is open.
        mToday = param;
        JbGetRemindDetailRequest request = new JbGetRemindDetailRequest();
        request.setTag(0, param);
        JbGetRemindDetailEntity remindDetailEntity = new JbGetRemindDetailEntity();
        remindDetailEntity.setMemberuserid(familyExtra.member_user_id);
        remindDetailEntity.setFamily_id(familyExtra.family_id);
        remindDetailEntity.setRecord_date(param);
        addRequest(request, new PostDataCreator().getPostData(remindDetailEntity));
        // Shown after the request is queued; the reminder-detail branch of onDataResonse hides it
        // again.
        setLoadingVisible(true);
    }

    /**
     * Builds the grid cells for the given month and year, then attaches each cell's plan. Plans
     * whose dates fall outside the generated cells are never used.
     */
    private void showExecutorCalendar(List<MonthImprovePlan> datas, int month, int year) {
        List<CalendarUtils.ItemWrap> itemWrapList = CalendarUtils.generateItemWrap(month, year);
        for (CalendarUtils.ItemWrap itemWrap : itemWrapList) {
            for (MonthImprovePlan monthImprovePlan : datas) {
                // Matches by exact string equality between record_date and the cell's date. The
                // first matching plan wins because of the break, and plans with a null date are
                // skipped.
                if (monthImprovePlan.getRecord_date() != null && monthImprovePlan.getRecord_date().equals(itemWrap.mCalendarInfo.getDate())) {
                    itemWrap.mMonthImprovePlan = monthImprovePlan;
                    break;
                }
            }
        }

        // The adapter receives the whole rebuilt cell list on every plan response.
        mExecutorCalendarAdapter.update(itemWrapList);
    }

    @Override
    public void onDestroy() {
        // Both helpers are unregistered before the superclass teardown, matching the two
        // addObserver calls in initManager.
        FamilyListHelper.getInstance().deleteObserver(mObserver);
        HealthEvaluationHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the detail dialog survived a pause, its contents are requested again for the last
        // date so they reflect any changes made meanwhile.
        if (mCalendarDetailDialog != null && mCalendarDetailDialog.isShowing()) {
            getRemindDetail(getFamilyExtra(), mToday);
        }
        // Runs on every resume, including the first one after creation, so both monthly lists load
        // here rather than in initManager.
        refreshData(getFamilyExtra());
    }

    /**
     * Splits the "yyyy-MM" string on "-" and parses both parts, so a string ending in "-07" gives
     * month 7. The year, month and member id travel as tags to onDataResonse.
     */
    private void getMonthImprovePlanList(FamilyExtra familyExtra, String yearMonth) {
        JbGetMonthImprovePlanListRequest request = new JbGetMonthImprovePlanListRequest();
        int year, month;
        try {
            year = Integer.parseInt(yearMonth.split("-")[0]);
            month = Integer.parseInt(yearMonth.split("-")[1]);
        } catch (Exception e) {
            year = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            month = Calendar.getInstance().get(Calendar.MONTH);
        }
        request.setTag(0, year);
        request.setTag(1, month);
        request.setTag(2, familyExtra.member_user_id);
        JbGetMonthImprovePlanListEntity entity = new JbGetMonthImprovePlanListEntity();
        // The server receives the unparsed yearMonth string; the parsed numbers are used only to
        // build the grid.
        entity.setYear_month(yearMonth);
        entity.setMember_user_id(familyExtra.member_user_id);
        entity.setFamily_id(familyExtra.family_id);
        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    private void getMonthImproveList(FamilyExtra familyExtra, String yearMonth) {
        JbGetMonthImproveListRequest request = new JbGetMonthImproveListRequest();
        // Only the member id is tagged; onDataResonse uses it to discard progress results for a
        // family no longer selected.
        request.setTag(0, familyExtra.member_user_id);
        JbGetMonthImproveListEntity entity = new JbGetMonthImproveListEntity();
        entity.setFamily_id(familyExtra.family_id);
        entity.setMember_user_id(familyExtra.member_user_id);
        entity.setYear_month(yearMonth);
        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    private void refreshData(FamilyExtra family) {
        // A null family is ignored, so mFamilyExtra keeps its previous value.
        if (family == null)
            return;

        if (mFamilyExtra != null) {
            // When the new family's id differs from the last refreshed one, all progress sections
            // are hidden and the no-data view is shown until the new progress result arrives.
            if (mFamilyExtra.family_id != family.family_id) {
                showAllProcess(false);
            }
        }
        String yearMonth = getYearMonth();
        getMonthImprovePlanList(family, yearMonth);
        getMonthImproveList(family, yearMonth);
        // Updated after the requests are queued, so the comparison above always sees the
        // previously refreshed family.
        mFamilyExtra = family;
    }

    private void getRecommondProduct(int minimumPrice) {
        // The request runs on the IO scheduler and its result is handled on the main thread, where
        // the RecyclerView and adapter are touched.
        RetrofitManager.getInstance().getRecommendProductList(minimumPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                            // A successful result shows the list and replaces its items; an
                            // unsuccessful one hides the whole list.
                            if (baseResult.isSuccess()) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mMyProductAdapter.updateList(baseResult.getData());
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        , new RxException<>(throwable -> {
                            if (throwable instanceof HttpException) {
                                // An HTTP 401 shows a fixed message and logs the user out through
                                // ActivityUtils. The return skips the generic toast below.
                                if (((HttpException) throwable).code() == 401) {
                                    Toaster.show("登录信息过期，请重新登录");
                                    ActivityUtils.logout(PerformCalendarActivity.this);
                                    return;
                                }
                            }
                            // Any other error, HTTP or not, is shown as a toast with the
                            // throwable's message.
                            Toaster.show(throwable.getMessage());
                        }));
    }

    /**
     * Converts the month label from "yyyy年M月" to "yyyy-MM", so month 3 of a year becomes that year
     * followed by "-03".
     */
    private String getYearMonth() {
        String yearMonth = "";
        String strMonth = mTvCurCalendar.getText().toString().trim();
        try {
            // A parse failure is swallowed and leaves the value empty, which the check below turns
            // into the current month.
            yearMonth = TimeUtil.getDate(strMonth, "yyyy年M月", "yyyy-MM");
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(yearMonth)) {
            yearMonth = TimeUtil.getDateYmdHms(new Date(), "yyyy-MM");
        }
        return yearMonth;
    }

    /**
     * Entries are grouped by measure type: 1 weight, 3 blood pressure, 4 blood sugar, and 5 uric
     * acid. Other types are ignored. If a type appears more than once, the last entry wins.
     * A null contents is treated as an empty list.
     */
    private void showContent(List<MonthImproveProcess> contents) {
        // A fresh ProcessPlan is created on each call, so figures from an earlier member or month
        // do not carry into the reminder dialog.
        processPlan = new ProcessPlan();
        MonthImproveProcess monthImproveProcessWeight = null;
        MonthImproveProcess monthImproveProcessPressure = null;
        MonthImproveProcess monthImproveProcessSugarAfterMeal = null;
        MonthImproveProcess monthImproveProcessSugarFasting = null;
        MonthImproveProcess monthImproveProcessUric = null;
        for (int i = 0; contents != null && i < contents.size(); i++) {
            MonthImproveProcess monthImproveProcess = contents.get(i);
            int measureType = monthImproveProcess.getMeasure_type();
            if (measureType == 1) {//体重
                monthImproveProcessWeight = monthImproveProcess;
            } else if (measureType == 3) {//血压
                monthImproveProcessPressure = monthImproveProcess;
            } else if (measureType == 4) {//血糖
                // Blood-sugar entries are split by record_type: 0 goes to the fasting slot and any
                // other value to the after-meal slot.
                if (monthImproveProcess.getRecord_type() == 0) {
                    monthImproveProcessSugarFasting = monthImproveProcess;
                } else {
                    monthImproveProcessSugarAfterMeal = monthImproveProcess;
                }
            } else if (measureType == 5) {//尿酸
                monthImproveProcessUric = monthImproveProcess;
            }
        }
        // A section is hidden only if its content view was created earlier. When nothing arrived
        // and nothing was ever created, there is nothing to hide.
        if (monthImproveProcessWeight == null && mWeightContent != null) {
            mWeightContent.getView().setVisibility(View.GONE);
        } else {
            if (monthImproveProcessWeight != null) {
                handlerWeightProcess(monthImproveProcessWeight);
            }
        }
        if (monthImproveProcessPressure == null && mBloodpressureContent != null) {
            mBloodpressureContent.getView().setVisibility(View.GONE);
        } else {
            if (monthImproveProcessPressure != null) {
                handlerPressurePorcess(monthImproveProcessPressure);
            }
        }

        // The blood-sugar section stays visible while either the fasting or the after-meal entry
        // exists, and is hidden only when both are absent.
        if (monthImproveProcessSugarAfterMeal == null && monthImproveProcessSugarFasting == null && mBloodSugarContent != null) {
            mBloodSugarContent.getView().setVisibility(View.GONE);
        } else {
            if (monthImproveProcessSugarFasting != null || monthImproveProcessSugarAfterMeal != null) {
                handlerSugarProcess(monthImproveProcessSugarFasting, monthImproveProcessSugarAfterMeal);
            }
        }

        if (monthImproveProcessUric == null && mUricContent != null) {
            mUricContent.getView().setVisibility(View.GONE);
        } else {
            if (monthImproveProcessUric != null) {
                handlerUricProcess(monthImproveProcessUric);
            }
        }

        boolean hasData = false;
        // Any one of the five slots is enough to show the sections; with none, the no-data view
        // replaces them.
        if (monthImproveProcessWeight != null || monthImproveProcessPressure != null || monthImproveProcessSugarAfterMeal != null || monthImproveProcessSugarFasting != null || monthImproveProcessUric != null) {
            hasData = true;
        }
        showAllProcess(hasData);

    }

    /**
     * Switches the health-plan container and all four measure layouts together, and always sets
     * the no-data view to the opposite state.
     */
    private void showAllProcess(boolean showView) {
        if (showView) {
            mLayoutHealthCal.setVisibility(View.VISIBLE);
            mWeightLayout.setVisibility(View.VISIBLE);
            mUricLayout.setVisibility(View.VISIBLE);
            mBloodpressureLayout.setVisibility(View.VISIBLE);
            mBloodsugarLayout.setVisibility(View.VISIBLE);
            mLayoutNoData.setVisibility(View.GONE);

        } else {
            mLayoutHealthCal.setVisibility(View.GONE);
            mWeightLayout.setVisibility(View.GONE);
            mUricLayout.setVisibility(View.GONE);
            mBloodpressureLayout.setVisibility(View.GONE);
            mBloodsugarLayout.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The content view is created, attached and initialised only once; later calls reuse it and
     * just update values and visibility.
     */
    private void handlerPressurePorcess(MonthImproveProcess monthImproveProcess) {
        if (mBloodpressureContent == null) {
            mBloodpressureContent = new CalendarMeasureProgressContent(this, mBloodpressureLayout);
            mBloodpressureLayout.addView(mBloodpressureContent.getView());
            mBloodpressureContent.init(0);
        }
        mBloodpressureContent.getView().setVisibility(View.VISIBLE);
        mBloodpressureContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());

        processPlan.setPressureFinish(monthImproveProcess.getFinish_days());
        processPlan.setPressureTarget(monthImproveProcess.getPlan_days());
        // Without a record_date the value rows are hidden, and only progress days and the
        // suggestion are shown.
        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mBloodpressureContent.showValueView(false);
        } else {
            mBloodpressureContent.showValueView(true);

            // An average of zero or below is shown as a fixed placeholder with an empty risk
            // result instead of a reading.
            if (monthImproveProcess.getAvg_value() <= 0) {
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                // Both averages are cast to int, which truncates them, so 128.6 and 82.3 display
                // as "128/82mmHg". The label is the current month as "yyyy.M".
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), (int) monthImproveProcess.getAvg_value() + "/" + (int) monthImproveProcess.getSub_avg_value() + "mmHg", monthImproveProcess.getAvg_risk_result());
            }

            // The first reading is dated from record_date, converted from "yyyy-MM-dd" to
            // "yyyy.M".
            mBloodpressureContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), (int) monthImproveProcess.getFirst_value() + "/" + (int) monthImproveProcess.getSub_first_value() + "mmHg", monthImproveProcess.getFirst_risk_result());
        }
        mBloodpressureContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * Takes either entry or both. The single progress bar and tip are shared, so when both exist
     * the fasting values are written last and are the ones displayed and stored in processPlan.
     */
    private void handlerSugarProcess(MonthImproveProcess monthImproveProcessFasting, MonthImproveProcess monthImproveProcessAfterMeal) {
        if (mBloodSugarContent == null) {
            mBloodSugarContent = new CalendarMeasureProgressSugarContent(this, mBloodsugarLayout);
            mBloodsugarLayout.addView(mBloodSugarContent.getView());
        }
        mBloodSugarContent.getView().setVisibility(View.VISIBLE);
        //处理餐后显示
        if (monthImproveProcessAfterMeal != null) {
            // These setters and the fasting block below write the same sugar fields of
            // processPlan.
            processPlan.setSugarFinish(monthImproveProcessAfterMeal.getFinish_days());
            processPlan.setSugarTarget(monthImproveProcessAfterMeal.getPlan_days());
            mBloodSugarContent.setFinishedDay(monthImproveProcessAfterMeal.getFinish_days(), monthImproveProcessAfterMeal.getPlan_days());
            mBloodSugarContent.setMonitionTip(monthImproveProcessAfterMeal.getSuggestion());

        }
        // The after-meal rows are hidden when there is no entry, or when its record_date is empty.
        if (monthImproveProcessAfterMeal == null || TextUtils.isEmpty(monthImproveProcessAfterMeal.getRecord_date())) {
            mBloodSugarContent.showAfterMealVlaue(false);
        } else {
            mBloodSugarContent.showAfterMealVlaue(true);
            mBloodSugarContent.setAfterMealFisrt(TimeUtil.getDate(monthImproveProcessAfterMeal.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcessAfterMeal.getFirst_value()) + "mmol/L", monthImproveProcessAfterMeal.getFirst_risk_result());
            if (monthImproveProcessAfterMeal.getAvg_value() <= 0) {
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcessAfterMeal.getAvg_value()) + "mmol/L", monthImproveProcessAfterMeal.getAvg_risk_result());
            }
        }

        //处理空腹显示
        if (monthImproveProcessFasting != null) {
            // Overwrites any after-meal values just stored, so fasting takes precedence in
            // processPlan and in the progress and tip views.
            processPlan.setSugarFinish(monthImproveProcessFasting.getFinish_days());
            processPlan.setSugarTarget(monthImproveProcessFasting.getPlan_days());
            mBloodSugarContent.setFinishedDay(monthImproveProcessFasting.getFinish_days(), monthImproveProcessFasting.getPlan_days());
            mBloodSugarContent.setMonitionTip(monthImproveProcessFasting.getSuggestion());
        }

        // Same rule as the after-meal rows: no entry or an empty record_date hides the fasting
        // readings.
        if (monthImproveProcessFasting == null || TextUtils.isEmpty(monthImproveProcessFasting.getRecord_date())) {
            mBloodSugarContent.showFastingValue(false);
        } else {
            mBloodSugarContent.showFastingValue(true);
            mBloodSugarContent.setFastingFisrt(TimeUtil.getDate(monthImproveProcessFasting.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcessFasting.getFirst_value()) + "mmol/L", monthImproveProcessFasting.getFirst_risk_result());
            if (monthImproveProcessFasting.getAvg_value() <= 0) {
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcessFasting.getAvg_value()) + "mmol/L", monthImproveProcessFasting.getAvg_risk_result());
            }
        }
    }

    /**
     * Same flow as the blood-pressure handler: created once with init(2), and values shown in kg
     * through ValueCast.subZeroAndDot rather than truncated to int.
     */
    private void handlerWeightProcess(MonthImproveProcess monthImproveProcess) {
        if (mWeightContent == null) {
            mWeightContent = new CalendarMeasureProgressContent(this, mWeightLayout);
            mWeightLayout.addView(mWeightContent.getView());
            mWeightContent.init(2);
        }
        mWeightContent.getView().setVisibility(View.VISIBLE);
        mWeightContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());
        processPlan.setWeightFinish(monthImproveProcess.getFinish_days());
        processPlan.setWeightTarget(monthImproveProcess.getPlan_days());
        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mWeightContent.showValueView(false);
        } else {
            mWeightContent.showValueView(true);
            if (monthImproveProcess.getAvg_value() <= 0) {
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getAvg_value()) + "kg", monthImproveProcess.getAvg_risk_result());
            }
            mWeightContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getFirst_value()) + "kg", monthImproveProcess.getFirst_risk_result());
        }
        mWeightContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * Same flow as the weight handler, using init(5) and mmol/L units for the first and average
     * readings.
     */
    private void handlerUricProcess(MonthImproveProcess monthImproveProcess) {
        if (mUricContent == null) {
            mUricContent = new CalendarMeasureProgressContent(this, mUricLayout);
            mUricLayout.addView(mUricContent.getView());
            mUricContent.init(5);
        }
        mUricContent.getView().setVisibility(View.VISIBLE);
        mUricContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());

        processPlan.setUricFinish(monthImproveProcess.getFinish_days());
        processPlan.setUricTarget(monthImproveProcess.getPlan_days());

        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mUricContent.showValueView(false);
        } else {
            mUricContent.showValueView(true);
            if (monthImproveProcess.getAvg_value() <= 0) {
                mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getAvg_value()) + "mmol/L", monthImproveProcess.getAvg_risk_result());
            }
            mUricContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getFirst_value()) + "mmol/L", monthImproveProcess.getFirst_risk_result());
        }
        mUricContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * The picker is created once and reused. Its listener is replaced on every open, with each new
     * one pointing at the same label and refresh.
     */
    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelMonthSelectedDialog(this);
        }
        mWheelDateDialog.setDateSelectedListener(new WheelMonthSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The text written here must parse with getYearMonth's "yyyy年M月" pattern;
                // otherwise the refresh falls back to the current month.
                mTvCurCalendar.setText(TimeUtil.getDateYm(date));
                mTvImplementRateMonth.setText(TimeUtil.getMonth(date));
                refreshFamilyData(PerformCalendarActivity.this, getFamilyExtra());
            }
        });
        mWheelDateDialog.show();
        // The picker's initial month is set from the label after the dialog is shown.
        mWheelDateDialog.setCurrentDate(mTvCurCalendar);
    }

    /**
     * Static entry point that forwards to the private refreshData; the month picker's listener
     * calls it with the current selection.
     */
    public static void refreshFamilyData(PerformCalendarActivity activity, FamilyExtra familyExtra) {
        activity.refreshData(familyExtra);
    }
}
