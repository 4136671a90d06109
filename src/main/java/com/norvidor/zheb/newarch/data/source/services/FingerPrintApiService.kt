/*
 * Declares the suspend Retrofit calls for biometric payment: reading its state, opening and
 * closing it, and getting and verifying a biometric token. Every call POSTs a JSON body to a
 * relative path. Each call sends the caller's header map along with a fixed Domain-Name header of
 * domain_nus. Each result comes back inside BaseResponse.
 */
package com.norvidor.zheb.newarch.data.source.services

import com.belvodor.lib.utils.network.entity.base.BaseResponse
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.request.GetBiometricToken
import com.norvidor.zheb.newarch.data.request.OpenBiometricPayRequest
import com.norvidor.zheb.newarch.data.request.VerifyBiometricTokenRequest
import com.norvidor.zheb.newarch.data.response.BiometricTokenResponse
import com.norvidor.zheb.newarch.data.response.CheckBiometricPayStateResponse
import com.norvidor.zheb.newarch.data.response.VerifyBiometricTokenResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface FingerPrintApiService {

    /**
     * Returns the current biometric-pay state for the user described in the request body.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpGetBiometricPayState")
    suspend fun checkBiometricPayState(
        @HeaderMap header: Map<String, String>,
        @Body body: CheckBiometricPayStateRequest
    ): BaseResponse<CheckBiometricPayStateResponse>

    /**
     * The payload type is Unit, so only the status carried by BaseResponse tells the caller
     * whether closing succeeded.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpCloseBiometricPay")
    suspend fun closeBiometricPay(
        @HeaderMap header: Map<String, String>,
        @Body body: CloseBiometricPay
    ): BaseResponse<Unit>

    /**
     * Requests a biometric token, returned as BiometricTokenResponse.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpGetBiometricToken")
    suspend fun getBiometricToken(
        @HeaderMap header: Map<String, String>,
        @Body body: GetBiometricToken
    ): BaseResponse<BiometricTokenResponse>

    /**
     * Like close, this has no payload, so success is read from the wrapper alone.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpOpenBiometricPay")
    suspend fun openBiometricPay(
        @HeaderMap header: Map<String, String>,
        @Body body: OpenBiometricPayRequest
    ): BaseResponse<Unit>


    /**
     * Despite its name, this posts VerifyBiometricTokenRequest to JbpVerifyBiometricToken and
     * returns the verification result.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpVerifyBiometricToken")
    suspend fun verifyBiometricPay(
        @HeaderMap header: Map<String, String>,
        @Body body: VerifyBiometricTokenRequest
    ): BaseResponse<VerifyBiometricTokenResponse>
}
