/*
 * Integer card status codes, placed as a runtime annotation on CheckCardResponse.state, where the
 * default 0 is NORMAL.
 */
package com.norvidor.zheb.newarch.data.response

/**
 * 证件状态 (0-正常，1-挂失，2-即将到期，3-已过期)
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CardState {
    companion object {
        const val NORMAL = 0
        const val LEAK = 1
        const val WILL_EXPIRE = 2
        const val EXPIRED = 3
    }
}
