/*
 * Base fragment that owns a view binding only between onCreateView and onDestroyView. It runs
 * setUpViews and then setUpData once the view exists, so both can use mBinding. The presenter
 * comes from a replaceable lazy holder. In onDestroy it is disposed only if it was built, and then
 * the holder is reset so a later access creates a new presenter.
 */
package com.belvodor.lib.ui.arch.mvp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

abstract class BaseMVPFragment<VB : ViewBinding, P : BasePresenter> : Fragment() {

    /**
     * Nullable so that onDestroyView can drop the view hierarchy while the fragment instance lives
     * on.
     */
    private var _binding: ViewBinding? = null

    /**
     * This is a var rather than a delegate so onDestroy can swap in a new lazy holder.
     */
    private var presenterLazy = lazy { initPresenter() }
    val mPresenter: P
        get() = presenterLazy.value

    val mBinding: VB
        get() = _binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater()(inflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check stops a presenter from being created only to be disposed at once.
        if (presenterLazy.isInitialized()) {
            mPresenter.dispose()
            // A removed fragment can be added again (FaceCheckMainActivity reuses its fragments),
            // so the next access builds a fresh presenter.
            presenterLazy = lazy { initPresenter() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpData()
    }

    abstract fun initPresenter(): P
    abstract fun setUpViews()
    abstract fun setUpData()

    abstract fun getBindingInflater(): (LayoutInflater) -> ViewBinding

}
