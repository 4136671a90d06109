/*
 * String codes for which biometric payment kinds have been set up; in two-character codes the
 * first digit stands for face ID and the second for fingerprint.
 */
package com.norvidor.zheb.newarch.data.response

/**
 * 已开通的指纹或面容
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BiometricOpenedType {
    companion object {
        /**
         * 都没开通过
         */
        const val NONE = "0"

        /**
         * face id
         */
        const val FACE_ID = "10"

        /**
         * 只开通过指纹
         */
        const val FINGER_PRINT = "01"

        /**
         * 都开通过
         */
        const val BOTH = "11"
    }
}
