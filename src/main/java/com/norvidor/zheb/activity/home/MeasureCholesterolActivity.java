/*
 * Shows one cholesterol reading in one of two modes chosen by the single-view extra. In
 * measurement mode, a fresh device reading is uploaded at once and then evaluated. In single-view
 * mode, an existing record, passed in whole or fetched by measure id, is shown read-only. In
 * measurement mode addCholesterol builds and keeps the upload request, and its success handler
 * fills the evaluation, stores the record id and checks for new medals; that id and kept request
 * later let the commit button send a remark update. In single-view mode the delete button, when
 * the family rule allows it, removes the record and finishes with RESULT_OK. Each upload, fetch,
 * update and delete request shows the loading view while running, and every request is disposed in
 * onDestroy.
 */
package com.norvidor.zheb.activity.home;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.RequestHeader;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.CholestenoneData;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.entity.Cholesterol;
import com.norvidor.zheb.newarch.data.entity.MedalPrices;
import com.norvidor.zheb.newarch.data.request.AddCholesterolRequest;
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.NoScrollGridView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import retrofit2.HttpException;

public class MeasureCholesterolActivity extends YiBaoBaseActivity implements ITtsManagerProvider {
    /**
     * Same key as the literal read for the device reading in onCreate.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_CHOLESTEROL = "cholesterol";

    /**
     * Built by addCholesterol and kept so modifyCholesterol can resend the same fields with a
     * remark; stays null in single-view mode.
     */
    private AddCholesterolRequest mAddCholesterolRequest;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
    private View mBtnCommit;
    private Button mBtnDeleteRemark;
    private CholestenoneData mCholestenoneData;

    /**
     * Record shown in single view, either passed in or set after a successful fetch;
     * deleteCholesterol needs its id.
     */
    private Cholesterol mCholesterol;
    private ConsultFDoctorDialog mConsultFDoctorDialog;
    private DeleteDialog mDeleteDialog;
    /**
     * Medal request, held apart from the composite and disposed separately in onDestroy.
     */
    private Disposable mDisposable;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private EditText mEditRemark;
    private FamilyExtra mFamilyExtra;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator4;
    private View mLayoutHead;
    /**
     * -1 means no measure id was passed.
     */
    private int mMeasureId;
    private NoScrollGridView mNoScrollGridView;
    private ScrollView mScrollview;
    private TextView mTextCholesterol;
    private TextView mTextDate;
    private TextView mTextDescription;
    private TextView mTextHighNumber;
    private TextView mTextLowNumber;
    private TextView mTextResult;
    private TextView mTextState;
    private TextView mTextTime;
    private View mViewAddition;

    private View mViewRemark;

    private TtsManagerProviderImpl ttsManagerProvider;
    // Limits the remark to three lines by removing the last typed character
    TextWatcher textWatcher = new TextWatcher() {

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            if (MeasureCholesterolActivity.this.mEditRemark.getLineCount() > 3) {
                String text = editable.toString();
                int selectionStart = MeasureCholesterolActivity.this.mEditRemark.getSelectionStart();
                // With no selection and the caret inside the text, the character before the caret
                // is cut: text abcdefg with caret 5 gives abcd plus fg, so abcdfg. A range
                // selection, a caret at the end or a caret at 0 cuts the last character instead.
                String shortened = (selectionStart != MeasureCholesterolActivity.this.mEditRemark.getSelectionEnd() || selectionStart >= text.length() || selectionStart < 1) ? text.substring(0, editable.length() - 1) : text.substring(0, selectionStart - 1) + text.substring(selectionStart);
                // setText fires this watcher again, since it is still attached, and the caret is
                // then moved to the end of the shortened text.
                MeasureCholesterolActivity.this.mEditRemark.setText(shortened);
                MeasureCholesterolActivity.this.mEditRemark.setSelection(MeasureCholesterolActivity.this.mEditRemark.getText().length());
            }
        }
    };
    /**
     * False means measurement mode, the default when the extra is absent.
     */
    private boolean mSingleView = false;
    /**
     * Stays empty until updateEvaluation stores the uploaded record's id; onClick sends the remark
     * only once it is set.
     */
    private String mCholesterolId = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be assigned before initTtsManager, which delegates to it; as a lifecycle observer
        // it receives this activity's lifecycle events.
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);
        initTtsManager(null);
        this.mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        this.mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Single view needs either a whole record or a measure id, while measurement mode needs
        // both the family and the device reading. Rejected launches finish and return before any
        // layout is set.
        if (this.mSingleView) {
            this.mCholesterol = (Cholesterol) getIntent().getSerializableExtra(EXTRA_CHOLESTEROL);
            this.mMeasureId = getIntent().getIntExtra(EXTRA_MEASURE_ID, -1);
            if (this.mCholesterol == null && this.mMeasureId == -1) {
                finish();
                return;
            }
        } else {
            this.mCholestenoneData = (CholestenoneData) getIntent().getSerializableExtra("data");
            if (this.mFamilyExtra == null || this.mCholestenoneData == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_measure_cholesterol);
    }

    @Override // com.norvidor.zheb.activity.base.YiBaoBaseActivity
    public void initUI() {
        this.mScrollview = (ScrollView) findViewById(R.id.scrollow_view);
        this.mScrollview.scrollTo(0, 0);
        this.mTextDate = (TextView) findViewById(R.id.date_text);
        this.mTextTime = (TextView) findViewById(R.id.time_text);
        this.mBtnDeleteRemark = (Button) findViewById(R.id.pressure_delete_remark);
        this.mTextState = (TextView) findViewById(R.id.text_state);
        this.mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_ua_other1);
        this.mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_ua_other2);
        this.mImageIndicator4 = (ImageView) findViewById(R.id.image_indicator_ua_other4);
        this.mTextDescription = (TextView) findViewById(R.id.text_description);
        this.mTextCholesterol = (TextView) findViewById(R.id.text_blood_ua);
        this.mTextLowNumber = (TextView) findViewById(R.id.lowNumber);
        this.mTextHighNumber = (TextView) findViewById(R.id.highNumber);
        this.mEditRemark = (EditText) findViewById(R.id.blood_ua_othercontext);
        this.mTextResult = (TextView) findViewById(R.id.text_result);
        this.mViewRemark = findViewById(R.id.remark_view);
        this.mBtnCommit = findViewById(R.id.btn_commit);
        this.mLayoutHead = findViewById(R.id.layout_head);
        this.mViewAddition = findViewById(R.id.view_addition);
        this.mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
        // Width -1 is MATCH_PARENT, so the four-column grid spans the row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mNoScrollGridView.getLayoutParams();
        layoutParams.width = -1;
        this.mNoScrollGridView.setLayoutParams(layoutParams);
        this.mNoScrollGridView.setNumColumns(4);
        this.mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        this.mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getCholesterolList());
        this.mNoScrollGridView.setAdapter(this.mAdditionGirdSugarAdapter);
        this.mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {

            @Override // com.norvidor.zheb.activity.home.adapter.AdditionGirdSugarAdapter.ItemClickListener
            public void onItemClick(String code) {
                // Only this item code opens the new-device screen; clicks on every other code are
                // ignored.
                if (code.equals("再来一台")) {
                    ActivityUtils.gotoNewEquipment(MeasureCholesterolActivity.this, "ns01");
                }
            }
        });
        // Both buttons share this activity's onClick, which tells them apart by the clicked view.
        this.mBtnCommit.setOnClickListener(this);
        this.mBtnDeleteRemark.setOnClickListener(this);
    }

    @Override // com.norvidor.zheb.activity.base.YiBaoBaseActivity
    public void initState() {
        if (this.mSingleView) {
            setTitle("胆固醇详情");
        } else {
            setTitle("测量结果");
            // Menu id 0 is what onMenuClick checks to open history; the menu is added only in
            // measurement mode.
            setTitleMenu(0, "历史记录");
        }
        setTitleBarVisible(true);
        // Sets commit and delete visibility by mode before either data path runs; with no record
        // yet, the remark area keeps its layout state.
        remarkShowView(this.mCholesterol);
        CholestenoneData cholestenoneData = this.mCholestenoneData;
        if (cholestenoneData != null) {
            updateData(this.mFamilyExtra, cholestenoneData);
            // The three-line watcher is attached only here, because the remark is editable only
            // for a fresh measurement.
            this.mEditRemark.addTextChangedListener(this.textWatcher);
            ttsSpeak("您的总胆固醇为" + this.mCholestenoneData.cholestenone + "mmol/L");
        } else if (this.mCholesterol != null) {
            this.mEditRemark.setFocusable(false);
            updateSingleData(this.mCholesterol);
            // hideDeleteRemarkBtn reads mFamilyExtra, which onCreate does not require in single
            // view. Without the family extra the button is hidden.
            hideDeleteRemarkBtn();
        } else if (this.mMeasureId != -1) {
            this.mEditRemark.setFocusable(false);
            hideDeleteRemarkBtn();
            // mCholesterol stays null until this fetch succeeds, so deleteCholesterol sends
            // nothing before then.
            getCholesterolDetail(this.mMeasureId);
        } else {
            finish();
        }
    }

    @Override
    public void initManager() {
    }

    /**
     * Called with a fresh device reading; a null reading only replaces the stored family.
     */
    public void updateData(FamilyExtra familyExtra, CholestenoneData cholestenoneData) {
        this.mFamilyExtra = familyExtra;
        if (cholestenoneData != null) {
            this.mCholestenoneData = cholestenoneData;
            // Records in preferences that a cholesterol reading has been received.
            PreferenceUtils.putBoolean(this, "first_get_cholesterol", true);
            this.mTextState.setText("");
            this.mTextDescription.setText("正在获取评估结果...");
            // One Date feeds both labels and the request, so the shown and uploaded times agree.
            Date date = new Date();
            this.mTextDate.setText(TimeUtil.getDateYmd(date));
            this.mTextTime.setText(TimeUtil.getDateHm(date));
            this.mTextCholesterol.setText("" + cholestenoneData.cholestenone);
            addCholesterol(cholestenoneData, TimeUtil.getDateYmd(date), TimeUtil.getDateHmss(date));
        }
    }

    private void addCholesterol(final CholestenoneData cholestenoneData, String date, String time) {
        // The request is stored before sending; its remark argument is null here and filled later
        // by modifyCholesterol.
        this.mAddCholesterolRequest = new AddCholesterolRequest(Build.MODEL, "ANDROID", cholestenoneData.getDeviceID(), RequestHeader.getInstance().getIp_addr(), date, time, 1, cholestenoneData.cholestenone, this.mFamilyExtra.member_user_id, null);
        // subscribeOn moves the call to the io scheduler, and doOnSubscribe sits below it, so it
        // runs on the subscribing thread to show loading. After observeOn, doFinally hides loading
        // on success, error or disposal.
        RetrofitManager.getInstance().getApiService().addCholesterol(this.mAddCholesterolRequest).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) {
                MeasureCholesterolActivity.this.setLoadingVisible(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {

            @Override // io.reactivex.functions.Action
            public void run() {
                MeasureCholesterolActivity.this.setLoadingVisible(false);
            }
        }).subscribe(new SingleObserver<BaseResult<Cholesterol>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Added to the composite so onDestroy cancels a request still in flight.
                MeasureCholesterolActivity.this.mCompositeDisposable.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // A null record makes updateEvaluation replace the placeholder with the failure
                // text.
                MeasureCholesterolActivity.this.updateEvaluation(null);
                Toaster.show(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResult<Cholesterol> baseResult) {
                // The risk message is spoken only for a successful result whose message is neither
                // empty nor the no-result text.
                if (baseResult.isSuccess()) {
                    String riskGradeMessage = HealthParser.getRiskGradeMessage(baseResult.getData());
                    if (!(TextUtils.isEmpty(riskGradeMessage) || riskGradeMessage.equals("无结果"))) {
                        MeasureCholesterolActivity.this.ttsSpeak(HealthParser.getRiskGradeMessage(baseResult.getData()));
                    }
                }
                // Runs even when isSuccess is false: null data gives the failure text, while a
                // record stores mCholesterolId and fills the views.
                MeasureCholesterolActivity.this.updateEvaluation(baseResult.getData());
                // Chained into the upload's success callback, so the medal check runs after every
                // upload response that is not an error.
                MeasureCholesterolActivity.this.mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult<MedalPrices>>() {

                    @Override // io.reactivex.functions.Consumer
                    public void accept(BaseResult<MedalPrices> baseResult) {
                        // The dialog appears only when the result holds at least one medal, and it
                        // is shown before its prices are set.
                        if (baseResult.isSuccess() && baseResult.getData() != null && baseResult.getData().getMedals().size() > 0) {
                            GotMedalDialog gotMedalDialog = new GotMedalDialog(MeasureCholesterolActivity.this);
                            gotMedalDialog.show();
                            gotMedalDialog.setMedalPrices(baseResult.getData());
                        }
                    }
                }, new RxException<>(new Consumer<Throwable>() {

                    @Override // io.reactivex.functions.Consumer
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof HttpException) {
                            // A 401 response toasts and logs the user out; every other error only
                            // toasts its message.
                            if (((HttpException) e).code() == 401) {
                                Toaster.show("登录信息过期，请重新登录");
                                ActivityUtils.logout(MeasureCholesterolActivity.this);
                                return;
                            }
                            Toaster.show(e.getMessage());
                            return;
                        }
                        Toaster.show(e.getMessage());
                    }
                }, MeasureCholesterolActivity.this));
            }
        });
    }

    /**
     * Loads a record by measure id for the read-only view, with the same loading handling and 401
     * handling as the upload.
     */
    private void getCholesterolDetail(int measureId) {
        RetrofitManager.getInstance().getApiService().getCholesterolData(String.valueOf(measureId)).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) {
                MeasureCholesterolActivity.this.setLoadingVisible(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {

            @Override // io.reactivex.functions.Action
            public void run() {
                MeasureCholesterolActivity.this.setLoadingVisible(false);
            }
        }).subscribe(new SingleObserver<BaseResult<Cholesterol>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                MeasureCholesterolActivity.this.mCompositeDisposable.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    if (((HttpException) e).code() == 401) {
                        Toaster.show("登录信息过期，请重新登录");
                        ActivityUtils.logout(MeasureCholesterolActivity.this);
                        return;
                    }
                    Toaster.show(e.getMessage());
                    return;
                }
                Toaster.show(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResult<Cholesterol> baseResult) {
                if (baseResult.isSuccess()) {
                    // Fills the views before storing the record; storing it lets deletion act, and
                    // hideDeleteRemarkBtn then applies the family rule again.
                    MeasureCholesterolActivity.this.updateSingleData(baseResult.getData());
                    MeasureCholesterolActivity.this.mCholesterol = baseResult.getData();
                    MeasureCholesterolActivity.this.hideDeleteRemarkBtn();
                    return;
                }
                // A non-success result hides delete, so no delete is offered for a record that was
                // not loaded.
                MeasureCholesterolActivity.this.mBtnDeleteRemark.setVisibility(8);
            }
        });
    }

    private void modifyCholesterol(String cholesterolId) {
        // Blank or whitespace-only remarks and remarks matched by the emoji check are rejected
        // with a toast, and no request is sent.
        if (this.mEditRemark.getText().toString().trim().equals("")) {
            Toaster.show("请填写备注");
        } else if (CommAppUtils.emojiMatcher(this.mEditRemark.getText().toString().trim())) {
            Toaster.show("存在非法字符,请重新输入");
        } else {
            // Reuses the request from addCholesterol. onClick calls here only once mCholesterolId
            // is set, which happens only after addCholesterol has assigned the request. The
            // untrimmed text is sent.
            this.mAddCholesterolRequest.setRemark(this.mEditRemark.getText().toString());
            RetrofitManager.getInstance().getApiService().updateCholesterolRemark(String.valueOf(cholesterolId), this.mAddCholesterolRequest).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

                @Override // io.reactivex.functions.Consumer
                public void accept(Disposable disposable) {
                    MeasureCholesterolActivity.this.setLoadingVisible(true);
                }
            }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {

                @Override // io.reactivex.functions.Action
                public void run() {
                    MeasureCholesterolActivity.this.setLoadingVisible(false);
                }
            }).subscribe(new SingleObserver<BaseResult<Boolean>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    MeasureCholesterolActivity.this.mCompositeDisposable.add(disposable);
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof HttpException) {
                        if (((HttpException) e).code() == 401) {
                            Toaster.show("登录信息过期，请重新登录");
                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                            return;
                        }
                        Toaster.show("提交失败，请重新提交");
                        return;
                    }
                    Toaster.show("提交失败，请重新提交");
                }

                @Override
                public void onSuccess(BaseResult<Boolean> baseResult) {
                    if (baseResult.isSuccess()) {
                        Toaster.show("提交成功");
                        // Success closes the screen; a failure keeps it open so the remark can be
                        // submitted again.
                        MeasureCholesterolActivity.this.finish();
                        return;
                    }
                    Toaster.show("提交失败，请重新提交");
                }
            });
        }
    }

    @SuppressLint("NewApi")
    public void remarkShowView(Cholesterol cholesterol) {
        // A record with no remark hides the remark area; in measurement mode, or with no record,
        // the area is left as is.
        if (this.mSingleView && cholesterol != null) {
            if (TextUtils.isEmpty(cholesterol.getRemark())) {
                this.mViewRemark.setVisibility(8);
            } else {
                this.mViewRemark.setVisibility(0);
            }
        }
        // 8 and 0 are GONE and VISIBLE: commit shows only in measurement mode and delete only in
        // single view, where the family rule may hide it again.
        this.mBtnCommit.setVisibility(this.mSingleView ? 8 : 0);
        this.mBtnDeleteRemark.setVisibility(this.mSingleView ? 0 : 8);
    }

    // Only the user's own records or those of an old member may be deleted
    private void hideDeleteRemarkBtn() {
        // && binds tighter than ||, so a null family hides the button. Otherwise it hides only
        // when the member has no id or is not the current user, and is also not an old member.
        // Example: the member id differs from the user and is_old_member is true, so the button
        // shows.
        if (this.mFamilyExtra == null || (this.mFamilyExtra.member_user_id == null || !this.mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) && !this.mFamilyExtra.is_old_member) {
            this.mBtnDeleteRemark.setVisibility(8);
        } else {
            this.mBtnDeleteRemark.setVisibility(0);
        }
    }

    /**
     * Fills the evaluation after an upload; null data shows the failure text.
     */
    public void updateEvaluation(Cholesterol cholesterol) {
        try {
            if (cholesterol != null) {
                // Storing the id here enables the commit button's remark update.
                this.mCholesterolId = cholesterol.getCholesterol_id();
                String riskGradeMessage = HealthParser.getRiskGradeMessage(cholesterol);
                this.mTextState.setText(riskGradeMessage);
                this.mTextResult.setText(riskGradeMessage);
                // Only an exact match of the normal label turns the result green; any other text,
                // empty included, turns it red.
                if (TextUtils.equals("正常", riskGradeMessage)) {
                    this.mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.background_uric_green));
                } else {
                    this.mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.red));
                }
                this.mTextDescription.setText(cholesterol.getEvaluation_result());
                updateCholesterolPositon(cholesterol);
                // Grade 3 opens the consult dialog, whose cancel then leads to the guide dialog;
                // every other grade shows the guide dialog directly.
                if (cholesterol.getRisk_grade().intValue() == 3) {
                    showConsultFDoctorDialog(riskGradeMessage);
                } else {
                    AddGuideDialogManager.getInstance().showMeasureDialog(this);
                }
            } else {
                this.mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
            this.mTextDescription.setText("无法获取评估结果");
        }
    }

    /**
     * Fills every view from a stored record for single view.
     */
    public void updateSingleData(Cholesterol cholesterol) {
        this.mTextState.setText("");
        this.mTextDescription.setText(cholesterol.getEvaluation_result());
        String riskGradeMessage = HealthParser.getRiskGradeMessage(cholesterol);
        this.mTextState.setText(riskGradeMessage);
        this.mTextResult.setText(riskGradeMessage);
        if (TextUtils.equals("正常", riskGradeMessage)) {
            this.mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.background_uric_green));
        } else {
            this.mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.red));
        }
        // The remark is shown but not editable in this mode.
        this.mEditRemark.setText(cholesterol.getRemark());
        this.mEditRemark.setFocusable(false);
        updateCholesterolPositon(cholesterol);
        this.mTextDate.setText(TimeUtil.getDateYMD(cholesterol.getRecord_time()));
        this.mTextTime.setText(TimeUtil.getTimeHMSByY(cholesterol.getRecord_time()));
        this.mTextCholesterol.setText("" + cholesterol.getRecord_value());
        // Called again because, on the fetch path, mCholesterol was still null when initState ran
        // remarkShowView, so the remark area was not yet set from a record.
        remarkShowView(cholesterol);
    }

    public void updateCholesterolPositon(Cholesterol cholesterol) {
        // The range labels are fixed text, not taken from the record.
        this.mTextLowNumber.setText("5.2");
        this.mTextHighNumber.setText("6.2");
        int intValue = cholesterol.getRisk_grade().intValue();
        // At most one indicator shows: grade 0, 2 or 3 picks one of them, and any other grade, 1
        // for example, shows none.
        this.mImageIndicator1.setVisibility(intValue == 0 ? 0 : 8);
        this.mImageIndicator2.setVisibility(intValue == 2 ? 0 : 8);
        this.mImageIndicator4.setVisibility(intValue == 3 ? 0 : 8);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        // These are two separate checks, not else-if. Commit acts only after updateEvaluation has
        // stored an id; before that the click does nothing.
        if (view == this.mBtnCommit && !TextUtils.isEmpty(this.mCholesterolId)) {
            modifyCholesterol(this.mCholesterolId);
        }
        if (view == this.mBtnDeleteRemark) {
            Cholesterol cholesterol = this.mCholesterol;
            // A measure id alone also opens the dialog, but deleteCholesterol sends a request only
            // once mCholesterol holds an id.
            if (cholesterol != null) {
                showDeleteDialog();
            } else if (this.mMeasureId != -1) {
                showDeleteDialog();
            } else {
                Toaster.show("这条记录已删除");
            }
        }
    }

    private void showDeleteDialog() {
        // Created once and reused, so the OK listener is bound only on creation.
        if (this.mDeleteDialog == null) {
            this.mDeleteDialog = new DeleteDialog(this);
            this.mDeleteDialog.setMessage("确定要删除该条测量记录吗？");
            this.mDeleteDialog.setClickOkListener(() -> deleteCholesterol());
        }
        this.mDeleteDialog.show();
    }

    private void deleteCholesterol() {
        // Without a loaded record, or with an empty id, no request is sent and nothing is shown.
        if (this.mCholesterol != null && !TextUtils.isEmpty(this.mCholesterol.getCholesterol_id())) {
            RetrofitManager.getInstance().getApiService().deleteCholesterolData(this.mCholesterol.getCholesterol_id()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

                @Override // io.reactivex.functions.Consumer
                public void accept(Disposable disposable) {
                    MeasureCholesterolActivity.this.setLoadingVisible(true);
                }
            }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {

                @Override // io.reactivex.functions.Action
                public void run() {
                    MeasureCholesterolActivity.this.setLoadingVisible(false);
                }
            }).subscribe(new SingleObserver<BaseResult<Boolean>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    MeasureCholesterolActivity.this.mCompositeDisposable.add(disposable);
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof HttpException) {
                        if (((HttpException) e).code() == 401) {
                            Toaster.show("登录信息过期，请重新登录");
                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                            return;
                        }
                        Toaster.show("删除失败");
                        return;
                    }
                    Toaster.show("删除失败");
                }

                @Override
                public void onSuccess(BaseResult<Boolean> baseResult) {
                    if (baseResult.isSuccess()) {
                        Toaster.show("删除成功");
                        // RESULT_OK is set before finishing, so the launching screen receives it.
                        MeasureCholesterolActivity.this.setResult(RESULT_OK);
                        MeasureCholesterolActivity.this.finish();
                        return;
                    }
                    Toaster.show("删除失败");
                }
            });
        }
    }

    private void showConsultFDoctorDialog(String state) {
        // Built once with its cancel listener, while the state text is updated on every call.
        if (this.mConsultFDoctorDialog == null) {
            this.mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            this.mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {

                @Override // com.norvidor.zheb.activity.base.YiBaoDialog.ClickCancelListener
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureCholesterolActivity.this);
                }
            });
        }
        this.mConsultFDoctorDialog.setState(state);
        this.mConsultFDoctorDialog.show();
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
    }

    @Override // com.norvidor.zheb.activity.base.YiBaoBaseActivity
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the head layout takes the current theme color.
        this.mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Menu 0 is the history entry; without a family extra nothing opens.
        if (menuId == 0 && this.mFamilyExtra != null) {
            startActivity(HealthMonitorActivity.getLauncherIntent(this, this.mFamilyExtra, 7));
        }
    }

    @Override // com.norvidor.zheb.activity.base.YiBaoBaseActivity
    public void onDestroy() {
        // The medal request and the other requests are disposed here.
        this.mCompositeDisposable.dispose();
        // The medal request is not in the composite, so it is checked and disposed on its own
        // before super.onDestroy.
        Disposable disposable = this.mDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public TtsManager getTtsManager() {
        // All three TTS methods delegate to the provider created in onCreate and must not run
        // before it is assigned.
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void initTtsManager(ITtsManagerProvider.Callback callback) {
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public void ttsSpeak(String speakText) {
        // Used for the reading announcement and the risk announcement in measurement mode.
        ttsManagerProvider.ttsSpeak(speakText);
    }
}
