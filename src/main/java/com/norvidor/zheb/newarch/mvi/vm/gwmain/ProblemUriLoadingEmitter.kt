/*
 * Shorthand that emits Resource.Loading into a card-list collector, so a collector such as
 * ProblemUriCollector switches to its loading state.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.source.base.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<MCard>>>.emitLoading() {
    this.emit(Resource.Loading)
}
