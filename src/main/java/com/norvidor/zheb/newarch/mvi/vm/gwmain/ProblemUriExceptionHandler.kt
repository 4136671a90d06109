/*
 * Coroutine exception handler that only logs the failure's message. Exceptions whose message is
 * null are dropped without any log.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.orhanobut.logger.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ProblemUriExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.message?.let { Logger.e(it) }
    }

}
