/*
 * Error handler that ignores the throwable and emits Resource.Empty into the collector, so
 * downstream receives an empty result instead of the exception.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.source.base.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.fetchUnsignedProtocol] 出错时发出 [Resource.Empty]
 */
private suspend fun fetchUnsignedProtocolCatch(
    collector: FlowCollector<Resource<UnSignedProtocolEntity?>>,
    e: Throwable?
) {
    collector.emit(Resource.Empty)
}
