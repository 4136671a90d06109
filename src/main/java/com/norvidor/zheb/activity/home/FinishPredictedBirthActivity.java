/*
 * Reads the family member and an optional pregnancy id from the launching intent, and closes at
 * once if there is no member. The avatar, the member's name and the birth note are then filled
 * from those extras. The look-back button exists only when a pregnancy id came along, and it opens
 * that pregnancy's records. Starting a new pregnancy opens the due-date screen and closes this
 * one.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * Shown instead of the fetal heart monitor once the member's pregnancy has ended (the baby is
 * born): the mother, the note of the birth, a way back to the pregnancy's records, and a way to
 * start a new pregnancy (setting its due date).
 */
public class FinishPredictedBirthActivity extends YiBaoBaseActivity {

    public static final String EXTRA_REMARK = "remark";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_PREGNANCY_ID = "pregnancy_id";

    private FamilyExtra mFamilyExtra;
    private Integer mPregnancyId;
    private ImageView mIvAvatar;
    private TextView mTvFamilyCall;
    private TextView mTvTip;
    private View mBtnLookBack;
    private View mBtnReopen;

    /**
     * The member goes in as a Serializable extra. pregnancyId may be null, which leaves the
     * look-back button hidden.
     */
    public static Intent getIntentLauncherIntent(Context context, String remark, FamilyExtra familyExtra, Integer pregnancyId) {
        Intent intent = new Intent(context, FinishPredictedBirthActivity.class);
        intent.putExtra(EXTRA_REMARK, remark);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_PREGNANCY_ID, pregnancyId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A boxed Integer is stored through the Serializable overload of putExtra, so reading it
        // back the same way keeps a missing id as null rather than 0.
        mPregnancyId = (Integer) getIntent().getSerializableExtra(EXTRA_PREGNANCY_ID);
        // Without a member there is nothing to show, so the screen finishes before any layout is
        // set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_finish_predicted_birth);
    }

    @Override
    public void initUI() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvFamilyCall = findViewById(R.id.tv_family_call);
        mTvTip = findViewById(R.id.tv_to_be_mother_tip);
        mBtnLookBack = findViewById(R.id.btn_look_back);
        mBtnReopen = findViewById(R.id.btn_reopen);
        mBtnLookBack.setOnClickListener(this);
        mBtnReopen.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("胎心监测");
        setTitleBarVisible(true);
        ImageLoader.loadImageGlide(mRequestManager, mIvAvatar, mFamilyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
        // A remark name the user gave wins over the member's role name.
        mTvFamilyCall.setText(mFamilyExtra.haveRemarkName() ? mFamilyExtra.remark_name : mFamilyExtra.opp_family_role_name);
        String remark = getIntent().getStringExtra(EXTRA_REMARK);
        // A missing or empty note hides the tip line entirely.
        mTvTip.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        mTvTip.setText(remark);
        mBtnLookBack.setVisibility(mPregnancyId != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Repeats the visibility guard, so a null id never reaches the record screen.
        if (v == mBtnLookBack && mPregnancyId != null) {
            startActivity(MyFetalHeartRecordActivity.getLaunchIntent(this, mPregnancyId, mFamilyExtra));
        } else if (v == mBtnReopen) {
            startActivity(SetPretictedDateActivity.getLauncherIntent(this, mFamilyExtra, null));
            // Finishing means going back from the due-date screen does not return here.
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
