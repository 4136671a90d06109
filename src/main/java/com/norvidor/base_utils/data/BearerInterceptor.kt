/*
 * Adds the Authorization and Authorization_token headers, both carrying the token from
 * UserStateHelper, and an ebao-uid header carrying the user id, to every request. Because add is
 * used, any existing headers with these names stay alongside the new ones.
 */
package com.norvidor.base_utils.data

import com.norvidor.base_utils.utils.UserStateHelper
import okhttp3.Interceptor
import okhttp3.Response

class BearerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // The token is read on each call, so a newly stored token takes effect on the next
        // request.
        val tokenId = UserStateHelper.getInstance().tokenId
        val request = chain.request()

        // 添加token
        val originalRequest = request.headers.newBuilder()
            .add("Authorization", "Bearer %s".format(tokenId))
            .add("Authorization_token", "Bearer %s".format(tokenId))
            .add("ebao-uid", "%s".format("%s".format(UserStateHelper.getInstance().userId)))
            .build()

        val response = request.newBuilder()
            .headers(originalRequest)
            .build()

        return chain.proceed(response)
    }
}
