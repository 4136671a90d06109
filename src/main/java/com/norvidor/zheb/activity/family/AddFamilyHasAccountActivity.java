/*
 * Invites a person who already has an account into the user's family circle, once a family role
 * has been chosen for them. The launch intent carries that role, the person's brief profile and
 * their phone number. initState shows the name and phone, and blurs the person's avatar, or a
 * default drawable, into the header background. setDefaultRoleRelation fills up to two radio
 * buttons with the relations the current user can take and preselects one. The invite button opens
 * a privacy dialog, whose confirm calls invited() to send the request. A ret_code 0 reply opens a
 * success dialog, and both of its buttons move on to AddFamilySelectedListActivity.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.familycircle.request.JbfcInviteFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcInviteFamilyEntity;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.UserInfoBrief;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.protocal.model.family.FamilyRoleRelation;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.zheb.activity.family.dialog.SendInviteSuccessDialog;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.view.ImageCircleView;

/**用户添加的家人信息如果存在已有的账户，则选择角色之后，调用这个邀请页面
 */

public class AddFamilyHasAccountActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY_ROLE = "family_role";
    public static final String EXTRA_FAMILY_INFO = "famil_info";
    public static final String EXTRA_PHONE = "family_phone";

    private ImageView mIvAddfamilyBg;
    private ImageCircleView mIvAvatar;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvFamilyCall;

    private RadioButton mRbFirstRelation;//第一个角色选项
    private RadioButton mRbSecondRelation;//第二个角色选项

    private Button mBtnInvited;

    private UserInfoBrief mUserInfoBrif;
    private FamilyRole mFamilyRole;
    private String mPhoneNumber;//手机号码
    private AddFamilyAllowedLookDialog mAddAllowedLookDialog;

    /**
     * These hold the first two entries of the role's relation list, filled by
     * setDefaultRoleRelation. invited() picks between them by which radio button is checked.
     * mSecondRelation stays null when the list has only one entry.
     */
    private FamilyRoleRelation mFirstRelation;
    private FamilyRoleRelation mSecondRelation;

    public static final int REQUEST_FAMILY_CALL = 834;
    SendInviteSuccessDialog mSendInviteSuccessDialog;

    public static Intent getLaunchIntent(Context context, FamilyRole familyRole, UserInfoBrief userInfoBrief, String familyPhone){
        Intent intent = new Intent(context, AddFamilyHasAccountActivity.class);
        intent.putExtra(EXTRA_FAMILY_ROLE, familyRole);
        intent.putExtra(EXTRA_FAMILY_INFO, userInfoBrief);
        intent.putExtra(EXTRA_PHONE, familyPhone);
        return intent;
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        // With no profile, the background, phone and name are left as laid out, but the relation
        // buttons are still filled.
        if(mUserInfoBrif != null){
            if(!TextUtils.isEmpty(mUserInfoBrif.getHead_thumb())){
                //头像高斯模糊后作为背景
                ImageLoader.loadImageBitmapListener(mRequestManager,mIvAvatar,mUserInfoBrif.getHead_thumb(),new RequestListener<Bitmap>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap blurred = BitmapUtils.fastblur(AddFamilyHasAccountActivity.this, bitmap,40);
                        if (blurred != null)
                            getIvAddfamilyBg(AddFamilyHasAccountActivity.this).setImageBitmap(blurred);
                        return false;
                    }
                });
            }else{
                //没有头像信息的，使用默认背景
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addfamily_bg_b);
                Bitmap blurred = BitmapUtils.fastblur(this,bitmap,40);
                if (blurred != null){
                    mIvAddfamilyBg.setImageBitmap(blurred);
                }
                // The decoded drawable bitmap is recycled once fastblur has run, and only the
                // blurred result is set on the view.
                bitmap.recycle();
            }
            mTvPhone.setText(mPhoneNumber);
            if(!TextUtils.isEmpty(mUserInfoBrif.getReal_name()))
                mTvName.setText(mUserInfoBrif.getReal_name());
        }
        setDefaultRoleRelation();
    }

    /**
     * Returns the given instance's background view. The Glide listener in initState uses it to set
     * the blurred avatar.
     */
    public static ImageView getIvAddfamilyBg(AddFamilyHasAccountActivity instance) {
        return instance.mIvAddfamilyBg;
    }

    @Override
    public void initUI() {
        mIvAddfamilyBg = (ImageView) findViewById(R.id.iv_addfamily_background);
        mIvAvatar = (ImageCircleView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);

        mTvFamilyCall = (TextView) findViewById(R.id.tv_family_call);

        mRbFirstRelation = (RadioButton) findViewById(R.id.rb_relation_first);
        mRbSecondRelation = (RadioButton) findViewById(R.id.rb_relation_second);

        mBtnInvited = (Button) findViewById(R.id.btn_invited);
        mBtnInvited.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v == mBtnInvited){
            //发送邀请，首先弹出隐私授权家人查看用户的信息
            showAllowedLookDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyRole = (FamilyRole) getIntent().getSerializableExtra(EXTRA_FAMILY_ROLE);
        mUserInfoBrif = (UserInfoBrief) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        setContentView(R.layout.activity_add_family_has_account);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if(httpResult != null){
            if(httpResult instanceof JbfcInviteFamilyRequest.Result){
                // ret_code is read through the HttpPostResult type. Loading is hidden for any
                // reply of this kind, and a non-zero code leaves the page open for another try.
                HttpPostResult result = (JbfcInviteFamilyRequest.Result) httpResult;
                setLoadingVisible(false);
                if(result.ret_code == 0){
                    //返回发送成功
                    showSendInviteSuccessDialog();
                }
            }
        }
    }

    /**获取成功显示提示框
     *
     */
    private void showSendInviteSuccessDialog() {

        if(mSendInviteSuccessDialog == null){
            mSendInviteSuccessDialog = new SendInviteSuccessDialog(this);
        }

        // Both listeners are set again on each show. Each one launches
        // AddFamilySelectedListActivity with its own add_result value and finishes this activity,
        // so the user cannot come back here to resend.
        mSendInviteSuccessDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示添加新家人的界面
                Intent intent = new  Intent(AddFamilyHasAccountActivity.this, AddFamilySelectedListActivity.class);
                intent.putExtra("add_result", 1090);
                startActivity(intent);
                finish();

            }
        });
        mSendInviteSuccessDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示家人列表的界面
                Intent intent = new  Intent(AddFamilyHasAccountActivity.this, AddFamilySelectedListActivity.class);
                intent.putExtra("add_result", 1089);
                startActivity(intent);
                finish();
            }
        });

        mSendInviteSuccessDialog.show();
    }



    /****设置默认的家庭角色关系
     *
     */
    private void setDefaultRoleRelation() {
        //被添加的家人角色名称
        if(mFamilyRole != null){
            mTvFamilyCall.setText(mFamilyRole.getFamily_role_name());
        }

        //显示家庭关系角色信息
        if(mFamilyRole != null && mFamilyRole.getRole_relation_list() != null && mFamilyRole.getRole_relation_list().size() > 0){
            // Only the first two relations are shown, and any further entries are ignored.
            if(mFamilyRole.getRole_relation_list().size() >= 2){
                mRbSecondRelation.setVisibility(View.VISIBLE);
                mFirstRelation = mFamilyRole.getRole_relation_list().get(0);
                mRbFirstRelation.setText(mFirstRelation.getOpp_family_role_name());
                mSecondRelation = mFamilyRole.getRole_relation_list().get(1);
                mRbSecondRelation.setText(mSecondRelation.getOpp_family_role_name());
                //设置默认选择的角色关系
                User userInfo = UserStateHelper.getInstance().getUser();
                if(userInfo != null){
                    // The first relation whose sex equals the current user's sex is checked,
                    // testing the first before the second. For example, if only the second
                    // matches, the second is checked, and if neither matches, the first is
                    // checked. With no logged-in user nothing is checked here, and invited() then
                    // falls back to mSecondRelation.
                    if(userInfo.getUser_sex() != null && mFirstRelation.getSex() != null && userInfo.getUser_sex().equals(mFirstRelation.getSex())){
                        mRbFirstRelation.setChecked(true);
                    }else if(userInfo.getUser_sex() != null && mSecondRelation.getSex() != null && userInfo.getUser_sex().equals(mSecondRelation.getSex())){
                        mRbSecondRelation.setChecked(true);
                    }else{
                        mRbFirstRelation.setChecked(true);
                    }
                }
            }else{
                // With a single relation, the second button is hidden and the first is checked, so
                // invited() always uses mFirstRelation.
                mRbSecondRelation.setVisibility(View.GONE);
                mFirstRelation = mFamilyRole.getRole_relation_list().get(0);
                mRbFirstRelation.setText(mFirstRelation.getOpp_family_role_name());
                mRbFirstRelation.setChecked(true);
            }
        }
    }

    /**弹出隐私授权家人查看用户信息的对话框，确认后发送邀请请求
     *
     */
    private void showAllowedLookDialog() {
        if(mAddAllowedLookDialog == null){
            mAddAllowedLookDialog = new AddFamilyAllowedLookDialog(this);
            mAddAllowedLookDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //调用接口，邀请家人
                    invited();
                }
            });
        }

        mAddAllowedLookDialog.show();
        mAddAllowedLookDialog.setConfirmText(getString(R.string.auth_tpa_auth));
        mAddAllowedLookDialog.showTipsLeft(getString(R.string.family_allow_look_tip));
    }

    /**确认授权家人看到自己账户信息之后，开始发送邀请请求
     *
     */
    private void invited(){
        FamilyRoleRelation roleRelation;
        if(mRbFirstRelation.isChecked()){
            roleRelation = mFirstRelation;
        }else{
            roleRelation = mSecondRelation;
        }
        // No usable relation exists, for example when the role had an empty relation list, so no
        // request is sent and the loading indicator is never shown.
        if(roleRelation == null){
            return;
        }

        JbfcInviteFamilyRequest request = new JbfcInviteFamilyRequest();
        JbfcInviteFamilyEntity entity = new JbfcInviteFamilyEntity();
        // All five permission flags are sent as 1, granting every one of them.
        entity.setBirthday_remind(1);
        entity.setDose_remind(1);
        entity.setOp_my_health_record(1);
        entity.setSee_my_health_record(1);
        entity.setTimed_send_drug(1);
        // The title and opp_family_role_id come from the role chosen for the invitee. The content
        // and family_role_id come from the checked relation's opp fields, which are the same
        // values shown on its radio button.
        entity.setInvite_title(mFamilyRole.getFamily_role_name());
        entity.setOpp_family_role_id(mFamilyRole.getFamily_role_id());
        entity.setInvite_content(roleRelation.getOpp_family_role_name());
        entity.setFamily_role_id(roleRelation.getOpp_family_role_id());
        // The invitee is identified by the user id in the profile passed at launch.
        entity.setMember_user_id(mUserInfoBrif.getUser_id());
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
}
