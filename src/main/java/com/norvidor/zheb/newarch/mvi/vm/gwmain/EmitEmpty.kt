/*
 * Emits Resource.Empty into a collector of recommendation-list resources, whatever throwable is
 * passed in.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.newarch.data.source.base.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐图片返回空
 */
suspend fun FlowCollector<Resource<out List<JsRecommendItemExt>>?>.emitEmpty(it: Throwable?) {
    emit(Resource.Empty)
}
