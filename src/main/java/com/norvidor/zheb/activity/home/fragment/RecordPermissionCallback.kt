/*
 * Answers the page's record request with a string: "true" once permission is granted and the
 * shared recorder starts, and "false" if starting throws, permission is denied or the settings
 * dialog is cancelled.
 */
package com.norvidor.zheb.activity.home.fragment

import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.norvidor.libmp3lame.RecordManager
import com.norvidor.zheb.utils.jsbridge.CallBackFunction

class RecordPermissionCallback(private val function: CallBackFunction) : CustomOnPermissionCallback() {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        try {
            val recordManager = RecordManager.getInstance()
            recordManager.start()
            function.onCallBack("true")
        } catch (e: Exception) {
            e.printStackTrace()
            function.onCallBack("false")
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        function.onCallBack("false")
    }

    override fun onCancelSystemSettingDialog() {
        function.onCallBack("false")
    }
}
