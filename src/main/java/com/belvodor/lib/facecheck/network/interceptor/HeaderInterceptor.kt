/*
 * Appends an SDK version header and all caller-supplied headers to requests carrying neither a
 * signature nor a sign header; signed requests keep their headers unchanged.
 */
package com.belvodor.lib.facecheck.network.interceptor

import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求未带签名（signature / sign）时，追加 SDK 版本及调用方提供的请求头
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder =
            if (request.header("signature").isNullOrBlank() && request.header("sign").isNullOrBlank()) {
                request.headers.newBuilder().apply {
                    add("face_check_version", "0.2.1-SNAPSHOT")
                    FaceCheckHelper.getRequestHeader()?.also { requestHeader ->
                        val headersBuilder = Headers.Builder()
                        requestHeader.forEach {
                            headersBuilder.add(it.key, it.value)
                        }
                        addAll(headersBuilder.build())
                    }
                }
            } else {
                request.headers.newBuilder()
            }
        return chain.proceed(
            request.newBuilder()
                .headers(requestBuilder.build())
                .build()
        )
    }

}
