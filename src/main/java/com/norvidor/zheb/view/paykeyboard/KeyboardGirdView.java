/*
 * A GridView fixed at three columns. After its children draw, it strokes a line along the top edge
 * of each child, and along the right edge unless the child ends a row. The line color and width
 * come from attributes when these are given, and otherwise from the defaults set in the
 * constructor.
 */
package com.norvidor.zheb.view.paykeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.norvidor.zheb.R;

/**
 * GridView of the pay keyboard's keys that draws lines between the keys (grid_line_color,
 * grid_line_size of the {@code KeyboardGridView} styleable).
 */
public class KeyboardGirdView extends GridView {

    private final Paint linePaint = new Paint();

    public KeyboardGirdView(Context context) {
        this(context, null);
    }

    public KeyboardGirdView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public KeyboardGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = 0xFFDDDDDD;
        // The default width is half a dp, but never less than one pixel: density 3 gives 1.5 px
        // and density 1.5 gives 1 px.
        float size = Math.max(1f, getResources().getDisplayMetrics().density * 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardGridView, defStyleAttr, 0);
            color = a.getColor(R.styleable.KeyboardGridView_grid_line_color, color);
            size = a.getDimension(R.styleable.KeyboardGridView_grid_line_size, size);
            a.recycle();
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(size);
        setNumColumns(3);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Rows are assumed to start at child 0. With 12 keys and 3 columns, children 2, 5, 8 and
        // 11 get no right line, so the grid's outer right side and its bottom edge get no line.
        int columns = Math.max(1, getNumColumns());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            canvas.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), linePaint);
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
            }
        }
    }
}
