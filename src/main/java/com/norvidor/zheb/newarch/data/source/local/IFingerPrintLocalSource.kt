/*
 * Local write side for the biometric pay state value.
 */
package com.norvidor.zheb.newarch.data.source.local

import com.norvidor.zheb.newarch.data.response.BiometricPayState

interface IFingerPrintLocalSource {

    suspend  fun saveBiometricPayState(@BiometricPayState biometricPayState:Int)
}
