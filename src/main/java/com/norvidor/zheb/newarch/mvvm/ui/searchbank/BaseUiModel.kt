package com.norvidor.zheb.newarch.mvvm.ui.searchbank

/**
 * One state of a request as the screen shows it: whether to show the loading indicator, the
 * result body, the error text, and whether the user has to log in again. The show* names are what
 * the screen reads.
 */
data class BaseUiModel<T>(
    val shouldShowLoading: Boolean = false,
    val body: T? = null,
    val errorMsg: String? = null,
    val shouldNeedLogin: Boolean = false,
) {
    val showLoading: Boolean get() = shouldShowLoading
    val showSuccess: T? get() = body
    val showError: String? get() = errorMsg
}
