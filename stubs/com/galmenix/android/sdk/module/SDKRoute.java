package com.galmenix.android.sdk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.member.MemberInfoAct;

/**
 * Stand-in for the SDK's screen router (vendor code not in the first commit): starts the named
 * screen. browser opens a web page in HHBrowserAct, editMember the member screen
 * (MemberInfoAct, with "HH.USER" and "hh.edit.no.call" as it reads them). The SDK's message
 * (home) screen and its "activate" page are not in the first commit: backMessage and activate
 * have no screen to open and do nothing.
 */
public class SDKRoute {

    public static void browser(Context context, String url) {
        browser(context, "", url, false);
    }

    public static void browser(Context context, String url, boolean ignore) {
        browser(context, "", url, ignore);
    }

    public static void browser(Context context, String title, String url) {
        browser(context, title, url, false);
    }

    public static void browser(Context context, String title, String url, boolean ignore) {
        if (null == context || TextUtils.isEmpty(url)) return;
        start(context, HHBrowserAct.intent(context, title, url, ignore));
    }

    public static void editMember(Context context, HHUserPro member) {
        editMember(context, member, false);
    }

    public static void editMemberAndNotCall(Context context, HHUserPro member) {
        editMember(context, member, true);
    }

    private static void editMember(Context context, HHUserPro member, boolean noCall) {
        Intent intent = new Intent(context, MemberInfoAct.class);
        if (null != member) intent.putExtra("HH.USER", member);
        intent.putExtra("hh.edit.no.call", noCall);
        start(context, intent);
    }

    public static void backMessage(Context context) {
    }

    public static void activate(Context context) {
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
