/*
 * Writes a share outcome into the supplied JSON object and sends it to the page: status 0 with the
 * target platform on completion, -2 on cancel and -1 on error. The object is changed in place, so
 * any fields it already held are sent too.
 */
package com.norvidor.zheb.activity.home.fragment

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.utils.jsbridge.CallBackFunction

import org.json.JSONException
import org.json.JSONObject

/**
 * 分享结果回调，把结果写入 callback 后回传给H5端
 *
 */
class ShareJsonCallback(private val callback: JSONObject, private val function: CallBackFunction?) : PlatformActionListener {
    override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
        try {
            callback.put("JsEventFinishStatus", 0)
            callback.put("JBSharePlatformKey", ShareManager.getToPlatForm(platform.name))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply is still sent if writing a field failed, and nothing is sent when no callback
        // function was given.
        function?.onCallBack(callback.toString())
    }

    override fun onCancel(platform: Platform, action: Int) {
        try {
            callback.put("JsEventFinishStatus", -2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        function?.onCallBack(callback.toString())
    }

    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
        try {
            callback.put("JsEventFinishStatus", -1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        function?.onCallBack(callback.toString())
    }
}
