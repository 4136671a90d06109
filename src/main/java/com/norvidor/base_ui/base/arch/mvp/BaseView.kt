/*
 * Lets a presenter show a progress indicator with a text and hide it again.
 */
package com.norvidor.base_ui.base.arch.mvp

interface BaseView {
    fun showProgress(loadText: String)
    fun hideProgress()
}
