/*
 * Shows a family member, passed in as a serialized FamilyExtra, with avatar, relation and
 * nickname, and offers two upgrade routes: one for a member who already has an account and one for
 * a member without. onCreate reads the extra, initUI routes both choice views to this activity's
 * onClick, and initState fills in the member details.
 */
package com.norvidor.zheb.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class FamilyUpgradeActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the serialized FamilyExtra; it has the same value as the key
     * FamilyUpgradeIntroduceActivity uses when it starts this screen.
     */
    public static final String FAMILY_INFO = "family_info";
    private ImageView mImageHead;
    private TextView mTextRelation, mTextNickName;
    private View mViewHaveAccount, mViewNoAccount;

    private FamilyExtra mFamilyExtra;

    @Override
    public void initUI() {
        mImageHead = (ImageView) findViewById(R.id.family_head_image);
        mTextRelation = (TextView) findViewById(R.id.famliy_relation);
        mTextNickName = (TextView) findViewById(R.id.famliy_nickname);
        mViewHaveAccount = findViewById(R.id.family_have_account);
        mViewNoAccount = findViewById(R.id.family_no_account);

        mViewHaveAccount.setOnClickListener(this);
        mViewNoAccount.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("家人关系升级");
        setTitleBarVisible(true);
        if (mFamilyExtra != null) {
            // The avatar is loaded only for a non-null, non-empty thumbnail, with the default
            // portrait as fallback; otherwise the layout's own image stays.
            if (mFamilyExtra.head_thumb != null && !mFamilyExtra.head_thumb.equals("")) {
                ImageLoader.loadImageGlide(mRequestManager, mImageHead, mFamilyExtra.head_thumb,R.drawable.me_message_head_portrait_two);
            }
            mTextRelation.setText(mFamilyExtra.opp_family_role_name);
            // The nickname appears in parentheses next to the relation name.
            mTextNickName.setText("(" + mFamilyExtra.member_name + ")");
        }

    }

    @Override
    public void onClick(View view) {
        if (view == mViewHaveAccount) {
            Intent intent = new Intent(FamilyUpgradeActivity.this, FamilyHaveAccountActivity.class);
            // Forwards the same FamilyExtra under a literal key equal to FAMILY_INFO.
            intent.putExtra("family_info", mFamilyExtra);
            startActivity(intent);

        }
        if (view == mViewNoAccount) {
            // Only the relation name, made a String by the empty-string concatenation, is passed
            // to the no-account screen.
            startActivity(AddFamilyNoAccountActivity.getLaunchIntent(this, "" + mFamilyExtra.opp_family_role_name));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(FAMILY_INFO);
        // Without the extra no layout is set, so the screen stays empty.
        if (mFamilyExtra == null) {
            return;
        }
        setContentView(R.layout.activity_family_upgrade_phone);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {

    }


}
