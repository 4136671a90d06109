/*
 * Stores the biometric pay state by passing it to the shared UserStateHelper; one instance is
 * created lazily on the first getInstance call and reused afterwards.
 */
package com.norvidor.zheb.newarch.data.source.local

import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.newarch.data.response.BiometricPayState

class FingerPrintLocalDataSourceImpl private constructor() : IFingerPrintLocalSource {
    override suspend fun saveBiometricPayState(@BiometricPayState biometricPayState: Int) {
        UserStateHelper.getInstance().setUserBiometricPayState(biometricPayState)
    }


    companion object {
        private var INSTANCE: IFingerPrintLocalSource? = null

        @JvmStatic
        fun getInstance(): IFingerPrintLocalSource {
            if (INSTANCE == null) {
                INSTANCE = FingerPrintLocalDataSourceImpl()
            }
            // INSTANCE was assigned just above when null, so the assertion holds within a single
            // call.
            return INSTANCE!!
        }
    }
}
