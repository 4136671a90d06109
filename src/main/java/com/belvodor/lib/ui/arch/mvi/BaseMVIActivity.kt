package com.belvodor.lib.ui.arch.mvi

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * Base activity of the MVI screens: inflates the binding, then runs setUpViews, starts collecting
 * the view model (observeViewModel) and runs setUpData.
 */
abstract class BaseMVIActivity<VB : ViewBinding, VM : BaseMVIViewModel<Event, State, Effect>,
        Event : UiEvent, State : UiState, Effect : UiEffect> : AppCompatActivity() {

    private var _binding: VB? = null

    /** Only valid after onCreate. */
    val binding: VB
        get() = _binding!!

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        setUpViews()
        observeViewModel()
        setUpData()
    }

    /**
     * Renders every state and handles every effect while the activity is at least started;
     * subclasses that add their own collectors call super.
     */
    open fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    abstract fun setUpViews()

    open fun setUpData() {}

    abstract fun render(state: State)

    abstract fun handleEffect(effect: Effect)

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
