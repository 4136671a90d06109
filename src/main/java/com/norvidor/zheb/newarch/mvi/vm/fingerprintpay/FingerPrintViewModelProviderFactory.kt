/*
 * Creates the fingerprint view models for ViewModelProvider. Each one gets the same bundle wrapped
 * in a new SavedStateHandle, a repository from Injection, and Dispatchers.IO. The bundle is fixed
 * when the factory is constructed, which the activity does with its intent extras.
 */
package com.norvidor.zheb.newarch.mvi.vm.fingerprintpay

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvidor.zheb.newarch.data.source.repository.Injection
import kotlinx.coroutines.Dispatchers

/**
 * bundle may be null, for example when the launching Intent carried no extras, and it is stored as
 * given.
 */
class FingerPrintViewModelProviderFactory(val bundle : Bundle? = null) : ViewModelProvider.Factory {
    companion object {
        /**
         * The key under which bundle is placed in each SavedStateHandle.
         */
        const val KEY = "bundle"
    }
    /**
     * isAssignableFrom checks whether modelClass is the built class or a supertype of it, so each
     * branch's instance is a T and the final cast holds. Classes that match no branch throw
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested top to bottom and the first match wins. For example, asking for
        // ViewModel::class.java matches the first branch and yields a
        // FingerPrintPayStatusViewModel.
        return when {
            modelClass.isAssignableFrom(FingerPrintPayStatusViewModel::class.java) -> {
                // A new SavedStateHandle is built for each creation, holding only the bundle under
                // KEY.
                FingerPrintPayStatusViewModel(
                    SavedStateHandle().apply {
                        set(KEY, bundle)
                    },
                    repository = Injection.provideFingerPrintRepository(),
                    dispatcher = Dispatchers.IO
                )
            }

            modelClass.isAssignableFrom(FingerPrintPayStatusFragViewModel::class.java) ->{
                FingerPrintPayStatusFragViewModel(
                    SavedStateHandle().apply {
                        set(KEY, bundle)
                    },
                    repository = Injection.provideFingerPrintRepository(),
                    dispatcher = Dispatchers.IO
                )
            }
            modelClass.isAssignableFrom(FingerPrintAuthFragViewModel::class.java) ->{
                FingerPrintAuthFragViewModel(
                    SavedStateHandle().apply {
                        set(KEY, bundle)
                    },
                    repository = Injection.provideFingerPrintRepository(),
                    dispatcher = Dispatchers.IO
                )
            }
            modelClass.isAssignableFrom(BiometricPayAuthFragViewModel::class.java) ->{
                BiometricPayAuthFragViewModel(
                    SavedStateHandle().apply {
                        set(KEY, bundle)
                    },
                    repository = Injection.provideFingerPrintRepository(),
                    dispatcher = Dispatchers.IO
                )
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
