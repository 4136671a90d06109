/*
 * Scroll state is mTotalScrollY together with mInitPosition and mItemHeight: the centred item is
 * mInitPosition plus the rounded number of rows scrolled. Drags change that offset directly in
 * onTouchEvent on the main thread. Flings and settling run as periodic tasks on a single-threaded
 * executor that write the offset and post messages to mHandler, so redraws and the selection
 * callback run on the main thread. Only one task runs at a time, because each new one first
 * cancels mFuture. The executor is shut down on detach and recreated on attach.
 */
package com.norvidor.base_ui.widgets.wheelview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.widgets.wheelview.adapter.WheelAdapter;
import com.norvidor.base_ui.widgets.wheelview.interfaces.IPickerViewData;
import com.norvidor.base_ui.widgets.wheelview.listener.LoopViewGestureListener;
import com.norvidor.base_ui.widgets.wheelview.listener.OnItemSelectedListener;
import com.norvidor.base_ui.widgets.wheelview.timer.SmoothScrollTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the adapter's items scroll past a centre band; dragging, flinging or tapping
 * an item scrolls the wheel, which then settles so one item sits in the band, and the listener hears
 * that item's index. Cyclic wheels wrap around, others stop at the first and last item.
 *
 * totalScrollY is the distance scrolled from initPosition in px (an item is itemHeight px); the
 * timer tasks move it and post MSG_INVALIDATE to redraw, MSG_SMOOTH_SCROLL to settle after a fling and
 * MSG_ITEM_SELECTED when the wheel has settled.
 */
public class NewWheelView extends View {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    /**
     * Seven rows make up the measured height; onDraw draws four rows on each side of the centre
     * (VISIBLE_ITEMS / 2 + 1), so partly visible rows at the edges are filled while the wheel
     * moves.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Delay between settle steps; the fling task in scrollBy uses its own 5 ms period.
     */
    private static final long SCROLL_PERIOD_MS = 10;

    /**
     * Bound to the main looper, so messages posted from executor threads redraw and notify on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll(false, 0);
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Not final because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    private ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mFuture;
    private final GestureDetector mGestureDetector;

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;

    private boolean mLoop = true;
    private float mTextSize;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mDividerColor = 0xFFD5D5D5;
    private float mDividerWidth;
    private float mLineSpacingMultiplier = 2.0f;
    private int mGravity = Gravity.CENTER;
    private float mItemHeight;

    /**
     * Volatile because executor tasks and the main thread both read and write it.
     */
    private volatile float mTotalScrollY;
    private int mInitPosition;
    private float mPreviousY;
    private long mDownTime;
    private float mDownY;

    public NewWheelView(Context context) {
        this(context, null);
    }

    public NewWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of 18 sp text and 1 dp divider, replaced by xml attributes when given.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mDividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewWheelView);
            mGravity = a.getInt(R.styleable.NewWheelView_newwheelview_gravity, Gravity.CENTER);
            mTextColorOut = a.getColor(R.styleable.NewWheelView_newwheelview_textColorOut, mTextColorOut);
            mTextColorCenter = a.getColor(R.styleable.NewWheelView_newwheelview_textColorCenter, mTextColorCenter);
            mDividerColor = a.getColor(R.styleable.NewWheelView_newwheelview_dividerColor, mDividerColor);
            mDividerWidth = a.getDimension(R.styleable.NewWheelView_newwheelview_dividerWidth, mDividerWidth);
            mTextSize = a.getDimension(R.styleable.NewWheelView_newwheelview_textSize, mTextSize);
            mLineSpacingMultiplier = a.getFloat(R.styleable.NewWheelView_newwheelview_lineSpacingMultiplier, mLineSpacingMultiplier);
            a.recycle();
        }
        // Spacing is kept between 1 and 4, e.g. 0.5 becomes 1 and 6 becomes 4.
        mLineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, mLineSpacingMultiplier));
        mGestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        // With long press off, a held finger yields no long-press event from the detector.
        mGestureDetector.setIsLongpressEnabled(false);
        initPaints();
    }

    private void initPaints() {
        mPaintOuter.setColor(mTextColorOut);
        mPaintOuter.setTextSize(mTextSize);
        mPaintCenter.setColor(mTextColorCenter);
        mPaintCenter.setTextSize(mTextSize);
        mPaintCenter.setTypeface(Typeface.DEFAULT_BOLD);
        mPaintDivider.setColor(mDividerColor);
        mPaintDivider.setStrokeWidth(mDividerWidth);
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        // Row height is the bold text's height times the spacing; with ascent -40 px, descent 10
        // px and spacing 2, a row is 100 px. The measured height and all scroll arithmetic depend
        // on it, so a text size change must rerun this.
        mItemHeight = (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    // ---- data ----

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        cancelFuture();
        mTotalScrollY = 0;
        // Keeps the start index inside the new data, e.g. 10 with a 5-item adapter becomes 4; an
        // empty adapter gives 0.
        mInitPosition = Math.min(mInitPosition, Math.max(0, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCyclic(boolean cyclic) {
        mLoop = cyclic;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        // Not clamped to the adapter's range, and no selection callback fires.
        mInitPosition = currentItem;
        mTotalScrollY = 0;
        invalidate();
    }

    /** the index of the item in (or nearest to) the centre band */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: start 2, scroll 250 px, 100 px rows: Math.round(2.5) is 3, so position 5; with
        // 4 items a cyclic wheel wraps to 1 and a non-cyclic one clamps to 3. Negative positions
        // wrap too, -1 becoming 3.
        int position = mInitPosition + Math.round(mTotalScrollY / mItemHeight);
        if (mLoop) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public float getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    public void setTextSize(float sizeSp) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        initPaints();
        // requestLayout because the measured height follows the new row height.
        requestLayout();
        invalidate();
    }

    @Override
    public Handler getHandler() {
        // View.getHandler is null while detached; this always returns the wheel's own main-thread
        // handler.
        return mHandler;
    }

    // ---- scrolling ----

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            // cancel(true) interrupts a running step; the fling task in scrollBy calls this on its
            // own future before handing over to settling.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * Settles the wheel: by the rest of the current item (so the nearest item is centred), or for a
     * tap by clickOffset px.
     */
    void smoothScroll(boolean click, int clickOffset) {
        cancelFuture();
        // A shut-down executor rejects new tasks, so after detach nothing is scheduled.
        if (mExecutor.isShutdown()) {
            return;
        }
        int offset;
        if (click) {
            offset = clickOffset;
        } else {
            // The remainder is taken into [0, itemHeight) even for negative scrolls, then the
            // wheel moves the shorter way to a row edge. Example with 100 px rows: scroll -30
            // gives rest 70 and offset +30, ending at 0; scroll 130 gives rest 30 and offset -30,
            // ending at 100.
            float rest = ((mTotalScrollY % mItemHeight) + mItemHeight) % mItemHeight;
            offset = (int) (rest > mItemHeight / 2f ? mItemHeight - rest : -rest);
        }
        mFuture = mExecutor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset),
                0, SCROLL_PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    /** a fling at velocityY px/s: the wheel coasts, slowing down, then settles */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        if (mExecutor.isShutdown()) {
            return;
        }
        mFuture = mExecutor.scheduleWithFixedDelay(new Runnable() {
            // Speeds are capped at 2000 px/s in either direction.
            private float velocity = Math.max(-2000f, Math.min(2000f, velocityY));

            @Override
            public void run() {
                // Once slow, the fling stops and hands settling to the main thread through the
                // handler.
                if (Math.abs(velocity) <= 20f) {
                    cancelFuture();
                    mHandler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
                    return;
                }
                // Each 5 ms step moves velocity/100 px and the speed drops by 20, so a 2000 px/s
                // fling runs 99 steps and covers about 1010 px. A positive velocity lowers
                // mTotalScrollY, bringing earlier items toward the centre.
                float dy = velocity / 100f;
                mTotalScrollY -= dy;
                if (!mLoop) {
                    float top = -mInitPosition * mItemHeight;
                    float bottom = (getItemsCount() - 1 - mInitPosition) * mItemHeight;
                    // At either end the scroll is pinned and velocity zeroed; the decay below
                    // turns it into 20, so the next step stops and settles.
                    if (mTotalScrollY <= top || mTotalScrollY >= bottom) {
                        mTotalScrollY = Math.max(top, Math.min(bottom, mTotalScrollY));
                        velocity = 0;
                    }
                }
                velocity = velocity > 0 ? velocity - 20f : velocity + 20f;
                mHandler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 5, TimeUnit.MILLISECONDS);
    }

    protected final void onItemSelected() {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownTime = System.currentTimeMillis();
                mDownY = event.getY();
                mPreviousY = event.getRawY();
                // A new touch stops any fling or settle in progress.
                cancelFuture();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture until the finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used; moving the finger up gives a positive dy and brings later
                // items to the centre.
                float dy = mPreviousY - event.getRawY();
                mPreviousY = event.getRawY();
                mTotalScrollY += dy;
                if (!mLoop) {
                    // The bounds put the first item (top) or last item (bottom) at the centre,
                    // e.g. start 2 of 5 items with 100 px rows allows -200 to 200.
                    float top = -mInitPosition * mItemHeight;
                    float bottom = (getItemsCount() - 1 - mInitPosition) * mItemHeight;
                    mTotalScrollY = Math.max(top, Math.min(bottom, mTotalScrollY));
                }
                invalidate();
                break;
            default:
                // Reached on lift, cancel and any other action; when the detector reported the
                // event as handled, it owns the motion and no settle starts here.
                if (!fling) {
                    long pressTime = System.currentTimeMillis() - mDownTime;
                    // A tap is shorter than 120 ms and moves less than a third of a row.
                    if (pressTime < 120 && Math.abs(event.getY() - mDownY) < mItemHeight / 3f) {
                        // a tap: bring the tapped item to the centre
                        float fromCentre = event.getY() - getHeight() / 2f;
                        // Example: view 700 px high, 100 px rows, tap at y 560: 210 px below
                        // centre rounds to 2 rows, and with rest 30 the offset is 170, which
                        // brings the tapped row to the centre.
                        int items = Math.round(fromCentre / mItemHeight);
                        float rest = ((mTotalScrollY % mItemHeight) + mItemHeight) % mItemHeight;
                        smoothScroll(true, (int) (items * mItemHeight - rest));
                    } else {
                        smoothScroll(false, 0);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Every event is consumed, so the wheel receives the whole gesture.
        return true;
    }

    // ---- drawing ----

    private String textOf(Object item) {
        // Null items draw as empty rows.
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows high, then fitted to the parent's constraints by resolveSize.
        int height = (int) (mItemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float bandTop = centreY - mItemHeight / 2f;
        float bandBottom = centreY + mItemHeight / 2f;
        canvas.drawLine(0, bandTop, getWidth(), bandTop, mPaintDivider);
        canvas.drawLine(0, bandBottom, getWidth(), bandBottom, mPaintDivider);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Splits the scroll into whole rows and a remainder in [0, itemHeight). Example: scroll
        // -30 with 100 px rows gives change -1 and offset 70, so the row at i = 1 is the start
        // item, drawn 30 px below centre.
        int change = (int) Math.floor(mTotalScrollY / mItemHeight);
        float offset = mTotalScrollY - change * mItemHeight;
        int first = mInitPosition + change;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = first + i;
            if (mLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = textOf(mAdapter.getItem(index));
            float itemCentre = centreY + i * mItemHeight - offset;
            // The bounds are strict, so a row centred exactly on a divider uses the outer paint.
            boolean inBand = itemCentre > bandTop && itemCentre < bandBottom;
            Paint paint = inBand ? mPaintCenter : mPaintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the glyphs vertically on itemCentre.
            float baseline = itemCentre - (fm.ascent + fm.descent) / 2f;
            float textWidth = paint.measureText(text);
            float x;
            switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                // Any other horizontal gravity centres the text over the full width, ignoring
                // padding.
                default:
                    x = (getWidth() - textWidth) / 2f;
                    break;
            }
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mExecutor.isShutdown()) {
            // A fresh executor replaces the one shut down at a previous detach, so a re-attached
            // wheel can scroll again.
            mExecutor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow interrupts a running task and rejects later ones until the next attach.
        mExecutor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
