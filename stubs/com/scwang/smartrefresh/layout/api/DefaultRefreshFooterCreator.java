/* Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api.DefaultRefreshFooterCreator): builds the footer of each new layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
