/*
 * Shows one blood sugar reading in one of two modes chosen by the single-view extra. In measuring
 * mode, a new reading from the intent is uploaded, its evaluation and risk message are shown and
 * spoken, and the user can attach sport, food, drug, insulin and other remarks that are committed
 * as a modification of the new record. In single-view mode, a stored record passed in or fetched
 * by measure id is shown read-only and can be deleted. Each server reply goes to onDataResonse,
 * which branches on the result type. The id returned by the upload, kept in mBloodSugarId, is the
 * link between the upload and the later commit.
 */
package com.norvidor.zheb.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import com.norvidor.protocal.foreground.request.JbDeleteBloodSugarRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarDetailRequest;
import com.norvidor.protocal.foreground.request.JbModifyBloodSugarRequest;
import com.norvidor.protocal.foreground.request.entity.JbModifyBloodSugarEntity;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.BloodSugarData;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.MedalPrices;
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog;
import com.norvidor.zheb.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.json.JSONObject;

/**
 * Speech calls in this activity are delegated to a TtsManagerProviderImpl, which onCreate creates
 * and ties to the activity lifecycle.
 */
public class MeasureBloodSugarV2Activity extends YiBaoBaseActivity implements ITtsManagerProvider {
    /**
     * Intent keys read in onCreate. The blood sugar time key is read only in measuring mode, and
     * is the label that initState turns into the time point sent with the upload.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_BLOODSUGAR = "bloodsugar";
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_BLOODSUGARTIME = "bloodsugartime";

    private TextView mTextState;
    private TextView mTextNouseLine;
    private TextView mTextjinjectionLine;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextBloodSugar;
    private TextView mTextUnit;
    private EditText mEditBloodSugarSport;
    private EditText mEditBloodSugarFood;
    private EditText mEditeOther;
    private Button mBtnNoUse;
    private Button mBtnUse;
    private Button mBloodNoJinjection;
    private Button mBloodJinJection;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ScrollView mScrollview;


    private DeleteDialog mDeleteDialog;
    private View mViewSport;
    private View mViewFood;
    private View mViewOral;
    private View mViewInsulinum;
    private View mViewOther;
    private View mViewRemark;
    private View mViewbBreakFast;
    private View mBtnCommit;
    private View mBtnRestart;
    private View mBtnOther;
    private Button mBtnDeleteRemark;
    private View mViewLoading;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
    private NoScrollGridView mNoScrollGridView;
    private View mViewAdditionArea;
    View mLayoutHead;

    private FamilyExtra mFamilyExtra;
    private BloodSugarData mBloodSugarData;
    /**
     * Set only from the upload reply in updateEvaluation. While it is empty, pressing commit sends
     * nothing.
     */
    private String mBloodSugarId;
    /**
     * False means measuring mode (new reading, editable remarks). True means read-only display of
     * a stored record.
     */
    private boolean mSingleView = false;
    private BloodSugar mBloodSugar;
    private Disposable mDisposable;
    private ConsultFDoctorDialog mConsultFDoctorDialog;
    private String mMeasureId;
    /**
     * Starts as an empty string, but in measuring mode it is overwritten from the intent and
     * becomes null if that extra is missing.
     */
    private String mBloodSugarTime = "";
    private TextView mTextTimePosition;


    /**
     * Remark choices coded 0 = not chosen, 1 = the "no" button, 2 = the "use" button. Zero values
     * are left out of the modify request.
     */
    private int mOraldrug = 0;
    private int mInsulin = 0;

    private TtsManagerProviderImpl ttsManagerProvider;



    @Override
    public void initManager() {
    }

    /**
     * Builds and queues the upload of a fresh reading. A null reading sends nothing. mFamilyExtra
     * must be non-null, which onCreate guarantees in measuring mode. The unit is coded 1 for
     * mmol/L and 2 for mg/dL, the same codes updateBloodSugar reads back.
     */
    private void addBloodSugar(BloodSugarData data, int time, String recordDate,String recordTime) {

        if (data != null) {
            final JbAddBloodSugarRequest request = new JbAddBloodSugarRequest();
            request.setRecord_date(recordDate);
            request.setRecord_time(recordTime);
            request.setTime_point(time);
            //血糖值
            request.setRecord_value(data.bloodSugar);
            //单位
            request.setSugar_unit(data.useMmolUnit ? 1 : 2);
            //设备id
            request.setInput_type(data.getDeviceID());
            request.setMember_user_id(mFamilyExtra.member_user_id);

            PostDataCreator<JbAddBloodSugarRequest> creator = new PostDataCreator<>();
            JSONObject postJson = creator.getPostData(request);
            // The reply is handled in onDataResonse under JbAddBloodSugarRequest.Result, where the
            // evaluation is shown and the record id is kept.
            addRequest(request, postJson);

        }

    }

    /**
     * Loads a stored record by id when only a measure id was passed. The loading view shown here
     * is hidden again by the detail branch of onDataResonse.
     */
    private void getBloodSugarDetail(String bloodSugarId) {
        final JbGetBloodSugarDetailRequest request = new JbGetBloodSugarDetailRequest();
        request.setBlood_sugar_id(bloodSugarId);

        PostDataCreator<JbGetBloodSugarDetailRequest> creator = new PostDataCreator<>();
        JSONObject postJson = creator.getPostData(request);
        addRequest(request, postJson);
        setLoadingVisible(true);
    }

    /**
     * Created once and reused. Confirming sends a delete for the current record's id, and nothing
     * is sent if that id is null. onClick only opens this dialog when a record is present, so
     * getBloodSugar() is non-null here.
     */
    private DeleteDialog getDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(this);
            mDeleteDialog.setMessage("确定要删除该条测量记录吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    if (getBloodSugar().getBlood_sugar_id() != null) {
                        final JbDeleteBloodSugarRequest request = new JbDeleteBloodSugarRequest();
                        request.setBlood_sugar_id(getBloodSugar().getBlood_sugar_id());

                        PostDataCreator<JbDeleteBloodSugarRequest> creator = new PostDataCreator<>();
                        JSONObject postJson = creator.getPostData(request);
                        addRequest(request, postJson);
                        setLoadingVisible(true);
                    }

                }
            });
        }
        return mDeleteDialog;
    }

    private BloodSugar getBloodSugar() {
        return mBloodSugar;
    }

    /**
     * Despite the name, this shows the delete button when the family entry is an old member or
     * belongs to the logged-in user, and hides it otherwise, including when mFamilyExtra is null.
     */
    private void hideDeleteRemarkBtn() {
        if (mFamilyExtra != null && (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())))) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    /**
     * The request object itself carries no fields. The remark data goes in a separate entity,
     * which is serialized and posted with the request. Text remarks are trimmed, so
     * whitespace-only input is sent as an empty string.
     */
    private void modifyBloodSugar(String bloodSugarId) {
        final JbModifyBloodSugarRequest request = new JbModifyBloodSugarRequest();
        final JbModifyBloodSugarEntity entity = new JbModifyBloodSugarEntity();
        entity.setBlood_sugar_id(bloodSugarId);
        entity.setSport_remark(mEditBloodSugarSport.getText().toString().trim());
        entity.setFood_remark(mEditBloodSugarFood.getText().toString().trim());
        if (mOraldrug != 0) {
            entity.setMedicine_remark(mOraldrug);
        }
        if (mInsulin != 0) {
            entity.setInsulin_remark(mInsulin);
        }
        entity.setOther_remark(mEditeOther.getText().toString().trim());
        PostDataCreator<JbModifyBloodSugarEntity> creator = new PostDataCreator<>();
        // The JSON comes from the entity, not from the request, so any field added to the request
        // object would not be posted.
        final JSONObject json = creator.getPostData(entity);
        addRequest(request, json);
        setLoadingVisible(true);
    }

    @Override
    public void initTtsManager(Callback callback) {
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public void initUI() {
        mScrollview = (ScrollView) findViewById(R.id.scrollow_view);

        // Starts the page at the top.
        mScrollview.scrollTo(0, 0);

        mTextDate = (TextView) findViewById(R.id.date_text);
        mTextTime = (TextView) findViewById(R.id.time_text);
        mBtnDeleteRemark = (Button) findViewById(R.id.pressure_delete_remark);

        //血糖
        mTextState = (TextView) findViewById(R.id.text_state);
        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_sugar_other1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_sugar_other2);
        //血糖服食口服
        mTextNouseLine = (TextView) findViewById(R.id.blood_nouse_line);
        mTextjinjectionLine = (TextView) findViewById(R.id.blood_noinjection_line);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextBloodSugar = (TextView) findViewById(R.id.text_blood_sugar);
        mTextUnit = (TextView) findViewById(R.id.text_unit);
        mEditBloodSugarSport = (EditText) findViewById(R.id.blood_sugar_edit_sport);
        mEditBloodSugarFood = (EditText) findViewById(R.id.blood_sugar_edit_food);
        //血糖口服剂量
        mBtnNoUse = (Button) findViewById(R.id.blood_sugar_nouse);
        mBtnUse = (Button) findViewById(R.id.blood_sugar_use);


        //注射
        mBloodNoJinjection = (Button) findViewById(R.id.blood_sugar_noinjection);
        mBloodJinJection = (Button) findViewById(R.id.blood_sugar_injection);
        //其他
        mEditeOther = (EditText) findViewById(R.id.blood_sugar_othercontext);
        //测量时间位置
        mTextTimePosition = (TextView) findViewById(R.id.bloodsugar_timeposition);
        //控件显示
        mViewSport = findViewById(R.id.sport_view);
        mViewFood = findViewById(R.id.food_view);
        mViewOral = findViewById(R.id.oral_view);
        mViewInsulinum = findViewById(R.id.insulinum_view);
        mViewOther = findViewById(R.id.other_view);
        mViewRemark = findViewById(R.id.remark_view);
        mBtnCommit = findViewById(R.id.btn_commit);
        mBtnRestart = findViewById(R.id.btn_restart);
        mBtnOther = findViewById(R.id.btn_other);
        mViewLoading = findViewById(R.id.view_loading);
        mViewAdditionArea = findViewById(R.id.view_addition);
        mViewbBreakFast = findViewById(R.id.blood_sugar_break);
        mLayoutHead = findViewById(R.id.layout_head);
        mBtnRestart.setOnClickListener(this);
        mBtnOther.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);
        mBtnNoUse.setOnClickListener(this);
        mBtnUse.setOnClickListener(this);
        mBloodNoJinjection.setOnClickListener(this);
        mBloodJinJection.setOnClickListener(this);


        //活动组件
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);

        // The cast assumes the grid sits directly in a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mNoScrollGridView
                .getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(params);
        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        // The grid shows four columns of the blood sugar list from AdditionGridManager. initState
        // may later hide the whole area.
        mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getBloddSugarList());
        mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);


    }

    @Override
    public void initState() {
        // The title and the time-position label depend on the mode. In single view the label comes
        // from the record's time point, or is set later from the fetched record.
        if (mSingleView) {
            setTitle("血糖详情");
            if (mBloodSugar != null && mBloodSugar.getTime_point() != null) {
                mTextTimePosition.setText(CommAppUtils.bloodSugarTimePoint(mBloodSugar.getTime_point()) + "血糖");
            }
        } else {
            setTitle("测量结果");
            setTitleMenu(0, "历史记录");
            mTextTimePosition.setText(mBloodSugarTime + "血糖");
        }
        setTitleBarVisible(true);
        //更新相应显示view
        remarkShowView(mBloodSugar);

        // Branches are tried in order: a fresh reading is uploaded and spoken, a passed record is
        // shown, a measure id triggers a fetch, and with none of these the screen closes.
        if (mBloodSugarData != null && mBloodSugarTime != null) {
            // The time label is converted by CommAppUtils.bloodSugarTime into the int time point
            // that addBloodSugar sends as time_point.
            updateData(mFamilyExtra, CommAppUtils.bloodSugarTime(mBloodSugarTime), mBloodSugarData);
            // The spoken unit follows data.useMmolUnit.
            ttsSpeak("您的血糖为" + mBloodSugarData.bloodSugar + (mBloodSugarData.useMmolUnit ? "mmol/L" : "mg/dL"));
        } else if (mBloodSugar != null) {
            updateSingleData(mBloodSugar);
            hideDeleteRemarkBtn();
        } else if (!TextUtils.isEmpty(mMeasureId)) {
            // Only mFamilyExtra is read, so the delete button is set correctly before the record
            // arrives.
            hideDeleteRemarkBtn();
            getBloodSugarDetail(mMeasureId);
        } else {
            finish();
        }
        // The addition grid area is hidden for accounts flagged by EcardListHelper, in either
        // mode.
        if(EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            mViewAdditionArea.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    public void remarkShowView(BloodSugar mBloodSugar) {
        if (mSingleView && mBloodSugar != null) {
            mViewSport.setVisibility("".equals(mBloodSugar.getSport_remark()) ? View.GONE : View.VISIBLE);
            mViewFood.setVisibility("".equals(mBloodSugar.getFood_remark()) ? View.GONE : View.VISIBLE);
            mViewOral.setVisibility(mBloodSugar.getMedicine_remark() == 0 ? View.GONE : View.VISIBLE);
            mViewInsulinum.setVisibility(mBloodSugar.getInsulin_remark() == 0 ? View.GONE : View.VISIBLE);
            mViewOther.setVisibility("".equals(mBloodSugar.getOther_remark()) ? View.GONE : View.VISIBLE);
            if ("".equals(mBloodSugar.getSport_remark()) && "".equals(mBloodSugar.getFood_remark()) && mBloodSugar.getMedicine_remark() == 0 && mBloodSugar.getInsulin_remark() == 0 && "".equals(mBloodSugar.getOther_remark())) {
                mViewRemark.setVisibility(View.GONE);
            } else {
                mViewRemark.setVisibility(View.VISIBLE);
            }
            // The divider lines between the paired buttons are dropped in the read-only layout.
            mTextNouseLine.setVisibility(View.GONE);
            mTextjinjectionLine.setVisibility(View.GONE);

            // Only the recorded choice stays visible, restyled with the plain white background.
            // Code 1 keeps the "no" button; any other value, including 0, keeps the "use" button.
            if (mBloodSugar.getMedicine_remark() == 1) {
                mBtnNoUse.setVisibility(View.VISIBLE);
                mBtnNoUse.setGravity(Gravity.BOTTOM);
                mBtnUse.setVisibility(View.GONE);
                mBtnNoUse.setBackgroundResource(R.drawable.me_icom_white);
            } else {
                mBtnNoUse.setVisibility(View.GONE);
                mBtnUse.setVisibility(View.VISIBLE);
                mBtnUse.setGravity(Gravity.BOTTOM);
                mBtnUse.setBackgroundResource(R.drawable.me_icom_white);
            }

            if (mBloodSugar.getInsulin_remark() == 1) {
                mBloodNoJinjection.setVisibility(View.VISIBLE);
                mBloodNoJinjection.setGravity(Gravity.BOTTOM);
                mBloodJinJection.setVisibility(View.GONE);
                mBloodNoJinjection.setBackgroundResource(R.drawable.me_icom_white);
            } else {
                mBloodNoJinjection.setVisibility(View.GONE);
                mBloodJinJection.setVisibility(View.VISIBLE);
                mBloodJinJection.setGravity(Gravity.BOTTOM);
                mBloodJinJection.setBackgroundResource(R.drawable.me_icom_white);
            }

        }
        // Both modes pass through here. Commit shows only in measuring mode and delete only in
        // single view, though hideDeleteRemarkBtn may override the delete button afterwards.
        // Turning off focus does not stop clicks, which is why onClick also checks mSingleView.
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        mEditBloodSugarSport.setFocusable(!mSingleView);
        mEditBloodSugarFood.setFocusable(!mSingleView);
        mEditeOther.setFocusable(!mSingleView);
        mBtnNoUse.setFocusable(!mSingleView);
        mBtnUse.setFocusable(!mSingleView);
        mBloodNoJinjection.setFocusable(!mSingleView);
        mBloodJinJection.setFocusable(!mSingleView);
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        // Menu 0 is the "历史记录" item added in initState for measuring mode. It opens the health
        // monitor for the current family member.
        if (menu == 0 && mFamilyExtra != null) {
            startActivity(HealthMonitorActivity.getLauncherIntent(MeasureBloodSugarV2Activity.this, mFamilyExtra, 1));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v == mBtnCommit) {
            // At least one remark must be filled, after trimming. Otherwise a toast asks for one.
            // When the upload reply has not yet supplied an id, commit silently does nothing.
            if (mEditBloodSugarSport.getText().toString().trim().equals("") && mEditBloodSugarFood.getText().toString().trim().equals("") && mOraldrug == 0 && mInsulin == 0 && mEditeOther.getText().toString().trim().equals("")) {
                Toaster.show("请填写备注");
            } else {
                if (!TextUtils.isEmpty(mBloodSugarId)) {
                    modifyBloodSugar(mBloodSugarId);
                }

            }
        }
        if(v == mBtnDeleteRemark && getBloodSugar() != null) {
            showDeleteDialog();
        }
        // The remark code is recorded even in single view. The selection highlight is only redrawn
        // in measuring mode.
        if (v == mBtnNoUse) {
            mOraldrug = 1;
            if (!mSingleView) {
                updateBtnState(mBtnNoUse);
            }
        }
        if (v == mBtnUse) {
            mOraldrug = 2;
            if (!mSingleView) {
                updateBtnState(mBtnUse);
            }
        }
        if (v == mBloodNoJinjection) {
            mInsulin = 1;
            if (!mSingleView) {
                updateBtnState(mBloodNoJinjection);
            }
        }
        if (v == mBloodJinJection) {
            mInsulin = 2;
            if (!mSingleView) {
                updateBtnState(mBloodJinJection);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);
        initTtsManager(null);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mBloodSugarData = (BloodSugarData) getIntent().getSerializableExtra(EXTRA_DATA);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mBloodSugar = (BloodSugar) getIntent().getSerializableExtra(EXTRA_BLOODSUGAR);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
        // In measuring mode, a missing family or reading closes the screen before the layout is
        // set. Single view has no such check here; initState calls finish when neither a record
        // nor a measure id is available.
        if (!mSingleView) {
            mBloodSugarTime = getIntent().getStringExtra(EXTRA_BLOODSUGARTIME);
            if (mFamilyExtra == null || mBloodSugarData == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_measure_blood_sugar_v2);
    }

    @Override
    public void onDataResonse(BaseHttpResult retModel) {
        if (retModel instanceof JbAddBloodSugarRequest.Result) {
            final JbAddBloodSugarRequest.Result result = (JbAddBloodSugarRequest.Result) retModel;
            // The evaluation is rendered before ret_code is checked, so a failed upload still
            // updates the screen, or shows the failure text when no record came back.
            updateEvaluation(result.mBloodSugar);
            //血糖
            if(result.ret_code == 0) {
                String state = HealthParser.getRiskGradeMessage(result.mBloodSugar);
                // The risk message is spoken only when it is non-empty and not "无结果". The points
                // toast needs the task score to be present and greater than zero, and not hidden
                // for the account.
                if(!TextUtils.isEmpty(state) && !state.equals("无结果")) {
                    ttsSpeak(HealthParser.getRiskGradeMessage(result.mBloodSugar));
                }
                if(!EcardListHelper.getInstance().isHideTaskScore()
                        && result.mBloodSugar.getTask_score()!=null
                        && result.mBloodSugar.getTask_score()>0) {
                    ModuleZhebAppInit.showToastCenter("恭喜,"+"收获"+ result.mBloodSugar.getTask_score() +"积分～");
                }
            }
            // Medal fetch runs after every upload reply, whatever its ret_code: the network call
            // is made on the io scheduler and the result is delivered on the main thread. The
            // dialog appears only for a successful reply with data and a non-empty medal list.
            // Errors are swallowed by the empty consumer. Each reply replaces mDisposable, and
            // onDestroy disposes the last one.
            mDisposable = RetrofitManager.getInstance().getApiService()
                    .fetchNewMedals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                        @Override
                        public void accept(BaseResult<MedalPrices> medalPricesBaseResult) {
                            if (medalPricesBaseResult.isSuccess() && medalPricesBaseResult.getData() != null && medalPricesBaseResult.getData().getMedals().size() > 0){
                          final GotMedalDialog dialog = new GotMedalDialog(MeasureBloodSugarV2Activity.this);
                          dialog.show();
                          dialog.setMedalPrices(medalPricesBaseResult.getData());
                        }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
        if(retModel instanceof JbDeleteBloodSugarRequest.Result) {
            setLoadingVisible(false);
            JbDeleteBloodSugarRequest.Result deleteResult = (JbDeleteBloodSugarRequest.Result) retModel;
            // On success, RESULT_OK is reported to the caller before the screen closes. On failure
            // the screen stays open with a toast.
            if(deleteResult.ret_code == 0) {
                Toaster.show("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Toaster.show("删除失败");
            }
        }
        if (retModel instanceof JbModifyBloodSugarRequest.Result) {
            setLoadingVisible(false);
            JbModifyBloodSugarRequest.Result modifyResult = (JbModifyBloodSugarRequest.Result) retModel;
            // A successful commit closes the screen. A failure leaves the remarks in place so the
            // user can submit again.
            if (modifyResult.ret_code == 0) {
                Toaster.show("提交成功");
                finish();
            } else {
                Toaster.show("提交失败，请重新提交");
            }
        } else if (retModel instanceof JbGetBloodSugarDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetBloodSugarDetailRequest.Result getResult = (JbGetBloodSugarDetailRequest.Result) retModel;
            // A nonzero ret_code or a null record is ignored silently. A record that comes back
            // without an id is reported as deleted and not shown. Otherwise it becomes
            // mBloodSugar, so the delete dialog can use its id.
            if (getResult.ret_code == 0 && getResult.mBloodSugar != null) {
                if (getResult.mBloodSugar.getBlood_sugar_id() != null) {
                    mTextTimePosition.setText(CommAppUtils.bloodSugarTimePoint(getResult.mBloodSugar.getTime_point()) + "血糖");
                    mBloodSugar = getResult.mBloodSugar;
                    updateSingleData(getResult.mBloodSugar);
                    hideDeleteRemarkBtn();
                } else {
                    Toaster.show("详细记录已被删除");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the last medal fetch so its callback cannot open a dialog after the activity is
        // destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void updateBtnState(View view) {
        if (view == mBtnNoUse || view == mBtnUse) {
            mBtnNoUse.setBackgroundResource(view == mBtnNoUse ? R.drawable.blood_selected_gl : R.drawable.blood_selected_wl);
            mBtnUse.setBackgroundResource(view == mBtnNoUse ? R.drawable.blood_selected_wr : R.drawable.blood_selected_gr);
            mBtnNoUse.setTextColor(getResources().getColor(view == mBtnNoUse ? com.norvidor.base_ui.R.color.textcolor_gray : com.norvidor.base_ui.R.color.new_text_gray));
            mBtnUse.setTextColor(getResources().getColor(view == mBtnNoUse ? com.norvidor.base_ui.R.color.new_text_gray : com.norvidor.base_ui.R.color.textcolor_gray));
        } else {
            mBloodNoJinjection.setBackgroundResource(view == mBloodNoJinjection ? R.drawable.blood_selected_gl : R.drawable.blood_selected_wl);
            mBloodJinJection.setBackgroundResource(view == mBloodNoJinjection ? R.drawable.blood_selected_wr : R.drawable.blood_selected_gr);
            mBloodNoJinjection.setTextColor(getResources().getColor(view == mBloodNoJinjection ? com.norvidor.base_ui.R.color.textcolor_gray : com.norvidor.base_ui.R.color.new_text_gray));
            mBloodJinJection.setTextColor(getResources().getColor(view == mBloodNoJinjection ? com.norvidor.base_ui.R.color.new_text_gray : com.norvidor.base_ui.R.color.textcolor_gray));
        }
    }

    /**
     * The reading is stamped with the current device time, not a time from the meter. The date is
     * sent as Ymd and the time as Hmss, while the screen shows only Hm. The description shows a
     * waiting message until updateEvaluation replaces it with the server's result.
     */
    public void updateData(FamilyExtra familyExtra, final int time, BloodSugarData data) {
        mFamilyExtra = familyExtra;
        if (data != null) {
            mBloodSugarData = data;
            PreferenceUtils.putBoolean(this, "first_get_pressure", true);
            mTextState.setText("");
            mTextDescription.setText("正在获取评估结果...");
            Date currentTime = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(currentTime));
            mTextTime.setText(TimeUtil.getDateHm(currentTime));
            mTextBloodSugar.setText(data.bloodSugar + "");
            addBloodSugar(data, time, TimeUtil.getDateYmd(currentTime),TimeUtil.getDateHmss(currentTime));
            updateBloodSugar(data.useMmolUnit ? 1 : 2);
        }

    }

    /**
     * Stores the record id that commit needs, then shows the risk message, the evaluation text and
     * the indicator. A risk grade other than -1 or 0 opens the consult dialog; otherwise the
     * measure guide dialog is shown. Any exception raised while doing this is caught and shown as
     * the same failure text used for a null record.
     */
    public void updateEvaluation(BloodSugar bloodSugar) {
        try {
            if (bloodSugar != null) {
                mBloodSugarId = bloodSugar.getBlood_sugar_id();
                String state = HealthParser.getRiskGradeMessage(bloodSugar);
                mTextState.setText(state);
                mTextDescription.setText(bloodSugar.getEvaluation_result());
                updatePressurePositon(bloodSugar.getRisk_grade());
                if (bloodSugar.getRisk_grade() != -1 && bloodSugar.getRisk_grade() != 0) {
                    showConsultFDoctorDialog(state);
                } else {
                    AddGuideDialogManager.getInstance().showMeasureDialog(this);
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
            mTextDescription.setText("无法获取评估结果");
        }
    }

    /**
     * Created once and reused, with only the state text refreshed on each call. Cancelling it
     * shows the measure guide dialog, so the guide appears either at once for a normal grade or
     * after this dialog is dismissed.
     */
    private void showConsultFDoctorDialog(String state) {
        if(mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureBloodSugarV2Activity.this);
                }
            });
        }
        mConsultFDoctorDialog.setState(state);
        mConsultFDoctorDialog.show();
    }

    /**
     * Indicator 1 shows only for grade 0. Indicator 2 shows for every other grade, including -1.
     * riskGrade must be non-null, because comparing the Integer with 0 unboxes it.
     */
    public void updatePressurePositon(Integer riskGrade) {
        mImageIndicator1.setVisibility(riskGrade == 0 ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility(riskGrade != 0 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NewApi")
    public void updateSingleData(BloodSugar bloodSugar) {
        mTextState.setText("");
        mTextDescription.setText(bloodSugar.getEvaluation_result());
        String tempStr = HealthParser.getRiskGradeMessage(bloodSugar);
        mTextState.setText(tempStr);
        updatePressurePositon(bloodSugar.getRisk_grade());
        mTextDate.setText(bloodSugar.getRecord_date());
        if (bloodSugar.getRecord_time() != null) {
            String[] arrayString = bloodSugar.getRecord_time().split(":");
            if (arrayString != null && arrayString.length == 3) {
                String showString = arrayString[0] + ":" + arrayString[1];
                mTextTime.setText(showString);
            }
        }
        mTextBloodSugar.setText(bloodSugar.getRecord_value() + "");
        mEditBloodSugarSport.setText(bloodSugar.getSport_remark());
        mEditBloodSugarFood.setText(bloodSugar.getFood_remark());
        mEditeOther.setText(bloodSugar.getOther_remark());
        updateBloodSugar(bloodSugar.getSugar_unit());
        remarkShowView(bloodSugar);
    }


    /**
     * Unit 1 shows mmol/L and unit 2 shows mg/dL. Any other code leaves the unit blank.
     */
    private void updateBloodSugar(int unit) {
        if (unit == 1) {
            mTextUnit.setText("mmol/L");
        } else if (unit == 2) {
            mTextUnit.setText("mg/dL");
        } else {
            mTextUnit.setText("");
        }
    }

    private void showDeleteDialog() {
        getDeleteDialog().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar color is read from ThemeConfig again on every resume, not just once at
        // creation.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    @Override
    public TtsManager getTtsManager() {
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void ttsSpeak(String message) {
        ttsManagerProvider.ttsSpeak(message);
    }
}
