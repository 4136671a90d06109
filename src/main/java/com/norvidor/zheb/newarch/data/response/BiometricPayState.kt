/*
 * Integer codes for whether biometric payment is enabled, placed as a runtime annotation on the
 * Int state field of the check response.
 */
package com.norvidor.zheb.newarch.data.response

/**
 * 是否开启指纹面容支付
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BiometricPayState {
    companion object {
        /**
         * 没开启
         */
        const val CLOSE = 0

        /**
         * 权限不足
         */
        const val DENIED = 2

        /**
         * 只查询时，不返回
         */
        const val OPEN = 1

        /**
         * 隐身，不让用
         */
        const val HIDDEN = 3
    }
}
