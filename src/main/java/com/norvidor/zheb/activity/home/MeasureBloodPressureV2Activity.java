/*
 * Shows one blood pressure reading with its evaluation, in one of two modes chosen from the
 * intent. In measurement mode a family member and a fresh device reading arrive; the screen shows
 * the raw values, posts them to the server, and fills in the risk grade, description and
 * indicators when the add reply comes back. After that reply it may speak the risk message, show a
 * score toast, fetch new medals and open a guide or consult dialog. In single-view mode it shows a
 * stored record, either passed in or loaded by measure id, and lets it be deleted. Every server
 * reply arrives in onDataResonse, which dispatches on the result type.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvodor.lib.tts.TtsManager;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import com.norvidor.protocal.foreground.request.JbDeleteBloodPressureRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodPressureDetailRequest;
import com.norvidor.protocal.foreground.request.JbModifyBloodPressureRequest;
import com.norvidor.protocal.foreground.request.entity.JbModifyBloodPressureEntity;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdBPressureAdapter;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.BloodPressureData;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.MedalPrices;
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.json.JSONObject;

/**
 * Speech calls from the ITtsManagerProvider interface are passed on to a TtsManagerProviderImpl
 * instance that observes this activity's lifecycle.
 */
public class MeasureBloodPressureV2Activity extends YiBaoBaseActivity implements ITtsManagerProvider {

    /**
     * Intent extra keys read in onCreate; EXTRA_FAMILY and EXTRA_DATA must both be present unless
     * EXTRA_SINGLE_VIEW is true.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_BLOODPRESSURE = "bloodpressure";

    /**
     * Id of a stored record; it is used to load the record from the server only when neither a
     * fresh reading nor a record with a risk grade was passed.
     */
    public static final String EXTRA_MEASURE_ID = "measure_id";

    private FamilyExtra mFamilyExtra;
    private BloodPressureData mBloodPressureData;
    private ScrollView mScrollview;
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextSystolicPressure;
    private TextView mTextDiastolicPressure;
    private TextView mTextHeartRate;
    private Button mBtnDeleteRemark;
    private TextView mTextState;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4;
    private ImageView mImageIndicator5;
    private ImageView mImageIndicator6;
    private TextView mTextHeartState;
    private ImageView mImageIndicatorHeart1;
    private ImageView mImageIndicatorHeart2;
    private ImageView mImageIndicatorHeart3;
    private TextView mTextDescription;
    private TextView mTextRemark;
    private View mBtnCommit;
    private View mBtnRestart;
    private View mBtnOther;
    private boolean mSingleView = false;
    private View mScrollViewChild;
    private ConsultFDoctorDialog mConsultFDoctorDialog;
    private View mViewRemark;
    private EditText mEditRemark;
    /**
     * Trimmed remark from the last commit click; it is sent in the modify request and shown in
     * mTextRemark after success.
     */
    private String mRemark;
    private View mViewSytolicYpertension;
    private View mViewNormalBloodPressure;
    /**
     * Stored record in single-view mode; delete uses its id, and clicks on the delete button are
     * ignored while it is null.
     */
    private BloodPressure mBloodPressure;
    /**
     * Server id of the record created by the add request, set in updateEvaluation; a remark can
     * only be committed once it is set.
     */
    private String mBloodPressureId;
    private DeleteDialog mDeleteDialog;
    /**
     * Subscription of the medal fetch started after an add reply, disposed in onDestroy.
     */
    private Disposable mDisposable;
    private String mMeasureId;
    private View mViewAdditionArea;

    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdBPressureAdapter mAdditionGirdAdapter;

    private TtsManagerProviderImpl ttsManagerProvider;

    View mLayoutHead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider must exist and be registered before initTtsManager and ttsSpeak, which only
        // forward to it.
        ttsManagerProvider = new TtsManagerProviderImpl();
        this.getLifecycle().addObserver(ttsManagerProvider);
        initTtsManager(null);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mBloodPressureData = (BloodPressureData) getIntent().getSerializableExtra(EXTRA_DATA);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mBloodPressure = (BloodPressure) getIntent().getSerializableExtra(EXTRA_BLOODPRESSURE);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);

        // Measurement mode needs both the family entry and the reading; without them the activity
        // finishes and returns before the layout is set.
        if (!mSingleView
                && (mFamilyExtra == null || mBloodPressureData == null)) {
            this.finish();
            return;
        }
        this.setContentView(R.layout.activity_measure_blood_pressure_v2);
    }

    @Override
    public void initUI() {
        mScrollview = findViewById(R.id.scrollow_view);
        mScrollview.scrollTo(0, 0);
        mScrollViewChild = findViewById(R.id.scrollview_child);
        mTextDate = findViewById(R.id.date_text);
        mTextTime = findViewById(R.id.time_text);
        mTextSystolicPressure = findViewById(R.id.text_systolic_pressure);
        mTextDiastolicPressure = findViewById(R.id.text_diastolic_pressure);
        mTextHeartRate = findViewById(R.id.text_heart_rate);
        mBtnDeleteRemark = findViewById(R.id.pressure_delete_remark);
        mTextState = findViewById(R.id.text_state);
        mImageIndicator1 = findViewById(R.id.image_indicator_1);
        mImageIndicator2 = findViewById(R.id.image_indicator_2);
        mImageIndicator3 = findViewById(R.id.image_indicator_3);
        mImageIndicator4 = findViewById(R.id.image_indicator_4);
        mImageIndicator5 = findViewById(R.id.image_indicator_5);
        mImageIndicator6 = findViewById(R.id.image_indicator_6);
        mTextHeartState = findViewById(R.id.btn_heart_normal);
        mImageIndicatorHeart1 = findViewById(R.id.image_indicator_heart_1);
        mImageIndicatorHeart2 = findViewById(R.id.image_indicator_heart_2);
        mImageIndicatorHeart3 = findViewById(R.id.image_indicator_heart_3);
        mTextDescription = findViewById(R.id.text_description);
        mEditRemark = findViewById(R.id.remark_edit);
        mTextRemark = findViewById(R.id.pressure_remark);
        mViewRemark = findViewById(R.id.remark_view);
        mViewSytolicYpertension = findViewById(R.id.systolic_ypertension_view);
        mViewNormalBloodPressure = findViewById(R.id.normal_bloodpressure_view);
        mBtnCommit = findViewById(R.id.btn_commit);
        mBtnRestart = findViewById(R.id.btn_restart);
        mBtnOther = findViewById(R.id.btn_other);
        mViewAdditionArea = findViewById(R.id.view_addition);

        // Initial visibility by mode; initState later hides the commit button and may hide or show
        // the delete button again.
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mEditRemark.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mTextRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);

        mBtnRestart.setOnClickListener(this);
        mBtnOther.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);

        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        // The cast requires the grid's parent to be a LinearLayout; the width is forced to fill it
        // and the items are laid out in four columns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdAdapter = new AdditionGirdBPressureAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getBloddPressureList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);

        mAdditionGirdAdapter.setItemClickListener(new AdditionGirdBPressureAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Only the item labelled "再来一台" reacts, by opening the screen that ActivityUtils
                // finds for "健康设备"; clicks on other items do nothing here.
                if (s.equals("再来一台")) {
                    ActivityUtils.goToActivity("健康设备", MeasureBloodPressureV2Activity.this);
                }
            }
        });

        mLayoutHead = findViewById(R.id.layout_head);
    }

    @Override
    public void initState() {
        if (mSingleView) {
            setTitle("血压详情");
            if (mBloodPressure != null) {
                mViewRemark.setVisibility(TextUtils.isEmpty(mBloodPressure.getRemark()) ? View.GONE : View.VISIBLE);
            }
        } else {
            setTitleMenu(0, "历史记录");
            setTitle("测量结果");
        }
        setTitleBarVisible(true);
        // The commit button starts hidden in both modes; the remark watcher in initManager shows
        // it once text is typed.
        mBtnCommit.setVisibility(View.GONE);
        // Branch order decides the mode: a fresh reading wins, then a passed record that already
        // has a risk grade, then a fetch by measure id; with none of these the screen finishes.
        if (mBloodPressureData != null) {
            mBtnDeleteRemark.setVisibility(View.GONE);
            updateData(mFamilyExtra, mBloodPressureData);
            // The raw values are spoken at once, before the server evaluates them; the risk
            // message is spoken later when the add reply arrives.
            ttsSpeak("您的收缩压为" + mBloodPressureData.systolicPressure + "mmHg, " +
                    "舒张压为" + mBloodPressureData.diastolicPressure + "mmHg, " +
                    "心率为" + mBloodPressureData.heartRate + "次/分钟");
        } else if (mBloodPressure != null && mBloodPressure.getRisk_grade() != null) {
            hideDeleteBtn();
            updateSingleData(mBloodPressure);
        } else {
            if (!TextUtils.isEmpty(mMeasureId)) {
                hideDeleteBtn();
                getBloodPressure(mMeasureId);
            } else {
                finish();
            }
        }

        //隐藏老白
        if(EcardListHelper.getInstance().isHideLaobai()||EcardListHelper.getInstance().hasNoCard()){
            // The addition grid area is hidden when that option is set or when there is no card.
            mViewAdditionArea.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this shows the delete button when the family entry is an old member or
     * belongs to the current user, and hides it otherwise. Without a family entry, which
     * single-view mode does not require, the button is hidden.
     */
    private void hideDeleteBtn() {
        if (mFamilyExtra != null && (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id != null
                && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())))) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void initManager() {
        // Button visibility follows the untrimmed text, so a remark of only spaces shows the
        // button, but onClick trims it and rejects it as empty.
        mEditRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String text = mEditRemark.getText().toString();
                if (text.equals("")) {
                    mBtnCommit.setVisibility(View.GONE);
                } else {
                    mBtnCommit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        mScrollViewChild.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch on the scroll content hides the keyboard; returning false leaves the
                // event unconsumed so scrolling still works.
                GlobalManager.showSoftInput(mEditRemark, false);
                return false;
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        // Each result type is checked in turn; ret_code 0 means success for every request here.
        if (baseHttpResult instanceof JbModifyBloodPressureRequest.Result) {
            setLoadingVisible(false);
            if (((JbModifyBloodPressureRequest.Result) baseHttpResult).ret_code == 0) {
                Toaster.show("提交成功");
                mBtnCommit.setVisibility(View.GONE);
                mEditRemark.setVisibility(View.GONE);
                mTextRemark.setVisibility(View.VISIBLE);
                mTextRemark.setText(mRemark);
                // After a successful remark commit the view is switched to the read-only remark
                // and the activity finishes.
                finish();
            } else {
                Toaster.show("提交失败，请重新提交");
            }
        }
        if (baseHttpResult instanceof JbAddBloodPressureRequest.Result) {
            // updateEvaluation runs before ret_code is checked, so a reply without a record still
            // replaces the placeholder with the failure text.
            updateEvaluation(((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure);
            if (((JbAddBloodPressureRequest.Result) baseHttpResult).ret_code == 0) {
                String measureInfo_main = HealthParser.getRiskGradeMessage(((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure);
                // The risk message is spoken only when it is non-empty and not "无结果".
                if (!TextUtils.isEmpty(measureInfo_main) && !measureInfo_main.equals("无结果")) {
                    ttsSpeak(HealthParser.getRiskGradeMessage(((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure));
                }

                // A score toast needs task scores to be shown and a score above zero; a null score
                // counts as none.
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    if (((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure.getTask_score()!=null&&((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure.getTask_score() > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + ((JbAddBloodPressureRequest.Result) baseHttpResult).mBloodPressure.getTask_score() + "积分～");
                    }
                }

            }
            // The medal fetch runs on the io scheduler and delivers on the main thread, where the
            // dialog is built; it starts whatever the ret_code, and its errors are ignored.
            mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                        @Override
                        public void accept(BaseResult<MedalPrices> medalPricesBaseResult) throws Exception {
                            // The medal dialog opens only for a successful reply whose data holds
                            // at least one medal.
                            if (medalPricesBaseResult.isSuccess() && medalPricesBaseResult.getData() != null && medalPricesBaseResult.getData().getMedals().size() > 0) {
                                GotMedalDialog gotMedalDialog = new GotMedalDialog(MeasureBloodPressureV2Activity.this);
                                gotMedalDialog.show();
                                gotMedalDialog.setMedalPrices(medalPricesBaseResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
        // On delete success RESULT_OK is returned to the caller before finishing, so the caller
        // can tell the record is gone.
        if (baseHttpResult instanceof JbDeleteBloodPressureRequest.Result) {
            setLoadingVisible(false);
            if (((JbDeleteBloodPressureRequest.Result) baseHttpResult).ret_code == 0) {
                Toaster.show("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Toaster.show("删除失败");
            }
        } else if (baseHttpResult instanceof JbGetBloodPressureDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetBloodPressureDetailRequest.Result detailResult = (JbGetBloodPressureDetailRequest.Result) baseHttpResult;
            if (detailResult.ret_code == 0) {
                // A successful reply with no record, or one without an id, is treated as deleted,
                // and the screen keeps its current content.
                if (detailResult.mBloodPressure == null || detailResult.mBloodPressure.getBlood_pressure_id() == null) {
                    Toaster.show("详细记录已被删除");
                } else {
                    mViewRemark.setVisibility(TextUtils.isEmpty(detailResult.mBloodPressure.getRemark()) ? View.GONE : View.VISIBLE);
                    // Storing the loaded record lets the delete button act on it.
                    mBloodPressure = detailResult.mBloodPressure;
                    updateSingleData(mBloodPressure);
                }
            }
        }
    }

    /**
     * Entry for a fresh reading: it stores the reading, shows the raw values and a placeholder
     * description, stamps the current time and posts the add request, whose reply fills in the
     * evaluation.
     */
    public void updateData(FamilyExtra bp, BloodPressureData bloodPressureData) {
        mFamilyExtra = bp;
        if (bloodPressureData != null) {
            mEditRemark.setText("");
            mBloodPressureData = bloodPressureData;
            // Records in preferences that a pressure reading has been received.
            PreferenceUtils.putBoolean(this, "first_get_pressure", true);
            mTextSystolicPressure.setText("" + bloodPressureData.systolicPressure);
            mTextDiastolicPressure.setText("" + bloodPressureData.diastolicPressure);
            mTextHeartRate.setText("" + bloodPressureData.heartRate);
            mTextState.setText("");
            mTextDescription.setText("正在获取评估结果...");
            // One Date drives both the display and the request, so they match; the screen shows
            // hours and minutes while the request carries the full time from getDateHmss.
            Date date = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(date));
            mTextTime.setText(TimeUtil.getDateHm(date));
            addBloodPressure(bloodPressureData, TimeUtil.getDateYmd(date), TimeUtil.getDateHmss(date));
        }
    }

    /**
     * Fills the screen from a stored record; unlike updateEvaluation it opens no dialogs and
     * stores no id.
     */
    public void updateSingleData(BloodPressure pressure) {
        mTextSystolicPressure.setText("" + pressure.getSystolic_pressure());
        mTextDiastolicPressure.setText("" + pressure.getDiastolic_pressure());
        mTextHeartRate.setText("" + pressure.getHeart_rate());
        // Risk grade 6 swaps the normal pressure view for the systolic hypertension view.
        mViewSytolicYpertension.setVisibility(pressure.getRisk_grade() == 6 ? View.VISIBLE : View.GONE);
        mViewNormalBloodPressure.setVisibility(pressure.getRisk_grade() == 6 ? View.GONE : View.VISIBLE);
        updatePressurePositon(pressure.getRisk_grade(), pressure.getHeart_rate().shortValue());
        mTextState.setText(HealthParser.getRiskGradeMessage(pressure));
        mTextDescription.setText(pressure.getEvaluation_result());
        mTextRemark.setText(!TextUtils.isEmpty(pressure.getRemark()) ? pressure.getRemark() : "");
        pressure.getRecord_time();
        if (pressure.getRecord_time() != null) {
            // The record time must have exactly three colon-separated parts to be shown, for
            // example "08:30:15" becomes "08:30"; otherwise neither the date nor the time text is
            // changed.
            String[] timeArray = pressure.getRecord_time().split(":");
            if (timeArray != null && timeArray.length == 3) {
                String recordTimeText = timeArray[0] + ":" + timeArray[1];
                mTextDate.setText(pressure.getRecord_date());
                mTextTime.setText(recordTimeText);
            }
        }
    }

    public void updateEvaluation(BloodPressure bloodPressure) {
        try {
            if (bloodPressure != null) {
                // Keeps the new record's id so that a later remark commit can modify this record.
                mBloodPressureId = bloodPressure.getBlood_pressure_id();
                String text = HealthParser.getRiskGradeMessage(bloodPressure);
                mTextState.setText(text);
                mTextDescription.setText(bloodPressure.getEvaluation_result());
                updatePressurePositon(bloodPressure.getRisk_grade(), bloodPressure.getHeart_rate().shortValue());
                int risk_grade = bloodPressure.getRisk_grade().intValue();
                mViewSytolicYpertension.setVisibility(risk_grade == 6 ? View.VISIBLE : View.GONE);
                mViewNormalBloodPressure.setVisibility(risk_grade == 6 ? View.GONE : View.VISIBLE);
                // Grades -1, 0 and 1 lead straight to the measure guide dialog; any other grade
                // opens the consult dialog with the risk message.
                if (risk_grade == -1 || risk_grade == 0 || risk_grade == 1) {
                    AddGuideDialogManager.getInstance().showMeasureDialog(this);
                } else {
                    showConsultFDoctorDialog(text);
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
            mTextDescription.setText("无法获取评估结果");
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Menu id 0 is the history item added in initState; it needs a family entry, so it does
        // nothing when a single view was opened without one.
        if (id == 0) {
            if (mFamilyExtra != null) {
                startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 0));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void addBloodPressure(BloodPressureData data, String measureDate, String measureTime) {
        if (data != null) {
            JbAddBloodPressureRequest request = new JbAddBloodPressureRequest();
            request.setTag(false);
            request.setRecord_date(measureDate);
            request.setRecord_time(measureTime);
            request.setSystolic_pressure(data.systolicPressure);
            request.setDiastolic_pressure(data.diastolicPressure);
            request.setHeart_rate(data.heartRate);
            // The input type sent to the server is the device id carried with the reading.
            request.setInput_type(data.getDeviceID());
            request.setMember_user_id(mFamilyExtra.member_user_id);
            // The reply arrives in onDataResonse as a JbAddBloodPressureRequest.Result.
            addRequest(request, new PostDataCreator().getPostData(request));
        }
    }

    /**
     * Exactly one pressure marker shows for grades 7, 0, 1, 2 or 3, 4 and 5; any other grade, such
     * as -1 or 6, hides all six.
     */
    public void updatePressurePositon(Integer risk_grade, int heart_rate) {
        mImageIndicator1.setVisibility(risk_grade.intValue() == 7 ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility(risk_grade.intValue() == 0 ? View.VISIBLE : View.GONE);
        mImageIndicator3.setVisibility(risk_grade.intValue() == 1 ? View.VISIBLE : View.GONE);
        mImageIndicator4.setVisibility((risk_grade.intValue() == 2 || risk_grade.intValue() == 3) ? View.VISIBLE : View.GONE);
        mImageIndicator5.setVisibility(risk_grade.intValue() == 4 ? View.VISIBLE : View.GONE);
        mImageIndicator6.setVisibility(risk_grade.intValue() == 5 ? View.VISIBLE : View.GONE);
        // Heart rate bands: below 60 is low, 60 to 100 inclusive is normal, above 100 is fast; for
        // example 100 is normal and 101 is fast.
        mImageIndicatorHeart1.setVisibility(heart_rate < 60 ? View.VISIBLE : View.GONE);
        mImageIndicatorHeart2.setVisibility(heart_rate >= 60 && heart_rate <= 100 ? View.VISIBLE : View.GONE);
        mImageIndicatorHeart3.setVisibility(heart_rate > 100 ? View.VISIBLE : View.GONE);
        if (heart_rate < 60) {
            mTextHeartState.setText("心率偏低");
        } else if (heart_rate >= 60 && heart_rate <= 100) {
            mTextHeartState.setText("心率正常");
        } else if (heart_rate > 100) {
            mTextHeartState.setText("心率过快");
        }
    }

    private void showConsultFDoctorDialog(String state) {
        // The dialog is built once and reused, with only the state text updated on each call;
        // cancelling it opens the measure guide dialog, so the guide follows on both grade paths.
        if (mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureBloodPressureV2Activity.this);
                }
            });
        }
        mConsultFDoctorDialog.setState(state);
        mConsultFDoctorDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnCommit) {
            // The remark is trimmed before checking, so a remark of only spaces is rejected.
            mRemark = mEditRemark.getText().toString().trim();
            if (TextUtils.isEmpty(mRemark)) {
                Toaster.show("备注不能为空");
                return;
            }
            // The record id comes from the add reply; until that reply has set it, committing only
            // shows a toast.
            if (!TextUtils.isEmpty(mBloodPressureId)) {
                modifyBloodPressure(mBloodPressureId);
                setLoadingVisible(true);
            } else {
                Toaster.show("网络不佳，请稍后再试");
            }
        }
        // The restart and other buttons both just finish the activity.
        if (view == mBtnRestart) {
            finish();
        }
        if (view == mBtnOther) {
            finish();
        }
        if (view == mBtnDeleteRemark && mBloodPressure != null) {
            showDeleteDialog();
        }
    }

    private void modifyBloodPressure(String blood_pressure_id) {
        JbModifyBloodPressureRequest request = new JbModifyBloodPressureRequest();
        JbModifyBloodPressureEntity mJbModifyBloodPressureEntity = new JbModifyBloodPressureEntity();
        mJbModifyBloodPressureEntity.setBlood_pressure_id(blood_pressure_id);
        mJbModifyBloodPressureEntity.setRemark(mRemark);
        // The post data is built from the entity holding the id and remark, not from the request
        // object as the other requests do.
        addRequest(request, new PostDataCreator().getPostData(mJbModifyBloodPressureEntity));
    }

    private void showDeleteDialog() {
        // The dialog is built once; its listener reads mBloodPressure when confirmed, so it
        // deletes whatever record is current at that moment.
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(this);
            mDeleteDialog.setMessage("确定要删除该条测量记录吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    JbDeleteBloodPressureRequest request = new JbDeleteBloodPressureRequest();
                    request.setBlood_pressure_id(mBloodPressure.getBlood_pressure_id());
                    JSONObject object = new PostDataCreator().getPostData(request);
                    addRequest(request, object);
                    setLoadingVisible(true);
                }
            });
        }
        mDeleteDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar color is applied on every resume, so a theme color change made while away
        // shows on return.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    private void getBloodPressure(String record_id) {
        // The reply is handled by the detail branch of onDataResonse, which hides the loading view
        // and shows the record.
        JbGetBloodPressureDetailRequest request = new JbGetBloodPressureDetailRequest();
        request.setBlood_pressure_id(record_id);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    @Override
    public void initTtsManager(ITtsManagerProvider.Callback managerCallback) {
        ttsManagerProvider.initTtsManager(managerCallback);
    }

    @Override
    public TtsManager getTtsManager() {
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void ttsSpeak(String text) {
        ttsManagerProvider.ttsSpeak(text);
    }
}
