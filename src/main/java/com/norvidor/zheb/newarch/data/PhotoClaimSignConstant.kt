/*
 * Gives each signing mode an integer code through get(): -2, 0, -1 and 1 in declaration order, so
 * the code differs from the ordinal.
 */
package com.norvidor.zheb.newarch.data

enum class PhotoClaimSignConstant {
    SIGN_DEFAULT_NO_TYPE {
        override fun get(): Int {
            return -2
        }
    },
    SIGN_NO_TYPE {
        override fun get(): Int {
            return 0
        }
    },
    SIGN_EVERY_TIME_TYPE {
        override fun get(): Int {
            return -1
        }
    },
    SIGN_ONCE_TYPE {
        override fun get(): Int {
            return 1
        }
    },
    ;

    abstract fun get(): Int
}
