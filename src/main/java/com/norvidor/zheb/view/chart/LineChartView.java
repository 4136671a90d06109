/*
 * Draws one or more series of ChartPoint as connected lines on the scrolling, zoomable base chart,
 * and reports taps on points and scrolls back to the left edge. Each onDraw paints grid lines and
 * X labels, then an optional dashed reference line, then the series lines and point markers. Last
 * come white strips over the left and right padding with the Y labels, which cover any scrolled
 * content there. drawPoint rebuilds mPointRecordList on each draw, so onClick hit-tests against
 * the last drawn frame.
 */
package com.norvidor.zheb.view.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;

import java.util.ArrayList;

/**
 * 折线图
 */
public class LineChartView extends BaseChartView {

    private static final String TAG = "LineChartView";
    /**
     * Holds, for each series, the points actually drawn in the last frame; onClick reads it.
     */
    private ArrayList<ArrayList<ChartPoint>> mPointRecordList = new ArrayList<>();
    /**
     * Series added by addChartPointList; in each series, index i belongs to X tick i.
     */
    private ArrayList<ArrayList<ChartPoint>> mChartPointList = new ArrayList<>();
    private PointClickListener mPointClickListener;
    private Paint mPaint;
    private Paint mIndicatorPaint;
    private Paint mPointPaint;
    private Paint mLinePaint;
    private Paint mEraserPaint;
    /**
     * A value of -1 means no reference line is drawn.
     */
    private float mStandardValue = -1;
    private DashPathEffect mStandarDash = new DashPathEffect(new float[]{20, 10}, 1);
    private boolean mAllowRefresh = false;
    private ScrollRefreshListener mScrollRefreshListener;
    private Bitmap mMaskBitmap;

    public LineChartView(Context context) {
        super(context);
        this.init();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void drawAxis(Canvas canvas) {

        Rect rect = new Rect();
        // The strips are offset by scrollX so they stay over the visible padding while the canvas
        // is scrolled.
        rect.left = getScrollX();
        rect.top = 0;
        rect.right = getScrollX() + mChartConfig.getAxisPaddingLeft();
        rect.bottom = getHeight();
        canvas.drawRect(rect, mEraserPaint);

        Rect rect2 = new Rect();
        rect2.left = getScrollX() + getWidth() - mChartConfig.getAxisPaddingRight();
        rect2.top = 0;
        rect2.right = getScrollX() + getWidth();
        rect2.bottom = getHeight();
        canvas.drawRect(rect2, mEraserPaint);


        Rect rect3 = new Rect();
        rect3.left = 0;
        rect3.top = 0;
        rect3.right = mMaskBitmap.getWidth();
        rect3.bottom = mMaskBitmap.getHeight();

        mPaint.setColor(mChartConfig.getAxisLineColor());
        // 坐标线

        ArrayList<String> list = this.getAxisYTickLabelList();

        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String label = list.get(i);
                mPaint.setTextSize(mChartConfig.getTickValueSize());
                this.drawAxisYTickLabel(canvas, i, label, mPaint);
            }
        }

    }

    private void drawPoint(Canvas canvas) {

        // Cleared first so a tap can only match points drawn in this frame.
        this.mPointRecordList.clear();

        int num = this.mChartPointList.size();
        for (int k = 0; k < num; k++) {
            ArrayList<ChartPoint> lineList = this.mChartPointList.get(k);
            if (null == lineList || 0 == lineList.size()) {
                // An empty or null series is skipped; later series are still drawn.
                continue;
            }
            ArrayList<ChartPoint> recordList = new ArrayList<>();

            for (int i = 0; i < getAxisXTickLabelCount(); i++) {
                try {
                    // In a series shorter than the X tick count, get throws; the catch below
                    // swallows it, so that index is skipped and drawing goes on.
                    if (allowDrawChartPoint(i)) {
                        ChartPoint point = lineList.get(i);
                        // Points whose maxValue is 0 or less are neither drawn nor clickable.
                        if (point.maxValue > 0) {
                            mPointPaint.setTextSize(mChartConfig.getTickValueSize());
                            point.rect = this.getDrawChartPoint(canvas, i, point, mPointPaint);
                            recordList.add(point);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // All series lines are drawn before any marker, so the markers from the second pass
            // sit on top of every line.
            this.drawChartPonitLine(canvas, recordList, mLinePaint);

            this.mPointRecordList.add(recordList);

        }

        // Markers are not drawn when zoomed out, so the first-pass rects stay as the hit areas.
        if (this.isInScaleMode())
            return;

        for (int k = 0; k < num; k++) {
            ArrayList<ChartPoint> lineList = this.mChartPointList.get(k);
            if (null == lineList || 0 == lineList.size()) {
                continue;
            }
            // 绘制点
            for (int i = 0; i < getAxisXTickLabelCount(); i++) {
                try {
                    if (this.allowDrawChartPoint(i)) {
                        ChartPoint point = lineList.get(i);
                        if (point.maxValue > 0) {
                            mPointPaint.setTextSize(mChartConfig.getTickValueSize());
                            // These are the same ChartPoint objects held in mPointRecordList, so
                            // this rect becomes the area that onClick tests.
                            point.rect = this.drawChartPoint(canvas, i, point, mPointPaint);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.mPaint = this.newPaint();
        float scaleHeight = ResolutionUtils.getScaleHeight() * 1f;
        // Stroke widths follow the vertical screen factor but are at least 1px here and 2px for
        // lines; a factor of 0.75 still gives 1px.
        if (scaleHeight < 1f) {
            scaleHeight = 1f;
        }
        this.mPaint.setStrokeWidth(scaleHeight);

        this.mIndicatorPaint = this.newPaint();
        this.mIndicatorPaint.setStyle(Paint.Style.STROKE);
        this.mIndicatorPaint.setStrokeWidth(scaleHeight);
        this.mIndicatorPaint.setColor(Color.LTGRAY);

        this.mPointPaint = this.newPaint();
        this.mLinePaint = this.newPaint();
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        float linePaint = ResolutionUtils.getScaleHeight() * 2f;
        if (linePaint < 2f) {
            linePaint = 2f;
        }
        this.mLinePaint.setStrokeWidth(linePaint);

        this.mEraserPaint = this.newPaint();
        this.mEraserPaint.setColor(Color.WHITE);

        mMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_cloud_day_background_white);

    }

    private Paint newPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#22A4F8"));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * 增加点
     *
     * @param cplist
     */
    public void addChartPointList(ArrayList<ChartPoint> cplist) {
        // A null list is ignored; each call adds one series.
        if (null != cplist)
            this.mChartPointList.add(cplist);
    }

    public void dispose() {
        if (null != this.mMaskBitmap) {
            this.mMaskBitmap.recycle();
            this.mMaskBitmap = null;
        }
    }

    public void drawIndicatorLine(Canvas canvas) {
        this.mPaint.setColor(mChartConfig.getAxisLineColor());

        ArrayList<String> list = this.getAxisYTickLabelList();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                this.drawAxisYIndicatrix(canvas, i, this.mIndicatorPaint);
            }
        }
        // 横坐标标签
        int axisXTickLabelCount = getAxisXTickLabelCount();
        for (int j = 0; j < axisXTickLabelCount; j++) {
            if (this.allowDrawAxisXIndicatrix(j)) {
                // When zoomed out, only the first and last X labels are drawn, and only when there
                // are more than 5 labels.
                if (!this.isInScaleMode()) {
                    String label = this.getAxisXTickLabel(j);
                    this.mPaint.setTextSize(mChartConfig.getTickValueSize());
                    this.drawAxisXTickLabel(canvas, label, j, this.mPaint);
                } else if (axisXTickLabelCount > 5 && (j == 0 || j == axisXTickLabelCount - 1)) {
                    String label = this.getAxisXTickLabel(j);
                    this.mPaint.setTextSize(mChartConfig.getTickValueSize());
                    this.drawAxisXTickLabel(canvas, label, j, this.mPaint);
                }
            }
        }

    }

    public void drawStandarLine(Canvas canvas) {
        // -1 marks the value as unset, so a reference value of exactly -1 is never drawn.
        if (mStandardValue == -1f)
            return;

        if (this.getAxisYTickLabelCount() <= 0)
            return;

        mPaint.setPathEffect(this.mStandarDash);
        this.mPaint.setColor(Color.parseColor("#4fcf47"));

        float startX = this.getScrollX() + mChartConfig.getAxisPaddingLeft();
        // The top of the scale is taken from the last Y label; Float.valueOf throws if that label
        // is not a number.
        float maxY = Float.valueOf(this.getAxisYTickLabelList().get(this.getAxisYTickLabelCount() - 1));
        float oneY = mChartConfig.getAxisYInterval(this.getHeight(), this.getAxisYTickLabelCount());
        // With labels 0, 50 and 100 at height 600 and factor 1.0, oneY = 545/3 ≈ 181.7. A standard
        // of 75 gives y = 0.75 × 181.7 × 2 ≈ 272.5 above the axis bottom, so Y = 600 - 45 - 272.5
        // = 282.5.
        float y = (mStandardValue / maxY) * oneY * (this.getAxisYTickLabelCount() - 1);

        float Y = this.getHeight() - mChartConfig.getAxisPaddingBottom() - y;
        canvas.drawLine(startX, Y, this.getScrollX() + this.getWidth() - mChartConfig.getAxisPaddingRight(), Y, mPaint);
        // Reset so that later drawing with mPaint is solid again.
        mPaint.setPathEffect(null);
    }

    @Override
    public void onClick(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        // Series are searched in order and the first rect that contains the tap wins; the method
        // returns there even when no listener is set.
        int categroyNum = this.mPointRecordList.size();
        for (int k = 0; k < categroyNum; k++) {
            ArrayList<ChartPoint> plist = this.mPointRecordList.get(k);
            int size = plist.size();
            for (int i = 0; i < size; i++) {
                ChartPoint p = plist.get(i);
                if (p.rect.contains(x, y)) {
                    if (null != mPointClickListener)
                        mPointClickListener.onClick(this, p);
                    return;
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        this.drawIndicatorLine(canvas);
        this.drawStandarLine(canvas);
        this.drawPoint(canvas);
        this.drawAxis(canvas);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Fires when the scroll position reaches 0 from the right, as when a drag or fling ends at
        // the left edge, and only if refresh is allowed and a listener is set.
        if (l == 0 && oldl > l) {
            if (this.mAllowRefresh && mScrollRefreshListener != null) {
                this.mScrollRefreshListener.onMore(this);
            }
        }
    }

    public void reset() {
        // Only clears the data; nothing is redrawn here.
        this.mChartPointList.clear();
        this.mPointRecordList.clear();
    }

    public void setAllowScrollRefresh(boolean allow) {
        this.mAllowRefresh = allow;
    }

    public void setPointClickListener(PointClickListener listener) {
        this.mPointClickListener = listener;
    }

    public void setScrollRefreshListener(ScrollRefreshListener listener) {
        this.mScrollRefreshListener = listener;
    }

    public void setStandardValue(float value) {
        this.mStandardValue = value;
    }

    public interface ScrollRefreshListener {
        void onMore(LineChartView chartView);
    }

    public interface PointClickListener {
        void onClick(LineChartView chartView, ChartPoint point);
    }

}
