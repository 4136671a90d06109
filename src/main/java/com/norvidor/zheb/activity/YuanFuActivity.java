/*
 * Hosts a web page inside the shared web activity shell. Its start address comes from cloud
 * configuration, and query parameters on each address restyle the title bar and the status bar.
 * onCreate picks the address and passes it to handleUrl, and updateUrl calls handleUrl again for
 * each address the shell reports, so the styling follows navigation. A floating home switch is
 * shown after each handled address and is hidden for a moment while the page scrolls. isLoading is
 * set between onH5PageStart and onH5PageFinished, and while it is set the scroll handling is
 * skipped.
 */
package com.norvidor.zheb.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.appfloatview.HomeSwitchManager;
import com.norvidor.zheb.view.web.FunctionalWebView;

import java.lang.ref.WeakReference;

@Route(path = "/zheb/YuanFuActivity")
public class YuanFuActivity extends WebActivity {

    /**
     * Last color chosen by handleUrl, or white when the address carries no six-character
     * themeColor.
     */
    private int color;

    public static final String THEME_COLOR = "themeColor";
    public static final String NAV_BAR_HIDDEN = "navBarHidden";
    private boolean showNavBar = true;
    /**
     * Kept so that onDestroy can detach the listener from the web view and clear its weak
     * reference.
     */
    private CustomScrollListener setOnScrollChangeListener;
    /**
     * True from onH5PageStart until onH5PageFinished; CustomScrollListener ignores scrolls while
     * it is set.
     */
    private boolean isLoading = false;
    /**
     * Posts the delayed re-show of the floating switch. It is shared with CustomScrollListener and
     * set to null in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 是否为云配置的链接
    private boolean isConfigUrl = false;

    @Override
    public boolean isDark() {
        return true;
    }

    @Override
    public int tintColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBack.setVisibility(View.GONE);
        mSyncTitle = true;

        color = ThemeConfig.getTitleBarColor();


        // Asks the cloud configuration for the address stored under this function's key, with the
        // built-in index as the default.
        String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.YUANFU.getPinyin(), ActivityUtils.URL_YUANFU_INDEX);
        // Any address other than the built-in index counts as configured. This changes viewBack:
        // at the start of the history, a configured page closes the screen instead of reloading
        // the index.
        isConfigUrl = !TextUtils.equals(url, ActivityUtils.URL_YUANFU_INDEX);

        // Styles the bars from the start address at once; updateUrl repeats this for each address
        // reported later.
        handleUrl(url);

        setMenuLayoutVisibility(View.VISIBLE);
        setMenu1Visibility(View.VISIBLE);
        // Menu button 1 becomes a refresh button, which onClick handles by reloading the page.
        setMenu1Drawable(com.norvidor.zheb.R.drawable.btn_refresh);


        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarV2Helper.setStatusBarDarkMode(this);

        setOnScrollChangeListener = new CustomScrollListener(this);
        mWebView.setOnCustomScrollChangeListener(setOnScrollChangeListener);

        // Type 1 dismisses the switch and closes this screen. Type 2 first sets the switch index
        // to 2 and then falls through to the same close.
        HomeSwitchManager.getInstance().setOnSwitchClickListener(type -> {
            switch (type) {
                case 2:
                    HomeSwitchManager.getInstance().setCurrentIndex(2);
                    // 不加 break，继续关闭当前页面
                case 1:
                    HomeSwitchManager.getInstance().dismiss();
                    finish();
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending re-show of the switch so that it cannot run after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (setOnScrollChangeListener != null) {
            // Detaches the listener before clearing its reference, so no later scroll reaches a
            // listener whose activity is gone.
            mWebView.setOnCustomScrollChangeListener(null);
            setOnScrollChangeListener.clear();
            setOnScrollChangeListener = null;
        }
    }

    @Override
    public void onH5PageFinished(WebView view, String url) {
        super.onH5PageFinished(view, url);
        isLoading = false;
    }

    @Override
    public void updateUrl(WebView curView, String curUrl, boolean isLoadData) {
        super.updateUrl(curView, curUrl, isLoadData);
        System.out.println("updateUrl.view = " + curView + ", url = " + curUrl + ", isReload = " + isLoadData);
        handleUrl(curUrl);
    }

    /**
     * themeColor must be exactly six characters. For example, themeColor=1A9DFF gives #1A9DFF for
     * the title bar and the status bar, while a missing value or any other length only resets
     * color to white. navBarHidden=1 hides the title bar and tints the status bar with color. Any
     * other value, or none, shows the title bar and tints the status bar with the theme title
     * color. An exception while parsing, such as six characters that are not hex, is printed, and
     * the rest of the styling is skipped.
     */
    private void handleUrl(String curUrl) {
        System.out.println("handleUrl.curUrl = " + curUrl);
        try {
            Uri uri = Uri.parse(curUrl);
            // format: 1A9DFF
            String parameter = uri.getQueryParameter(THEME_COLOR);

            if (!TextUtils.isEmpty(parameter) && parameter.length() == 6) {
                color = Color.parseColor("#" + parameter);

                mViewTitleBar.setBackgroundColor(color);
                SystemBarV2Helper.tintStatusBar(this, color, 0);
            } else {
                color = Color.WHITE;
            }

            String value = uri.getQueryParameter(NAV_BAR_HIDDEN);

            if (!TextUtils.isEmpty(value)) {
                showNavBar = !TextUtils.equals(value, "1");
            } else {
                showNavBar = true;
            }

            if (showNavBar) {
                SystemBarV2Helper.removeStatusBarDarkMode(this);
                setTitlebarVisibility(true);
                SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0);
            } else {
                SystemBarV2Helper.setStatusBarDarkMode(this);
                setTitlebarVisibility(false);
                SystemBarV2Helper.tintStatusBar(this, color, 0);
            }
            // Shows the floating switch once the main thread is idle, passing 400 ms to the
            // helper.
            ExtensionKt.doOnMainThreadIdle(() -> {
                HomeSwitchManager.getInstance().show(YuanFuActivity.this);
                return null;
            }, 400L);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void onH5PageStart(WebView view, String url) {
        super.onH5PageStart(view, url);
        isLoading = true;
    }

    /**
     * Static, and holds the activity only through a weak reference, so the web view's listener
     * does not keep a destroyed activity alive.
     */
    public static class CustomScrollListener implements FunctionalWebView.OnScrollChangeListener {

        private WeakReference<YuanFuActivity> activityWeakReference;

        public CustomScrollListener(YuanFuActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        public void clear() {
            activityWeakReference.clear();
        }

        @Override
        public void onPageEnd(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onPageTop(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            YuanFuActivity activity = activityWeakReference.get();
            if (activity == null || activity.isLoading) {
                return;
            }
            // Cancels the previous pending show, so during steady scrolling the switch stays
            // hidden and comes back 100 ms after the last scroll event.
            activity.mHandler.removeCallbacksAndMessages(null);

            HomeSwitchManager.getInstance().hide();
            activity.mHandler.postDelayed(() -> HomeSwitchManager.getInstance().show(activity), 100L);
        }
    }

    @Override
    public void close() {
        // Restores the switch's previous index before dismissing it, so that leaving through close
        // does not keep this page selected.
        HomeSwitchManager.getInstance().resetIndexToLast();
        HomeSwitchManager.getInstance().dismiss();
        super.close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mIvMenu1) {
            // The refresh button shows the progress bar and reloads the current page.
            mProgressBar.setVisibility(View.VISIBLE);
            mWebManager.reload();
        }
    }

    @Override
    public void viewBack() {
        // The checks run in this order. A full-screen video is exited first. Next, the web history
        // is walked back. At the start of the history, a configured page closes the screen.
        // Otherwise, with the title bar shown, the built-in index is loaded. With the title bar
        // hidden and no history left, nothing happens.
        if (mWebManager.getOnVideoPlayListener() != null && mWebManager.getOnVideoPlayListener().isFullScreen()) {
            mWebManager.getOnVideoPlayListener().onHideCustomView();
            return;
        }
        if (mWebManager.canGoBack()) {
            mWebManager.goBack();
        } else if (isConfigUrl) {
            HomeSwitchManager.getInstance().resetIndexToLast();
            HomeSwitchManager.getInstance().dismiss();
            finish();
        } else if (showNavBar) {
            mWebManager.loadUrl(ActivityUtils.URL_YUANFU_INDEX);
        }
    }
}
