/*
 * Base dialog fragment that inflates a data-binding layout, ties the binding to the fragment's
 * lifecycle, and gives subclasses a Glide request manager and the raw screen size. onCreateView
 * creates the binding. onViewCreated then fills requestManager and the screen dimensions, and
 * calls startObserve, initView and initData in that order. setWidthRatio reads the stored screen
 * width, so it only has an effect once onViewCreated has run.
 */
package com.norvidor.base_ui.base.arch.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import me.jessyan.autosize.utils.ScreenUtils

abstract class BaseVmDialogFragment<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : DialogFragment() {
    lateinit var binding: T
    lateinit var requestManager: RequestManager
    var screenWidth = 0
    var screenHeight = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = binding(inflater, layoutId, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestManager = Glide.with(this)
        // Set before initView and initData, so setWidthRatio called from them has the width.
        val screenSize = ScreenUtils.getRawScreenSize(view.context.applicationContext)
        screenWidth = screenSize[0]
        screenHeight = screenSize[1]
        startObserve()
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 设置宽度比例，高度包裹内容
     */
    open fun setWidthRatio(ratio: Float) {
        dialog?.run {
            // Example: a screenWidth of 1080 and a ratio of 0.8 give a window width of 864 px.
            // With no dialog, the call does nothing.
            window?.setLayout((screenWidth * ratio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    abstract fun initData()
    abstract fun initView()
    abstract fun startObserve()
    fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): T {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, true)
        (binding as ViewDataBinding).lifecycleOwner = this
        return binding
    }
}
