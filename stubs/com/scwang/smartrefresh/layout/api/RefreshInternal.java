/*
 * Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api): a header or footer view that
 * follows the pull and shows the refreshing / loading state.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshInternal {

    @NonNull
    View getView();

    /** How far it is pulled, 0..1 of the trigger distance (more when pulled beyond). */
    void onMoving(float percent);

    /** The refresh or load-more it stands for started (true) or finished (false). */
    void onWorking(boolean working);
}
