/*
 * Stand-in for com.github.getActivity:Toaster (Toaster), which no reachable registry serves. Own
 * code written from the app's callers: shows the text (or string resource) in an Android Toast on
 * the main thread; a new toast replaces the one still showing.
 */
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sCurrent;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void init(Application application, @Nullable IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void setStyle(@Nullable IToastStyle style) {
        sStyle = style;
    }

    public static void show(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int id) {
        show(stringOf(id), Toast.LENGTH_SHORT);
    }

    public static void show(@Nullable Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void showLong(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int id) {
        show(stringOf(id), Toast.LENGTH_LONG);
    }

    public static void showLong(@Nullable Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_LONG);
    }

    /** Shows only in a debuggable build. */
    public static void debugShow(@Nullable CharSequence text) {
        Context context = context();
        if (context == null) return;
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return;
        show(text);
    }

    public static void debugShow(@Nullable Object object) {
        debugShow(object != null ? object.toString() : "null");
    }

    public static void cancel() {
        MAIN.post(() -> {
            if (sCurrent != null) sCurrent.cancel();
            sCurrent = null;
        });
    }

    private static CharSequence stringOf(int id) {
        Context context = context();
        if (context == null) return String.valueOf(id);
        try {
            return context.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    /** Empty text shows nothing. */
    private static void show(@Nullable CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        Context context = context();
        if (context == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        Runnable r = () -> {
            if (sCurrent != null) sCurrent.cancel();
            Toast toast;
            IToastStyle style = sStyle;
            View view = style != null ? style.createView(context) : null;
            if (view != null) {
                toast = new Toast(context);
                toast.setView(view);
                TextView message = view instanceof TextView ? (TextView) view
                        : (TextView) view.findViewById(android.R.id.message);
                if (message != null) message.setText(text);
                toast.setDuration(duration);
                toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
                toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            } else {
                toast = Toast.makeText(context, text, duration);
            }
            sCurrent = toast;
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    @SuppressLint("PrivateApi")
    @Nullable
    private static Context context() {
        if (sApplication == null) {
            // Falls back to the process's application when init() has not run yet.
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return sApplication;
    }
}
