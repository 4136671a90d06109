/* Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api.DefaultRefreshHeaderCreator): builds the header of each new layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
