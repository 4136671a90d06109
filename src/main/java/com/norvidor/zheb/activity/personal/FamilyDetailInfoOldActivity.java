/*
 * Shows one family member's details (avatar, age, role and name, a health list) and lets the user
 * call them, set reminders, open their health info or delete them. The member arrives as a
 * serializable extra read in onCreate. initUI binds the views and creates the adapter, and
 * initManager then fills them, so initUI has to run first. A registered observer on the shared
 * family list reloads the member when the list changes, or closes the screen if the member is
 * gone. onDestroy unregisters it. Deleting sends a request whose result arrives in onDataResonse.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.user.request.JbuDeleteFamilyRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteFamilyEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.personal.adapter.HealthCloundAdapter;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.utils.Utils;
import com.norvidor.zheb.view.ImageCircleView;
import com.norvidor.zheb.view.RecyclerViewDivider;

import java.util.Observable;
import java.util.Observer;

public class FamilyDetailInfoOldActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which getLaunchIntent stores the FamilyExtra that onCreate reads back.
     */
    public static final String EXTRA_FAMILY_INFO = "family_info";
    private LinearLayout mLayoutTitlebarBackArea;
    private TextView mTvTitle;
    private ImageCircleView mIvUserAvatar;
    private TextView mTvFamilyCall;
    private TextView mTvAge;
    private LinearLayout mLayoutOldFamily;
    private TextView mTvPhoneCallOld;
    private TextView mTvSetReminderOld;
    private RecyclerView mRecyclerview;
    private Button mBtnDeleteFamily;
    private TextDrawableView mTvAddRemark;
    /**
     * Member being shown. It is replaced by a fresh conversion each time the observer reloads it,
     * so click handlers always use the latest copy.
     */
    private FamilyExtra mFamilyExtra;
    private Observer mFamilyStateObserver;
    HealthCloundAdapter mHealthCloundAdapter;

    @Override
    public void initManager() {
        mFamilyStateObserver=new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // state 1: the family list changed, reload this member or close if it is gone
                if(data!=null&&data instanceof Integer&&(Integer) data==1) {
                    Family family=FamilyListHelper.getInstance().getFamilyFromID(mFamilyExtra.family_id);
                    if(family!=null){
                        mFamilyExtra=FamilyListHelper.getInstance().convertFamilyExtra(family);
                        showFamilyInfo();
                    }else{
                        finish();
                    }
                }
            }
        };
        // The observer is registered before the first render. showFamilyInfo then draws from the
        // intent's copy until a list change arrives.
        FamilyListHelper.getInstance().addObserver(mFamilyStateObserver);
        showFamilyInfo();
    }

    @Override
    public void initState() {
        mTvTitle.setText("详细资料");
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = (LinearLayout) findViewById(R.id.layout_titlebar_back_area);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvUserAvatar = (ImageCircleView) findViewById(R.id.iv_user_avatar);
        mTvFamilyCall = (TextView) findViewById(R.id.tv_family_call);
        mTvAge = (TextView) findViewById(R.id.tv_age);
        mLayoutOldFamily = (LinearLayout) findViewById(R.id.layout_old_family);
        mTvPhoneCallOld = (TextView) findViewById(R.id.tv_phone_call_old);
        mTvSetReminderOld = (TextView) findViewById(R.id.tv_set_reminder_old);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mBtnDeleteFamily = (Button) findViewById(R.id.btn_delete_family);
        mTvAddRemark = (TextDrawableView) findViewById(R.id.tv_add_remark);

        // Each listener is `this`, and onClick tells the source apart by comparing the view
        // reference against these fields.
        mLayoutTitlebarBackArea.setOnClickListener(this);
        mTvPhoneCallOld.setOnClickListener(this);
        mTvSetReminderOld.setOnClickListener(this);
        mBtnDeleteFamily.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(true);
        RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(this);
        // The divider is transparent, so it only adds 8 units of gap scaled by screen height. For
        // example, a scale of 1.5 gives a 12-unit gap between health items.
        builder.setColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.trans))
                .setSize(8.0F * ResolutionUtils.getScaleHeight())
                .setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.addItemDecoration(builder.build());
        // The adapter is created here but only gets its data in showFamilyInfo, so showFamilyInfo
        // must not run before initUI.
        mHealthCloundAdapter = new HealthCloundAdapter();
        mRecyclerview.setAdapter(mHealthCloundAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v == mLayoutTitlebarBackArea) {
            onBackPressed();
        } else if (v == mTvPhoneCallOld) {
            PhoneUtils.callDial(this, mFamilyExtra.mobile_no);
        } else if (v == mTvSetReminderOld) {
            Intent intent = new Intent(this, MineRemindersActivity.class);
            // The reminders screen receives the member under the key "family", not
            // EXTRA_FAMILY_INFO.
            intent.putExtra("family", mFamilyExtra);
            startActivity(intent);
        } else if (v == mBtnDeleteFamily) {
            deleteOldFamily();
        } else if (v == mIvUserAvatar) {
            startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(this,mFamilyExtra));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so the field is already set if the base
        // onCreate reaches code that uses mFamilyExtra.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_family_detail_info);
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored. Only delete results are handled; any other result type falls
        // through untouched.
        if (result == null) {
            return;
        }
        if (result instanceof JbuDeleteFamilyRequest.Result) {
            // Hides the loader that deleteOldFamily showed, whether or not the delete succeeded.
            setLoadingVisible(false);
            if (((JbuDeleteFamilyRequest.Result) result).ret_code == 0) {
                // Only ret_code 0 counts as success. The shared list is updated before closing so
                // other observers of the list see the removal.
                FamilyListHelper.getInstance().removeFamily(mFamilyExtra.family_id);
                finish();
            } else {
                Toaster.show("删除家人失败");
            }
        }
    }

    private void deleteOldFamily() {
        JbuDeleteFamilyRequest request = new JbuDeleteFamilyRequest();
        JbuDeleteFamilyEntity entity = new JbuDeleteFamilyEntity();
        entity.setFamily_id(mFamilyExtra.family_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        // The loader stays up until onDataResonse receives the delete result.
        setLoadingVisible(true);
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, FamilyDetailInfoOldActivity.class);
        intent.putExtra(EXTRA_FAMILY_INFO, familyExtra);
        return intent;
    }

    private void showFamilyInfo(){
        // The placeholder drawable is used when head_thumb is absent or fails to load.
        ImageLoader.loadImageGlide(mRequestManager,mIvUserAvatar,mFamilyExtra.head_thumb,R.drawable.me_message_head_portrait_two);
        // With no birth date the age view keeps whatever text it already had, including a value
        // from an earlier render.
        if(mFamilyExtra.birth_day!=null){
            mTvAge.setText(Utils.getAge(mFamilyExtra.birth_day)+"岁");
        }

        mLayoutOldFamily.setVisibility(View.VISIBLE);
        // An empty or null mobile number hides the call button. Nothing in this method shows it
        // again.
        if (TextUtils.isEmpty(mFamilyExtra.mobile_no)) {
            mTvPhoneCallOld.setVisibility(View.GONE);
        }
        mTvFamilyCall.setText(mFamilyExtra.opp_family_role_name +
                FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));
        mHealthCloundAdapter.setFamilyExtra(mFamilyExtra);
    }

    @Override
    public void onDestroy() {
        // Removing the observer stops the singleton list from holding this activity and calling
        // finish or showFamilyInfo after destruction.
        if(mFamilyStateObserver!=null)FamilyListHelper.getInstance().deleteObserver(mFamilyStateObserver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this,ContextCompat.getColor(this,com.norvidor.base_ui.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }
}
