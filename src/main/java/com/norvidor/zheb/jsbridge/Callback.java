/*
 * Sends results and calls from native code back into a WebView page as JavaScript statements. Each
 * method formats its statement first, then posts it to the main thread, where the WebView is
 * fetched again and the script is evaluated. If the view has been collected, the statement is
 * dropped silently. The port ties each reply to the request that made it.
 */
package com.norvidor.zheb.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc:回调接口,h5
 */
public class Callback {
    private static final String CALLBACK_JS_FORMAT_ARGS = "javascript:AndroidBridge.onFinish('%s', %s);";
    private static final String CALL_H5 = "javascript:AndroidBridge.callH5('%s','%s')";
    /**
     * Held weakly so a pending reply does not keep the page's view alive; it is checked before
     * posting and again inside the task, since it may be collected in between.
     */
    private final WeakReference<WebView> mWebViewRef;
    private final String mPort;

    private static final Handler mHandler = new Handler(Looper.getMainLooper());//提交Runnable代码到主线程队列

    public Callback(WebView view, String port) {
        this.mWebViewRef = new WeakReference<WebView>(view);
        this.mPort = port;
    }

    private void loadJsCompact(WebView view, String javascript) {
        view.evaluateJavascript(javascript, null);
    }

    public void apply(final JSONObject params) {
        // The JSON text is inserted unquoted, so it reaches the page as an object literal, while
        // the port sits in single quotes: port "8080" and {"a":1} give
        // AndroidBridge.onFinish('8080', {"a":1}).
        final String jsStatement = String.format(CALLBACK_JS_FORMAT_ARGS, this.mPort, params);
        if (mWebViewRef.get() != null) {
            mHandler.post(() -> {
                final WebView webView = mWebViewRef.get();
                if (webView != null) {
                    Logger.d("execJs:" + jsStatement);
                    loadJsCompact(webView, jsStatement);
                }
            });
        }
    }

    public void callH5(String keyCode, JSONObject params) {
        final String jsStatement = String.format(CALL_H5, keyCode,
                String.valueOf(params).replace("\\", "\\\\").replace("'", "\\'"));
        if (mWebViewRef.get() != null) {
            mHandler.post(() -> {
                final WebView webView = mWebViewRef.get();
                if (webView != null) {
                    loadJsCompact(webView, jsStatement);
                }
            });
        }
    }

    public String getPort() {
        return mPort;
    }

    public void apply(final JSONArray params) {
        final String jsStatement = String.format(CALLBACK_JS_FORMAT_ARGS, this.mPort, params);
        if (mWebViewRef.get() != null) {
            mHandler.post(() -> {
                final WebView webView = mWebViewRef.get();
                if (webView != null) {
                    loadJsCompact(webView, jsStatement);
                }
            });
        }
    }

    public void apply(final String params) {
        final String jsStatement = String.format(CALLBACK_JS_FORMAT_ARGS, this.mPort, params);
        if (mWebViewRef.get() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    final WebView webView = mWebViewRef.get();
                    if (webView != null) {
                        loadJsCompact(webView, jsStatement);
                    }
                }
            });
        }
    }

}
