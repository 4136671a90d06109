/*
 * Shows and edits the basic health profile (avatar, name, sex, birth date, height, weight,
 * marriage, degree, work type) of either the signed-in user or a family member, who is passed in
 * as a FamilyExtra. For the user themself a fresh profile is fetched from the server; family
 * members are drawn straight from the extra. Tapping a row either opens another editing screen
 * carrying the FamilyExtra, or, for birth date, relation and avatar, sends a modify request from
 * here whose tag tells onDataResonse what to update on success. One Observer on FamilyListHelper
 * and UserStateHelper redraws the screen when that shared state changes, and onDestroy removes it.
 */
package com.norvidor.zheb.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.user.request.JbuGetUserInfoRequest;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuGetUserInfoEntity;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ChooseRelationDialog;
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.zheb.activity.family.UpdateFamilyNameActivity;
import com.norvidor.zheb.activity.family.UpdateFamilyPhoneActivity;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FamilyHealthBasicInfoActivity extends YiBaoBaseActivity {
	/**
	 * Intent key under which getLuanchIntent stores the Serializable FamilyExtra and onCreate
	 * reads it back.
	 */
	public final static String EXTRA_FAMILY = "family";
	private LinearLayout mLayoutRelationSep;
	private LinearLayout mLayoutNameSep;
	private ImageView mImageHeard;
	private TextView mTvNameValues;
	private TextView mTvRelationValues;
	private TextView mTvPhoneValues;
	private TextView mTvSex;
	private TextView mTvAge;
	private TextView mTvHeight;
	private TextView mTvWeight;
	private TextView mTvMarriage;
	private TextView mTvDegreen;
	private TextView mTvWorkProperty;
	private RelativeLayout mLayoutRelation;
	private RelativeLayout mLayoutPhone;
	private RelativeLayout mLayoutName;
	private View mLayoutAvatar;
	private View mLayoutSex;
	private View mLayoutAge;
	private View mLayoutHeight;
	private View mLayoutWeight;
	private View mLayoutMarriage;
	private View mLayoutDegree;
	private View mLayoutWorkProperty;

	private PhotoPickerDialog mPhotoPickerDialog;
	/**
	 * The member being shown; the observer replaces it when the shared family or user state
	 * changes, and updateInfo(User) writes marriage, degree and work type back into it so later
	 * edit screens get current values.
	 */
	private FamilyExtra mFamilyExtra;
	private ChooseRelationDialog mChooseRelationDialog;
	private Observer mFamilyStateObserver;
	private LinearLayout mLayoutNicknameSep;
	private RelativeLayout mLayoutNickname;
	private TextView mTvNickname;
	/**
	 * Created once per activity and reused for every avatar upload started in onActivityResult.
	 */
	private final FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();
	private WheelDateSelectedDialog mWheelDateDialog;

	public static Intent getLuanchIntent(Context context, FamilyExtra family) {
		Intent intent = new Intent(context, FamilyHealthBasicInfoActivity.class);
		intent.putExtra(EXTRA_FAMILY, family);
		return intent;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before any init callback runs, because initManager, initState and getInfo all
		// dereference mFamilyExtra without a null check.
		mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
		setContentView(R.layout.activity_family_health_basic_info);
	}

	/**
	 * Guards getInfo so the loading indicator is switched on at most once; onDataResonse turns it
	 * off again when the profile arrives.
	 */
	private boolean mHasLoading;

	@Override
	public void initManager() {
		// One observer is shared by both helpers, so the integer argument decides which source
		// changed; null or non-Integer arguments are ignored.
		mFamilyStateObserver = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				if (arg == null) {
					return;
				}
				if (!(arg instanceof Integer)) {
					return;
				}
				// 1: family list changed, 2: current user changed
				int type = (int)arg;
				if (type == 1) {
					// Family-list changes only matter for an existing family member; the record is
					// looked up again by family_id and redrawn.
					if (!mFamilyExtra.is_old_member) {
						return;
					}
					mFamilyExtra = FamilyListHelper.getInstance().convertFamilyExtra(FamilyListHelper.getInstance().getFamilyFromID(mFamilyExtra.family_id));
					updateInfo(mFamilyExtra);
				} else if (type == 2) {
					// User changes only matter when the screen shows the signed-in user, who is
					// redrawn from the User object rather than from the rebuilt extra.
					if (!mFamilyExtra.is_self) {
						return;
					}
					mFamilyExtra = FamilyListHelper.getInstance().convertMySelfFamilyExtra();
					updateInfo(UserStateHelper.getInstance().getUser());
				}
			}
		};
		FamilyListHelper.getInstance().addObserver(mFamilyStateObserver);
		UserStateHelper.getInstance().addObserver(mFamilyStateObserver);
	}

	@Override
	public void initState() {
		setTitle("基础信息");
		setTitleBarVisible(true);
		// Three modes: the user themself (editable, name and nickname rows shown), an existing
		// family member (name, relation and phone rows shown, editable only if opFamilyHealth is
		// true), and any other member (read-only, indicators hidden). This needs the views bound
		// in initUI.
		if (mFamilyExtra.is_self) {
			updateViewClickStatus(true);
			mLayoutName.setVisibility(View.VISIBLE);
			mLayoutNameSep.setVisibility(View.VISIBLE);
			mTvNameValues.setText(mFamilyExtra.member_name);
			mLayoutNickname.setVisibility(View.VISIBLE);
			mLayoutNicknameSep.setVisibility(View.VISIBLE);
			// Assumes UserStateHelper already holds a user; an empty nickname is shown as an empty
			// string.
			String nickName = UserStateHelper.getInstance().getUser().getNick_name();
			mTvNickname.setText(!TextUtils.isEmpty(nickName) ? nickName : "");
		} else {
			if (mFamilyExtra.is_old_member) {
				mLayoutName.setVisibility(View.VISIBLE);
				mLayoutNameSep.setVisibility(View.VISIBLE);
				mLayoutRelation.setVisibility(View.VISIBLE);
				mLayoutRelationSep.setVisibility(View.VISIBLE);
				mLayoutPhone.setVisibility(View.VISIBLE);
				mTvNameValues.setText(mFamilyExtra.member_name);
				mTvRelationValues.setText(mFamilyExtra.opp_family_role_name);
				mTvPhoneValues.setText(!TextUtils.isEmpty(mFamilyExtra.mobile_no) ? mFamilyExtra.mobile_no : "");
				updateViewClickStatus(mFamilyExtra.opFamilyHealth);
			} else {
				hideRight();
				updateViewClickStatus(false);
			}
		}
		// Runs last so the server fetch or the direct render fills the rows after their visibility
		// is set.
		getInfo();
	}

	/**
	 * Uses INVISIBLE rather than GONE so the rows keep their layout while the iv_*_right
	 * indicators disappear for read-only members.
	 */
	private void hideRight() {
		findViewById(R.id.iv_avatar_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_sex_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_age_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_height_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_weight_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_marriage_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_degree_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_work_right).setVisibility(View.INVISIBLE);
	}

	/**
	 * Only the eight profile rows are toggled; name, nickname, relation and phone stay clickable.
	 * Because setOnClickListener re-enables clicking on a View, this has to run after initUI has
	 * attached the listeners.
	 */
	private void updateViewClickStatus(boolean isClick) {
		mLayoutAvatar.setClickable(isClick);
		mLayoutAge.setClickable(isClick);
		mLayoutSex.setClickable(isClick);
		mLayoutHeight.setClickable(isClick);
		mLayoutWeight.setClickable(isClick);
		mLayoutMarriage.setClickable(isClick);
		mLayoutDegree.setClickable(isClick);
		mLayoutWorkProperty.setClickable(isClick);
	}

	@Override
	public void initUI() {
		mImageHeard = findViewById(R.id.account_head_portrait);
		mLayoutName = findViewById(R.id.layout_name);
		mTvNameValues = findViewById(R.id.tv_name_values);
		mLayoutNameSep = findViewById(R.id.layout_name_sep);
		mLayoutRelation = findViewById(R.id.layout_relation);
		mTvRelationValues = findViewById(R.id.tv_relation_values);
		mLayoutRelationSep = findViewById(R.id.layout_relation_sep);
		mLayoutPhone = findViewById(R.id.layout_phone);
		mTvPhoneValues = findViewById(R.id.tv_phone_values);
		mLayoutNicknameSep = (LinearLayout)findViewById(R.id.layout_nickname_sep);
		mLayoutAvatar = findViewById(R.id.layout_avatar);
		mLayoutSex = findViewById(R.id.layout_sex);
		mLayoutAge = findViewById(R.id.layout_age);
		mLayoutHeight = findViewById(R.id.layout_height);
		mLayoutWeight = findViewById(R.id.layout_weight);
		mLayoutMarriage = findViewById(R.id.layout_marriage);
		mLayoutDegree = findViewById(R.id.layout_degree);
		mLayoutWorkProperty = findViewById(R.id.layout_work_property);
		mLayoutNickname = (RelativeLayout)findViewById(R.id.layout_nickname);
		// Every row routes to this activity's onClick, which tells them apart by reference.
		mLayoutName.setOnClickListener(this);
		mLayoutNickname.setOnClickListener(this);
		mLayoutRelation.setOnClickListener(this);
		mLayoutPhone.setOnClickListener(this);
		mLayoutAvatar.setOnClickListener(this);
		mLayoutSex.setOnClickListener(this);
		mLayoutAge.setOnClickListener(this);
		mLayoutHeight.setOnClickListener(this);
		mLayoutWeight.setOnClickListener(this);
		mLayoutMarriage.setOnClickListener(this);
		mLayoutDegree.setOnClickListener(this);
		mLayoutWorkProperty.setOnClickListener(this);
		mTvSex = findViewById(R.id.tv_sex_values);
		mTvAge = findViewById(R.id.tv_age_values);
		mTvHeight = findViewById(R.id.tv_height_values);
		mTvWeight = findViewById(R.id.tv_weight_values);
		mTvMarriage = findViewById(R.id.tv_marriage_values);
		mTvDegreen = findViewById(R.id.tv_degree_values);
		mTvWorkProperty = findViewById(R.id.tv_work_values);
		mTvNickname = (TextView)findViewById(R.id.tv_nickname_values);
	}

	/**
	 * The user's own data comes back asynchronously as a JbuGetUserInfoRequest.Result in
	 * onDataResonse; a family member needs no request and is drawn at once from the extra.
	 */
	private void getInfo() {
		if (mFamilyExtra.is_self) {
			JbuGetUserInfoRequest request = new JbuGetUserInfoRequest();
			JbuGetUserInfoEntity entity = new JbuGetUserInfoEntity();
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			if (!mHasLoading) {
				setLoadingVisible(true);
				mHasLoading = true;
			}
		} else {
			updateInfo(mFamilyExtra);
		}
	}

	@Override
	public void onClick(View v) {
		// Most rows open a separate screen and hand over mFamilyExtra, so the values in it must be
		// current; birth date, relation and avatar are edited in place through dialogs.
		if (v == mLayoutSex) {
			startActivity(SelectSexActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutAge) {
			showWheelDateDialog();
		} else if (v == mLayoutHeight) {
			startActivity(InputHeightActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutWeight) {
			startActivity(InputWeightActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutMarriage) {
			startActivity(SelectMarriageActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutDegree) {
			startActivity(SelectDegreeActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutWorkProperty) {
			startActivity(SelectWorkPropertyActivity.getLaunchIntent(this, mFamilyExtra));
		} else if (v == mLayoutName) {
			// The user's own name and a family member's name are changed on different screens; the
			// family screen also needs the family_id.
			if (mFamilyExtra.is_self) {
				Intent intent = new Intent(this, ModifyUserNameActivity.class);
				intent.putExtra("real_name", mTvNameValues.getText().toString());
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, UpdateFamilyNameActivity.class);
				intent.putExtra("family_id", mFamilyExtra.family_id);
				intent.putExtra("real_name", mFamilyExtra.member_name);
				startActivity(intent);
			}
		} else if (v == mLayoutRelation) {
			showRelationDialog();
		} else if (v == mLayoutPhone) {
			Intent intent =new Intent(this, UpdateFamilyPhoneActivity.class);
			intent.putExtra("family_id",mFamilyExtra.family_id);
			intent.putExtra("family_phone", mFamilyExtra.mobile_no);
			startActivity(intent);
		} else if (v == mLayoutAvatar) {
			showPhotoSelectDialog();
		} else if (v == mLayoutNickname) {
			Intent intent = new Intent(this, ModifyNickNameActivity.class);
			intent.putExtra("nick_name", mTvNickname.getText().toString().trim());
			startActivity(intent);
		}
	}

	/**
	 * Maps the stored degree code to its label: 0 and 1 share one label, 2 through 7 each have
	 * their own, and any other code gives an empty string.
	 */
	private String getDegreeStr(int type) {
		String istr = "";
		switch (type) {
			case 0:
			case 1:
				istr = "其他";
				break;
			case 2:
				istr = "小学";
				break;
			case 3:
				istr = "初中";
				break;
			case 4:
				istr = "高中(中专)";
				break;
			case 5:
				istr = "大专";
				break;
			case 6:
				istr = "大学本科";
				break;
			case 7:
				istr = "硕士及以上";
				break;
			default:
				break;
		}
		return istr;
	}

	/**
	 * Maps the work-property code 0 to 3 to a label; any other code gives an empty string.
	 */
	private String getWorkProperty(int type) {
		String istr = "";
		switch (type) {
			case 0:
				istr = "其他";
				break;
			case 1:
				istr = "静坐为主";
				break;
			case 2:
				istr = "轻度活动";
				break;
			case 3:
				istr = "体力活动";
				break;
			default:
				break;
		}
		return istr;
	}

	/**
	 * Each branch hides the loading indicator whether or not ret_code is 0; a null result is
	 * ignored and leaves the indicator as it was.
	 */
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result == null) {
			return;
		}
		if (result instanceof JbuGetUserInfoRequest.Result) {
			setLoadingVisible(false);
			JbuGetUserInfoRequest.Result r = (JbuGetUserInfoRequest.Result) result;
			if (r.ret_code == 0) {
				updateInfo(r.mUser);
			}
		} else if (result instanceof JbuModifyUserRequest.Result) {
			setLoadingVisible(false);
			JbuModifyUserRequest.Result r = (JbuModifyUserRequest.Result) result;
			if (r.ret_code == 0) {
				// A user modify request carries a Date tag for a birth-date change (set in
				// updateAge) or a String tag for an avatar change (set in modifyUserHeadThumb).
				// The shared user state, and for the avatar the local database, is updated only
				// after the server accepts the change.
				if (r.getTag() instanceof Date) {
					Date birthDate = (Date) r.getTag();
					mTvAge.setText(TimeUtil.getDateYmd(birthDate));
					UserStateHelper.getInstance().updateUser(
							null, null, null, birthDate, null, null, null);
				} else if (r.getTag() instanceof String) {
					UserStateHelper.getInstance().updateUserHeadThumb((String) r.getTag());
					UserDBManager.updateHeadThumb(this, UserStateHelper.getInstance().
							getUserId(), (String) r.getTag());
				}
			} else {
				Toaster.show("保存失败");
			}
		} else if (result instanceof JbuModifyFamilyRequest.Result) {
			setLoadingVisible(false);
			JbuModifyFamilyRequest.Result r = (JbuModifyFamilyRequest.Result) result;
			if (r.ret_code == 0) {
				// Tags 0 and 1 hold the birth date and relation name set in updateFamilyInfo;
				// either may be absent when only the other field or the avatar changed. The avatar
				// tag 2 is not read here.
				Date birthDate = (Date) r.getTag(0);
				if (birthDate != null) {
					mTvAge.setText(TimeUtil.getDateYmd(birthDate));
				}
				String relationType =  (String)r.getTag(1);
				if (!TextUtils.isEmpty(relationType)) {
					mTvRelationValues.setText(relationType);
				}
				// The returned family record is handed to FamilyListHelper.
				FamilyListHelper.getInstance().addFamily(r.mFamily);
			} else {
				Toaster.show("保存失败");
			}
		}
	}

	/**
	 * Created once and reused; the picked value is a relation name, sent through updateFamilyInfo
	 * without a birth date.
	 */
	private void showRelationDialog() {
		if (mChooseRelationDialog == null) {
			mChooseRelationDialog = new ChooseRelationDialog(this);
			mChooseRelationDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
				@Override
				public void onItemSelect(Object value) {
					updateFamilyInfo(null, (String) value);
				}
			});
		}
		mChooseRelationDialog.show();
	}
	
	/**
	 * Configured only on first use to crop a single picture. Picking one of the default heads
	 * calls modifyUserHeadThumb directly with the chosen string, while gallery and camera picks
	 * come back through onActivityResult and are uploaded first.
	 */
	private void showPhotoSelectDialog() {
		if (mPhotoPickerDialog == null) {
			mPhotoPickerDialog = new PhotoPickerDialog(this);
			mPhotoPickerDialog.setCrop(true);
			mPhotoPickerDialog.setCompressNamePrefix("zheb_avatar");
			mPhotoPickerDialog.setMaxSelector(1);
			mPhotoPickerDialog.setDefaultHeadClickListener((p, s) -> modifyUserHeadThumb(s));
		}
		mPhotoPickerDialog.show();
		mPhotoPickerDialog.showAvatar(true);
		mPhotoPickerDialog.setAutoDismiss(true);
	}
	
	/**
	 * The String tag is what lets onDataResonse recognise the response as an avatar change. For a
	 * family member the thumb goes out as a family modify request instead.
	 */
	private void modifyUserHeadThumb(String headThumb) {
		setLoadingVisible(true);
		if (mFamilyExtra.is_self) {
			JbuModifyUserRequest request = new JbuModifyUserRequest();
			request.setTag(headThumb);
			JbuModifyUserEntity entity = new JbuModifyUserEntity();
			entity.setHead_thumb(headThumb);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		} else {
			updateFamilyInfo(null, null, headThumb);
		}
	}
	
	private void updateFamilyInfo(Date birthDate, String relationType ) {
		updateFamilyInfo(birthDate, relationType, null);
	}
	
	/**
	 * Only the non-null and non-empty arguments are copied into the request, each with a matching
	 * indexed tag, so one method serves birth-date, relation and avatar updates. The relation name
	 * is turned into its local relation type before sending.
	 */
	private void updateFamilyInfo(Date birthDate, String relationType, String headThumb) {
		JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
		request.setFamily_id(mFamilyExtra.family_id);
		if (birthDate != null) {
			request.setTag(0, birthDate);
			request.setBirth_day(birthDate);
		}
		if (!TextUtils.isEmpty(relationType)  ) {
			request.setTag(1, relationType);
			request.setRelation_type(FamilyListHelper.getLocalFamilyRelationTypeByName(relationType));
		}
		if (!TextUtils.isEmpty(headThumb)) {
			request.setTag(2, headThumb);
			request.setHead_thumb(headThumb);
		}
		addRequest(request, new PostDataCreator().getPostData(request));
		setLoadingVisible(true);
	}

	private void showWheelDateDialog() {
		if(mWheelDateDialog == null) {
            mWheelDateDialog = new WheelDateSelectedDialog(this);
		}
		// The listener is replaced on every call, while the dialog itself is created only once.
		mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {
				// Dates that TimeUtil.compareDate flags are rejected with a toast and not sent.
				if(!TimeUtil.compareDate(date)) {
                    updateAge(date);
				}else {
					Toaster.show("您的生日不能大于当前日期");
				}
			}
		});
		mWheelDateDialog.show();
		// Called after show() so the wheel starts at the date currently displayed in the age row.
		mWheelDateDialog.setCurrentDate(mTvAge);
	}

	/**
	 * Mirrors modifyUserHeadThumb: the user's own birth date goes through a user modify request
	 * tagged with the Date, and a family member's goes through updateFamilyInfo.
	 */
	private void updateAge(Date date) {
		if (mFamilyExtra.is_self) {
			JbuModifyUserRequest request = new JbuModifyUserRequest();
			JbuModifyUserEntity entity = new JbuModifyUserEntity();
			entity.setBirth_day((Date)date);
			request.setTag((Date)date);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		} else {
			updateFamilyInfo((Date)date, null);
		}
		setLoadingVisible(true);
	}
	
	private void updateInfo(FamilyExtra family) {
		if (family == null) {
			return;
		}
		// The same default drawable serves as placeholder and as error image when head_thumb is
		// missing or fails to load.
		ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageHeard,
				family.head_thumb, R.drawable.report_default, R.drawable.report_default);
		mTvNameValues.setText(family.member_name);
		mTvRelationValues.setText(family.opp_family_role_name);
		mTvPhoneValues.setText(family.mobile_no);
		mTvSex.setText(family.user_sex);
		String classAge = TimeUtil.getDateYmd(family.birth_day);
		// A birth date that formats as 1900-01-01 is treated as not set and shown blank.
		if (classAge.equals("1900-01-01")) {
			mTvAge.setText("");
		} else {
			mTvAge.setText(TimeUtil.getDateYmd(family.birth_day));
		}
		// Values below 1 count as unset. Otherwise only the integer part is shown: a stored height
		// of 170.5 is split on the dot and displayed as 170.
		float height = ValueCast.stringToFloat(String.valueOf(family.user_height));
		if (height < 1.0F) {
			mTvHeight.setText("未设置");
		} else if (String.valueOf(height).contains(".")){
			mTvHeight.setText(String.valueOf(family.user_height).split("\\.")[0]);
		} else {
			mTvHeight.setText(String.valueOf(family.user_height));
		}
        // Unset is again anything below 1; other weights go through CommAppUtils.retainOneNumber.
        float weight = ValueCast.stringToFloat(String.valueOf(family.user_weight));
		if (weight < 1.0F) {
			mTvWeight.setText("未设置");
		} else {
			mTvWeight.setText(CommAppUtils.retainOneNumber(family.user_weight));
		}
		// Marriage, degree and work type keep their previous text when the field is null, so an
		// earlier value is not cleared.
		String marriage = family.marital_state;
		if (marriage != null) {
			mTvMarriage.setText(marriage);
		}
		Integer degree = family.user_degree;
		if (degree != null) {
			mTvDegreen.setText(getDegreeStr(degree));
		}
		Integer workProperty = family.work_property;
		if (workProperty != null) {
			mTvWorkProperty.setText(getWorkProperty(workProperty));
		}
	}

	/**
	 * Renders the server or shared-state User; unlike the family version it shows nickname instead
	 * of relation and phone, and shows the unset text for the 1900-01-01 birth date.
	 */
	private void updateInfo(User user) {
		if (user == null) {
			return;
		}
		ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageHeard,
				user.getHead_thumb(), R.drawable.report_default, R.drawable.report_default);
		mTvNameValues.setText(user.getReal_name());
		mTvNickname.setText(TextUtils.isEmpty(user.getNick_name()) ? "" : user.getNick_name());
		mTvSex.setText(user.getUser_sex());
		if (TimeUtil.getDateYmd(user.getBirth_day()).equals("1900-01-01")) {
			mTvAge.setText("未设置");
		} else {
			mTvAge.setText(TimeUtil.getDateYmd(user.getBirth_day()));
		}
		float height = ValueCast.stringToFloat(String.valueOf(user.getUser_height()));
		if (height < 1.0F){
			mTvHeight.setText("未设置");
		} else if(String.valueOf(height).contains(".")) {
			mTvHeight.setText(String.valueOf(user.getUser_height()).split("\\.")[0]);
		} else {
			mTvHeight.setText(String.valueOf(user.getUser_height()));
		}
		float weight = ValueCast.stringToFloat(String.valueOf(user.getUser_weight()));
		if (weight < 1.0F){
			mTvWeight.setText("未设置");
		} else {
			mTvWeight.setText(CommAppUtils.retainOneNumber(user.getUser_weight()));
		}

		if (user.getMarital_state() != null) {
			mTvMarriage.setText(user.getMarital_state());
		}
		if (user.getUser_degree() != null) {
			mTvDegreen.setText(getDegreeStr(user.getUser_degree()));
		}
		if (user.getWork_property() != null) {
			mTvWorkProperty.setText(getWorkProperty(user.getWork_property()));
		}
		// Copied into mFamilyExtra so the marriage, degree and work-property screens opened from
		// onClick start from these values.
		mFamilyExtra.work_property = user.getWork_property();
		mFamilyExtra.user_degree = user.getUser_degree();
		mFamilyExtra.marital_state = user.getMarital_state();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the observer from both helpers so they stop calling into this destroyed
		// activity; clearing the field keeps a second call from doing it again.
		if (mFamilyStateObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mFamilyStateObserver);
			UserStateHelper.getInstance().deleteObserver(mFamilyStateObserver);
			mFamilyStateObserver = null;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 188: picked from gallery, 909: taken with the camera
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == 188 || requestCode == 909)) {
			// Turns the picker result into file paths, then uploads them to the ZHEB bucket off
			// the UI thread through UseCaseHandler.
			List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
			List<String> mList = PhotoPickerDialog.getResultList(this, selectList);
			setLoadingVisible(true);
			UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(mList, Bucket.ZHEB, true),
					new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
						@Override
						public void onSuccess(FileUploadUseCase.ResponseValue response) {
							List<FileUpload> list = response.getUploadList();
							// The picker is limited to one image, so only the first uploaded URL
							// is used as the new avatar; an empty upload list would throw here.
							String headPic = list.get(0).getUrl();
							modifyUserHeadThumb(headPic);
							setLoadingVisible(false);
						}

						@Override
						public void onError(String error) {
							setLoadingVisible(false);
							Toaster.show(error);
						}

						@Override
						public void onProgress(int progress, int maxSize) {
							// Shows progress as a count, for example 1/1 once the single image has
							// been uploaded.
							setLoadingVisible(true, progress + "/" + maxSize);
						}
					});
		}
	}
}
