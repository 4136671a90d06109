/*
 * Configures a FunctionalWebView once at construction for JavaScript, DOM storage, zoom,
 * geolocation and an extended user agent. It registers a JavaScript interface named "app" and
 * installs its own page client, chrome client and download listener. The page client routes
 * navigations: app-internal and custom schemes open screens, dialers or other apps, while ordinary
 * web URLs get common cookies saved and fall through to the bridge base class. Page lifecycle,
 * progress, title, icon, error and file-chooser events go to an optional WebStateListener, and
 * full-screen video events to an optional OnVideoPlayListener, both set after construction.
 * mLoadErrorMap is shared state: loadUrl marks a URL true when it starts, the error callbacks mark
 * it false, and isErrorHappen reads it back.
 */
package com.norvidor.zheb.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.widgets.ImageExt;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.jsbridge.JSBridge;
import com.norvidor.zheb.service.StepSensorManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.belvodor.lib.utils.FileUtil;
import com.norvidor.zheb.utils.LOG;
import com.norvidor.zheb.utils.Utils;
import com.norvidor.zheb.utils.jsbridge.BridgeWebViewClient;
import com.norvidor.zheb.view.web.FunctionalWebView;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import per.goweii.layer.core.Layer;

/**
 * Owns one web view for its lifetime; every public method delegates to that view, so none of them
 * may be called after destroy().
 */
public class WebManager {

    /**
     * Full class name, used as the log tag.
     */
    public static final String TAG = WebManager.class.getName();

    /**
     * URL to load state: true once loadUrl starts it, false once an error is reported for it. Keys
     * are exact URL strings. Entries are only ever added or overwritten here, never removed.
     */
    private final HashMap<String, Boolean> mLoadErrorMap = new HashMap<>();
    /**
     * Held weakly so the manager does not keep an Activity alive; get() returns null once the
     * context has been collected.
     */
    private final WeakReference<Context> mContextWeakReference;
    private final FunctionalWebView mWebView;

    /**
     * Null until setWebStateListener is called; every forward below checks it for null first.
     */
    private WebStateListener mWebStateListener;


    /**
     * Null until set; only the chrome client's custom-view callbacks use it.
     */
    private OnVideoPlayListener mOnVideoPlayListener;

    public void setOnVideoPlayListener(OnVideoPlayListener listener) {
        mOnVideoPlayListener = listener;
    }


    public OnVideoPlayListener getOnVideoPlayListener() {
        return mOnVideoPlayListener;
    }

    /**
     * Configuration runs inside the constructor, so the view is fully set up before the first
     * loadUrl call.
     */
    public WebManager(Context context, FunctionalWebView webView) {
        mContextWeakReference = new WeakReference<>(context);
        mWebView = webView;
        initConfig();
    }

    /**
     * Applies all settings and clients in one pass. If the view or its settings are null, it
     * returns and leaves the view unconfigured, with no error raised.
     */
    @SuppressLint({"NewApi", "JavascriptInterface"})
    private void initConfig() {
        if (mWebView == null || mWebView.getSettings() == null) {
            return;
        } else {
            // Read once and passed to the JavaScript interface and the download listener, which
            // keep it strongly from then on.
            Context context = mContextWeakReference.get();
            try {
                // Wrapped in its own try so a failure on this one setting does not stop the rest
                // of the configuration.
                mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach JavaScriptinterface's annotated methods as window.app.
            mWebView.addJavascriptInterface(new JavaScriptinterface(context), "app");
            // Removes interfaces that some older system WebViews inject by default, so pages
            // cannot call into them.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            mWebView.getSettings().setSavePassword(false);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            // Fixes text zoom at 100 percent so page font sizes do not follow the system font
            // scale.
            mWebView.getSettings().setTextZoom(100);
            try {
                mWebView.getSettings().setDisplayZoomControls(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Compatibility mode lets HTTPS pages load some HTTP subresources instead of blocking
            // all mixed content.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setWebViewClient(new ArcWebViewClient(mWebView));
            mWebView.setWebChromeClient(new ArcWebChromeClient());
            mWebView.setDownloadListener(new MyWebViewDownLoadListener(context));
            mWebView.getSettings().setSupportZoom(true);
            String cacheDir = com.norvidor.zheb.ModuleZhebAppInit.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            // File URL access is turned off together with cross-origin access from file URLs.
            mWebView.getSettings().setAllowFileAccess(false);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setDatabaseEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            // Geolocation data is kept in a private app directory; the prompt itself is handled by
            // ArcWebChromeClient.
            String geoLocationCache = com.norvidor.zheb.ModuleZhebAppInit.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setGeolocationDatabasePath(geoLocationCache);
            mWebView.getSettings().setGeolocationEnabled(true);
            mWebView.requestFocus();
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Third-party cookies are accepted for this view. Session cookies are then cleared
            // asynchronously each time a manager is built, and the callback only logs the result.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            CookieManager.getInstance().removeSessionCookies(s -> Logger.d(TAG, "onReceiveValue: " + s));
            String userAgent = mWebView.getSettings().getUserAgentString();
            // Appends an app marker and the version name to the default user agent, but only when
            // the string lacks the ";HealthPass Android/" marker.
            if (!userAgent.contains(";HealthPass Android/")) {
                userAgent += ";allowCheckMethod;" + "HealthPass biometricPay Android/" + GlobalManager.getVersionName();
                mWebView.getSettings().setUserAgentString(userAgent);
            }

            // Long press on an image offers to save it to the album
            mWebView.setOnLongClickListener(view -> {
                // Returns true (consuming the press) only for image and image-link hits; any other
                // long press returns false and keeps the view's default behaviour.
                WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                ) {
                    // Asks for storage access through an interceptor that first explains the
                    // purpose; the confirm dialog appears only when allGranted is true, and
                    // nothing happens here otherwise.
                    XXPermissions.with(view.getContext())
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptorFactory.newInterceptorBlue(
                                    "保存图片",
                                    "用于将网络图片保存到相册"))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // Built from the web view's context rather than the
                                        // constructor context, so it does not depend on the weak
                                        // reference.
                                        NormalDialog dialog = new NormalDialog(mWebView.getContext());
                                        dialog.show();
                                        dialog.setTitle("提示");
                                        dialog.setDescriptionText("是否保存图片到本地");
                                        dialog.showDescription(true);
                                        dialog.setCancelTitle("取消");
                                        dialog.setConfirmTitle("确定");
                                        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                                            @Override
                                            public void onClickNo(@NonNull Layer layer) {
                                                layer.dismiss();
                                            }

                                            @Override
                                            public void onClickYes(@NonNull Layer layer) {
                                                layer.dismiss();
                                                // Pipeline: the hit-test extra (the image URL,
                                                // captured at click time) is downloaded by Glide,
                                                // saved as a JPEG in the app's external pictures
                                                // directory, then copied to the album. A toast
                                                // reports success; failures are only logged.
                                                Single.just(hitTestResult.getExtra())
                                                        .map(s -> {
                                                           // submit().get() blocks until the bitmap is ready,
                                                           // which is why the chain is subscribed on the IO
                                                           // scheduler.
                                                           return Glide.with(mWebView)
                                                                    .asBitmap()
                                                                    .load(s)
                                                                    .submit()
                                                                    .get();
                                                        })
                                                        .map(new Function<Bitmap, String>() {
                                                            @Override
                                                            public String apply(Bitmap bitmap) throws Exception {
                                                                // The cache file and the album copy each get their
                                                                // own name from generateFilePath("web").
                                                                File cacheFile = new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                                                        FileUtil.Companion.generateFilePath("web") + ".jpg");
                                                                ImageUtils.save(bitmap, cacheFile, Bitmap.CompressFormat.JPEG);
                                                                return cacheFile.getAbsolutePath();
                                                            }
                                                        })
                                                        .map(s -> ImageExt.copyToAlbum(
                                                                new File(s),
                                                                mWebView.getContext(),
                                                                FileUtil.Companion.generateFilePath("web") + "." + FileUtil.Companion.getFileExtensionName(s),
                                                                null
                                                        ))
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new SingleObserver<Uri>() {
                                                            @Override
                                                            public void onSubscribe(@NonNull Disposable d) {
                                                            }

                                                            @Override
                                                            public void onSuccess(@NonNull Uri file) {
                                                                Toaster.show("已保存到相册");
                                                            }

                                                            @Override
                                                            public void onError(@NonNull Throwable e) {
                                                                Logger.e(e, e.getMessage());
                                                            }
                                                        });

                                            }
                                        });
                                    }
                                }
                            });
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Clears every cookie for all web views in the process, and flush then writes the change to
     * disk right away.
     */
    public static void removeCookie() {
        CookieManager instance = CookieManager.getInstance();
        instance.removeAllCookies(null);
        instance.flush();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public boolean canGoForward() {
        return mWebView.canGoForward();
    }

    /**
     * Order matters: loading is stopped, the view is detached from its parent, and only then
     * destroyed. Any exception is printed and swallowed.
     */
    public void destroy() {
        try {
            mWebView.stopLoading();
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flingScroll(int vx, int vy) {
        mWebView.flingScroll(vx, vy);
    }

    public String getTitle() {
        return mWebView.getTitle();
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void goForward() {
        mWebView.goForward();
    }

    /**
     * True only when the URL has an entry whose value is false. Example: loadUrl("a") stores
     * a→true (returns false); onReceivedError for "a" stores a→false (returns true); a URL never
     * seen returns false.
     */
    public boolean isErrorHappen(String url) {
        return mLoadErrorMap.containsKey(url) && !mLoadErrorMap.get(url);
    }

    /**
     * Null or blank input is ignored and leaves mLoadErrorMap untouched. Otherwise the raw url
     * string becomes the map key before any prefixing.
     */
    public void loadUrl(String url) {
        if (url == null || url.trim().equals("")) {
            return;
        }
        if (mLoadErrorMap != null) {
            mLoadErrorMap.put(url, true);
        }

        String lowercaseUrl = url.toLowerCase();
        if (!lowercaseUrl.contains("http://") && !lowercaseUrl.contains("https://")) {
            // Only URLs given without a scheme are trimmed; the map key remains the untrimmed
            // input, so a later error reported for the prefixed URL lands under a different key.
            mWebView.loadUrl("http://" + url.trim());
        } else {
            mWebView.loadUrl(url);
        }
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void pageDown(boolean bottom) {
        mWebView.pageDown(bottom);
    }

    public void pageUp(boolean top) {
        mWebView.pageUp(top);
    }

    public void reload() {
        mWebView.reload();
    }

    public void setWebStateListener(WebStateListener listener) {
        mWebStateListener = listener;
    }

    /**
     * Page client for this manager and for pop-up windows from onCreateWindow. It adds routing,
     * asset interception and error bookkeeping on top of the bridge base class.
     */
    public class ArcWebViewClient extends BridgeWebViewClient {
        /**
         * Overwritten with each non-empty escaped navigation URL before the routing checks read
         * it.
         */
        private String mFirstUrl;

        public ArcWebViewClient(FunctionalWebView webView) {
            super(webView);
        }

        /**
         * onReceivedHttpError fires for any request, subresources included, so those URLs also get
         * false entries in mLoadErrorMap.
         */
        @RequiresApi(api = 21)
        private void handlerHttpError(WebResourceRequest webResourceRequest) {
            if (mLoadErrorMap != null) {
                mLoadErrorMap.put(webResourceRequest.getUrl().toString(), false);
            }
        }

        /**
         * Serves the bundled jquery.min.js asset for any request whose URL contains that version
         * path; any other URL returns null, so the WebView loads it normally. The listener is told
         * about every request. An asset failure is printed and null is returned.
         */
        private WebResourceResponse interceptRes(String resId) {
            WebResourceResponse response = null;
            try {
                if (resId.contains("/1.11.1/jquery.min.js")) {
                    response = new WebResourceResponse(
                            "application/x-javascript",
                            "utf-8",
                            ModuleZhebAppInit.getContext().getAssets().open("jquery.min.js")
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mWebStateListener != null) {
                mWebStateListener.shouldInterceptRequest(resId);
            }
            return response;
        }

        /**
         * Forwards to the listener after the base class runs, then echoes the call to standard
         * output.
         */
        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            if (mWebStateListener != null) {
                mWebStateListener.doUpdateVisitedHistory(webView, url, isReload);
            }
            System.out.println("doUpdateVisitedHistory.view = " + webView + ", url = " + url + ", isReload = " + isReload);
        }

        /**
         * For ordinary pages, it switches screenshot blocking on for one payment QR page and off
         * for other pages. For the two oauth URL prefixes, it instead fills the mcNO input with
         * the default card number. Then it rewrites _blank links and notifies the listener.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            if (url != null) {
                if (!url.startsWith("http://interface.vendor.example/oauth?")
                        && !url.startsWith("https://interface.vendor.example/oauth?")) {
                    try {
                        // Only Activity contexts have a window to change; any exception here is
                        // ignored so page-finished handling continues.
                        if (webView.getContext() instanceof Activity) {
                            Activity activity = (Activity) webView.getContext();
                            GlobalManager.deniedScreenShot(activity.getWindow(), url.startsWith("https://m.vendor.example/views/eKaTong/QRcode-pay-new.jsp"));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    MCard currentCard = EcardListHelper.getInstance().getDefaultCard();
                    if (currentCard != null) {
                        // Injects the card's getMcNO() value into a single-quoted JavaScript
                        // string, and skips injection when there is no default card.
                        webView.loadUrl("javascript:(function() { document.getElementById('mcNO').value ='" + currentCard.getMcNO() + "';})()");
                    }
                }
            }
            // Runs on every finished page, changing target="_blank" links to "_self" so they open
            // in this view instead of requesting a new window.
            webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');}}}");
            if (mWebStateListener != null) {
                mWebStateListener.onPageFinished(webView, url);
                // The title is read from the view here as well, so the listener gets one even if
                // onReceivedTitle did not fire for this page.
                mWebStateListener.onReceivedTitle(webView, webView.getTitle());
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (mWebStateListener != null) {
                mWebStateListener.onPageStarted(webView, url, bitmap);
            }
        }

        /**
         * Legacy error callback: the failing URL is marked false in the map, but the listener
         * hears about it only for URLs starting with "http".
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (mLoadErrorMap != null) {
                mLoadErrorMap.put(failingUrl, false);
            }
            if (mWebStateListener != null && failingUrl.startsWith("http")) {
                mWebStateListener.onReceivedError();
            }
        }

        /**
         * Left empty, so the auth handler is neither given credentials nor cancelled.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            Log.i(TAG, "onReceivedHttpError: #######33" + webResourceResponse.getReasonPhrase());
            handlerHttpError(webResourceRequest);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every certificate error cancels that load; no prompt is shown and no page is allowed
            // to proceed past an SSL error.
            sslErrorHandler.cancel();
        }

        /**
         * Legacy overload; the API 21 overload below routes to the same interceptRes.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return interceptRes(url);
        }

        /**
         * Returning true tells the WebView the app handled the URL and it must not load it. Checks
         * run in order and the first match wins. Anything unmatched has cookies saved if it is
         * http, then goes to the bridge base class.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Context context = mContextWeakReference.get();
            if (TextUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                // Escape any '%' that is not followed by two hex digits
                String escapedUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                // Example of the escape above: "a%zz%41" becomes "a%25zz%41", because only the
                // first '%' lacks two hex digits after it.
                mFirstUrl = escapedUrl;
                Logger.d("shouldOverrideUrlLoading: url = " + escapedUrl);
                // Since mFirstUrl was just set to escapedUrl, this branch is taken only when the
                // context is HealthInfoDetailActivity and the URL contains the host string; the
                // URL then opens in a separate web page screen.
                if ((context instanceof HealthInfoDetailActivity || !mFirstUrl.contains("laobai.com")) && escapedUrl.contains("laobai.com")) {
                    ActivityUtils.goToWebpage(context, escapedUrl);
                    return true;
                } else if (escapedUrl.startsWith("baidubox")) {
                    return true;
                } else if (escapedUrl.startsWith("zheb")) {
                    Uri uri = Uri.parse(escapedUrl);
                    String path = uri.getPath().replaceFirst("/", "");
                    if (TextUtils.equals(path, "webPage")) {
                        try {
                            String dstUrl = uri.getQueryParameter("dstUrl");
                            if (dstUrl != null && dstUrl.contains(ActivityUtils.LOCAL_LINK_SCHEME)) {
                                ActivityUtils.startLocalActivity(mWebView.getContext(), dstUrl);
                                return true;
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ActivityUtils.startLocalActivity(context, uri.toString());
                        return true;
                    }
                } else if (escapedUrl.startsWith("intent://im/chat?")) {
                    // This intent form is rewritten to the chat scheme and then handled exactly
                    // like the mqqwpa branch below.
                    escapedUrl = escapedUrl.replace("intent://im/chat?", "mqqwpa://im/chat?");
                    GlobalManager.contactCustomerService(context, escapedUrl);
                    return true;
                } else if (escapedUrl.startsWith("http://wpd.b.qq.com/page/info.php?")) {
                    return true;
                } else if (escapedUrl.startsWith("mqqwpa://im/chat?")) {
                    GlobalManager.contactCustomerService(context, escapedUrl);
                    return true;
                } else if (escapedUrl.startsWith("tel:")) {
                    GlobalManager.doTel(context, escapedUrl);
                    return true;
                } else if (escapedUrl.contains(ActivityUtils.LOCAL_LINK_SCHEME + "/")) {
                    ActivityUtils.startLocalActivity(context, escapedUrl);
                    return true;
                } else if (escapedUrl.startsWith("control://video/play")) {
                    // Plays every video element on the current page through injected script; the
                    // control URL itself is never loaded.
                    String jsVideo = "javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()";
                    webView.loadUrl(jsVideo);
                    return true;
                } else if (escapedUrl.startsWith("control://audio/play")) {
                    // Same as the video case, for audio elements.
                    String jsAudio = "javascript:(function() { var audios = document.getElementsByTagName('audio'); for(var i=0;i<audios.length;i++){audios[i].play();}})()";
                    webView.loadUrl(jsAudio);
                    return true;
                } else if (escapedUrl.startsWith("alipay")) {
                    // startActivity throws when no installed app handles the scheme; that case
                    // shows the install prompt instead of failing the page.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(escapedUrl));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        showAlipayInstallation(webView, context).show();
                    }
                    return true;
                } else if (escapedUrl.startsWith("weixin://wap/pay?")) {
                    // Hands the pay URL to whichever app handles it; if none does, a toast asks
                    // the user to install the client.
                    try {
                        Intent wechatIntent = new Intent();
                        wechatIntent.setAction(Intent.ACTION_VIEW);
                        wechatIntent.setData(Uri.parse(escapedUrl));
                        context.startActivity(wechatIntent);
                    } catch (Exception e) {
                        Toaster.show("未检测到微信客户端，请安装后重试");
                        e.printStackTrace();
                    }
                    return true;
                } else if (escapedUrl.startsWith("tbopen://")) {
                    // Ignored entirely when the current page URL contains this host. Elsewhere the
                    // app link is tried, any failure is ignored, and the navigation is always
                    // consumed.
                    if (webView.getUrl().contains("zk100.com")) {
                        return true;
                    }
                    try {
                        Intent taobaoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(escapedUrl));
                        context.startActivity(taobaoIntent);

                    } catch (Exception e) {
                    }
                    return true;
                }
                // Before an http(s) page loads, common cookies are written for its domain, except
                // for URLs containing this host. A malformed URL is printed and the load still
                // goes ahead.
                if (escapedUrl.startsWith("http") && !escapedUrl.contains("baidu.com")) {
                    try {
                        NewCookieHelper.saveCommonCookies(mWebView.getContext(), escapedUrl, Utils.getDomainName(escapedUrl), null);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                if (escapedUrl.startsWith("http://m.vendor.example//huanxin/im.html")) {
                    // Loaded through the manager's loadUrl, so it is recorded in mLoadErrorMap,
                    // instead of being left to the base class.
                    WebManager.this.loadUrl(escapedUrl);
                    return true;
                }

                // The base class receives the escaped URL, not the original.
                return super.shouldOverrideUrlLoading(webView, escapedUrl);
            }
        }

        @Override
        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return interceptRes(webResourceRequest.getUrl().toString());
        }
    }

    /**
     * Chrome client that turns window, geolocation, prompt, custom view and file chooser events
     * into app behaviour or listener calls.
     */
    public class ArcWebChromeClient extends WebChromeClient {

        /**
         * The retain flag is false, so the WebView asks again on the next request from the same
         * origin; the permission list is not used.
         */
        private void grantGeolocation(
                GeolocationPermissions.Callback callback, String origin, List<String> resources, boolean allowed
        ) {
            callback.invoke(origin, allowed, false);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
            Context context = mContextWeakReference.get();
            if (isDialog) {
                FunctionalWebView windowWebView = new FunctionalWebView(context);
                windowWebView.getSettings().setJavaScriptEnabled(true);
                windowWebView.setWebChromeClient(new WebChromeClient());
                windowWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Dialog-style windows are shown in an AlertDialog whose content is the new web
                // view, with only a plain chrome client.
                new AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog).setView(windowWebView).create().show();
                ((WebView.WebViewTransport) message.obj).setWebView(windowWebView);
                message.sendToTarget();
                return true;
            }
            FunctionalWebView windowWebView = new FunctionalWebView(context);
            // These settings belong to the opening view, not the new one; the new view gets this
            // manager's page client and is not added to any layout here.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            windowWebView.setWebViewClient(new ArcWebViewClient(windowWebView));
            windowWebView.setWebChromeClient(new WebChromeClient());
            windowWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ((WebView.WebViewTransport) message.obj).setWebView(windowWebView);
            message.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Only a FragmentActivity context that is not finishing leads to a permission request;
            // in every other case the callback is never invoked.
            if (mWebView.getContext() instanceof FragmentActivity) {
                if (((FragmentActivity) mWebView.getContext()).isFinishing()) {
                    return;
                }
                try {
                    // allGranted is passed straight through as the geolocation answer, so a
                    // partial grant counts as refusal. Exceptions from the permission request are
                    // ignored.
                    XXPermissions.with(mWebView.getContext())
                            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                            .interceptor(PermissionInterceptorFactory.newInterceptorBlue(
                                    "网页定位",
                                    "用于确定您的位置，以更好的为您提供服务"))
                            .request((permissions, allGranted) -> grantGeolocation(callback, origin, permissions, allGranted));
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onHideCustomView() {
            // Leaving full-screen video is handled entirely by the listener, if one is set.
            if (mOnVideoPlayListener != null) {
                mOnVideoPlayListener.onHideCustomView();
            }
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            // Prompt messages starting with "JSBridge" are bridge calls. JSBridge.callJava's
            // return value is confirmed as the prompt result, which page script receives
            // synchronously. Any other prompt gets the default dialog.
            if (TextUtils.isEmpty(message) || !message.startsWith("JSBridge")) {
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            } else {
                jsPromptResult.confirm(JSBridge.callJava(mContextWeakReference.get(), webView, message));
                return true;
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (mWebStateListener != null) {
                mWebStateListener.onProgressChanged(webView, newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap icon) {
            super.onReceivedIcon(webView, icon);
            if (mWebStateListener != null) {
                mWebStateListener.onReceivedIcon(webView, icon);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (mWebStateListener != null) {
                mWebStateListener.onReceivedTitle(webView, title);
            }
            // Checks only non-empty URLs that do not start with "about:", compared
            // case-insensitively over the first six characters.
            if (!TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().regionMatches(true, 0, "about:", 0, 6)) {
                isErrorHappen(webView.getUrl());
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Entering full-screen video is handled by the listener; with none set, the callback
            // is not invoked.
            if (mOnVideoPlayListener != null) {
                mOnVideoPlayListener.onShowCustomView(view, callback);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                String[] fileType = fileChooserParams.getAcceptTypes();
                boolean acceptImages = false;
                boolean acceptVideos = false;

                for (String s : fileType) {
                    if ("image/*".equals(s)) {
                        acceptImages = true;

                    } else if ("video/*".equals(s)) {
                        acceptVideos = true;
                    }
                }

                // Returning true obliges the listener to complete filePathCallback, even with
                // null; the WebView waits on it before another chooser can open.
                if ((acceptVideos || acceptImages) && mWebStateListener != null) {
                    mWebStateListener.openFileChoose(filePathCallback, acceptImages, acceptVideos, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                    return true;
                }

            }

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Full-screen video hooks; isFullScreen is not called anywhere in the code shown here.
     */
    public interface OnVideoPlayListener {

        boolean isFullScreen();

        void onHideCustomView();

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
    }

    /**
     * Page event listener; doUpdateVisitedHistory and openFileChoose have empty defaults, and the
     * rest must be implemented.
     */
    public abstract static class WebStateListener {
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {

        }

        public abstract void onPageFinished(WebView webView, String url);

        public abstract void onPageStarted(WebView webView, String url, Bitmap bitmap);

        public abstract void onProgressChanged(WebView webView, int progress);

        public abstract void onReceivedError();

        public abstract void onReceivedIcon(WebView webView, Bitmap bitmap);

        public abstract void onReceivedTitle(WebView webView, String title);

        /**
         * The default does nothing, yet onShowFileChooser has already returned true, so subclasses
         * that leave it unchanged never complete uploadMsg.
         */
        public void openFileChoose(ValueCallback<Uri[]> uploadMsg, boolean acceptImages, boolean acceptVideos, boolean isMulti) {

        }

        /**
         * Called for every request the view makes, from the WebView's request thread rather than
         * the main thread.
         */
        public abstract void shouldInterceptRequest(String url);
    }

    /**
     * Exposed to pages as "app". Annotated methods run on the WebView's JavaScript bridge thread,
     * not the main thread.
     */
    public class JavaScriptinterface {
        private final Context mContext;

        public JavaScriptinterface(Context context) {
            // Holds the context strongly, unlike the manager's weak reference.
            mContext = context;
        }

        @JavascriptInterface
        public void appViewVisibility(int visibility) {
            // The one-argument form forwards with isShareAndSearch = 0, and the two-argument form
            // has an empty body.
            appViewVisibility(0, visibility);
        }

        @JavascriptInterface
        public void appViewVisibility(int isShareAndSearch, int visibility) {
        }

        @JavascriptInterface
        public void doCall(String phone) {
            GlobalManager.doCall(mContext, phone);
        }

        @JavascriptInterface
        public void doConsult(String content) {
            GlobalManager.doConsult(mContext, content);
        }

        @JavascriptInterface
        public void doFinish() {
            ((Activity) mContext).finish();
        }

        @JavascriptInterface
        public void doMoreShare(String title, String content, String pic, String url) {
            // Shares with data type OTHER and passes all four arguments through in order.
            ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.OTHER);
            ShareManager.doShareTextConfig(mContext, title, content, pic, url, shareConfig);
        }

        @JavascriptInterface
        public void doMoreShareCallback(String title, String content, String pic, String shareUrl, String callbackUrl) {
            // Share without the copy and message options. After a completed share, ShareCallback
            // loads callbackUrl in this view. Any exception, including a failed Activity cast, is
            // silently ignored.
            try {
                ShareConfig shareConfig = new ShareConfig()
                        .withShowCopy(false)
                        .withShowMsg(false)
                        .withShareDataType(ShareDataType.OTHER)
                        .withListener(new ShareCallback(((Activity) mContextWeakReference.get()), mWebView, callbackUrl));

                ShareManager.doShareTextConfig(mContext, title, content, pic, shareUrl, shareConfig);
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void doShare(String content) {
            // Shares only the text; title is the content and the other fields are null.
            ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.OTHER);
            ShareManager.doShareTextConfig(mContext, content, null, null, null, shareConfig);
        }

        @JavascriptInterface
        public void doShareUrl(String title, String content, String shareUrl) {
            // Adds the current user's head thumbnail and uses data type SPORT.
            String userHeadThumb = UserStateHelper.getInstance().getUserHeadThumb();
            ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.SPORT);

            ShareManager.doShareTextConfig(mContext, title, shareUrl, content, userHeadThumb, shareConfig);
        }

        @JavascriptInterface
        public void doShowDialog(String message) {
            // Posted to the view's thread because bridge calls arrive off the main thread, where
            // dialogs must not be built; both buttons only dismiss.
            mWebView.post(() -> {
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.setCancelTitle("取消");
                dialog.setConfirmTitle("确定");
                dialog.setTitle(message);
                dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                    @Override
                    public void onClickNo(@NonNull Layer layer) {
                        layer.dismiss();
                    }

                    @Override
                    public void onClickYes(@NonNull Layer layer) {
                        layer.dismiss();
                    }
                });
                dialog.show();
            });
        }

        @JavascriptInterface
        public String getAPPLocation(String cityCode) {
            // Returns CommAppUtils.getAppLocation() whatever cityCode is passed.
            return CommAppUtils.getAppLocation();
        }

        @JavascriptInterface
        public boolean isStepCounterFeatureAvailable() {
            PackageManager packageManager = mContext.getPackageManager();
            // Reports whether the device lists a step counter, as checked by StepSensorManager
            // through the package manager.
            return StepSensorManager.isStepCounterFeatureAvailable(packageManager);
        }

    }

    /**
     * Does not download anything itself; it logs the download details and hands the URL to
     * whatever app handles ACTION_VIEW.
     */
    public static class MyWebViewDownLoadListener implements DownloadListener {


        private final Context mContext;

        public MyWebViewDownLoadListener(Context context) {
            mContext = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LOG.i("Test", "url=" + url);
            LOG.i("Test", "userAgent=" + userAgent);
            LOG.i("Test", "contentDisposition=" + contentDisposition);
            LOG.i("Test", "mimetype=" + mimetype);
            LOG.i("Test", "contentLength=" + contentLength);
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Failure to start a viewer (for example, no app for the URL) is printed and the
                // download is dropped.
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @NonNull
    private static NormalDialog showAlipayInstallation(WebView view, Context context) {
        NormalDialog dialog = new NormalDialog(view.getContext());
        dialog.setTitle("未检测到支付宝客户端，请安装后重试");
        dialog.setConfirmTitle("立即安装");
        dialog.setCancelTitle("取消");
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
            }
        });
        return dialog;
    }

    /**
     * Share result listener that loads a callback URL in a web view after a successful share;
     * cancel and error do nothing.
     */
    public static class ShareCallback implements PlatformActionListener {
        private final WeakReference<Activity> mWeakReference;
        private final WebView mWebView;
        private final String mUrl;

        /**
         * The Activity is held weakly, while the web view and URL are held strongly until the
         * callback is collected.
         */
        public ShareCallback(Activity activity, WebView webView, String url) {
            mWeakReference = new WeakReference<>(activity);
            mWebView = webView;
            mUrl = url;
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            Activity activity = mWeakReference.get();
            if (activity != null) {
                // Share results may arrive off the main thread, so the load is posted with
                // runOnUiThread; when the Activity is gone, nothing is loaded.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(mUrl);
                    }
                });
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
        }
    }
}
