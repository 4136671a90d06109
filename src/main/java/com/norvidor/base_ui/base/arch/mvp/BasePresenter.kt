package com.norvidor.base_ui.base.arch.mvp

/**
 * dispose() is called from BaseActivity.onDestroy() and BaseFragment.onDestroyView().
 */
interface BasePresenter {
    fun dispose()
}
