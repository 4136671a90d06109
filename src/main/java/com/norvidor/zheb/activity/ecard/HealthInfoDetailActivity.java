/*
 * Shows one health-news article in a web view and lets the user share it. The article arrives as a
 * serialized HealthInfoWrap extra built by getLauncherIntent. onCreate reads that extra, registers
 * the JS bridge classes and sets the layout. initUI binds the views, initManager wraps the web
 * view in a WebManager whose listener drives the progress bar and error panel, and initState
 * builds the final URL, stores cookies and loads the page; each of these uses fields set by the
 * one before it. Title-bar menu item 0 opens a share sheet, and a completed share reports an event
 * to the server.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import com.norvidor.protocal.base.restful.response.ShareSuccessResponse;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.NewCookieHelper;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.common.WebManager;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.jsbridge.BiometricPayBridgeImpl;
import com.norvidor.zheb.jsbridge.BridgeImpl;
import com.norvidor.zheb.jsbridge.JSBridge;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.web.FunctionalWebView;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class HealthInfoDetailActivity extends YiBaoBaseActivity {

    private View mViewBack;
    private View mViewReLoad;
    private View mViewError;
    private ProgressBar mProgressBar;
    private FunctionalWebView mWebView;
    private String mUrl;
    private WebManager mWebManager;
    /**
     * Article data read from the launch intent; it supplies both the URL to load and the title,
     * text and image used for sharing.
     */
    private HealthInfoWrap healthInfoWrap;
    /**
     * Extra key shared by getLauncherIntent, which writes it, and onCreate, which reads it.
     */
    private static final String HEALTH_WRAP = "health_wrap";

    public static Intent getLauncherIntent(Context context, HealthInfoWrap healthInfoWrap) {
        Intent intent = new Intent(context, HealthInfoDetailActivity.class);
        intent.putExtra(HEALTH_WRAP, healthInfoWrap);
        return intent;
    }

    /**
     * Posts an "info_share" event with the user's token as a Bearer header; it is called only from
     * ShareActionCallback.onComplete.
     */
    private void newShareSuccessBack() {
        DoShareSuccessRequestBody doShareSuccessRequestBody = new DoShareSuccessRequestBody();
        doShareSuccessRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        doShareSuccessRequestBody.setEvent_name("info_share");
        RestfulRequest<ShareSuccessResponse> request = new RestfulRequest<>(Request.Method.POST, doShareSuccessRequestBody, new RestfulResponseListener<ShareSuccessResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(ShareSuccessResponse response) {
                // The server's data string is shown as a toast only when the call succeeded and
                // the string is non-empty; failures go to the base class through handleError.
                if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                    Toaster.show(response.getData());
                }
            }
        });
        addRequest(request);
    }

    /**
     * Holds the activity through a WeakReference so the share listener does not keep a closed
     * screen in memory; onComplete reports the share only if the activity still exists, and errors
     * and cancels are ignored.
     */
    public static class ShareActionCallback implements PlatformActionListener {

        private final WeakReference<HealthInfoDetailActivity> mWeakReference;

        public ShareActionCallback(HealthInfoDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            HealthInfoDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.newShareSuccessBack();
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }

    @Override
    public void initManager() {
        // mWebView must already be bound by initUI, otherwise the WebManager is built around null.
        mWebManager = new WebManager(this, mWebView);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {

            @Override
            public void onReceivedError() {
                // INVISIBLE keeps the web view's layout space while the error panel covers it;
                // tapping reload in onClick switches both views back.
                mWebView.setVisibility(View.INVISIBLE);
                mViewError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView progress runs from 0 to 100 and is fed straight into the bar, which is
                // shown on page start and removed on finish.
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void shouldInterceptRequest(String url) {

            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }
        });
    }

    @Override
    public void initState() {
        setTitle("健康资讯");

        setTitleBarVisible(true);
        setTitleMenu(0, R.drawable.fenxiang_default);

        // Only when the wrap's URL equals ActivityUtils.SHARE_URL is the article id appended, so a
        // URL U with id 42 becomes U followed by "42"; any other URL is used as given.
        if (ActivityUtils.SHARE_URL.equals(healthInfoWrap.getUrl())) {
            mUrl = healthInfoWrap.getUrl() + healthInfoWrap.getHealthInfoId();
        } else {
            mUrl = healthInfoWrap.getUrl();
        }
        // Cookies are stored only for strings starting with "http" (which also covers https) that
        // do not contain the excluded host text; the host is mapped through
        // NewCookieHelper.getNewHost and swapped into a copy of the URL, while mUrl itself stays
        // unchanged and is what gets loaded.
        if (mUrl.startsWith("http")) {
            if (!mUrl.contains("baidu.com")) {
                try {
                    URL url = new URL(mUrl);
                    String newHost = NewCookieHelper.getNewHost(url.getHost());
                    String newUrl = mUrl.replace(url.getHost(), newHost);
                    Context mContext = mWebView.getContext();
                    NewCookieHelper.saveCommonCookies(mContext, newUrl, newHost, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the cookie step whatever its outcome, and loads the same mUrl that the share
        // action later sends out.
        mWebManager.loadUrl(mUrl);
    }

    @Override
    public void initUI() {
        mProgressBar = findViewById(R.id.web_progressbar);
        mWebView = findViewById(R.id.web_view);
        mViewError = findViewById(R.id.web_view_error);
        mViewBack = findViewById(R.id.web_view_back);
        mViewReLoad = findViewById(R.id.web_view_reload);

        // The error panel also gets this listener, but onClick reacts only to back and reload.
        mViewError.setOnClickListener(this);
        mViewBack.setOnClickListener(this);
        mViewReLoad.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack) {
            finish();
        }
        if (v == mViewReLoad) {
            mWebView.setVisibility(View.VISIBLE);
            mViewError.setVisibility(View.INVISIBLE);
            // Guards against a click arriving before initManager has created the WebManager.
            if (null != mWebManager) {
                mWebManager.reload();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires HealthInfoWrap to be Serializable, since it was put in as an extra by
        // getLauncherIntent.
        healthInfoWrap = (HealthInfoWrap) getIntent().getSerializableExtra(HEALTH_WRAP);

        // Without the extra the activity is asked to finish.
        if(healthInfoWrap==null){
            this.finish();
        }

        Resources res = getResources();
        // A Configuration reset with setToDefaults (font scale 1.0 among other defaults) is
        // applied, so the system font-size setting does not change this screen's resources.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        // Both bridge implementations are registered under the same name "bridge".
        JSBridge.register("bridge", BridgeImpl.class);
        JSBridge.register("bridge", BiometricPayBridgeImpl.class);

        setContentView(R.layout.activity_healthdetail_web);
    }

    @Override
    public void onDestroy() {
        if (null != mWebManager) {
            // Releases the web view through its manager before the base class tears down the
            // activity.
            mWebManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Menu id 0 is the share icon added in initState with setTitleMenu(0, ...).
        if (0 == menuId) {
            MbClickUtils.onClickEvent(this, getClass(), "健康资讯_分享");
            ShareConfig shareConfig = new ShareConfig()
                    .withShowFamilyCircle(true)
                    .withShareDataType(ShareDataType.HEALTH_INFO)
                    .withListener(new HealthInfoDetailActivity.ShareActionCallback(this));
            // Shares the article's title, text and image together with the final mUrl, including
            // any appended article id.
            ShareManager.doShareTextConfig(this, healthInfoWrap.getHealthTitle(),
                    healthInfoWrap.getHealthContext(), mUrl, healthInfoWrap.getHealthImage(), shareConfig);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
