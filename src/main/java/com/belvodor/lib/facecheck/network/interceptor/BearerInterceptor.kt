/*
 * Adds bearer authorization and user id headers to each request passing through, reading both
 * values from FaceCheckHelper's header map on every call.
 */
package com.belvodor.lib.facecheck.network.interceptor

import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import okhttp3.Interceptor
import okhttp3.Response

class BearerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // When the map or a key is absent the value is null, and format then writes the text null,
        // giving "Bearer null".
        val tokenId = FaceCheckHelper.getRequestHeader()?.get("token_id")
        val userId = FaceCheckHelper.getRequestHeader()?.get("user_id")

        val request = chain.request()
        val newRequest = chain.request().newBuilder()
            .headers(
                request.headers.newBuilder()
                    .add("Authorization", "Bearer %s".format(tokenId))
                    .add("Authorization_token", "Bearer %s".format(tokenId))
                    .add("ebao-uid", "%s".format(userId))
                    .build()
            )
            .build()

        return chain.proceed(newRequest)
    }
}
