/*
 * Adds a share action and a shortcut to a fixed page on top of the inherited web screen, and shows
 * a guide dialog after pages finish loading until the user cancels it. Share data lives in three
 * fields that stay null until registerShareInfo fills them; doShareSport reads them and sends
 * nothing while the URL is empty. The menu icons and the web view come from WebActivity.
 */
package com.norvidor.zheb.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.SportGuideDialog;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.utils.ActivityUtils;

public class SportWebActivity extends WebActivity {
    private String mShareTitle;
    private String mShareText;
    private String mShareUrl;

    @Override
    public void initState() {
        super.initState();
        setMenuLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first for every view; the menu checks below only add to
        // it.
        super.onClick(v);
        if (mIvMenu1 == v) {
            doShareSport();
        } else if (v == mIvMenu2) {
            mWebView.loadUrl(ActivityUtils.SPORT_CIRCLE);
        }
    }

    private void doShareSport() {
        // Nothing is shared before registerShareInfo has supplied a non-empty URL; title and text
        // are passed on as they were registered.
        if (!TextUtils.isEmpty(mShareUrl)) {
            String shareImgUrl = UserStateHelper.getInstance().getUserHeadThumb();
            ShareConfig config = new ShareConfig();
            config.withShareDataType(ShareDataType.SPORT);
            ShareManager.doShareTextConfig(SportWebActivity.this, mShareTitle, mShareText, mShareUrl, shareImgUrl, config);
        }
    }

    @Override
    public void onH5PageFinished(WebView view, String url) {
        // The flag turns false only when the guide's cancel action fires, so any other way of
        // closing the dialog leaves it true and the guide appears again after the next page
        // finishes.
        boolean first = PreferenceUtils.getBoolean(this, "first_get_sport_guide", true);
        if (first) {
            SportGuideDialog dialog = new SportGuideDialog(this);
            dialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    PreferenceUtils.putBoolean(SportWebActivity.this, "first_get_sport_guide", false);
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    public void registerShareInfo(String title, String text, String url) {
        mShareTitle = title;
        mShareText = text;
        mShareUrl = url;
    }
}
