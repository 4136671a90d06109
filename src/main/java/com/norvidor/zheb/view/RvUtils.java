package com.norvidor.zheb.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for RecyclerViews.
 */
public final class RvUtils {

    private RvUtils() {
    }

    /**
     * Shows maskLeft while the horizontal list can scroll further left and maskRight while it
     * can scroll further right; kept up to date as the list scrolls or changes size.
     */
    public static void setMask(RecyclerView recyclerView, View maskLeft, View maskRight) {
        Runnable update = () -> {
            if (maskLeft != null) {
                maskLeft.setVisibility(recyclerView.canScrollHorizontally(-1) ? View.VISIBLE : View.GONE);
            }
            if (maskRight != null) {
                maskRight.setVisibility(recyclerView.canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update.run();
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update.run());
        update.run();
    }
}
