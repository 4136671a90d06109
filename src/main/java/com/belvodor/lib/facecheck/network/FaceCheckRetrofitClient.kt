/*
 * Configures the Retrofit client for the face check API. baseUrl() picks the test or production
 * host from FaceCheckHelper.isTestServer each time it is called, and handleOkHttpClient adds the
 * header and bearer interceptors plus Stetho before building. obtainService() gives internal
 * callers a single FaceCheckService, created on first use.
 */
package com.belvodor.lib.facecheck.network

import com.belvodor.lib.facecheck.network.interceptor.BearerInterceptor
import com.belvodor.lib.facecheck.network.interceptor.HeaderInterceptor
import com.belvodor.lib.facecheck.network.services.FaceCheckService
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.utils.network.base.BaseRetrofitClient
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.OkHttpClient

object FaceCheckRetrofitClient : BaseRetrofitClient() {

    private val service: FaceCheckService by lazy {
        retrofit.create(FaceCheckService::class.java)
    }

    override fun baseUrl(): String {
        val baseUrl = if (FaceCheckHelper.isTestServer) {
            "https://service.test.example"
        } else {
            "https://service.example"
        }
        return baseUrl
    }

    override fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added; Stetho is a network
        // interceptor, so it sees requests as sent.
        return okHttpClient.addInterceptor(HeaderInterceptor())
            .addInterceptor(BearerInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .build()
    }

    internal fun obtainService(): FaceCheckService {
        return service
    }
}
