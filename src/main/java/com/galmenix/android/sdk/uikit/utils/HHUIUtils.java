/*
 * Static UI helpers that debounce rapid clicks, apply a fixed set of WebView settings, size a
 * video preview view inside a RelativeLayout by full-screen state or the device mode reported by
 * HHConfig, and hide the soft keyboard. The click check reads and updates one static timestamp, so
 * every caller in the process shares one 300 ms window. The two sizing methods cast the view's
 * layout params to RelativeLayout.LayoutParams and catch any exception, so a view with other
 * params is left unchanged.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.galmenix.android.sdk.config.HHConfig;
import com.alexvasilkov.gestures.internal.UnitsUtils;
import com.orhanobut.logger.Logger;

public class HHUIUtils {
    //两次连续点击时间间隔(ms)
    private static final long intervalTime = 300;
    /**
     * Time in ms of the last accepted click; it starts at 0, so the first call is accepted.
     */
    private static long lastClickTime;

    /**
     * Returns true while under 300 ms have passed since the last accepted click; rejected clicks
     * leave the timestamp alone, so taps at 0, 200 and 400 ms give false, true, false (400 - 0 >=
     * 300).
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < intervalTime) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }


    /**
     * Null returns at once; otherwise caching is turned off, JavaScript, DOM storage, database,
     * zoom and geolocation are enabled, mixed content is blocked and file URLs get no cross-origin
     * access.
     */
    public static void configWeb(WebView web) {
        if (web == null) return;
        final WebSettings settings = web.getSettings();
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * The windowed size is 120x159 dp with a 36 dp top and 15 dp end margin, converted to pixels;
     * full screen fills the parent with no margins.
     */
    public static void setLocalPreviewSize(Context mContext, View videoWindow, boolean fullScreen) {
        Logger.e("setLocalPreviewSize = " + fullScreen);
        int width = (int) UnitsUtils.toPixels(mContext, 120);
        int height = (int) UnitsUtils.toPixels(mContext, 159);
        int topMargin = (int) UnitsUtils.toPixels(mContext, 36);
        int endMargin = (int) UnitsUtils.toPixels(mContext, 15);
        if (fullScreen) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            topMargin = 0;
            endMargin = 0;
        }
        try {
            RelativeLayout.LayoutParams localPreviewQp = (RelativeLayout.LayoutParams) videoWindow
                    .getLayoutParams();
            localPreviewQp.width = width;
            localPreviewQp.height = height;
            localPreviewQp.setMargins(0, topMargin, endMargin, 0);
            // The end margin is also set as a relative margin so it applies on the end side in
            // both layout directions.
            localPreviewQp.setMarginEnd(endMargin);
            videoWindow.setLayoutParams(localPreviewQp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when a custom preview size is configured, and only changes the view in TV or
     * sound mode.
     */
    public static void setMiniVideoParams(Context context, Configuration newConfig, View videoWindow) {
        if (HHConfig.enableCustomPreviewSize) {
            return;
        }
        int width = (int) UnitsUtils.toPixels(context, 72);
        int height = (int) UnitsUtils.toPixels(context, 120);
        if (HHConfig.isTV()) {
            // On TV the height is 160/540 of the screen height, e.g. 1080 px gives 320 px, and
            // width is 0.8125 of that, 260 px.
            height = (int) (HHDisplayHelper.getScreenHeight(context) * 160f / 540f);
            width = (int) (0.8125f * height);
        } else if (HHConfig.isSound()) {
            // In sound mode the 72x120 dp box turns landscape and grows by 1.5, giving 180 dp wide
            // by 108 dp high.
            int tempH = height;
            height = (int) (1.5 * width);
            width = (int) (tempH * 1.5);
        }
        try {
            if (HHConfig.isTV() || HHConfig.isSound()) {
                RelativeLayout.LayoutParams localPreviewQp = (RelativeLayout.LayoutParams) videoWindow
                        .getLayoutParams();
                localPreviewQp.width = width;
                localPreviewQp.height = height;
                if (HHConfig.isTV()) {
                    localPreviewQp.setMargins(0, (int) UnitsUtils.toPixels(context, 10), (int) UnitsUtils.toPixels(context, 20), 0);
                }
                if (HHConfig.isSound()) {
                    localPreviewQp.setMargins(0, (int) UnitsUtils.toPixels(context, 10), (int) UnitsUtils.toPixels(context, 20), 0);
                }
                videoWindow.setLayoutParams(localPreviewQp);
            }
        } catch (Exception e) {
        }
    }

    public static void closeSoftKeyboard(Context context) {
        // Acts only for an Activity with a focused view, whose focus is cleared before its window
        // token is used to hide the keyboard.
        if (context != null && context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            try {
                View view = ((Activity) context).getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                view.clearFocus();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void closeSoftKeyboard(View view) {
        // A view with no window token is not attached, so the call is skipped.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
