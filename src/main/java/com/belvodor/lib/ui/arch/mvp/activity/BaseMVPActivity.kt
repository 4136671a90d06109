/*
 * Base activity that inflates a view binding through getBindingInflater and makes its root the
 * content view. It then calls setUpViews and setUpData, in that order, during onCreate. The
 * presenter is built on first access through initPresenter. It is disposed in onDestroy before the
 * superclass call.
 */
package com.belvodor.lib.ui.arch.mvp.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

abstract class BaseMVPActivity<VB : ViewBinding, P : BasePresenter> : AppCompatActivity() {

    val mPresenter by lazy { initPresenter() }

    private lateinit var _binding: ViewBinding

    /**
     * This is an unchecked cast of the stored binding. Reading it before onCreate throws, because
     * the lateinit field is not yet set.
     */
    val mBinding: VB
        get() = _binding as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getBindingInflater()(layoutInflater)
        setContentView(_binding.root)
        setUpViews()
        setUpData()
    }

    override fun onDestroy() {
        // Reading mPresenter here builds the presenter if nothing touched it earlier, so dispose
        // always runs on some instance.
        mPresenter.dispose()
        super.onDestroy()
    }

    abstract fun initPresenter(): P
    abstract fun getBindingInflater(): (LayoutInflater) -> ViewBinding
    abstract fun setUpViews()
    abstract fun setUpData()

}
