/*
 * Converts errors from Rx streams into user-facing messages and passes them to onError; it is
 * meant to be used as an error Consumer. Each call reads the weakly held activity once, sorts the
 * throwable by type, and forwards either a new Exception or the original. An expired login (any
 * 4xx status except 404) does not reach onError; it logs out instead, but only while the activity
 * is still alive.
 */
package com.norvidor.zheb.newarch.data

import android.app.Activity
import android.text.TextUtils
import com.google.gson.JsonParseException
import com.hjq.toast.Toaster
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * 功能描述：Rx异常处理
 * 异常处理的回调，统一处理错误信息
 */
class RxException<T : Throwable> @JvmOverloads constructor(private val onError: Consumer<in Throwable>, activity: Activity? = null) : Consumer<T> {

    // 持有的activity弱引用，防止内存泄露
    private val mActivity: WeakReference<Activity> = WeakReference(activity)

    // 异常处理
    override fun accept(t: T) {
        // The activity is only needed for logout; errors still reach onError when it is null.
        val activity = mActivity.get()
        run {
            var throwable: Throwable? = null
            // 针对性处理Http异常，对用户友好显示
            if (t is HttpException) {
                val code = t.code()
                // 4开头的状态码（404除外）视为登录信息失效，要重新登录
                if (code / 100 != 4 || code == 404) {
                    // 5开头的状态码提示服务器异常
                    if (code / 100 == 5) {
                        throwable = Exception("服务器异常，请稍后重试")
                    } else {
                        // 转换异常内容
                        // 异常情况可能不存在errorBody，若出现异常则提示服务器异常
                        var errorMsg: String? = null
                        val errorBody = t.response()?.errorBody()
                        val string = errorBody?.string()
                        // A missing or empty body gets the generic server-error message, and a
                        // body that fails to parse gets the same message through the catch.
                        if (!TextUtils.isEmpty(string)) {
                            try {
                                val errorBean = GsonHelper.stringToBean(string, ErrorBean::class.java)
                                errorMsg = errorBean?.message
                                // When the parsed bean or its message is null, the new Exception
                                // has a null message.
                                throwable = Exception(errorMsg)
                            } catch (e: Exception) {
                                throwable = Exception("服务器异常，请稍后重试")
                            }
                        } else {
                            throwable = Exception("服务器异常，请稍后重试")
                        }
                    }
                } else if (activity != null) {
                    Toaster.show("登录信息过期，请重新登录")
                    // 登录失效则直接退出
                    ActivityUtils.logout(activity)
                    // Returning here means onError is never called for an expired login.
                    return
                }
            } else if (t is JsonParseException) {
                throwable = Exception("解析错误")
            } else if (t is ConnectException || t is SocketTimeoutException || t is UnknownHostException) {
                throwable = Exception("连接服务器失败，请确保网络连接顺畅，稍后再试")
            } else if (t is SSLHandshakeException) {
                throwable = Exception("证书验证失败")
            }
            if (throwable != null) {
                onError.accept(throwable)
            } else {
                // 超时
                if (t.message == "timeout") {
                    onError.accept(Exception("连接超时，请稍候重试"))
                } else {
                    onError.accept(t)
                }
            }
        }
    }
}
