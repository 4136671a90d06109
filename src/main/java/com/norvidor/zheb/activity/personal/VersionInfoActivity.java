package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.lib.utils.network.xupdate.UpdateParser;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.utils.LogFileHelper;
import com.norvidor.zheb.view.ZhebUpdatePrompter;
import com.xuexiang.xupdate.XUpdate;

import java.util.Calendar;

/**
 * 版本信息
 */
public class VersionInfoActivity extends YiBaoBaseActivity {
    /**
     * Counts version-label taps that fall within three seconds of mExitTime; see onClick.
     */
    private int count = 0;
    private long mExitTime;
    private TextView mTextPhone;
    private TextView mTextVersion;
    private View mViewCopyRight;
    private TextView mTvCopyRight;
    private ImageView mIvQrcode;

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void initManager() {
        mTextVersion.setText(GlobalManager.getVersionName());
    }

    @Override
    public void initState() {
        setTitle("版本信息");
        setTitleBarVisible(true);
        try {
            //检查版本升级
            XUpdate.newBuild(this)
                    .updateUrl("https://dl.vendor.example/app/version/app_android.json#url_ignore")
                    .updateParser(new UpdateParser(GlobalManager.getVersionCode(), true))
                    .updatePrompter(new ZhebUpdatePrompter())
                    .update();
        } catch (Exception e) {
        }

        boolean showCopyRight = CustomerConfig.needShowCopyRight();
        mViewCopyRight.setVisibility(showCopyRight ? View.VISIBLE : View.GONE);
        // The end year is read from the device calendar each time the screen is set up.
        String copyRightText = "Copyright ©2015-" + Calendar.getInstance().get(Calendar.YEAR)
                + " VENDOR. All Rights Reserved.";
        mTvCopyRight.setText(copyRightText);
    }

    @Override
    public void initUI() {
        mTextVersion = (TextView) findViewById(R.id.text_version);
        mTextVersion.setOnClickListener(this);
        mTextPhone = (TextView) findViewById(R.id.service_phone);
        mTextPhone.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTextPhone);

        mViewCopyRight = findViewById(R.id.version_copyright);
        mTvCopyRight = findViewById(R.id.tv_copyright);
        mIvQrcode = findViewById(R.id.iv_qrcode);
        mIvQrcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextPhone) { //电话
            new DialCallDialog(this, mTextPhone.getText().toString()).show();
        } else if (v == mTextVersion) { //版本号
            // A tap more than 3000 ms after mExitTime starts a new window and resets the count to
            // 0; later taps inside the window add one each. For example, taps at 0, 200, 400, 600,
            // 800 and 1000 ms give counts 0 to 5, so the sixth tap triggers. The window start is
            // not moved after a trigger, so further taps within the same three seconds keep
            // counting from 0.
            if (System.currentTimeMillis() - mExitTime > 3000) {
                mExitTime = System.currentTimeMillis();
                count = 0;
            } else {
                count++;
                if (count == 5) {
                    Toaster.show(GlobalManager.getVersionName());
                    LogFileHelper.printStepFile(this);
                    LogFileHelper.copyCoverageFile(this);
                    count = 0;
                }
            }

        } else if (v == mIvQrcode) {
            Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.norvidor.doctor");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        // Only menu 0 is handled here; other ids get just the base class handling.
        switch (menu) {
            case 0: // 菜单分享
                String shareTitle = "智慧E保 : 您身边的健康管理专家";
                String shareDescription = "我发现了一款很好用的健康管理APP~点点看,一起来玩吧!";
                String shareUrl = "http://www.vendor.example/html/appDownload/downloading.html";
                String shareImageUrl = "http://appdown.vendor.example/app/resource/app_logo.png";
                // The share type travels in the config alongside the title, description, link and
                // image passed to ShareManager.
                ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.INVITED_DOWNLOAD);
                ShareManager.doShareTextConfig(
                        this,
                        shareTitle,
                        shareDescription,
                        shareUrl,
                        shareImageUrl,
                        config);
                break;
        }
    }
}
