/*
 * Shows one blood-oxygen reading and lets the user comment on it or delete it. Which of three
 * intent extras is present picks the path: a fresh SpO2Data measurement is uploaded as a new
 * record, a passed Oxygen record is shown directly, or a bare record id is fetched from the
 * server. Every server call goes out through addRequest, and all replies come back to
 * onDataResonse, which tells them apart by result type. The field mOxygen holds the record that
 * later remark and delete requests act on. It is filled either from the intent or from a server
 * reply.
 */
package com.norvidor.zheb.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvodor.lib.tts.TtsManager;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddOxygenRequest;
import com.norvidor.protocal.foreground.request.JbDeleteOxygenRequest;
import com.norvidor.protocal.foreground.request.JbGetOxygenDetailRequest;
import com.norvidor.protocal.foreground.request.JbModifyOxygenRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetOxygenDetailEntity;
import com.norvidor.protocal.foreground.request.entity.JbModifyOxygenEntity;
import com.norvidor.protocal.model.Oxygen;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.SpO2Data;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.NoScrollGridView;

import java.util.Date;

public class MeasureOximeterResultActivity extends YiBaoBaseActivity implements ITtsManagerProvider {

    /**
     * Intent keys that select the screen's path. If several are supplied, the measurement extra
     * wins over the record extra, and the record extra wins over the id extra, as initState checks
     * them in that order.
     */
    public static final String EXTRA_MEASURE_DATA = "measure_data";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "oxygen_data";
    public static final String EXTRA_DATA_ID = "oxygen_data_id";

    private LinearLayout mLayoutTitlebarBackArea;
    private TextView mTvTitle;
    private TextView mTvRightMenu;
    private TextView mDateText;
    private TextView mTimeText;
    private TextView mTvSpo2;
    private TextView mTvPr;
    private TextView mTextPi;
    private TextView mTextState;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private TextView mTextDescription;
    private RelativeLayout mLayoutRemarkTip;
    private TextView mBtnCommit;//提交
    private EditText mRemarkEdit;
    private TextView mTvRemark;
    private Button mBtnDelete;
    private View mViewAddition;
    private View mViewAdditionSep;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;

    /**
     * Raw reading from a device. It is non-null only on the fresh-measurement path, and it also
     * decides the title and whether the history menu is shown.
     */
    private SpO2Data mOximeterData;
    private FamilyExtra mFamilyExtra;
    /**
     * The record shown and acted on. On the measurement path it stays null until the add request
     * succeeds and showOxygenInfo stores the returned record. Until then, remark commits are
     * silently ignored by modifyOxygen.
     */
    private Oxygen mOxygen;
    /**
     * Used only on the id-only path, to request the record's details.
     */
    private String mOxygenId;

    private TtsManagerProviderImpl ttsManagerProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The TTS helper is registered as a lifecycle observer before initTtsManager runs, so that
        // it follows the activity's lifecycle from the start.
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);

        initTtsManager(null);

        Intent intent = getIntent();
        mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        mOximeterData = (SpO2Data) intent.getSerializableExtra(EXTRA_MEASURE_DATA);
        mOxygen = (Oxygen) intent.getSerializableExtra(EXTRA_DATA);
        mOxygenId = intent.getStringExtra(EXTRA_DATA_ID);
        // With no measurement, record or id there is nothing to show, so the activity closes
        // before any layout is set.
        if (mOximeterData == null && mOxygen == null && TextUtils.isEmpty(mOxygenId)) {
            finish();
            return;
        }

        // The layout is set only after the check above, so the view lookups in initUI depend on
        // this step having run.
        setContentView(R.layout.activity_measure_oximeter_result);
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = (LinearLayout) findViewById(R.id.layout_titlebar_back_area);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRightMenu = (TextView) findViewById(R.id.tv_right_menu);
        mDateText = (TextView) findViewById(R.id.date_text);
        mTimeText = (TextView) findViewById(R.id.time_text);
        mTvSpo2 = (TextView) findViewById(R.id.tv_spo2);
        mTvPr = (TextView) findViewById(R.id.tv_pr);
        mTextPi = (TextView) findViewById(R.id.text_pi);
        mTextState = (TextView) findViewById(R.id.text_state);
        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mLayoutRemarkTip = (RelativeLayout) findViewById(R.id.layout_remark_tip);
        mBtnCommit = (TextView) findViewById(R.id.btn_commit);
        mRemarkEdit = (EditText) findViewById(R.id.remark_edit);
        mTvRemark = (TextView) findViewById(R.id.tv_orimeter_remark);
        mBtnDelete = (Button) findViewById(R.id.btn_delete);

        // All four clickable views share this activity as their listener, and onClick tells them
        // apart by comparing view identity.
        mTvRightMenu.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mLayoutTitlebarBackArea.setOnClickListener(this);

        // These views are kept so that initState can hide the whole addition area. Because
        // initState uses them, it must run after this method.
        mViewAddition =  findViewById(R.id.view_addition);
        mViewAdditionSep = findViewById(R.id.iv_addition_sep);
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);

    }

    @Override
    public void initManager() {
         // The grid items come from AdditionGridManager.getOximeterList(). Only the item whose
         // name equals "再来一台" reacts to a click, and it opens the activity that ActivityUtils maps
         // to "健康设备". Every other item is ignored.
         mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
         mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getOximeterList());
         mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);
         mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {
             @Override
             public void onItemClick(String name) {
                 if (name.equals("再来一台")){
                     ActivityUtils.goToActivity("健康设备",MeasureOximeterResultActivity.this);
                 }
             }
         });
    }

    @Override
    public void initState() {
        if (mOximeterData != null) {
            mTvTitle.setText("测量结果");
            mTvRightMenu.setText("历史记录");
            mTvRightMenu.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("血氧详情");
        }


        // Exactly one of the three paths runs. A fresh measurement is spoken aloud, made editable,
        // uploaded, and followed by the guide dialog. A passed record is shown at once. An id-only
        // entry waits for the detail reply. Only the two stored-record paths call
        // showDeleteButton, so on the measurement path the delete button is never made visible
        // here.
        if (mOximeterData != null) {
            ttsSpeak("您的血氧饱和度为" + mOximeterData.getSpO2() + "%");
            enableEditRemark(true);
            addOxygenData(mFamilyExtra, mOximeterData);
            AddGuideDialogManager.getInstance().showMeasureDialog(this);
        } else if (mOxygen != null) {
            enableEditRemark(false);
            showDeleteButton();
            showOxygenInfo(mOxygen);
            showRemark(mOxygen.getRemark());
        } else {
            enableEditRemark(false);
            showDeleteButton();
            getOxygenDetail(mOxygenId);
        }

        // The addition area is hidden if either flag from EcardListHelper is set. Nothing here
        // shows it again.
        boolean mHideLaiobai = EcardListHelper.getInstance().isHideLaobai();
        if(mHideLaiobai || EcardListHelper.getInstance().hasNoCard() ){
            mViewAddition.setVisibility(View.GONE);
        }
    }

    /**
     * In editable mode the commit button starts hidden and then follows the text: it is shown
     * whenever the field is non-empty. Whitespace-only text still shows the button, but onClick
     * trims the remark and refuses it. In read-only mode the edit field and commit button are
     * hidden and the plain remark text is shown instead.
     */
    private void enableEditRemark(boolean enable) {
        if (enable) {
            mRemarkEdit.setVisibility(View.VISIBLE);
            mBtnCommit.setVisibility(View.GONE);
            mRemarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ("".equals(s.toString())) {
                        mBtnCommit.setVisibility(View.GONE);
                    }else {
                        mBtnCommit.setVisibility(View.VISIBLE);
                    }
                }
            });
            mTvRemark.setVisibility(View.GONE);
        } else {
            mRemarkEdit.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.GONE);
            mTvRemark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip layout is set to INVISIBLE rather than GONE when there is no remark, so it keeps its
     * space in the layout while the remark text itself collapses.
     */
    private void showRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            mTvRemark.setText(remark);
            mLayoutRemarkTip.setVisibility(View.VISIBLE);
            mTvRemark.setVisibility(View.VISIBLE);
        } else {
            mLayoutRemarkTip.setVisibility(View.INVISIBLE);
            mTvRemark.setVisibility(View.GONE);
        }
    }

    private void showDeleteButton() {
        // Deletion is offered only when the family entry is flagged as the user themself or as an
        // old member. This method reads mFamilyExtra without a null check, so both stored-record
        // paths need the family extra.
        if (mFamilyExtra.is_old_member || mFamilyExtra.is_self) {
            mBtnDelete.setVisibility(View.VISIBLE);
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Storing the record here is what later allows the remark and delete requests to work on the
     * measurement path.
     */
    private void showOxygenInfo(Oxygen oxygen) {
        mOxygen = oxygen;

        mDateText.setText(oxygen.getRecord_date());
        mTimeText.setText(TimeUtil.getTimeHS(oxygen.getRecord_time()));

        mTvSpo2.setText(oxygen.getSpo2().toPlainString() + "%");
        mTvPr.setText(String.valueOf(oxygen.getPr().toPlainString()));
        mTextPi.setText(oxygen.getPi().toPlainString() +"%");
        mTextState.setText(HealthParser.getRiskGradeMessage(oxygen));
        // Risk grade maps to one indicator image: -1 or 2 lights indicator 1, 1 lights indicator
        // 2, and 0 lights indicator 3. Any other grade lights none. This code only turns an
        // indicator on and never hides the others.
        if (oxygen.getRisk_grade() == -1 || oxygen.getRisk_grade() == 2) {
            mImageIndicator1.setVisibility(View.VISIBLE);
        } else if (oxygen.getRisk_grade() == 0) {
            mImageIndicator3.setVisibility(View.VISIBLE);
        } else if (oxygen.getRisk_grade() == 1) {
            mImageIndicator2.setVisibility(View.VISIBLE);
        }
        mTextDescription.setText(oxygen.getEvaluation_result());
        // The remark text is replaced only when non-empty. Whether it is visible is left to
        // enableEditRemark and showRemark.
        if (!TextUtils.isEmpty(oxygen.getRemark())) {
            mTvRemark.setText(oxygen.getRemark());
        }
    }

    private void addOxygenData(FamilyExtra familyExtra, SpO2Data data) {
        JbAddOxygenRequest request = new JbAddOxygenRequest();
        // The member id is sent only for a family member. For the user themself the field is left
        // unset.
        if (!familyExtra.is_self) {
            request.setMember_user_id(familyExtra.member_user_id);
        }
        request.setInput_type(data.getDeviceID());
        request.setPi(data.getPI());
        request.setSpo2(data.getSpO2());
        request.setPr(data.getPR());
        // Date and time are both taken from one Date instance, so the two fields describe the same
        // moment even if the call crosses a second or midnight boundary.
        Date date = new Date();
        request.setRecord_date(TimeUtil.getDateYmd(date));
        request.setRecord_time(TimeUtil.getDateHmss(date));

        // The reply arrives later in onDataResonse as a JbAddOxygenRequest.Result. The loading
        // indicator shown here is turned off there.
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * Unlike the other requests, this one posts the separate entity object rather than the request
     * itself. It needs mOxygen to exist, and on success the reply handler closes the screen.
     */
    private void modifyOxygen(FamilyExtra familyExtra, Oxygen oxygen, String remark) {
        if (oxygen == null) {
            return;
        }

        JbModifyOxygenRequest request = new JbModifyOxygenRequest();
        JbModifyOxygenEntity modifyEntity = new JbModifyOxygenEntity();
        modifyEntity.setOxygen_id(oxygen.getOxygen_id());
        if (!familyExtra.is_self) {
            modifyEntity.setMember_user_id(familyExtra.member_user_id);
        }
        modifyEntity.setRemark(remark);
        addRequest(request, new PostDataCreator().getPostData(modifyEntity));
        setLoadingVisible(true);
    }

    /**
     * Only the record id is sent, with no member id, whoever owns the record.
     */
    private void deleteOxygen(Oxygen oxygen) {
        if (oxygen == null) {
            return;
        }
        JbDeleteOxygenRequest request = new JbDeleteOxygenRequest();
        request.setOxygen_id(oxygen.getOxygen_id());
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * The id may be null or empty only if initState reached this path without one. onCreate rules
     * that out, because with no id and no other data the activity finishes early.
     */
    private void getOxygenDetail(String oxygenId) {
        JbGetOxygenDetailRequest request = new JbGetOxygenDetailRequest();
        JbGetOxygenDetailEntity getOxygenDetailEntity = new JbGetOxygenDetailEntity();
        getOxygenDetailEntity.setOxygen_id(oxygenId);
        addRequest(request, new PostDataCreator().getPostData(getOxygenDetailEntity));
        setLoadingVisible(true);
    }

    @Override
    public void ttsSpeak(String message) {
        ttsManagerProvider.ttsSpeak(message);
    }

    @Override
    public void initTtsManager(ITtsManagerProvider.Callback callback) {
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public TtsManager getTtsManager() {
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // Each reply type below is checked independently. A result matches at most one branch, and
        // each matching branch turns off the loading indicator.
        if (baseResult == null) {
            return;
        }

        if (baseResult instanceof JbAddOxygenRequest.Result) {
            JbAddOxygenRequest.Result result = (JbAddOxygenRequest.Result) baseResult;
            setLoadingVisible(false);
            if (result.ret_code == 0) {
                Oxygen oxygen = result.getOxygen();
                if (oxygen != null) {
                    // The first_get_oxygen preference is set to true each time an add succeeds
                    // with a returned record, not only on the first success.
                    PreferenceUtils.putBoolean(this, "first_get_oxygen", true);
                    showOxygenInfo(oxygen);
                    String message = HealthParser.getRiskGradeMessage(oxygen);
                    // The risk message is spoken only when it is non-empty and not the "无结果"
                    // placeholder. This follows the earlier spoken SpO2 value from initState.
                    if(!TextUtils.isEmpty(message) && !message.equals("无结果")){
                        ttsSpeak(HealthParser.getRiskGradeMessage(oxygen));
                    }
                    // The points toast appears only when points are not hidden and the score is
                    // positive. For example, a score of 5 shows "恭喜,收获5积分～", while a score of 0
                    // shows nothing.
                    if (!EcardListHelper.getInstance().isHideTaskScore() && oxygen.getTask_score() > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + result.getOxygen().getTask_score() + "积分～");
                    }

                }
            }
        }

        if (baseResult instanceof JbModifyOxygenRequest.Result) {
            setLoadingVisible(false);
            JbModifyOxygenRequest.Result result = (JbModifyOxygenRequest.Result) baseResult;
            // A successful remark update closes the screen. A failure keeps it open so the user
            // can resubmit.
            if (result.ret_code == 0) {
                Toaster.show("提交成功");
                finish();
            } else {
                Toaster.show("提交失败，请重新提交");
            }
        }

        if (baseResult instanceof JbGetOxygenDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetOxygenDetailRequest.Result result = (JbGetOxygenDetailRequest.Result) baseResult;
            if (result.ret_code == 0) {
                Oxygen oxygen = result.getOxygen();
                // A successful reply with no record, or with a record lacking an id, is treated
                // the same as a failed request: the user is told the record was deleted. The
                // screen stays open with empty fields.
                if (oxygen == null || oxygen.getOxygen_id() == null) {
                    Toaster.show("详细记录已被删除");
                } else {
                    showOxygenInfo(oxygen);
                    showRemark(oxygen.getRemark());
                }
            } else {
                Toaster.show("详细记录已被删除");
            }
        }

        if (baseResult instanceof JbDeleteOxygenRequest.Result) {
            JbDeleteOxygenRequest.Result result = (JbDeleteOxygenRequest.Result) baseResult;
            setLoadingVisible(false);
            int retCode = result.ret_code;
            // The result code is checked twice, so the inner else is never reached. A failed
            // delete only hides the loading indicator and shows no message.
            if (retCode == 0) {
                if (retCode == 0) {
                    Toaster.show("删除成功");
                    // RESULT_OK is set before finishing so that a caller started for a result can
                    // tell that the record was removed.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toaster.show("删除失败");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutTitlebarBackArea) {
            onBackPressed();
        } else if (v == mTvRightMenu) {
            // Opens the history screen for the same family member, passing the fixed value 6 to
            // its launcher. That menu is shown only on the measurement path.
            startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 6));
        } else if (v == mBtnCommit) {
            // The remark is trimmed before the empty check, so spaces alone produce the "备注不能为空"
            // message and no request is sent.
            String remark = mRemarkEdit.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                Toaster.show("备注不能为空");
            } else {
                modifyOxygen(mFamilyExtra, mOxygen, remark);
            }
        } else if (v == mBtnDelete) {
            deleteOxygen(mOxygen);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar tint and mode are reapplied on every resume, so they are restored after
        // returning from another screen.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }
}
