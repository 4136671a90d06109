/*
 * Groups the main, computation and IO coroutine dispatchers into one value; each defaults to the
 * standard Dispatchers and can be replaced through the constructor.
 */
package com.norvidor.zheb.newarch.mvvm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider constructor(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
