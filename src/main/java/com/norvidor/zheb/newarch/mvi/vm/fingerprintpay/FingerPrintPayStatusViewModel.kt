/*
 * View model for the fingerprint payment status screen. It receives its saved state, fingerprint
 * repository and coroutine context through the constructor, so FingerPrintViewModelProviderFactory
 * supplies all three.
 */
package com.norvidor.zheb.newarch.mvi.vm.fingerprintpay

import androidx.lifecycle.SavedStateHandle
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.zheb.newarch.data.source.base.IFingerPrintRepository
import com.norvidor.zheb.newarch.mvi.contract.fingerprintpay.FingerPrintPayStatusContract
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * dispatcher defaults to Dispatchers.IO, although the factory passes it explicitly.
 */
class FingerPrintPayStatusViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IFingerPrintRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO
): BaseMVIViewModel<FingerPrintPayStatusContract.Event, FingerPrintPayStatusContract.State, FingerPrintPayStatusContract.Effect>()  {
    override fun handleEvent(event: FingerPrintPayStatusContract.Event) {

    }

    /**
     * Only the loading field is set here, to Idle; any other State fields keep their defaults.
     */
    override fun createInitialState(): FingerPrintPayStatusContract.State {
        return FingerPrintPayStatusContract.State(state = FingerPrintPayStatusContract.LoadingState.Idle)
    }
}
