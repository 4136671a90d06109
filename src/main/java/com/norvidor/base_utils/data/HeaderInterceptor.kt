/*
 * Passes requests that already carry a non-blank signature or sign header through with their
 * headers unchanged. All other requests get the shared headers from HeaderCreator appended.
 */
package com.norvidor.base_utils.data

import com.norvidor.base_utils.config.BaseAppInit
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val sign = originalRequest.header("sign")
        val signature = originalRequest.header("signature") //复写Header
        val headersBuilder = if (!signature.isNullOrBlank()) {
            originalRequest.headers.newBuilder()
        } else if (!sign.isNullOrBlank()) {
            originalRequest.headers.newBuilder()
        } else {
            // When leakKeyInfo() reports true, the shared map is rebuilt first, with the negation
            // of BaseAppInit.isUserAgree as its argument.
            if (HeaderCreator.getInstance().leakKeyInfo()) {
                HeaderCreator.getInstance().initHeadersMap(!BaseAppInit.isUserAgree)
            }
            val headers = HeaderCreator.getInstance().headers
            originalRequest.headers.newBuilder().addAll(headers)
        }
        val request = originalRequest.newBuilder()
            .headers(headersBuilder.build())
            .build()
        return chain.proceed(request)
    }
}
