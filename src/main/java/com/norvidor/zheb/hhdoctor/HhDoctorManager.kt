/*
 * Wraps the HHDoctor SDK's static login, call and extension methods in one object, so callers can
 * pass nullable inputs and the simpler listener types.
 */
package com.norvidor.zheb.hhdoctor

import android.content.Context
import android.view.View
import com.galmenix.android.sdk.HHDoctor
import com.galmenix.android.sdk.listener.HHLoginListener
import com.hjq.toast.Toaster

object HhDoctorManager {
    fun login(context: Context?, account: String?, listener:SimpleHHLoginListener?) {
        HHDoctor.login(context, account, object : HHLoginListener {
            // Login errors only produce a toast: SimpleHHLoginListener has no failure callback, so
            // the caller hears nothing.
            override fun onError(tips: String?) {
                Toaster.show("登录出错了 ${tips ?: ""}")
            }

            override fun onSuccess() {
                listener?.onSuccess()
            }
        })
    }


    fun getChatParentView():View?{
       return HHDoctor.getChatParentView()
    }
    /**
     * account 账号
     */
    fun call(context: Context?, account: String? ,listener: SimpleHHCallListener?) {
        if(context == null) return
        // A null or empty account falls back to the SDK's call overload that takes no account.
        if (account.isNullOrEmpty()) {
            HHDoctor.call(context, listener)
        } else {
            HHDoctor.call(context, account,listener)
        }
    }
    fun setExtensionForCall(extension:String?){
        if (extension!=null){
            HHDoctor.setExtension(extension)
        }
    }
}
