/*
 * Base screen that loads one family member's health records page by page, keeps each record type
 * in its own list, and draws the lists as line charts, one tab visible at a time. A subclass must
 * assign the chart, container and empty-state views before initChartView or queryHealthData runs.
 * onCreate reads the member and tab from the intent, and every request needs that member.
 * queryHealthData picks a tab and calls a query method. Replies come back through onDataResonse, a
 * Retrofit Single or a Volley listener, and each hands its page to a show method that prepends it
 * and rebuilds the chart. Tapping a point requests that date's records, then opens a detail screen
 * or a list dialog.
 */
package com.norvidor.zheb.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.StepsHistoryRequestBody;
import com.norvidor.protocal.base.restful.response.StepsListResponse;
import com.norvidor.protocal.foreground.request.JbGetBloodPressureByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodPressureListRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarListRequest;
import com.norvidor.protocal.foreground.request.JbGetOxygenByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetOxygenListRequest;
import com.norvidor.protocal.foreground.request.JbGetSportsByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetUricAcidByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetUricAcidListRequest;
import com.norvidor.protocal.foreground.request.JbGetWeightByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetWeightListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetOxygenByDateEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetOxygenListEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetSportsByDateEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetUricAcidByDateEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetUricAcidListEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetWeightByDateEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetWeightListEntity;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Oxygen;
import com.norvidor.protocal.model.Sports;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.activity.dialog.HealthDataDialog;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.zheb.activity.home.MeasureCholesterolActivity;
import com.norvidor.zheb.activity.home.MeasureOximeterResultActivity;
import com.norvidor.zheb.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.zheb.activity.home.MeasureWeightV3Activity;
import com.norvidor.zheb.activity.personal.HealthSingleItemActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.Cholesterol;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.chart.BarChartView;
import com.norvidor.zheb.view.chart.BarData;
import com.norvidor.zheb.view.chart.ChartPoint;
import com.norvidor.zheb.view.chart.LineChartView;
import com.orhanobut.logger.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.HttpException;

/**
 * addRequest, setLoadingVisible and the onDataResonse callback come from YiBaoBaseActivity. The
 * page-number, page-size and classify fields below are shared between the query methods that send
 * a page and the reply handlers that record which page arrived. Views are left to the subclass,
 * which must fill every chart, container and empty-state field that the methods here touch.
 */
public abstract class HealthChartActivity extends YiBaoBaseActivity {
    protected final static String TAG ="HealthChartActivity";
    
    /**
     * Stored under KEY_WEIGHT on each weight-chart point. It tells a body-weight point apart from
     * a point on the second chart, which plots fat percentage. Both kinds carry the same Weight
     * record as their plain tag.
     */
    protected final static int VALUE_WEIGHT = 0;
    protected final static int VALUE_BMI = 1;
    
    /**
     * Stored under KEY_SUGAR on each blood-sugar point to mark whether it belongs to the fasting
     * chart or the after-meal chart.
     */
    protected final static int VALUE_BEFORE_MEAL = 0;
    protected final static int VALUE_AFTER_MEAL = 1;
    
    /**
     * Values for mPressureClassify, which queryBloodPressureData sends as time_type. The field
     * starts at CLASSIFY_ALL and nothing in this class changes it.
     */
    protected final static int CLASSIFY_ALL = 0;
    protected final static int CLASSIFY_MORNING = 1;
    protected final static int CLASSIFY_AFTERNOON = 2;
    protected final static int CLASSIFY_EVENING = 3;
    protected final static int CLASSIFY_NIGHT = 4;
    
    /**
     * Keys for ChartPoint's keyed tag. Both equal 1: sugar keys go only on blood-sugar points and
     * weight keys only on weight-chart points.
     */
    protected final static int KEY_SUGAR = 1;
    protected final static int KEY_WEIGHT = 1;
    
    /**
     * Tab indices read from EXTRA_SHOW_TYPE and passed to switchView and queryHealthData.
     * SHOW_SPORT is also handed to the single-item screen when a steps record is opened.
     */
    public static final int SHOW_BLOOD_PRESSURE = 0;
    public static final int SHOW_BLOOD_SUGAR = 1;
    public static final int SHOW_WEIGHT = 2;
    public static final int SHOW_SLEEP = 3;
    public static final int SHOW_SPORT = 4;
    public static final int SHOW_URIC = 5;
    public static final int SHOW_OXIMETER = 6;
    public static final int SHOW_CHOLESTEROL = 7;
    public static final int REQUEST_ADD = 100;
    /**
     * Request code for every detail screen started from showHealthData. onActivityResult closes
     * the multi-record dialog when such a screen returns RESULT_OK.
     */
    public static final int REQUEST_DELETE = 101;
    
    /**
     * Intent keys read in onCreate and written again when detail screens are launched, so the
     * member travels on to those screens.
     */
    public static final String EXTRA_SHOW_TYPE = "show_type";
    public static final String EXTRA_FAMILY = "family";
    
    /**
     * Overwritten in onCreate from the intent. When the extra is absent it becomes -1, which
     * matches no SHOW_ constant.
     */
    protected int mShowType = SHOW_BLOOD_PRESSURE;
    
    /**
     * Accumulated pages, one list per record type. Each new page is inserted at index 0, so the
     * latest page fetched sits at the front. A list is cleared only when page 1 arrives. Charts
     * are always redrawn from the whole list, never from the latest page alone.
     */
    protected ArrayList<BloodPressure> mBloodPressureList = new ArrayList<BloodPressure>();
    protected ArrayList<BloodSugar> mFpgBloodSugarList = new ArrayList<BloodSugar>();
    protected ArrayList<BloodSugar> mPpgBloodSugarList = new ArrayList<BloodSugar>();
    protected ArrayList<UricAcid> mUricList = new ArrayList<UricAcid>();
    protected ArrayList<Weight> mWeightList = new ArrayList<Weight>();
    protected ArrayList<StepsListResponse.SportInfo> mSportsList = new ArrayList<StepsListResponse.SportInfo>();
    protected ArrayList<Oxygen> mOxygenList = new ArrayList<Oxygen>();
    protected ArrayList<Cholesterol> mCholesterolList = new ArrayList<Cholesterol>();
    
    /**
     * Assigned by the subclass. mPresssureLineChart and mHeartRateLineChart share one
     * blood-pressure list, the fasting and after-meal sugar charts share one reply, and
     * mWeightLineChart and mBMILineChart are both fed from the weight list. onDestroy disposes
     * most of them and sets them to null.
     */
    protected LineChartView mPresssureLineChart;
    protected LineChartView mHeartRateLineChart;
    protected LineChartView mSugarFpgLineChart;
    protected LineChartView mSugarPpgLineChart;
    protected LineChartView mUricLineChart;
    protected LineChartView mWeightLineChart;
    protected LineChartView mBMILineChart;
    protected LineChartView mSportLineChart;
    protected LineChartView mOxygenLineChart;
    protected LineChartView mCholesterolLineChart;
    
    /**
     * Filled only by showSleep. It gets no listeners and no paging.
     */
    protected BarChartView mSleepBarChart;

    /**
     * Tab containers. switchView sets each one to GONE or VISIBLE, so all eight must be non-null
     * before the first switch.
     */
    protected View mViewBloodPressure;
    protected View mViewBloodSugar;
    protected View mViewUric;
    protected View mViewCholesterol;
    protected View mViewWeight;
    protected View mViewSport;
    protected View mViewSleep;
    protected View mViewOxygen;
    
    /**
     * Each empty-state view is shown only when page 1 of its type returns no rows, and hidden on
     * any other reply. Blood sugar decides this from the fasting list alone.
     */
    protected View mEmptyBloodPressure;
    protected View mEmptyBloodSugar;
    protected View mEmptyUric;
    protected View mEmptyCholesterol;
    protected View mEmptyWeight;
    protected View mEmptySport;
    protected View mEmptyOxygen;
    
    /**
     * The member whose data is charted. Every query reads member_user_id or is_self from it, so it
     * must be present in the launching intent.
     */
    protected FamilyExtra mFamilyExtra;

    /**
     * Each page number holds the last page that returned at least one row. onMore asks for that
     * number plus one, and the field moves only when the reply is non-empty, so an empty page
     * leaves it unchanged. Every page size is 10 and also marks a full page when paging is
     * re-enabled.
     */
    protected int mPressurePageNO = 1;
    protected int mPressurePageSize = 10;
    
    protected int mSugarPageNO = 1;
    protected int mSugarPageSize = 10;

    protected int mUricPageNO = 1;
    protected int mUricPageSize = 10;

    protected int mCholesterolPageNO = 1;
    protected int mCholesterolPageSize = 10;
    
    protected int mWeightPageNO = 1;
    protected int mWeightPageSize = 10;
    
    protected int mSportPageNO = 1;
    protected int mSportPageSize = 10;
    
    protected int mOxygenPageNo = 1;
    protected int mOxygenPageSize = 10;
    
    // 时间范围等级
    protected int mPressureClassify = CLASSIFY_ALL;
    /**
     * Sent as get_type in the blood-sugar list request. It starts at 1 through KEY_SUGAR.
     */
    protected int mSugarClassify = KEY_SUGAR;
    
    /**
     * Dialog listing several records from one date. It is kept so that onActivityResult can
     * dismiss it after a detail screen deletes a record.
     */
    private HealthDataDialog mHealthDataDialog;

    /**
     * Hiding every container first leaves at most one visible afterwards. An unknown type, such as
     * the -1 from a missing extra, leaves all eight hidden.
     */
    private void switchView(int type) {
        mViewBloodPressure.setVisibility(View.GONE);
        mViewBloodSugar.setVisibility(View.GONE);
        mViewUric.setVisibility(View.GONE);
        mViewWeight.setVisibility(View.GONE);
        mViewSport.setVisibility(View.GONE);
        mViewSleep.setVisibility(View.GONE);
        mViewOxygen.setVisibility(View.GONE);
        mViewCholesterol.setVisibility(View.GONE);
        
        if (type == SHOW_BLOOD_PRESSURE) {
            mViewBloodPressure.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_BLOOD_SUGAR) {
            mViewBloodSugar.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_URIC) {
            mViewUric.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_WEIGHT) {
            mViewWeight.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_SPORT) {
            mViewSport.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_SLEEP) {
            mViewSleep.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_OXIMETER) {
            mViewOxygen.setVisibility(View.VISIBLE);
        }
        else if (type == SHOW_CHOLESTEROL) {
            mViewCholesterol.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Zero-pads month and day to two digits: (3, 7) gives "03/07" and (11, 25) gives "11/25". Most
     * charts use this as the x-axis label under each point.
     */
    public String getAixsXLabel(int month, int day) {
        String left="" + month;
        String rigth="" + day;
        if (month < 10) left = "0" + month;
        if (day < 10) rigth = "0" + day;
        return left + "/" + rigth;
    }
    
    /**
     * Builds the labels "1" to "N", where N is whatever PickerDate.getMaxDate returns for the year
     * and month. showSleep uses the count both as the labels and as the number of bars.
     */
    public ArrayList<String> getAxisXTickLabelList(int year, int month) {
        int count = PickerDate.getMaxDate(year, month);
        ArrayList<String> labelList = new ArrayList<String>();
        for (int i = 0; i < count; i++){
            labelList.add("" + (i + 1));
        }
        return labelList;
    }
    
    /**
     * 获取日期的日
     * @param dateTime 2018-01-01
     * @return 日
     */
    public int getRecordDay(String dateTime) {
        // The pattern parses from the start of the string and ignores trailing text, so
        // "2018-06-12 08:30:00" also yields 12. Unparsable text returns -1. Only ParseException is
        // caught, so the string must be non-null.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * 获取日期的月
     * @param dateTime 2018-01-01
     * @return 月
     */
    public int getRecordMonth(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.MONTH counts from 0, so June comes back as 5 and the +1 returns 6. The
            // format and the calendar both use the default time zone, so the parsed date is not
            // shifted.
            return cal.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取日期的日
     * @param dateTime 20180612
     * @return 日
     */
    public int getStepRecordDay(String dateTime) {
        try {
            // The compact pattern reads step dates such as 20180612, giving day 12. showSport
            // builds the string by appending "" to getDate().
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date date = format.parse(dateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取日期的月
     * @param dateTime 20180612
     * @return 月
     */
    public int getStepRecordMonth(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date date = format.parse(dateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH) + 1; // MONTH 从0开始
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the day of month as text, for example "12" for "2018-06-12", or null when the date
     * cannot be parsed.
     */
    public String gettAxisXTickLabel(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return "" + cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Must run after the subclass assigns all ten line charts, or the first null chart throws.
     * Both listeners are shared and tell the charts apart by object identity. The sleep bar chart
     * gets neither.
     */
    public void initChartView() {
        mPresssureLineChart.setPointClickListener(mPointClickListener);
        mPresssureLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mHeartRateLineChart.setPointClickListener(mPointClickListener);
        mHeartRateLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mSugarFpgLineChart.setPointClickListener(mPointClickListener);
        mSugarFpgLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mSugarPpgLineChart.setPointClickListener(mPointClickListener);
        mSugarPpgLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mUricLineChart.setPointClickListener(mPointClickListener);
        mUricLineChart.setScrollRefreshListener(mScrollRefreshListener);

        mCholesterolLineChart.setPointClickListener(mPointClickListener);
        mCholesterolLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mWeightLineChart.setPointClickListener(mPointClickListener);
        mWeightLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mBMILineChart.setPointClickListener(mPointClickListener);
        mBMILineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mSportLineChart.setPointClickListener(mPointClickListener);
        mSportLineChart.setScrollRefreshListener(mScrollRefreshListener);
        
        mOxygenLineChart.setPointClickListener(mPointClickListener);
        mOxygenLineChart.setScrollRefreshListener(mScrollRefreshListener);
    }
    
    /**
     * Runs when a chart asks for more data. Charts that share a data source request the same next
     * page, so scrolling the heart-rate chart loads more blood pressure too. Whether a chart calls
     * this at all is controlled by setAllowScrollRefresh, which the reply handlers switch on only
     * after a full page.
     */
    private final LineChartView.ScrollRefreshListener mScrollRefreshListener = new LineChartView.ScrollRefreshListener(){
        @Override
        public void onMore(LineChartView view) {
            if (view == mPresssureLineChart || view == mHeartRateLineChart) {
                queryBloodPressureData(mPressurePageNO + 1, mPressurePageSize);
            }
            else if (view == mSugarFpgLineChart || view == mSugarPpgLineChart) {
                queryBloodSugarData(mSugarPageNO + 1, mSugarPageSize);
            }
            else if (view == mUricLineChart) {
                queryUricData(mUricPageNO + 1, mUricPageSize);
            }
            else if (view == mCholesterolLineChart) {
                queryCholesterolData(mCholesterolPageNO + 1, mCholesterolPageSize);
            }
            else if (view == mWeightLineChart || view == mBMILineChart) {
                queryWeightData(mWeightPageNO + 1, mWeightPageSize);
            }
            else if (view == mSportLineChart) {
                querySportData(mSportPageNO + 1, mSportPageSize);
            }
            else if (view == mOxygenLineChart) {
                queryOxygenData(mOxygenPageNo + 1, mOxygenPageSize);
            }
        }
    };
    
    /**
     * Each point carries the record it was drawn from as its tag. queryDetial reads that record's
     * date and type from it.
     */
    private final LineChartView.PointClickListener mPointClickListener = new LineChartView.PointClickListener() {
        @Override
        public void onClick(LineChartView view, ChartPoint point) {
            queryDetial(point);
        }
    };
    
    /**
     * Turns a tapped point into a by-date request whose reply reaches showHealthData. Blood sugar
     * also sends the record's time point, so only the same meal slot comes back. A SportInfo tag
     * matches no branch, so tapping a steps point requests nothing. A point with no tag is
     * ignored.
     */
    private void queryDetial(ChartPoint point) {
        Object tag = point.getTag();
        if (tag != null) {
            if (tag instanceof BloodPressure) {
                queryBloodPressureDataByDate(((BloodPressure) tag).getRecord_date());
            }
            else if (tag instanceof BloodSugar) {
                queryBloodSugarDataByDate(((BloodSugar) tag).getRecord_date(), ((BloodSugar) tag).getTime_point());
            }
            else if (tag instanceof UricAcid) {
                // Uric acid passes its date through TimeUtil.getDateYmd first, while the blood
                // pressure, blood sugar, weight and oxygen branches send record_date as it is.
                queryUricDataByDate(TimeUtil.getDateYmd(((UricAcid) tag).getRecord_date()));
            }
            else if (tag instanceof Weight) {
                queryWeightDataByDate(((Weight) tag).getRecord_date());
            }
            else if (tag instanceof Oxygen) {
                queryOxygenDataByDate(((Oxygen) tag).getRecord_date());
            }
            else if (tag instanceof Cholesterol) {
                // Cholesterol uses Retrofit instead of addRequest. The loading indicator turns on
                // at subscription, and doFinally turns it off on the main thread after either
                // success or error. On success the tapped record, not the returned list, goes to
                // the cholesterol screen; the list is only checked through isSuccess.
                RetrofitManager.getInstance().getApiService()
                        .getCholesterolByDate(String.valueOf(mFamilyExtra.member_user_id), TimeUtil.getDateYMD(((Cholesterol) tag).getRecord_time()))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                setLoadingVisible(true);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                setLoadingVisible(false);
                            }
                        })
                        .subscribe(new SingleObserver<BaseResult<List<Cholesterol>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onSuccess(BaseResult<List<Cholesterol>> listBaseResult) {
                                if (listBaseResult.isSuccess()){
                                    Intent intent = new Intent(HealthChartActivity.this, MeasureCholesterolActivity.class);
                                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                                    intent.putExtra("cholesterol", (Cholesterol) tag);
                                    intent.putExtra("singleview", true);
                                    startActivity(intent);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Status 401 shows a session-expired message and logs the user
                                // out. Any other error is logged and its message shown.
                                if (e instanceof HttpException && ((HttpException)e).code() == 401){
                                    Toaster.show("登录信息过期，请重新登录");
                                    ActivityUtils.logout(HealthChartActivity.this);
                                }else{
                                    Logger.e(e.getMessage());
                                    Toaster.show(e.getMessage());
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing show type yields -1. A missing family extra leaves mFamilyExtra null, and
        // every query dereferences it.
        mShowType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, -1);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
    }
    
    /**
     * Each chart that exists is disposed and its field set to null before super.onDestroy runs.
     * The cholesterol reply and showSport check their chart for null, so a reply that arrives
     * after this returns without drawing.
     */
    @Override
    public void onDestroy() {
        if (mPresssureLineChart != null) {
            mPresssureLineChart.dispose();
            mPresssureLineChart = null;
        }
        
        if (mHeartRateLineChart != null) {
            mHeartRateLineChart.dispose();
            mHeartRateLineChart = null;
        }
        
        if (mSugarPpgLineChart != null) {
            mSugarPpgLineChart.dispose();
            mSugarPpgLineChart = null;
        }
        
        if (mSugarFpgLineChart != null) {
            mSugarFpgLineChart.dispose();
            mSugarFpgLineChart = null;
        }
        
        if (mSleepBarChart != null) {
            mSleepBarChart.dispose();
            mSleepBarChart = null;
        }
        
        if (mUricLineChart != null) {
            mUricLineChart.dispose();
            mUricLineChart = null;
        }
        
        if (mSportLineChart != null) {
            mSportLineChart.dispose();
            mSportLineChart = null;
        }
        
        if (mWeightLineChart != null) {
            mWeightLineChart.dispose();
            mWeightLineChart = null;
        }
        
        if (mOxygenLineChart != null) {
            mOxygenLineChart.dispose();
            mOxygenLineChart = null;
        }
        if (mCholesterolLineChart != null) {
            mCholesterolLineChart.dispose();
            mCholesterolLineChart = null;
        }

        super.onDestroy();
    }
    
    /**
     * Only a detail screen launched with REQUEST_DELETE that finishes with RESULT_OK closes the
     * multi-record dialog. The charts are not reloaded here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == REQUEST_DELETE && resultCode == RESULT_OK) {
            if (mHealthDataDialog != null) {
                mHealthDataDialog.dismiss();
            }
        }
    }
    
    /**
     * 显示血压
     * @param nopageNo
     * @param data
     */
    public void showBloodPressure(int nopageNo, List<BloodPressure> data) {
        // Page 1 restarts the list and later pages are prepended. size is the new row count plus 4
        // and goes to setPosition on both charts; it stays 0 when data is null, though the list is
        // still redrawn.
        if (nopageNo == 1) {
            mBloodPressureList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mBloodPressureList.addAll(0, data);
        }
        
        List<BloodPressure> list = mBloodPressureList;
        
        // Both charts are reset before anything is added, because addChartPointList appends series
        // and the whole list is re-added on each call.
        mPresssureLineChart.reset();
        mHeartRateLineChart.reset();

        ArrayList<String> yLabelList = new ArrayList<String>();
        
        // 定义 Y 坐标
        yLabelList.add("10");
        // Fixed axis from 10 to 160 in steps of 30 for both pressures, matching the min and max
        // set on each point below. Heart rate gets its own axis from 40 to 120.
        yLabelList.add("40");
        yLabelList.add("70");
        yLabelList.add("100");
        yLabelList.add("130");
        yLabelList.add("160");
        mPresssureLineChart.setAxisYTickLabelList(yLabelList);
        
        yLabelList = new ArrayList<String>();
        yLabelList.add("40");
        yLabelList.add("60");
        yLabelList.add("80");
        yLabelList.add("100");
        yLabelList.add("120");
        mHeartRateLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        ArrayList<ChartPoint> chartPointList2 = new ArrayList<ChartPoint>();
        ArrayList<ChartPoint> chartPointList3 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            // Each record adds one systolic point, one diastolic point and one heart-rate point,
            // all tagged with the record, so tapping any of the three lines opens the same date.
            // The values go through shortValue before plotting.
            for (int i = 0; i < length; i++) {
                BloodPressure bloodPressure = list.get(i);
                
                // 收缩压
                ChartPoint point1 = new ChartPoint();
                point1.setTag(bloodPressure);
                point1.showVaule = bloodPressure.getSystolic_pressure() + "";
                point1.ponitValue = bloodPressure.getSystolic_pressure().shortValue();
                point1.pointColor = getResources().getColor(R.color.dark_blue);
                point1.maxValue = 160;
                point1.minValue = 10;
                point1.lineColor = getResources().getColor(R.color.dark_blue);
                chartPointList1.add(point1);
                
                // 舒张压
                ChartPoint point2 = new ChartPoint();
                point2.setTag(bloodPressure);
                point2.showVaule = bloodPressure.getDiastolic_pressure() + "";
                point2.ponitValue = bloodPressure.getDiastolic_pressure().shortValue();
                point2.pointColor = getResources().getColor(R.color.light_blue);
                point2.maxValue = 160;
                point2.minValue = 10;
                point2.lineColor = getResources().getColor(R.color.light_blue);
                chartPointList2.add(point2);
                
                // 心率
                ChartPoint point3 = new ChartPoint();
                point3.setTag(bloodPressure);
                point3.showVaule = bloodPressure.getHeart_rate() + "";
                point3.ponitValue = bloodPressure.getHeart_rate().shortValue();
                point3.pointColor = getResources().getColor(R.color.light_blue);
                point3.maxValue = 120;
                point3.minValue = 40;
                point3.lineColor = getResources().getColor(R.color.light_blue);
                chartPointList3.add(point3);

                // Each record adds exactly one label, so labels and points stay aligned by index
                // on both charts.
                xLabelList.add(getAixsXLabel(getRecordMonth(bloodPressure.getRecord_date()), getRecordDay(bloodPressure.getRecord_date())));
            }
        }
        
        mPresssureLineChart.setAxisXTickLabelList(xLabelList);
        // Two series on one chart: systolic is added first, then diastolic, with their own colours
        // set on the points above.
        mPresssureLineChart.addChartPointList(chartPointList1);
        mPresssureLineChart.addChartPointList(chartPointList2);
        mPresssureLineChart.invalidate();
        mPresssureLineChart.setPosition(size);
        
        // 设置心率跟血压数据一样
        mHeartRateLineChart.setAxisXTickLabelList(xLabelList);
        // The heart-rate chart reuses the same label list and the same position as the pressure
        // chart, so both scroll in step.
        mHeartRateLineChart.addChartPointList(chartPointList3);
        mHeartRateLineChart.setPosition(size);
        mHeartRateLineChart.invalidate();
    }
    
    /**
     * 显示空腹血糖
     * @param pageNO
     * @param data
     */
    public void showBloodSugarFpg(int pageNO, List<BloodSugar> data) {
        // Fasting chart, with a y range derived from the data instead of fixed. The first pass
        // brings every value to one unit and finds max and min. The second pass builds the points
        // against that range.
        if (pageNO == 1) {
            mFpgBloodSugarList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mFpgBloodSugarList.addAll(0, data);
        }
        
        List<BloodSugar> list = mFpgBloodSugarList;
        float max = 0;
        float min = 1000;
        mSugarFpgLineChart.reset();
        
        if (list != null) {
            float value = 0;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                BloodSugar bloodSugar = list.get(i);
                // Unit 1 values are used as stored. Any other unit is divided by 18, so points and
                // range share one scale; for example 126 becomes 7.0.
                if (bloodSugar.getSugar_unit() == 1) {
                    value = bloodSugar.getRecord_value().floatValue();
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
                else {
                    value = bloodSugar.getRecord_value().floatValue() / 18;
                    max = Math.max(max, bloodSugar.getRecord_value().floatValue() / 18);
                    min = Math.min(min, bloodSugar.getRecord_value().floatValue() / 18);
                }
            }
        }
        
        // Range rounding: max 7.3 and min 5.1 give max (int)9.3 = 9 and min (int)3.1 = 3, a step
        // of (9 - 3) / 4 = 1.5, and labels 3, 4.5, 6, 7.5, 9. An empty list leaves max 0 and min
        // 1000, giving max 20 and min 0, with labels 0, 5, 10, 15, 20.
        max = (max > 0) ? (int) (max + 2) : 20;
        min = (min < max) ? (int) Math.max(min - 2, 0) : 0;
        float segmentation = (max - min) / 4.0f;
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot(min + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 2) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 3) + ""));
        yLabelList.add(ValueCast.subZeroAndDot(max + ""));
        mSugarFpgLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        float showVaule;
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                BloodSugar bloodSugar = list.get(i);
                // Records without an id are left off the chart, but their values were still
                // counted in the range above.
                if (bloodSugar.getBlood_sugar_id() == null) {
                    continue;
                }
                
                ChartPoint point = new ChartPoint();
                point.setTag(bloodSugar);
                // The keyed tag marks the point as fasting. The plain tag holds the record for
                // queryDetial.
                point.setTag(KEY_SUGAR, VALUE_BEFORE_MEAL); // 空腹
                showVaule = bloodSugar.getRecord_value().floatValue();
                if (bloodSugar.getSugar_unit() == 1) {
                    point.showVaule = showVaule + "";
                    point.ponitValue = showVaule;
                } else {
                    showVaule = showVaule / 18;
                    // Converted values show one decimal, so 99 / 18 = 5.5 shows as "5.5". Unit 1
                    // values show their full float text.
                    point.showVaule = String.format("%.1f", showVaule);
                    point.ponitValue = showVaule;
                }
                
                point.pointColor = getResources().getColor(R.color.dark_blue); // 空腹
                point.maxValue = max;
                point.minValue = min;
                point.lineColor = getResources().getColor(R.color.dark_blue);
                chartPointList1.add(point);
                
                xLabelList.add(getAixsXLabel(getRecordMonth(bloodSugar.getRecord_date()), getRecordDay(bloodSugar.getRecord_date())));
            }
        }
        
        mSugarFpgLineChart.setAxisXTickLabelList(xLabelList);
        mSugarFpgLineChart.addChartPointList(chartPointList1);
        mSugarFpgLineChart.invalidate();
        mSugarFpgLineChart.setPosition(size);
    }
    
    /**
     * 餐后血糖
     * @param pageNO
     * @param data
     */
    public void showBloodSugarPpg(int pageNO, List<BloodSugar> data) {
        // Same steps as the fasting chart, applied to the after-meal list and chart. Here the
        // range pass also skips records whose value is null.
        if (pageNO == 1) {
            mPpgBloodSugarList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mPpgBloodSugarList.addAll(0, data);
        }
        
        List<BloodSugar> list = mPpgBloodSugarList;
        float max = 0;
        float min = 1000;
        mSugarPpgLineChart.reset();
        
        if (list != null) {
            float value = 0;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                BloodSugar bloodSugar = list.get(i);
                if (bloodSugar.getRecord_value() == null) {
                    continue;
                }
                
                if (bloodSugar.getSugar_unit() == 1) {
                    value = bloodSugar.getRecord_value().floatValue();
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
                else {
                    value = bloodSugar.getRecord_value().floatValue() / 18;
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
            }
        }
        
        max = (max > 0) ? (int) (max + 2) : 20;
        min = (min < max) ? (int) Math.max(min - 2, 0) : 0;
        float segmentation = (max - min) / 4.0f;
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot(min + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 2) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 3) + ""));
        yLabelList.add(ValueCast.subZeroAndDot(max + ""));
        mSugarPpgLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        float showVaule;
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                BloodSugar bloodSugar = list.get(i);
                if (bloodSugar.getBlood_sugar_id() == null) {
                    continue;
                }
                
                ChartPoint point = new ChartPoint();
                point.setTag(bloodSugar);
                // Marks the point as after-meal for readers of KEY_SUGAR. The colour below also
                // differs from the fasting chart.
                point.setTag(KEY_SUGAR, VALUE_AFTER_MEAL); // 餐后
                showVaule = bloodSugar.getRecord_value().floatValue();
                if (bloodSugar.getSugar_unit() == 1) {
                    point.showVaule = showVaule + "";
                    point.ponitValue = showVaule;
                } else {
                    showVaule = showVaule / 18;
                    point.showVaule = String.format("%.1f", showVaule);
                    point.ponitValue = showVaule;
                }
                
                point.pointColor = getResources().getColor(R.color.light_blue); // 餐后
                point.maxValue = max;
                point.minValue = min;
                point.lineColor = getResources().getColor(R.color.light_blue);
                chartPointList1.add(point);
                
                xLabelList.add(getAixsXLabel(getRecordMonth(bloodSugar.getRecord_date()), getRecordDay(bloodSugar.getRecord_date())));
            }
        }
        
        mSugarPpgLineChart.setAxisXTickLabelList(xLabelList);
        mSugarPpgLineChart.addChartPointList(chartPointList1);
        mSugarPpgLineChart.invalidate();
        mSugarPpgLineChart.setPosition(size);
    }
    
    /**
     * 尿酸
     * @param pageNO
     * @param data
     */
    public void showUric(int pageNO, List<UricAcid> data) {
        // Uric acid uses the same +2/-2 integer rounding as blood sugar: max 6.8 and min 4.2 give
        // 8 and 2, a step of 1.5, and labels 2, 3.5, 5, 6.5, 8. Values are used as stored, with no
        // unit conversion.
        if (pageNO == 1) {
            mUricList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mUricList.addAll(0, data);
        }
        
        List<UricAcid> list = mUricList;
        float max = 0;
        float min = 1000;
        mUricLineChart.reset();
        
        if (list != null) {
            float value = 0;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                UricAcid uricAcid = list.get(i);
                value = uricAcid.getRecord_value().floatValue();
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
        }
        
        max = (max > 0) ? (int) (max + 2) : 20;
        min = (min < max) ? (int) Math.max(min - 2, 0) : 0;
        float segmentation = (max - min) / 4.0f;
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot(min + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 2) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 3) + ""));
        yLabelList.add(ValueCast.subZeroAndDot(max + ""));
        mUricLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                UricAcid uricAcid = list.get(i);
                // Rows with a null add_user_id are not plotted, though their values still shaped
                // the range.
                if (uricAcid.getAdd_user_id() == null) {
                    continue;
                }
                
                ChartPoint point = new ChartPoint();
                point.setTag(uricAcid);
                point.showVaule = uricAcid.getRecord_value() + "";
                point.ponitValue = uricAcid.getRecord_value().floatValue();
                point.pointColor = getResources().getColor(R.color.dark_blue);
                point.maxValue = max;
                point.minValue = min;
                point.lineColor = getResources().getColor(R.color.dark_blue);
                chartPointList1.add(point);
                
                xLabelList.add(getAixsXLabel(getRecordMonth(uricAcid.getRecord_date()), getRecordDay(uricAcid.getRecord_date())));
            }
        }
        
        mUricLineChart.setAxisXTickLabelList(xLabelList);
        mUricLineChart.addChartPointList(chartPointList1);
        mUricLineChart.invalidate();
        mUricLineChart.setPosition(size);
    }
    
    /**
     * 体重
     * @param pageNO
     * @param data
     */
    public void showWeight(int pageNO, List<Weight> data) {
        // Two charts come from one list. Body weight goes on mWeightLineChart with a range taken
        // from the data. Fat percentage goes on mBMILineChart with a fixed 0 to 100 scale. Each
        // chart keeps its own x labels, because a record can appear on one chart and not the
        // other.
        if (pageNO == 1) {
            mWeightList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mWeightList.addAll(0, data);
        }
        
        List<Weight> list = mWeightList;
        
        float max = 0;
        float min = 1000;
        float weightMax = 0;
        float weightMin = 1000;
        float bmiMax = 0;
        float bmiMin = 1000;
        mWeightLineChart.reset();
        mBMILineChart.reset();
        
        if (list != null) {
            float value = 0;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                Weight weight = list.get(i);
                // Null weights are skipped for the range, and only positive BMI values feed bmiMax
                // and bmiMin.
                if (weight.getRecord_value() != null) {
                    value = weight.getRecord_value().floatValue();
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
                if (weight.getBmi_value() != null && weight.getBmi_value().floatValue() > 0) {
                    value = weight.getBmi_value().floatValue();
                    value = value / 1.0f;
                    bmiMax = Math.max(bmiMax, value);
                    bmiMin = Math.min(bmiMin, value);
                }
            }
        }
        
        // Weight rounds to whole tens. Max 68.4 gives (int)(6.84 + 1) * 10 = 70, and min 55.2
        // gives (int)(5.52 - 1) * 10 = 40. That makes a step of 7.5 and labels 40, 47.5, 55, 62.5,
        // 70. With no weights the range is 0 to 100.
        weightMax = (max > 0) ? (int)(max / 10.0f + 1) * 10 : 100;
        weightMin = (min < weightMax) ? Math.max((int)(min / 10.0f - 1), 0) * 10 : 0;
        float segmentation = (weightMax - weightMin) / 4.0f;
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot(weightMin + ""));
        yLabelList.add(ValueCast.subZeroAndDot((weightMin + segmentation) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((weightMin + segmentation * 2) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((weightMin + segmentation * 3) + ""));
        yLabelList.add(ValueCast.subZeroAndDot(weightMax + ""));
        mWeightLineChart.setAxisYTickLabelList(yLabelList);
        
        // BMI
        bmiMax = (bmiMax > 0) ? (int) (bmiMax + 2) : 20;
        bmiMin = (bmiMin < bmiMax) ? (int) Math.max(bmiMin - 2, 0) : 0;
        yLabelList = new ArrayList<String>();
        // The second chart's axis is fixed at 0, 25, 50, 75, 100, matching the 0 and 100 bounds
        // set on its fat-percentage points.
        yLabelList.add(ValueCast.subZeroAndDot("0"));
        yLabelList.add(ValueCast.subZeroAndDot("25"));
        yLabelList.add(ValueCast.subZeroAndDot("50"));
        yLabelList.add(ValueCast.subZeroAndDot("75"));
        yLabelList.add(ValueCast.subZeroAndDot("100"));
        mBMILineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList1 = new ArrayList<String>();
        ArrayList<String> xLabelList2 = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        ArrayList<ChartPoint> chartPointList2 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                Weight weight = list.get(i);
                if (weight.getRecord_value() != null) {
                    ChartPoint point1 = new ChartPoint();
                    point1.setTag(weight);
                    point1.setTag(KEY_WEIGHT,  VALUE_WEIGHT);
                    point1.showVaule = weight.getRecord_value() + "";
                    point1.ponitValue = weight.getRecord_value().floatValue();
                    point1.pointColor = getResources().getColor(R.color.dark_blue);
                    point1.maxValue = weightMax;
                    point1.minValue = weightMin;
                    point1.lineColor = getResources().getColor(R.color.dark_blue);
                    chartPointList1.add(point1);
                    xLabelList1.add(getAixsXLabel(getRecordMonth(weight.getRecord_date()), getRecordDay(weight.getRecord_date())));
                }

                // Only positive fat percentages become points. They are tagged VALUE_BMI under
                // KEY_WEIGHT and add a label only to the second chart's list.
                if (weight.getFat_percent() != null && weight.getFat_percent().floatValue() > 0) {
                    ChartPoint point1 = new ChartPoint();
                    point1.setTag(weight);
                    point1.setTag(KEY_WEIGHT,  VALUE_BMI);
                    point1.showVaule = weight.getFat_percent() + "";
                    point1.ponitValue = weight.getFat_percent().floatValue();
                    point1.pointColor = getResources().getColor(R.color.light_blue);
                    point1.maxValue = 100;
                    point1.minValue = 0;
                    point1.lineColor = getResources().getColor(R.color.light_blue);
                    chartPointList2.add(point1);
                    xLabelList2.add(getAixsXLabel(getRecordMonth(weight.getRecord_date()), getRecordDay(weight.getRecord_date())));
                }
            }
        }
        
        mWeightLineChart.setAxisXTickLabelList(xLabelList1);
        mWeightLineChart.addChartPointList(chartPointList1);
        mWeightLineChart.invalidate();
        mWeightLineChart.setPosition(size);
        
        mBMILineChart.setAxisXTickLabelList(xLabelList2);
        mBMILineChart.addChartPointList(chartPointList2);
        mBMILineChart.invalidate();
        mBMILineChart.setPosition(size);
    }
    
    /**
     * 步数
     * @param pageNO
     * @param data
     */
    public synchronized void showSport(int pageNO, List<StepsListResponse.SportInfo> data) {
        // Unlike the other types, the incoming page is reversed in place before being prepended,
        // so the caller's list order changes too. The page is stored even when the chart has
        // already been disposed; only the drawing is skipped.
        if (pageNO == 1) {
            mSportsList.clear();
        }
        
        int size = 0;
        if (data != null) {
            Collections.reverse(data);
            
            size = data.size() + 4;
            mSportsList.addAll(0, data);
        }

        if (mSportLineChart == null) {
            return;
        }
        
        List<StepsListResponse.SportInfo> list = mSportsList;
        float max = 0;
        mSportLineChart.reset();
        
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                StepsListResponse.SportInfo sportInfo = list.get(i);
                max = Math.max(max, sportInfo.getSteps());
            }
        }
        
        // The steps axis grows in blocks of 6000. Max 13500 gives (int)2.25 = 2, so the
        // coefficient is 3, maxY is 18000, and the labels run from 0k to 18k in steps of 3k. With
        // no steps, maxY stays 6000 and the labels run from 0k to 6k.
        int maxY = 6000;
        int coefficient = 1;
        if (max > 0) {
            int result = (int)(max / 6000);
            coefficient = result + 1;
            maxY = coefficient * 6000;
        }
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(0 + "k");
        yLabelList.add(coefficient + "k");
        yLabelList.add(coefficient * 2 +"k");
        yLabelList.add(coefficient * 3 + "k");
        yLabelList.add(coefficient * 4 + "k");
        yLabelList.add(coefficient * 5 + "k");
        yLabelList.add(coefficient * 6 + "k");
        mSportLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                StepsListResponse.SportInfo sportInfo = list.get(i);
                
                // Every step record is plotted, including zero counts. maxValue is set to maxY,
                // and no minValue is set here.
                ChartPoint point = new ChartPoint();
                point.setTag(sportInfo);
                point.showVaule = sportInfo.getSteps() + "";
                point.ponitValue = sportInfo.getSteps();
                point.pointColor = getResources().getColor(R.color.dark_blue);
                point.maxValue = maxY;
                point.lineColor = getResources().getColor(R.color.dark_blue);
                chartPointList1.add(point);

                // getDate() is turned into text and parsed with the compact yyyyMMdd pattern for
                // month and day.
                xLabelList.add(getAixsXLabel(getStepRecordMonth(sportInfo.getDate() + ""), getStepRecordDay(sportInfo.getDate() + "")));
            }
        }
        
        mSportLineChart.setAxisXTickLabelList(xLabelList);
        mSportLineChart.addChartPointList(chartPointList1);
        mSportLineChart.invalidate();
        mSportLineChart.setPosition(size);
    }
    
    /**
     * 睡眠柱状图，数据为随机生成
     * @param year
     * @param month
     */
    public void showSleep(int year, int month) {
        // Draws one pair of bars per label for the given month. The values come from Random in
        // steps of 0.5 from 0 to 11.5, against a fixed maximum of 12, and nothing is requested
        // from the network.
        mSleepBarChart.reset();
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add("0");
        yLabelList.add("2.0");
        yLabelList.add("4.0");
        yLabelList.add("6.0");
        yLabelList.add("8.0");
        yLabelList.add("10.0");
        yLabelList.add("12.0");
        mSleepBarChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = getAxisXTickLabelList(year, month);
        mSleepBarChart.setAxisXTickLabelList(xLabelList);

        // 模拟测试
        int length = xLabelList.size();
        ArrayList<BarData> barDataList = new ArrayList<BarData>();
        for (int i = 0; i < length; i++) {
            BarData barData = new BarData();
            barData.barValue1 = (float)(new Random().nextInt(24) * 0.5);
            barData.barValue2 = (float)(new Random().nextInt(24) * 0.5);
            barData.maxValue = 12;
            barData.barColor1 = Color.YELLOW;
            barData.barColor2 =  Color.GREEN;
            barDataList.add(barData);
        }

        mSleepBarChart.addBarDatatList(barDataList);
        mSleepBarChart.invalidate();
    }
    
    /**
     * 显示血氧
     * @param pageNO
     * @param data
     */
    public synchronized void showOxygen(int pageNO, List<Oxygen> data) {
        // Oxygen uses a fixed axis from 0 to 100 and passes 95 to setStandardValue. Records
        // without an oxygen id are not plotted. The shown text is the float value passed through
        // ValueCast.subZeroAndDot.
        if (pageNO == 1) {
            mOxygenList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mOxygenList.addAll(0, data);
        }
        
        List<Oxygen> list = mOxygenList;
        float standardValue = 95;
        float max = 100;
        float min = 0;
        mOxygenLineChart.reset();
        mOxygenLineChart.setStandardValue(standardValue);

        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot("" + 0f));
        yLabelList.add(ValueCast.subZeroAndDot("" + 20f));
        yLabelList.add(ValueCast.subZeroAndDot("" + 40f));
        yLabelList.add(ValueCast.subZeroAndDot("" + 60f));
        yLabelList.add(ValueCast.subZeroAndDot("" + 80f));
        yLabelList.add(ValueCast.subZeroAndDot("" + 100f));
        mOxygenLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                Oxygen oxygen = list.get(i);
                if (oxygen.getOxygen_id() == null) {
                    continue;
                }
                
                // 血氧
                ChartPoint point = new ChartPoint();
                point.setTag(oxygen);
                float showVaule = oxygen.getSpo2().floatValue();
                point.showVaule = ValueCast.subZeroAndDot(showVaule);
                point.ponitValue = showVaule;
                point.pointColor = getResources().getColor(R.color.dark_blue);
                point.maxValue = max;
                point.minValue = min;
                point.lineColor = getResources().getColor(R.color.dark_blue);
                chartPointList1.add(point);
                xLabelList.add(getAixsXLabel(getRecordMonth(oxygen.getRecord_date()), getRecordDay(oxygen.getRecord_date())));
            }
        }
        
        mOxygenLineChart.setAxisXTickLabelList(xLabelList);
        mOxygenLineChart.addChartPointList(chartPointList1);
        mOxygenLineChart.invalidate();
        mOxygenLineChart.setPosition(size);
    }

    /**
     * 显示胆固醇
     * @param pageNO
     * @param data
     */
    public void showCholesterol(int pageNO, List<Cholesterol> data) {
        // Cholesterol ranges use the same +2/-2 integer rounding as blood sugar: max 5.6 and min
        // 4.1 give 7 and 2, with a step of 1.25. Values are read directly from getRecord_value.
        if (pageNO == 1) {
            mCholesterolList.clear();
        }
        
        int size = 0;
        if (data != null) {
            size = data.size() + 4;
            mCholesterolList.addAll(0, data);
        }
        
        List<Cholesterol> list = mCholesterolList;
        float max = 0;
        float min = 1000;
        mCholesterolLineChart.reset();
        
        if (list != null) {
            float value = 0;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                Cholesterol cholesterol = list.get(i);
                value = cholesterol.getRecord_value();
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
        }
        
        max = (max > 0) ? (int) (max + 2) : 20;
        min = (min < max) ? (int) Math.max(min - 2, 0) : 0;
        float segmentation = (max - min) / 4.0f;
        
        ArrayList<String> yLabelList = new ArrayList<String>();
        yLabelList.add(ValueCast.subZeroAndDot(min + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 2) + ""));
        yLabelList.add(ValueCast.subZeroAndDot((min + segmentation * 3) + ""));
        yLabelList.add(ValueCast.subZeroAndDot(max + ""));
        mCholesterolLineChart.setAxisYTickLabelList(yLabelList);
        
        ArrayList<String> xLabelList = new ArrayList<String>();
        ArrayList<ChartPoint> chartPointList1 = new ArrayList<ChartPoint>();
        
        if (list != null) {
            int length = list.size();
            // Holds the month of the last label that included one. Starting at -1 makes the first
            // plotted point print both month and day.
            int offsetMonth = -1; // 做一个偏移量来显示X轴月份
            for (int i = 0; i < length; i++) {
                Cholesterol cholesterol = list.get(i);
                // Records with add_user_id of zero or below are skipped together with their
                // labels, so points and labels stay aligned.
                if (cholesterol.getAdd_user_id() <= 0) {
                    continue;
                }

                ChartPoint point = new ChartPoint();
                point.setTag(cholesterol);
                point.showVaule = cholesterol.getRecord_value() + "";
                point.ponitValue = cholesterol.getRecord_value();
                // Point and line share one fixed colour parsed from a hex string, unlike the other
                // charts, which read colours from resources.
                point.pointColor = Color.parseColor("#3ab340");
                point.maxValue = max;
                point.minValue = min;
                point.lineColor = Color.parseColor("#3ab340");
                chartPointList1.add(point);

                int month = getRecordMonth(cholesterol.getRecord_time());
                int day = getRecordDay(cholesterol.getRecord_time());

                // A month change prints "month-day", and later points in the same month print the
                // day only. For example, 28 Mar, 30 Mar and 2 Apr give "3-28", "30", "4-2". A date
                // that fails to parse yields -1 parts and an empty label, keeping the label count
                // equal to the point count.
                if(offsetMonth != month){
                    offsetMonth = month;
                    if(month > 0 && day > 0){
                        xLabelList.add(month + "-" + day);
                    } else {
                        xLabelList.add("");
                    }
                } else {
                    if(day > 0){
                        xLabelList.add(day + "");
                    } else {
                        xLabelList.add("");
                    }
                }
            }
        }

        mCholesterolLineChart.setAxisXTickLabelList(xLabelList);
        mCholesterolLineChart.addChartPointList(chartPointList1);
        mCholesterolLineChart.invalidate();
        mCholesterolLineChart.setPosition(size);
    }
    
    /**
     * Switches the tab first, then requests data only when force is set or that list is empty, so
     * returning to a loaded tab reuses the stored pages. The request uses the stored page number,
     * which is not necessarily 1. The sleep tab loads nothing.
     */
    public void queryHealthData(boolean force, int tabIndex) {
        switchView(tabIndex);
        
        if (tabIndex == SHOW_BLOOD_PRESSURE) {
            if (force || mBloodPressureList == null || mBloodPressureList.size() == 0) {
                queryBloodPressureData(mPressurePageNO, mPressurePageSize);
            }
        }
        else if (tabIndex == SHOW_BLOOD_SUGAR) {
            if (force || mFpgBloodSugarList == null || mFpgBloodSugarList.size() == 0) {
                queryBloodSugarData(mSugarPageNO, mSugarPageSize);
            }
        }
        else if (tabIndex == SHOW_URIC) {
            if (force || mUricList == null || mUricList.size() == 0) {
                queryUricData(mUricPageNO, mUricPageSize);
            }
        }
        else if (tabIndex == SHOW_WEIGHT) {
            if (force || mWeightList == null || mWeightList.size() == 0) {
                queryWeightData(mWeightPageNO, mWeightPageSize);
            }
        }
        else if (tabIndex == SHOW_SLEEP) {
            // 睡眠不请求数据
        }
        else if (tabIndex == SHOW_SPORT) {
            if (force || mSportsList == null || mSportsList.size() == 0) {
                querySportData(mSportPageNO, mSportPageSize);
            }
        }
        else if (tabIndex == SHOW_OXIMETER) {
            if (force || mOxygenList == null || mOxygenList.size() == 0) {
                queryOxygenData(mOxygenPageNo, mOxygenPageSize);
            }
        }
        else if (tabIndex == SHOW_CHOLESTEROL) {
            if (force || mCholesterolList == null || mCholesterolList.size() == 0) {
                queryCholesterolData(mCholesterolPageNO, mCholesterolPageSize);
            }
        }
    }
    
    /**
     * 血压数据列表
     */
    public void queryBloodPressureData(int nopageNo, int pageSize) {
        // The page number travels as the request tag, so onDataResonse can tell page 1 from later
        // pages. time_type comes from mPressureClassify. onDataResonse turns the loading indicator
        // off again.
        JbGetBloodPressureListRequest request = new JbGetBloodPressureListRequest();
        request.setTag(Integer.valueOf(nopageNo));
        request.setPage_no(nopageNo);
        request.setPage_size(pageSize);
        request.setGet_user_id(mFamilyExtra.member_user_id);
        request.setUser_type(0);
        request.setTime_type(mPressureClassify);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }
    
    /**
     * 通过日期请求数据
     */
    public void queryBloodPressureDataByDate(String date) {
        // Its reply reaches showHealthData through onDataResonse.
        JbGetBloodPressureByDateRequest request = new JbGetBloodPressureByDateRequest();
        request.setGet_date(date);
        request.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }
    
    /**
     * 血糖数据列表
     */
    public void queryBloodSugarData(int nopageNo, int pageSize) {
        // One reply carries both the fasting and the after-meal lists. get_type comes from
        // mSugarClassify.
        JbGetBloodSugarListRequest request = new JbGetBloodSugarListRequest();
        request.setTag(Integer.valueOf(nopageNo));
        request.setPage_no(nopageNo);
        request.setPage_size(pageSize);
        request.setGet_user_id(mFamilyExtra.member_user_id);
        request.setUser_type(0);
        request.setGet_type(mSugarClassify);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }
    
    /**
     * time_point narrows the reply to the meal slot of the tapped record.
     */
    public void queryBloodSugarDataByDate(String date, int timePoint) {
        JbGetBloodSugarByDateRequest request = new JbGetBloodSugarByDateRequest();
        request.setGet_date(date);
        request.setGet_user_id(mFamilyExtra.member_user_id);
        request.setTime_point(timePoint);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }
    
    /**
     * 胆固醇数据列表
     */
    public void queryCholesterolData(int nopageNo, int pageSize) {
        // Retrofit replaces the onDataResonse path here. The reply is observed on the main thread
        // and handled inline, and no loading indicator is shown for this request. The chart null
        // check lets a reply that arrives after onDestroy return without touching any views.
        RetrofitManager.getInstance().getApiService()
                .getCholesterolByPage(String.valueOf(mFamilyExtra.member_user_id), null, null, nopageNo, pageSize, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<List<Cholesterol>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(BaseResult<List<Cholesterol>> baseResult) {
                        if (mCholesterolLineChart == null) {
                            return;
                        }
                        if (baseResult.isSuccess()){
                            showCholesterol(nopageNo, baseResult.getData());
                        }
                        // The row count below comes from getData() whether or not isSuccess held,
                        // and it drives paging and the empty view.
                        int size = 0;
                        if (baseResult.getData() != null) {
                            size = baseResult.getData().size();
                        }
                        if (size != 0) {
                            mCholesterolPageNO = nopageNo;
                        }
                        // Further paging stays on only after a full page: 10 rows with a page size
                        // of 10 keep it on, while 7 rows switch it off.
                        mCholesterolLineChart.setAllowScrollRefresh(size == mCholesterolPageSize);
                        if (nopageNo == 1 && size == 0) {
                            mEmptyCholesterol.setVisibility(View.VISIBLE);
                        }
                        else {
                            mEmptyCholesterol.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Same 401 handling as the cholesterol detail lookup, without the log
                        // line.
                        if (e instanceof HttpException && ((HttpException)e).code() == 401){
                            Toaster.show("登录信息过期，请重新登录");
                            ActivityUtils.logout(HealthChartActivity.this);
                        } else{
                            Toaster.show(e.getMessage());
                        }
                    }
                });
    }
    
    /**
     * 尿酸列表
     */
    public void queryUricData(int nopageNo, int pageSize) {
        // Unlike the blood-pressure request, the list parameters go into a separate entity that
        // becomes the post body. The request object carries only the page tag.
        BaseHttpRequest request = new JbGetUricAcidListRequest();
        request.setTag(Integer.valueOf(nopageNo));
        JbGetUricAcidListEntity entity = new JbGetUricAcidListEntity();
        entity.setPage_no(nopageNo);
        entity.setPage_size(pageSize);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setUser_type(0);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    public void queryUricDataByDate(String date) {
        JbGetUricAcidByDateRequest request = new JbGetUricAcidByDateRequest();
        JbGetUricAcidByDateEntity entity = new JbGetUricAcidByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    /**
     * 体重列表
     */
    public void queryWeightData(int nopageNo, int pageSize) {
        // Built the same way as the uric acid request. The reply arrives as
        // JbGetWeightListRequest.Result and feeds both weight charts.
        BaseHttpRequest request = new JbGetWeightListRequest();
        request.setTag(Integer.valueOf(nopageNo));
        JbGetWeightListEntity entity = new JbGetWeightListEntity();
        entity.setPage_no(nopageNo);
        entity.setPage_size(pageSize);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setUser_type(0);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    public void queryWeightDataByDate(String date) {
        JbGetWeightByDateRequest request = new JbGetWeightByDateRequest();
        JbGetWeightByDateEntity entity = new JbGetWeightByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    /**
     * 血氧列表
     */
    public void queryOxygenData(int nopageNo, int pageSize) {
        // get_user_id is sent only when the member is someone else. For the user's own data it is
        // left unset.
        BaseHttpRequest request = new JbGetOxygenListRequest();
        request.setTag(Integer.valueOf(nopageNo));
        JbGetOxygenListEntity entity = new JbGetOxygenListEntity();
        entity.setPage_no(nopageNo);
        entity.setPage_size(pageSize);
        if (!mFamilyExtra.is_self) {
            entity.setGet_user_id(mFamilyExtra.member_user_id);
        }
        entity.setUser_type(0);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    public void queryOxygenDataByDate(String date) {
        JbGetOxygenByDateRequest request = new JbGetOxygenByDateRequest();
        JbGetOxygenByDateEntity entity = new JbGetOxygenByDateEntity();
        entity.setGet_date(date);

        // Same rule as the list request: the member id is sent only when is_self is false.
        if (!mFamilyExtra.is_self) {
            entity.setGet_user_id(mFamilyExtra.member_user_id);
        }
        
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    /**
     * 运动列表
     */
    public synchronized void querySportData(int nopageNo, int pageSize) {
        // Steps are fetched by date window, not by page number. The end date is today moved back
        // by (page - 1) * pageSize days, so page 3 with size 10 ends 20 days ago. The member id
        // travels in the ebao-uid header. The reply handler reuses the same nopageNo for showSport
        // and paging.
        StepsHistoryRequestBody stepRequestBody = new StepsHistoryRequestBody();
        stepRequestBody.putHeader("ebao-uid", String.valueOf(mFamilyExtra.member_user_id));
        stepRequestBody.putHeader("Accept", "*/*");
        stepRequestBody.setPageSize(pageSize);
        stepRequestBody.setUnit("Day");
        
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(new Date());
        int offsetDay = -(nopageNo - 1) * pageSize;
        currentTime.add(Calendar.DAY_OF_MONTH, offsetDay);
        String dateTime = TimeUtil.getDateYmd(currentTime.getTime());
        stepRequestBody.setEndDate(dateTime);
        
        RestfulRequest<StepsListResponse> request = new RestfulRequest<StepsListResponse>(stepRequestBody, new RestfulResponseListener<StepsListResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only hides the loading indicator; the stored list, page number
                // and empty view are left as they were.
                setLoadingVisible(false);
            }
            
            @Override
            public void onResponse(StepsListResponse response) {
                // showSport runs before the loading indicator is hidden. The later chart null
                // check covers a reply that arrives after onDestroy.
                showSport(nopageNo, response.getData());
                setLoadingVisible(false);

                int size = 0;
                if (response.getData() != null) {
                    size = response.getData().size();
                }
                if (size != 0) {
                    mSportPageNO = nopageNo;
                }
                if (mSportLineChart != null) {
                    mSportLineChart.setAllowScrollRefresh(size == mSportPageSize);
                }
                // mEmptySport is not null-checked, so the subclass must assign it before steps are
                // queried.
                if (nopageNo == 1 && size == 0) {
                    mEmptySport.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptySport.setVisibility(View.GONE);
                }
            }
        });
        
        setLoadingVisible(true);
        // Caching is turned off, so Volley neither stores nor reuses this reply.
        request.setShouldCache(false);
        addRequest(request);
    }
    
    /**
     * Its reply reaches showHealthData as a Sports list through onDataResonse.
     */
    public void querySportDataByDate(String date) {
        JbGetSportsByDateRequest request = new JbGetSportsByDateRequest();
        JbGetSportsByDateEntity entity = new JbGetSportsByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
    
    /**
     * Handles the addRequest replies. A null reply returns before the loading indicator is
     * cleared; otherwise the indicator is hidden and the reply is matched by result class. List
     * replies act only when ret_code is 0, and they recover their page from the tag set when the
     * request was built.
     */
    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data == null) {
            return;
        }
        
        setLoadingVisible(false);

        if (data instanceof JbGetBloodPressureListRequest.Result) {
            JbGetBloodPressureListRequest.Result result = (JbGetBloodPressureListRequest.Result)data;
            // The tag is the Integer stored by the query method, unboxed here. A request sent
            // without a tag would fail at this cast.
            int nopageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                showBloodPressure(nopageNo, result.mBloodPressure);
                int size = 0;
                if (result.mBloodPressure != null) {
                    size = result.mBloodPressure.size();
                }
                if (size != 0) {
                    mPressurePageNO = nopageNo;
                }
                // Both pressure charts page together, so they are enabled or disabled as a pair.
                if (size != mPressurePageSize) {
                    mPresssureLineChart.setAllowScrollRefresh(false);
                    mHeartRateLineChart.setAllowScrollRefresh(false);
                }
                else {
                    mPresssureLineChart.setAllowScrollRefresh(true);
                    mHeartRateLineChart.setAllowScrollRefresh(true);
                }
                if (nopageNo == 1 && size == 0) {
                    mEmptyBloodPressure.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptyBloodPressure.setVisibility(View.GONE);
                }
            }
        }
        else if (data instanceof JbGetBloodSugarListRequest.Result) {
            JbGetBloodSugarListRequest.Result result = (JbGetBloodSugarListRequest.Result)data;
            int nopageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                // The fasting count alone decides the empty view. Each list switches paging on or
                // off for its own chart.
                showBloodSugarFpg(nopageNo, result.mFpgBloodSugarList);
                int size = 0;
                if (result.mFpgBloodSugarList != null) {
                    size = result.mFpgBloodSugarList.size();
                }
                if (size != 0) {
                    mSugarPageNO = nopageNo;
                }
                mSugarFpgLineChart.setAllowScrollRefresh(size == mSugarPageSize);
                if (nopageNo == 1 && size == 0) {
                    mEmptyBloodSugar.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptyBloodSugar.setVisibility(View.GONE);
                }
                
                showBloodSugarPpg(nopageNo, result.mPpgBloodSugarList);
                size = 0;
                if (result.mPpgBloodSugarList != null) {
                    size = result.mPpgBloodSugarList.size();
                }
                // A non-empty after-meal list also moves mSugarPageNO, so the page advances when
                // either list had rows.
                if (size != 0) {
                    mSugarPageNO = nopageNo;
                }
                mSugarPpgLineChart.setAllowScrollRefresh(size == mSugarPageSize);
            }
        }
        else if (data instanceof JbGetUricAcidListRequest.Result) {
            JbGetUricAcidListRequest.Result result = (JbGetUricAcidListRequest.Result)data;
            int nopageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                showUric(nopageNo, result.mUricAcid);
                int size = 0;
                if (result.mUricAcid != null) {
                    size = result.mUricAcid.size();
                }
                if (size != 0) {
                    mUricPageNO = nopageNo;
                }
                mUricLineChart.setAllowScrollRefresh(size == mUricPageSize);
                if (nopageNo == 1 && size == 0) {
                    mEmptyUric.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptyUric.setVisibility(View.GONE);
                }
            }
        }
        
        else if (data instanceof JbGetWeightListRequest.Result) {
            JbGetWeightListRequest.Result result = (JbGetWeightListRequest.Result)data;
            int nopageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                showWeight(nopageNo, result.mWeightList);
                int size = 0;
                if (result.mWeightList != null) {
                    size = result.mWeightList.size();
                }
                if (size != 0) {
                    mWeightPageNO = nopageNo;
                }
                // The weight and fat-percentage charts page together, based on one count.
                if (size != mWeightPageSize) {
                    mWeightLineChart.setAllowScrollRefresh(false);
                    mBMILineChart.setAllowScrollRefresh(false);
                }
                else {
                    mWeightLineChart.setAllowScrollRefresh(true);
                    mBMILineChart.setAllowScrollRefresh(true);
                }
                if (nopageNo == 1 && size == 0) {
                    mEmptyWeight.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptyWeight.setVisibility(View.GONE);
                }
            }
        }
        else if (data instanceof JbGetOxygenListRequest.Result) {
            JbGetOxygenListRequest.Result result = (JbGetOxygenListRequest.Result)data;
            int nopageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                showOxygen(nopageNo, result.getOxygenList());
                int size = 0;
                if (result.getOxygenList() != null) {
                    size = result.getOxygenList().size();
                }
                if (size != 0) {
                    mOxygenPageNo = nopageNo;
                }
                mOxygenLineChart.setAllowScrollRefresh(size == mOxygenPageSize);
                if (nopageNo == 1 && size == 0) {
                    mEmptyOxygen.setVisibility(View.VISIBLE);
                }
                else {
                    mEmptyOxygen.setVisibility(View.GONE);
                }
            }
        }
        else if (data instanceof JbGetBloodPressureByDateRequest.Result){
            JbGetBloodPressureByDateRequest.Result result = (JbGetBloodPressureByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.mBloodPressure);
            }
        }
        else if (data instanceof JbGetBloodSugarByDateRequest.Result){
            JbGetBloodSugarByDateRequest.Result result = (JbGetBloodSugarByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.mBloodSugar);
            }
        }
        else if (data instanceof JbGetUricAcidByDateRequest.Result){
            JbGetUricAcidByDateRequest.Result result = (JbGetUricAcidByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.mUricAcid);
            }
        }
        else if (data instanceof JbGetWeightByDateRequest.Result){
            JbGetWeightByDateRequest.Result result = (JbGetWeightByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.mWeightList);
            }
        }
        else if (data instanceof JbGetSportsByDateRequest.Result){
            JbGetSportsByDateRequest.Result result = (JbGetSportsByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.mSports);
            }
        }
        else if (data instanceof JbGetOxygenByDateRequest.Result){
            JbGetOxygenByDateRequest.Result result = (JbGetOxygenByDateRequest.Result) data;
            if (result.ret_code == 0) {
                showHealthData(result.getOxygenList());
            }
        }
    }
    
    /**
     * One record opens the matching detail screen, in single-view mode where that screen takes the
     * flag, under REQUEST_DELETE. More than one record opens a dialog that lists them. A null or
     * empty list does nothing, and so does a single record of an unmatched type.
     */
    public void showHealthData(List<? extends Object> list) {
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                Object object = list.get(0);
                if (object instanceof BloodPressure) {
                    Intent intent = new Intent(HealthChartActivity.this, MeasureBloodPressureV2Activity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("bloodpressure", (BloodPressure) object);
                    intent.putExtra("singleview", true);
                    startActivityForResult(intent, REQUEST_DELETE);
                }
                else if (object instanceof BloodSugar) {
                    Intent intent = new Intent(HealthChartActivity.this, MeasureBloodSugarV2Activity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("bloodsugar", (BloodSugar) object);
                    intent.putExtra("singleview", true);
                    startActivityForResult(intent, REQUEST_DELETE);
                }
                else if (object instanceof UricAcid) {
                    Intent intent = new Intent(HealthChartActivity.this, MeasureUricAcidV2Activity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("uricacid", (UricAcid) object);
                    intent.putExtra("singleview", true);
                    startActivityForResult(intent, REQUEST_DELETE);
                }
                else if (object instanceof Weight) {
                    Intent intent = new Intent(HealthChartActivity.this, MeasureWeightV3Activity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("weight", (Weight) object);
                    intent.putExtra("singleview", true);
                    startActivityForResult(intent, REQUEST_DELETE);
                }
                else if(object instanceof Sports) {
                    // Steps records open the generic single-item screen instead of a measure
                    // screen, with SHOW_SPORT as its tab.
                    showHealthSingleItemActivity(SHOW_SPORT, mFamilyExtra, object);
                }
                else if(object instanceof Oxygen) {
                    Intent intent = new Intent(HealthChartActivity.this, MeasureOximeterResultActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    // The oximeter screen receives no singleview flag, unlike the other detail
                    // screens.
                    intent.putExtra("oxygen_data", (Oxygen) object);
                    startActivityForResult(intent, REQUEST_DELETE);
                }
            }
            else {
                // Each call creates a new dialog and replaces the stored reference. show is called
                // before the member and the list are set on it.
                mHealthDataDialog = new HealthDataDialog(HealthChartActivity.this);
                mHealthDataDialog.show();
                mHealthDataDialog.setFamilyExtra(mFamilyExtra);
                mHealthDataDialog.update(list);
            }
        }
    }
    
    /**
     * The record is passed through the HealthDataHelper singleton instead of the intent, so it
     * must be stored before the screen starts.
     */
    private void showHealthSingleItemActivity(int showType, FamilyExtra family, Object object){
        HealthDataHelper.getInstance().setSelectHealthData(object);
        Intent intent = new Intent(HealthChartActivity.this, HealthSingleItemActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        intent.putExtra(EXTRA_FAMILY, family);
        startActivityForResult(intent, REQUEST_DELETE);
    }

    /**
     * Catching every exception means a null date, for which setTime throws, returns -1 instead of
     * propagating.
     */
    public int getRecordDay(Date date) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same guard as the Date day helper. The +1 turns the zero-based Calendar month into a value
     * from 1 to 12.
     */
    public int getRecordMonth(Date date) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
