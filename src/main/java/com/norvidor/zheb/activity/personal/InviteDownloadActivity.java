/*
 * Shows six share targets for inviting others to download the app. Each click logs an analytics
 * event and passes the chosen platform name to ShareManager.invitedDownload. Platform names come
 * from the ShareSDK classes' NAME constants, with the literal "message" for the text-message
 * entry.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.ShareManager;

/**
 * 邀请下载
 */
public class InviteDownloadActivity extends YiBaoBaseActivity {
    private View mViewWeixChat; // 微信聊天
    private View mViewWeixfriends; // 微信朋友圈
    private View mViewSina; // 微博
    private View mViewQQFriends; // qq好友
    private View mViewQzone; // qq空间
    private View mViewMessage; // 短信

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_download);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResponse) {

    }

    @Override
    public void initUI() {
        // Each of the six views is registered with this activity as its listener, so all six
        // clicks reach onClick.
        mViewWeixChat = findViewById(R.id.home_group_one);
        mViewWeixfriends = findViewById(R.id.home_group_two);
        mViewSina = findViewById(R.id.home_group_three);
        mViewQQFriends = findViewById(R.id.home_group_five);
        mViewQzone = findViewById(R.id.home_group_six);
        mViewMessage = findViewById(R.id.home_group_seven);
        mViewWeixChat.setOnClickListener(this);
        mViewWeixfriends.setOnClickListener(this);
        mViewSina.setOnClickListener(this);
        mViewQQFriends.setOnClickListener(this);
        mViewQzone.setOnClickListener(this);
        mViewMessage.setOnClickListener(this);
    }

    @Override
    public void initState() {
        // The title comes from CustomFunctionNameHelper for the YQXZ key, not from a fixed string.
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YQXZ));
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        // The event is logged before the platform is resolved, so it is recorded for every click
        // handled here.
        MbClickUtils.onClickEvent(InviteDownloadActivity.this, getClass(), "邀请下载_分享");
        // If the clicked view matches none of the six, the empty name is still passed to
        // ShareManager.
        String name = "";
        if (v == mViewWeixChat) {
            name = Wechat.NAME;
        } else  if (v == mViewWeixfriends) {
            name = WechatMoments.NAME;
        } else  if (v == mViewSina) {
            name = SinaWeibo.NAME;
        } else  if (v == mViewQQFriends) {
            name = QQ.NAME;
        } else  if (v == mViewQzone) {
            name = QZone.NAME;
        } else  if (v == mViewMessage) {
            name = "message";
        }

        ShareManager.invitedDownload(this, name);
    }
}
