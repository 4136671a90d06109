/*
 * Draws a static 270-degree gauge with a fixed caption, a large value text and a smaller unit text
 * centred inside it. There is no timer: callers set curValue, maxValue, mText and mTextUnit, and
 * these take effect on the next draw. onSizeChanged squares the area to the smaller side and
 * onDraw reads that size, so a size pass must run first.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvidor.base_ui.R;

public class ProgressView extends View {
    public static final int DEFAULT_SIZE = 0;

    private static final String TAG = "com.norvidor.zheb.view.ProgressView";
    private static final int DEFAULT_STROKE = 10;
    private static final int MAX = 100;//默认最大值
    Paint mPaint;
    Paint mFrontPaint;
    int strokeWidth = DEFAULT_STROKE;
    Path path = new Path();
    float maxValue = MAX;
    /**
     * Without XML attributes this initial value is what draws. Inflated views read cur_value,
     * which defaults to 0.
     */
    float curValue = 45;
    int bgColor;
    int frontColor;
    int viewSize = DEFAULT_SIZE;

    TextPaint mTextBigPaint = new TextPaint();
    TextPaint mTextSmallPaint = new TextPaint();
    TextPaint mTextSmallPaint2 = new TextPaint();
    String mText = "4";
    String mTextUnit = "天";
    private int mWidth;
    private int mHeight;

    public ProgressView(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * With a null AttributeSet, bgColor and frontColor stay at the int default 0.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);

            bgColor = typedArray.getColor(R.styleable.ProgressView_bg_color, Color.GRAY);
            frontColor = typedArray.getColor(R.styleable.ProgressView_front_color, Color.BLUE);
            maxValue = typedArray.getInt(R.styleable.ProgressView_max_value, MAX);
            curValue = typedArray.getInt(R.styleable.ProgressView_cur_value, 0);
            strokeWidth = typedArray.getInt(R.styleable.ProgressView_stroke_width, DEFAULT_STROKE);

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

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Text sizes are raw pixel values set once here.
        mTextBigPaint.setTextSize(78);
        mTextBigPaint.setAntiAlias(true);
        mTextSmallPaint.setTextSize(35);
        mTextSmallPaint.setAntiAlias(true);
        mTextSmallPaint2.setTextSize(30);
        mTextSmallPaint2.setAntiAlias(true);
    }

    public int getBgColor() {
        return bgColor;
    }

    public float getCurValue() {
        return curValue;
    }

    public int getFrontColor() {
        return frontColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return this.mText;
    }

    public String getTextUnit() {
        return this.mTextUnit;
    }

    public int getViewSize() {
        return viewSize;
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

        int padding = strokeWidth;

        int x = width - padding;
        // The bottom inset equals the padding used on the other sides, so the arc bounds are inset
        // evenly.
        int y = height - strokeWidth;
        mPaint.setColor(bgColor);
        RectF rectF = new RectF(padding, padding, x, y);

        path.reset();
        // The arc starts at -225 degrees, lower left, measured clockwise with y down. It sweeps
        // 270 to lower right, leaving the gap at the bottom.
        path.addArc(rectF, -225, 270);
        canvas.drawPath(path, mPaint);//画背景圆弧

        // The clamp writes back, so getCurValue returns maxValue after a draw with a larger value.
        if (curValue > maxValue) {
            curValue = maxValue;
        }

        mFrontPaint.setColor(frontColor);

        path.reset();
        // Example: curValue 45 of maxValue 100 sweeps 270 * 45 / 100 = 121.5 degrees.
        path.addArc(rectF, -225, 270 * curValue / maxValue);
        canvas.drawPath(path, mFrontPaint);//画前景圆弧

        float textBigWidth = mTextBigPaint.measureText(mText);
        float textSmallWidth = mTextSmallPaint.measureText(mTextUnit);

        //测量绘制数字前的文字
        Paint.FontMetrics fontMetrics = mTextBigPaint.getFontMetrics();
        // Negating half of bottom plus ascent gives the baseline shift that centres the glyph box
        // on a given y. dy2 is the same measure for the caption font.
        float dy = -(fontMetrics.bottom + fontMetrics.ascent) / 2;
        float dy2 = -(mTextSmallPaint2.getFontMetrics().bottom + mTextSmallPaint2.getFontMetrics().ascent) / 2;
        // offsetY is the vertical middle of the arc bounds. The caption sits three caption
        // half-heights above it, and the number row is lowered by two.
        float offsetY = y / 2;
        String text2 = "已测";
        float text2Width = mTextSmallPaint2.measureText(text2);
        // Horizontal centring uses the squared and padded width, matching the arc's centre.
        float start = (width / 2) - text2Width / 2;
        canvas.drawText(text2, start, offsetY - 3 * dy2, mTextSmallPaint2);

        //测量绘制数字
        mTextBigPaint.setColor(frontColor);
        // Number and unit are centred as one run. With width 200, number width 40 and unit width
        // 30, the number starts at 100 - 35 = 65 and the unit at 65 + 40 = 105, on a shared
        // baseline.
        canvas.drawText(mText, (width / 2) - (textBigWidth + textSmallWidth) / 2, offsetY + dy + 2 * dy2, mTextBigPaint);

        //测量绘制单位
        mTextSmallPaint.setColor(frontColor);
        canvas.drawText(mTextUnit, (width / 2) - (textBigWidth + textSmallWidth) / 2 + textBigWidth, offsetY + dy + 2 * dy2, mTextSmallPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // With both sides wrap_content the view is a viewSize square, which is 0 unless
        // setViewSize runs before layout. Otherwise super's size stands.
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
        // Only the smaller side is kept, in both fields. Padding is subtracted later in onDraw.
        if (w > h) {
            mHeight = h;
            mWidth = h;
        } else {
            mHeight = w;
            mWidth = w;
        }
    }

    /**
     * Setters only store values and never call invalidate, so the caller must trigger a redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCurValue(float curValue) {
        this.curValue = curValue;
    }

    public void setFrontColor(int frontColor) {
        this.frontColor = frontColor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * The paints' stroke widths were fixed in init, so this changes only the arc inset.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTextUnit(String textUnit) {
        this.mTextUnit = textUnit;
    }

    public void setViewSize(int viewSize) {
        this.viewSize = viewSize;
    }
}
