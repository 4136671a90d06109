/*
 * Floating frame added on top of an activity's content view that the user can drag within that
 * view. Touch handling is split in two. onInterceptTouchEvent records where a press began and lets
 * children receive taps, then takes over once the finger passes the touch slop. onTouchEvent turns
 * the raw screen movement since the press into a translation, which moveTo clamps to the parent's
 * bounds.
 */
package com.norvidor.zheb.view.appfloatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Floating container shown over an activity's content: {@link #show()} puts it at the lower end
 * corner of the activity's content view, it can be dragged anywhere inside that view (taps still
 * reach the views it holds), and {@link #dismiss()} takes it away.
 */
public class DragViewLayout extends FrameLayout {

    private final Activity activity;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragViewLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /** Adds this layout over the activity's content; does nothing when already shown. */
    public void show() {
        // Guards against adding the view twice and against attaching it to an activity that is
        // closing.
        if (getParent() != null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // 16 dp on the top and sides and 80 dp below the view.
        params.setMargins(margin, margin, margin, margin * 5);
        content.addView(this, params);
    }

    /** Removes this layout from the activity. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                // These start values are what onTouchEvent uses after a drag is taken over, since
                // it then receives no DOWN of its own.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                // Once this returns true, the remaining MOVE events go to onTouchEvent and the
                // child that had the press receives a cancel.
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Reached when no child took the press, so the start values are recorded here instead.
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves; coordinates
                // relative to the view would shift under the finger.
                moveTo(startTranslationX + event.getRawX() - downRawX, startTranslationY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the layout, kept inside its parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The whole view stays inside the parent. With a parent 1080 px wide and a view laid out
        // from 800 to 1000, translationX is held between -800 and 80.
        float minX = -getLeft();
        float maxX = parent.getWidth() - getRight();
        float minY = -getTop();
        float maxY = parent.getHeight() - getBottom();
        setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }
}
