/*
 * Draws a horizontally scrolling bar chart using BaseChartView's coordinate helpers. onDraw paints
 * the Y grid lines first, then the bar pair and X label for each visible position, and last the Y
 * axis strip. Because the strip comes last, the mask bitmap is drawn over bars scrolled under the
 * axis, and the axis, ticks and Y labels go on top of it. Bar data is indexed by X label position.
 * One mPaint serves the grid, labels and axis, so a color set in one step carries into the next.
 */
package com.norvidor.zheb.view.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.norvidor.zheb.R;

import java.util.ArrayList;

public class BarChartView extends BaseChartView {

    private static final String TAG = "DividingRuleView";

    private Bitmap mMaskBitmap;
    private Paint mPaint, mBarPaint, mLinePaint, mEraserPaint;
    private ArrayList<BarData> mBarDataList;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public BarChartView(Context context) {
        super(context);
        init();
    }

    private void drawAxis(Canvas canvas) {
        Rect wRect = new Rect();
        wRect.left = this.getScrollX();
        wRect.top = 0;
        // The mask strip starts at the scrolled left edge and is 110% of the left padding wide,
        // e.g. 44 px for a 40 px padding, and the whole bitmap is stretched into it.
        wRect.right = (int) (this.getScrollX() + mChartConfig.getAxisPaddingLeft() * 1.1);
        wRect.bottom = this.getHeight();
        Rect bRect = new Rect();
        bRect.left = 0;
        bRect.top = 0;
        bRect.right = mMaskBitmap.getWidth();
        bRect.bottom = mMaskBitmap.getHeight();
        canvas.drawBitmap(mMaskBitmap, bRect, wRect, mPaint);

        this.drawAxisY(canvas, mPaint);

        ArrayList<String> tickList = getAxisYTickLabelList();
        if (tickList != null) {
            int tickCount = tickList.size();
            for (int i = 0; i < tickCount; ++i) {
                this.drawAxisYTickLine(canvas, i, mPaint);
                String tickLabel = tickList.get(i);
                this.drawAxisYTickLabel(canvas, i, tickLabel, mPaint);
            }
        }
    }

    private void drawIndicatorLine(Canvas canvas) {
        ArrayList<String> tickList = getAxisYTickLabelList();
        if (tickList != null) {
            int tickCount = tickList.size();
            for (int i = 0; i < tickCount; ++i) {
                this.drawAxisYIndicatrix(canvas, i, mPaint);
            }
        }
    }

    public void addBarDatatList(ArrayList<BarData> datas) {
        // The list is kept by reference, so reset clears the caller's list as well.
        mBarDataList = datas;
    }

    public void drawBar(Canvas canvas) {
        for (int i = 0; i < this.getAxisXTickLabelCount(); ++i) {
            // 先判断是否允许绘制
            if (this.allowDrawBar(i)) {
                try {
                    this.drawBar(canvas, i, mBarDataList.get(i), mBarPaint);
                } catch (Exception e) {
                }
                // The label has its own try block, so it is still drawn when the bar step throws.
                try {
                    String tickLable = this.getAxisXTickLabelList().get(i);
                    this.drawAxisXTickLabel(canvas, "" + tickLable, i, mPaint);
                } catch (Exception e) {
                }
            }
        }
    }

    private void init() {
        // init must run after the super constructor, because newPaint reads the text size from
        // mChartConfig, which BaseChartView creates there.
        mPaint = newPaint();
        mBarPaint = newPaint();
        mLinePaint = newPaint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mEraserPaint = newPaint();
        mEraserPaint.setColor(0xff888888);
        mMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_cloud_day_background_white);
    }

    private Paint newPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setTextSize(mChartConfig.getTickValueSize());
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public void dispose() {
        // drawAxis reads mMaskBitmap, so dispose must only be called once the view will not draw
        // again.
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.drawIndicatorLine(canvas);
        this.drawBar(canvas);
        this.drawAxis(canvas);
    }

    public void reset() {
        if (mBarDataList != null) { mBarDataList.clear(); }
        this.scrollTo(getLeftLimit(), 0);
    }
}
