package com.norvidor.zheb.utils.jsbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of a bridge web view: the page signals its messages by loading URLs of the bridge
 * scheme; those are handed to the web view (as a MessageView) instead of being loaded.
 */
public class BridgeWebViewClient extends WebViewClient {

    /** A URL that carries the page's answer to a native call. */
    public static final String RETURN_DATA = "yy://return/";
    /** A URL that tells the page has messages queued for the native side. */
    public static final String OVERRIDE_SCHEMA = "yy://";

    private final WebView webView;

    public BridgeWebViewClient(WebView webView) {
        this.webView = webView;
    }

    /** What the web view does with the bridge's signals. */
    public interface MessageView {
        /** Handles the page's answer carried by the URL. */
        void handlerReturnData(String url);

        /** Fetches the messages the page has queued. */
        void flushMessageQueue();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleBridgeUrl(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleBridgeUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }

    private boolean handleBridgeUrl(String url) {
        if (url == null || !(webView instanceof MessageView)) return false;
        if (url.startsWith(RETURN_DATA)) {
            ((MessageView) webView).handlerReturnData(url);
            return true;
        }
        if (url.startsWith(OVERRIDE_SCHEMA)) {
            ((MessageView) webView).flushMessageQueue();
            return true;
        }
        return false;
    }
}
