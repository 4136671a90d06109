/*
 * Shows one family member's monthly improvement progress: a completion rate with a bar, cards for
 * the weight, uric, blood pressure and blood sugar measurement types, and a horizontal list of
 * recommended products. The first month, rate and process list come from the launching Intent and
 * are drawn in initState. Picking another month in the wheel dialog sends a month-list request,
 * and its result arrives in onDataResonse, which redraws the rate and the cards through the same
 * setProcess and showContent path. Each card is built in its container the first time data of its
 * type arrives, then reused and hidden or shown for later months. initState uses views looked up
 * in initUI and the adapter made in initManager, so those must run before it.
 */
package com.norvidor.zheb.activity.personal;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MonthImproveProcess;
import com.norvidor.protocal.foreground.request.JbGetMonthImproveListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetMonthImproveListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.WheelMonthSelectedDialog;
import com.norvidor.zheb.activity.family.adapter.NewRecommendAdapter;
import com.norvidor.zheb.activity.personal.content.CalendarMeasureProgressContent;
import com.norvidor.zheb.activity.personal.content.CalendarMeasureProgressSugarContent;
import com.norvidor.zheb.activity.provider.IFamilyExtraProvider;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.CenterTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;

public class PerformCalendarProcessActivity extends YiBaoBaseActivity implements IFamilyExtraProvider{
    /**
     * Keys shared by getLauncherIntent, which writes them, and onCreate, which reads them back, so
     * each pair must use the same constant.
     */
    public final static String EXTRA_DATE = "date";
    public final static String EXTRA_PROCESS_LIST = "process_list";
    public final static String EXTRA_RATE = "rate";

    public final static String EXTRA_FAMILY = "family";
    private TextView tvCurCalendar;
    private TextView mTvRate;
    private ProgressBar pbRate;
    private CenterTitleBar centerTitlebar;
    LinearLayout mWeightLayout;
    LinearLayout mUricLayout;
    LinearLayout mBloodpressureLayout;
    LinearLayout mBloodsugarLayout;
    RecyclerView mRecyclerView;

    CalendarMeasureProgressContent mWeightContent;
    CalendarMeasureProgressContent mUricContent;
    CalendarMeasureProgressContent mBloodpressureContent;
    CalendarMeasureProgressSugarContent mBloodSugarContent;

    WheelMonthSelectedDialog mWheelDateDialog;

    /**
     * Only the first month comes from here: after a month is picked, the current month lives in
     * tvCurCalendar's text and is read back by getYearMonth.
     */
    String yearMonth;
    /**
     * Defaults to 0 when the Intent carries no rate.
     */
    double rate;
    ArrayList<MonthImproveProcess> monthImproveProcesses;
    FamilyExtra familyExtra;
    private NewRecommendAdapter mMyProductAdapter;

    /**
     * The process list is put as a parcelable list and read back with getParcelableArrayListExtra.
     * The family goes in as a Serializable and is cast back in onCreate.
     */
    public static Intent getLauncherIntent(Context context, FamilyExtra familyExtra, String date, double rate, ArrayList<MonthImproveProcess> processes){
        Intent i = new Intent(context, PerformCalendarProcessActivity.class);
        i.putExtra(EXTRA_FAMILY, familyExtra);
        i.putExtra(EXTRA_RATE, rate);
        i.putExtra(EXTRA_DATE, date);
        i.putExtra(EXTRA_PROCESS_LIST, processes);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate and setContentView because initState reads
        // yearMonth, rate and the process list to draw the first screen.
        yearMonth = getIntent().getStringExtra(EXTRA_DATE);
        rate = getIntent().getDoubleExtra(EXTRA_RATE, 0);
        // This list may be null when the extra is missing, and showContent then returns without
        // touching any card.
        monthImproveProcesses = getIntent().getParcelableArrayListExtra(EXTRA_PROCESS_LIST);
        familyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_calendar_process);
    }

    @Override
    public void initState() {
        centerTitlebar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PerformCalendarProcessActivity.this.onBackPressed();
            }
        });

        // Draws the cards from the Intent's list without a network call. Later months are loaded
        // through getMonthImproveList.
        showContent(monthImproveProcesses);

        // The fixed index is passed unchanged to the recommend-product call. Its result either
        // fills or hides the horizontal list.
        getRecommondProduct(1653);

        tvCurCalendar.setText(yearMonth);
        setProcess(rate);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        // Results of any other request type are ignored here. A non-zero ret_code also returns
        // early, leaving the previous rate and cards on screen.
        if(null == baseHttpResult  || !(baseHttpResult instanceof JbGetMonthImproveListRequest.Result))return;
        JbGetMonthImproveListRequest.Result result = (JbGetMonthImproveListRequest.Result) baseHttpResult;
        if(result.ret_code != 0 ) return;

        setProcess(result.getFinish_rate());
        showContent(result.getMonthImproveProcesses());
    }

    @Override
    public void initUI() {
        centerTitlebar = (CenterTitleBar) findViewById(R.id.center_titlebar);
        mTvRate = (TextView) findViewById(R.id.tv_rate);
        pbRate = (ProgressBar) findViewById(R.id.pb_rate);
        tvCurCalendar = (TextView) findViewById(R.id.tv_cur_calendar);
        mWeightLayout = (LinearLayout) findViewById(R.id.layout_weight);
        mUricLayout = (LinearLayout) findViewById(R.id.layout_uric);
        mBloodpressureLayout = (LinearLayout) findViewById(R.id.layout_bloodpressure);
        mBloodsugarLayout = (LinearLayout) findViewById(R.id.layout_bloodsugar);
        mRecyclerView = findViewById(R.id.recyclerview_recommend_product);

        // The activity itself is the click listener, and onClick tells the month label apart by
        // comparing view references.
        tvCurCalendar.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mRecyclerView.setHasFixedSize(true);

        // Horizontal and not reversed, so products scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);

        mMyProductAdapter = new NewRecommendAdapter(mRequestManager);
        mRecyclerView.setAdapter(mMyProductAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v == tvCurCalendar){
            showWheelDateDialog();
        }
    }

    private void getRecommondProduct(int index) {
        // The fetch runs on the io scheduler, and results are observed on the main thread so the
        // handlers can change views directly.
        RetrofitManager.getInstance().getRecommendProductList(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed result hides the whole product list rather than showing an empty
                    // one.
                    if (result.isSuccess()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMyProductAdapter.updateList(result.getData());
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }, new RxException<>(e -> {
                    // An HTTP 401 shows an expiry toast and logs the user out through
                    // ActivityUtils. Every other error just toasts its message.
                    if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                        Toaster.show("登录信息过期，请重新登录");
                        ActivityUtils.logout(this);
                    } else {
                        Toaster.show(e.getMessage());
                    }
                }));
    }

    /**
     * familyExtra must be non-null, since its family and member ids are read without a check.
     * yearMonth is expected as "yyyy-MM", as getYearMonth returns. addRequest sends the post data,
     * and the reply is handled in onDataResonse.
     */
    private void getMonthImproveList(FamilyExtra familyExtra, String yearMonth){
        JbGetMonthImproveListRequest request = new JbGetMonthImproveListRequest();
        JbGetMonthImproveListEntity entity = new JbGetMonthImproveListEntity();
        entity.setFamily_id(familyExtra.family_id);
        entity.setMember_user_id(familyExtra.member_user_id);
        entity.setYear_month(yearMonth);
        JSONObject postData = new PostDataCreator().getPostData(entity);
        addRequest(request, postData);
    }

    /**
     * The label shows the rate passed through subZeroAndDot with "%" appended. The bar gets the
     * rate cast to int, which truncates, so 66.9 fills it to 66.
     */
    private void setProcess(double process){
        mTvRate.setText(ValueCast.subZeroAndDot(process+"") + "%");
        pbRate.setProgress((int)process);
    }

    /**
     * Sorts the processes into slots by measure_type: 1 for weight, 3 for pressure, 4 for sugar
     * and 5 for uric. Type 4 is split by record_type: 0 is fasting and any other value is
     * after-meal. Unknown types are skipped, and a later entry of the same type overwrites an
     * earlier one. Each slot then drives one card.
     */
    private void showContent(List<MonthImproveProcess> processes){
        if(null == processes) return;
        MonthImproveProcess uric = null;
        MonthImproveProcess weight = null;
        MonthImproveProcess pressure = null;
        MonthImproveProcess fBlood = null;//空腹血糖
        MonthImproveProcess aBlood = null;
        for( int i=0; i<processes.size(); i++){
            MonthImproveProcess monthImproveProcess = processes.get(i);
            int measureType = monthImproveProcess.getMeasure_type();
            switch (measureType){
                case 1:
                    weight = monthImproveProcess;
                    break;
                case 3:
                    pressure = monthImproveProcess;
                    break;
                case 4:
                    if(monthImproveProcess.getRecord_type() == 0){
                        fBlood = monthImproveProcess;
                    }else{
                        aBlood = monthImproveProcess;
                    }
                    break;
                case 5:
                    uric = monthImproveProcess;
                    break;
            }
        }

        // A type with no data hides its card only if the card was built before. If it was never
        // built, its container holds nothing to hide.
        if(weight == null && mWeightContent != null){
           mWeightContent.getView().setVisibility(View.GONE);
        }else if(weight != null){
            handlerWeightProcess(weight);
        }

        if(uric == null && mUricContent != null){
            mUricContent.getView().setVisibility(View.GONE);
        }else if(uric != null){
            handlerUricProcess(uric);
        }

        if(pressure == null && mBloodpressureContent != null){
            mBloodpressureContent.getView().setVisibility(View.GONE);
        }else if(pressure != null){
            handlerPressurePorcess(pressure);
        }

        // The sugar card stays visible while either the fasting or the after-meal entry is
        // present.
        if((fBlood == null && aBlood == null ) && mBloodSugarContent != null){
            mBloodSugarContent.getView().setVisibility(View.GONE);
        }else if(fBlood != null || aBlood != null) {
            handlerSugarProcess(fBlood, aBlood);
        }
        // The four containers are shown or hidden together. If any type has data, all four become
        // visible, and the cards inside decide per type. An empty list gives all five slots null,
        // so every container is hidden.
        showAllProcess(weight != null||pressure != null||aBlood!=null||fBlood!=null||uric!=null);
    }

    /**
     * Builds the weight card once inside mWeightLayout, then refreshes it on every call. An empty
     * record date hides the value rows. An average of zero or less shows the not-measured text
     * with no risk result. The last-value label uses the current month from new Date(), not the
     * selected month. The first value's record date is reformatted from "yyyy-MM-dd" to "yyyy.M".
     */
    private void handlerWeightProcess(MonthImproveProcess process){
        if(mWeightContent == null) {
            mWeightContent = new CalendarMeasureProgressContent(this, mWeightLayout);
            mWeightLayout.addView(mWeightContent.getView());
            mWeightContent.init(2);
        }
        mWeightContent.getView().setVisibility(View.VISIBLE);
        mWeightContent.setFinishedDay(process.getFinish_days(), process.getPlan_days());
        if(TextUtils.isEmpty(process.getRecord_date())){
            mWeightContent.showValueView(false);
        }else{
            mWeightContent.showValueView(true);
            if(process.getAvg_value() <= 0.0f)
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            else
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(process.getAvg_value())+"kg", process.getAvg_risk_result());
            mWeightContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(process.getFirst_value())+"kg", process.getFirst_risk_result());
        }
        // The suggestion tip is set even when the value rows are hidden.
        mWeightContent.setMonitionTip(process.getSuggestion());
    }

    /**
     * Same flow as the weight card, with values shown in mmol/L inside mUricLayout.
     */
    private void handlerUricProcess(MonthImproveProcess process){
        if(mUricContent == null) {
            mUricContent = new CalendarMeasureProgressContent(this, mUricLayout);
            mUricLayout.addView(mUricContent.getView());
            mUricContent.init(5);
        }
        mUricContent.getView().setVisibility(View.VISIBLE);
        mUricContent.setFinishedDay(process.getFinish_days(), process.getPlan_days());
        if(TextUtils.isEmpty(process.getRecord_date())){
            mUricContent.showValueView(false);
        }else{
            mUricContent.showValueView(true);
            if(process.getAvg_value() <= 0.0f)
               mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            else
               mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(process.getAvg_value())+"mmol/L", process.getAvg_risk_result());
            mUricContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(process.getFirst_value())+"mmol/L", process.getFirst_risk_result());
        }
        mUricContent.setMonitionTip(process.getSuggestion());
    }

    /**
     * Same flow as the weight card, but each reading joins the main and sub values with a slash
     * before "mmHg", for both the average and the first value.
     */
    private void handlerPressurePorcess(MonthImproveProcess process){
        if(mBloodpressureContent == null) {
            mBloodpressureContent = new CalendarMeasureProgressContent(this, mBloodpressureLayout);
            mBloodpressureLayout.addView(mBloodpressureContent.getView());
            mBloodpressureContent.init(0);
        }
        mBloodpressureContent.getView().setVisibility(View.VISIBLE);
        mBloodpressureContent.setFinishedDay(process.getFinish_days(), process.getPlan_days());

        if(TextUtils.isEmpty(process.getRecord_date())){
            mBloodpressureContent.showValueView(false);
        }else{
            mBloodpressureContent.showValueView(true);
            if(process.getAvg_value() <= 0.0f)
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            else
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(process.getAvg_value())+"/"+ValueCast.subZeroAndDot(process.getSub_avg_value())+"mmHg", process.getAvg_risk_result());
            mBloodpressureContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(process.getFirst_value())+"/"+ValueCast.subZeroAndDot(process.getSub_first_value())+"mmHg", process.getFirst_risk_result());
        }
        mBloodpressureContent.setMonitionTip(process.getSuggestion());
    }

    /**
     * Fasting and after-meal share one card, built once in mBloodsugarLayout without an init call.
     * Each half's value rows are hidden when its process is null or has no record date.
     */
    private void handlerSugarProcess(MonthImproveProcess fProcess, MonthImproveProcess aProcess){
        if(mBloodSugarContent == null) {
            mBloodSugarContent = new CalendarMeasureProgressSugarContent(this, mBloodsugarLayout);
            mBloodsugarLayout.addView(mBloodSugarContent.getView());
        }
        mBloodSugarContent.getView().setVisibility(View.VISIBLE);

        if(aProcess!=null) {
            mBloodSugarContent.setFinishedDay(aProcess.getFinish_days(), aProcess.getPlan_days());
            mBloodSugarContent.setMonitionTip(aProcess.getSuggestion());
        }

        if(aProcess == null || TextUtils.isEmpty(aProcess.getRecord_date())){
            mBloodSugarContent.showAfterMealVlaue(false);
        }else{
            mBloodSugarContent.showAfterMealVlaue(true);
            mBloodSugarContent.setAfterMealFisrt(TimeUtil.getDate(aProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(aProcess.getFirst_value()) + "mmol/L", aProcess.getFirst_risk_result());

            if (aProcess.getAvg_value() <= 0.0f)
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            else
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(aProcess.getAvg_value()) + "mmol/L", aProcess.getAvg_risk_result());
        }
        // The finished-days and tip setters run after the after-meal ones, so when both entries
        // exist, the fasting values are the last ones set.
        if(fProcess!=null){
            mBloodSugarContent.setFinishedDay(fProcess.getFinish_days(), fProcess.getPlan_days());
            mBloodSugarContent.setMonitionTip(fProcess.getSuggestion());
        }
        if(fProcess == null || TextUtils.isEmpty(fProcess.getRecord_date())){
            mBloodSugarContent.showFastingValue(false);
        }else{
            mBloodSugarContent.showFastingValue(true);
            mBloodSugarContent.setFastingFisrt(TimeUtil.getDate(fProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(fProcess.getFirst_value())+"mmol/L", fProcess.getFirst_risk_result());
            if (fProcess.getAvg_value() <= 0.0f)
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            else
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(fProcess.getAvg_value())+"mmol/L", fProcess.getAvg_risk_result());
        }
    }

    /**
     * The dialog is built once and reused, but its listener is set again on every open.
     */
    private void showWheelDateDialog() {
        if(mWheelDateDialog == null)
            mWheelDateDialog = new WheelMonthSelectedDialog(this);

        mWheelDateDialog.setDateSelectedListener(new WheelMonthSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked month is written to the label first, and getYearMonth then parses
                // that label back into the "yyyy-MM" request month.
                tvCurCalendar.setText(TimeUtil.getDateYm(date));
                getMonthImproveList(familyExtra, getYearMonth());
            }
        });
        mWheelDateDialog.show();
        // The label is handed to the dialog after show so it can preset the wheel from the month
        // currently displayed.
        mWheelDateDialog.setCurrentDate(tvCurCalendar);
    }

    private void showAllProcess(boolean show){
        if(!show){
            mWeightLayout.setVisibility(View.GONE);
            mUricLayout.setVisibility(View.GONE);
            mBloodpressureLayout.setVisibility(View.GONE);
            mBloodsugarLayout.setVisibility(View.GONE);
        }else{
            mWeightLayout.setVisibility(View.VISIBLE);
            mUricLayout.setVisibility(View.VISIBLE);
            mBloodpressureLayout.setVisibility(View.VISIBLE);
            mBloodsugarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the label from "yyyy年M月" to "yyyy-MM". A parse exception or an empty result falls
     * back to the current month, so a label in any other format requests the present month.
     */
    private String getYearMonth(){
        String curCalendarText = tvCurCalendar.getText().toString().trim();
        String date = "";
        try {
            date = TimeUtil.getDate(curCalendarText, "yyyy年M月", "yyyy-MM");
        }catch (Exception e){
            date = "";
        }
        if(TextUtils.isEmpty(date))
            date = TimeUtil.getDateYmdHms(new Date(), "yyyy-MM");
        return date;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is tinted white again on every resume, not only on creation.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white));
    }

    /**
     * Provides the family taken from the Intent to IFamilyExtraProvider callers. It is null if the
     * extra was missing.
     */
    @Override
    public FamilyExtra getFamilyExtra() {
        return familyExtra;
    }
}
