/*
 * Shows the signed-in user's health-archive screen: a header with avatar, name, age, marital state
 * and a weight description, rows that open report and record pages, and a count for each record
 * type. initState first fills the header from the user cached in UserStateHelper, then queues a
 * user-info request and a cloud-group-count request through addRequest. Replies arrive in
 * onDataResonse, which refreshes the header or the six count labels when ret_code is 0. An
 * observer registered on UserStateHelper in initManager re-sends the user-info request when
 * notified with the Integer 2, and onDestroy removes it. Every record row goes through
 * startRecordDetail, which opens HealthMonitorActivity for the user's own family entry.
 */
package com.norvidor.zheb.activity.personal;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetCloudGroupCountRequest;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.user.request.JbuGetUserInfoRequest;
import com.norvidor.protocal.user.request.entity.JbuGetUserInfoEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.content.WeightHeaderHandler;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.Utils;
import com.norvidor.zheb.view.ImageCircleView;

import java.util.Observable;
import java.util.Observer;

/**
 * 健康云
 */
public class MineHealthCloundActivity extends YiBaoBaseActivity {
    private LinearLayout mLayoutTitlebarBackArea;
    private TextView mTvTitle;
    private TextView mTvRightMenu;

    /**
     * Kept in a field so onDestroy can remove the same instance from the UserStateHelper singleton
     * it was added to.
     */
    private Observer mFamilyStateObserver;

    // 基本信息
    private View mLayoutBasicUserInfo;
    private ImageCircleView mIvUserAvatar;
    private TextView mTvUserName;
    private TextView mTvNoBasicInfo;
    private View mLayoutAgeMarriage;
    private TextView mTvAge;
    private TextView mTvMarriage;
    private TextView mTvWeightDesc;

    /**
     * Entry rows handled in onClick; layoutHealthPc is shown only when HospitalFunctionCloudConfig
     * enables JKWJ, and layoutFxbg only when it enables FXBG.
     */
    private LinearLayout layoutHealthPc;
    private LinearLayout layoutTjbg;
    private LinearLayout layoutJyjl;
    private LinearLayout layoutFxbg;

    /**
     * Record rows; each opens HealthMonitorActivity with its own fixed show_type through
     * startRecordDetail.
     */
    private RelativeLayout layoutHealthPressure;
    private RelativeLayout layoutSugarRecord;
    private RelativeLayout layoutUricRecord;
    private RelativeLayout layoutWeightRecord;
    private RelativeLayout layoutStepRecord;
    private RelativeLayout layoutOxygenRecord;

    /**
     * Count labels for the record rows, looked up in onCreate rather than initUI and filled only
     * from a successful JbGetCloudGroupCountRequest result.
     */
    private TextView tvCountPressure;
    private TextView tvCountSugar;
    private TextView tvCountUric;
    private TextView tvCountWeight;
    private TextView tvCountStep;
    private TextView tvCountOxygen;

    /**
     * Turns a server count into label text: null gives an empty string so the label shows nothing,
     * while 3 gives "共3条".
     */
    private String getCountDesc(Integer count){
        if (count == null){
            return "";
        }
        return "共"+count+"条";
    }

    /**
     * Builds the post body from the request key and a freshly created entity with nothing set,
     * then queues it; the answer comes back as JbuGetUserInfoRequest.Result in onDataResonse.
     */
    private void getInfo() {
        JbuGetUserInfoRequest request = new JbuGetUserInfoRequest();
        JbuGetUserInfoEntity entity = new JbuGetUserInfoEntity();
        PostDataCreator creator = new PostDataCreator();
        JSONObject postData = creator.getPostData(request.getKey(), entity);
        addRequest(request, postData);
    }

    /**
     * A null user leaves every header view as it was. The age, marriage and weight block appears
     * only when both height and weight are present; otherwise the no-basic-info hint takes its
     * place.
     */
    private void showUserInfo(User user) {
        if (user != null) {
            ImageLoader.loadImageGlide(mRequestManager, mIvUserAvatar, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
            mTvUserName.setText(user.getReal_name());
            if (user.getUser_height() == null || user.getUser_weight() == null){
                mTvNoBasicInfo.setVisibility(View.VISIBLE);
                mLayoutAgeMarriage.setVisibility(View.GONE);
            } else {
                mTvNoBasicInfo.setVisibility(View.GONE);
                mLayoutAgeMarriage.setVisibility(View.VISIBLE);
                // Age text is derived from birth_day, so an age of 35 is shown as "35岁".
                String age = String.valueOf(Utils.getAge(user.getBirth_day()));
                mTvAge.setText(age + "岁");
                mTvMarriage.setText(user.getMarital_state());
                WeightHeaderHandler.ResultDesc healthCode = WeightHeaderHandler.getWeightState(user.getUser_height(), user.getUser_height().floatValue(), user.getUser_weight());
                mTvWeightDesc.setText(healthCode.textDesc);
            }
        }
    }

    /**
     * Asks for the record counts of the current user id; the reply is handled in onDataResonse,
     * which fills the six count labels.
     */
    public void getCloudGroupCount() {
        JbGetCloudGroupCountRequest request = new JbGetCloudGroupCountRequest();
        request.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    @Override
    public void initManager() {
         // The anonymous observer holds a reference to this activity, so it has to be removed in
         // onDestroy or the singleton keeps the activity reachable.
         mFamilyStateObserver = new Observer() {

            @Override
            public void update(Observable o, Object arg) {
                if (arg instanceof Integer) {
                    int operation = (int) arg;
                    // Only the Integer 2 triggers a reload; other values and non-Integer arguments
                    // are ignored.
                    if (operation == 2) {
                        reloadUserInfo(MineHealthCloundActivity.this);
                    }
                }
            }
        };
        UserStateHelper.getInstance().addObserver(mFamilyStateObserver);
    }

    @Override
    public void initState() {
        mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKDA));
        mTvRightMenu.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJR));
        mTvRightMenu.setVisibility(View.VISIBLE);
        // The cached user is shown at once so the header is filled before the network reply, which
        // then overwrites it on success.
        showUserInfo(UserStateHelper.getInstance().getUser());
        getInfo();

        getCloudGroupCount();
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = findViewById(R.id.layout_titlebar_back_area);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRightMenu = findViewById(R.id.tv_right_menu);

        mLayoutBasicUserInfo = findViewById(R.id.layout_head_basic_user_info);
        mTvUserName = findViewById(R.id.tv_user_name);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvNoBasicInfo = findViewById(R.id.tv_no_basic_info);
        mTvAge = findViewById(R.id.tv_age);
        mTvMarriage = findViewById(R.id.tv_marriage);
        mTvWeightDesc = findViewById(R.id.tv_weight_desc);
        mLayoutAgeMarriage = findViewById(R.id.layout_age_marriage);


        layoutHealthPc = findViewById(R.id.layout_health_pc);
        layoutTjbg = findViewById(R.id.layout_tjbg);
        layoutFxbg = findViewById(R.id.layout_fxbg);
        layoutJyjl = findViewById(R.id.layout_jyjl);

        layoutHealthPressure = findViewById(R.id.layout_health_pressure);
        layoutSugarRecord = findViewById(R.id.layout_sugar_record);
        layoutUricRecord = findViewById(R.id.layout_uric_record);
        layoutWeightRecord = findViewById(R.id.layout_weight_record);
        layoutStepRecord = findViewById(R.id.layout_step_record_p);
        layoutOxygenRecord = findViewById(R.id.layout_oxygen_record);

        mTvRightMenu.setOnClickListener(this);
        mLayoutBasicUserInfo.setOnClickListener(this);
        mLayoutTitlebarBackArea.setOnClickListener(this);
        layoutHealthPc.setOnClickListener(this);
        layoutTjbg.setOnClickListener(this);
        layoutFxbg.setOnClickListener(this);
        layoutJyjl.setOnClickListener(this);
        layoutHealthPressure.setOnClickListener(this);
        layoutSugarRecord.setOnClickListener(this);
        layoutUricRecord.setOnClickListener(this);
        layoutWeightRecord.setOnClickListener(this);
        layoutStepRecord.setOnClickListener(this);
        layoutOxygenRecord.setOnClickListener(this);


        // Visibility is set in both branches, so the row depends only on the config and not on the
        // layout's default.
        if (HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(ZhebFunctionKeyValue.FXBG.getPinyin())){
            layoutFxbg.setVisibility(View.VISIBLE);
        } else {
            layoutFxbg.setVisibility(View.GONE);
        }

        if (HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(ZhebFunctionKeyValue.JKWJ.getPinyin())){
            layoutHealthPc.setVisibility(View.VISIBLE);
        } else {
            layoutHealthPc.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view) {
        // Each branch matches the clicked view by identity against the fields wired in initUI; the
        // report and visit pages receive the user's own FamilyExtra under the "family" key.
        if (view == mLayoutTitlebarBackArea){
            onBackPressed();
        } else if (view == layoutHealthPc){
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.JKWJ.getFunctionName(), this);
        } else if (view == layoutTjbg){
            FamilyExtra family = FcFamilyListHelper.getInstance().getMySelf();
            Intent intent = new Intent(this, PhysicalEReportActivity.class);
            intent.putExtra("family", family);
            startActivity(intent);
        } else if (view == layoutJyjl){
            FamilyExtra family = FcFamilyListHelper.getInstance().getMySelf();
            Intent intent = new Intent(this, HospitalizeActivity.class);
            intent.putExtra("family",family);
            startActivity(intent);
        } else if (view == layoutFxbg){
            ActivityUtils.openFenxibaogao(this, UserStateHelper.getInstance().getUserId());
        } else if (view == mTvRightMenu) {
            Intent intent = MyFamiliesActivity.getLaunchIntent(this);
            startActivity(intent);
        } else if (view == mLayoutBasicUserInfo) {
            ActivityUtils.goToActivity("基础信息", this);
        } else if (view == layoutHealthPressure){
            // Each record row passes a fixed show_type: pressure 0, sugar 1, weight 2, step 4,
            // uric 5, oxygen 6; no row here passes 3.
            startRecordDetail(0);
        } else if (view == layoutSugarRecord){
            startRecordDetail(1);
        } else if (view == layoutUricRecord){
            startRecordDetail(5);
        } else if (view == layoutWeightRecord){
            startRecordDetail(2);
        } else if (view == layoutStepRecord){
            startRecordDetail(4);
        }  else if (view == layoutOxygenRecord){
            startRecordDetail(6);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_health_clound);

        // Lets content draw behind the status bar with dark status-bar icons; the light-status-bar
        // flag exists only from API 23 (M), hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // These lookups must follow setContentView, because findViewById searches the view
        // hierarchy installed there.
        tvCountPressure = this.findViewById(R.id.tv_count_pressure);
        tvCountSugar = this.findViewById(R.id.tv_count_sugar);
        tvCountUric = this.findViewById(R.id.tv_count_uric);
        tvCountWeight = this.findViewById(R.id.tv_count_weight);
        tvCountStep = this.findViewById(R.id.tv_count_step);
        tvCountOxygen = this.findViewById(R.id.tv_count_oxygen);
    }

    @Override
    public void onDataResonse(BaseHttpResult packet) {
        // Replies are told apart by result type; a ret_code other than 0 leaves the current header
        // or counts unchanged.
        if (packet != null) {
            if (packet instanceof JbuGetUserInfoRequest.Result) {
                JbuGetUserInfoRequest.Result result = (JbuGetUserInfoRequest.Result) packet;
                if (result.ret_code == 0) {
                    showUserInfo(result.mUser);
                }
            } else if (packet instanceof JbGetCloudGroupCountRequest.Result){
                JbGetCloudGroupCountRequest.Result result = (JbGetCloudGroupCountRequest.Result) packet;
                if (result.ret_code == 0){

                    tvCountWeight.setText(getCountDesc(result.weight_count));
                    tvCountPressure.setText(getCountDesc(result.bp_count));
                    tvCountSugar.setText(getCountDesc(result.bs_count));
                    tvCountUric.setText(getCountDesc(result.ua_count));
                    tvCountStep.setText(getCountDesc(result.sport_count));
                    tvCountOxygen.setText(getCountDesc(result.oxygen_count));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the observer before super.onDestroy stops later UserStateHelper notifications
        // from reaching this destroyed activity.
        if (mFamilyStateObserver != null){
            UserStateHelper.getInstance().deleteObserver(mFamilyStateObserver);
        }
        super.onDestroy();
    }

    /**
     * Static entry used by the observer; it just re-sends the user-info request on the given
     * activity.
     */
    public static void reloadUserInfo(final MineHealthCloundActivity activity) {
        activity.getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is tinted white on every resume, so returning from another screen
        // restores it.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white), 0.0F);
    }

    /**
     * Always uses the current user's own family entry from FcFamilyListHelper, sent together with
     * showType under "show_type".
     */
    public void startRecordDetail(int showType){
        FamilyExtra family = FcFamilyListHelper.getInstance().getMySelf();
        Intent intent = new Intent(this, HealthMonitorActivity.class);
        intent.putExtra("show_type", showType);
        intent.putExtra("family", family);
        startActivity(intent);
    }
}
