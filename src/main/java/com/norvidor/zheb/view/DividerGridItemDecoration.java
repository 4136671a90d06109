/*
 * Adds dividers between the cells of a RecyclerView laid out by a GridLayoutManager or a
 * StaggeredGridLayoutManager. A Builder collects color, size and an optional drawable. build hands
 * it to the constructor, which fixes the paint color and picks either the builder's drawable or a
 * DividerDrawable whose intrinsic width and height both read the builder's size. getItemOffsets
 * uses the span count and the isLastRow and isLastColum checks to reserve room on each item's
 * right and bottom, and onDraw fills those strips with the paint. The divider drawable only
 * supplies the strip thickness, because the strips are painted with mPaint rather than drawn from
 * the drawable.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared with getBuilder and with DividerDrawable, which reads the size from it on every call.
     * When DividerDrawable is in use, size changes made on the builder after build still move the
     * offsets and strips.
     */
    private Builder mBuilder;

    /**
     * Its color is copied from the builder once, in init, so later setColor calls on the builder
     * do not reach it.
     */
    private Paint mPaint;
    /**
     * Only its intrinsic width and height are read, and they set the strip thickness.
     */
    private Drawable mDivider;

    /**
     * 内部采用构建器的设计模式
     *
     * @param builder 构建器
     */
    public DividerGridItemDecoration(Builder builder) {
        mBuilder = builder;
        init();
        setDividerDrawable();
    }

    public static Builder getBuilder(DividerGridItemDecoration divider) {
        return divider.mBuilder;
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any other layout manager. isLastRow and isLastColum then return false
        // without using it, because their branches need one of the two grid managers.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private void init() {
        // 抗锯齿
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        // The color is fixed at construction.
        mPaint.setColor(Builder.getColor(mBuilder));
    }

    /**
     * 判断是否为最后一列
     *
     * @param parent 父RecyclerView
     * @param pos 当前位置
     * @param spanCount 一行有多少列
     * @param childCount 子View的总数
     */
    private boolean isLastColum(RecyclerView parent ,int pos ,int spanCount , int childCount)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof  GridLayoutManager)
        {
            // In a three-column grid, positions 2, 5 and 8 end a row, so they are the last column.
            if ((pos +1) % spanCount == 0)
            {
                return true;
            }
        }else if (layoutManager instanceof  StaggeredGridLayoutManager)
        {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // A vertical staggered grid is tested like GridLayoutManager, using the position
            // modulo the span count.
            if (StaggeredGridLayoutManager.VERTICAL == orientation)
            {
                if ((pos+1) % spanCount == 0)   // 若是瀑布流垂直方向，则最后一列的位置的数 %  spanCount ==0
                {
                    return true;
                }
                }else {
                // For horizontal staggered grids, columns run along the scroll direction, so the
                // last column is the final partial group of positions, or a full one.
                if (pos >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount))
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 判断是否为最后一行
     *
     * @param parent 父RecyclerView
     * @param pos    当前位置
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The final childCount % spanCount items form the last row, or a full row when the
            // count divides evenly: 9 items in 3 columns gives positions 6-8, 10 gives only
            // position 9.
            int lastRowSize = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            if (pos >= childCount - lastRowSize)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids use the same last-group rule as GridLayoutManager.
                if (pos >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount))
                    return true;
            } else {
                // In horizontal staggered grids the spans run across the scroll direction, so
                // every spanCount-th position falls in the last row: with three spans, positions
                // 2, 5 and 8.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 设置分割线的图片
     */
    private void setDividerDrawable() {
        // A drawable set on the builder takes precedence; without one, a DividerDrawable in the
        // builder color is created.
        mDivider = Builder.getDrawable(mBuilder) != null ? Builder.getDrawable(mBuilder) : new DividerDrawable(Builder.getColor(mBuilder));
    }

    /**
     * 绘制水平分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Walks only the attached child views, not the whole adapter, so only laid-out items get
        // strips.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending the right edge by the divider thickness also covers the corner where this
            // bottom strip meets the right-hand strip. The code uses the intrinsic height, which
            // equals the width when DividerDrawable is in use.
            final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicHeight();
            // Starts at the outer edge of the child's bottom margin, inside the bottom offset that
            // getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制垂直分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip begins just right of the child's right margin and is as wide as the
            // divider's intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            // i counts attached views, so this skips the last view currently laid out, which need
            // not be the adapter's last item.
            if (i + 1 != childCount) {  // 最后一个子View不需要绘制
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 设置item的位置的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // 每行的列数
        int spanCount = getSpanCount(parent);
        // 适配器中的item总数
        int childCount = parent.getAdapter().getItemCount();
        // The order matters: an item in both the last row and the last column matches the first
        // test and gets only a right offset. With three columns and nine items, position 8 gets a
        // right offset only, 5 gets a bottom offset only, and 4 gets both. The item count comes
        // from the adapter, so one must be set before layout.
        if (isLastRow(parent,itemPosition,spanCount,childCount))
        {
            // 如果是最后一行，则不需要绘制底部
            outRect.set(0,0,mDivider.getIntrinsicWidth(),0);
        }else if (isLastColum(parent,itemPosition,spanCount,childCount))
        {
            outRect.set(0,0,0,mDivider.getIntrinsicHeight());
        }else if (itemPosition +1 == childCount)
        {
            // For both grid managers the final item already matches one of the checks above, so
            // this branch serves other layout managers and gives their last item only a bottom
            // offset.
            outRect.set(0,0,0,mDivider.getIntrinsicHeight());
        }
        else {
            // 如果不是最后一行，则绘制底部，右边
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the children draw, so the strips sit beneath the item
        // views. Bottom strips are painted before right strips.
        drawHorizontal(c,parent);
        drawVertical(c,parent);
    }

    /**
     * 构建器
     */
    public static class Builder {
        /**
         * The default is one raw pixel; setSize converts from dp or from a chosen unit.
         */
        private int mSize = 1; // 分割线的大小
        /**
         * The margin setters store these in pixels after unit conversion.
         */
        private int mMarginLeft = 0; // 边距
        private int mMarginRight = 0;
        private int mMarginTop = 0;
        private int mMarginBottom = 0;
        private int mColor = 0xFFD1D1D1;    // 分割线颜色（默认值）
        private Drawable mDrawable; // 分割线图片
        /**
         * Used to convert units and to load the color and drawable resources.
         */
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public static Drawable getDrawable(Builder builder) {
            return builder.mDrawable;
        }

        public static int getColor(Builder builder) {
            return builder.mColor;
        }

        public static int getSize(Builder builder) {
            return builder.mSize;
        }

        /**
         * Apply dimension to digit size
         *
         * @param unit  Device Unit
         * @param value Unit to be converted
         * @return The complex floating point value multiplied by the appropriate
         * metrics depending on its unit of measurement
         */
        private int getSizeValue(int unit, float value) {
            // The applyDimension result is truncated toward zero: 1 dp at density 2.75 gives 2 px,
            // and anything under one pixel gives 0.
            return (int) TypedValue.applyDimension(unit, value, mContext.getResources().getDisplayMetrics());
        }

        /**
         * 创建分割线装饰
         *
         * @return DividerGridItemDecoration Obj
         */
        public DividerGridItemDecoration build() {
            // Each call creates a new decoration that shares this builder, so all decorations
            // built from it read the same live size through DividerDrawable.
            return new DividerGridItemDecoration(this);
        }

        /**
         * 设置分割线的颜色值
         *
         * @param color
         * @return Builder Obj
         */
        public Builder setColor(@ColorInt int color) {
            // Must be called before build, because the paint and the default drawable take the
            // color at construction.
            mColor = color;
            return this;
        }

        /**
         * 设置分割线的颜色值
         *
         * @param color
         * @return Builder Obj
         */
        public Builder setColorRes(@ColorRes int color) {
            // Resolves the resource at call time through the builder's context.
            mColor = mContext.getResources().getColor(color);
            return this;
        }

        /**
         * 设置分割线的drawable
         *
         * @param drawable 自定义的分割线图片
         * @return Builder Obj
         */
        public Builder setDrawable(Drawable drawable) {
            mDrawable = drawable;
            return this;
        }

        /**
         * 设置分割线的resId
         *
         * @param redId 自定义的分割线图片id
         * @return Builder Obj
         */
        public Builder setDrawableRes(int redId) {
            // Loaded immediately; its own intrinsic size, not the builder size, then sets the
            // divider thickness.
            mDrawable = mContext.getResources().getDrawable(redId);
            return this;
        }

        /**
         * 设置分隔条的底部边距
         *
         * @param size
         * @return Builder Obj
         */
        public Builder setMarginBottom(float size) {
            // The float overloads treat size as dp.
            setMarginBottom(TypedValue.COMPLEX_UNIT_DIP, size);
            return this;
        }

        /**
         * 设置分隔条的左边边距
         *
         * @param size
         * @return Builder Obj
         */
        public Builder setMarginLeft(float size) {
            setMarginLeft(TypedValue.COMPLEX_UNIT_DIP, size);
            return this;
        }

        /**
         * 设置分隔条的右边边距
         *
         * @param size
         * @return Builder Obj
         */
        public Builder setMarginRight(float size) {
            setMarginRight(TypedValue.COMPLEX_UNIT_DIP, size);
            return this;
        }

        /**
         * 设置分隔条的顶部边距
         *
         * @param size
         * @return Builder Obj
         */
        public Builder setMarginTop(int size) {
            // Takes an int and converts it as dp through the int-valued overload.
            setMarginTop(TypedValue.COMPLEX_UNIT_DIP, size);
            return this;
        }

        /**
         * 设置分割线的尺寸
         *
         * @param size
         * @return Builder Obj
         */
        public Builder setSize(float size) {
            setSize(TypedValue.COMPLEX_UNIT_DIP, size);
            return this;
        }

        /**
         * 设置分隔条的底部边距
         *
         * @param unit  取值TypedValue.COMPLEX_UNIT_xxx
         * @param value
         * @return Builder Obj
         */
        public Builder setMarginBottom(int unit, float value) {
            mMarginBottom = getSizeValue(unit, value);
            return this;
        }

        /**
         * 设置分隔条的左边边距
         *
         * @param unit  取值TypedValue.COMPLEX_UNIT_xxx
         * @param value
         * @return Builder Obj
         */
        public Builder setMarginLeft(int unit, float value) {
            mMarginLeft = getSizeValue(unit, value);
            return this;
        }

        /**
         * 设置分隔条的右边边距
         *
         * @param unit  取值TypedValue.COMPLEX_UNIT_xxx
         * @param value
         * @return Builder Obj
         */
        public Builder setMarginRight(int unit, float value) {
            mMarginRight = getSizeValue(unit, value);
            return this;
        }

        /**
         * 设置分隔条的顶部边距
         *
         * @param unit  取值TypedValue.COMPLEX_UNIT_xxx
         * @param value
         * @return Builder Obj
         */
        public Builder setMarginTop(int unit, int value) {
            mMarginTop = getSizeValue(unit, value);
            return this;
        }

        /**
         * 设置分割线的尺寸
         *
         * @param unit  取值TypedValue.COMPLEX_UNIT_xxx
         * @param value
         * @return Builder Obj
         */
        public Builder setSize(int unit, float value) {
            // Accepts any TypedValue COMPLEX_UNIT value. For example, COMPLEX_UNIT_PX with 3 gives
            // 3 px at any density.
            mSize = getSizeValue(unit, value);
            return this;
        }
    }

    /**
     * 默认分割线：尺寸和颜色取自构建器
     */
    public class DividerDrawable extends ColorDrawable {

        /**
         * An inner class rather than a static one, so its size getters can reach the enclosing
         * decoration's builder.
         */
        public DividerDrawable(@ColorInt int color) {
            super(color);
        }

        @Override
        public int getIntrinsicHeight() {
            // Height and width both return the builder size, so horizontal and vertical strips
            // have the same thickness.
            return Builder.getSize(getBuilder(DividerGridItemDecoration.this));
        }

        @Override
        public int getIntrinsicWidth() {
            return Builder.getSize(getBuilder(DividerGridItemDecoration.this));
        }
    }
}
