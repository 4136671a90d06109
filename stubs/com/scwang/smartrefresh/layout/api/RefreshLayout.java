/*
 * Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api.RefreshLayout): what refresh and
 * load-more listeners may do with the layout that called them.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {

    @NonNull
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();

    boolean isRefreshing();

    boolean isLoading();
}
