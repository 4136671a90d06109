/*
 * Handles Unicorn permission request events by turning the entry's scenesType into a dialog title
 * and explanation. It rewrites the requested permissions and asks for them through XXPermissions
 * on the top ServiceMessageActivity, with a blue interceptor dialog in front of the request. The
 * isPermissionProcess flag drops new events while a request is pending and is cleared on every
 * path that ends the request. The Unicorn callback gets success only when every permission is
 * granted. The optional permissionCallback runs after any grant or denial result.
 */
package com.norvidor.zheb.utils.qiyukf

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.R
import com.orhanobut.logger.Logger
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity

internal class CustomPermissionUnicornEvent(private var permissionCallback: (() -> Unit)? = null) :
    UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Guards against overlapping requests. It stays true until an XXPermissions result arrives, and
     * is reset when an early return means no request is made.
     */
    private var isPermissionProcess = false

    /**
     * Collapses all READ_MEDIA_* entries into one MANAGE_EXTERNAL_STORAGE at the position of the
     * first one and keeps other entries in order, duplicates included. For example,
     * [READ_MEDIA_IMAGES, CAMERA, READ_MEDIA_VIDEO] becomes [MANAGE_EXTERNAL_STORAGE, CAMERA], and
     * an empty list stays empty.
     */
    private fun convertPermissionList(permissionList: List<String>):List<String>{
        val resultList = ArrayList<String>()
        permissionList.forEach {
            when(it){
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO -> {
                    if(!resultList.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                        resultList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    }
                }
                else -> {
                    resultList.add(it)
                }
            }
        }
        return resultList
    }

    /**
     * Only logs; returning true is the whole response to a deny event.
     */
    override fun onDenyEvent(context: Context?, requestPermissionEventEntry: RequestPermissionEventEntry): Boolean {
        Logger.d("CustomPermissionUnicornEvent.onDenyEvent")
        return true
    }

    override fun onEvent(
        requestPermissionEventEntry: RequestPermissionEventEntry,
        context: Context?,
        callback: EventCallback<RequestPermissionEventEntry>
    ) {
        // An event that arrives during a pending request is dropped, and its callback is never
        // called.
        if(isPermissionProcess){
            return
        }
        isPermissionProcess = true

        // 未能获取 【 存  储 】 权限，拒绝或取消不影响使用客服功能的其他服务

        val permissionTitle = when(requestPermissionEventEntry.scenesType){
            // 下面7种文件权限
            0 -> "发送媒体文件"
            1 -> "拍摄视频"
            2 -> "保存图片到本地"
            3 -> "保存视频到本地"
            4 -> "选择本地视频"
            5 -> "选择本地文件"
            6 -> "选择本地图片"

            // 下面3种音视频权限
            7 -> "拍照"
            8 -> "录音"
            9 -> "视频客服"

            // 下面1种其他权限
            10 -> "通知栏权限"
            else -> ""
        }
        // A scenesType outside 0 to 10 yields empty title and content, so processContent is then
        // only the fixed suffix.
        val permissionContent = when(requestPermissionEventEntry.scenesType){
            // 下面7种文件权限
            0 -> "发送媒体文件"
            1 -> "拍摄并发送视频"
            2 -> "保存图片到本地"
            3 -> "保存视频到本地"
            4 -> "发送视频"
            5 -> "发送文件"
            6 -> "发送图片"

            // 下面3种音视频权限
            7 -> "拍照"
            8 -> "发送语音"
            9 -> "与客服视频通话"

            // 下面1种其他权限
            10 -> "客服消息通知"
            else -> ""
        }

        val processContent = permissionContent + "，拒绝或取消不影响使用客服功能的其他服务"

        val permissionList = requestPermissionEventEntry.permissionList
        // The entry is rewritten in place before the context check, so it stays converted even
        // when no request follows.
        requestPermissionEventEntry.permissionList = convertPermissionList(permissionList)

        // Returning here or when the top activity is not ServiceMessageActivity resets
        // isPermissionProcess, so later events are still handled.
        context ?: run {
            isPermissionProcess = false
            return
        }
        // The request is made only when ServiceMessageActivity is on top; in any other case the
        // flag is reset and the Unicorn callback is not called.
        val topActivity = ActivityUtils.getTopActivity()
        if(topActivity is ServiceMessageActivity){
            // The theme is applied to the activity before the request and its interceptor are
            // built.
            topActivity.setTheme(R.style.AppTheme)
            XXPermissions.with(topActivity)
                // 申请权限
                .permission(requestPermissionEventEntry.permissionList)
                // 设置权限请求拦截器（局部设置）
                .interceptor(
                    PermissionInterceptorFactory.newInterceptorBlue(
                        permissionTitle,
                        processContent
                    )
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        isPermissionProcess = false

                        // On a partial grant, the Unicorn callback is not notified, but
                        // permissionCallback still runs.
                        if(allGranted){
                            callback.onProcessEventSuccess(requestPermissionEventEntry)
                        }
                        permissionCallback?.invoke()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // The flag is cleared on denial as well, so a later event can ask again.
                        super.onDenied(permissions, doNotAskAgain)
                        // 允许之后再次申请权限
                        isPermissionProcess = false
                        permissionCallback?.invoke()
                    }
                })
        } else {
            isPermissionProcess = false
        }
    }
}
