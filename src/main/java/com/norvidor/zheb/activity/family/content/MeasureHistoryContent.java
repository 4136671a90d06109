/*
 * Shows the trend chart section of the measuring page for the current device type: blood pressure,
 * weight scale, uric acid or blood sugar. initConfig styles the views for the type reported by
 * MeasureAssist.getDeviceType, and three tab views set the period in mDateClassify through
 * selectDateClassify. When a tab changes, startQuery draws an empty chart and sends that device's
 * request, tagged with the period. onDataResonse checks the tag against mDateClassify, drops
 * replies for a period no longer selected, and otherwise shows or hides the empty text and redraws
 * the chart.
 */
package com.norvidor.zheb.activity.family.content;

import org.json.JSONObject;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLatestBloodPressureByDatePointRequest;
import com.norvidor.protocal.foreground.request.JbGetLatestBloodSugarByDatePointRequest;
import com.norvidor.protocal.foreground.request.JbGetLatestUricAcidByDatePointRequest;
import com.norvidor.protocal.foreground.request.JbGetLatestWeightByDatePointRequest;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;

import lecho.lib.hellocharts.view.LineChartView;

/*******************************************************************************
 *      Module:     测量页面历史部分
 *******************************************************************************/

public class MeasureHistoryContent extends BaseViewContent {

    /**
     * Tag key under which each query method stores the requested period; onDataResonse reads it
     * back from the result to match a reply with the tab still selected.
     */
    private static final int KEY_CLASSIFY = 100;
    /**
     * Period codes passed to getClassifyType and to the MeasureAssist chart methods; the three
     * tabs in this class select only CLASSIFY_MONTH, CLASSIFY_SEASON and CLASSIFY_YEAR.
     */
    private static final int CLASSIFY_DAY = 1;
    private static final int CLASSIFY_WEEK = 2;
    private static final int CLASSIFY_MONTH = 3;
    private static final int CLASSIFY_YEAR = 4;
    private static final int CLASSIFY_SEASON = 5;
    /**
     * Container of the line chart, switched between VISIBLE and GONE by the expand button in
     * onClick.
     */
    private View mViewHistoryArea;
    private LineChartView mLineChartView;
    /**
     * The views bound to text_day, text_week and text_month select CLASSIFY_MONTH, CLASSIFY_SEASON
     * and CLASSIFY_YEAR respectively (see onClick), so the period each picks is set there and not
     * by its field name.
     */
    private TextView mTextDay;
    private TextView mTextWeek;
    private TextView mTextMonth;
    private TextView mTextExpand;
    private ImageView mIconExpand;
    private TextView mTextTitle;
    /**
     * Shown by onDataResonse when a successful reply holds no positive reading; hidden from initUI
     * until then.
     */
    private TextView mTextEmpty;
    /**
     * Extra chart legend that initConfig makes visible only for the blood pressure device type.
     */
    private View mViewIndicatorBloodPressure;
    /**
     * Unselected and selected tab text colors, filled per device type by initConfig; they keep the
     * int default of 0 if the type matches none of its four branches.
     */
    private int mNormalTextColor;
    private int mSelectTextColor;
    /**
     * Background drawables of the left, middle and right tabs in selected and normal state, set by
     * initConfig and applied by selectDateClassify.
     */
    private int mLeftSelectImageRESID;
    private int mLeftNormalImageRESID;
    private int mMidSelectImageRESID;
    private int mMidNormalImageRESID;
    private int mRightSelectImageRESID;
    private int mRightNormalImageRESID;
    /**
     * Currently selected period. It starts at 0, which matches no CLASSIFY constant, so the first
     * selectDateClassify call always counts as a change and styles all three tabs.
     */
    private int mDateClassify;

    /**
     * The layout measure_common_history is inflated by the base class; the views are bound later
     * in initUI.
     */
    public MeasureHistoryContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_history);
    }

    /**
     * Styles the section for the current device type: title text, empty-text color, expand button,
     * legend visibility, and the tab colors and drawables that selectDateClassify reads later. It
     * writes into views bound by initUI, so that has to run first, and it has to run before
     * selectDateClassify or the tabs would get color 0 and resource id 0. A type matching none of
     * the four branches leaves every field at its default.
     */
    private void initConfig() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            mTextTitle.setText("血压趋势");
            mTextEmpty.setTextColor(Color.parseColor("#cf9261"));

            mTextExpand.setTextColor(Color.parseColor("#935d28"));
            mTextExpand.setBackgroundResource(R.drawable.bloodpressure_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.bloodpressure_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.VISIBLE);

            mNormalTextColor = Color.parseColor("#cf9261");
            mSelectTextColor = Color.parseColor("#935d28");
            mLeftSelectImageRESID = R.drawable.bloodpressure_left_pressed;
            mLeftNormalImageRESID = R.drawable.bloodpressure_left_default;
            mMidSelectImageRESID = R.drawable.bloodpressure_mdist_pressed;
            mMidNormalImageRESID = R.drawable.bloodpressure_mdist_default;
            mRightSelectImageRESID = R.drawable.bloodpressure_right_pressed;
            mRightNormalImageRESID = R.drawable.bloodpressure_right_default;
        } else if (deviceType == BTDeviceSupport.DeviceType.FAT_SCALE) {
            mTextTitle.setText("体重趋势");
            mTextEmpty.setTextColor(Color.parseColor("#8188bc"));

            mTextExpand.setTextColor(Color.parseColor("#3f4785"));
            mTextExpand.setBackgroundResource(R.drawable.weight_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.weight_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);

            mNormalTextColor = Color.parseColor("#8188bc");
            mSelectTextColor = Color.parseColor("#3f4785");
            mLeftSelectImageRESID = R.drawable.weight_left_pressed;
            mLeftNormalImageRESID = R.drawable.weight_left_default;
            mMidSelectImageRESID = R.drawable.weight_mdist_pressed;
            mMidNormalImageRESID = R.drawable.weight_mdist_default;
            mRightSelectImageRESID = R.drawable.weight_right_pressed;
            mRightNormalImageRESID = R.drawable.weight_right_default;
        } else if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            mTextTitle.setText("尿酸趋势");
            mTextEmpty.setTextColor(Color.parseColor("#5ca1ba"));

            mTextExpand.setTextColor(Color.parseColor("#20667c"));
            mTextExpand.setBackgroundResource(R.drawable.uricacid_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.uricacid_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);

            mNormalTextColor = Color.parseColor("#5ca1ba");
            mSelectTextColor = Color.parseColor("#20667c");
            mLeftSelectImageRESID = R.drawable.uricacid_left_pressed;
            mLeftNormalImageRESID = R.drawable.uricacid_left_default;
            mMidSelectImageRESID = R.drawable.uricacid_mdist_pressed;
            mMidNormalImageRESID = R.drawable.uricacid_mdist_default;
            mRightSelectImageRESID = R.drawable.uricacid_right_pressed;
            mRightNormalImageRESID = R.drawable.uricacid_right_default;
        } else if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            mTextTitle.setText("血糖趋势");
            mTextEmpty.setTextColor(Color.parseColor("#c8b354"));

            mTextExpand.setTextColor(Color.parseColor("#896a17"));
            mTextExpand.setBackgroundResource(R.drawable.bloodsugar_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.bloodsugar_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);

            mNormalTextColor = Color.parseColor("#c8b354");
            mSelectTextColor = Color.parseColor("#896a17");
            mLeftSelectImageRESID = R.drawable.bloodsugar_left_pressed;
            mLeftNormalImageRESID = R.drawable.bloodsugar_left_default;
            mMidSelectImageRESID = R.drawable.bloodsugar_mdist_pressed;
            mMidNormalImageRESID = R.drawable.bloodsugar_mdist_default;
            mRightSelectImageRESID = R.drawable.bloodsugar_right_pressed;
            mRightNormalImageRESID = R.drawable.bloodsugar_right_default;
        }
    }

    /**
     * Marks the tab for classify as selected and the other two as normal, mapping CLASSIFY_MONTH
     * to the left tab, CLASSIFY_SEASON to the middle one and CLASSIFY_YEAR to the right one. It
     * returns true only when the period actually changed, so tapping the tab that is already
     * selected sends no new query. A code matching none of the three leaves all tabs normal but
     * still counts as a change.
     */
    private boolean selectDateClassify(int classify) {
        if (mDateClassify != classify) {
            mDateClassify = classify;
            int normalColor = mNormalTextColor;
            int selectColor = mSelectTextColor;
            mTextDay.setTextColor(classify == CLASSIFY_MONTH ? selectColor : normalColor);
            mTextWeek.setTextColor(classify == CLASSIFY_SEASON ? selectColor : normalColor);
            mTextMonth.setTextColor(classify == CLASSIFY_YEAR ? selectColor : normalColor);
            mTextDay.setBackgroundResource(classify == CLASSIFY_MONTH ? mLeftSelectImageRESID : mLeftNormalImageRESID);
            mTextWeek.setBackgroundResource(classify == CLASSIFY_SEASON ? mMidSelectImageRESID : mMidNormalImageRESID);
            mTextMonth.setBackgroundResource(classify == CLASSIFY_YEAR ? mRightSelectImageRESID : mRightNormalImageRESID);
            return true;
        }
        return false;
    }

    /**
     * Switches the empty text between VISIBLE and GONE; it does not touch the chart, which stays
     * on screen behind it.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            mTextEmpty.setVisibility(View.VISIBLE);
        } else {
            mTextEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a period code to the get_type string sent to the server: CLASSIFY_MONTH gives "M",
     * CLASSIFY_SEASON gives "Q", and every other value, including CLASSIFY_YEAR, CLASSIFY_DAY and
     * 0, falls through to "Y".
     */
    public String getClassifyType(int classify) {
        String startType;
        if (classify == CLASSIFY_MONTH) {
            startType = "M";
        } else if (classify == CLASSIFY_SEASON) {
            startType = "Q";
        } else {
            startType = "Y";
        }
        return startType;
    }

    @Override
    public void onClick(View view) {
        // Toggles the chart area; while collapsed the card uses shape_corner_white2 and the button
        // reads 展开, while expanded it uses shape_corner_white and reads 收起.
        if (view == mTextExpand) {
            if (mViewHistoryArea.getVisibility() == View.VISIBLE) {
                mViewHistoryArea.setVisibility(View.GONE);
                mTextExpand.setText("展开");
                getView().setBackgroundResource(R.drawable.shape_corner_white2);
            } else {
                mViewHistoryArea.setVisibility(View.VISIBLE);
                mTextExpand.setText("收起");
                getView().setBackgroundResource(R.drawable.shape_corner_white);
            }
        }
        // Opens HealthMonitorActivity for the selected family member with a page index fixed per
        // device type (0, 2, 5 or 1); an unknown type opens nothing. The member is passed on as
        // returned and can be null, since the query methods fall back to the logged-in user in
        // that case.
        if (view == mTextTitle) {
            FamilyExtra smbMember = MeasureAssist.getSelectFamilyExtra(getContext());
            BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
            if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
                getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), smbMember, 0));
            } else if (deviceType == BTDeviceSupport.DeviceType.FAT_SCALE) {
                getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), smbMember, 2));
            } else if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
                getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), smbMember, 5));
            } else if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
                getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), smbMember, 1));
            }
        }

        // Each tab selects its period and starts a query only when selectDateClassify reports a
        // change; the three checks are independent, so one click view matches at most one of them.
        if (view == mTextDay) {
            boolean isChanged = selectDateClassify(CLASSIFY_MONTH);
            if (isChanged) {
                startQuery();
            }
        }
        if (view == mTextWeek) {
            boolean isChanged = selectDateClassify(CLASSIFY_SEASON);
            if (isChanged) {
                startQuery();
            }
        }
        if (view == mTextMonth) {
            boolean isChanged = selectDateClassify(CLASSIFY_YEAR);
            if (isChanged) {
                startQuery();
            }
        }
    }

    /**
     * Binds the views and registers this object as click listener for the expand button, the title
     * and the three tabs. The empty text starts hidden so it does not show before any reply
     * arrives. initConfig writes into these views, so this has to have run before initState.
     */
    @Override
    public void initUI() {
        mTextExpand = (TextView) findViewById(R.id.text_expand);
        mIconExpand = (ImageView) findViewById(R.id.icon_expand_right);
        mTextTitle = (TextView) findViewById(R.id.text_history_title);
        mTextDay = (TextView) findViewById(R.id.text_day);
        mTextWeek = (TextView) findViewById(R.id.text_week);
        mTextMonth = (TextView) findViewById(R.id.text_month);
        mViewHistoryArea = (View) findViewById(R.id.view_history_linechart);
        mLineChartView = (LineChartView) findViewById(R.id.linechart);
        mViewIndicatorBloodPressure = findViewById(R.id.linechart_indicator_bloodpressure);
        mTextEmpty = (TextView) findViewById(R.id.text_empty);
        mTextEmpty.setVisibility(View.GONE);
        mTextExpand.setOnClickListener(this);
        mTextTitle.setOnClickListener(this);
        mTextDay.setOnClickListener(this);
        mTextWeek.setOnClickListener(this);
        mTextMonth.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    /**
     * Applies the device theme before selecting the month tab because selectDateClassify reads the
     * colors and drawables that initConfig sets. No request is sent here; data is loaded only
     * through startQuery.
     */
    @Override
    public void initState() {
        initConfig();
        selectDateClassify(CLASSIFY_MONTH);
    }

    @Override
    public void update(Object data) {

    }

    /**
     * Handles replies to the four trend requests, matched by result type. A null result or a
     * non-zero ret_code changes nothing, leaving the chart as startQuery drew it without data. A
     * reply whose tagged period differs from mDateClassify is dropped: for example, tapping the
     * middle tab and then the right one sends a CLASSIFY_SEASON and a CLASSIFY_YEAR query, and if
     * the SEASON reply arrives last it is discarded instead of overwriting the YEAR chart.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbGetLatestBloodPressureByDatePointRequest.Result) {
                JbGetLatestBloodPressureByDatePointRequest.Result result1 = (JbGetLatestBloodPressureByDatePointRequest.Result) result;
                if (result1.ret_code == 0) {
                    // Unboxes the period the query method stored on the request; the return below
                    // exits the whole method, not just this branch.
                    int classfy = (Integer) result1.getTag(MeasureHistoryContent.KEY_CLASSIFY);
                    if (mDateClassify != classfy) {//过期
                        return;
                    }
                    // Data counts as present once any reading has a positive diastolic pressure; a
                    // null list, or one with only null or zero values, shows the empty text, while
                    // the chart is still drawn with the list as given.
                    boolean isEmpty = true;
                    if (result1.mBloodPressure != null) {
                        for (BloodPressure bp : result1.mBloodPressure) {
                            if (bp.getDiastolic_pressure() != null && bp.getDiastolic_pressure() > 0) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }
                    showEmptyView(isEmpty);
                    MeasureAssist.showBloodPressureLinechart(classfy, mLineChartView, result1.mBloodPressure);
                }
            }
            // Weight replies follow the same steps, judging emptiness by a positive record_value.
            if (result instanceof JbGetLatestWeightByDatePointRequest.Result) {
                JbGetLatestWeightByDatePointRequest.Result result1 = (JbGetLatestWeightByDatePointRequest.Result) result;
                if (result1.ret_code == 0) {
                    int classfy = (Integer) result1.getTag(MeasureHistoryContent.KEY_CLASSIFY);
                    if (mDateClassify != classfy) {//过期
                        return;
                    }
                    boolean isEmpty = true;
                    if (result1.mWeightList != null) {
                        for (Weight wt : result1.mWeightList) {
                            if (wt.getRecord_value() != null && wt.getRecord_value().floatValue() > 0) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }
                    showEmptyView(isEmpty);
                    MeasureAssist.showWeightLinechart(classfy, mLineChartView, result1.mWeightList);
                }
            }
            // Uric acid replies follow the same steps, also judging emptiness by a positive
            // record_value.
            if (result instanceof JbGetLatestUricAcidByDatePointRequest.Result) {
                JbGetLatestUricAcidByDatePointRequest.Result result1 = (JbGetLatestUricAcidByDatePointRequest.Result) result;
                if (result1.ret_code == 0) {
                    int classfy = (Integer) result1.getTag(MeasureHistoryContent.KEY_CLASSIFY);
                    if (mDateClassify != classfy) {//过期
                        return;
                    }
                    boolean isEmpty = true;
                    if (result1.mUricAcid != null) {
                        for (UricAcid ua : result1.mUricAcid) {
                            if (ua.getRecord_value() != null && ua.getRecord_value().floatValue() > 0) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }
                    showEmptyView(isEmpty);
                    MeasureAssist.showUricLinechart(classfy, mLineChartView, result1.mUricAcid);
                }
            }
            // Blood sugar replies follow the same steps, also judging emptiness by a positive
            // record_value.
            if (result instanceof JbGetLatestBloodSugarByDatePointRequest.Result) {
                JbGetLatestBloodSugarByDatePointRequest.Result result1 = (JbGetLatestBloodSugarByDatePointRequest.Result) result;
                if (result1.ret_code == 0) {
                    int classfy = (Integer) result1.getTag(MeasureHistoryContent.KEY_CLASSIFY);
                    if (mDateClassify != classfy) {//过期
                        return;
                    }
                    boolean isEmpty = true;
                    if (result1.mBloodSugar != null) {
                        for (BloodSugar bs : result1.mBloodSugar) {
                            if (bs.getRecord_value() != null && bs.getRecord_value().floatValue() > 0) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }
                    showEmptyView(isEmpty);
                    MeasureAssist.showBloodSugarLinechart(classfy, mLineChartView, result1.mBloodSugar);
                }
            }
        }
    }

    /**
     * Builds and queues the blood pressure trend request for the given period. The user is the
     * selected family member when one is set, else the logged-in user from UserStateHelper; the
     * date is today as yyyy-MM-dd, and get_type comes from getClassifyType, so CLASSIFY_SEASON
     * sends "Q". The period is also stored as a tag so onDataResonse can tell whether the reply
     * still matches the selected tab.
     */
    public void queryBloodPressureData(int classfy) {
        FamilyExtra member = MeasureAssist.getSelectFamilyExtra(getContext());
        String userId;
        if (member != null) {
            userId = member.member_user_id;
        } else {
            userId = UserStateHelper.getInstance().getUserId();
        }
        JbGetLatestBloodPressureByDatePointRequest request = new JbGetLatestBloodPressureByDatePointRequest();
        request.setTag(MeasureHistoryContent.KEY_CLASSIFY, classfy);
        request.setGet_type(getClassifyType(classfy));
        request.setGet_user_id(userId);
        request.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));
        // PostDataCreator turns the filled request into the JSON body, and addRequest hands
        // request and body to the base class to send.
        PostDataCreator<JbGetLatestBloodPressureByDatePointRequest> postCreator = new PostDataCreator<>();
        JSONObject postData = postCreator.getPostData(request);
        addRequest(request, postData);
    }

    /**
     * Same steps as queryBloodPressureData, building the blood sugar request instead.
     */
    public void queryBloodSugarData(int classfy) {
        FamilyExtra member = MeasureAssist.getSelectFamilyExtra(getContext());
        String userId;
        if (member != null) {
            userId = member.member_user_id;
        } else {
            userId = UserStateHelper.getInstance().getUserId();
        }
        JbGetLatestBloodSugarByDatePointRequest request = new JbGetLatestBloodSugarByDatePointRequest();
        request.setTag(MeasureHistoryContent.KEY_CLASSIFY, classfy);
        request.setGet_type(getClassifyType(classfy));
        request.setGet_user_id(userId);
        request.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));
        PostDataCreator<JbGetLatestBloodSugarByDatePointRequest> postCreator = new PostDataCreator<>();
        JSONObject postData = postCreator.getPostData(request);
        addRequest(request, postData);
    }

    /**
     * Same steps as queryBloodPressureData, building the uric acid request instead.
     */
    public void queryUricData(int classfy) {
        FamilyExtra member = MeasureAssist.getSelectFamilyExtra(getContext());
        String userId;
        if (member != null) {
            userId = member.member_user_id;
        } else {
            userId = UserStateHelper.getInstance().getUserId();
        }
        JbGetLatestUricAcidByDatePointRequest request = new JbGetLatestUricAcidByDatePointRequest();
        request.setTag(MeasureHistoryContent.KEY_CLASSIFY, classfy);
        request.setGet_type(getClassifyType(classfy));
        request.setGet_user_id(userId);
        request.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));
        PostDataCreator<JbGetLatestUricAcidByDatePointRequest> postCreator = new PostDataCreator<>();
        JSONObject postData = postCreator.getPostData(request);
        addRequest(request, postData);
    }

    /**
     * Same steps as queryBloodPressureData, building the weight request instead.
     */
    public void queryWeightData(int classfy) {
        FamilyExtra member = MeasureAssist.getSelectFamilyExtra(getContext());
        String userId;
        if (member != null) {
            userId = member.member_user_id;
        } else {
            userId = UserStateHelper.getInstance().getUserId();
        }
        JbGetLatestWeightByDatePointRequest request = new JbGetLatestWeightByDatePointRequest();
        request.setTag(MeasureHistoryContent.KEY_CLASSIFY, classfy);
        request.setGet_type(getClassifyType(classfy));
        request.setGet_user_id(userId);
        request.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));
        PostDataCreator<JbGetLatestWeightByDatePointRequest> postCreator = new PostDataCreator<>();
        JSONObject postData = postCreator.getPostData(request);
        addRequest(request, postData);
    }

    /**
     * Draws the chart for the current period with a null data list, then sends the query for the
     * device type; onDataResonse later redraws it with the reply's list if the period is still
     * selected. A device type outside the four known ones gets neither the chart nor a request.
     */
    public void startQuery() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            MeasureAssist.showBloodPressureLinechart(mDateClassify, mLineChartView, null);
            queryBloodPressureData(mDateClassify);
        } else if (deviceType == BTDeviceSupport.DeviceType.FAT_SCALE) {
            MeasureAssist.showWeightLinechart(mDateClassify, mLineChartView, null);
            queryWeightData(mDateClassify);
        } else if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            MeasureAssist.showUricLinechart(mDateClassify, mLineChartView, null);
            queryUricData(mDateClassify);
        } else if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            MeasureAssist.showBloodSugarLinechart(mDateClassify, mLineChartView, null);
            queryBloodSugarData(mDateClassify);
        }
    }
}
