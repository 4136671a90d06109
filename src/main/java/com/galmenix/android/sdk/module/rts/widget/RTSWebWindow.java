/*
 * Full-screen popup that shows the whiteboard as a web page above a container for the doctor's
 * video view. show() creates the window, attaches the render view, loads the page for an
 * HHRTSMessage and displays it at the top-left of rootView. The page address joins a host chosen
 * by HHConfig.isTest with the product id, the cached user token, the message ids and the current
 * time. Its hang-up button notifies the listener and closes the popup.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;
import com.galmenix.android.sdk.module.rts.listener.RTSWebListener;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class RTSWebWindow extends PopupWindow {
    private final Context mContext;
    private RTSWebListener mListener;
    private FrameLayout mDoctorRender;
    private WebView mWebView;

    public RTSWebWindow(Context context, RTSWebListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        initView(context);
    }

    /**
     * The listener is cleared before dismissing, so repeated calls notify the host at most once.
     */
    private void hangup() {
        if (mListener != null) {
            mListener.hangup();
        }
        mListener = null;
        dismiss();
    }

    private String host() {
        return HHConfig.isTest() ? "https://test.whiteboard.example" : "https://wmp.whiteboard.example";
    }

    /**
     * A transparent background and disabled clipping let the popup reach past the screen edges. It
     * takes no focus, so key events stay with the window underneath.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.hh_rts_web_window_layout, null);
        parseView(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setClippingEnabled(false);
    }

    private void parseView(View view) {
        if (view == null) {
            return;
        }
        mWebView = view.findViewById(R.id.webView);
        HHUIUtils.configWeb(mWebView);
        mDoctorRender = view.findViewById(R.id.hh_doctor_render);
        view.findViewById(R.id.hh_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangup();
            }
        });
    }

    /**
     * Attaches the render and starts loading before showAtLocation. The caller keeps the returned
     * window to dismiss or release it later.
     */
    public static RTSWebWindow show(Context context, View rootView, HHRTSMessage message, View doctorRender, RTSWebListener listener) {
        RTSWebWindow window = new RTSWebWindow(context, listener);
        window.bindRender(doctorRender);
        window.loadRTS(message);
        window.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        return window;
    }

    /**
     * For example, groupId g1 and orderId o1 become classId=g1 and famOrderId=o1. videoStartTime
     * is read at each call, so every load carries a new value.
     */
    private String url(HHRTSMessage msg) {
        return String.format("%1$s/wmp/trtc/whiteboard?sdkProductId=%2$s&userToken=%3$s&classId=%4$s&famOrderId=%5$s&videoStartTime=%6$s",
                host(), HHConfig.getPid(), Caches.getUserToken(mContext), msg.groupId, msg.orderId, System.currentTimeMillis());
    }

    /**
     * Skipped when the container or the render is null. The render fills the container, and
     * addView throws if the render already has a parent.
     */
    public void bindRender(View render) {
        if (mDoctorRender != null && render != null) {
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDoctorRender.addView(render, params);
        }
    }

    public void loadRTS(HHRTSMessage message) {
        String url = url(message);
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Only drops the listener; the popup stays shown until it is dismissed.
     */
    public void release() {
        try {
            mListener = null;
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
