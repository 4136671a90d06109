/*
 * Builds a customer-service user profile, opens the Unicorn SDK chat screen, and configures the
 * SDK's notifications, link handling and event hooks. startChat calls realSetQyUserInfo, which
 * gathers user, default-card and app-source fields into a list of QyCustomValue. It serializes
 * that list to JSON in a fresh YSFUserInfo and hands it to Unicorn.setUserInfo. The chat then
 * opens from the result callback, whether the update succeeded or failed. The userInfo field holds
 * the latest profile until logout clears it, and customPermissionUnicornEvent is shared between
 * calls of the event factory set up in config.
 */
package com.norvidor.zheb.utils.qiyukf

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.BuildConfig
import com.norvidor.zheb.GlideGifImagerLoader
import com.norvidor.zheb.GlideImageLoader
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.MainActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.orhanobut.logger.Logger
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.OnBotEventListener
import com.qiyukf.unicorn.api.OnMessageItemClickListener
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import kotlin.jvm.JvmStatic

/**
 * 七鱼客服帮助类
 */
object UnicornHelper {
    /**
     * Rebuilt on every realSetQyUserInfo call and reset to null by logout; this object only writes
     * it and passes it to the SDK.
     */
    private var userInfo: YSFUserInfo? = null

    /**
     * 真正设置用户信息的方法
     */
    private fun realSetQyUserInfo(callback: UpdateUserInfoCallback? = null) {
        try {
            userInfo = YSFUserInfo()
            val customValueList: MutableList<QyCustomValue> = ArrayList()

            //用户信息
            val user = UserStateHelper.getInstance().user
            // Without a logged-in user, none of the name, phone or ID fields are added.
            if (user != null) {
                // Name and phone are added only when non-empty, while userID is always added for a
                // logged-in user, taken from user_id through toString.
                if (!TextUtils.isEmpty(user.real_name)) {
                    customValueList.add(QyCustomValue(
                            key = "real_name",
                            value = user.real_name
                    ))
                }

                if (!TextUtils.isEmpty(user.mobile_no)) {
                    customValueList.add(QyCustomValue(
                            key = "mobile_no",
                            value = user.mobile_no
                    ))
                }

                customValueList.add(QyCustomValue(
                        pos = 3,
                        key = "userID",
                        label = "用户ID",
                        value = user.user_id.toString()
                ))
            }

            //卡信息
            if (EcardListHelper.getInstance().ecardCount > 0) {
                // Card fields come from the default card and are sent only when at least one card
                // exists; agtName falls back to an empty string when null, and mcNO and unitName
                // are passed as they are.
                val ecardEntity = EcardListHelper.getInstance().defaultCard

                // The card fields take pos 0 to 2, userID takes 3 and userSource takes 4;
                // real_name and mobile_no are built without pos or label.
                customValueList.add(QyCustomValue(
                        pos = 0,
                        key = "cardNo",
                        label = "卡号",
                        value = ecardEntity.mcNO
                ))
                customValueList.add(QyCustomValue(
                        pos = 1,
                        key = "unitName",
                        label = "投保单位",
                        value = ecardEntity.unitName
                ))
                customValueList.add(QyCustomValue(
                        pos = 2,
                        key = "agtName",
                        label = "保险公司",
                        value = ecardEntity.agtName ?: ""
                ))
            }

            //入口
            val userSource = String.format("%s_Android_v%s", "智慧E保", GlobalManager.getVersionName())
            // userSource is formatted from the app label and the version name, so version 2.1.0
            // gives a value ending in _Android_v2.1.0; this entry is added even when there is no
            // user or card.
            customValueList.add(QyCustomValue(
                    pos = 4,
                    key = "userSource",
                    label = "咨询入口",
                    value = userSource
            ))

            userInfo?.also {
                // With no logged-in user the ID stays null.
                it.userId = user?.user_id?.toString()
            }

            // The list is serialized with the explicit List<QyCustomValue> type token, so every
            // entry, with or without pos, goes into the same data string.
            userInfo?.data =
                    GsonHelper.listToString(
                            customValueList,
                            object : TypeToken<List<QyCustomValue>>() {}.type)

            Logger.json(userInfo?.data)

            // The SDK reports through one of three callbacks; onFailed and onException both map to
            // callback.onFailed, so callers see only success or failure.
            Unicorn.setUserInfo(userInfo, object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    callback?.onSuccess()
                }

                override fun onFailed(code: Int) {
                    callback?.onFailed()
                }

                override fun onException(exception: Throwable?) {
                    callback?.onFailed()
                    exception?.message?.also { err -> Logger.e(err) }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.debugShow(e.message)
        }
    }

    @JvmStatic
    fun startChat(context: Context, pageTitle: String) {
        // The source carries only the page title; url and the extra data stay null.
        val source = ConsultSource(
                /*url*/null,
                /*title*/pageTitle,
                /*custom info*//*extra data*/null)
        // Robot-first routing is switched on, and groupId takes BuildConfig.qiyu_groupId converted
        // to Long.
        source.robotFirst = true
        source.groupId = BuildConfig.qiyu_groupId.toLong()

        // The profile is pushed before the chat opens, and both outcomes open the same service
        // screen, so a failed update still lets the user reach support. Only an exception inside
        // realSetQyUserInfo leaves the screen unopened.
        realSetQyUserInfo(object : UpdateUserInfoCallback {
            override fun onSuccess() {
                Unicorn.openServiceActivity(context, "智慧E保客服", source)
            }

            override fun onFailed() {
                Unicorn.openServiceActivity(context, "智慧E保客服", source)
            }
        })
    }

    /**
     * The shared instance handed out by the event factory for type 5; it is created on the first
     * request and set back to null by the lambda it is given.
     */
    internal var customPermissionUnicornEvent: CustomPermissionUnicornEvent? = null

    /**
     * Assembles YSFOptions with the notification config, GIF loader, link handlers and SDK events.
     * It then passes them, with a GlideImageLoader, to Unicorn.config, using
     * ModuleZhebAppInit.application as the context.
     */
    fun config() {
        //七鱼自定义配置
        val ysfOptions = YSFOptions()
        //消息推送点击配置
        val statusBarNotificationConfig = StatusBarNotificationConfig()
        // Tapping a chat notification opens MainActivity; the notification uses the push_small
        // icon and the MESSAGE extra type.
        ysfOptions.statusBarNotificationConfig = statusBarNotificationConfig
        statusBarNotificationConfig.notificationSmallIconId = R.drawable.push_small
        statusBarNotificationConfig.notificationEntrance = MainActivity::class.java
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE

        ysfOptions.gifImageLoader = GlideGifImagerLoader(ModuleZhebAppInit.application)

        //七鱼回调监听配置
        ysfOptions.onBotEventListener = object : OnBotEventListener() {
            // Links tapped in bot replies open through ActivityUtils.goToWebpage, and the method
            // returns true after doing so.
            override fun onUrlClick(context: Context?, url: String?): Boolean {
                ActivityUtils.goToWebpage(context, url)
                return true
            }
        }
        // Links tapped in message items go to the same goToWebpage handler.
        ysfOptions.onMessageItemClickListener =
                OnMessageItemClickListener { context, url -> ActivityUtils.goToWebpage(context, url) }

        //七鱼事件监听配置
        val sdkEvents = SDKEvents()
        ysfOptions.sdkEvents = sdkEvents

        // Only event type 5 gets a processor, and every other type returns null. Repeated type-5
        // requests reuse the existing instance until its lambda clears the field; after that, the
        // next request builds a new one.
        sdkEvents.eventProcessFactory = EventProcessFactory { type ->
            if (type == 5) {
                if (customPermissionUnicornEvent == null) {
                    customPermissionUnicornEvent = CustomPermissionUnicornEvent {
                        customPermissionUnicornEvent = null
                    }
                }
                return@EventProcessFactory customPermissionUnicornEvent
            }
            null
        }

        // init
        Unicorn.config(ModuleZhebAppInit.application, "YOUR_QIYU_APP_KEY", ysfOptions,
                GlideImageLoader(ModuleZhebAppInit.application))
    }

    /**
     * Logs the SDK session out, then drops the cached profile; startChat builds a new one on its
     * next call.
     */
    fun logout() {
        Unicorn.logout()
        userInfo = null
    }
}
