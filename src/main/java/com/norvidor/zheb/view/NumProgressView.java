/*
 * Draws a 270-degree gauge arc whose filled share is curValue over maxValue, with start and end
 * labels under the arc's two open ends, and can advance curValue by one each second. start()
 * creates a ProgressHander and queues a delayed message. Each handled message posts a redraw and
 * calls nextStep. nextStep increments curValue and either queues the next message or calls stop(),
 * which notifies the OnStopListener. onSizeChanged squares the area and computes the label anchors
 * that onDraw reads, so a size pass must run before drawing.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvidor.base_ui.R;

import java.lang.ref.WeakReference;

public class NumProgressView extends View {
    public static final int DEFAULT_SIZE = 0;
    public static final int DEFAULT_TEXT_SIZE = 35;

    private static final String TAG = "com.norvidor.zheb.view.NumProgressView";
    private static final int DEFAULT_STROKE = 20;
    private static final int PROGRESS_FLAG = 563;
    private static final int MAX = 30;//默认最大值
    Paint mPaint;
    Paint mFrontPaint;
    int strokeWidth = DEFAULT_STROKE;
    Path path = new Path();
    private float maxValue = MAX;
    private float curValue = 0;
    private int bgColor;
    private int frontColor;
    private int viewSize = DEFAULT_SIZE;
    private RectF rectf;
    private ProgressHander mProgressHander;
    private String mStartValue = "0s";
    /**
     * The default end label is built from MAX, so changing maxValue alone does not change the
     * drawn end text.
     */
    private String mEndValue = MAX + "s";
    private int mTextColor = Color.BLUE;
    private int mTextSize = DEFAULT_TEXT_SIZE;
    private int mWidth;
    private int mHeight;
    private Point mStartP;
    private Point mEndP;
    private OnStopListener mStopListener;
    TextPaint mTextPaint;
    private boolean mIsLoading = false;

    public NumProgressView(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public NumProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public NumProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * With a null AttributeSet, bgColor and frontColor stay at the int default 0. The paints are
     * built after the attributes are read, so they take their stroke width and colours from them.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Num_ProgressView);

            bgColor = typedArray.getColor(R.styleable.Num_ProgressView_num_bg_color, Color.GRAY);
            frontColor = typedArray.getColor(R.styleable.Num_ProgressView_num_front_color, Color.BLUE);
            maxValue = typedArray.getInt(R.styleable.Num_ProgressView_num_max_value, MAX);
            curValue = typedArray.getInt(R.styleable.Num_ProgressView_num_cur_value, 0);
            strokeWidth = typedArray.getInt(R.styleable.Num_ProgressView_num_stroke_width, DEFAULT_STROKE);
            mTextColor = typedArray.getColor(R.styleable.Num_ProgressView_num_text_color, Color.BLUE);
            mTextSize = typedArray.getInt(R.styleable.Num_ProgressView_num_text_size, DEFAULT_TEXT_SIZE);
            // getText returns a CharSequence; a missing attribute keeps the field default.
            CharSequence startText = typedArray.getText(R.styleable.Num_ProgressView_num_text_start);
            if (null != startText) {
                mStartValue = startText.toString();
            }
            CharSequence endText = typedArray.getText(R.styleable.Num_ProgressView_num_text_end);
            if (null != endText) {
                mEndValue = endText.toString();
            }

            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setColor(bgColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);

        mFrontPaint = new Paint();
        mFrontPaint.setColor(frontColor);
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStrokeCap(Paint.Cap.ROUND);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(strokeWidth);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLUE);
        mTextPaint.setTextSize(50);

        rectf = new RectF();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Example with maxValue 30: ticks 1 to 29 each queue another message a second later, and tick
     * 30 brings curValue to 30 and calls stop(). A handler nulled by reset also ends the chain
     * through stop().
     */
    private void nextStep() {
        curValue++;

        if (curValue < maxValue && null != mProgressHander) {
            mProgressHander.sendEmptyMessageDelayed(NumProgressView.PROGRESS_FLAG, 1000);
        } else {
            stop();
        }
    }

    public static void advanceProgress(NumProgressView view) {
        view.nextStep();
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getEndValue() {
        return mEndValue;
    }

    public int getFrontColor() {
        return frontColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getStartValue() {
        return mStartValue;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getViewSize() {
        return viewSize;
    }

    /**
     * A curValue clamped in onDraw counts as finished, and so does one pushed past maxValue by
     * nextStep.
     */
    public boolean isFinish() {
        return curValue >= maxValue;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes queued tick messages before the view leaves the window, so ticks no longer
        // advance the detached view.
        reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = mWidth - paddingLeft - paddingRight;
        int height = mHeight - paddingTop - paddingBottom;

        // The stroke is centred on the arc path, so insetting the bounds by the stroke width keeps
        // it inside the view.
        int padding = strokeWidth;

        mPaint.setColor(bgColor);
        rectf.set(padding, padding, width - padding, height - padding);

        path.reset();
        // Angles run clockwise from the x-axis with y pointing down. Starting at -225 (lower left)
        // and sweeping 270 ends at 45 (lower right), leaving the gap at the bottom.
        path.addArc(rectf, -225, 270);
        canvas.drawPath(path, mPaint);//画背景圆弧

        // The clamp writes back into curValue, so a larger value is reduced for good on the first
        // draw.
        if (curValue > maxValue) {
            curValue = maxValue;
        }

        mFrontPaint.setColor(frontColor);

        path.reset();
        // Example: curValue 10 of maxValue 30 sweeps 270 * 10 / 30 = 90 degrees.
        path.addArc(rectf, -225, 270 * curValue / maxValue);
        canvas.drawPath(path, mFrontPaint);//画前景圆弧

        //画文字
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Adding the full ascent-to-descent height to an anchor's y puts the baseline one line
        // below the arc end, so the label sits under it.
        float lTextHeight = fontMetrics.descent - fontMetrics.ascent;

        float textWidth = mTextPaint.measureText(mStartValue);
        // The label is centred on the start anchor and shifted right by strokeWidth toward the
        // middle. The end label is shifted left by the same amount.
        canvas.drawText(mStartValue, mStartP.x - textWidth / 2 + strokeWidth, mStartP.y + lTextHeight, mTextPaint);

        textWidth = mTextPaint.measureText(mEndValue);
        canvas.drawText(mEndValue, mEndP.x - textWidth / 2 - strokeWidth, mEndP.y + lTextHeight, mTextPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // With both sides wrap_content the view is a viewSize square, which is 0 unless
        // setViewSize runs before layout. When neither mode is AT_MOST, super's size stands.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {   //当宽高都设置wrap_content的时候设置固定宽高
            setMeasuredDimension(viewSize, viewSize);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewSize, heightSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, viewSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > h) {
            mHeight = h;
            mWidth = h;
        } else {
            mHeight = w;
            mWidth = w;
        }

        int radias = mWidth / 2;
        int radiusXY = mWidth / 2;
        int radiusY = mHeight / 2;

        // The anchors lie on the circle 45 degrees either side of straight down, where the arc
        // ends. Example: w 200, h 300 gives side 200 and radius 100, so start ≈ (29, 170) and end
        // ≈ (170, 170) after truncation.
        double radian = Math.toRadians(45.0f);

        double fx = radias * Math.sin(radian);
        double fy = radias * Math.cos(radian);

        fx = radiusXY - fx;
        fy = radiusY + fy;

        mStartP = new Point();
        mStartP.set((int) fx, (int) fy);

        fx = radias * Math.sin(radian);
        fx = radiusXY + fx;

        mEndP = new Point();
        mEndP.set((int) fx, (int) fy);

        super.onSizeChanged(mWidth, mHeight, oldw, oldh);
    }

    /**
     * The next start() builds a fresh handler. Unlike stop(), no listener is called.
     */
    public void reset() {
        if (null != mProgressHander) {
            mProgressHander.removeMessages(NumProgressView.PROGRESS_FLAG);
            mProgressHander = null;
        }

        mIsLoading = false;
        curValue = 0;
        invalidate();
    }

    /**
     * Setters only store values and none calls invalidate, so changes appear at the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setEndValue(String endValue) {
        mEndValue = endValue;
    }

    public void setFrontColor(int frontColor) {
        this.frontColor = frontColor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setStartValue(String startValue) {
        mStartValue = startValue;
    }

    @SuppressWarnings("unused")
    public void setStopListener(OnStopListener stopListener) {
        mStopListener = stopListener;
    }

    /**
     * The paints' stroke widths were fixed in init, so this changes only the arc inset and label
     * offsets.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setViewSize(int viewSize) {
        this.viewSize = viewSize;
    }

    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so this needs a
     * thread with one. Each handled message queues the next, so calling start again while loading
     * runs a second chain of ticks.
     */
    public void start() {
        if (null == mProgressHander) {
            mProgressHander = new ProgressHander(this);
        }

        mIsLoading = true;
        mProgressHander.sendEmptyMessageDelayed(NumProgressView.PROGRESS_FLAG, 1000);
    }

    /**
     * Leaves curValue and any queued message in place.
     */
    public void stop() {
        mIsLoading = false;

        if (null != mStopListener) {
            mStopListener.onStop();
        }
    }

    /**
     * The WeakReference keeps queued messages from holding the view, and a message whose view was
     * collected is ignored.
     */
    public static class ProgressHander extends Handler {
        private WeakReference<NumProgressView> mWeakReference;

        public ProgressHander(NumProgressView view) {
            mWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS_FLAG) {
                NumProgressView view = mWeakReference.get();

                if (null != view) {
                    view.postInvalidate();
                    advanceProgress(view);
                }
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnStopListener {
        void onStop();
    }
}
