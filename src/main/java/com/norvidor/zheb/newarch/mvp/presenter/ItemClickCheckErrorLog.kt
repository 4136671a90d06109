/*
 * Logs a failure's localized message at error level, using a fixed fallback text when it is null.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.orhanobut.logger.Logger

internal object ItemClickCheckErrorLog : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e(e.localizedMessage ?: "未知错误")
    }
}
