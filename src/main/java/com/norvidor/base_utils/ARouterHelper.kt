/*
 * Builds ARouter navigations to fixed route paths and fills each intent with extras named by the
 * key constants declared next to the paths. The three web helpers share one sequence: build a
 * Postcard for their path, choose an intent flag from the kind of context, attach the same seven
 * extras, then navigate with that context. The auth helper sends only an int type, and the APP
 * helper sends only a content string to the splash route. The path and key values are the only
 * link between these calls and the extras the destination receives.
 */
package com.norvidor.base_utils

import android.app.Activity
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvidor.protocal.model.MCard

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ARouterHelper {
    /**
     * Route paths and extra keys for the web and auth screens; renaming a value here changes the
     * route or extra name that is sent.
     */
    object ZHEB {
        const val AUTH_FINGER_PRINT_ACTIVITY = "/zheb/AuthFingerPrintActivity"
        const val LOGIN_ACTIVITY = "/zheb/LoginActivity"
        const val COMMON_WEB_ACTIVITY = "/zheb/CommonWebActivity"
        const val WEB_ACTIVITY = "/zheb/WebActivity"
        const val YUANFU_WEB_ACTIVITY = "/zheb/YuanFuActivity"

        /**
         * goToAuthPage sends its type under this key; TYPE_LAUNCH and TYPE_RESUME are the declared
         * values, but any int passes through unchecked.
         */
        const val EXTRA_TYPE = "type"
        const val TYPE_LAUNCH = 1
        const val TYPE_RESUME = 2

        const val EXTRA_MCARD = "mcard"
        const val EXTRA_ENABLE_GOBACK = "enable_goback"
        const val EXTRA_SYNC_TITLE = "sync_title"
        const val EXTRA_STATUSBAR_COLOR = "statusbar_color"
        const val EXTRA_WEB_URL = "web_url"
        const val EXTRA_WEB_NAME = "web_name"
        const val EXTRA_IS_PRESCRIPTION = "local_broadcast_finish"


        @JvmStatic
        @JvmOverloads
        fun goToAuthPage(context: Context? = null, type: Int) {

            ARouter.getInstance().build(AUTH_FINGER_PRINT_ACTIVITY)
                .withInt(EXTRA_TYPE, type)
                .navigation(context)
        }

        /**
         * Differs from goToWebpage only in newWindow: when it is true no flag is set at all, so
         * the intent carries neither SINGLE_TOP nor NEW_TASK.
         */
        @JvmStatic
        @JvmOverloads
        fun goToCommonWebpage(context: Context, url: String? = null, title: String? = null, mcard: MCard? = null, enableBack: Boolean = false, syncTitle: Boolean = false, color: String? = null, canReceiveFinish: Boolean = false, newWindow: Boolean = false) {
            val postcard = ARouter.getInstance().build(COMMON_WEB_ACTIVITY)
            // Flag choice by context type: an Activity gets FLAG_ACTIVITY_SINGLE_TOP, so a
            // matching activity already on top is reused. Any other context, such as a Service or
            // the Application, gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
            // an activity from outside an Activity. For example, a call from a Service with
            // newWindow=false sends NEW_TASK.
            if (!newWindow) {
                if (context is Activity) {
                    postcard.withFlags(FLAG_ACTIVITY_SINGLE_TOP)
                } else {
                    postcard.withFlags(FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // All seven extras are always attached, so destination keys are present even when a
            // default such as null or false is used.
            postcard.withString(EXTRA_WEB_NAME, title)
            .withString(EXTRA_WEB_URL, url)
            .withSerializable(EXTRA_MCARD, mcard)
            .withBoolean(EXTRA_ENABLE_GOBACK, enableBack)
            .withBoolean(EXTRA_SYNC_TITLE, syncTitle)
            .withString(EXTRA_STATUSBAR_COLOR, color)
            .withBoolean(EXTRA_IS_PRESCRIPTION, canReceiveFinish)
            .navigation(context)
        }


        /**
         * Same flag rule and extras as the common page, sent to WEB_ACTIVITY, and one of the two
         * flags is always set here.
         */
        @JvmStatic
        @JvmOverloads
        fun goToWebpage(context: Context, url: String? = null, title: String? = null, card: MCard? = null, enableBack: Boolean = false, syncTitle: Boolean = false, color: String? = null, canReceiveFinish: Boolean = false) {
            val postcard = ARouter.getInstance().build(WEB_ACTIVITY)
            if (context is Activity) {
                postcard.withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                postcard.withFlags(FLAG_ACTIVITY_NEW_TASK)
            }
            postcard.withString(EXTRA_WEB_NAME, title)
                .withString(EXTRA_WEB_URL, url)
                .withSerializable(EXTRA_MCARD, card)
                .withBoolean(EXTRA_ENABLE_GOBACK, enableBack)
                .withBoolean(EXTRA_SYNC_TITLE, syncTitle)
                .withString(EXTRA_STATUSBAR_COLOR, color)
                .withBoolean(EXTRA_IS_PRESCRIPTION, canReceiveFinish)
                .navigation(context)
        }

        /**
         * Same flag rule and the same seven extras, routed to YUANFU_WEB_ACTIVITY.
         */
        @JvmStatic
        @JvmOverloads
        fun goToYuanFuWebpage(context: Context, url: String? = null, title: String? = null, mcard: MCard? = null, enableBack: Boolean = false, syncTitle: Boolean = false, color: String? = null, canReceiveFinish: Boolean = false) {
            val postcard = ARouter.getInstance().build(YUANFU_WEB_ACTIVITY)
            if (context is Activity) {
                postcard.withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                postcard.withFlags(FLAG_ACTIVITY_NEW_TASK)
            }
            postcard.withString(EXTRA_WEB_NAME, title)
                .withString(EXTRA_WEB_URL, url)
                .withSerializable(EXTRA_MCARD, mcard)
                .withBoolean(EXTRA_ENABLE_GOBACK, enableBack)
                .withBoolean(EXTRA_SYNC_TITLE, syncTitle)
                .withString(EXTRA_STATUSBAR_COLOR, color)
                .withBoolean(EXTRA_IS_PRESCRIPTION, canReceiveFinish)
                .navigation(context)
        }
    }

    object APP {
        const val SPLASH_ACTIVITY = "/app/NewSplashActivity"
        const val EXTRA_CUSTOM_CONTENT = "content"

        @JvmStatic
        fun gotoSplashActivity(context: Context, customMessage: String) {
            ARouter.getInstance().build(SPLASH_ACTIVITY)
                .withString(EXTRA_CUSTOM_CONTENT, customMessage)
                .navigation(context)
        }
    }
}
