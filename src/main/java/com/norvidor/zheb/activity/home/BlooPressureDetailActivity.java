/*
 * Shows a web page whose URL comes from the SHARE_URL intent extra, inside a FunctionalWebView
 * driven by a WebManager. Listener callbacks drive the progress bar during loading and switch to
 * an error view on failure. The reload view hides the error again and asks the manager to reload.
 * The static getters give the anonymous listener access to the private views.
 */
package com.norvidor.zheb.activity.home;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.WebManager;
import com.norvidor.zheb.view.web.FunctionalWebView;

/**
 * 血压详情
 */
public class BlooPressureDetailActivity extends YiBaoBaseActivity {
    private View mViewBack;
    private FunctionalWebView mWebView;
    private ProgressBar mProgressBar;
    private View mViewError;
    private View mViewReLoad;
    private String mUrl;

    /**
     * Intent extra key for the page URL; a null or empty value makes onCreate finish the screen.
     */
    public static final String SHARE_URL = "weburl";

    private WebManager mWebManager;

    @Override
    public void initManager() {
        // Needs mWebView, so initUI must have run before this.
        mWebManager = new WebManager(this, mWebView);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                getProgressBar(BlooPressureDetailActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                getProgressBar(BlooPressureDetailActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }

            @Override
            public void onReceivedError() {

                // On a load error the web view is hidden but keeps its space, and the error view
                // is shown in its place.
                getWebView(BlooPressureDetailActivity.this).setVisibility(View.INVISIBLE);
                getViewError(BlooPressureDetailActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                getProgressBar(BlooPressureDetailActivity.this).setProgress(newProgress);
            }

            @Override
            public void shouldInterceptRequest(String url) {

            }
        });

    }

    @Override
    public void initState() {
        setTitle("健康设备");
        setTitleBarVisible(true);
        // Loads the URL read in onCreate; mWebManager must already exist from initManager.
        mWebManager.loadUrl(mUrl);
    }

    @Override
    public void initUI() {
        mProgressBar = findViewById(R.id.web_progressbar);
        mWebView = findViewById(R.id.web_view);
        mViewError = findViewById(R.id.web_view_error);
        mViewBack = findViewById(R.id.web_view_back);
        mViewReLoad = findViewById(R.id.web_view_reload);
        mViewError.setOnClickListener(this);
        mViewBack.setOnClickListener(this);
        mViewReLoad.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack) {
            finish();
        }
        // Reload undoes the error state before asking the manager to load again.
        if (v == mViewReLoad) {
            mWebView.setVisibility(View.VISIBLE);
            mViewError.setVisibility(View.INVISIBLE);
            if (null != mWebManager) {
                mWebManager.reload();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重置资源配置为默认值
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        mUrl = getIntent().getStringExtra(SHARE_URL);
        // Only a non-empty URL inflates the web layout; otherwise the screen closes.
        if (null != mUrl && !mUrl.equals("")) {
            setContentView(R.layout.activity_healthdetail_web);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebManager != null) {
            // The web manager is released before the superclass teardown.
            mWebManager.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    /**
     * Static accessors let the anonymous WebStateListener reach the private views.
     */
    public static ProgressBar getProgressBar(BlooPressureDetailActivity blooPressureDetailActivity) {
        return blooPressureDetailActivity.mProgressBar;
    }

    public static View getViewError(BlooPressureDetailActivity blooPressureDetailActivity) {
        return blooPressureDetailActivity.mViewError;
    }

    public static FunctionalWebView getWebView(BlooPressureDetailActivity blooPressureDetailActivity) {
        return blooPressureDetailActivity.mWebView;
    }
}
