/*
 * Runs the native side of a JavaScript bridge over loadUrl calls and reports the page's scroll
 * position to an optional listener. For outgoing calls, doSend builds a JSON message and registers
 * any callback under a new callbackId in responseCallbacks; dispatchMessage then escapes the
 * message and injects it. Incoming traffic arrives through the MessageView methods.
 * flushMessageQueue asks the page for its queue, and handlerReturnData matches the returned URL to
 * a callback by name. handleQueue then either completes a pending callback by responseId or runs a
 * handler whose answer goes back under the caller's callbackId. Callbacks are removed when
 * matched, so each one fires at most once.
 */
package com.norvidor.zheb.view.web;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norvidor.zheb.utils.jsbridge.BridgeHandler;
import com.norvidor.zheb.utils.jsbridge.BridgeWebViewClient;
import com.norvidor.zheb.utils.jsbridge.CallBackFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Web view of the app's H5 pages, with the JavaScript bridge and scroll callbacks.
 * <p>
 * Bridge: native code registers handlers by name ({@link #registerHandler}) that the page can
 * call, and calls the page's handlers ({@link #callHandler}). Messages to the page go through
 * {@code WebViewJavascriptBridge._handleMessageFromNative(json)}; the page signals queued
 * messages by loading a {@code yy://} URL ({@link BridgeWebViewClient}), this view fetches them
 * with {@code WebViewJavascriptBridge._fetchQueue()} and the page answers through a
 * {@code yy://return/_fetchQueue/<json array>} URL. Each message is a JSON object with
 * handlerName, data and callbackId (a call) or responseId and responseData (an answer). Calls
 * naming no registered handler go to the default handler.
 */
public class FunctionalWebView extends LollipopFixedWebView implements BridgeWebViewClient.MessageView {

    /** Scroll callbacks of the page. */
    public interface OnScrollChangeListener {
        /** The page is scrolled to its end. */
        void onPageEnd(int l, int t, int oldl, int oldt);

        /** The page is scrolled to its top. */
        void onPageTop(int l, int t, int oldl, int oldt);

        /** The page scrolled. */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * flushMessageQueue registers its callback under this name, and the page's return URL must
     * carry the same name for the queue to be handled.
     */
    static final String FETCH_QUEUE = "_fetchQueue";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    private static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_RESPONSE_ID = "responseId";
    private static final String KEY_RESPONSE_DATA = "responseData";
    private static final String KEY_DATA = "data";
    private static final String KEY_HANDLER_NAME = "handlerName";

    /**
     * Pending answers keyed by callbackId, plus the FETCH_QUEUE entry. Each entry is removed when
     * matched.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler;
    /**
     * Combined with the current time, this counter keeps callback ids distinct within this view.
     */
    private long uniqueId;
    private OnScrollChangeListener onScrollChangeListener;

    public FunctionalWebView(Context context) {
        super(context);
    }

    public FunctionalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        // getContentHeight is in CSS pixels; multiplying by the scale gives view pixels that can
        // be compared with the scroll offset and the view height.
        float contentHeight = getContentHeight() * getScale();
        // End of page with a 1 px tolerance: content 2000, height 800 and t 1200 give 0, so
        // onPageEnd fires; t 1198 gives 2, which is not the end. A content height of 0 never
        // counts as the end.
        if (contentHeight > 0 && contentHeight - (getHeight() + t) <= 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    /** Handler for the page's calls that name no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            // A null handler is ignored, and registering a name again replaces its earlier
            // handler.
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /** Calls the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler. */
    public void send(String data, CallBackFunction callBack) {
        doSend(null, data, callBack);
    }

    private void doSend(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            // Empty or null data is left out rather than sent as an empty string.
            if (!TextUtils.isEmpty(data)) {
                message.put(KEY_DATA, data);
            }
            if (callBack != null) {
                // For example, counter value 3 gives an id of JAVA_CB_3_ followed by the current
                // time in milliseconds.
                String callbackId = String.format(CALLBACK_ID_FORMAT, (++uniqueId) + "_" + System.currentTimeMillis());
                responseCallbacks.put(callbackId, callBack);
                message.put(KEY_CALLBACK_ID, callbackId);
            }
            if (!TextUtils.isEmpty(handlerName)) {
                message.put(KEY_HANDLER_NAME, handlerName);
            }
        } catch (JSONException e) {
            return;
        }
        dispatchMessage(message);
    }

    private void dispatchMessage(JSONObject message) {
        // Escapes backslashes, both kinds of quotes, line breaks and the two JavaScript line
        // separators so the JSON fits inside the single-quoted string of the script. Backslashes
        // come first so the later escapes are not doubled.
        String json = message.toString()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        String script = String.format(JS_HANDLE_MESSAGE, json);
        // loadUrl has to run on the main thread, so calls from other threads are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            post(() -> loadUrl(script));
        }
    }

    @Override
    public void flushMessageQueue() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts itself to the main thread, because it registers a callback and calls
            // loadUrl.
            post(this::flushMessageQueue);
            return;
        }
        // Registered again on every flush; the page's answer arrives through handlerReturnData
        // under this name.
        responseCallbacks.put(FETCH_QUEUE, this::handleQueue);
        loadUrl(JS_FETCH_QUEUE);
    }

    @Override
    public void handlerReturnData(String url) {
        if (url == null || !url.startsWith(BridgeWebViewClient.RETURN_DATA)) {
            return;
        }
        // For example, RETURN_DATA followed by "_fetchQueue/[...]" gives function name
        // "_fetchQueue" and data "[...]". With no slash, the whole rest is the name and the data
        // is null.
        String rest = url.substring(BridgeWebViewClient.RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String functionName = slash >= 0 ? rest.substring(0, slash) : rest;
        String data = slash >= 0 ? rest.substring(slash + 1) : null;
        // Removed here, so a later URL with the same name finds no callback.
        CallBackFunction function = responseCallbacks.remove(functionName);
        if (function != null) {
            function.onCallBack(decode(data));
        }
    }

    private static String decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            // A "+" becomes "%2B" first so URLDecoder keeps a literal plus instead of turning it
            // into a space. A malformed percent sequence returns the raw string.
            return URLDecoder.decode(data.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return data;
        }
    }

    /** Handles the messages the page had queued: answers to our calls and calls to our handlers. */
    void handleQueue(String data) {
        // An empty or unparseable queue is dropped without effect.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONArray messages;
        try {
            messages = new JSONArray(data);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            String responseId = message.optString(KEY_RESPONSE_ID, null);
            // A message with a responseId answers one of our earlier calls; it completes that
            // callback and goes to no handler.
            if (!TextUtils.isEmpty(responseId)) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(message.optString(KEY_RESPONSE_DATA, null));
                }
                continue;
            }
            final String callbackId = message.optString(KEY_CALLBACK_ID, null);
            CallBackFunction responseFunction;
            if (!TextUtils.isEmpty(callbackId)) {
                // The page asked for an answer, so the handler's result is sent back as a new
                // message whose responseId is the page's callbackId.
                responseFunction = responseData -> {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(KEY_RESPONSE_ID, callbackId);
                        response.put(KEY_RESPONSE_DATA, responseData);
                    } catch (JSONException e) {
                        return;
                    }
                    dispatchMessage(response);
                };
            } else {
                // Without a callbackId the handler still gets a function, one that discards the
                // answer, so handlers need no null check.
                responseFunction = responseData -> {
                };
            }
            String handlerName = message.optString(KEY_HANDLER_NAME, null);
            // An unknown or missing handler name falls back to the default handler; with no
            // default handler, the message is dropped.
            BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                // The data is passed on as a string, or as null when the message has no data.
                handler.handler(message.optString(KEY_DATA, null), responseFunction);
            }
        }
    }
}
