/*
 * Plots a scrolling line chart of float readings on a grid of twelve horizontal lines spanning
 * values 45 to 210, with minute labels along the bottom. onLayout derives the pixel geometry
 * (origins, row spacing, scroll limits), so drawing depends on a layout pass having happened
 * first. xInit, the x of the first sample, is the shared scroll state: addValue advances it in
 * auto mode, touch drags move it in hand mode, and both clamp it between minXinit and maxXinit.
 * Each onDraw paints labels, grid, the value path, a left mask with y labels, then a band, and
 * reports the sample sitting at the y axis to the listener.
 */
package com.norvidor.zheb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.base_ui.R;

import java.util.ArrayList;
import java.util.List;

public class LineCharView extends View {

    /**
     * In SCROLL_AUTO the chart follows new samples and ignores touch; in SCROLL_HAND only drags
     * move it.
     */
    public static final int SCROLL_AUTO = 0;
    public static final int SCROLL_HAND = 1;

    public static final int MAR_TOP = 10;

    /**
     * With 15 value units per row, the 11 gaps between these lines span exactly MIN_VALUE to
     * MAX_VALUE (45 + 11 * 15 = 210).
     */
    public static final int VER_COUNT = 12;

    public static final int MIN_VALUE = 45;
    public static final int MAX_VALUE = 210;

    public static final int COUNT_PRE_MINUTE = 200;

    private int mScrollType = SCROLL_AUTO;

    public void setOnCurrentValueListener(CurrentValueListener listener){
        mCurrentValueListener = listener;
    }

    public void setScrollType(int type){
        mScrollType = type;
    }


    private CurrentValueListener mCurrentValueListener;
    public interface CurrentValueListener{
        /**
         * Called during every onDraw with the sample under the y axis, or a LineValue of 0 when
         * none lines up.
         */
        void onCurrent(LineValue value);
    }

    public static class LineValue {
        public float value;
        public LineValue(float value){
            this.value = value;
        }
    }
    /**
     * Samples in arrival order; index j is plotted at xInit + j * unit.
     */
    private List<LineValue> mLineValues;

    private List<String> x_coords;
    /**
     * Pixel y where MIN_VALUE lies, the bottom grid line; onLayout places it to leave room for the
     * x labels beneath.
     */
    private int yOri;//y轴y坐标原点位置
    private int yInterval = 130; //y轴刻度间隔
    /**
     * Left edge of the plot; the area left of it holds the y labels and is repainted over the path
     * on each draw.
     */
    private float xOri;//x轴x坐标原点位置
    private int xInterval; //间隔
    private int mBgColor;
    private float textwidth;
    /**
     * X of sample 0 and of the first vertical grid line; shifting it scrolls the whole plot.
     */
    private float xInit;

    /**
     * Last touch x seen, so each ACTION_MOVE applies only the distance since the previous event.
     */
    float startX = 0;

    private int heigth,width;
    private int mLinecolor;
    private int mLinewidth;
    private int mTextColor;
    private int mTextSize;
    private int mLineValuecolor;

    private int mCountPerMinute = 200;   // 每分钟多少个点绘图
    /**
     * Seconds per sample implied by the rate, e.g. 60 / 200 = 0.3; changeCountPerMinute keeps it
     * in step.
     */
    private float mUnit = 60F / mCountPerMinute;

    /**
     * Scroll limits set in onLayout: maxXinit keeps sample 0 at the y axis, minXinit is the
     * leftmost start that still ends the grid at the right edge.
     */
    private float maxXinit, minXinit;

    Paint mPainCoord;
    Paint mPaintY;
    Paint mPaintValue;
    Paint mPaintX;
    Paint mPaintYRect;
    PathEffect mPathEffect;

    /**
     * Reads colors, widths, text size and column spacing from the LineChar attributes before init
     * creates the paints that use them.
     */
    public LineCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineChar);
        mLinecolor = ta.getColor(R.styleable.LineChar_xylinecolor, getResources().getColor(R.color.text_gray));
        mLinewidth = ta.getInt(R.styleable.LineChar_xylinewidth, 2);
        mTextColor = ta.getColor(R.styleable.LineChar_xytextcolor,Color.BLACK);
        mTextSize = ta.getLayoutDimension(R.styleable.LineChar_xytextsize, 18);
        mLineValuecolor = ta.getColor(R.styleable.LineChar_linecolor,Color.BLACK);
        xInterval = ta.getLayoutDimension(R.styleable.LineChar_interval,100);
        mBgColor = ta.getColor(R.styleable.LineChar_bgcolor,Color.WHITE);
        ta.recycle();
        x_coords = new ArrayList<String>();
        mLineValues = new ArrayList<LineValue>();
        init();
    }

    /**
     * Stores both lists by reference, so later changes to them show on the next draw; each x label
     * spans two grid columns.
     */
    public void setValue(List<String> x_coords, List<LineValue> lineValues) {
        mLineValues = lineValues;
        this.x_coords = x_coords;
        invalidate();
    }

    public void addValue(LineValue value){

        if(mLineValues == null){
            mLineValues = new ArrayList<LineValue>();
        }
        mLineValues.add(value);

        // 计算
        float unit = 2*1.0F * xInterval / mCountPerMinute;
        // unit is pixels per sample, since a minute covers two columns: 2 * 100 / 200 = 1 px. Auto
        // scrolling begins once the samples fill half the width right of the axis; with width 1080
        // and xOri 100 that is after 490 samples, after which each new sample shifts the plot left
        // by one unit within the limits.
        if(mScrollType == SCROLL_AUTO && mLineValues.size() * unit > (width-xOri) / 2){
            if(xInit - unit > maxXinit){
                xInit = maxXinit;
            }else if(xInit - unit < minXinit){
                xInit = minXinit;
            }else{
                xInit -= unit;
            }
        }

        invalidate();
    }

    /**
     * Returns the live list, so callers that change it change what is drawn.
     */
    public List<LineValue> getAllValues(){
        if(mLineValues == null){
            mLineValues = new ArrayList<LineValue>();
        }
        return mLineValues;
    }

    public int getAllValuesCount(){
        if(mLineValues == null){
            mLineValues = new ArrayList<LineValue>();
        }
        return mLineValues.size();
    }

    public int getCountPerMinute() {
        return mCountPerMinute;
    }

    public float getUnit(){
        return mUnit;
    }

    /**
     * Puts sample 0 back at the y axis; xOri only has a value after onLayout.
     */
    public void resetXInit(){
        xInit = xOri;
    }

    /**
     * Positions pick up the new rate on the next draw, but the scroll limits from onLayout stay as
     * they were; a count of 0 gives infinite float results rather than an exception.
     */
    public void changeCountPerMinute(int count){
        mCountPerMinute = count;
        mUnit = 60F / count;
    }

    public void clear(){
        if(mLineValues != null){
            mLineValues.clear();
        }
        resetXInit();
        invalidate();
    }

    private void init() {
        initPaint();
    }

    private void initPaint() {
        mPainCoord = new Paint();
        mPainCoord.setColor(mLinecolor);
        mPainCoord.setStrokeWidth(mLinewidth);
        mPainCoord.setAntiAlias(true);

        mPaintY = new Paint();
        mPaintY.setColor(mLinecolor);
        mPaintY.setStyle(Paint.Style.FILL);
        mPaintY.setTextSize(mTextSize);
        mPaintY.setAntiAlias(true);
        mPaintY.setColor(mTextColor);

        mPaintYRect = new Paint();
        mPaintYRect.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mPaintYRect.setColor(mBgColor);
        mPaintYRect.setAntiAlias(true);

        mPaintValue = new Paint();
        mPaintValue.setTextSize(mTextSize);
        mPaintValue.setStyle(Paint.Style.STROKE);
        mPaintValue.setAntiAlias(true);
        mPathEffect = new CornerPathEffect(5);

        mPaintX = new Paint();
        mPaintX.setStrokeWidth(mLinewidth);
        mPaintX.setColor(mTextColor);
        mPaintX.setTextSize(mTextSize);
        mPaintX.setAntiAlias(true);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: the path is drawn over the grid, the end of drawValue masks the area left
        // of the axis, drawY then labels it, and the band goes on top of all.
        drawX(canvas);
        drawXY(canvas);
        drawValue(canvas);
        drawY(canvas);
        drawShaw(canvas);
    }

    /**
     * 画范围
     * @param canvas
     */
    private void drawShaw(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1A51fff5"));
        paint.setAntiAlias(true);
        // Band between values 160 (top) and 110 (bottom) across the full width, mapped with the
        // same scale as the samples.
        RectF rect = new RectF( 0, getYValue(new LineValue(160)) ,width, getYValue(new LineValue(110)));
        canvas.drawRect(rect, paint);
    }

    /**
     * 画映射的值—折线
     *
     * @param canvas
     */
    @SuppressLint("ResourceAsColor")
    private void drawValue(Canvas canvas) {
        // Style is reset here because the mask at the end of this method leaves the paint in FILL
        // mode.
        mPaintValue.setStyle(Paint.Style.STROKE);
        mPaintValue.setStrokeWidth(mLinewidth);
        mPaintValue.setColor(mLineValuecolor);
        mPaintValue.setPathEffect(mPathEffect);//设置路径效果
        Path path = new Path();
        // 根据值绘制
        int size = mLineValues.size();
        // 当前位置
        float unit = 2*1.0F * xInterval / mCountPerMinute;
        float widthStep = unit / 2;
        LineValue currentValue = null;
        for(int j=0;j<size;j++){
            LineValue lineValue = mLineValues.get(j);
            float xValue = getXValue(j , lineValue);
            float yValue = lineValue.value;
            // Samples at or beyond 45 or 210 are not plotted: the open segment is drawn and a new
            // path begins, leaving a gap in the line.
            if(yValue >= MAX_VALUE || yValue <= MIN_VALUE){
                // 不在范围内
                canvas.drawPath(path , mPaintValue);
                path = new Path();
            }else{
                if(path.isEmpty()){
                    path.moveTo(xValue , getYValue(lineValue));
                }else{
                    path.lineTo(xValue , getYValue(lineValue));
                }
            }
            // Takes the first sample whose half-unit slot contains xOri; with unit 1 and xOri 100,
            // a sample at x 99.6 qualifies since 99.1 <= 100 < 100.1.
            if(xValue-widthStep <= xOri && xValue+widthStep > xOri && currentValue == null){
                currentValue = lineValue;
            }
        }
        canvas.drawPath(path , mPaintValue);
        if(currentValue == null){
            currentValue = new LineValue(0);
        }
        if(mCurrentValueListener != null){
            mCurrentValueListener.onCurrent(currentValue);
        }
        // 重新绘制背景，遮盖
        mPaintValue.setStyle(Paint.Style.FILL);
        // Paints the background color over everything left of the axis so scrolled-off samples
        // vanish before drawY adds ticks and labels.
        mPaintValue.setColor(mBgColor);
        mPaintValue.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        RectF rect = new RectF( 0, 0, xOri, heigth);
        canvas.drawRect(rect, mPaintValue);
    }

    /**
     * 计算值的X坐标位置
     * @param index
     * @param value
     */
    private float getXValue(int index,LineValue value){
        if (mLineValues == null) {
            mLineValues = new ArrayList<LineValue>();
        }
        // Position depends only on index and unit; the value argument plays no part.
        float unit = 2*1.0F * xInterval / mCountPerMinute;
        return xInit + index*unit;
    }

    /**
     * Each grid row stands for 15 value units above MIN_VALUE; e.g. 110 sits (110 - 45) / 15 ≈
     * 4.33 rows above yOri.
     */
    private float getYValue(LineValue value){
        // 每个刻度间隔代表15
        return yOri - (value.value-MIN_VALUE)/15.0F*yInterval;
    }

    /**
     * y轴
     *
     * @param canvas
     */
    private void drawY(Canvas canvas) {
        mPainCoord.setColor(mLinecolor);
        mPainCoord.setStrokeWidth(mLinewidth);
        // Short tick segments across the label area, left of the axis.
        for (int i = 0; i < VER_COUNT; i++) {
            float starty = yOri - yInterval * i;
            canvas.drawLine(0, starty, xOri, starty, mPainCoord);
        }

        mPainCoord.setStrokeWidth(mLinewidth);
        mPainCoord.setColor(mLinecolor);
        canvas.drawLine(xOri, yOri - yInterval * (VER_COUNT-1), xOri, yOri, mPainCoord);

        mPaintY.setColor(mTextColor);
        for (int j = 0; j < VER_COUNT; j++) {
            // Only odd rows get labels, each over a background-colored box; integer math gives 165
            // / 11 = 15 per row, so the labels read 60, 90, ... 210.
            if (j % 2 != 0) {
                canvas.drawRect(new RectF((xOri-textwidth)/2, yOri - j * yInterval - mTextSize/2,
                        (xOri-textwidth)/2+textwidth, yOri - j * yInterval + mTextSize/2), mPaintYRect);
                float value = MIN_VALUE + (MAX_VALUE-MIN_VALUE)/(VER_COUNT-1)*j;
                String s = String.valueOf((int)value);
                float swidth = mPaintY.measureText(s);
                // Subtracting half of ascent plus descent centers the text vertically on its grid
                // line.
                canvas.drawText(s, (xOri - swidth) / 2, yOri - (mPaintY.descent() + mPaintY.ascent()) / 2
                        - yInterval * j , mPaintY);
            }
        }
    }


    /**
     * 画背景定规坐标轴的线-- X、Y
     * @param canvas
     */
    private void drawXY(Canvas canvas) {
        mPaintValue.setColor(mLinecolor);
        for (int i = 0; i < VER_COUNT; i++) {
            float starty = yOri - yInterval * i;
            canvas.drawLine(0, starty, width, starty, mPaintValue);
        }
        float startY = yOri - yInterval * (VER_COUNT-1);
        // Two columns per label plus one closing line, all offset by xInit so the grid scrolls
        // with the samples.
        int lineCount = x_coords.size() * 2 + 1;
        for (int i = 0; i<lineCount; i++) {
            canvas.drawLine(xInterval * i + xInit, startY,
                    xInterval * i + xInit, yOri, mPaintValue);
        }
    }

    /**
     * 画x轴
     *
     * @param canvas
     */
    private void drawX(Canvas canvas) {
        mPaintX.setColor(mTextColor);
        // Only odd i draw, so label k is centered at xInit + (2k + 2) * xInterval, the right end
        // of its two-column minute; label 0 sits at xInit + 200 when xInterval is 100.
        for (int i = 0; i < x_coords.size()*2; i++) {
            float x = xInterval * i + xInit;
            if((i+1)%2 != 0){
                continue;
            }
            String s = x_coords.get(i / 2) + " min";
            float swidth = mPaintX.measureText(s);
            canvas.drawText(s, x - (swidth / 2) +xInterval,
                    yOri + mTextSize + mLinewidth*2, mPaintX);
        }
    }

    /**
     * 初始化x轴位置
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the bounds change, which also resets scrolling to the
        // start.
        if (changed) {
            width = getWidth();
            heigth = getHeight();
            yInterval = (heigth - MAR_TOP) / VER_COUNT;
            Paint paint = new Paint();
            paint.setTextSize(mTextSize);
            textwidth = paint.measureText(MAX_VALUE+"");
            // The label area is twice the width of "210" plus padding, truncated to whole pixels.
            xOri = (int)(textwidth*2+6 + mLinewidth*2);
            yOri = heigth - mTextSize - mLinewidth*2 - 3;
            xInit = xOri;
            // E.g. width 1080, xOri 100, 10 labels and xInterval 100 give 1080 - 100 - 2000 =
            // -1020; it uses the label count present at this layout pass.
            minXinit = width - xOri - x_coords.size() * xInterval * 2;
            maxXinit = xInit;
            setBackgroundColor(mBgColor);
        }
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in auto mode lets the touch go to other views.
        if(mScrollType == SCROLL_AUTO){
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveLen = event.getX() - startX;
                startX = event.getX();
                if(xInit + moveLen >  maxXinit){
                    xInit = maxXinit;
                }else if(xInit + moveLen < minXinit){
                    xInit = minXinit;
                }else{
                    xInit += moveLen;
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Skips the styled attributes, leaving those fields at Java defaults such as xInterval 0.
     */
    public LineCharView(Context context) {
        super(context);
        x_coords = new ArrayList<String>();
        mLineValues = new ArrayList<LineValue>();
        init();
    }

    public void setCurrentPosition(int vId,int mi) {
        // Maps vId out of mi onto a sample index: 1000 samples with 30 of 60 gives index 500, so
        // at 1 px per sample xInit becomes xOri - 500, clamped to the limits; in hand mode xInit
        // just returns to xOri.
        int index = (int) (mLineValues.size()*(vId*1.0/mi));
        float unit = 2*1.0F * xInterval / mCountPerMinute;
        // 初始换
        xInit = xOri;
        if(mScrollType == SCROLL_AUTO){
            float offx = unit * index;
            if(xOri - offx > maxXinit){
                xInit = maxXinit;
            }else if(xOri - offx < minXinit){
                xInit = minXinit;
            }else{
                xInit = xOri - offx;
            }
        }
        invalidate();
    }

}
