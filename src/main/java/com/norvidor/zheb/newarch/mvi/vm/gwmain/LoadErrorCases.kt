/*
 * Reads the remind and badge settings from the second card, then requests the error case count for
 * the first card's mcId. Each result goes to an ErrorCaseCountCollector built with those settings.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.protocal.model.MCard

import kotlinx.coroutines.flow.flowOn

/**
 * 加载报案错误理赔数量
 */
suspend fun GwMainViewModel.loadErrorCases(c: MCard, card: MCard) {
    val isRemind = CustomerConfig.isRemindUserToHandleErrorCases(card)
    val needBadge = CustomerConfig.isNeedBadge(card)
    // flowOn moves the upstream request onto the view model's dispatcher, while collection stays
    // in the caller's coroutine.
    repository.getCaseCount(c.mcId, 1)
        .flowOn(dispatcher)
        .collect(
            ErrorCaseCountCollector(
                this,
                isRemind,
                needBadge
            )
        )
}
