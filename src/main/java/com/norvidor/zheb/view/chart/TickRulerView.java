/*
 * Draws a horizontally scrolling ruler with a fixed vertical indicator line at the center of the
 * visible area. For each major step from 0 to the interval count, it draws a labeled long tick and
 * nine shorter ticks. Pixels and degrees are linked by one linear mapping: the scroll offset plus
 * half the width, divided by the total pixel span, times the total degree span. setDegree and
 * getDegree invert each other through this mapping, and every scroll change reports getDegree to
 * the listener. The value from initDegree is applied at the next onSizeChanged.
 */
package com.norvidor.zheb.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;

import java.math.BigDecimal;

/**
 * 
 *刻度尺
 */
public class TickRulerView extends BaseScrollerView {
    private static final String TAG     = "DividingRuleView";
    private static final boolean DEBUG   = false;

    private TickRulerListener   mTickRulerListener;
    private int                 mHeightTickLine         = 50;

    private int                 mTextSizeTickNo         = 30;
    private int                 mSpacingTickNo          = 15;

    private int                 mIntervalPixle          = 120;
    private Paint               mPaint;
    private Paint               mIndicatorPaint;
    private int                 mInitDegree             = 0;
    private int                 mBgColor                = Color.parseColor("#70c6ff");
    private int                 mIndicatorColor         = Color.parseColor("#e5fe02");
    private int                 mMarkerColor            = Color.parseColor("#FFFFFFFF");
    private int                 mLineMaxColor           = Color.parseColor("#FFFFFFFF");
    private int                 mLineMidColor           = Color.parseColor("#FFFFFFFF");
    private int                 mLineMinColor           = Color.parseColor("#FFFFFFFF");

    private float               mIntervalDegree         = 10f;
    private int                 mIntervalNum            = 20;
    private int                 mPrecision              = 0;
    private String              mUnit                   = null;
    private int                 mDividedValue           = 1;

    private void init() {
        setBackgroundColor(mBgColor);
        // The fields are ints, so the compound multiply truncates the scaled result; for example,
        // 50 with a scale of 0.93 gives 46.5, which becomes 46.
        mHeightTickLine *= ResolutionUtils.getScaleHeight();
        mTextSizeTickNo *= ResolutionUtils.getScaleHeight();
        mSpacingTickNo *= ResolutionUtils.getScaleHeight();
        mIntervalPixle *= ResolutionUtils.getScaleWidth();
        // 分割线画笔对象
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);

        mPaint.setTextSize(mTextSizeTickNo);

        // 指示线
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setTextSize(15);
    }

    private void drawIndicator(Canvas canvas) {
        // Drawing happens in scrolled content coordinates, so adding getScrollX keeps the line at
        // the on-screen center whatever the scroll position.
        int centerX = getScrollX() + getWidth() / 2;
        mIndicatorPaint.setStrokeWidth(2);
        canvas.drawLine(centerX, 0, centerX, getHeight(), mIndicatorPaint);
    }

    private void drawTickRuler(Canvas canvas, int count) {
        // Gives the x position of the major tick; for example, count 3 with 120 px intervals gives
        // 360.
        int startX = count * getIntervalPixle();
        int scrollX = getScrollX();
        int maxWidth = scrollX + getWidth();
        // Skips the label when its tick falls outside the visible pixel range.
        if (startX >= scrollX && startX <= maxWidth) {
            mPaint.setColor(mMarkerColor);
            // Computes the label value with float division; for example, 10 degrees per interval,
            // count 3 and a divider of 2 give 15.0. The divider affects only labels, not
            // getDegree.
            float degree = getIntervalDegree() * count / mDividedValue;
            degree = makePrecision(degree);
            String degreeString;
            if (mUnit != null) {
                // The precision builds a pattern such as "%.1f". String.format uses the default
                // locale, so the decimal separator can vary.
                degreeString = String.format("%." + mPrecision + "f", degree) + mUnit;
            } else {
                degreeString = String.format("%." + mPrecision + "f", degree);
            }
            float textWidth = mPaint.measureText(degreeString);
            // Centers the text on the tick, and places its baseline mSpacingTickNo above the top
            // of the tallest tick.
            canvas.drawText(degreeString,
                    (int) (startX - textWidth / 2),
                    getHeight() - mHeightTickLine - mSpacingTickNo,
                    mPaint);
        }
        // Splits each interval into ten steps: i 0 is the major tick, i 5 is a mid tick at 75%
        // height, and the rest are 50% height.
        for (int i = 0; i < 10; i++) {

            // For example, with a 120 px interval, i 3 lies 36 px after startX.
            float start = startX + getIntervalPixle() * 1f / 10 * i;
            if (start < scrollX || start > maxWidth) {
                continue;
            }
            if (i == 0) {
                mPaint.setColor(mLineMaxColor);
                mPaint.setStrokeWidth(1.5f);
                canvas.drawLine(start, getHeight() - mHeightTickLine, start, getHeight(), mPaint);
                // When this major tick is the last one, break skips its subdivisions so the ruler
                // ends on a major tick.
                if (count == getIntervalNum()) {
                    break;
                } else {
                    continue;
                }
            }
            if (i == 5) {
                mPaint.setColor(mLineMidColor);
                mPaint.setStrokeWidth(1.5f);
                canvas.drawLine(start, (float) (getHeight() - (mHeightTickLine * 0.75)), start, getHeight(), mPaint);
                continue;
            }
            mPaint.setColor(mLineMinColor);
            mPaint.setStrokeWidth(1.5f);
            canvas.drawLine(start, (float) (getHeight() - (mHeightTickLine * 0.5)), start, getHeight(), mPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bound is inclusive, so intervalNum + 1 major ticks are drawn.
        for (int count = 0; count <= getIntervalNum(); count++) {
            drawTickRuler(canvas, count);
        }

        drawIndicator(canvas);
    }

    private int getIntervalPixle() {
        return mIntervalPixle;
    }

    public void setDegree(float degree) {
        // Traced example: max degree is 10 × 20 = 200, so degree 50 gives 0.25. That times 2400 px
        // gives 600, and subtracting half of a 1080 width scrolls to 60, putting the value under
        // the indicator.
        float temp = degree * 1f / getMaxDegree();
        try {
            scrollTo((int) (temp * getMaxPixle() - getWidth() / 2f), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getDegree() {
        float scrollx = this.getScrollX();
        float degree = 0f;
        try {
            int width = this.getWidth();
            // Inverts setDegree: a scroll of 60 with width 1080 gives (60 + 540) / 2400 = 0.25,
            // which is 50 degrees.
            float temp = (scrollx + width / 2) * 1f / getMaxPixle();
            degree = temp * getMaxDegree();
            degree = makePrecision(degree);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    private float makePrecision(float degree) {
        try {
            // The float widens to double, and BigDecimal takes its exact binary value, so a value
            // stored just under a half rounds down. NaN or infinity throw here, and the method
            // returns 0.
            BigDecimal b = new BigDecimal(degree);
            return b.setScale(mPrecision, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int getMaxPixle() {
        // For example, 120 px × 20 intervals gives 2400.
        return getIntervalPixle() * getIntervalNum();
    }

    private float getMaxDegree() {
        return getIntervalDegree() * getIntervalNum();
    }

    public float getIntervalDegree() {
        return mIntervalDegree;
    }

    public int getIntervalNum() {
        return mIntervalNum;
    }

    @Override
    public int getRightLimit() {
        // Together with the left limit, this keeps the center indicator between pixel 0 and the
        // last major tick.
        return getMaxPixle() - getWidth() / 2;
    }

    @Override
    public int getLeftLimit() {
        return -getWidth() / 2;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 首次获得尺寸时滚动到初始刻度，之后置为 -1 不再处理
        if (mInitDegree >= 0) {
            // The field defaults to 0, so the view scrolls to degree 0 even when initDegree is
            // never called.
            setDegree(mInitDegree);
            mInitDegree = -1;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTickRulerListener != null) {
            // Fires on every scroll change, including the programmatic scrollTo in setDegree.
            mTickRulerListener.onDegreeChanged(getDegree());
        }
    }

    public void setTickRulerListener(TickRulerListener l) {
        mTickRulerListener = l;
    }

    /**
     * 
     * @param els
     *            每个大刻度代表的度数
     * @param sun
     *            刻度尺刻度总数
     * @param num
     *            需要保留几位小数
     * @param unit
     *            单位
     */
    public void setParams(float els, int sun, int num, String unit) {
        // Only stores values. The current scroll offset stays the same, so the degree that
        // getDegree reports can change without any scrolling.
        this.mIntervalDegree = els;
        this.mIntervalNum = sun;
        this.mPrecision = num;
        this.mUnit = unit;
    }

    /**
     * 
     * @param num
     *            刻度尺的偏移位置
     */
    public void initDegree(int num) {
        // A negative value skips the initial scroll in onSizeChanged.
        this.mInitDegree = num;
    }

    public void setAddtionParams(int dividedValue) {
        // A zero is ignored, and the previous divider, 1 by default, is kept, so labels never
        // divide by zero.
        if (dividedValue == 0) {
            return;
        }
        this.mDividedValue = dividedValue;
    }

    public interface TickRulerListener {
        void onDegreeChanged(float degree);
    }

    public TickRulerView(Context context) {
        super(context);
        init();
    }

    public TickRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
