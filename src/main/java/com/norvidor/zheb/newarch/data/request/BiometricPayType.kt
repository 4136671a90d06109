/*
 * An annotation kept at runtime; fingerprint is 0, face ID is 1.
 */
package com.norvidor.zheb.newarch.data.request

@Retention(AnnotationRetention.RUNTIME)
annotation class BiometricPayType {
    companion object {
        const val FINGERPRINT = 0
        const val FACE_ID = 1
    }
}
