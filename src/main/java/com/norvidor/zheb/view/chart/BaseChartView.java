/*
 * Supplies the coordinate mapping and drawing helpers that scrolling charts build on
 * BaseScrollerView. X position i maps to getStartX() plus i X intervals. Y rises from the axis
 * line at the height minus the bottom padding. Axis drawing adds getScrollX(), so axes hold still
 * on screen while the data scrolls. Subclasses call the allow* checks to skip positions outside
 * the window, then the draw* helpers for axes, ticks, grid lines, split bars, ringed points and a
 * spline-smoothed line with a gradient fill. Layout comes from the shared mChartConfig, and the
 * scroll range and first position follow from the X label count.
 */
package com.norvidor.zheb.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseChartView extends BaseScrollerView {
    protected ChartConfig mChartConfig;
    private ArrayList<String> mAxisXTickLabelList;
    private ArrayList<String> mAxisYTickLabelList;
    protected int mInitPosition;
    /**
     * The dash pattern is 10 px drawn, 5 px gap, phase 1, and it is applied to every grid line
     * above the baseline.
     */
    private DashPathEffect mDashPathEffect = new DashPathEffect(new float[]{10, 5}, 1);
    /**
     * Each spline segment is drawn as 30 straight pieces.
     */
    private static final int STEPS = 30;
    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartConfig = new ChartConfig();
    }
    public BaseChartView(Context context) {
        super(context);
        mChartConfig = new ChartConfig();
    }

    // 自然三次样条：解三对角方程组求各点导数，再生成每段的三次多项式
    private List<Cubic> calculate(List<Integer> x) {
        // Needs at least two values, since x.get(1) is read. The gamma and delta loops are the
        // forward sweep over a tridiagonal system with 2 on the end diagonals, 4 inside and 1
        // beside them, and the loop running down from n-1 is the back substitution. Example with x
        // = [0, 3]: delta0 = 4.5, gamma1 = 2/3 and delta1 = 3, so d = [3, 3], and the single Cubic
        // gets 0, 3, 0, 0.
        int n = x.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] d = new float[n + 1];

        gamma[0] = 0.5f;
        for (int i = 1; i < n; ++i) {
            gamma[i] = 1.0f / (4.0f - gamma[i - 1]);
        }
        gamma[n] = 1.0f / (2.0f - gamma[n - 1]);

        delta[0] = (x.get(1) - x.get(0)) * 3 * gamma[0];
        for (int i = 1; i < n; ++i) {
            delta[i] = ((x.get(i + 1) - x.get(i - 1)) * 3 - delta[i - 1]) * gamma[i];
        }
        delta[n] = ((x.get(n) - x.get(n - 1)) * 3 - delta[n - 1]) * gamma[n];

        d[n] = delta[n];
        for (int i = n - 1; i >= 0; --i) {
            d[i] = delta[i] - gamma[i] * d[i + 1];
        }

        // Each segment gets its start value, its start derivative and two further coefficients
        // built from both end values and derivatives, so n+1 values give n Cubic objects.
        List<Cubic> ret = new LinkedList<Cubic>();
        for (int i = 0; i < n; ++i) {
            ret.add(new Cubic(x.get(i), d[i],
                    (x.get(i + 1) - x.get(i)) * 3 - d[i] * 2.0f - d[i + 1],
                    (x.get(i) - x.get(i + 1)) * 2 + d[i] + d[i + 1]));
        }
        return ret;
    }

    private Path getDrawCurvePath(List<Point> dots) {
        // 计算样条曲线
        List<Integer> xs = new ArrayList<Integer>();
        List<Integer> ys = new ArrayList<Integer>();

        int size = dots.size();
        for (int i = 0; i < size; i++) {
            xs.add(dots.get(i).x);
            ys.add(dots.get(i).y);
        }

        Path path = new Path();

        // X and Y are splined separately against the point index, so the curve is parametric and
        // dots must hold at least two points.
        List<Cubic> cubicX = calculate(xs);
        List<Cubic> cubicY = calculate(ys);

        path.moveTo(cubicX.get(0).eval(0), cubicY.get(0).eval(0));

        int yMax = this.getHeight() - mChartConfig.getAxisPaddingBottom();

        for(int i = 0; i < cubicX.size(); ++i) {
            for(int j = 1; j <= STEPS; ++j) {
                // u runs from 1/30 to 1; the first segment's start is placed by the moveTo above.
                float u = j / ((float) STEPS);
                float y = cubicY.get(i).eval(u);
                if (yMax < y) {
                    y = yMax; // 不低于X轴
                }
                path.lineTo(cubicX.get(i).eval(u), y);
            }
        }

        return path;
    }



    /**
     * The window runs from scrollX to scrollX plus the left padding plus the width, without the
     * startX shift that allowDrawBar adds.
     */
    public boolean allowDrawAxisXIndicatrix(int position) {
        float x = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        int left = this.getScrollX();
        int right = this.getScrollX() + mChartConfig.getAxisPaddingLeft() + this.getWidth();
        return x >= left && x <= right;
    }

    /**
     * Example: left padding 40 and interval 50 give startX 90. With scrollX 100 and width 300 the
     * window is 190 to 530, so position 2 (x 190) is drawn and position 1 (x 140) is not.
     */
    public boolean allowDrawBar(int position) {
        float x = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        int left = this.getStartX() + this.getScrollX();
        int right = this.getStartX() + this.getScrollX() + mChartConfig.getAxisPaddingLeft() + this.getWidth();
        return x >= left && x <= right;
    }

    /**
     * The window is widened by two intervals on the left and one on the right. With interval 50,
     * scrollX 100, left padding 40 and width 300 it runs from 0 to 490, so positions up to 8 (x
     * 490) pass.
     */
    public boolean allowDrawChartPoint(int position) {
        float x = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        float left = this.getScrollX() - 2 * mChartConfig.getAxisXInterval(this.getWidth());
        float right = this.getScrollX() + mChartConfig.getAxisPaddingLeft() + this.getWidth() +
                mChartConfig.getAxisXInterval(this.getWidth());
        return x >= left && x <= right;
    }

    public void drawAxisX(Canvas canvas, Paint paint) {
        int startX = this.getScrollX() + mChartConfig.getAxisPaddingLeft();
        int stopX = this.getScrollX() + this.getWidth() - mChartConfig.getAxisPaddingRight();
        float y = this.getHeight() - mChartConfig.getAxisPaddingBottom();
        canvas.drawLine(startX, y, stopX, y, paint);
    }

    public void drawAxisXIndicatrix(Canvas canvas, int position, Paint paint) {
        float x = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        canvas.drawLine(x, mChartConfig.getAxisPaddingTop(), x, this.getHeight() - mChartConfig.getAxisPaddingBottom(), paint);
    }

    public void drawAxisXTickLabel(Canvas canvas, String value, int position, Paint paint) {
        float offset = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        int bootom = this.getHeight() - mChartConfig.getAxisPaddingBottom();
        // 居中显示文字
        float baseMoveX = paint.measureText(value);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so bottom - ascent - descent is roughly the text height above the
        // baseline. Adding it puts the label's top about one tick padding below the axis.
        float baseMoveY = fontMetrics.bottom - fontMetrics.ascent - fontMetrics.descent;
        canvas.drawText(
                value,
                offset - baseMoveX / 2,
                bootom + mChartConfig.getTickValuePadding() + baseMoveY,
                paint
        );
    }

    public void drawAxisY(Canvas canvas, Paint paint) {
        int offset = this.getScrollX() + mChartConfig.getAxisPaddingLeft();
        int startY = mChartConfig.getAxisPaddingTop();
        int stopY = this.getHeight() - mChartConfig.getAxisPaddingBottom();
        canvas.drawLine(offset, startY, offset, stopY, paint);
    }

    public void drawAxisYIndicatrix(Canvas canvas, int position, Paint paint) {
        float startX = this.getScrollX() + mChartConfig.getAxisPaddingLeft();
        float y = this.getHeight() - mChartConfig.getAxisPaddingBottom() -
                mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()) * position;
        float stopX = this.getScrollX() + this.getWidth() - mChartConfig.getAxisPaddingRight();
        // Position 0 is the baseline and is drawn solid in #cccccc; higher positions are dashed
        // #f2f2f2. The path effect is cleared afterwards, so later strokes on this paint are
        // solid, but the color is not restored, so callers sharing the paint inherit it.
        if (position == 0) {
            paint.setColor(0xffcccccc);
            canvas.drawLine(startX, y, stopX, y, paint);
        } else {
            paint.setColor(Color.parseColor("#f2f2f2"));
            paint.setPathEffect(mDashPathEffect);
            canvas.drawLine(startX, y, stopX, y, paint);
            paint.setPathEffect(null);
        }
    }

    public void drawAxisYTickLabel(Canvas canvas, int position, String value, Paint paint) {
        float offset = mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()) * position;
        int stopX = this.getScrollX() + mChartConfig.getAxisPaddingLeft() - mChartConfig.getTickLineLength();
        int y = (int) (this.getHeight() - mChartConfig.getAxisPaddingBottom() - offset);

        float baseMoveX = paint.measureText(value);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseMoveY = fontMetrics.bottom - fontMetrics.ascent - fontMetrics.descent;
        // The text ends one tick padding left of where the tick line starts, and adding half the
        // text height to y roughly centers it on the tick.
        canvas.drawText(
                value,
                stopX - mChartConfig.getTickValuePadding() - baseMoveX,
                y + baseMoveY / 2,
                paint
        );
    }

    public void drawAxisYTickLine(Canvas canvas, int position, Paint paint) {
        float offset = mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()) * position;
        int startX = this.getScrollX() + mChartConfig.getAxisPaddingLeft() - mChartConfig.getTickLineLength();
        int y = (int) (this.getHeight() - mChartConfig.getAxisPaddingBottom() - offset);
        int stopX = startX + mChartConfig.getTickLineLength();
        canvas.drawLine(startX, y, stopX, y, paint);
    }

    public void drawBar(Canvas canvas, int position, BarData barData, Paint paint) {
        // One position becomes two bars meeting at x: barValue1 fills the bW-wide strip to its
        // left and barValue2 the strip to its right, both rising from the X axis. bottom is kept
        // for the second bar, and paint is left at barColor2.
        float offset = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        float bW = mChartConfig.getBarWidth();
        RectF oval = new RectF();
        oval.left = offset - bW;
        oval.right = offset;
        // The full scale is the axis height less one Y interval. With axis height 400, interval
        // 50, value 35 and maxValue 70, the bar is 350 * 35 / 70 = 175 px tall.
        oval.top = this.getHeight()
                - mChartConfig.getAxisPaddingBottom()
                - (mChartConfig.getAxisHeight(this.getHeight()) - mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()))
                * barData.barValue1 / barData.maxValue;
        oval.bottom = this.getHeight() - mChartConfig.getAxisPaddingBottom();

        paint.setColor(barData.barColor1);
        canvas.drawRect(oval, paint);

        // 绘制另一半区域
        oval.left = offset;
        oval.right = offset + bW;
        oval.top = this.getHeight()
                - mChartConfig.getAxisPaddingBottom()
                - (mChartConfig.getAxisHeight(this.getHeight()) - mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()))
                * barData.barValue2 / barData.maxValue;

        paint.setColor(barData.barColor2);
        canvas.drawRect(oval, paint);
    }

    public Rect drawChartPoint(Canvas canvas, int position, ChartPoint pointData, Paint paint) {
        paint.setColor(pointData.pointColor);
        // 绘制点
        Rect rect = this.getDrawChartPoint(canvas, position, pointData, paint);
        // The rect from getDrawChartPoint has the scroll removed, so scrollX is added back to draw
        // on the scrolled canvas. A white disc at 80% of the radius over the colored one leaves a
        // colored ring.
        float baseX = rect.centerX() + this.getScrollX();
        float baseY = rect.centerY();
        canvas.drawCircle(baseX, baseY, mChartConfig.getChartPointRadius(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(baseX, baseY, (int) (mChartConfig.getChartPointRadius() * 0.8), paint);
        // 绘制点的值
        paint.setColor(pointData.pointColor);
        float baseMoveX = paint.measureText(pointData.showVaule);
        canvas.drawText(
                pointData.showVaule,
                baseX - baseMoveX / 2, // 居中显示在中点
                baseY - mChartConfig.getChartPointRadius() - 5,
                paint
        );
        return rect;
    }

    public void drawChartPonitLine(Canvas canvas, ArrayList<ChartPoint> pointList, Paint paint) {
        Path path = new Path();
        ChartPoint pointData;
        List<Point> dotList = new ArrayList<>();
        int left = 0, top = 0, centerX = 0, centerY = 0, lastX = 0, lastY = 0;
        for (int i = 0, cnt = pointList.size(); i < cnt; ++i) {
            pointData = pointList.get(i);
            Rect rect = pointData.rect;
            // Each stored rect is taken as having the scroll removed, so scrollX is added back.
            // The first center is kept in left and top to close the fill area later.
            centerX = rect.left + this.getScrollX() + (rect.right - rect.left) / 2;
            centerY = rect.top + (rect.bottom - rect.top) / 2;

            if (path.isEmpty()) {
                left = centerX;
                lastY = top = centerY;
                path.moveTo(left, top);
                lastX = centerX;
            } else {
                path.quadTo(lastX, lastY, centerX, centerY);
                lastX = centerX;
                lastY = centerY;
            }

            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The color is set on each pass, so the line takes the last point's lineColor.
            paint.setColor(pointData.lineColor);
            dotList.add(new Point(centerX, centerY));
        }
        if (pointList.size() > 1) {
            Path curvePath = getDrawCurvePath(dotList);
            canvas.drawPath(curvePath, paint);
            // ANDing limits the alpha to 0x77 and 0x22 and keeps the RGB. The fill therefore fades
            // from translucent line color at y 0, through the 0x22 tone at 70% of the way down, to
            // alpha 0 at the X axis.
            int UP_COLOR = paint.getColor() & 0x77ffffff;
            int BASE_COLOR = paint.getColor() & 0x22ffffff;
            int DOWN_COLOR = 0xffffff;
            int[] gradientColors = {UP_COLOR,BASE_COLOR,DOWN_COLOR};
            float[] factor = {0,0.7f,1.0f};
            LinearGradient lg = new LinearGradient(0, 0, 0, getHeight() - mChartConfig.getAxisPaddingBottom() , gradientColors, factor, Shader.TileMode.MIRROR);
            paint.setShader(lg);

            // This drops from the curve's end to the axis at the last point's x. The next two
            // calls use their own start as the control point, so they are straight edges along the
            // axis to the first point's x and back up to the first point, enclosing the area under
            // the curve.
            curvePath.quadTo(centerX, centerY, centerX, getHeight() - mChartConfig.getAxisPaddingBottom());
            curvePath.quadTo(centerX, getHeight() - mChartConfig.getAxisPaddingBottom(), left, getHeight() - mChartConfig.getAxisPaddingBottom());
            curvePath.quadTo(left, getHeight() - mChartConfig.getAxisPaddingBottom(), left, top);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(curvePath, paint);
        }
    }

    public String getAxisXTickLabel(int position) {
        try {
            return this.getAxisXTickLabelList().get(position);
        } catch (Exception e) {
        }
        return "";
    }

    public int getAxisXTickLabelCount() {
        return this.getAxisXTickLabelList() == null ? 0 : this.getAxisXTickLabelList().size();
    }

    public ArrayList<String> getAxisXTickLabelList() {
        if (mAxisXTickLabelList == null) {
            mAxisXTickLabelList = new ArrayList<>();
        }
        return mAxisXTickLabelList;
    }

    /**
     * The default of 7 holds only while the field is null. getAxisYTickLabelList creates an empty
     * list on its first call, and from then on the count is that list's size, 0 if nothing was
     * set.
     */
    public int getAxisYTickLabelCount() {
        return mAxisYTickLabelList != null ? mAxisYTickLabelList.size() : 7;
    }

    public ArrayList<String> getAxisYTickLabelList() {
        if (mAxisYTickLabelList == null) {
            mAxisYTickLabelList = new ArrayList<>();
        }
        return mAxisYTickLabelList;
    }

    public Rect getDrawChartPoint(Canvas canvas, int position, ChartPoint pointData, Paint paint) {
        float baseX = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
        // Points are scaled between minValue and maxValue. When minValue equals maxValue the
        // point sits on the X axis.
        float baseY = pointData.maxValue == pointData.minValue
                ? this.getHeight() - mChartConfig.getAxisPaddingBottom() : (
                this.getHeight()
                        - mChartConfig.getAxisPaddingBottom()
                        - (mChartConfig.getAxisHeight(this.getHeight()) - mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount()))
                        * (pointData.ponitValue - pointData.minValue) / (pointData.maxValue - pointData.minValue)
        );
        // Example: height 500, bottom padding 30, axis height 400, interval 50 and value 60 in
        // 20..100 give 350 * 40 / 80 = 175, so baseY is 295. The returned box is 2 * hitRadius on
        // each side and shifted left by scrollX.
        int hitRadius = mChartConfig.getChartPointHitRadius();
        Rect rect = new Rect();
        rect.left = (int) (baseX - hitRadius) - this.getScrollX();
        rect.right = (int) (baseX + hitRadius) - this.getScrollX();
        rect.top = (int) (baseY - hitRadius);
        rect.bottom = (int) (baseY + hitRadius);
        return rect;
    }

    @Override
    public int getLeftLimit() {
        return 0;
    }

    @Override
    public int getRightLimit() {
        int count = this.getAxisXTickLabelCount();
        // The scroll may run until one interval past the last label reaches the right edge. For
        // example, startX 90, interval 50, 10 labels and width 300 give 90 + 500 - 300 = 290;
        // content narrower than the view gives 0.
        int x = (int) (this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * count - this.getWidth());
        return Math.max(0, x);
    }

    public int getStartX() {
        // Position 0 sits one X interval right of the left padding, leaving a gap after the Y
        // axis.
        return (int) (mChartConfig.getAxisPaddingLeft() + mChartConfig.getAxisXInterval(this.getWidth()));
    }

    public void initPosition(int position) {
        mInitPosition = position;
    }

    @Override
    public void notifyZoomChange(float zoom) {
        // postInvalidate requests the redraw and may be called from a thread other than the UI
        // thread.
        mChartConfig.mZoom = zoom;
        postInvalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mInitPosition starts at 0, so the first size change applies position 0 unless
        // initPosition set another value. It then becomes -1, so later size changes leave the
        // current scroll alone.
        if (mInitPosition >= 0) {
            this.setPosition(mInitPosition);
            mInitPosition = -1;
        }
    }

    public void setAxisXTickLabelList(ArrayList<String> tickLabelList) {
        mAxisXTickLabelList = tickLabelList;
    }

    public void setAxisYTickLabelList(ArrayList<String> tickLabelList) {
        mAxisYTickLabelList = tickLabelList;
    }

    public void setChartConfig(ChartConfig config) {
        // A null config is ignored, so mChartConfig stays non-null. Paints already built from the
        // old config, such as BarChartView's, keep their text size.
        if (config != null) {
            mChartConfig = config;
        }
    }

    public void setPosition(int position) {
        try {
            // Scrolls only when the position lies past the right edge, and then places it exactly
            // at that edge. With startX 90, interval 50 and width 300, position 10 gives x 590 and
            // scrollTo(290), while position 3 (x 240) leaves the scroll unchanged.
            float x = this.getStartX() + mChartConfig.getAxisXInterval(this.getWidth()) * position;
            if (x > this.getWidth()) {
                this.scrollTo((int) (x - this.getWidth()), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
