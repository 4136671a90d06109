/*
 * Sends biometric payment requests to FingerPrintApiService and returns each reply as a
 * ResponseStatus. Every method passes the request's generateSignHeader() result and the request
 * itself to the service method of the same name, inside executeHttp. Instances come only from
 * getInstance, which keeps one shared object.
 */
package com.norvidor.zheb.newarch.data.source.remote

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.wrapper.base.BaseCoroutineRemoteWrapper
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.request.GetBiometricToken
import com.norvidor.zheb.newarch.data.request.OpenBiometricPayRequest
import com.norvidor.zheb.newarch.data.request.VerifyBiometricTokenRequest
import com.norvidor.zheb.newarch.data.response.BiometricTokenResponse
import com.norvidor.zheb.newarch.data.response.CheckBiometricPayStateResponse
import com.norvidor.zheb.newarch.data.response.VerifyBiometricTokenResponse
import com.norvidor.zheb.newarch.data.source.services.FingerPrintApiService

/**
 * The constructor is private, so getInstance is the only way to build this class; the service it
 * holds is used for every call.
 */
class FingerPrintRemoteSourceImpl private constructor(val service: FingerPrintApiService) :
    IFingerPrintRemoteSource, BaseCoroutineRemoteWrapper() {

    override suspend fun checkBiometricPayState(request: CheckBiometricPayStateRequest): ResponseStatus<CheckBiometricPayStateResponse> =
        this.executeHttp {
            // Header and body both come from the same request object, and executeHttp turns the
            // service result into the ResponseStatus returned here.
            service.checkBiometricPayState(request.generateSignHeader(), request)
        }

    override suspend fun closeBiometricPay(request: CloseBiometricPay): ResponseStatus<Unit> =
        this.executeHttp {
            service.closeBiometricPay(request.generateSignHeader(), request)
        }

    override suspend fun getBiometricToken(request: GetBiometricToken): ResponseStatus<BiometricTokenResponse> =
        this.executeHttp {
            service.getBiometricToken(request.generateSignHeader(), request)
        }

    override suspend fun openBiometricPay(request: OpenBiometricPayRequest): ResponseStatus<Unit> =
        this.executeHttp {
            service.openBiometricPay(request.generateSignHeader(), request)
        }

    override suspend fun verifyBiometricPay(request: VerifyBiometricTokenRequest): ResponseStatus<VerifyBiometricTokenResponse> =
        this.executeHttp {
            service.verifyBiometricPay(request.generateSignHeader(), request)
        }

    companion object {
        /**
         * Null until the first getInstance call; typed as the interface, so callers only see
         * IFingerPrintRemoteSource.
         */
        private var sharedInstance: IFingerPrintRemoteSource? = null

        @JvmStatic
        fun getInstance(service: FingerPrintApiService): IFingerPrintRemoteSource {
            // Only the first call builds the instance; the service passed on later calls is
            // ignored and never replaces the stored one.
            if (sharedInstance == null) {
                sharedInstance = FingerPrintRemoteSourceImpl(service)
            }
            // Non-null here because the branch above assigned it whenever it was null.
            return sharedInstance!!
        }

    }
}
