/*
 * Presenters implement this so the base activity and fragment can dispose them.
 */
package com.belvodor.lib.ui.arch.mvp.presenter

interface BasePresenter {

    fun dispose()
}
