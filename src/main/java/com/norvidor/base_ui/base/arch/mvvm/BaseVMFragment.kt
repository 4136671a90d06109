/*
 * Inflates the fragment's layout through data binding in onCreateView and builds a non-cancelable
 * loading dialog. onViewCreated then creates a Glide request manager and calls startObserve,
 * initView and initData. Unlike the activity base, observers start before views are set up.
 */
package com.norvidor.base_ui.base.arch.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.ui.dialog.LoadingDialog

abstract class BaseVMFragment<T : ViewDataBinding>(@LayoutRes val layoutId: Int):Fragment(layoutId){
    lateinit var binding: T

    lateinit var mLoading :LoadingDialog
    /**
     * Inflates with attachToRoot false, because the fragment framework attaches the returned root
     * to the container itself.
     */
    fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): T {
        val itemBinding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        itemBinding.lifecycleOwner = this
        return itemBinding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding and mLoading exist only from onCreateView on, so the hooks called in
        // onViewCreated can safely use them.
        binding = BaseVMFragment@binding(inflater, layoutId, container)
        mLoading = LoadingDialog(requireContext())
        mLoading.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(this)
        startObserve()
        initView()
        initData()
    }

    lateinit var requestManager :RequestManager
    abstract fun initView()

    abstract fun startObserve()
    abstract  fun initData()
}
