package com.galmenix.android.sdk.base.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Stand-in for the SDK's user cache (vendor code not in the first commit): keeps the logged-in
 * user's token and record in memory and in the SDK's SharedPreferences, so both survive a restart.
 */
public class Caches {
    private static final String PREFS = "hh_sdk_user_cache";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER = "user_info";

    private static String sToken;
    private static UserExtension sUser;
    private static boolean sStaticUser = false;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads what was stored into memory when memory is empty. */
    private static synchronized void load(Context context) {
        if (null == context) return;
        SharedPreferences sp = prefs(context);
        if (null == sToken) sToken = sp.getString(KEY_TOKEN, null);
        if (null == sUser) {
            String json = sp.getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    sUser = new Gson().fromJson(json, UserExtension.class);
                } catch (Exception ignored) {
                    sUser = null;
                }
            }
        }
    }

    public static synchronized void cacheToken(String token, Context context) {
        sToken = token;
        if (null != context) prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /** The logged-in user's token; null when nobody is logged in. A null context reads memory only. */
    public static synchronized String getUserToken(Context context) {
        load(context);
        return sToken;
    }

    public static synchronized void cacheInfo(UserExtension user, Context context) {
        if (null == user) return;
        sUser = user;
        if (null != context) prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * Whether the cached user was given by the host app rather than loaded from the service. This
     * app gives none (its host code logs in by token), so the user is always loaded.
     */
    public static synchronized boolean staticUser() {
        return sStaticUser && null != sUser;
    }

    public static synchronized UserExtension getUserInfo(Context context) {
        load(context);
        return sUser;
    }

    /** The cached user's uuid as text; null when no user is cached. */
    public static synchronized String getUUID(Context context) {
        UserExtension user = getUserInfo(context);
        return null == user ? null : String.valueOf(user.uuid);
    }

    public static synchronized String getPhone(Context context) {
        UserExtension user = getUserInfo(context);
        return null == user ? null : user.phoneNum;
    }

    public static synchronized String getCompanyLogo(Context context) {
        UserExtension user = getUserInfo(context);
        return null == user ? null : user.companyLogo;
    }

    /** Logged in: a token and a user record are cached. */
    public static synchronized boolean checkLogin(Context context) {
        return !TextUtils.isEmpty(getUserToken(context)) && null != getUserInfo(context);
    }

    /** Makes sure what is stored is in memory before it is read (e.g. after the process restarted). */
    public static synchronized void protectedCache(Context context) {
        load(context);
    }

    /** Forgets the user in memory; the next read with a context loads it again from storage. */
    public static synchronized void release() {
        sToken = null;
        sUser = null;
        sStaticUser = false;
    }
}
