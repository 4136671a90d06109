package com.norvidor.base_ui.base.arch.mvp

/**
 * dispose() is called from BaseActivity.onDestroy(); BaseFragment never calls it.
 */
interface BasePresenter {
    fun dispose()
}
