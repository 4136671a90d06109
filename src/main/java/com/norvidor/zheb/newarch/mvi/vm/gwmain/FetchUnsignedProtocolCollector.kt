/*
 * Applies unsigned-protocol results to the view model. Success writes the payload into state,
 * error and expired-token raise effects, and empty and loading do nothing.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * [GwMainViewModel.fetchUnsignedProtocol] 的 Flow 收集
 */
internal class FetchUnsignedProtocolCollector(private val viewModel: GwMainViewModel) :
    FlowCollector<Resource<UnSignedProtocolEntity?>> {
    override suspend fun emit(resource: Resource<UnSignedProtocolEntity?>) {
        when (resource) {

            Resource.Empty, Resource.Loading -> {}
            is Resource.Success -> {
                viewModel.setState {
                    // A null payload is stored as it is, which replaces any earlier
                    // unSignedProtocol value with null.
                    copy(unSignedProtocol = resource.data)
                }
            }

            is Resource.Error -> {
                // Falls back to a fixed message when the exception has none.
                viewModel.setEffect { GwMainContract.Effect.ShowToast(resource.exception.message ?: "未知错误") }
            }

            Resource.TokenIsTired -> {
                viewModel.setEffect { GwMainContract.Effect.TokenTired }
            }
        }
    }
}
