/* Stand-in for com.ethanhua:skeleton (Skeleton): where placeholders are put. */
package com.ethanhua.skeleton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds only RecyclerViews; the library's Skeleton also binds plain views.
 */
public final class Skeleton {

    private Skeleton() {
    }

    @NonNull
    public static RecyclerViewSkeletonScreen.Builder bind(@NonNull RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
