/*
 * Reserves space beside each list item in getItemOffsets and paints a filled bar into that space
 * in onDraw. Both methods apply the same drawsBefore and drawsAfter rules to each adapter position
 * and use the same thickness(), so the painted bar matches the reserved gap. The settings come
 * from the nested Builder and are copied into final fields once, so a built decoration never
 * changes.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws a coloured divider of the given size between the items of a list.
 * Orientation 1 (vertical list) puts horizontal lines under items, 0 (horizontal list) vertical
 * lines right of them. Style: 0 between items only, 1 after every item including the last,
 * 2 before every item, 3 before the first and after every item.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Style values read by drawsBefore and drawsAfter; any other value reserves and draws nothing.
     */
    public static final int STYLE_BETWEEN = 0;
    public static final int STYLE_END = 1;
    public static final int STYLE_START = 2;
    public static final int STYLE_BOTH = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 1 selects the vertical-list branches; every other value takes the horizontal ones.
     */
    private final int orientation;
    private final int style;
    /**
     * Only width is used for horizontal lists and only height for vertical lists.
     */
    private final float width;
    private final float height;

    private RecyclerViewDivider(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        orientation = builder.orientation;
        style = builder.style;
        width = builder.width;
        height = builder.height;
    }

    /**
     * Takes the size across the list direction and rounds it up, so a fractional size still
     * reserves whole pixels: a height of 0.5 in a vertical list gives 1.
     */
    private int thickness() {
        return (int) Math.ceil(orientation == 1 ? height : width);
    }

    /**
     * STYLE_START puts a bar before every item; STYLE_BOTH puts one only before position 0.
     */
    private boolean drawsBefore(int position) {
        return style == STYLE_START || (style == STYLE_BOTH && position == 0);
    }

    /**
     * For STYLE_BETWEEN the last item gets no bar: with 5 items, positions 0 to 3 get one and
     * position 4 does not.
     */
    private boolean drawsAfter(int position, int count) {
        if (style == STYLE_END || style == STYLE_BOTH) {
            return true;
        }
        return style == STYLE_BETWEEN && position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The state's item count decides which position is last for STYLE_BETWEEN.
        int count = state.getItemCount();
        int before = drawsBefore(position) ? thickness() : 0;
        int after = drawsAfter(position, count) ? thickness() : 0;
        if (orientation == 1) {
            // A vertical list gets gaps above and below the item; a horizontal list gets them left
            // and right.
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour, the Builder's default, skips all drawing, while
        // getItemOffsets still reserves the gaps.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        int count = state.getItemCount();
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Bars start at the child's edge plus its margin, where the offset reserved by
            // getItemOffsets begins.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                // Bars in a vertical list span the parent's width less its padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (drawsBefore(position)) {
                    // The before-bar ends at the outer edge of the top margin and reaches size
                    // pixels upward into the reserved gap.
                    int bottom = child.getTop() - lp.topMargin;
                    c.drawRect(left, bottom - size, right, bottom, paint);
                }
                if (drawsAfter(position, count)) {
                    int top = child.getBottom() + lp.bottomMargin;
                    c.drawRect(left, top, right, top + size, paint);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (drawsBefore(position)) {
                    int right = child.getLeft() - lp.leftMargin;
                    c.drawRect(right - size, top, right, bottom, paint);
                }
                if (drawsAfter(position, count)) {
                    int left = child.getRight() + lp.rightMargin;
                    c.drawRect(left, top, left + size, bottom, paint);
                }
            }
        }
    }

    /**
     * Defaults: transparent, vertical list, STYLE_BETWEEN, and 1 pixel in both directions.
     */
    public static class Builder {
        private final Context context;
        private int color = Color.TRANSPARENT;
        private int orientation = 1;
        private int style = STYLE_BETWEEN;
        private float width = 1f;
        private float height = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** 1: the list runs vertically; 0: horizontally. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** Thickness in pixels, whatever the orientation. */
        public Builder setSize(float size) {
            // Setting both sizes gives the same thickness whichever orientation is chosen.
            this.width = size;
            this.height = size;
            return this;
        }

        /** Thickness in pixels of vertical (width) and horizontal (height) dividers. */
        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Each call builds a new decoration from the Builder's current values; later Builder calls
         * do not change a decoration already built.
         */
        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
