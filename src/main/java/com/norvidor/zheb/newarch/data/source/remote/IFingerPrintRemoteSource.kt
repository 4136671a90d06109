/*
 * Declares the five suspending biometric-payment calls that FingerPrintRemoteSourceImpl
 * implements, each taking one request object and returning a ResponseStatus around its typed
 * reply.
 */
package com.norvidor.zheb.newarch.data.source.remote

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.request.GetBiometricToken
import com.norvidor.zheb.newarch.data.request.OpenBiometricPayRequest
import com.norvidor.zheb.newarch.data.request.VerifyBiometricTokenRequest
import com.norvidor.zheb.newarch.data.response.BiometricTokenResponse
import com.norvidor.zheb.newarch.data.response.CheckBiometricPayStateResponse
import com.norvidor.zheb.newarch.data.response.VerifyBiometricTokenResponse

/**
 * Remote calls for biometric payment; callers handle a failed status.
 */
interface IFingerPrintRemoteSource {

    suspend fun checkBiometricPayState(request: CheckBiometricPayStateRequest): ResponseStatus<CheckBiometricPayStateResponse>

    /**
     * Returns ResponseStatus<Unit>, so the status alone carries the outcome and there is no reply
     * body to read.
     */
    suspend fun closeBiometricPay(request: CloseBiometricPay): ResponseStatus<Unit>

    suspend fun getBiometricToken(request: GetBiometricToken): ResponseStatus<BiometricTokenResponse>

    /**
     * Like closeBiometricPay, this yields only a status and no data.
     */
    suspend fun openBiometricPay(request: OpenBiometricPayRequest): ResponseStatus<Unit>

    /**
     * The reply type is VerifyBiometricTokenResponse, distinct from the BiometricTokenResponse
     * that getBiometricToken returns.
     */
    suspend fun verifyBiometricPay(request: VerifyBiometricTokenRequest): ResponseStatus<VerifyBiometricTokenResponse>
}
