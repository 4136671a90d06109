/*
 * Shows a pending family-circle invitation beside the current user's own name and avatar, and lets
 * the user accept or reject it. Accepting first opens a privacy authorization dialog, and only its
 * confirm button sends the request. Rejecting sends the request at once. Both paths go through
 * handlerInvited, and the server reply comes back in onDataResonse. On ret_code 0 that calls
 * handlerResult, which reads the mAccepted flag set in onClick. On accept, it adds the returned
 * family to the family list and removes the invitation. On reject, it only removes the invitation.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcAcceptInviteFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcAcceptInviteFamilyEntity;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.family.FamilyC;
import com.norvidor.protocal.model.family.FamilyInvite;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.content.FamilyCircleIntroContent;
import com.norvidor.zheb.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.zheb.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.ImageCircleView;

/**家庭接收他人邀请的页面
 */
public class AddFamilyAcceptInvitedActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which getLaunchIntent stores the invitation and onCreate reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_BEINVITED_INFO = "beinvited_info";

    private ImageCircleView mIvInvitedAvatar;
    private TextView mTvInvitedCall;
    private TextView mTvInvitedName;
    //接受邀请的用户信息
    private ImageCircleView mIvAcceptInvitedAvatar;
    private TextView mTvAcceptInvitedCall;
    private TextView mTvAcceptInvitedName;

    private TextView mTvAcceptTips;
    private TextView mTvInvitedTime;
    private LinearLayout mLayoutInvited;
    private LinearLayout mLayoutAcceptInvited;

    private Button mBtnAccept;
    private Button mBtnReject;
    private AddFamilyAllowedLookDialog mAddAllowedLookDialog;//隐私授权家人查看账户信息
    private FamilyInvite mBeInvited;//被邀请者信息
    /**
     * Set by onClick before any request is sent. handlerResult reads it to tell an accept reply
     * from a reject reply, since both arrive as the same result type.
     */
    private boolean mAccepted = false;

    public static Intent getLaunchIntent(Context context, FamilyInvite beInvitedInfo){
        Intent intent = new Intent(context, AddFamilyAcceptInvitedActivity.class);
        intent.putExtra(EXTRA_BEINVITED_INFO, beInvitedInfo);
        return intent;
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        //显示信息
        showUserInfo();
    }

    @Override
    public void initUI() {
        mIvInvitedAvatar = (ImageCircleView) findViewById(R.id.iv_invited_avatar);
        mTvInvitedCall = (TextView) findViewById(R.id.tv_invited_family_call);
        mTvInvitedName = (TextView) findViewById(R.id.tv_invited_nick_name);

        mIvAcceptInvitedAvatar = (ImageCircleView) findViewById(R.id.iv_accept_invited_avatar);
        mTvAcceptInvitedCall = (TextView) findViewById(R.id.tv_invited_accept_family_call);
        mTvAcceptInvitedName = (TextView) findViewById(R.id.tv_invited_accept_nick_name);

        mTvAcceptTips = (TextView) findViewById(R.id.tv_invited_tips);
        mTvInvitedTime = (TextView) findViewById(R.id.tv_invited_time);

        mBtnAccept = (Button) findViewById(R.id.btn_invited_sure);
        mBtnAccept.setOnClickListener(this);
        mBtnReject = (Button) findViewById(R.id.btn_invited_reject);
        mBtnReject.setOnClickListener(this);

        mLayoutInvited = (LinearLayout) findViewById(R.id.layout_invited_info);
        mLayoutAcceptInvited = (LinearLayout) findViewById(R.id.layout_accept_invited_info);

        new FamilyCircleIntroContent(this, findViewById(R.id.layout_family_circle_intro));

    }

    @Override
    public void onClick(View v) {
        if(v == mBtnAccept){
            //点击接受
            mAccepted = true;
            //首先弹出隐私授权对话框，确认后发送接受请求
            showAuthorizationTipDialog();
        }else if(v == mBtnReject){
            // Reject skips the authorization dialog and sends is_accept 0 straight away.
            mAccepted = false;
            handlerInvited(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the invitation nothing can be displayed or sent, so the activity finishes before
        // any content view is set.
        mBeInvited = (FamilyInvite) getIntent().getSerializableExtra(EXTRA_BEINVITED_INFO);
        if(mBeInvited == null){
            finish();
            return;
        }

        setContentView(R.layout.activity_add_family_accept_invited);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if(httpResult != null){
            if(httpResult instanceof JbfcAcceptInviteFamilyRequest.Result){
                // The loading indicator is hidden for every reply of this type. On a non-zero
                // ret_code nothing else happens and the page stays open, so the user can try
                // again.
                setLoadingVisible(false);
                JbfcAcceptInviteFamilyRequest.Result result = (JbfcAcceptInviteFamilyRequest.Result) httpResult;
                if(result.ret_code == 0){
                    handlerResult(result.mFcFamily);
                    // A points toast appears only when task scores are not hidden and the score is
                    // positive. For example, a score of 5 gives "恭喜,收获5积分～", while 0 shows
                    // nothing.
                    if (EcardListHelper.getInstance().isHideTaskScore() == false && result.mFcFamily.getTask_score() > 0){
                        ModuleZhebAppInit.showToastCenter("恭喜,收获"+result.mFcFamily.getTask_score()+"积分～");
                    }
                }
            }
        }
    }

    /**显示对应的用户信息
     *
     */
    private void showUserInfo(){
        //被邀请家人的信息
        mTvInvitedCall.setText(mBeInvited.getFamily_role_name());//家人描述
        // The inviter's real name is shown in parentheses after the role name and is left unset
        // when empty. The avatar is likewise loaded only when a thumbnail is present.
        if(!TextUtils.isEmpty(mBeInvited.getReal_name()))
            mTvInvitedName.setText("(" + mBeInvited.getReal_name() + ")");
        if(!TextUtils.isEmpty(mBeInvited.getHead_thumb()))
            ImageLoader.loadImageGlide(mRequestManager, mIvInvitedAvatar, mBeInvited.getHead_thumb());

        //接受邀请的家人本人信息
        User userInfo = UserStateHelper.getInstance().getUser();
        // With no logged-in user, the accepting side keeps whatever the layout shows by default.
        if(userInfo != null){
            mTvAcceptInvitedCall.setText(userInfo.getReal_name());
            if(!TextUtils.isEmpty(userInfo.getHead_thumb()))
                ImageLoader.loadImageGlide(mRequestManager, mIvAcceptInvitedAvatar, userInfo.getHead_thumb());
        }

        String familyCall = mBeInvited.getFamily_role_name();//家庭关系名称
        mTvAcceptTips.setText(familyCall + "邀请您加入家庭圈");

        // The invitation's updated_at value is used as the invitation time, formatted by
        // TimeUtil.getDateYmd.
        String time = TimeUtil.getDateYmd(mBeInvited.getUpdated_at());
        mTvInvitedTime.setText("邀请时间:" + time);
        resetView();
    }


    /**执行接口后的操作
     *
     * @param family
     */
    private void handlerResult(FamilyC family){
        // An accept reply without a family leaves both lists unchanged and keeps the page open. A
        // reject reply never looks at the family.
        if(mAccepted){
            if(family != null){
                //接受邀请之后，将新生成的家庭在加入到当前的家庭列表中，刷新列表；第二，删除被邀请家人列表数据
                FcFamilyListHelper.getInstance().addFamily(family);
                FamilyCircleBeInvitedListHelper.getInstance().removeInvited(mBeInvited);
                finish();
            }
        }else{
            //拒绝后，直接刷新被邀请家人列表
            FamilyCircleBeInvitedListHelper.getInstance().removeInvited(mBeInvited);
            // Reject leaves through onBackPressed, while accept leaves through finish.
            onBackPressed();
        }
    }

    /**异步接口，处理家人邀请的接受或拒绝
     *
     * @param see 是否接受邀请，1接受，0拒绝
     */
    private void handlerInvited(int see){
        JbfcAcceptInviteFamilyRequest request = new JbfcAcceptInviteFamilyRequest();
        JbfcAcceptInviteFamilyEntity entity = new JbfcAcceptInviteFamilyEntity();
        // is_accept carries the caller's choice: 1 from the dialog confirm, 0 from the reject
        // button. see_my_health_record is sent as 1 in both cases.
        entity.setFamily_invite_id(mBeInvited.getFamily_invite_id());
        entity.setIs_accept(see);
        entity.setSee_my_health_record(1); //允许对方查看自己的健康档案
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * 调整视图大小保证一致性
     */
    private void resetView() {
        // The inviter avatar's width is the minimum width for both info blocks, so the two sides
        // line up.
        int defaultViewWidth = ViewUtils.getViewWidth(mIvInvitedAvatar);

        resetViewWidth(defaultViewWidth, mLayoutInvited);
        resetViewWidth(defaultViewWidth, mLayoutAcceptInvited);
    }

    private void resetViewWidth(int defaultViewWidth, LinearLayout mLayoutAcceptInvited) {
        // Only a layout narrower than the avatar is widened. For example, with an avatar of 120 a
        // layout of 90 becomes 120, and one of 150 is left alone.
        if (ViewUtils.getViewWidth(mLayoutAcceptInvited) < defaultViewWidth){
            ViewGroup.LayoutParams params = mLayoutAcceptInvited.getLayoutParams();
            // A view with no layout params gets fresh ones with the target width and WRAP_CONTENT
            // height.
            if (params == null){
                params = new ViewGroup.LayoutParams(defaultViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                params.width = defaultViewWidth;
            }
            mLayoutAcceptInvited.setLayoutParams(params);
        }
    }


    /**弹出隐私授权家人查看用户信息的对话框，确认后调用接受邀请的请求
     *
     */
    private void showAuthorizationTipDialog() {
        // The dialog and its confirm listener are created once and reused on later taps, so the
        // listener is never attached twice.
        if(mAddAllowedLookDialog == null){
            mAddAllowedLookDialog = new AddFamilyAllowedLookDialog(this);
            mAddAllowedLookDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    handlerInvited(1);//调用接口，接受邀请
                }
            });
        }

        mAddAllowedLookDialog.show();
        // The confirm text and the left tip are set after show() on every call.
        mAddAllowedLookDialog.setConfirmText(getString(R.string.auth_tpa_auth));
        mAddAllowedLookDialog.showTipsLeft(getString(R.string.family_allow_look_tip));
    }
}
