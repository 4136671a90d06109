package com.galmenix.android.sdk.module.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the SDK's in-app browser (vendor code not in the first commit): shows the page of
 * the "HH.URL" extra in a WebView, titled with "HH.TITLE"; unless "HH.IGNORE" is set, the page's
 * own title replaces an empty one. (The face-verification page the SDK opens through it carries
 * no url: it then shows an empty page.)
 */
public class HHBrowserAct extends Activity {
    public static final String KEY_URL = "HH.URL";
    public static final String KEY_TITLE = "HH.TITLE";
    public static final String KEY_IGNORE = "HH.IGNORE";

    public static Intent intent(Context context, String title, String url, boolean ignore) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IGNORE, ignore);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra(KEY_TITLE);
        final boolean ignore = getIntent().getBooleanExtra(KEY_IGNORE, false);
        setTitle(null == title ? "" : title);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!ignore && TextUtils.isEmpty(title)) setTitle(pageTitle);
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }
}
