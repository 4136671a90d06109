/*
 * Tells the user that the looked-up number has no account, using the family call passed in the
 * launch intent, and offers three buttons for inviting that person to download the app. Each
 * button sends a channel name to ShareManager.invitedDownload: the QQ and WeChat SDK platform
 * names, or "message" for SMS.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.ShareManager;

/**
 * 手机号码没有添加E保账号异常提示界面
 * 分享QQ、微信、短信通知用户下载APP；
 *
 */
public class AddFamilyNoAccountActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY_CALL = "family_call";

    public static Intent getLaunchIntent(Context context, String familyCall) {
        Intent intent = new Intent(context, AddFamilyNoAccountActivity.class);
        intent.putExtra(EXTRA_FAMILY_CALL, familyCall);
        return intent;
    }

    private TextView mTvNoAccountTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_no_account);
    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);

        String familyCall = getIntent().getStringExtra(EXTRA_FAMILY_CALL);
        // Runs after mTvNoAccountTips has been bound in initUI; the tip is the family call
        // followed by the fixed suffix.
        mTvNoAccountTips.setText(familyCall + "的智慧E保账号不存在");
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTvNoAccountTips = findViewById(R.id.tv_no_account_tips);

        findViewById(R.id.layout_share_qq).setOnClickListener(this);
        findViewById(R.id.layout_share_wechat).setOnClickListener(this);
        findViewById(R.id.layout_share_message).setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, so only the three share layouts registered in
        // initUI do anything.
        int id = view.getId();
        if (id == R.id.layout_share_qq) {
            // QQ
            share(QQ.NAME);
        } else if (id == R.id.layout_share_wechat) {
            // 微信
            share(Wechat.NAME);
        } else if (id == R.id.layout_share_message) {
            // 短信
            share("message");
        }
    }

    /**
     * Passes this activity and the channel name straight to ShareManager, which does the actual
     * invite.
     */
    private void share(String name) {
        ShareManager.invitedDownload(this, name);
    }
}
