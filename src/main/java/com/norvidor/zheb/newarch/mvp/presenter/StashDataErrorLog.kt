/*
 * Error callback that only prints the failure's stack trace.
 */
package com.norvidor.zheb.newarch.mvp.presenter

internal object StashDataErrorLog : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = throwable.printStackTrace()
}
