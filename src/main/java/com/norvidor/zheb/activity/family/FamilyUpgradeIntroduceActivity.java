/*
 * Introduces the upgrade of a family member passed as a serialized FamilyExtra, showing avatar,
 * relation, nickname, a tip and one upgrade button. The tip and the button's target are both
 * chosen by the same is_bind check, so they always match. A member with is_bind 1 is sent to the
 * add-family selection list. Any other member goes to FamilyUpgradeActivity, which receives the
 * same extra.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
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

/**
 * 家人列表-可以升级的家人，引导升级页面
 */
public class FamilyUpgradeIntroduceActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the FamilyExtra; getLaunchIntent writes it and onCreate reads it back.
     */
    public static final String FAMILY_INFO = "family_info";
    private ImageView mImageHead;
    private TextView mTextRelation, mTextNickName;
    private View mViewfamilyUpgrade;

    private FamilyExtra mFamilyExtra;
    private TextView mTvUpgradeTips;

    /**
     * Builds the start intent with the member stored under FAMILY_INFO, the key onCreate expects.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, FamilyUpgradeIntroduceActivity.class);
        intent.putExtra(FAMILY_INFO, familyExtra);
        return intent;
    }

    @Override
    public void initUI() {
        mImageHead = (ImageView) findViewById(R.id.family_head_image);
        mTextRelation = (TextView) findViewById(R.id.famliy_relation);
        mTextNickName = (TextView) findViewById(R.id.famliy_nickname);
        mViewfamilyUpgrade = findViewById(R.id.family_upgrade_view);

        mViewfamilyUpgrade.setOnClickListener(this);

        mTvUpgradeTips = (TextView) findViewById(R.id.tv_upgrade_tips);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("家人关系升级");
        setTitleBarVisible(true);
        if (mFamilyExtra != null) {
            if (mFamilyExtra.head_thumb != null && !mFamilyExtra.head_thumb.equals("")) {
                ImageLoader.loadImageGlide(mRequestManager, mImageHead, mFamilyExtra.head_thumb,R.drawable.me_message_head_portrait_two);
            }
            mTextRelation.setText(mFamilyExtra.opp_family_role_name);
            mTextNickName.setText("(" + mFamilyExtra.member_name + ")");
        }
        // is_bind is a nullable Integer; only the value 1 selects the bound tip, while null or any
        // other value counts as unbound.
        if(mFamilyExtra != null&&
                mFamilyExtra.is_bind != null&&mFamilyExtra.is_bind == 1){
            mTvUpgradeTips.setText(R.string.upgrade_family_account_tip);
        }else{
            mTvUpgradeTips.setText("点击“立即升级”，根据提示，完成家人升级");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewfamilyUpgrade) {
            // A bound member goes to the multi-select add-family list with 1 and the extra; any
            // other goes to FamilyUpgradeActivity, read there by its own FAMILY_INFO key of the
            // same value.
            if (mFamilyExtra.is_bind != null && mFamilyExtra.is_bind == 1) {//已绑定未成为家人
                startActivity(AddFamilySelectedMoreListActivity.getLaunchIntenr(this, 1, mFamilyExtra));
            } else {//未绑定
                Intent intent = new Intent(FamilyUpgradeIntroduceActivity.this, FamilyUpgradeActivity.class);
                intent.putExtra(FamilyUpgradeActivity.FAMILY_INFO, mFamilyExtra);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(FAMILY_INFO);
        // A missing extra leaves the screen without a layout.
        if (mFamilyExtra == null) {
            return;
        }
        setContentView(R.layout.activity_family_upgrade);
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {

    }


}
