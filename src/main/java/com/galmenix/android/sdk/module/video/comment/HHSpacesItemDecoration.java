/*
 * Adds horizontal spacing between grid items so that columns stay equal in width, plus a top gap
 * on every row after the first.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HHSpacesItemDecoration extends RecyclerView.ItemDecoration{
    private int spacing;

    private int spanCount;

    private int verticalSpacing;

    public HHSpacesItemDecoration(int span, int space, int vSpacing){

        this.spanCount = span;

        this.spacing = space;

        this.verticalSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int column = childAdapterPosition % spanCount;
        // Splits the gap so that outer edges get none: span 3 with spacing 30 gives left and right
        // offsets of 0 and 20, 10 and 10, then 20 and 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount form the first row, which gets no top gap.
        if (childAdapterPosition >= spanCount){
            outRect.top = verticalSpacing;
        }
    }
}
