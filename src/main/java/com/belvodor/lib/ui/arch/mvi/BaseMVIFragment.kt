/*
 * Base fragment for MVI screens that joins a view binding to a BaseMVIViewModel. onCreateView
 * inflates the binding through the subclass's bindingInflater. onViewCreated then calls
 * setUpViews, observeViewModel and setUpData in that order, so views exist before the collectors
 * start, and the collectors run before setUpData can send events. States go to render and effects
 * go to handleEffect.
 */
package com.belvodor.lib.ui.arch.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * Base fragment of the MVI screens; the binding lives between onCreateView and onDestroyView.
 */
abstract class BaseMVIFragment<VB : ViewBinding, VM : BaseMVIViewModel<Event, State, Effect>,
        Event : UiEvent, State : UiState, Effect : UiEffect> : Fragment() {

    private var _binding: VB? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding!!

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract val viewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before binding.root is read, because the getter throws while the
        // field is null.
        _binding = bindingInflater(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeViewModel()
        setUpData()
    }

    /**
     * Renders states and handles effects while the view is at least started; overrides call
     * super.
     */
    open fun observeViewModel() {
        // The collectors are tied to viewLifecycleOwner instead of the fragment, because the view
        // can be destroyed and created again while the fragment lives. Each recreated view gets
        // fresh collectors. Each flow is collected in its own launch because the state collect
        // does not return on its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    abstract fun setUpViews()

    open fun setUpData() {}

    abstract fun render(state: State)

    abstract fun handleEffect(effect: Effect)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
