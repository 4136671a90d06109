/*
 * Scales a cover bitmap to the content width and draws a second bitmap over it at an x offset kept
 * in cover pixels. Below that it draws a slider track whose thumb follows the same offset. Touches
 * are accepted only while the view is movable and a cover is set. A down near the thumb starts a
 * drag; each move converts the finger's x back to cover pixels through the current scale and
 * clamps it; the up reports the offset and the elapsed seconds. ok locks the slider and keeps its
 * message until setUp or fail. fail resets the offset and clears its message after 1.5 s.
 */
package com.norvidor.zheb.view.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider captcha: the picture with a gap ({@link #setUp(Bitmap, Bitmap)}: cover picture, puzzle
 * block), the block at the height given by {@link #setBlockY(int)} and a slider under the
 * picture. Dragging the slider moves the block sideways; on release the {@link DragListener}
 * gets the block's left edge in the picture's own pixels and the drag's duration in seconds.
 * {@link #ok()} shows success and keeps the block; {@link #fail(String)} shows the message and
 * puts the block back.
 */
public class DragImageView extends View {

    public interface DragListener {
        void onDrag(double moveXDistance, float timer);
    }

    private static final long MESSAGE_TIME = 1500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final RectF dst = new RectF();
    private Bitmap cover;
    private Bitmap block;
    private int blockY;
    private boolean movable;
    private DragListener dragListener;

    /** Block's left edge in the picture's pixels. */
    private float blockX;
    /**
     * The uptimeMillis value at ACTION_DOWN; the drag's duration is measured from it.
     */
    private long downTime;
    private boolean dragging;
    /**
     * The finger's distance, in view pixels, from the thumb's left edge at the down event. Keeping
     * it stops the thumb from jumping under the finger.
     */
    private float touchOffset;
    private String message;
    private boolean success;

    private final Runnable clearMessage = () -> {
        message = null;
        invalidate();
    };

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
    }

    public void setUp(Bitmap cover, Bitmap block) {
        this.cover = cover;
        this.block = block;
        blockX = 0;
        success = false;
        message = null;
        requestLayout();
        invalidate();
    }

    /** Top of the block in the picture's pixels. */
    public void setBlockY(int y) {
        this.blockY = y;
        invalidate();
    }

    /** Whether the slider can be dragged. */
    public void setSBUnMove(boolean movable) {
        this.movable = movable;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void ok() {
        success = true;
        movable = false;
        showMessage("验证通过");
    }

    public void fail(String message) {
        success = false;
        blockX = 0;
        showMessage(message);
    }

    private void showMessage(String text) {
        message = text;
        removeCallbacks(clearMessage);
        // Only failure messages time out, and a success message stays. Removing the callback first
        // restarts the 1.5 s for each new failure.
        if (!success) {
            postDelayed(clearMessage, MESSAGE_TIME);
        }
        invalidate();
    }

    private float sliderHeight() {
        return getResources().getDisplayMetrics().density * 40;
    }

    /**
     * Returns view pixels per cover pixel; for example, 900 px of content width over a 300 px
     * cover gives 3. It falls back to 1 when there is no cover or the cover is zero wide.
     */
    private float scale() {
        if (cover == null || cover.getWidth() == 0) {
            return 1f;
        }
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / cover.getWidth();
    }

    private float maxBlockX() {
        if (cover == null) {
            return 0;
        }
        // The largest offset keeps the block inside the cover: a 300 px cover and a 60 px block
        // allow 0..240. When the block is null or the same bitmap as the cover, the full cover
        // width is allowed.
        return Math.max(0, cover.getWidth() - (block != null && block != cover ? block.getWidth() : 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the width is the cover's pixel width, or 300 dp when there is no
        // cover.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = cover != null ? cover.getWidth() : (int) (getResources().getDisplayMetrics().density * 300);
        }
        float picture = cover != null && cover.getWidth() > 0
                ? (float) (width - getPaddingLeft() - getPaddingRight()) * cover.getHeight() / cover.getWidth() : width / 2f;
        // One and a half slider heights are added: half a height as the gap above the track, plus
        // the track itself.
        int height = (int) (picture + sliderHeight() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = scale();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float pictureHeight = 0;
        if (cover != null) {
            pictureHeight = cover.getHeight() * scale;
            src.set(0, 0, cover.getWidth(), cover.getHeight());
            dst.set(left, top, left + cover.getWidth() * scale, top + pictureHeight);
            canvas.drawBitmap(cover, src, dst, paint);
        }
        if (block != null && block != cover) {
            src.set(0, 0, block.getWidth(), block.getHeight());
            // Block x and y are in cover pixels, so both are scaled the same way as the cover.
            float bx = left + blockX * scale;
            float by = top + blockY * scale;
            dst.set(bx, by, bx + block.getWidth() * scale, by + block.getHeight() * scale);
            canvas.drawBitmap(block, src, dst, paint);
        }
        if (message != null) {
            // The message banner is two text sizes high and sits along the picture's bottom edge.
            // Its color depends on whether the last result was success.
            paint.setColor(success ? 0xCC2E7D32 : 0xCCC62828);
            float h = textPaint.getTextSize() * 2;
            canvas.drawRect(left, top + pictureHeight - h, getWidth() - getPaddingRight(), top + pictureHeight, paint);
            // Subtracting half of ascent plus descent centers the text vertically in the banner;
            // ascent is negative.
            canvas.drawText(message, getWidth() / 2f, top + pictureHeight - h / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        float sliderTop = top + pictureHeight + sliderHeight() * 0.5f;
        float sliderH = sliderHeight();
        paint.setColor(0xFFEEEEEE);
        dst.set(left, sliderTop, getWidth() - getPaddingRight(), sliderTop + sliderH);
        canvas.drawRoundRect(dst, sliderH / 2, sliderH / 2, paint);
        // The thumb uses the same scaled offset as the block, so the two move together. The thumb
        // is 1.4 slider heights wide.
        float thumbLeft = left + blockX * scale;
        paint.setColor(movable ? 0xFF3C8CF0 : 0xFFBBBBBB);
        dst.set(thumbLeft, sliderTop, thumbLeft + sliderH * 1.4f, sliderTop + sliderH);
        canvas.drawRoundRect(dst, sliderH / 2, sliderH / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!movable || cover == null) {
            return false;
        }
        float scale = scale();
        float x = event.getX() - getPaddingLeft();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float thumbLeft = blockX * scale;
                // The hit area runs from one slider height left of the thumb to 2.4 heights right
                // of its left edge. That covers the 1.4-high-wide thumb plus one height of slack
                // on each side. A miss returns false, so the rest of that gesture goes elsewhere.
                if (x < thumbLeft - sliderHeight() || x > thumbLeft + sliderHeight() * 2.4f) {
                    return false;
                }
                dragging = true;
                touchOffset = x - thumbLeft;
                downTime = SystemClock.uptimeMillis();
                if (getParent() != null) {
                    // Stops parents, such as scrolling containers, from taking over the gesture
                    // during the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Converts the finger's position back to cover pixels and clamps it to
                    // 0..maxBlockX. For example, with scale 3, x 330 and an offset of 30, the
                    // result is 100.
                    blockX = Math.max(0, Math.min(maxBlockX(), (x - touchOffset) / scale));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    float seconds = (SystemClock.uptimeMillis() - downTime) / 1000f;
                    if (dragListener != null) {
                        // Reports the offset in cover pixels, not view pixels, together with the
                        // seconds since the down event.
                        dragListener.onDrag(blockX, seconds);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag leaves the block where it was and reports nothing.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
