/*
 * Supplies RxJava schedulers for the dispatcher contract: Android's main thread for UI work and
 * the io pool for background work.
 */
package com.norvidor.zheb.newarch.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxJavaProcessDispatchers : ProcessDispatcher<Scheduler> {
    override fun mainSchedulers(): Scheduler = AndroidSchedulers.mainThread()
    override fun suspendSchedulers(): Scheduler = Schedulers.io()

}
