/*
 * Base MVP fragment that inflates layoutId into mRootView and creates a Glide request manager in
 * onCreateView. onViewCreated then builds the presenter and calls initViews() and initData() in
 * that order. The presenter lasts as long as the view, since onDestroyView disposes it. Each
 * lifecycle callback prints the class name and callback name to standard output.
 */
package com.norvidor.base_ui.base.arch.mvp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

abstract class BaseFragment<P : BasePresenter> : Fragment() {
    lateinit var mRootView: View
    lateinit var mPresenter: P
    lateinit var mRequestManager: RequestManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        println(javaClass.simpleName + ".onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println(javaClass.simpleName + ".onCreate")
    }

    override fun onStart() {
        super.onStart()
        println(javaClass.simpleName + ".onStart")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        println(javaClass.simpleName + ".onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. mRootView is replaced each time the view is created again.
        mRootView = inflater.inflate(layoutId, container, false)
        //init Glide
        mRequestManager = Glide.with(this)
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        println(javaClass.simpleName + ".onActivityCreated")
    }

    override fun onPause() {
        super.onPause()
        println(javaClass.simpleName + ".onPause")
    }

    override fun onResume() {
        super.onResume()
        println(javaClass.simpleName + ".onResume")
    }

    override fun onStop() {
        super.onStop()
        println(javaClass.simpleName + ".onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        println(javaClass.simpleName + ".onDestroy")
    }

    override fun onDestroyView() {
        // The presenter made in onViewCreated is released with its view; a new view gets a new one.
        mPresenter.dispose()
        super.onDestroyView()
        println(javaClass.simpleName + ".onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        println(javaClass.simpleName + ".onDetach")
    }

    /**
     * Runs after onCreateView, so mRootView and mRequestManager are already set when
     * initPresenter(), initViews() and initData() run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //根据需求初始化Presenter
        mPresenter = this.initPresenter()
        //初始化视图
        initViews()
        //初始化数据
        initData()
    }

    /**
     * Layout resource inflated in onCreateView, read once for each new view.
     */
    abstract val layoutId: Int
    abstract fun initPresenter(): P

    /*
    *初始化视图
    * */
    abstract fun initViews()

    /*
    *初始化数据
    **/
    abstract fun initData()
}
