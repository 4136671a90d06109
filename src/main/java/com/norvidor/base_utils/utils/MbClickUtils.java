/*
 * Builds Matomo TrackMe events for page views, clicks and ad impressions, and sends every one
 * through the single track method. track fetches the tracker from PiwikTracker on each call and
 * drops the event when it is null. It also adds the logged-in user id as uid when one exists. Page
 * urls are URL_PREFIX followed by a class simple name, a title or a fixed name.
 */
package com.norvidor.base_utils.utils;

import android.content.Context;
import android.text.TextUtils;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * 埋点统计：页面展示、点击、广告展示与点击，经 {@link PiwikTracker} 的 tracker 上报。
 * tracker 未初始化时什么也不做。参数名为统计服务的 HTTP 接口参数（action_name、url、e_c、e_a、e_n、c_n、c_p、c_i）。
 */
public class MbClickUtils {

    private static final String URL_PREFIX = "app://zheb/";

    private static void track(TrackMe trackMe) {
        Tracker tracker = PiwikTracker.getTracker();
        if (tracker == null) {
            return;
        }
        // The user id is read at send time, so events sent after login or logout carry the current
        // id.
        String userId = UserStateHelper.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            trackMe.set("uid", userId);
        }
        tracker.track(trackMe);
    }

    private static String path(Class<?> clazz) {
        // A null class leaves just the prefix as the url.
        return URL_PREFIX + (clazz == null ? "" : clazz.getSimpleName());
    }

    /** 页面（类）展示 */
    public static void onScreenShow(Class<?> clazz, String title) {
        track(new TrackMe().set("url", path(clazz)).set("action_name", title));
    }

    /** 页面展示，title 即页面名 */
    public static void onPageShow(Context context, String title) {
        track(new TrackMe().set("url", URL_PREFIX + title).set("action_name", title));
    }

    /** 点击事件：分类为所在页面类名，名称为 name */
    public static void onClickEvent(Context context, Class<?> clazz, String name) {
        // The event category is the class simple name, the action is always "click", and the name
        // is the caller's label.
        track(new TrackMe().set("url", path(clazz))
                .set("e_c", clazz == null ? "" : clazz.getSimpleName())
                .set("e_a", "click")
                .set("e_n", name));
    }

    /** 广告展示：subject 为广告主题，strId 为广告 id */
    public static void onAdPageShow(Context context, Class<?> clazz, String subject, String strId) {
        track(new TrackMe().set("url", path(clazz))
                .set("c_n", subject)
                .set("c_p", strId));
    }

    /** 广告点击 */
    public static void onClickAdEvent(Context context, Class<?> clazz, String subject, String strId) {
        track(new TrackMe().set("url", path(clazz))
                .set("c_n", subject)
                .set("c_p", strId)
                .set("c_i", "click"));
    }

    /** 登录用户统计：上报一次带用户 id 的访问 */
    public static void onUserStatistics() {
        track(new TrackMe().set("url", URL_PREFIX + "user").set("action_name", "user"));
    }
}
