/*
 * Shows the result screen for one uric acid reading, in one of two modes chosen in onCreate from
 * the intent extras. In measurement mode a fresh device reading is uploaded through addBloodSugar,
 * spoken aloud, and then evaluated from the server's reply; the user can attach a remark that
 * modifyBloodSugar sends. In single-view mode a stored record is shown, either passed in whole or
 * fetched by id through getBloodSugarDetail, and can be deleted after a confirm dialog. Every
 * server reply comes back through onDataResonse, which dispatches on the result type and fills the
 * views. Speech is forwarded to a TtsManagerProviderImpl created in onCreate.
 */
package com.norvidor.zheb.activity.home;

import android.annotation.SuppressLint;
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
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import com.norvidor.protocal.foreground.request.JbDeleteUricAcidRequest;
import com.norvidor.protocal.foreground.request.JbGetUricAcidDetailRequest;
import com.norvidor.protocal.foreground.request.JbModifyUricAcidRequest;
import com.norvidor.protocal.foreground.request.entity.JbDeleteUricAcidEntity;
import com.norvidor.protocal.foreground.request.entity.JbModifyUricAcidEntity;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.zheb.activity.home.content.MeasureResult;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.UricAcidData;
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
 * Each ITtsManagerProvider method forwards to ttsManagerProvider, so speech calls depend on
 * onCreate having created that provider first.
 */
public class MeasureUricAcidV2Activity extends YiBaoBaseActivity implements ITtsManagerProvider {

	/**
	 * Intent keys read in onCreate. EXTRA_FAMILY is read in both modes but required only in
	 * measurement mode, where EXTRA_DATA is also required. With EXTRA_SINGLE_VIEW true,
	 * EXTRA_UricAcid or EXTRA_MEASURE_ID must be present.
	 */
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_UricAcid = "uricacid";
	public static final String EXTRA_SINGLE_VIEW = "singleview";
	public static final String EXTRA_MEASURE_ID = "measure_id";
	public static final String EXTRA_FAMILY = "family";

	/**
	 * The fresh device reading; when it is non-null, initState takes the measurement-mode path.
	 */
	private UricAcidData mUricAcidData;
	private ScrollView mScrollview;
	private NoScrollGridView mNoScrollGridView;
	private TextView mTextDate;
	private TextView mTextTime;
	private TextView mTextState;
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator4;
	private TextView mTextDescription;
	private TextView mTextBloodSugar;
	private TextView mTextLowNumber;
	private TextView mTextHighNumber;
	private TextView mTextResult;
	private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
	private EditText mEditRemark;

	private View mBtnCommit;
	private View mBtnRestart;
	private View mBtnOther;

	private Button mBtnDeleteRemark;
	/**
	 * Server id of the record created by the upload, set in updateEvaluation; the commit button
	 * does nothing while it is empty.
	 */
	private String mUricAcidId;
	private DeleteDialog mDeleteDialog;
	private ConsultFDoctorDialog mConsultFDoctorDialog;
	private boolean mSingleView = false;
	private FamilyExtra mFamilyExtra;
	/**
	 * The stored record shown in single view, taken from the intent or replaced by the detail
	 * response.
	 */
	private UricAcid mUricAcid;
	private View mViewRemark;
	private View mViewAddition;
	/**
	 * Record id used when only an id was passed: it drives the detail fetch and is the delete
	 * target while mUricAcid is null.
	 */
	private String mMeasureId;
	/**
	 * Holds the medal-fetch subscription so onDestroy can cancel it.
	 */
	private Disposable mDisposable;
	View mLayoutHead;
	@Override
	public void initState() {

		// Only measurement mode gets the history menu item, with id 0, which onMenuClick handles.
		if (mSingleView) {
			setTitle("尿酸详情");
		} else {
			setTitle("测量结果");
			setTitleMenu(0, "历史记录");
		}
		setTitleBarVisible(true);

		// mUricAcid may still be null here; then only the commit and delete button visibility is
		// set.
		remarkShowView(mUricAcid);
		// Data sources are tried in order: device reading, stored record, then an id to fetch;
		// with none of them the screen closes.
		if (mUricAcidData != null) {

			updateData(mFamilyExtra, mUricAcidData);
			// The three-line remark limit is attached only in measurement mode; in the other paths
			// the remark is made non-focusable.
			mEditRemark.addTextChangedListener(textWatcher);

			String message = "您的尿酸为" + mUricAcidData.mUricAcid + "mmol/L";
			ttsSpeak(message);
		} else if (mUricAcid != null) {

			mEditRemark.setFocusable(false);
			updateSingleData(mUricAcid);
			hideDeleteRemarkBtn();
		} else if (!TextUtils.isEmpty(mMeasureId)) {
			mEditRemark.setFocusable(false);
			hideDeleteRemarkBtn();
			// The views are filled later, when the detail reply reaches onDataResonse.
			getBloodSugarDetail(mMeasureId);
		} else {
			finish();
		}

		boolean isHideLaobai = EcardListHelper.getInstance().isHideLaobai();
		boolean isAlone =  EcardListHelper.getInstance().hasNoCard();
		// The addition grid is hidden when either helper flag is set.
		if (isHideLaobai || isAlone){
			mViewAddition.setVisibility(View.GONE);
		}
	}


	/**
	 * The record id travels in the uric_acid_id field of a JbDeleteUricAcidEntity; the
	 * JbGetUricAcidDetailRequest.Result branch of onDataResonse handles the reply.
	 */
	private void getBloodSugarDetail(String measure_id){
		JbGetUricAcidDetailRequest request = new JbGetUricAcidDetailRequest();
		JbDeleteUricAcidEntity entity = new JbDeleteUricAcidEntity();
		entity.setUric_acid_id(measure_id);
		JSONObject object = new PostDataCreator<JbDeleteUricAcidEntity>().getPostData(entity);
		addRequest(request, object);
		setLoadingVisible(true);
	}

	/**
	 * The delete button shows only for the user's own record (member id equals the logged-in user
	 * id) or when the family member is an old member. Without a family extra neither condition
	 * holds.
	 */
	private void hideDeleteRemarkBtn(){
		String userId = UserStateHelper.getInstance().getUserId();
		// mFamilyExtra can be null in single view, because onCreate requires it only in
		// measurement mode.
		String familyMemberId = mFamilyExtra != null ? mFamilyExtra.member_user_id : null;
		boolean isSelfRecord = false;
		boolean isOldMember = false;
		if ((familyMemberId!=null&&familyMemberId.equals(userId))){
			isSelfRecord = true;
		}
		if (mFamilyExtra != null && mFamilyExtra.is_old_member)
			isOldMember = true;
		// This runs after remarkShowView and overrides the delete-button visibility that
		// remarkShowView set.
		if (isSelfRecord||isOldMember){
			mBtnDeleteRemark.setVisibility(View.VISIBLE);
		}else {
			mBtnDeleteRemark.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the remark to at most three rendered lines; it is only attached in measurement mode.
	 */
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Limit the remark to three lines by dropping the character just typed
			if (mEditRemark.getLineCount() > 3){
				String content = editable.toString();
				int start = mEditRemark.getSelectionStart();
				String shortened;
				// Example: with content "abcd" and the caret at 2, the result is "a"+"cd" = "acd",
				// which removes the character before the caret. With the caret at the end, start
				// equals the length, so the else branch trims the last character.
				if (start == mEditRemark.getSelectionEnd()&&start<content.length()&&start>=1){
					shortened = content.substring(0,start-1)+content.substring(start);
				}else {
					shortened = content.substring(0,editable.length()-1);
				}
				// setText fires this watcher again, so trimming repeats one character at a time
				// until the text fits in three lines.
				mEditRemark.setText(shortened);
				// setText moves the caret, so it is put back at the end of the text.
				mEditRemark.setSelection(mEditRemark.getText().length());
			}

		}
	};
	@Override
	public void initUI() {

		mScrollview = (ScrollView) findViewById(R.id.scrollow_view);
		mScrollview.scrollTo(0, 0);
		mTextDate = (TextView) findViewById(R.id.date_text);
		mTextTime = (TextView) findViewById(R.id.time_text);
		mBtnDeleteRemark = (Button) findViewById(R.id.pressure_delete_remark);
		mTextState = (TextView) findViewById(R.id.text_state);
		mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_ua_other1);
		mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_ua_other2);
		mImageIndicator4 = (ImageView) findViewById(R.id.image_indicator_ua_other4);
		mTextDescription = (TextView) findViewById(R.id.text_description);
		mTextBloodSugar = (TextView) findViewById(R.id.text_blood_ua);
		mTextLowNumber = (TextView) findViewById(R.id.lowNumber);
		mTextHighNumber = (TextView) findViewById(R.id.highNumber);
		mEditRemark = (EditText) findViewById(R.id.blood_ua_othercontext);
		mTextResult  = (TextView) findViewById(R.id.text_result);
		mViewRemark = (View) findViewById(R.id.remark_view);

		mBtnCommit = findViewById(R.id.btn_commit);
		mBtnRestart = findViewById(R.id.btn_restart);
		mBtnOther = findViewById(R.id.btn_other);
		mBtnRestart.setOnClickListener(this);
		mBtnOther.setOnClickListener(this);
		mBtnCommit.setOnClickListener(this);
		mBtnDeleteRemark.setOnClickListener(this);

		mViewAddition = findViewById(R.id.view_addition);
		mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
		// The cast requires the grid's parent to be a LinearLayout, since the layout params class
		// comes from the parent.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		mNoScrollGridView.setLayoutParams(layoutParams);
		// Four columns, filled with the uric acid entries from AdditionGridManager.
		mNoScrollGridView.setNumColumns(4);
		mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
		mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getUricAcidList());
		mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);
		mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {
			@Override
			public void onItemClick(String title) {

				// Only the item titled "再来一台" reacts; it passes "健康设备" to
				// ActivityUtils.goToActivity.
				if (title.equals("再来一台")){
					ActivityUtils.goToActivity("健康设备", MeasureUricAcidV2Activity.this);
				}
			}
		});
		mLayoutHead = findViewById(R.id.layout_head);
	}

	@SuppressLint("NewApi")
	public void remarkShowView(UricAcid uricAcid) {
		if (mSingleView && uricAcid != null) {
			String reamrk = uricAcid.getRemark();

			if (TextUtils.isEmpty(reamrk)) {
				mViewRemark.setVisibility(View.GONE);
			} else {
				mViewRemark.setVisibility(View.VISIBLE);
			}
		}

		mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
		mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
	}

	public void updateData(FamilyExtra familyExtra, UricAcidData uricAcidData) {

		mFamilyExtra = familyExtra;
		if (uricAcidData != null) {
			mUricAcidData = uricAcidData;
			// Sets the "first_get_uric" preference to true every time a reading arrives.
			PreferenceUtils.putBoolean(this,"first_get_uric",true);
			mTextState.setText("");
			mTextDescription.setText("正在获取评估结果...");
			// Date and time come from the moment the reading is shown, not from the device.
			Date date = new Date();
			mTextDate.setText(TimeUtil.getDateYmd(date));
			mTextTime.setText(TimeUtil.getDateHm(date));
			mTextBloodSugar.setText("" + mUricAcidData.mUricAcid);

			// The reply comes back to the JbAddUricAcidRequest.Result branch of onDataResonse,
			// which passes the returned record to updateEvaluation.
			addBloodSugar(mUricAcidData, TimeUtil.getDateYmd(date), TimeUtil.getDateHmss(date));

		}

	}

	@SuppressLint("NewApi")
	public void updateSingleData(UricAcid uricAcid) {

		mTextState.setText("");
		mTextDescription.setText(uricAcid.getEvaluation_result());

		String  result = HealthParser.getRiskGradeMessage(uricAcid);
		// The grade label "尿酸过高" is shown as "尿酸偏高"; any other label is shown unchanged.
		if (result!=null&&result.equals("尿酸过高")){
			result = "尿酸偏高";
		}
		mTextState.setText(result);
		mTextResult.setText(result);
		// Only the exact label "尿酸正常" is coloured green; a null or any other label is red.
		if (result!=null&&result.equals("尿酸正常")){
			mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.background_uric_green));
		}else {
			mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.red));
		}

		mEditRemark.setText(uricAcid.getRemark());
		mEditRemark.setFocusable(false);
		// Leaves the range labels and indicators unchanged when the record has no risk grade.
		updatePressurePositon(uricAcid);
		mTextDate.setText(TimeUtil.getDateYmd(uricAcid.getRecord_date()));
		mTextTime.setText(TimeUtil.getDateHm(uricAcid.getRecord_time()));
		mTextBloodSugar.setText("" + uricAcid.getRecord_value());

		remarkShowView(uricAcid);
	}

	/**
	 * Called with the record returned by the upload, whatever its ret_code. It stores the record
	 * id for a later remark commit, and any exception, or a null record, shows "无法获取评估结果".
	 */
	public void updateEvaluation(final UricAcid uricAcid) {

		try {
			if (uricAcid != null) {
				mUricAcidId = uricAcid.getUric_acid_id();

				String result = HealthParser.getRiskGradeMessage(uricAcid);
				if (result!=null&&result.equals("尿酸过高")){
					result = "尿酸偏高";
				}
				mTextState.setText(result);
				mTextResult.setText(result);
				if (result!=null&&result.equals("尿酸正常")){
					mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.background_uric_green));
				}else {
					mTextResult.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.red));
				}
				mTextDescription.setText(uricAcid.getEvaluation_result());
				updatePressurePositon(uricAcid);

				Byte riskGrade = uricAcid.getRisk_grade();
				// Grades 0 and -1 go straight to the guide dialog. Any other grade first shows the
				// consult dialog with the label, and cancelling that dialog also opens the guide
				// dialog.
				if (riskGrade == 0 || riskGrade == -1) {
					AddGuideDialogManager.getInstance().showMeasureDialog(this);
				} else {

					showConsultFDoctorDialog(result);
				}
			} else {
				mTextDescription.setText("无法获取评估结果");
			}

		} catch (Exception ex) {
			mTextDescription.setText("无法获取评估结果");
		}

	}

	/**
	 * Sets the range labels from the record's sex and shows one indicator image for the risk
	 * grade.
	 */
	public void updatePressurePositon(UricAcid uricAcid) {

		Byte grade = uricAcid.getRisk_grade();
		if (grade==null){
			return;
		}

		boolean isMale = MeasureResult.isMale(uricAcid,mFamilyExtra);

		// Example: if MeasureResult.isMale returns true the labels read 0.2 and 0.42, otherwise
		// 0.14 and 0.36.
		mTextLowNumber.setText(((isMale == true ? 0.2 : 0.14) + ""));
		mTextHighNumber.setText(((isMale == true ? 0.42 : 0.36) + ""));

		Byte risk_grade = uricAcid.getRisk_grade();
		// Grade 1 shows indicator1, grade 0 shows indicator2, and grades 2 or 3 show indicator4.
		// Any other grade, such as -1, hides all three.
		mImageIndicator1.setVisibility(risk_grade == 1 ? View.VISIBLE : View.GONE);
		mImageIndicator2.setVisibility(risk_grade == 0 ? View.VISIBLE : View.GONE);
		mImageIndicator4.setVisibility(risk_grade == 2 || risk_grade == 3? View.VISIBLE : View.GONE);

	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {

		if (view == mBtnCommit) {
			// Commit only acts once the upload reply has supplied a record id.
			if (!TextUtils.isEmpty(mUricAcidId)) {
				modifyBloodSugar(mUricAcidId);
			}
		}

		if (view == mBtnDeleteRemark) {
			// Delete needs a stored record or an id to fetch; without either, a toast says the
			// record is already deleted.
			if (mUricAcid!=null){
				showDeleteDialog();
			}else if (!TextUtils.isEmpty(mMeasureId)){
				showDeleteDialog();
			}else {
				Toaster.show("这条记录已删除");
			}

		}
	}
	private TtsManagerProviderImpl ttsManagerProvider;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The provider is created and registered as a lifecycle observer before initTtsManager,
		// because every speech method forwards to it.
		ttsManagerProvider = new TtsManagerProviderImpl();
		getLifecycle().addObserver(ttsManagerProvider);
		initTtsManager(null);

		mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		// The mode flag decides which extras are read. Each mode finishes and returns before
		// setContentView when its required extras are missing.
		if (mSingleView) {
			mUricAcid = (UricAcid) getIntent().getSerializableExtra(EXTRA_UricAcid);
			mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);

			if (mUricAcid == null&& TextUtils.isEmpty(mMeasureId)) {
				finish();
				return;
			}
		} else {
			mUricAcidData = (UricAcidData) getIntent().getSerializableExtra(EXTRA_DATA);
			// Measurement mode needs the family extra as well, because addBloodSugar reads
			// member_user_id from it.
			if (mFamilyExtra == null || mUricAcidData == null) {

				finish();
				return;
			}

		}

		setContentView(R.layout.activity_measure_uric_acid_v2);

	}

	/**
	 * Uploads the reading for the family member in mFamilyExtra, with unit 1 and the device id as
	 * input type.
	 */
	private void addBloodSugar(UricAcidData bloodSugar, String date, String time) {

		if (bloodSugar != null) {
			JbAddUricAcidRequest request = new JbAddUricAcidRequest();

			request.setMember_user_id(mFamilyExtra.member_user_id);
			request.setRecord_date(date);
			request.setRecord_time(time);
			request.setRecord_unit((short) 1);
			request.setRecord_value(bloodSugar.mUricAcid);
			request.setInput_type(bloodSugar.getDeviceID());

			PostDataCreator<JbAddUricAcidRequest> creator = new PostDataCreator<JbAddUricAcidRequest>();
			JSONObject object = creator.getPostData(request);
			addRequest(request, object);
			setLoadingVisible(true);

		}

	}

	/**
	 * Refuses a blank remark and, as judged by CommAppUtils.emojiMatcher, a remark with emoji; the
	 * trimmed remark is what gets sent.
	 */
	private void modifyBloodSugar(String uricAcidId) {

		if (mEditRemark.getText().toString().trim().equals("")){
			Toaster.show("请填写备注");
			return;
		}
		if (CommAppUtils.emojiMatcher(mEditRemark.getText().toString().trim())){//判断备注的特殊字符串
			Toaster.show("存在非法字符,请重新输入");
			return;
		}

		JbModifyUricAcidRequest request = new JbModifyUricAcidRequest();
		JbModifyUricAcidEntity entity = new JbModifyUricAcidEntity();
		entity.setUric_acid_id(uricAcidId);
		entity.setRemark(mEditRemark.getText().toString().trim());

		JSONObject object = new PostDataCreator<JbModifyUricAcidEntity>().getPostData(entity);
		addRequest(request, object);
		setLoadingVisible(true);
	}

	@Override
	public void onDataResonse(BaseHttpResult baseHttpResult) {

		if (baseHttpResult instanceof JbAddUricAcidRequest.Result) {

			JbAddUricAcidRequest.Result result = (JbAddUricAcidRequest.Result) baseHttpResult;

			setLoadingVisible(false);
			// On success the grade message is spoken unless it is empty or "无结果". A points toast
			// shows when task scores are not hidden and the score is above 0.
			if (result.ret_code == 0) {
				String message = HealthParser.getRiskGradeMessage(result.mUricAcid);
				if (!TextUtils.isEmpty(message) && !message.equals("无结果")){
					ttsSpeak(HealthParser.getRiskGradeMessage(result.mUricAcid));
				}
				if (!EcardListHelper.getInstance().isHideTaskScore() && result.mUricAcid.getTask_score() !=null &&result.mUricAcid.getTask_score()>0){
					ModuleZhebAppInit.showToastCenter("恭喜,收获" + result.mUricAcid.getTask_score() + "积分～");
				}
			}

			// Runs whatever the ret_code, so a failed upload still updates the description text.
			updateEvaluation(result.mUricAcid);

			// 获取新勋章数据
			mDisposable = RetrofitManager.getInstance().getApiService()
					.fetchNewMedals()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<BaseResult<MedalPrices>>() {
						@Override
						public void accept(BaseResult<MedalPrices> medalPricesBaseResult) {
							// The medal dialog opens only on a successful reply with at least one
							// medal. The second consumer ignores errors.
							if (medalPricesBaseResult.isSuccess()
									&& medalPricesBaseResult.getData() != null
									&& medalPricesBaseResult.getData().getMedals().size() > 0) {
								GotMedalDialog gotMedalDialog = new GotMedalDialog(MeasureUricAcidV2Activity.this);
								gotMedalDialog.show();
								gotMedalDialog.setMedalPrices(medalPricesBaseResult.getData());
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) {
						}
					});
		}

		if (baseHttpResult instanceof JbDeleteUricAcidRequest.Result) {
			setLoadingVisible(false);
			JbDeleteUricAcidRequest.Result result = (JbDeleteUricAcidRequest.Result) baseHttpResult;
			// On success the screen returns RESULT_OK to the caller and closes.
			if (result.ret_code == 0) {
				Toaster.show("删除成功");
				setResult(RESULT_OK);
				finish();
			} else {

				Toaster.show("删除" + "失败");
			}
		}

		if (baseHttpResult instanceof JbModifyUricAcidRequest.Result) {
			setLoadingVisible(false);
			JbModifyUricAcidRequest.Result result = (JbModifyUricAcidRequest.Result) baseHttpResult;
			// A successful remark update closes the screen; a failure keeps it open so the user
			// can try again.
			if (result.ret_code == 0) {
				Toaster.show("提交成功");
				finish();
			} else {
				Toaster.show("提交失败，请重新提交");
			}
		}

		else if (baseHttpResult instanceof JbGetUricAcidDetailRequest.Result){
			setLoadingVisible(false);
			JbGetUricAcidDetailRequest.Result result = (JbGetUricAcidDetailRequest.Result) baseHttpResult;
			if (result.ret_code == 0){
				// A reply without a record id is treated as a deleted record, so the delete button
				// is hidden.
				if (result.mUricAcid!=null && result.mUricAcid.getUric_acid_id() != null){
					updateSingleData(result.mUricAcid);
					// Stored after filling the views so the delete dialog targets this record's
					// id.
					mUricAcid = result.mUricAcid;
					hideDeleteRemarkBtn();
				}else {
					mBtnDeleteRemark.setVisibility(View.GONE);
					Toaster.show("详细记录已被删除");
				}
			}
		}
	}


	/**
	 * Built once and reused; only the state text changes between calls.
	 */
	private void showConsultFDoctorDialog(String message) {

		if (mConsultFDoctorDialog == null) {
			mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
			mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {

				@Override
				public void onActionCancel() {

					AddGuideDialogManager.getInstance().showMeasureDialog(MeasureUricAcidV2Activity.this);
				}
			});
		}
		mConsultFDoctorDialog.setState(message);
		mConsultFDoctorDialog.show();
	}

	/**
	 * Built once. Its listener reads mUricAcid and mMeasureId when OK is pressed, so it uses the
	 * latest values.
	 */
	private void showDeleteDialog(){
		if (mDeleteDialog == null) {
			mDeleteDialog = new DeleteDialog(this);
			mDeleteDialog.setMessage("确定要删除该条测量记录吗？");
			mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {

				@Override
				public void onActionOK() {

					// Sends a request when there is no record, using mMeasureId, or when the
					// record has an id; a record without an id sends nothing.
					if (mUricAcid == null || mUricAcid.getUric_acid_id() != null) {
						JbDeleteUricAcidRequest request = new JbDeleteUricAcidRequest();

						// The record's own id takes precedence over mMeasureId.
						if (mUricAcid != null && mUricAcid.getUric_acid_id() != null) {
							request.setUric_acid_id(mUricAcid.getUric_acid_id());
						} else {
							request.setUric_acid_id(mMeasureId);
						}

						PostDataCreator<JbDeleteUricAcidRequest> creator = new PostDataCreator<JbDeleteUricAcidRequest>();
						JSONObject object = creator.getPostData(request);
						addRequest(request, object);
						setLoadingVisible(true);
					}
				}
			});
		}
		mDeleteDialog.show();
	}


	@Override
	public void onMenuClick(int id) {
		super.onMenuClick(id);

		// Menu 0 opens HealthMonitorActivity for the current family member with argument 5;
		// nothing happens without a family extra.
		if (id == 0) {
			if (mFamilyExtra != null) {
				startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 5));
			}
		}

	}

	@Override
	public TtsManager getTtsManager() {
		return ttsManagerProvider.getTtsManager();
	}

	@Override
	public void initTtsManager(ITtsManagerProvider.Callback callback) {
		ttsManagerProvider.initTtsManager(callback);
	}

	@Override
	public void initManager() {

	}


	@Override
	public void onResume() {
		super.onResume();
		// The head background is reapplied on every resume, so a theme change shows when the user
		// returns.
		mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
	}

	@Override
	public void ttsSpeak(String text) {
		ttsManagerProvider.ttsSpeak(text);
	}

	@Override
	public void onDestroy() {

		// Cancels a pending medal fetch so its callback cannot open a dialog on a destroyed
		// activity.
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		super.onDestroy();
	}
}
