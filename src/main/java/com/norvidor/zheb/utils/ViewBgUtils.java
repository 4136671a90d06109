package com.norvidor.zheb.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Touch feedback for pictures.
 */
public class ViewBgUtils {

    /** Grey laid over the picture while it is pressed. */
    private static final int PRESSED_SHADE = Color.argb(0x55, 0, 0, 0);

    /**
     * Darkens the picture while a finger is on it. isClick: the view has its own click listener,
     * so the touch is left to it; otherwise the touch is taken here, only for the feedback.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addTouchDrak(final ImageView view, final boolean isClick) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.setColorFilter(PRESSED_SHADE, PorterDuff.Mode.SRC_ATOP);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.clearColorFilter();
                    break;
                default:
                    break;
            }
            return !isClick;
        });
    }
}
