/*
 * A RecyclerView that scales horizontal fling velocity down to 0.4 before the normal fling runs,
 * and reports the selected position of its CoverFlowLayoutManger when that is the layout manager
 * in use.
 */
package com.norvidor.zheb.view.coverflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a {@link CoverFlowLayoutManger} carousel; flings are slowed so that a swipe
 * moves a few items, not the whole list.
 */
public class RecyclerCoverFlow extends RecyclerView {

    private static final float FLING_FACTOR = 0.4f;

    public RecyclerCoverFlow(Context context) {
        super(context);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the horizontal velocity is scaled; for example, 5000 px/s becomes 2000. The int
        // cast truncates toward zero, and vertical velocity passes through unchanged.
        return super.fling((int) (velocityX * FLING_FACTOR), velocityY);
    }

    public CoverFlowLayoutManger getCoverFlowLayout() {
        return getLayoutManager() instanceof CoverFlowLayoutManger ? (CoverFlowLayoutManger) getLayoutManager() : null;
    }

    public int getSelectedPos() {
        CoverFlowLayoutManger manager = getCoverFlowLayout();
        // Returns NO_POSITION when no layout manager is set, or when a different one is set.
        return manager == null ? NO_POSITION : manager.getSelectedPos();
    }
}
