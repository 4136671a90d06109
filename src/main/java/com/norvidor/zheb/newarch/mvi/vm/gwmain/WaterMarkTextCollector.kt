/*
 * Collects watermark text results and applies only successes to WaterMarkManager. Loading and
 * Error emissions are ignored, so the manager's text stays as it was.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.belvodor.lib.watermark.WaterMarkManager
import com.norvidor.zheb.newarch.data.source.base.Resource

import kotlinx.coroutines.flow.FlowCollector

internal object WaterMarkTextCollector : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        if (value is Resource.Success) {
            WaterMarkManager.setText(value.data)
        }
    }

}
