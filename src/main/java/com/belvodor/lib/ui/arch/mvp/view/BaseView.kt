/*
 * View contract whose loading and progress hooks default to doing nothing.
 */
package com.belvodor.lib.ui.arch.mvp.view

interface BaseView {

    fun showLoading(loadText: String) {}
    fun hideLoading() {}

    fun showProgress(progressText: String) {}
    fun hideProgress() {}

}
