package com.norvidor.zheb.newarch.utils

/*
 * 线程调度逻辑抽出
 * @param mainSchedulers 主线程调度
 * @param suspendSchedulers 异步线程调度
 */
interface ProcessDispatcher<T> {
    /**
     * Returns the scheduler that results are delivered on.
     */
    fun mainSchedulers(): T
    /**
     * Returns the scheduler that background work runs on.
     */
    fun suspendSchedulers(): T
}
