/*
 * Stand-in for com.just.agentweb (AgentWeb), which no reachable registry serves. Own code written
 * from the app's callers: puts a WebView (the app's, or a new one) into the parent it names, with
 * a thin progress bar on top, sets the app's WebViewClient, loads the URL, and gives access to the
 * WebView, reloading and the WebView's pause / resume / destroy.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class AgentWeb {

    private final WebView mWebView;
    private final WebCreator mWebCreator;
    private final IUrlLoader mUrlLoader;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(WebView webView) {
        mWebView = webView;
        mWebCreator = () -> mWebView;
        mUrlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }

            @Override
            public void stopLoading() {
                mWebView.stopLoading();
            }
        };
        mWebLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        };
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(@NonNull Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();

        void stopLoading();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /** All settings in one builder; each step returns it. */
    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor = Color.parseColor("#1aad19");
        private WebView mWebView;
        private android.webkit.WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(@NonNull ViewGroup parent, @Nullable ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            mIndicator = true;
            mIndicatorColor = color;
            return this;
        }

        public AgentBuilder closeIndicator() {
            mIndicator = false;
            return this;
        }

        public AgentBuilder setWebView(@Nullable WebView webView) {
            mWebView = webView;
            return this;
        }

        public AgentBuilder setWebViewClient(@Nullable android.webkit.WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(@Nullable WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    /** A built AgentWeb whose page is not loaded yet. */
    public static final class PreAgentWeb {
        private final AgentBuilder mBuilder;
        private AgentWeb mAgentWeb;

        PreAgentWeb(AgentBuilder builder) {
            mBuilder = builder;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            if (mAgentWeb != null) return this;
            AgentBuilder b = mBuilder;
            WebView webView = b.mWebView != null ? b.mWebView : new WebView(b.mActivity);
            // Only these four settings are applied here, while AgentWeb's own default settings
            // also configure zoom, caching and more.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            webView.setWebViewClient(b.mWebViewClient != null ? b.mWebViewClient : new WebViewClient());
            ProgressBar progress = null;
            if (b.mIndicator) {
                progress = new ProgressBar(b.mActivity, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                progress.setProgressTintList(android.content.res.ColorStateList.valueOf(b.mIndicatorColor));
            }
            final ProgressBar bar = progress;
            final WebChromeClient appChrome = b.mWebChromeClient;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (bar != null) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                    }
                    if (appChrome != null) appChrome.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (appChrome != null) appChrome.onReceivedTitle(view, title);
                }
            });
            if (b.mParent != null) {
                FrameLayout frame = new FrameLayout(b.mActivity);
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                frame.addView(webView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (bar != null) {
                    int h = (int) (3 * b.mActivity.getResources().getDisplayMetrics().density);
                    frame.addView(bar, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, h, Gravity.TOP));
                }
                ViewGroup.LayoutParams lp = b.mLayoutParams != null ? b.mLayoutParams
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                b.mParent.addView(frame, lp);
            }
            mAgentWeb = new AgentWeb(webView);
            return this;
        }

        /** Loads the URL (null or empty loads nothing) and returns the AgentWeb. */
        public AgentWeb go(@Nullable String url) {
            ready();
            if (url != null && !url.isEmpty()) mAgentWeb.getUrlLoader().loadUrl(url);
            return mAgentWeb;
        }
    }
}
