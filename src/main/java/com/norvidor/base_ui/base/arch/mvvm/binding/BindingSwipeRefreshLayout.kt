/*
 * Binding adapters that drive a SmartRefreshLayout from layout attributes. The refresh and
 * load-more flags start or finish the indicators, isCanLoadMore enables or disables loading more,
 * and onRefresh and onLoadMore forward the gestures to a no-argument action.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import androidx.databinding.BindingAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

@BindingAdapter("isRefresh")
fun SmartRefreshLayout.isRefresh(isRefresh: Boolean) {
    if (isRefresh) {
        // This only plays the refresh animation and does not fire the refresh listener, so the
        // flag does not trigger a new request.
        autoRefreshAnimationOnly()
    } else {
        finishRefresh()
    }
}

@BindingAdapter("isLoadMore")
fun SmartRefreshLayout.isLoadMore(isLoadMore: Boolean) {
    // A true value does nothing here; only false ends the load-more indicator.
    if (!isLoadMore) {
        finishLoadMore()
    }
}

@BindingAdapter("isCanLoadMore")
fun SmartRefreshLayout.isCanLoadMore(canLoadMore: Boolean) {
    isEnableLoadMore = canLoadMore
}

@BindingAdapter("onRefresh")
fun SmartRefreshLayout.onRefresh(action: () -> Unit) {
    setOnRefreshListener { action() }
}

@BindingAdapter("onLoadMore")
fun SmartRefreshLayout.onLoadMore(action: () -> Unit) {
    setOnLoadMoreListener { action() }
}
