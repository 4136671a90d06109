package com.galmenix.android.sdk.uikit.widget.gesturesview.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces.GestureView;

/**
 * Stand-in for the SDK's gesture image view (vendor code not in the first commit): an ImageView
 * drawn through the matrix of its GestureController's state (the gesture-views library's
 * controller, with the SDK's additions); touches go to the controller, the view and image sizes
 * are kept in its settings.
 */
public class GestureImageView extends ImageView implements GestureView {
    private GestureController mController;
    private final Matrix mMatrix = new Matrix();

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ensureController();
        setScaleType(ScaleType.MATRIX);
    }

    private void ensureController() {
        if (null != mController) return;
        mController = new GestureController(this);
        mController.addOnStateChangeListener(new com.alexvasilkov.gestures.GestureController.OnStateChangeListener() {
            @Override
            public void onStateChanged(com.alexvasilkov.gestures.State state) {
                state.get(mMatrix);
                setImageMatrix(mMatrix);
            }

            @Override
            public void onStateReset(com.alexvasilkov.gestures.State oldState, com.alexvasilkov.gestures.State newState) {
                newState.get(mMatrix);
                setImageMatrix(mMatrix);
            }
        });
    }

    @Override
    public GestureController getController() {
        ensureController();
        return mController;
    }

    /** Lets the controller move the picture while gestures are disabled. */
    public void openAutoScroll() {
        getController().setAutoScroll(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getController().onTouch(this, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getController().getSettings().setViewport(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom());
        getController().resetState();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ensureController();
        if (null == drawable) {
            mController.getSettings().setImage(0, 0);
        } else {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            mController.getSettings().setImage(w < 0 ? 0 : w, h < 0 ? 0 : h);
        }
        mController.resetState();
    }
}
