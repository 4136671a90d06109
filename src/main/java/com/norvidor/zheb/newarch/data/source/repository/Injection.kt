/*
 * Builds the fingerprint and Zheb repositories, each from a remote source and a local source. The
 * remote source wraps a Retrofit service that RetrofitManager creates from the matching API
 * interface. Each provide call asks every layer's getInstance for its object and passes the two
 * sources to the repository's getInstance. Callers receive only the repository interface.
 */
package com.norvidor.zheb.newarch.data.source.repository

import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.data.source.base.IZhebRepository
import com.norvidor.zheb.newarch.data.source.local.FingerPrintLocalDataSourceImpl
import com.norvidor.zheb.newarch.data.source.local.ZhebLocalDataSourceImpl
import com.norvidor.zheb.newarch.data.source.remote.FingerPrintRemoteSourceImpl
import com.norvidor.zheb.newarch.data.source.remote.ZhebRemoteSourceImpl
import com.norvidor.zheb.newarch.data.source.services.FingerPrintApiService
import com.norvidor.zheb.newarch.data.source.services.ZhebApiService

object Injection {

    fun provideFingerPrintRepository(): IFingerPrintRepository {
        // The remote source is built first from FingerPrintApiService and passed as the first
        // argument, with the local source second.
        return FingerPrintRepository.getInstance(
            FingerPrintRemoteSourceImpl.getInstance(
                RetrofitManager.getInstance().getService(
                    FingerPrintApiService::class.java
                )
            ),
            FingerPrintLocalDataSourceImpl.getInstance()
        )
    }

    fun provideZhebRepository(): IZhebRepository {
        // This follows the same order as the fingerprint repository: the remote source from
        // ZhebApiService comes first, then the local source.
        return ZhebRepository.getInstance(
            ZhebRemoteSourceImpl.getInstance(
                RetrofitManager.getInstance().getService(
                    ZhebApiService::class.java
                )
            ),
            ZhebLocalDataSourceImpl.getInstance()
        )
    }
}
