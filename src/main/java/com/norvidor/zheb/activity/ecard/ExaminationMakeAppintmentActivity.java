/*
 * Runs a form for booking a medical examination against the default card, with one team taken from
 * the launching intent. After the views are bound, the form is prefilled from that card, and the
 * shop list for the team is requested. A family member picked in a dialog, or one just added
 * elsewhere and announced through the FamilyListHelper observer, overwrites the personal fields
 * through changeFamilyInfo. Submitting validates the fields in a fixed order and sends one booking
 * entry. Both server replies arrive in onDataResonse. A successful booking swaps the form for a
 * success panel, and the back handlers use that panel's visibility to decide whether to ask before
 * leaving.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbAddBookRequest;
import com.norvidor.protocal.ecard.request.EbGetRetailShopByTeamIdRequest;
import com.norvidor.protocal.ecard.request.entity.EbAddBookEntity;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteImageDialog;
import com.norvidor.zheb.activity.ecard.dialog.NewMyMemberListDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectOrganizationDialog;
import com.norvidor.zheb.activity.ecard.dialog.SetMealListDialog;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.common.IdcardValidator;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.utils.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Screen state lives in fields shared by the click handlers, dialog listeners and network
 * callback, so values chosen in a dialog are read back later at submit time.
 */
public class ExaminationMakeAppintmentActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra keys for the team being booked and the initial examination title; the team list
	 * itself arrives under the "hospital" key.
	 */
	public static final String TEAM_OBJ = "TeamObj";
	public static final String EXAMATION_TITLE = "examationtitle";
	private View mViewOrderSuccess;
	private View mViewNuringRoot;
	private View mViewNursingMaritalStrtus;
	private View mViewNursingOrganization;
	private View mViewNursingMemberlist;
	private View mViewGender;
	private TextView mTextGender;
	private View mViewSetMeal;
	private Button mBtnOrderLy, mBtnLookOrderfrom;
	private ImageView mMessageNotice;
	private SelectGenderDialog mGenderDialog;
	/**
	 * Teams offered in the examination-package dialog, read from the "hospital" extra in onCreate.
	 */
	private List<Team> mTeamList;
	/**
	 * Stays null until a shop reply with ret_code 0 arrives; the organization dialog indexes into
	 * it.
	 */
	private List<Retailshop> mRetailshopList = null;
	private TextView mMaritalStatus, mMakeAppointment;
	private TextView mNursing_name, mNursingTime, mExamintaion;
	private EditText mNursing_phonenumber, mEditRerk, mEditIdNo;
	private TextView mSubmitSubscribe;
	private SelectMaritalStatusDialog mMaritalStatusDialog;
	private SelectOrganizationDialog mOrganizationdialog;
	private NewMyMemberListDialog mMemeberDialog;
	private Observer mObserver;
	private String mFamilyIdTemp;
	/**
	 * Set from the intent, then replaced whenever a package is picked; its team id is what the
	 * booking sends.
	 */
	private Team mTteam = null;
	private String mExamtionTitle;
	/**
	 * 0 means unknown, 1 matches "未婚" and 2 matches "已婚"; submitExamation refuses 0.
	 */
	private int mMaritalStatusint = 0;
	/**
	 * 1 or 2 once known; changeFamilyInfo sets 0 for an unrecognised sex string.
	 */
	private int mGender;
	private SetMealListDialog mSetMealListDialog;
	private final int mNowYear = 0;
	private int mAge = 0;
	/**
	 * Toggled between 0 and 1 by the notice icon and sent as the booking's notify flag.
	 */
	private int mMessageTagint = 0;
	/**
	 * Both are filled only when a shop is chosen in the organization dialog, so they stay empty
	 * until then.
	 */
	private String mRsid = "";
	private String mRsAddress = "";
	private DeleteImageDialog mDialog;

	/**
	 * A null family id keeps the previously stored one. An empty user_sex leaves the gender
	 * untouched, and a missing birth day keeps the old age. The ID number is always cleared, so it
	 * must be typed again before submitting.
	 */
	private void changeFamilyInfo(FamilyExtra familyInfo) {
		if (familyInfo != null) {
			String curFamilyId = familyInfo.family_id;
			if (curFamilyId != null) {
				mFamilyIdTemp = curFamilyId;
			}
			mNursing_name.setText(familyInfo.member_name);
			mNursing_phonenumber.setText(familyInfo.mobile_no);
			if (!TextUtils.isEmpty(familyInfo.user_sex)) {
				if (familyInfo.user_sex.equals("男士")) {
					mGender = 1;
					mTextGender.setText("男");
				} else if (familyInfo.user_sex.equals("女士")) {
					mGender = 2;
					mTextGender.setText("女");
				} else {
					mGender = 0;
					mTextGender.setHint("请选择");
					mTextGender.setHintTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_hintcolor));
				}
			}
			// The raw text is shown even when it matches neither literal below; the integer then
			// becomes 0, and submission stops on that.
			mMaritalStatus.setText(familyInfo.marital_state);
			// marital_state may be null or empty, so the literals are compared against it.
			if ("已婚".equals(familyInfo.marital_state)) {
				mMaritalStatusint = 2;
			} else if ("未婚".equals(familyInfo.marital_state)) {
				mMaritalStatusint = 1;
			} else {
				mMaritalStatusint = 0;
			}
			mEditIdNo.setText("");
			Date birthDay = familyInfo.birth_day;
			if (birthDay != null) {
				mAge = CommAppUtils.getUserAge(birthDay);
			}
		}
	}

	// 提交预约
	private void ebAddBook() {

		// Without a default card nothing is sent and the loading indicator is never shown.
		MCard card = EcardListHelper.getInstance().getDefaultCard();
		if (card == null) {
			return;
		}
		EbAddBookRequest request = new EbAddBookRequest();

		request.setMcNO(card.getMcNO());
		ArrayList<EbAddBookEntity> book_lists = new ArrayList<>();
		EbAddBookEntity ebAddBookEntity = new EbAddBookEntity();
		ebAddBookEntity.setTime(mNursingTime.getText().toString());
		ebAddBookEntity.setName(mNursing_name.getText().toString());
		// Age is derived from the typed ID number, not from mAge.
		ebAddBookEntity.setAge(CommAppUtils.idNOToAge(mEditIdNo.getText().toString()));
		ebAddBookEntity.setMaritalStatus(mMaritalStatusint);
		ebAddBookEntity.setGender(mGender);
		ebAddBookEntity.setRemark(mEditRerk.getText().toString());
		ebAddBookEntity.setContact(mNursing_phonenumber.getText().toString());
		ebAddBookEntity.setIdNo(mEditIdNo.getText().toString());
		// Uses whichever team is current, which the package dialog may have replaced after the
		// shop list was loaded.
		ebAddBookEntity.setTeamId(mTteam.getTeamId());
		ebAddBookEntity.setExamName(mExamintaion.getText().toString());
		ebAddBookEntity.setRsId(mRsid);
		ebAddBookEntity.setExamUnit(mMakeAppointment.getText().toString());
		ebAddBookEntity.setExamAddr(mRsAddress);
		ebAddBookEntity.setNeedToNotify(mMessageTagint);
		ebAddBookEntity.setGroupId("10000010");
		book_lists.add(ebAddBookEntity);
		request.setBook_list(book_lists);

		JSONObject jsonData = new PostDataCreator().getPostData(request);
		// The reply comes back through onDataResonse, which hides the loading indicator again.
		addRequest(request, jsonData);
		setLoadingVisible(true);

	}

	private void ebGetRetailShopByTeamId(Integer teamId) {

		if (teamId == null)
			return;

		// The city comes from a saved preference and defaults to an empty string.
		String cityId = PreferenceUtils.getString(this, "appointment_city_id", "");

		EbGetRetailShopByTeamIdRequest request = new EbGetRetailShopByTeamIdRequest();
		request.setTeam_id(teamId);
		request.setCity_id(cityId);
		JSONObject jsonData = new PostDataCreator().getPostData(request);
		addRequest(request, jsonData);
		setLoadingVisible(true);

	}

	@Override
	public void initManager() {
		// Reacts only to the Integer 17 notification and then reads the family just added through
		// AddFamilySelectedListActivity, which the member dialog's add button opens. The member
		// dialog is dismissed and dropped so the next open builds a fresh one.
		mObserver = new Observer() {

			@Override
			public void update(Observable o, Object arg) {
				if (arg != null && arg instanceof Integer && ((Integer) arg) == 17) {
					Family newFamily = FamilyListHelper.getInstance().getAddFamilyResult();
					if (newFamily != null) {
						FamilyExtra familyInfo = FamilyListHelper.getInstance().convertFamilyExtra(newFamily);
						changeFamilyInfo(familyInfo);
						if (mMemeberDialog != null) {
							mMemeberDialog.dismiss();
							mMemeberDialog = null;
						}
					}
				}
			}
		};
		// Registered on a shared singleton, so onDestroy must remove it again.
		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
		setTitle("体检预约");
		setTitleBarVisible(true);
		// Needs the views bound in initUI. mTteam cannot be null here, because onCreate finishes
		// the activity when the team extra is missing.
		mExamintaion.setText(mExamtionTitle);
		updateUi();
		ebGetRetailShopByTeamId(mTteam.getTeamId());

	}

	@Override
	public void initUI() {
		mNursing_name = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_name);

		mViewNursingMaritalStrtus = findViewById(com.norvidor.zheb.R.id.nursing_marital_status);
		mViewNursingOrganization = findViewById(com.norvidor.zheb.R.id.nursing_organization);
		mViewNursingMemberlist = findViewById(com.norvidor.zheb.R.id.nuring_memberlist);
		mMaritalStatus = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_maritalstatus_state);
		mMakeAppointment = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_makeappointment);
		mMessageNotice = (ImageView) findViewById(com.norvidor.zheb.R.id.nursing_message_notice);
		mSubmitSubscribe = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_submit_subscribe);
		mNursingTime = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_checkintime);
		mExamintaion = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_makeappointment_tc);
		mTextGender = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_name_gender);
		mEditRerk = (EditText) findViewById(com.norvidor.zheb.R.id.nursing_obtain_context);
		mNursing_phonenumber = (EditText) findViewById(com.norvidor.zheb.R.id.nursing_phonenumber);
		mEditIdNo = (EditText) findViewById(com.norvidor.zheb.R.id.examination_idnotext);
		mViewOrderSuccess = findViewById(com.norvidor.zheb.R.id.order_success);
		mViewNuringRoot = findViewById(com.norvidor.zheb.R.id.make_nursing_root);
		mBtnOrderLy = (Button) findViewById(com.norvidor.zheb.R.id.order_ly);
		mBtnLookOrderfrom = (Button) findViewById(com.norvidor.zheb.R.id.look_orderfrom);
		mViewSetMeal = findViewById(com.norvidor.zheb.R.id.nursing_organizationtc); // 体检项目
		mViewGender = findViewById(com.norvidor.zheb.R.id.make_gender_view);
		// All listed views report to this activity's onClick, which tells them apart by identity.
		mViewNursingMaritalStrtus.setOnClickListener(this);
		mViewNursingOrganization.setOnClickListener(this);
		mViewNursingMemberlist.setOnClickListener(this);
		mMessageNotice.setOnClickListener(this);
		mNursingTime.setOnClickListener(this);
		mExamintaion.setOnClickListener(this);
		mSubmitSubscribe.setOnClickListener(this);
		mBtnOrderLy.setOnClickListener(this);
		mBtnLookOrderfrom.setOnClickListener(this);
		mViewSetMeal.setOnClickListener(this);
		mViewGender.setOnClickListener(this);

	}

	@Override
	public boolean onBackClick() {
		// A gone success panel means no booking has been made yet, so the user is asked before the
		// form is discarded.
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
		// Returning true marks the title-bar back click as handled.
		return true;
	}

	@Override
	public void onBackPressed() {
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		// Independent checks; a view matches at most one of them, so only one action runs per
		// click.
		if (v == mViewNursingMemberlist) {
			showMemberDialog();
		}

		if (v == mViewGender) {
			showSelectGenderDialog();
		}

		if (v == mViewNursingMaritalStrtus) {
			showSelectMaritalStatusDialog();
		}

		if (v == mViewNursingOrganization) {
			showSelecOrganizationDialog();
		}

		if (v == mMessageNotice) {
			// Each tap flips the flag and swaps the icon drawable to match.
			if (mMessageTagint == 0) {
				mMessageTagint = 1;
				mMessageNotice.setBackground(getResources().getDrawable(com.norvidor.zheb.R.drawable.examination_two));
			} else {
				mMessageTagint = 0;
				mMessageNotice.setBackground(getResources().getDrawable(com.norvidor.zheb.R.drawable.examination_one));
			}
		}

		if (v == mNursingTime) {
			// The picker writes the chosen date into this text view; submitExamation compares that
			// text with its placeholder and parses it as the visit date.
			PickerDate.pickDate(mNursingTime, false, this);
		}

		if (v == mSubmitSubscribe) {
			submitExamation();
		}

		if (v == mBtnOrderLy) {
			startActivity(new Intent(this, HealthNursingActivity.class));
		}

		if (v == mBtnLookOrderfrom) {
			startActivity(new Intent(this, MyMakeAppointmentActivity.class));
		}

		// Both the package row and the title text open the same reused dialog. The current title
		// is matched against mTeamList to preselect an entry, and picking an entry replaces mTteam
		// and the shown title.
		if ((v == mViewSetMeal) || (v == mExamintaion)) { // 体检项目
			if (mSetMealListDialog == null) {
				mSetMealListDialog = new SetMealListDialog(this);
			}
			mSetMealListDialog.show();
			String curTitle = mExamintaion.getText().toString().trim();
			int curPosition = mSetMealListDialog.getCurrPosition(mTeamList, curTitle);
			mSetMealListDialog.updatePosition(curPosition);
			mSetMealListDialog.updateList(mTeamList);
			mSetMealListDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
				@Override
				public void onItemSelect(Object whichItem) {
					mTteam = (Team) whichItem;
					mExamintaion.setText(mTteam.getTitle());
				}
			});
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// The extras are read before the null check; a missing team finishes the activity before
		// any layout is set.
		mTteam = (Team) bundle.getSerializable(TEAM_OBJ);
		mExamtionTitle = bundle.getString(EXAMATION_TITLE);
		mTeamList = (List<Team>) getIntent().getExtras().getSerializable("hospital");
		if (mTteam == null) {
			finish();
			return;
		}
		setContentView(com.norvidor.zheb.R.layout.make_appointment_examination);
	}

	@Override
	public void onDataResonse(BaseHttpResult response) {

		if (response != null) {

			if (response instanceof EbGetRetailShopByTeamIdRequest.Result) {
				EbGetRetailShopByTeamIdRequest.Result result = (EbGetRetailShopByTeamIdRequest.Result) response;
				// On a non-zero ret_code the previous list, possibly still null, is kept.
				if (result.ret_code == 0) {
					mRetailshopList = result.mRetailshop;
				}
				setLoadingVisible(false);
			}

			if (response instanceof EbAddBookRequest.Result) {
				EbAddBookRequest.Result result = (EbAddBookRequest.Result) response;
				// Success hides the form and shows the panel whose visibility the back handlers
				// check.
				if (result.ret_code == 0) {
					mViewOrderSuccess.setVisibility(View.VISIBLE);
					mViewNuringRoot.setVisibility(View.GONE);
				} else {
					Toaster.show("预约失败");
				}
				setLoadingVisible(false);
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	public void showDialog() {
		if (mDialog == null) {
			mDialog = new DeleteImageDialog(this);
			mDialog.setMessage("订单尚未提交,返回将放弃填写？");
		}
		// The cancel action closes the screen; the other button only dismisses and keeps the form.
		mDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
			@Override
			public void onActionCancel() {
				finish();
			}
		});
		mDialog.show();
		// Button labels are set after show on each call.
		mDialog.updateBtnText("返回", "继续填写");
	}

	public void showMemberDialog() {
		if (mMemeberDialog == null) {
			mMemeberDialog = new NewMyMemberListDialog(this);
		}
		// Listeners are set again on every call because the same dialog instance may be reused.
		mMemeberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object whichItem) {
				FamilyExtra familyExtra = (FamilyExtra) whichItem;
				changeFamilyInfo(familyExtra);
			}
		});

		mMemeberDialog.setAddClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ExaminationMakeAppintmentActivity.this, AddFamilySelectedListActivity.class);
				startActivity(intent);
			}
		}); // 提供新增的监听器

		mMemeberDialog.show();
		// The last selected family id is passed after the dialog is shown.
		mMemeberDialog.setCurFamilyId(mFamilyIdTemp);
		mMemeberDialog.updateHintText("你可以添加家人，为家人预约体检");
	}

	public void showSelecOrganizationDialog() {
		// A new dialog is built on every call, so the current shop list is handed to it after
		// show.
		mOrganizationdialog = new SelectOrganizationDialog(this);

		mOrganizationdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object whichItem) {
				// The listener receives an index into mRetailshopList; name, id and address are
				// all read from that same entry.
				int position = (int) whichItem;
				mMakeAppointment.setText(mRetailshopList.get(position).getRsName());
				mRsid = mRetailshopList.get(position).getRsId();
				mRsAddress = mRetailshopList.get(position).getRsAddress();
			}
		});
		mOrganizationdialog.show();
		mOrganizationdialog.obtainShopRsidList(mRetailshopList);
	}

	public void showSelectGenderDialog() {
		if (mGenderDialog == null) {
			mGenderDialog = new SelectGenderDialog(this);

		}

		mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object whichItem) {
				// Only 1 and 2 update the label; any other value is stored without changing the
				// text.
				mGender = (Integer) whichItem;
				if (mGender == 1) {
					mTextGender.setText("男");
				} else if (mGender == 2) {
					mTextGender.setText("女");
				}
			}
		});
		mGenderDialog.show();
	}

	public void showSelectMaritalStatusDialog() {
		if (mMaritalStatusDialog == null) {
			mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
		}

		mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object whichItem) {
				// Only 1 and 2 change the label, mirroring the gender dialog.
				mMaritalStatusint = (int) whichItem;
				if (mMaritalStatusint == 2) {
					mMaritalStatus.setText("已婚");
				} else if (mMaritalStatusint == 1) {
					mMaritalStatus.setText("未婚");
				}
			}
		});
		mMaritalStatusDialog.show();

	}

	public void submitExamation() {
		// Rejects any empty required field or a visit time still showing the picker placeholder,
		// before the finer checks below.
		if (mNursing_name.getText().toString().equals("") || mEditIdNo.getText().toString().equals("")
				|| mNursingTime.getText().toString().equals("请选择预约时间") || mMakeAppointment.getText().toString().equals("")
				|| mExamintaion.getText().toString().equals("") || mNursing_phonenumber.getText().toString().equals("")) {

			Toaster.show("数据不完整");
			return;
		}

		if (mEditIdNo.getText().toString().trim().equals("")) {
			Toaster.show("请输入正确的证件号码");
			return;
		}

		// Chinese characters are rejected with their own message before the general ID validator
		// runs.
		if (GlobalManager.isContainChinese(mEditIdNo.getText().toString().trim())) {
			Toaster.show("证件号不能包含中文字符");
			return;
		}

		if (!IdcardValidator.isValidatedAllIdcard(mEditIdNo.getText().toString().trim())) {
			Toaster.show("请输入正确的证件号码");
			return;
		}

		// The placeholder text means no shop has been chosen yet.
		if (mMakeAppointment.getText().toString().equals("请选择机构")) {
			Toaster.show("请选择机构");
			return;
		}

		if (!GlobalManager.isMobileNO(mNursing_phonenumber.getText().toString())) {
			Toaster.show("请输入正确的手机号");
			return;
		}
		if (mMaritalStatus.getText().toString().equals("请选择")) {
			Toaster.show("请选择婚否");
			return;
		}

		// Catches marital text copied from a family member that matched neither known value, which
		// left the integer at 0.
		if (mMaritalStatusint == 0) {
			Toaster.show("婚姻状态不正确");
			return;
		}

		// Builds tomorrow's date as year-month-day without zero padding, adding 1900 to the year
		// and 1 to the zero-based month because of how the Date getters count.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Date date = cal.getTime();
		String currentTime = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
		String checkTime = String.valueOf(mNursingTime.getText());
		int time = TimeUtil.calcDayOffset(currentTime, checkTime);
		// The day offset from tomorrow to the chosen date must be between 3 and 60 inclusive. For
		// example, 2 is rejected, 3 and 60 are accepted, and 61 is rejected.
		if (time < 3) {
			Toaster.show("请选择3天后的时间");
			return;
		} else if (time > 60) {
			Toaster.show("请选择60天以内的时间");
			return;

		}

		LOG.d("Test", "时间相同");

		ebAddBook();
	}

	public void updateUi() {
		// With no default card the form keeps its layout defaults.
		MCard card = EcardListHelper.getInstance().getDefaultCard();
		if (card == null) {
			return;
		}

		try {
			mNursing_name.setText(card.getName());
			mNursing_phonenumber.setText(TextUtils.isEmpty(card.getMcMobile()) ? "" : card.getMcMobile());

			// A missing sex defaults to male, shown only as hint text.
			if (card.getSex() == null) {
				mGender = 1;
				mTextGender.setHint("男");
				mTextGender.setHintTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_black));
			} else {
				// Any stored sex other than 2 is normalised to 1.
				mGender = card.getSex();
				if (mGender == 2) {
					mTextGender.setText("女");
				} else {
					mGender = 1;
					mTextGender.setText("男");
				}
			}

			// Defaults to unmarried so the marital checks in submitExamation pass unless the user
			// or a family pick changes it.
			mMaritalStatus.setText("未婚"); // 默认未婚
			mMaritalStatusint = 1;
			mEditIdNo.setText(card.getPIN());
			mMaritalStatus.setHintTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_black));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try, so it still uses the card's birthday even if filling the views
		// failed.
		mAge = CommAppUtils.getUserAge(card.getBirthday());
	}
}
