/*
 * Callback that receives a MotionEvent through its single method getTouchCoordinates.
 */
package com.norvidor.base_ui.widgets;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
