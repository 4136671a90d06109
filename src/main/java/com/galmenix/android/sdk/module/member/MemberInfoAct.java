/*
 * Shows a form for adding a family member, or for editing the HHUserPro passed in the intent under
 * "HH.USER", and saves it through a lazily created HHUpdateController. doOnCreate looks up the
 * views first and then fills them from the passed member, so every bind method assumes the views
 * exist. The bind methods set the haveAge, haveSex and haveRelation flags, which canSubmit checks
 * before getSubmitBody turns the visible texts into request parameters. A null mUserInfo means
 * adding, which calls addMember; otherwise update is called with the member's uuid. For a verified
 * member the name, sex and birthday controls are locked and the ID number is shown masked.
 */
package com.galmenix.android.sdk.module.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.config.HHRelationConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.sdk.uikit.pickerview.builder.TimePickerBuilder;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MemberInfoAct extends HHActivity {
    /**
     * Member being edited. It stays null when adding, until doCall may take the newly created
     * member from the controller.
     */
    private HHUserPro mUserInfo;
    private TextView mAge;
    private TextView mSex;
    private HHEditText mName;
    private LinearLayout mIdCardLayout;
    private TextView mIdCardText;
    private TextView mRelationText;
    private ImageView mImgRelation;
    private ImageView mImgSex;
    private ImageView mImgBirthday;
    private final HHTips mTips = new HHTips();
    private HHUpdateController mDataController;
    private View mSexLayout;
    private View mAgeLayout;
    /**
     * Each flag turns true only when the matching bind method accepts a value, whether from the
     * intent or from a picker. canSubmit refuses to save until the required flags are set.
     */
    private boolean haveAge, haveSex, haveRelation;
    private View mRelationLayout, mRelationLine;
    private View mPhoneLayout, mPhoneLine;
    private HHEditText mPhone;

    @Override
    public void doOnCreate(@Nullable Bundle savedInstanceState) {
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        Serializable data = getIntent().getSerializableExtra("HH.USER");
        if (data instanceof HHUserPro) {
            mUserInfo = (HHUserPro) data;
            // The placeholder name is not copied, so the field stays empty and canSubmit asks the
            // user for a real name.
            if (!TextUtils.isEmpty(mUserInfo.name) && !TextUtils.equals(mUserInfo.name, "请完善信息以发起呼叫")) {
                mName.setText(mUserInfo.name);
            }
            // A birthday of 0 counts as unset, which leaves haveAge false so the user has to pick
            // a date.
            if (mUserInfo.birthday != 0) {
                bindBirthday(HHDateUtils.formatDay(mUserInfo.birthday));
            }
            bindSex(mUserInfo.sex);
            // bindRelation is called even when relation is null, so when the relation row exists
            // an edited member always counts as having a relation.
            bindRelation(mUserInfo.relation);
            mPhone.setText(mUserInfo.phoneNum);
        } else {
            setTitle("添加成员");
        }
        final boolean noCall = getIntent().getBooleanExtra("hh.edit.no.call", false);
        // Runs after mUserInfo is set, since both calls decide what to show from it. updatePhoneUI
        // also hides the relation row for account logins.
        updatePhoneUI();
        authLayout();
    }

    private void authLayout() {
        if (isAuth(mUserInfo)) {
            mIdCardLayout.setVisibility(View.VISIBLE);
            // Keeps the first three and the last four characters of cardInfo with eleven asterisks
            // between them, so an 18-character number still shows 18 characters. cardInfo needs at
            // least four characters for both substrings.
            mIdCardText.setText(String.format("%s***********%s", mUserInfo.cardInfo.substring(0, 3), mUserInfo.cardInfo.substring(mUserInfo.cardInfo.length() - 4)));
            // A verified member cannot change name, sex or birthday. The arrow icons are hidden so
            // those rows no longer look tappable.
            mName.setEnabled(false);
            mSexLayout.setEnabled(false);
            mAgeLayout.setEnabled(false);
            mAge.setEnabled(false);
            mSex.setEnabled(false);
            mImgBirthday.setVisibility(View.GONE);
            mImgSex.setVisibility(View.GONE);
        } else {
            mIdCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null user gives false, and any exception while reading the field is logged and also gives
     * false. The three helpers below follow the same pattern.
     */
    private boolean isAuth(HHUserPro user) {
        if (user == null) return false;
        try {
            return user.auth;
        } catch (Exception e) {
            Logger.e("isAuth error:" + e.getMessage());
            return false;
        }
    }

    private boolean isAccount(HHUserPro user) {
        if (user == null) return false;
        try {
            return user.isAccount;
        } catch (Exception e) {
            Logger.e("isAccount error:" + e.getMessage());
            return false;
        }
    }

    private boolean isAccountLogin() {
        UserExtension data = Caches.getUserInfo(this);
        if (data == null) return false;
        try {
            return data.isAccount;
        } catch (Exception e) {
            Logger.e("isAccountLogin error:" + e.getMessage());
            return false;
        }
    }

    private boolean isSelf(HHUserPro user) {
        if (user == null) return false;
        try {
            // uuid is turned into a string so it can be compared with the cached UUID string. A
            // missing cached value does not match, so the result is false.
            return TextUtils.equals(String.valueOf(user.uuid), Caches.getUUID(this));
        } catch (Exception e) {
            Logger.e("isSelf error:" + e.getMessage());
            return false;
        }
    }

    private int getTextColor() {
        // Verified members get the hint colour, so their locked sex and birthday look disabled.
        // Everyone else gets the normal dark text.
        return ContextCompat.getColor(this, isAuth(mUserInfo) ? R.color.hp_hint : R.color.hp_black_33);
    }

    private void initView() {
        initActionBar(findViewById(R.id.toolbar));
        mSexLayout = findViewById(R.id.sex_layout);
        mSexLayout.setOnClickListener(view -> showSex());
        mAgeLayout = findViewById(R.id.birthday_layout);
        mAgeLayout.setOnClickListener(view -> showDatePicker());
        mSex = findViewById(R.id.sex_text);
        mAge = findViewById(R.id.age);
        mName = findViewById(R.id.name_text);
        findViewById(R.id.save_btn).setOnClickListener(v->doSaveClick());

        mRelationLayout = findViewById(R.id.hh_relation_layout);
        mRelationLine = findViewById(R.id.hh_relation_line);
        mRelationText = findViewById(R.id.hh_relation_text);
        if (mRelationLayout != null) {
            mRelationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRelation();
                }
            });
        }

        mPhoneLayout = findViewById(R.id.hh_phone_layout);
        mPhoneLine = findViewById(R.id.hh_phone_line);
        mPhone = findViewById(R.id.hh_phone_text);

        mIdCardLayout =findViewById(R.id.hh_member_edit_id_card);
        mIdCardText = findViewById(R.id.hh_id_card_text);

        mImgRelation = findViewById(R.id.hh_relation_img);
        mImgSex = findViewById(R.id.hh_sex_img);
        mImgBirthday = findViewById(R.id.hh_birthday_img);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hh_member_update_layout;
    }

    private void showDatePicker() {
        HHUIUtils.closeSoftKeyboard(mName);
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months start at 0. The picker opens on 1 January 1985 and allows dates from 23
        // January 1900 up to the current moment.
        startCalendar.set(1985, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The boolean array shows only the year, month and day columns. The chosen Date goes to
        // setDate.
        new TimePickerBuilder(this, this::setDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").isCenterLabel(false).setDividerColor(Color.DKGRAY).setDate(startCalendar).setRangDate(startDate, endDate).setDecorView(null).build().show();
    }

    private void setDate(Date date, View view) {
        bindBirthday(HHDateUtils.formatDay(date));
    }

    private void bindBirthday(String time) {
        // An empty string leaves both the text and haveAge untouched.
        if (TextUtils.isEmpty(time)) return;
        haveAge = true;
        mAge.setText(time);
        mAge.setTextColor(getTextColor());
    }

    private void showSex() {
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("男");
        builder.addItem("女");
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        // Items are 0 for male, 1 for female and 2 for cancel, so any position
                        // from 2 up closes the sheet without a change.
                        if (position >= 2) return;
                        if (position == 0) {
                            bindSex("男");
                        } else {
                            bindSex("女");
                        }
                    }).build()
                .show();
    }

    private void bindSex(String data) {
        if (TextUtils.isEmpty(data)) return;
        haveSex = true;
        mSex.setText(data);
        mSex.setTextColor(getTextColor());
    }

    private void showRelation() {
        // Which relations are offered depends on whether the member is new or verified, as decided
        // by getRelations.
        String[] relations = getRelations(mUserInfo);
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        if (relations != null && relations.length > 0) {
            for (String relation : relations) {
                builder.addItem(relation);
            }
        }
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Cancel is appended after the relations, so its position equals
                    // relations.length. With five relations, position 5 is cancel and positions 0
                    // to 4 index the array.
                    if (position >= relations.length) return;
                    String relation = relations[position];
                    // Choosing "其他" leaves the sex as it is. Any other relation may set the sex
                    // through checkSexAfterRelation before the relation is bound.
                    if (!TextUtils.equals(relation, "其他")) {
                        checkSexAfterRelation(relation);
                    }
                    bindRelation(relation);
                }).build()
                .show();
    }

    private void bindRelation(String relation) {
        if (mRelationText == null) return;
        // The shown text comes from RealNameHelper using the member's pid, or a null pid when
        // adding. The colour is always the dark one, even for verified members.
        mRelationText.setText(RealNameHelper.getRelation(this, relation, mUserInfo == null ? null : mUserInfo.pid));
        mRelationText.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
        haveRelation = true;
    }

    private void checkSexAfterRelation(String relation) {
        String[] males = HHRelationConfig.getMaleRelations(this);
        String[] others = HHRelationConfig.getOtherRelations(this);
        // A relation in the other list leaves the sex unchanged. Otherwise it becomes male when
        // found in the male list and female in every remaining case, so a relation missing from
        // both lists is treated as female.
        for (String other : others) {
            if (TextUtils.equals(relation, other)) return;
        }

        boolean isMale = false;
        for (String male : males) {
            if (TextUtils.equals(relation, male)) {
                isMale = true;
            }
        }
        if (isMale) {
            bindSex("男");
        } else {
            bindSex("女");
        }
    }

    private void hideRelation() {
        if (mRelationLayout != null) {
            mRelationLayout.setVisibility(View.GONE);
        }
        if (mRelationLine != null) {
            mRelationLine.setVisibility(View.GONE);
        }
    }

    private boolean canSubmit() {
        // Checks run in a fixed order and stop at the first failure, so only one error tip appears
        // per tap.
        if (TextUtils.isEmpty(mName.getText())) {
            mTips.errorTips(this, "名字不能为空");
            return false;
        }

        // Editing one's own record or an account login skips the relation check. Every other case,
        // including adding a new member, needs a relation picked in this session or bound from the intent.
        if (!(mUserInfo != null && isSelf(mUserInfo) || haveRelation || isAccountLogin())) {
            mTips.errorTips(this, "请选择关系");
            return false;
        }
        if (!haveSex) {
            mTips.errorTips(this, "请选择性别");
            return false;
        }
        if (!haveAge) {
            mTips.errorTips(this, "请选择生日");
            return false;
        }
        // Only a member editing their own record whose product allows expert orders must give a
        // phone number of exactly 11 characters after trimming. Others may leave the phone empty.
        if(isSelf(mUserInfo) && isCanExpertCall()){
            if(mPhone!=null && mPhone.getText().toString().trim().length()!=11){
                mTips.errorTips(this, "请输入正确手机号码");
                return false;
            }
        }
        return true;
    }

    private boolean isCanExpertCall(){
        return mUserInfo != null && mUserInfo.product != null && mUserInfo.product.canOrderExpert;
    }

    /**
     * Uses the same validation and add-or-update choice as doSaveClick. On success the result goes
     * to mCallNetListener, which starts a call instead of closing the screen.
     */
    private void doCallClick() {
        if (canSubmit()) {
            mTips.showProgress(this);
            if (mUserInfo == null) {
                getController().addMember(getSubmitBody(), mCallNetListener);
            } else {
                getController().update(getSubmitBody(), mCallNetListener);
            }
        }
    }

    private void doSaveClick(){
        if (canSubmit()) {
            mTips.showProgress(this);
            if (mUserInfo == null) {
                getController().addMember(getSubmitBody(), mNetListener);
            } else {
                getController().update(getSubmitBody(), mNetListener);
            }
        }
    }

    /**
     * Hides the progress shown before the request. Success closes the screen; failure shows the
     * controller's error text.
     */
    private final HHDataControllerListener mNetListener = (success, error) -> {
        mTips.hideProgress(this);
        if (success) {
            finish();
        } else {
            mTips.errorTips(this, error);
        }
    };

    private final HHDataControllerListener mCallNetListener = (success, error) -> {
        mTips.hideProgress(this);
        if (success) {
            doCall();
        } else {
            mTips.errorTips(this, error);
        }
    };

    /**
     * Sex and birthday are sent as the raw text of their views, in the form bindSex and
     * bindBirthday wrote it. uuid is added only when editing, which is how an update is tied to
     * the member.
     */
    private HashMap<String, Object> getSubmitBody() {
        HashMap<String, Object> params = new HashMap<>();
        if (mName.getText() != null) {
            params.put("name", mName.getText().toString().trim());
        }
        params.put("sex", mSex.getText());
        params.put("birthday", mAge.getText());
        if (mUserInfo != null) {
            params.put("uuid", mUserInfo.uuid);
        }
        // Relation is sent only when one was bound and the row exists. Phone is sent only when its
        // trimmed text is not empty.
        if (haveRelation && mRelationText != null) {
            params.put("relation", mRelationText.getText());
        }
        if(mPhone!=null && !TextUtils.isEmpty(mPhone.getText().toString().trim())){
            params.put("phoneNum", mPhone.getText().toString().trim());
        }
        return params;
    }

    private void updatePhoneUI() {
        if (isAccountLogin()) {
            hideRelation();
        }

        // The phone row is shown only when editing one's own record. isSelf returns false for a
        // null mUserInfo, so mUserInfo is non-null inside this block.
        if (isSelf(mUserInfo)) {
            if (mPhoneLayout != null) {
                mPhoneLayout.setVisibility(View.VISIBLE);
            }
            if (mPhoneLine != null) {
                mPhoneLine.setVisibility(View.VISIBLE);
            }
            if(mPhone!=null && !TextUtils.isEmpty(mUserInfo.phoneNum)){
                mPhone.setText(mUserInfo.phoneNum);
            }
        }
    }

    /**
     * Created on first use and kept, so doCall can read mData from the same controller that ran
     * addMember.
     */
    private HHUpdateController getController() {
        if (mDataController == null) {
            mDataController = new HHUpdateController(this);
        }
        return mDataController;
    }

    private void doCall() {
        // After adding, mUserInfo is still null, so the member held by the controller is used
        // instead. Without one there is no uuid to call, and nothing happens.
        if (mUserInfo == null) {
            mUserInfo = getController().mData;
        }
        if (mUserInfo == null) return;

        // The call is made and the screen is closed only once CallPermission reports that calling
        // may start.
        CallPermission.getInstance().start(this, new CallPermission.CallPermissionResult() {
            @Override
            public void startCall() {
                CallVerify.call(MemberInfoAct.this, mUserInfo.uuid);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes each permission result on to the shared CallPermission instance that doCall uses.
        CallPermission.getInstance().permissionResult();
    }

    private String[] getRelations(HHUserPro hhUserPro) {
        if (hhUserPro == null) {
            return HHRelationConfig.getAllRelations(this);
        }
        // Verified members get the relation list that matches their recorded sex: the women's list
        // for "女" and the male list otherwise. Unverified and new members get every relation.
        if (hhUserPro.auth) {
            if (TextUtils.equals(hhUserPro.sex, "女")) {
                return HHRelationConfig.getWomenRelations(this);
            }else{
                return HHRelationConfig.getMaleRelations(this);
            }
        }
        return HHRelationConfig.getAllRelations(this);
    }

}
