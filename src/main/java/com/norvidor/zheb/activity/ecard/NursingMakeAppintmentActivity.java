/*
 * Collects and submits one stay booking for a team: check-in and check-out dates, an organization,
 * a house type and room type, a room count, and the guest's name, ID, phone, gender and marital
 * status. onCreate reads the Team from the launch extras, and initState prefills the form from the
 * default card. initState then fires two lookups, for organizations and for house/room types,
 * whose replies land in onDataResonse and feed the selection dialogs. The dialogs write back
 * through the static accessors, and submitNursing validates everything before ebAddBook posts it.
 * Success swaps the form for a success panel, which changes what back does. An observer on
 * FamilyListHelper fills the form when a family member is added elsewhere.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.request.EbAddBookRequest;
import com.norvidor.protocal.ecard.request.EbGetHouseAndRoomTypeRequest;
import com.norvidor.protocal.ecard.request.EbGetRetailShopByTeamIdRequest;
import com.norvidor.protocal.ecard.request.entity.EbAddBookEntity;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.Team;
import com.norvidor.protocal.model.Wellness;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteImageDialog;
import com.norvidor.zheb.activity.ecard.dialog.NewMyMemberListDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectHomeTypeDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectOrganizationDialog;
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

public class NursingMakeAppintmentActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra keys read in onCreate. TEAM_OBJ must hold a serializable Team or the activity
	 * finishes at once; NURSING_TITLE is sent as the booking's exam name.
	 */
	public static final String TEAM_OBJ = "team";
	public static final String NURSING_TITLE = "nursing_title";
	
	private TextView mNursingName, mMaritalStatus, mMakeAppointment,
			mTextRoomType, mTextFloorType, mSubmitSubscribe, mNursingTime,
			mNursingCheckOut, mTextGender;
	private ImageView mMessageNotice;
	private EditText mNursingPhoneNumber, mEditIdNo, mEditRemark, mRoomNumber;
	private View mViewMaritalStatus, mViewOrganization, mViewMemberList,
			mViewFloorType, mViewHomeType, mViewGender, mViewOrderSuccess,
			mViewNuringRoot;
	private Button mBtnLookOrderfrom;

	/**
	 * Both lists stay null until their lookup replies arrive with ret_code 0. The organization and
	 * house/room dialogs read them as they are when the dialog is opened.
	 */
	private List<Wellness> mWellNessList = null;
	private List<Retailshop> mRetailshopList = null;
	private SelectOrganizationDialog mOrganizationdialog;
	private SelectMaritalStatusDialog mMaritalStatusDialog;
	private SelectGenderDialog mGenderDialog;
	private NewMyMemberListDialog mMemeberDialog;
	private SelectHomeTypeDialog mHomedialog;
	private DeleteImageDialog mDialog;
	/**
	 * Family id of the last chosen member. It is kept when a later selection carries no id, and it
	 * is handed to the member dialog as the current selection.
	 */
	private String mFamilyIdTemp;

	private Team mTeamDetail = null;
	
	private String mNursingTitle;
	private String mRsid = "";// 机构id
	private String mRsAddress = "";// 机构地址
	private String mFloortype = "";// 楼型
	/**
	 * mGender is 1 or 2 (shown as 男/女), with 0 meaning unset. mMaritalStatusint is 1 for 未婚, 2 for
	 * 已婚, and 0 for unknown, which submit rejects. mMessageTagint toggles between 0 and 1 and is
	 * sent as needToNotify. mFloorTypePosition is the house-type index last picked.
	 */
	private int mGender, mMaritalStatusint = 0, mMessageTagint = 0,
			mFloorTypePosition = 0, mAge = 0;
	private Observer mObserver;
	
	/**
	 * The static accessors below let the anonymous listeners reach private state; each takes the
	 * activity explicitly and reads or writes a single field.
	 */
	public static void setFloorTypePosition(NursingMakeAppintmentActivity act, int position) {
		act.mFloorTypePosition = position;
	}
	
	public static void setFloorType(NursingMakeAppintmentActivity act, String floorType) {
		act.mFloortype = floorType;
	}

	public static void setRsId(NursingMakeAppintmentActivity act, String id) {
		act.mRsid = id;
	}
	
	public static List getRetailshopList(NursingMakeAppintmentActivity act) {
		return act.mRetailshopList;
	}
	
	public static void setRsAddress(NursingMakeAppintmentActivity act, String address) {
		act.mRsAddress = address;
	}

	public static SelectHomeTypeDialog getHomeTypeDialog(
			NursingMakeAppintmentActivity act) {
		return act.mHomedialog;
	}
	
	public static NewMyMemberListDialog getMemberDialog(
			NursingMakeAppintmentActivity act) {
		return act.mMemeberDialog;
	}
	
	/**
	 * Passing null makes the next showMemberDialog build a fresh dialog.
	 */
	public static void setMemberDialog(
			NursingMakeAppintmentActivity act, NewMyMemberListDialog dialog) {
		act.mMemeberDialog = dialog;
	}
	
	public static TextView getTextFloorType(NursingMakeAppintmentActivity act) {
		return act.mTextFloorType;
	}
	
	public static void setGender(NursingMakeAppintmentActivity act, int gender) {
		act.mGender = gender;
	}
	
	public static int getGender(NursingMakeAppintmentActivity act) {
		return act.mGender;
	}
	
	public static TextView getTextGender(NursingMakeAppintmentActivity act) {
		return act.mTextGender;
	}
	
	public static void setMaritalStatusInt(NursingMakeAppintmentActivity act, int maritalStatus) {
		act.mMaritalStatusint = maritalStatus;
	}
	
	public static int getMaritalStatusInt(NursingMakeAppintmentActivity act) {
		return act.mMaritalStatusint;
	}
	
	public static TextView getTextRoomType(NursingMakeAppintmentActivity act) {
		return act.mTextRoomType;
	}
	
	public static TextView getMakeAppointmentView(NursingMakeAppintmentActivity act) {
		return act.mMakeAppointment;
	}
	
	public static TextView getMaritalStatusView(NursingMakeAppintmentActivity act) {
		return act.mMaritalStatus;
	}
	
	/**
	 * Used by the member dialog listener and by the family observer to copy a FamilyExtra into the
	 * form.
	 */
	public static void applyFamilyInfo(
			NursingMakeAppintmentActivity act, FamilyExtra info) {
		act.changeFamilyInfo(info);
	}
	
	/**
	 * Null input does nothing. Name and phone are always overwritten, while gender, marital status
	 * and clearing the ID field happen only when user_sex is non-empty.
	 */
	private void changeFamilyInfo(FamilyExtra familyExtra) {

		if (familyExtra != null) {
			if (familyExtra.family_id != null) {
				mFamilyIdTemp = familyExtra.family_id;
			}

			mNursingName.setText(familyExtra.member_name);
			mNursingPhoneNumber.setText(familyExtra.mobile_no);

			if (!TextUtils.isEmpty(familyExtra.user_sex)) {

				// Only the exact strings 男士 and 女士 map to 1 and 2. Anything else resets gender to
				// 0 and shows the hint, so the label no longer shows a gender.
				if (familyExtra.user_sex.equals("男士")) {
					mGender = 1;
					mTextGender.setText("男");
				} else if (familyExtra.user_sex.equals("女士")) {
					mGender = 2;
					mTextGender.setText("女");
				} else {
					mGender = 0;
					mTextGender.setHint("请选择");
					mTextGender.setHintTextColor(this.getResources().getColor(
							R.color.text_hintcolor));
				}

				mMaritalStatus.setText(familyExtra.marital_state);
				mMaritalStatus.setText(familyExtra.marital_state);
				// The marital code follows the text: 已婚 gives 2, 未婚 gives 1, and anything else,
				// including null, gives 0, which submitNursing later rejects.
				if ("已婚".equals(familyExtra.marital_state)) {
					mMaritalStatusint = 2;
				} else if ("未婚".equals(familyExtra.marital_state)) {
					mMaritalStatusint = 1;
				} else {
					mMaritalStatusint = 0;
				}

				// The ID field is emptied, so the user must type the selected member's ID; submit
				// rejects an empty field.
				mEditIdNo.setText("");
			}
			// Age is recomputed only when a birthday is present; otherwise the previous value
			// remains.
			if (familyExtra.birth_day != null) {
				mAge = CommAppUtils.getUserAge(familyExtra.birth_day);
			}
			mMaritalStatus.setText(familyExtra.marital_state);
		}
	}

	/**
	 * Packs the form into one EbAddBookEntity inside a one-element list and posts it. It is called
	 * only from submitNursing once every check passes, and the reply returns as
	 * EbAddBookRequest.Result in onDataResonse.
	 */
	private void ebAddBook() {
		EbAddBookRequest request = new EbAddBookRequest();
		// The card number is attached only when a default card exists; otherwise the request goes
		// without it.
		MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
		if (defaultCard != null) {
			request.setMcNO(defaultCard.getMcNO());
		}

		ArrayList<EbAddBookEntity> list = new ArrayList<EbAddBookEntity>();

		EbAddBookEntity entity = new EbAddBookEntity();

		entity.setName(mNursingName.getText().toString());
		// The check-in text is sent twice, as the generic time and again as checkinTime below.
		entity.setTime(mNursingTime.getText().toString());
		// Age is derived from the ID number text through CommAppUtils.idNOToAge, not taken from
		// mAge.
		entity.setAge(CommAppUtils.idNOToAge(mEditIdNo.getText().toString()));
		entity.setMaritalStatus(mMaritalStatusint);
		entity.setGender(mGender);
		entity.setRemark(mEditRemark.getText().toString());
		entity.setExamName(mNursingTitle);
		entity.setContact(mNursingPhoneNumber.getText().toString());
		entity.setIdNo(mEditIdNo.getText().toString());
		entity.setTeamId(mTeamDetail.getTeamId());
		entity.setRsId(mRsid);
		// The organization name is the displayed label. rsId and address come from the
		// organization dialog and stay empty strings if nothing was picked there.
		entity.setExamUnit(mMakeAppointment.getText().toString());
		entity.setExamAddr(mRsAddress);
		entity.setNeedToNotify(mMessageTagint);

		entity.setHouseType(mTextFloorType.getText().toString());
		entity.setRoomNum(mRoomNumber.getText().toString());
		entity.setRoomType(mTextRoomType.getText().toString());
		entity.setGroupId("10000011");
		entity.setCheckinTime(mNursingTime.getText().toString());
		entity.setCheckoutTime(mNursingCheckOut.getText().toString());

		list.add(entity);
		request.setBook_list(list);

		PostDataCreator pdc = new PostDataCreator();
		addRequest(request, pdc.getPostData(request));
		// The matching branch in onDataResonse hides the loading indicator again.
		setLoadingVisible(true);
	}

	/**
	 * A null team id sends nothing. A successful reply fills mWellNessList for the house/room
	 * dialog.
	 */
	private void ebGetHouseAndRoomType(Integer teamId) {

		if (teamId == null)
			return;

		EbGetHouseAndRoomTypeRequest request = new EbGetHouseAndRoomTypeRequest();

		request.setTeam_id(teamId);

		PostDataCreator pdc = new PostDataCreator();
		addRequest(request, pdc.getPostData(request));
		setLoadingVisible(true);
	}

	private void ebGetRetailShopByTeamId(Integer teamId) {
		if (teamId == null)
			return;

		// The city id is read from preferences, falling back to the given literal when no value is
		// stored.
		String cityID = PreferenceUtils.getString(this,
				"select_cityid", "110100");
		EbGetRetailShopByTeamIdRequest request = new EbGetRetailShopByTeamIdRequest();

		request.setTeam_id(teamId);
		request.setCity_id(cityID);

		PostDataCreator pdc = new PostDataCreator();
		addRequest(request, pdc.getPostData(request));
		setLoadingVisible(true);
	}

	/**
	 * Registers an observer on the shared FamilyListHelper; it stays registered until onDestroy
	 * removes it.
	 */
	@Override
	public void initManager() {
		mObserver = new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				if (data != null && data instanceof Integer) {
					int status = (Integer) data;
					// Status 17 is the only value acted on. It reads the helper's add-family
					// result, applies it to the form, then dismisses the member dialog and clears
					// the field so the next open builds a new one.
					if (status == 17) {
						Family family = FamilyListHelper.getInstance()
								.getAddFamilyResult();

						if (family != null) {
							FamilyExtra info = FamilyListHelper.getInstance()
									.convertFamilyExtra(family);
							NursingMakeAppintmentActivity.applyFamilyInfo(
									NursingMakeAppintmentActivity.this, info);

							if (NursingMakeAppintmentActivity
									.getMemberDialog(
											NursingMakeAppintmentActivity.this) != null) {
								NursingMakeAppintmentActivity
										.getMemberDialog(
												NursingMakeAppintmentActivity.this)
										.dismiss();
								NursingMakeAppintmentActivity.setMemberDialog(NursingMakeAppintmentActivity.this, null);
							}

						}
					}
				}

			}
		};

		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	/**
	 * Needs the views bound by initUI and the Team set in onCreate, because updateUI writes to
	 * views and both lookups dereference mTeamDetail. The two requests are queued back to back.
	 */
	@Override
	public void initState() {
		setTitle("疗养预约");
		setTitleBarVisible(true);
		updateUI();
		ebGetRetailShopByTeamId(mTeamDetail.getTeamId());
		ebGetHouseAndRoomType(mTeamDetail.getTeamId());
	}

	/**
	 * Binds views from the make_appointment_nursing layout and routes every clickable one to
	 * onClick.
	 */
	@Override
	public void initUI() {
		mNursingName = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_name);
		mViewMaritalStatus = findViewById(com.norvidor.zheb.R.id.nursing_marital_status);
		mViewOrganization = findViewById(com.norvidor.zheb.R.id.nursing_organization);
		mViewFloorType = findViewById(com.norvidor.zheb.R.id.nursing_floor_type);
		mViewHomeType = findViewById(com.norvidor.zheb.R.id.nursing_home_type);
		mViewMemberList = findViewById(com.norvidor.zheb.R.id.nuring_memberlist);

		mMaritalStatus = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_maritalstatus_state);
		mMakeAppointment = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_makeappointment);

		mTextRoomType = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_roomtype);
		mTextFloorType = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_floortext_type);
		mRoomNumber = (EditText) findViewById(com.norvidor.zheb.R.id.nursing_obtain_roomnumber);

		mMessageNotice = (ImageView) findViewById(com.norvidor.zheb.R.id.nursing_message_notice);
		mSubmitSubscribe = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_submit_subscribe);

		mNursingTime = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_checkintime);
		mNursingCheckOut = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_checkouttime);
		mTextGender = (TextView) findViewById(com.norvidor.zheb.R.id.nursing_name_gender);
		mNursingPhoneNumber = (EditText) findViewById(com.norvidor.zheb.R.id.nursing_phonenumber);
		mEditIdNo = (EditText) findViewById(com.norvidor.zheb.R.id.examination_idnotext);
		mEditRemark = (EditText) findViewById(com.norvidor.zheb.R.id.nursing_obtain_context);
		mViewGender = findViewById(com.norvidor.zheb.R.id.nuring_memberlist_gender);
		mViewOrderSuccess = findViewById(com.norvidor.zheb.R.id.order_success);
		mViewNuringRoot = findViewById(com.norvidor.zheb.R.id.make_nursing_root);

		mBtnLookOrderfrom = (Button) findViewById(com.norvidor.zheb.R.id.look_orderfrom);

		mViewMaritalStatus.setOnClickListener(this);
		mViewOrganization.setOnClickListener(this);
		mViewFloorType.setOnClickListener(this);
		mViewHomeType.setOnClickListener(this);
		mViewMemberList.setOnClickListener(this);
		mSubmitSubscribe.setOnClickListener(this);
		mMessageNotice.setOnClickListener(this);
		mNursingTime.setOnClickListener(this);
		mNursingCheckOut.setOnClickListener(this);
		mViewGender.setOnClickListener(this);
		mBtnLookOrderfrom.setOnClickListener(this);
	}

	/**
	 * Until a booking succeeds the success panel is gone, so back asks for confirmation; after
	 * success, back simply finishes.
	 */
	@Override
	public boolean onBackClick() {
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
		return true;
	}
	
	/**
	 * Same rule for the back key. super is not called, so the activity closes only through finish.
	 */
	@Override
	public void onBackPressed() {
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
	}

	/**
	 * Each branch compares against a different view, so a click runs at most one action.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		if (view == mViewMemberList) {
			showMemberDialog();
		}

		if (view == mViewGender) {
			showSelectGenderDialog();
		}

		if (view == mViewMaritalStatus) {
			showSelectMaritalStatusDialog();
		}

		if (view == mViewOrganization) {
			showSelecOrganizationDialog();
		}

		if (view == mViewFloorType) {

			// Type 0 lists house types.
			showRoomFloorDialog(0);
		}

		if (view == mViewHomeType) {

			// mFloortype is set only by the type-0 dialog, so the room-type dialog stays blocked
			// until a house type has been picked.
			if (mFloortype.equals("")) {
				Toast.makeText(this, "请先选择楼型", Toast.LENGTH_SHORT).show();
				return;
			}

			showRoomFloorDialog(1);
		}

		if (view == mMessageNotice) {
			// 1收到消息 0不
			if (mMessageTagint == 0) {
				mMessageTagint = 1;
				mMessageNotice.setBackground(getResources().getDrawable(
						com.norvidor.zheb.R.drawable.examination_two));
			} else {
				mMessageTagint = 0;
				mMessageNotice.setBackground(getResources().getDrawable(
						com.norvidor.zheb.R.drawable.examination_one));
			}
		}
		
		if (view == mNursingTime) {
			// submitNursing reads both dates back from these TextViews and treats their prompt
			// texts as not yet chosen.
			PickerDate.pickDate(mNursingTime, false, this);
		}

		if (view == mNursingCheckOut) {
			PickerDate.pickDate(mNursingCheckOut, false, this);
		}
		
		if (view == mSubmitSubscribe) {
            submitNursing();
		}

		// This button sits on the success panel and opens the booking list.
		if (view == mBtnLookOrderfrom) {
			
			Intent intent = new Intent(this, MyMakeAppointmentActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		// A missing Team finishes the activity before the layout is set.
		mTeamDetail = (Team) bundle.getSerializable(TEAM_OBJ);
		mNursingTitle = bundle.getString(NURSING_TITLE);
		if (mTeamDetail == null) {
			finish();
			return;
		}
		
		setContentView(com.norvidor.zheb.R.layout.make_appointment_nursing);

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {

			if (result instanceof EbGetRetailShopByTeamIdRequest.Result) {
				EbGetRetailShopByTeamIdRequest.Result realResult = (EbGetRetailShopByTeamIdRequest.Result) result;
				setLoadingVisible(false);
				if (realResult.ret_code == 0) {
					mRetailshopList = realResult.mRetailshop;

				} else {
					Toaster.show(realResult.ret_msg);
				}
			}

			if (result instanceof EbGetHouseAndRoomTypeRequest.Result) {
				EbGetHouseAndRoomTypeRequest.Result realResult = (EbGetHouseAndRoomTypeRequest.Result) result;
				setLoadingVisible(false);
				if (realResult.ret_code == 0) {
					mWellNessList = realResult.mWellNess;

					// An empty list fills both fields with 默认. That text passes the submit checks
					// for house and room type without any dialog being opened.
					if (mWellNessList.size() <= 0) {
						mTextRoomType.setText("默认");
						mTextFloorType.setText("默认");
					}

				} else {
					Toaster.show(realResult.ret_msg);
				}
			}

			if (result instanceof EbAddBookRequest.Result) {
				HttpPostResult realResult = (EbAddBookRequest.Result) result;
				setLoadingVisible(false);

				if (realResult.ret_code == 0) {
					// Showing the success panel also switches back handling to a direct finish.
					mViewOrderSuccess.setVisibility(View.VISIBLE);
					mViewNuringRoot.setVisibility(View.GONE);
				} else {
					Toaster.show(realResult.ret_msg);
				}

			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops the singleton helper from keeping a reference to this activity.
		if (mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	/**
	 * The dialog is built once and reused. Its cancel action finishes the activity, and the button
	 * labels are set after show.
	 */
	public void showDialog() {
		if (mDialog == null) {
			mDialog = new DeleteImageDialog(this);
			mDialog.setMessage("订单尚未提交,返回将放弃填写？");
		}

		mDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {

			@Override
			public void onActionCancel() {
				NursingMakeAppintmentActivity.this.finish();
			}
		});

		mDialog.show();
		mDialog.updateBtnText("返回", "继续填写");
	}

	/**
	 * Reused while non-null; the family observer may dismiss it and null the field after a family
	 * is added.
	 */
	public void showMemberDialog() {
		if (mMemeberDialog == null) {
			mMemeberDialog = new NewMyMemberListDialog(this);
		}

		mMemeberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object selected) {
				FamilyExtra info = (FamilyExtra) selected;
				NursingMakeAppintmentActivity.applyFamilyInfo(
						NursingMakeAppintmentActivity.this, info);

			}
		});

		// A family added in AddFamilySelectedListActivity reaches this form through the observer
		// from initManager when the helper notifies status 17.
		mMemeberDialog.setAddClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NursingMakeAppintmentActivity.this,
						AddFamilySelectedListActivity.class);

				NursingMakeAppintmentActivity.this.startActivity(intent);
			}
		});

		mMemeberDialog.show();
		
		// The current id and hint text are applied after show.
		mMemeberDialog.setCurFamilyId(mFamilyIdTemp);
		mMemeberDialog.updateHintText("你可以添加家人，为家人预约疗养");

	}

	/**
	 * Builds a new dialog on every call. Picking a house type (type 0) stores its name and index
	 * and resets the room label to 请选择房型, so a room type must be picked again. Type 1 only updates
	 * the room label. Example: picking house index 2 sets mFloorTypePosition to 2, and the next
	 * room dialog gets obtainHomeTypelist(list, 1, 2).
	 */
	public void showRoomFloorDialog(int type) {

		mHomedialog = new SelectHomeTypeDialog(this);
		mHomedialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object selected) {

				int position = (Integer) selected;

				if (type == 1) {
					NursingMakeAppintmentActivity.getTextRoomType(
							NursingMakeAppintmentActivity.this).setText(NursingMakeAppintmentActivity
									.getHomeTypeDialog(NursingMakeAppintmentActivity.this)
									.getFloorTypeName(position));
				} else {
					NursingMakeAppintmentActivity.getTextRoomType(
							NursingMakeAppintmentActivity.this).setText("请选择房型");
					NursingMakeAppintmentActivity.getTextFloorType(
							NursingMakeAppintmentActivity.this).setText(NursingMakeAppintmentActivity
							.getHomeTypeDialog(NursingMakeAppintmentActivity.this).getFloorTypeName(
									position));
					NursingMakeAppintmentActivity.setFloorType(
							NursingMakeAppintmentActivity.this, getHomeTypeDialog(
							NursingMakeAppintmentActivity.this).getFloorTypeName(position));
					NursingMakeAppintmentActivity.setFloorTypePosition(
							NursingMakeAppintmentActivity.this, position);
				}
			}

		});
		mHomedialog.show();

		// The list arrives after show, together with the stored house index; mWellNessList is
		// still null if the lookup has not succeeded.
		mHomedialog.obtainHomeTypelist(mWellNessList, type, mFloorTypePosition);

	}

	/**
	 * The shop list is handed over only when the dialog is first created. A pick indexes
	 * mRetailshopList by position to copy name, rsId and address.
	 */
	public void showSelecOrganizationDialog() {

		if (mOrganizationdialog == null) {
			mOrganizationdialog = new SelectOrganizationDialog(this);
			mOrganizationdialog.obtainShopRsidList(mRetailshopList);
		}

		mOrganizationdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object selected) {

				int position = (Integer) selected;

				NursingMakeAppintmentActivity.getMakeAppointmentView(
						NursingMakeAppintmentActivity.this).setText(((Retailshop) mRetailshopList
						.get(position)).getRsName());

				NursingMakeAppintmentActivity.setRsId(NursingMakeAppintmentActivity.this,
						((Retailshop) mRetailshopList.get(position)).getRsId());
				NursingMakeAppintmentActivity.setRsAddress(NursingMakeAppintmentActivity.this,
						((Retailshop) mRetailshopList.get(position))
								.getRsAddress());

			}

		});

		mOrganizationdialog.show();
	}

	/**
	 * Stores whatever value the dialog returns. Only 1 and 2 change the label; other values leave
	 * the old text.
	 */
	public void showSelectGenderDialog() {
		if (mGenderDialog == null) {
			mGenderDialog = new SelectGenderDialog(this);
		}
		mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object selected) {
				
				NursingMakeAppintmentActivity.setGender(
						NursingMakeAppintmentActivity.this, (Integer) selected);
				if (NursingMakeAppintmentActivity.getGender(
						NursingMakeAppintmentActivity.this) == 1) {
					NursingMakeAppintmentActivity.getTextGender(
							NursingMakeAppintmentActivity.this).setText("男");
				} else if (NursingMakeAppintmentActivity.getGender(
						NursingMakeAppintmentActivity.this) == 2) {
					NursingMakeAppintmentActivity.getTextGender(
							NursingMakeAppintmentActivity.this).setText("女");
				}
			}
		});
		mGenderDialog.show();
	}

	/**
	 * As with gender, only 2 and 1 relabel the view, as 已婚 and 未婚; any code is stored.
	 */
	public void showSelectMaritalStatusDialog() {
		if (mMaritalStatusDialog == null) {
			mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
		}

		mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object selected) {

				NursingMakeAppintmentActivity.setMaritalStatusInt(
						NursingMakeAppintmentActivity.this, (Integer) selected);
				if (NursingMakeAppintmentActivity.getMaritalStatusInt(
						NursingMakeAppintmentActivity.this) == 2) {
					NursingMakeAppintmentActivity.getMaritalStatusView(
							NursingMakeAppintmentActivity.this).setText("已婚");
				} else if (NursingMakeAppintmentActivity.getMaritalStatusInt(
						NursingMakeAppintmentActivity.this) == 1) {
					NursingMakeAppintmentActivity.getMaritalStatusView(
							NursingMakeAppintmentActivity.this).setText("未婚");
				}

			}
		});
		mMaritalStatusDialog.show();
	}

	/**
	 * Checks run in a fixed order, and the first failure shows one toast and returns. ebAddBook
	 * runs only when every check passes and the final comparison yields 2.
	 */
	public void submitNursing() {
		// The date views count as empty while they still hold their prompt texts.
		if (mNursingName.getText().toString().equals("")
				|| mEditIdNo.getText().toString().equals("")
				|| mMakeAppointment.getText().toString().equals("")
				|| mRoomNumber.getText().toString().equals("")
				|| mNursingPhoneNumber.getText().toString().equals("")
				|| mNursingTime.getText().toString().equals("请选择入住时间")
				|| mNursingCheckOut.getText().toString().equals("请选择离店时间")) {
			Toaster.show("数据不完整");
			return;
		}

		// Computed up front but acted on only after the ID checks, so ID errors are reported
		// first.
		boolean isRoomNumber = CommAppUtils.isInteger(mRoomNumber.getText()
				.toString());

		if (mEditIdNo.getText().toString().trim().equals("")) {
			Toaster.show("请输入正确的证件号码");
			return;
		}

		if (GlobalManager.isContainChinese(mEditIdNo.getText().toString()
				.trim())) {
			Toaster.show("证件号不能包含中文字符");
			return;
		}

		if (IdcardValidator.isValidatedAllIdcard(mEditIdNo.getText().toString()
				.trim()) == false) {
			Toaster.show("请输入正确的证件号码");
			return;
		}

		if (!isRoomNumber) {
			Toaster.show("房间数量只能输入数字");
			return;
		}

		if (mRoomNumber.getText().toString().equals("0")) {
			Toaster.show("房间数量不能为0");
			return;
		}

		if (mMakeAppointment.getText().toString().equals("请选择机构")) {
			Toaster.show("请选择机构");
			Toast.makeText(this, "请选择机构", Toast.LENGTH_SHORT).show();
			return;
		}

		// parseInt runs only after isInteger passed above. Counts of 500 or more are rejected, and
		// the text "0" was already rejected.
		if (Integer.parseInt(mRoomNumber.getText().toString()) >= 500) {
			Toaster.show("请输入500以内的房间数量");
			return;
		}

		if (mMaritalStatus.getText().toString().equals("请选择")) {
			Toaster.show("请选择婚否");
			return;
		}

		// Catches a marital code of 0, which is left after picking a family member whose status
		// was neither 已婚 nor 未婚.
		if (mMaritalStatusint == 0) {
			Toaster.show("婚姻状态不正确");
			return;
		}

		if (mTextFloorType.getText().toString().equals("")) {
			Toaster.show("请选择楼型");
			return;
		}

		if (mTextRoomType.getText().toString().equals("")
				|| mTextRoomType.getText().toString().equals("请选择房型")) {
			Toaster.show("请选择房型");
			return;
		}

		if (!GlobalManager.isMobileNO(mNursingPhoneNumber.getText().toString())) {
			Toaster.show("请输入正确的手机号");
			return;
		}

		String checkInTime = mNursingTime.getText().toString();
		String checkOutTime = mNursingCheckOut.getText().toString();

		// tomorrow's date, the base for the allowed check-in range
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, 1);
		Date date = cal.getTime();

		// Uses the deprecated Date getters, with the year offset by 1900 and the month by 1 and no
		// zero padding, so month 3, day 5 gives "yyyy-3-5".
		String currentTime = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();

		// The offset from tomorrow's string to the check-in text must lie between 3 and 60
		// inclusive: 2 is rejected as too early, and 61 as too late.
		int offset = TimeUtil.calcDayOffset(currentTime, mNursingTime.getText() + "");
		if (offset < 3) {
			Toaster.show("入住时间请选择3天以后的日期");
			return;
		}
		else if (offset > 60) {
			Toaster.show("入住时间请选择60天以内的日期");
			return;
		}

		LOG.d("Test", "时间相同");
		// Checkout is compared first against tomorrow's string and then against check-in; a result
		// of 1 from either is rejected.
		if (TimeUtil.calculation(currentTime, checkOutTime) == 1) {
			Toaster.show("离店时间不能小于或等于入住时间");
			return;
		}

		// Only 2 submits. 1 and any other value each show their own error toast.
		int compare = TimeUtil.calculation(checkInTime, checkOutTime);
		if (compare == 1) {
			Toaster.show("离店时间不能小于或等于入住时间");
			return;
		} else if (compare == 2) {

			LOG.d("Test", "");
			ebAddBook();
		} else {
			Toaster.show("离店时间应大于入住时间");
			LOG.d("Test", "时间相同");
		}

	}

	/**
	 * Prefills from the default card, leaving the form untouched when there is none. Sex 2 shows
	 * 女, any other non-null value is forced to 1, and a null sex sets 1 with only a hint. Marital
	 * status defaults to 未婚 (1), and the ID field takes the card's PIN.
	 */
	public void updateUI() {
		MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();

		if (defaultCard == null) {
			return;
		}

		mAge = CommAppUtils.getUserAge(defaultCard.getBirthday());
		mNursingName.setText(defaultCard.getName());
		mNursingPhoneNumber
				.setText(TextUtils.isEmpty(defaultCard.getMcMobile()) ? ""
						: defaultCard.getMcMobile());

		if (defaultCard.getSex() != null) {
			int gender = defaultCard.getSex();
			mGender = gender;

			if (gender == 2) {
				mTextGender.setText("女");
			} else {
				mGender = 1;
				mTextGender.setText("男");
			}
		} else {
			mGender = 1;
			mTextGender.setHint("男");
			mTextGender.setHintTextColor(this.getResources().getColor(
					R.color.text_black));
		}

		mMaritalStatus.setText("未婚");
		mMaritalStatusint = 1;
		mEditIdNo.setText(defaultCard.getPIN());
	}
}
