/*
 * Collects a family member's details in a form and either creates a new member or edits an
 * existing one, depending on whether the launching intent carried a family ID. In edit mode
 * initState requests the member's details, and onDataResponse fills the form from the reply.
 * Tapping the confirm view checks the fields in a fixed order and sends an add or modify request.
 * Replies come back through onDataResponse, which on success passes the returned family to the
 * shared FamilyListHelper instance and closes the screen. initState writes to views that initUI
 * looks up, so initUI must have run first.
 */
package com.norvidor.zheb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.user.request.JbuAddFamilyRequest;
import com.norvidor.protocal.user.request.JbuGetFamilyDetailRequest;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.ChooseRelationDialog;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.common.PickerDate;

import java.util.Date;

public class GuideAddFamilyActivity  extends YiBaoBaseAutoSizeActivity {

	private TextView mTextSure;
	private EditText mEditName;
	private EditText mEditNickName;
	private EditText mEditPhone;
	private EditText mMemberCertificateNumber;
	private EditText mEditHeight;
	private View mViewMen;
	private View mViewWomen;
	private CheckBox mCheckBoxMen;
	private CheckBox mCheckBoxWomen;
	private TextView mTextBirth;
	private TextView mTextRelation;
	private View mFamilyRelation;
	private View mViewCertificateSelect;

	/**
	 * Only a result with this request code and RESULT_OK closes the screen; any other result is
	 * handed to super and otherwise ignored.
	 */
	private static final int REQEUST_BIND_CODE = 100;

	private ChooseRelationDialog mChooseRelationDialog;
	/**
	 * Null or empty means add mode; any other value means edit mode, both for the title and for
	 * which request the confirm view sends.
	 */
	private String mFamilyID;
	private boolean mGoToDetail;

	public final static String EXTRA_ID = "FAMILY_ID";
	public final static String EXTRA_GO_DETAIL = "goto_detail";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFamilyID = getIntent().getStringExtra( EXTRA_ID );
		mGoToDetail = getIntent().getBooleanExtra(EXTRA_GO_DETAIL, false);
		setContentView(R.layout.activity_guide_add_family);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		updateInfo( mFamilyID );
		setTitleBarVisible(true);
		// This runs after updateInfo, which only queues the detail request, so in edit mode the
		// reply handled in onDataResponse later replaces this default date.
		mTextBirth.setText("1991-01-01");
	}

	@Override
	public void initUI() {

		mEditName = (EditText) findViewById(R.id.member_name);
		mViewMen = findViewById(R.id.sex_men);
		mViewWomen = findViewById(R.id.sex_women);
		mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
		mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
		mViewMen.setOnClickListener(this);
		mViewWomen.setOnClickListener(this);
		mTextBirth = (TextView) findViewById(R.id.member_birth);
		mTextBirth.setOnClickListener(this);
		mEditHeight = (EditText) findViewById(R.id.edit_height);
		mEditNickName = (EditText) findViewById(R.id.member_nick_name);
		mTextRelation = (TextView) findViewById(R.id.member_relation);
		mTextRelation.setOnClickListener(this);
		mEditPhone = (EditText) findViewById(R.id.member_phone);
		mMemberCertificateNumber = (EditText) findViewById(R.id.member_certificate_number);
		mViewCertificateSelect = findViewById(R.id.member_certificate_select);
		mFamilyRelation = findViewById(R.id.family_relation);
		mViewCertificateSelect.setOnClickListener(this);
		mTextSure = (TextView)findViewById(R.id.sure);
		mTextSure.setOnClickListener(this);

		mFamilyRelation.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( requestCode == REQEUST_BIND_CODE && resultCode == Activity.RESULT_OK ){
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// The two checkboxes behave as a radio pair: tapping either row checks its box and clears
		// the other.
		if (view == mViewMen){
			mCheckBoxMen.setChecked(true);
			mCheckBoxWomen.setChecked(false);
		}
		if (view == mViewWomen){
			mCheckBoxMen.setChecked(false);
			mCheckBoxWomen.setChecked(true);
		}
		if (view == mTextBirth) {
			PickerDate.pickDate( mTextBirth, this);
		}

		// Both the relation row and its text open the same lazily created dialog.
		if(view == mFamilyRelation || view == mTextRelation){
			showRelationDialog();
		}


		if (view == mTextSure){
			String name,nickName,sex,phone;
			name = mEditName.getText().toString();
			// The name is not trimmed, so whitespace-only input passes this check and is left to
			// GlobalManager.isName.
			if (name.equals("")){
				Toaster.show( "请输入姓名");
				return ;
			}
			//判断姓名是否符合条件：2-20个字符 支持中英文 数字组合 不支持特殊字符
			if(!GlobalManager.isName(name)){
				Toaster.show( "请输入正确格式的姓名，姓名由中英文字母和数字任意组合，"
						+ "长度为2-20个字");
				return ;
			}
			// The men's value is used whenever the women's box is unchecked, including when
			// neither box is checked.
			sex = "";
			if ( mCheckBoxWomen.isChecked()){
				sex = "女士";
			}else
				sex = "男士";

			// The birth date is parsed from the displayed text; a true result from compareDate
			// rejects it, which the message describes as a date later than today.
			Date birthday = TimeUtil.stringToDate(mTextBirth.getText().toString());
			if ( PickerDate.compareDate(birthday) ){
				Toaster.show( "请选择正确的日期,不可大于当前日期");
				return ;
			}

			float height = getCurrentHeight();
			// An empty field skips the range check. Text that cannot be parsed becomes 0 and fails
			// it, so "abc" gives 0 and is rejected, while "170" passes.
			if ( !mEditHeight.getText().toString().trim().isEmpty() && (height > 400 || height < 40)){
				Toaster.show( "请输入正常范围的身高值");
				return ;
			}

			// A blank nickname falls back to the validated name.
			nickName = mEditNickName.getText().toString().trim();
			if (nickName.equals("")){
				nickName = name;
			}
			// The relation label shown in the text view, set from the dialog or from a detail
			// reply, is mapped back to its numeric type here.
			int relationType = FamilyListHelper.getLocalFamilyRelationTypeByName( mTextRelation.getText().toString());
			phone = mEditPhone.getText().toString();
			// An empty phone number is allowed; only a non-empty one must pass the mobile number
			// check.
			if ( !phone.equals("") && !GlobalManager.isMobileNO(phone)){
				Toaster.show("请输入正确格式的手机号或者为空");
				return;
			}
			if ( TextUtils.isEmpty(mFamilyID) ) {
				JbuAddFamilyRequest request = new JbuAddFamilyRequest();
				request.setMember_name(name);
				request.setUser_sex(sex);
				request.setBirth_day(birthday);
				request.setMember_nick_name(nickName);
				request.setRelation_type(relationType);
				request.setMember_mobile_no(phone);
				// The ID number and its type are sent together, and only when the certificate
				// field is not empty.
				if ( !TextUtils.isEmpty(mMemberCertificateNumber.getText()) ){
					request.setIdentity_no(String.valueOf(mMemberCertificateNumber.getText()));
					request.setIdentity_type(1);
				}
				// Height is sent only when positive, so an empty field, which yields 0, leaves it
				// unset.
				if ( height > 0 )
					request.setUser_height( height );
				addRequest( request, new PostDataCreator().getPostData(request));
			} else {
				JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
				request.setFamily_id(mFamilyID);
				request.setMember_name(name);
				request.setUser_sex(sex);
				request.setBirth_day(birthday);
				request.setMember_nick_name(nickName);
				request.setRelation_type(relationType);
				request.setMember_mobile_no(phone);
				if ( !TextUtils.isEmpty(mMemberCertificateNumber.getText()) ){
					request.setIdentity_no(String.valueOf(mMemberCertificateNumber.getText()));
					request.setIdentity_type(1);
				}
				addRequest( request, new PostDataCreator().getPostData(request));
			}

			// Loading is shown for either request, and each matching result branch in
			// onDataResponse hides it again.
			setLoadingVisible( true );
		}
	}

	@Override
	public void onDataResponse(BaseHttpResult data) {
		if ( data != null ) {

			// The three instanceof checks are independent, so each result type is routed to its
			// own branch.
			if (data instanceof JbuGetFamilyDetailRequest.Result ){
				setLoadingVisible( false );
				JbuGetFamilyDetailRequest.Result result = (JbuGetFamilyDetailRequest.Result) data;
				if (result.ret_code == 0){
					Family family = result.mFamily;
					if ( family != null ) {
						mEditName.setText(family.getMember_name());
						// Places the cursor at the end of the loaded name.
						mEditName.setSelection(mEditName.getText().toString().length());
						// Any sex value other than the men's label checks the women's box.
						if (family.getUser_sex().equals("男士")){
							mCheckBoxMen.setChecked(true);
							mCheckBoxWomen.setChecked(false);
						} else {
							mCheckBoxMen.setChecked(false);
							mCheckBoxWomen.setChecked(true);
						}
						mEditNickName.setText(family.getMember_nick_name());
						mTextBirth.setText(TimeUtil.getDateYmd(family.getBirth_day()));
						mTextRelation.setText(FamilyListHelper.getLocalFamilyRelationNameByType(family.getRelation_type()));
						mEditPhone.setText(family.getMember_mobile_no());
					}
				}
			}

			if (data instanceof JbuAddFamilyRequest.Result ){
				setLoadingVisible( false );
				JbuAddFamilyRequest.Result result = (JbuAddFamilyRequest.Result) data;
				if (result.ret_code == 0){
					Family family = result.mFamily;

					// The new member is added to the shared family list before the list screen
					// opens with it as an extra. finish() then removes this form from the back
					// stack.
					FamilyListHelper.getInstance().addFamily(family);
					Toaster.show( "添加家人成功");
					Intent intent = new Intent(GuideAddFamilyActivity.this, AddFamilySelectedListActivity.class);
					intent.putExtra("add_result",1090);
					intent.putExtra("add_family_result",family);
					startActivity(intent);
					finish();
				}else {
					Toaster.show( "添加家人失败");
				}
			}

			if (data instanceof JbuModifyFamilyRequest.Result ){
				setLoadingVisible( false );
				JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) data;
				if (result.ret_code == 0){
					Family family = result.mFamily;
					// The returned family goes through the same addFamily call used for new
					// members.
					FamilyListHelper.getInstance().addFamily(family);
					Toaster.show( "修改家人成功");
					finish();
				} else {
					Toaster.show( "修改家人失败");
				}
			}

		}
	}

	/**
	 * Returns 0 for empty text or text that Float.valueOf cannot parse, so callers treat 0 as "no
	 * usable height"; "1.7e2" parses to 170.
	 */
	private float getCurrentHeight(){
		String heightText = mEditHeight.getText().toString().trim();
		if ( TextUtils.isEmpty(heightText) ){
			return 0F;
		} else {
			try {
				return Float.valueOf(heightText);
			} catch (Exception e){
				return 0F;
			}
		}
	}


	/**
	 * Sets the title for the mode. In edit mode it also queues the detail request and shows
	 * loading until onDataResponse receives the reply.
	 */
	private void updateInfo(String familyID){
		if ( TextUtils.isEmpty(familyID)){
			setTitle("添加家人");
		} else {
			setTitle("编辑家人");
			JbuGetFamilyDetailRequest request = new JbuGetFamilyDetailRequest();
			request.setFamily_id(familyID);
			addRequest( request, new PostDataCreator().getPostData(request));
			setLoadingVisible( true );
		}
	}

	/**
	 * The dialog is built on first use and reused afterwards. The chosen item is written as a
	 * string into the relation text, which submit later maps back to a type.
	 */
	private void showRelationDialog(){
		if ( mChooseRelationDialog == null ){
			mChooseRelationDialog = new ChooseRelationDialog(this);
			mChooseRelationDialog.setItemSelectListener(
					new YiBaoDialog.ItemSelectListener() {
						@Override
						public void onItemSelect(Object item) {
							mTextRelation.setText((String)item);
						}
					}
			);
		}
		mChooseRelationDialog.show();
	}

}
