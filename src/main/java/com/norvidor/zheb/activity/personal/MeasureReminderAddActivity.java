/*
 * A form screen that creates a new measurement reminder or edits an existing one for a family
 * member, then posts it to the server. onCreate reads the intent extras. initState then either
 * requests the existing reminder, which is filled in by updateRemindInfo, or fills in defaults.
 * Family, cycle and type are picked in other activities and come back through onActivityResult,
 * while times and start date come from dialogs. Measurement times are kept in two wrapped lists,
 * one for type 4 and one for every other type, so changing the type swaps which list feeds
 * mMeasureTimes. A JSON snapshot of the shown texts is taken once the form is filled, and it is
 * compared on back press to warn about unsaved edits.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MeasureRemind;
import com.norvidor.protocal.model.MeasureType;
import com.norvidor.protocal.user.request.JbuGetMeasureRemindsDetailRequest;
import com.norvidor.protocal.user.request.JbuOpMeasureRemindsRequest;
import com.norvidor.protocal.user.request.entity.JbuGetMeasureRemindsDetailEntity;
import com.norvidor.protocal.user.request.entity.JbuOpMeasureRemindsEntity;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.MedicationTimesDialog;
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.personal.adapter.MeasureReminderListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class MeasureReminderAddActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Intent extra keys read in onCreate. EXTRA_FAMILY must carry a FamilyExtra, because initState
     * calls showFamilyName, which reads its fields directly.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_REMIND_ID = "remind_id";
    public static final String EXTRA_MEASURE_TYPE = "measure_type";
    public static final String EXTRA_MEASURE_TYPE_NAME = "measure_type_name";
    public static final String EXTRA_IS_SELF = "is_self";

    /**
     * Request codes that onActivityResult uses to tell the three picker results apart.
     */
    private static final int REQUEST_FAMILY = 0x0341;
    private static final int REQUEST_MEASURE_CYCLE = 0x0342;
    private static final int REQUEST_MEASURE_TYPE = 0x0343;

    /**
     * An empty or missing id means a new reminder: getMeasureRemind then sets it to "0", and
     * saveMeasureReminder sends it unchanged.
     */
    private String mRemindId;
    private FamilyExtra mFamilyExtra;
    /**
     * Defaults to 1 when the extra is absent. The value 4 selects the separate time list and time
     * dialog everywhere in this class.
     */
    private int mMeasureType;
    private String mMeasureTypeName;

    private View mLayoutFamily;
    private View mLayoutType;
    private View mLayoutCycle;
    private View mLayoutMeasureTime;
    private View mLayoutStartTime;

    private TextView mTvFamily;
    private TextView mTvType;
    private TextView mTvCycle;
    private TextView mTvMeasureTime;
    private TextView mTvStartTime;
    private boolean mIsSelf;

    private WheelDateSelectedDialog mWheelDateDialog;
    /**
     * Created lazily, one dialog per time list, so each keeps its own confirm listener and wheel
     * settings.
     */
    private MedicationTimesDialog mMeasureBooldSugarDialog;
    private MedicationTimesDialog mMeasureTimesDialog;

    /**
     * Wrapped time lists per type group, rebuilt by setMeasureTimes or replaced by dialog
     * confirms. mMeasureTimes holds the plain strings that are shown and sent on save.
     */
    private List<MedicationTimesDialog.MedicationTime> mMeasureBloodSugarTimeWrap;
    private List<MedicationTimesDialog.MedicationTime> mMeasureTimesWrap;
    private List<String> mMeasureTimes;
    /**
     * Snapshot from initValues. It stays null until defaults are set or the detail response
     * arrives.
     */
    private String mInitValues;


    @Override
    public void initUI(){
        mLayoutFamily = findViewById(R.id.layout_family_info);
        mLayoutType = findViewById(R.id.layout_type);
        mLayoutCycle = findViewById(R.id.layout_cycle);
        mLayoutMeasureTime = findViewById(R.id.layout_times);
        mLayoutStartTime = findViewById(R.id.layout_start_date);

        mTvFamily = findViewById(R.id.tv_family_relation);
        mTvType = findViewById(R.id.tv_measure_type);
        mTvCycle = findViewById(R.id.tv_measure_cycle);
        mTvMeasureTime = findViewById(R.id.tv_measure_times);
        mTvStartTime = findViewById(R.id.tv_measure_start_date);

        // The activity is the listener for all five rows, and onClick tells them apart by view
        // identity.
        mLayoutFamily.setOnClickListener(this);
        mLayoutType.setOnClickListener(this);
        mLayoutCycle.setOnClickListener(this);
        mLayoutMeasureTime.setOnClickListener(this);
        mLayoutStartTime.setOnClickListener(this);

    }

    @Override
    public void initManager(){

    }
    @Override
    public void initState(){
        setTitle("测量提醒");
        setTitleBarVisible(true);
        setTitleMenu(0,"保存");
        setTitleBarMenuVisible(true);
        // For another member, the family row is disabled and its tip icon hidden.
        // setClickable(false) has to come after setOnClickListener, since setting a listener makes
        // a view clickable again.
        if(!mIsSelf){
            mLayoutFamily.setClickable(false);
            View ivFamily = findViewById(R.id.iv_family_relation_tip);
            ivFamily.setVisibility(View.INVISIBLE);
        }
        showFamilyName();
        getMeasureRemind();
    }

    @Override
    public void onClick(View view) {
        // Family, cycle and type rows open picker activities with the current selection, and the
        // results return in onActivityResult. The times and start-date rows open dialogs instead.
        if(view == mLayoutFamily){
            Intent resultIntent = SelectFamilyListActivity.getLaunchIntent(this,mFamilyExtra, 1);
            startActivityForResult(resultIntent,REQUEST_FAMILY);
        }else if(view == mLayoutCycle){
            // The current cycle text is passed so the list can mark it.
            String cycle = mTvCycle.getText().toString().trim();
            Intent resultIntent = MeasureCycleListActivity.getLaunchIntent(this,cycle);
            startActivityForResult(resultIntent,REQUEST_MEASURE_CYCLE);
        }else if(view == mLayoutMeasureTime){
            showMeasureTimes();
        }else if(view == mLayoutStartTime){
            showWheelDateDialog();
        }else if(view == mLayoutType){
            String measureType = mTvType.getText().toString().trim();
            Intent resultIntent = MeasureTypeListActivity.getLaunchIntent(this,measureType);
            startActivityForResult(resultIntent,REQUEST_MEASURE_TYPE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        mRemindId = getIntent().getStringExtra(EXTRA_REMIND_ID);
        // If EXTRA_MEASURE_TYPE is missing, the type falls back to 1.
        mMeasureType = getIntent().getIntExtra(EXTRA_MEASURE_TYPE,1);
        mMeasureTypeName = getIntent().getStringExtra(EXTRA_MEASURE_TYPE_NAME);
        mIsSelf = getIntent().getBooleanExtra(EXTRA_IS_SELF,false);

        setContentView(R.layout.activity_measure_reminder_add);
    }

    private void getMeasureRemind(){
        // Editing case: the detail is fetched and onDataResponse hands it to updateRemindInfo,
        // which fills the form and takes the snapshot.
        if(!TextUtils.isEmpty(mRemindId)){
            JbuGetMeasureRemindsDetailRequest request = new JbuGetMeasureRemindsDetailRequest();
            JbuGetMeasureRemindsDetailEntity entity = new JbuGetMeasureRemindsDetailEntity();
            entity.setMeasure_remind_id(mRemindId);
            addRequest(request,new PostDataCreator().getPostData(request.getKey(),entity));
            setLoadingVisible(true);
        }else{
            // New-reminder defaults: interval 1, a single 08:00 time and today's date as the
            // start.
            mRemindId = "0";
            // With no type name passed in, the name is looked up in the cached type list. A cache
            // miss yields "", which later blocks saving with the type toast.
            if(TextUtils.isEmpty(mMeasureTypeName)){
                mMeasureTypeName = getMeasureType(mMeasureType);
                mTvType.setText(mMeasureTypeName);
            }else{
                mTvType.setText(mMeasureTypeName);
            }
            mTvCycle.setText(MeasureReminderListAdapter.getInterval(1));
            List<String> times = new ArrayList();
            times.add("08:00");
            // Passing true also builds the wrapped list for the current type, so the time dialog
            // opens preloaded with 08:00.
            setMeasureTimes(times,true);
            mTvStartTime.setText(TimeUtil.getDateYmd(new Date()));
            // The snapshot is taken after the defaults, so backing out without edits shows no
            // prompt.
            mInitValues = initValues();
        }
    }


    private void showFamilyName(){
        // For the user's own entry only the role name is shown; for others, the member name from
        // FamilyConstant is appended.
        if(mFamilyExtra.is_self){
            mTvFamily.setText(mFamilyExtra.opp_family_role_name);
        }else{
            mTvFamily.setText(mFamilyExtra.opp_family_role_name + FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the form unchanged.
        if(resultCode == RESULT_OK && data != null){
            if(requestCode == REQUEST_FAMILY){
                mFamilyExtra = SelectFamilyListActivity.getFamilyExtra(data);
                showFamilyName();
            }else if(requestCode == REQUEST_MEASURE_CYCLE){
                String cycle = MeasureCycleListActivity.getMeasureCycle(data);
                mTvCycle.setText(cycle);
            }else if(requestCode == REQUEST_MEASURE_TYPE){
                // Time lists are swapped only when the type actually changes. Example: a new
                // type-1 reminder holds 08:00 and 12:00. Picking type 4 for the first time seeds
                // that list with one 08:00 entry and shows "08:00". Picking type 1 again shows
                // "08:00 12:00" from mMeasureTimesWrap. If the target list is null, the times
                // become empty and save then asks for at least one time.
                MeasureType type = MeasureTypeListActivity.getMeasureType(data);
                int measureType = type.getMeasure_type();
                mTvType.setText(type.getMeasure_name());
                if(mMeasureType != measureType){
                    mMeasureType = measureType;
                    if(mMeasureType == 4){
                        if(mMeasureBloodSugarTimeWrap == null || mMeasureBloodSugarTimeWrap.size()<=0){
                            mMeasureBloodSugarTimeWrap = new ArrayList();
                            mMeasureBloodSugarTimeWrap.add(new MedicationTimesDialog.MedicationTime(0,"08:00"));
                        }
                        updateMeasureTimes(mMeasureBloodSugarTimeWrap);
                    }else{
                        updateMeasureTimes(mMeasureTimesWrap);
                    }
                }
            }
        }

    }

    /**
     * Looks up a type name in the JSON list that MeasureTypeListActivity caches under
     * "measure_type_list". The first entry with a matching type wins, and "" comes back when the
     * cache is empty or nothing matches.
     */
    private String getMeasureType(int type){
        String json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(),"measure_type_list","");
        if (json != null && !json.equals("")) {
            List<MeasureType> typeList = GsonHelper.stringToList(json,new TypeToken<List<MeasureType>>(){});
            for(int i=0;i<typeList.size();i++){
                if(typeList.get(i).getMeasure_type() == type){
                    return typeList.get(i).getMeasure_name();
                }
            }
        }
        return "";
    }

    /**
     * Fields are checked in order, and the first empty one shows a toast and aborts. The family
     * and type checks look at the displayed text, not at mFamilyExtra or mMeasureType.
     */
    private void saveMeasureReminder(){
        if(TextUtils.isEmpty(mTvFamily.getText().toString().trim())){
            Toaster.show("请选择家人");
            return;
        }
        if(TextUtils.isEmpty(mTvType.getText().toString().trim())){
            Toaster.show("请选择测量类型");
            return;
        }
        if(TextUtils.isEmpty(mTvCycle.getText().toString().trim())){
            Toaster.show("请选择服药周期");
            return;
        }
        if(mMeasureTimes==null || mMeasureTimes.size()<=0){
            Toaster.show("请至少添加一个提醒时间");
            return;
        }
        String startDate = mTvStartTime.getText().toString().trim();
        if(TextUtils.isEmpty(startDate)){
            Toaster.show("请选择开始时间");
            return;
        }
        JbuOpMeasureRemindsRequest request = new JbuOpMeasureRemindsRequest();
        JbuOpMeasureRemindsEntity entity = new JbuOpMeasureRemindsEntity();
        entity.setMeasure_remind_id(mRemindId);
        entity.setJbfc_family_id(mFamilyExtra.family_id);
        entity.setMeasure_type(mMeasureType);
        // The displayed cycle text is turned back into an interval by the adapter's String
        // overload, the reverse of getInterval(int) used when filling the form.
        entity.setRemind_interval(MeasureReminderListAdapter.getInterval(mTvCycle.getText().toString().trim()));
        entity.setState(0);
        // Sends the raw list. Entries equal to "无" are dropped only from the displayed text, not
        // from this list.
        entity.setRemind_time(mMeasureTimes);
        entity.setStart_date(startDate);
        addRequest(request,new PostDataCreator().getPostData(request.getKey(),entity));
        setLoadingVisible(true);


    }

    @Override
    public void onDataResponse(BaseHttpResult response) {
        if(response != null){
            if(response instanceof JbuGetMeasureRemindsDetailRequest.Result){
                setLoadingVisible(false);
                JbuGetMeasureRemindsDetailRequest.Result result = (JbuGetMeasureRemindsDetailRequest.Result)response;
                if(result.ret_code == 0){
                    updateRemindInfo(result.getMeasureRemind());
                }
            }else if(response instanceof JbuOpMeasureRemindsRequest.Result){
                setLoadingVisible(false);
                JbuOpMeasureRemindsRequest.Result result = (JbuOpMeasureRemindsRequest.Result)response;
                if(result.ret_code == 0){

                    // On a successful save, the guide counter is bumped and the caller gets
                    // RESULT_OK with the original launch intent before this screen finishes.
                    AddGuideDialogManager.getInstance().addRemindMeasureCount();

                    Toaster.show("操作成功");
                    setResult(RESULT_OK,getIntent());
                    finish();
                }
            }
        }
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        // Menu 0 is the save item set up in initState.
        if(menu == 0){
            saveMeasureReminder();
        }
    }

    /**
     * Stores the list as mMeasureTimes and shows the non-"无" entries joined by single spaces.
     * Example: ["08:00","无","20:00"] is shown as "08:00 20:00". isSetDialog is true when the list
     * comes from outside the dialogs, so the wrapped list for the current type is rebuilt with
     * indices 0..n-1.
     */
    private void setMeasureTimes(List<String> times,boolean isSetDialog){
        mMeasureTimes = times;
        StringBuilder sb = new StringBuilder();
        if(times != null){
            for(String time : times){
                if(!"无".equals(time)){
                    sb.append(time).append(" ");
                }
            }
        }
        // Drops the trailing space left by the loop. An empty builder gives "" instead of calling
        // substring with -1.
        String measureTimes = sb.length()>0 ? sb.substring(0,sb.length()-1) : "";
        mTvMeasureTime.setText(measureTimes);
        if(!isSetDialog){
            return;
        }
        if(times != null){
            int size = times.size();
            if(mMeasureType==4){
                mMeasureBloodSugarTimeWrap = new ArrayList();
                for(int i=0;i<size;i++){
                    mMeasureBloodSugarTimeWrap.add(new MedicationTimesDialog.MedicationTime(i,times.get(i)));
                }
            }else{
                mMeasureTimesWrap = new ArrayList();
                for(int i=0;i<size;i++){
                    mMeasureTimesWrap.add(new MedicationTimesDialog.MedicationTime(i,times.get(i)));
                }
            }
        }
    }

    /**
     * Fills the form from the server record and takes the snapshot afterwards. If the record is
     * null, nothing is filled and mInitValues stays null.
     */
    private void updateRemindInfo(MeasureRemind remind){
        if(remind != null){
            mMeasureType = remind.getMeasure_type();
            mTvType.setText(remind.getMeasure_name());
            mTvCycle.setText(MeasureReminderListAdapter.getInterval(remind.getRemind_interval().intValue()));
            setMeasureTimes(remind.getRemind_time(),true);
            if(!TextUtils.isEmpty(remind.getStart_date())){
                // A start date that contains a space keeps only the text before the first space,
                // so any time part is dropped.
                if(remind.getStart_date().contains(" ")){
                    mTvStartTime.setText(remind.getStart_date().split(" ")[0]);
                }else{
                    mTvStartTime.setText(remind.getStart_date());
                }
            }
            mInitValues = initValues();
        }
    }


    private void showWheelDateDialog(){
        // The dialog is created once. The listener is reassigned on every open, and the current
        // date text is handed over after show().
        if(mWheelDateDialog == null){
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                mTvStartTime.setText(TimeUtil.getDateYmd(date));
            }
        });
        mWheelDateDialog.show();
        mWheelDateDialog.setCurrentDate(mTvStartTime);
    }

    /**
     * Each type group has its own dialog. Confirming stores the returned list in the matching
     * wrapped field and refreshes the shown times. showLastTime preloads the current list on each
     * open, and only the non-type-4 dialog sets a wheel count of 3.
     */
    private void showMeasureTimes(){
        if(mMeasureType==4){
            if(mMeasureBooldSugarDialog == null){
                mMeasureBooldSugarDialog = new MedicationTimesDialog(this);
                mMeasureBooldSugarDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<MedicationTimesDialog.MedicationTime> medicationTimeList) {
                        mMeasureBloodSugarTimeWrap = medicationTimeList;
                        updateMeasureTimes(mMeasureBloodSugarTimeWrap);
                    }
                });
            }
            mMeasureBooldSugarDialog.show();
            mMeasureBooldSugarDialog.setWheelTitle("测量时间");
            mMeasureBooldSugarDialog.showLastTime(mMeasureBloodSugarTimeWrap);
        }else{
            if(mMeasureTimesDialog == null){
                mMeasureTimesDialog = new MedicationTimesDialog(this);
                mMeasureTimesDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<MedicationTimesDialog.MedicationTime> medicationTimeList) {
                        mMeasureTimesWrap = medicationTimeList;
                        updateMeasureTimes(mMeasureTimesWrap);
                    }
                });
            }
            mMeasureTimesDialog.show();
            mMeasureTimesDialog.setWheelTitle("测量时间");
            mMeasureTimesDialog.setWheelCount(3);
            mMeasureTimesDialog.showLastTime(mMeasureTimesWrap);
        }
    }

    /**
     * Flattens the wrapped entries to time strings, and a null list gives an empty one. It passes
     * false because the wrapped list is already current.
     */
    private void updateMeasureTimes(List<MedicationTimesDialog.MedicationTime> medicationTimesList){
        List<String> measureTimes = new ArrayList();
        if(medicationTimesList != null){
            for(MedicationTimesDialog.MedicationTime time : medicationTimesList){
                measureTimes.add(time.time);
            }
        }
        setMeasureTimes(measureTimes,false);
    }

    @Override
    public boolean onBackClick() {
        // Any difference from the snapshot shows the confirm dialog and returns true to consume
        // the back press. While mInitValues is still null, for example before the detail response
        // arrives, any back press prompts.
        String updateValues = initValues();
        if(updateValues != null && !updateValues.equals(mInitValues)){

            showConfirmExitDialog();
            return true;
        }
        return super.onBackClick();
    }

    // Snapshot of the form contents, compared on back press to detect unsaved changes
    private String initValues(){
        // Only displayed texts are compared, so a change that leaves every label the same counts
        // as unchanged. A JSONException is only logged, and whatever keys were already added are
        // still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("family",mTvFamily.getText().toString().trim());
            object.put("measureType",mTvType.getText().toString().trim());
            object.put("measureCycle",mTvCycle.getText().toString().trim());
            object.put("measureTimes",mTvMeasureTime.getText().toString().trim());
            object.put("start_date",mTvStartTime.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void showConfirmExitDialog(){
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("取消");
        dialog.setConfirmTitle("确定");
        dialog.setTitle("设置尚未保存，是否确认返回?");
        // "Yes" leaves without saving, while "No" only closes the dialog and keeps the form.
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                finish();
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }
        });
        dialog.show();
    }

}
