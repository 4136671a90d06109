/*
 * Builds this screen's view models by hand, giving each one the same three dependencies: a new
 * SavedStateHandle holding the optional bundle under KEY, the repository from Injection, and the
 * IO dispatcher. The framework calls create with the class it wants. A when over the three
 * supported classes picks the constructor, and any other class throws.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norvidor.zheb.newarch.data.source.repository.Injection

import kotlinx.coroutines.Dispatchers

class GwViewModelProviderFactory(val bundle: Bundle? = null) : ViewModelProvider.Factory {
    companion object {
        /**
         * This is the key the view models use to read the passed-in bundle. The stored value is
         * null when no bundle was given.
         */
        const val KEY = "bundle"
    }
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order with isAssignableFrom, so a request for a supertype such as
        // ViewModel itself matches the first branch and returns a GwMainViewModel. The unchecked
        // cast to T depends on that match.
        return when {
            modelClass.isAssignableFrom(GwMainViewModel::class.java) -> {
                val handle = SavedStateHandle()
                handle[KEY] = bundle
                GwMainViewModel(
                    handle,
                    Injection.provideZhebRepository(),
                    Dispatchers.IO
                )
            }

            modelClass.isAssignableFrom(GwHomeFragViewModel::class.java) -> {
                val handle = SavedStateHandle()
                handle[KEY] = bundle
                GwHomeFragViewModel(
                    handle,
                    Injection.provideZhebRepository(),
                    Dispatchers.IO
                )
            }

            modelClass.isAssignableFrom(GwMineFragViewModel::class.java) -> {
                val handle = SavedStateHandle()
                handle[KEY] = bundle
                GwMineFragViewModel(
                    handle,
                    Injection.provideZhebRepository(),
                    Dispatchers.IO
                )
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        } as T

    }
}
