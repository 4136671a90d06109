/*
 * Shows a toast for each share outcome. Only a completed share also replies to the page, with a
 * JSON object holding the target platform. Cancel and error send no reply.
 */
package com.norvidor.zheb.activity.home.fragment

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.hjq.toast.Toaster
import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.utils.jsbridge.CallBackFunction

import org.json.JSONException
import org.json.JSONObject

/**
 * 分享结果提示
 * 分享成功时把分享平台回传给H5端
 */
class ShareToastCallback(private val function: CallBackFunction?) : PlatformActionListener {
    override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
        Toaster.show("分享成功")
        try {
            val json = JSONObject()
            json.put("JBSharePlatformKey", ShareManager.getToPlatForm(platform.name))
            // No reply is sent when the callback is null or building the JSON fails.
            function?.onCallBack(json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCancel(platform: Platform, action: Int) {
        Toaster.show("取消分享")
    }

    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
        Toaster.show("分享失败")
    }
}
