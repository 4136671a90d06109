/*
 * Turns each biometric-pay server call into a cold Flow of Resource values: Success, TokenIsTired
 * when the server reports an expired token, or Error with the server message. Nothing runs until
 * the returned flow is collected; then one remote request is made and its reply decides what is
 * emitted. Replies that change the pay state also write a 0/1 flag to the local source, so the
 * local copy follows the last server answer. Token and open requests are signed with a key built
 * from user, device, card and a seconds timestamp. Callers get one shared repository through
 * getInstance.
 */
package com.norvidor.zheb.newarch.data.source.repository

import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.zheb.common.FingerprintHelper
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.request.GetBiometricToken
import com.norvidor.zheb.newarch.data.request.OpenBiometricPayRequest
import com.norvidor.zheb.newarch.data.request.VerifyBiometricTokenRequest
import com.norvidor.zheb.newarch.data.response.BiometricTokenResponse
import com.norvidor.zheb.newarch.data.response.CheckBiometricPayStateResponse
import com.norvidor.zheb.newarch.data.response.VerifyBiometricTokenResponse
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.data.source.local.IFingerPrintLocalSource
import com.norvidor.zheb.newarch.data.source.remote.IFingerPrintRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The private constructor means instances come only from getInstance.
 */
class FingerPrintRepository private constructor(
    private val remote: IFingerPrintRemoteSource,
    private val local: IFingerPrintLocalSource,
) : IFingerPrintRepository {

    override suspend fun checkBiometricPayState(request: CheckBiometricPayStateRequest): Flow<Resource<CheckBiometricPayStateResponse>> {
        return flow {
            val response = remote.checkBiometricPayState(request)
            when {
                response.isSuccess -> {
                    response.data?.let {
                        // emit returns only after the collector has handled the value, so the
                        // local save below runs afterwards. A collector that stops after the first
                        // value, such as first(), skips the save.
                        emit(Resource.Success(it))
                        local.saveBiometricPayState(it.biometricPayState)
                    } ?: emit(Resource.Error(Exception("未知错误")))
                }

                // Expiry is checked only when the reply is not a success, and it leaves the local
                // state untouched.
                response.isTokenExpire -> {
                    emit(Resource.TokenIsTired)
                }

                else -> {
                    // Any other failure resets the local state to 0, unlike token expiry.
                    local.saveBiometricPayState(0)
                    emit(Resource.Error(Exception(response.responseMessage)))
                }
            }
        }
    }

    override suspend fun closeBiometricPay(request: CloseBiometricPay): Flow<Resource<Boolean>> {
        return flow {
            val response = remote.closeBiometricPay(request)
            when {
                response.isSuccess -> {
                    emit(Resource.Success(true))
                    // Closing succeeded, so the local flag is cleared to match.
                    local.saveBiometricPayState(0)
                }

                response.isTokenExpire -> {
                    emit(Resource.TokenIsTired)
                }

                else -> {
                    // A failure emits two values, Success(false) and then Error. A collector that
                    // reads only the first value sees false and never the message.
                    emit(Resource.Success(false))
                    emit(Resource.Error(Exception(response.responseMessage)))
                }
            }
        }
    }

    override suspend fun getBiometricToken(
        userId: String,
        cardNo: String,
        order: String,
    ): Flow<Resource<BiometricTokenResponse>> {
        return flow {
            // Unix time in seconds
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // The same timestamp string is used both for the key and in the request, so both carry
            // one value even if a second boundary passes in between.
            val secretKey =
                FingerprintHelper.getSecretKey(userId, GlobalManager.getDeviceId(), cardNo, timestamp)
            val response =
                remote.getBiometricToken(
                    GetBiometricToken(
                        cardNo,
                        GlobalManager.getDeviceId(),
                        secretKey,
                        order,
                        timestamp
                    )
                )
            when {
                response.isSuccess -> {
                    response.data?.let {
                        // The caller gets the server token after getVerifyToken has transformed
                        // it, and copy keeps every other field of the reply unchanged.
                        emit(Resource.Success(it.copy(biometricPayToken = FingerprintHelper.getVerifyToken(it.biometricPayToken))))
                    } ?: emit(Resource.Error(Exception("未知错误")))
                }

                response.isTokenExpire -> {
                    emit(Resource.TokenIsTired)
                }

                else -> {
                    emit(Resource.Error(Exception(response.responseMessage)))
                }
            }
        }
    }

    override suspend fun openBiometricPay(
        userId: String,
        cardNo: String,
        password: String?,
        deviceNo: String,
        opType: Int,
        orderNo: String,
    ): Flow<Resource<Boolean>> {
        return flow {
            // Unix time in seconds
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // Unlike getBiometricToken, the device number comes from the caller rather than
            // GlobalManager.
            val secretKey = FingerprintHelper.getSecretKey(userId, deviceNo, cardNo, timestamp)
            val request = OpenBiometricPayRequest(
                cardNo,
                deviceNo,
                secretKey,
                opType = opType,
                timestampStr = timestamp
            )
            // opType 0 adds a password hash and 1 adds the order number. Any other value sends
            // neither field.
            when (opType) {
                0 -> {
                    // The hash covers the card number followed by the password, so card "6222"
                    // with password "1234" hashes "62221234".
                    request.password = MD5.md5_32(cardNo + password)
                }

                1 -> {
                    request.orderNo = orderNo
                }
            }
            val response = remote.openBiometricPay(request)
            when {
                response.isSuccess -> {
                    emit(Resource.Success(true))
                    // Opening succeeded, so the local flag is set to 1.
                    local.saveBiometricPayState(1)
                }

                response.isTokenExpire -> {
                    emit(Resource.TokenIsTired)
                }

                else -> {
                    emit(Resource.Success(false))
                    emit(Resource.Error(Exception(response.responseMessage)))
                }
            }
        }
    }

    /**
     * Verification passes the reply through and never touches the local state.
     */
    override suspend fun verifyBiometricPay(request: VerifyBiometricTokenRequest): Flow<Resource<VerifyBiometricTokenResponse>> {
        return flow {
            val response = remote.verifyBiometricPay(request)
            when {
                response.isSuccess -> {
                    response.data?.let {
                        emit(Resource.Success(it))
                    } ?: emit(Resource.Error(Exception("未知错误")))
                }

                response.isTokenExpire -> {
                    emit(Resource.TokenIsTired)
                }

                else -> {
                    emit(Resource.Error(Exception(response.responseMessage)))
                }
            }
        }
    }

    companion object {

        /**
         * Holds the repository created by the first getInstance call.
         */
        private var INSTANCE: FingerPrintRepository? = null

        @JvmStatic
        fun getInstance(
            remote: IFingerPrintRemoteSource,
            local: IFingerPrintLocalSource,
        ): FingerPrintRepository {
            // Only the first call's sources are used; later calls return that same instance and
            // ignore their arguments.
            if (INSTANCE == null) {
                INSTANCE = FingerPrintRepository(remote, local)
            }
            return INSTANCE!!
        }
    }
}
