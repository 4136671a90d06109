package com.norvidor.libraryrtc.data.net

import com.norvidor.libraryrtc.RtcEngine
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the RTC server's calls: JSON bodies, and the session token (RtcEngine.token, set by the
 * builder or updateToken) as a bearer token once there is one.
 */
class RtcHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Content-Type", "application/json;charset=UTF-8")
        RtcEngine.instance.token?.takeIf { it.isNotBlank() }?.let {
            builder.header("Authorization", "Bearer $it")
        }
        return chain.proceed(builder.build())
    }
}
