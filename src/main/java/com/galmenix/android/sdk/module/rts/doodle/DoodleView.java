/*
 * A custom view that replays remote strokes from Transactions. In addAction, a Start step opens a
 * new RTSPath as the current stroke, Move extends it and redraws, and End appends it to the
 * channel history. onDraw paints the history first, then the current stroke, then the optional
 * test path on top. The stroke methods lock on the view, while clear relies on the channel's own
 * lock.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.galmenix.android.sdk.module.rts.doodle.action.Action;
import com.galmenix.android.sdk.module.rts.doodle.action.RTSPath;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DoodleView extends View {
    private Channel mChannel = new Channel();
    private RTSPath mTest;

    public DoodleView(Context context) {
        super(context);
        init();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * An exception from one action stops the rest of the history for that frame and is only
     * logged.
     */
    private void drawHistory(Canvas canvas) {
        try {
            if (mChannel != null && mChannel.mHistory != null) {
                for (Action action : mChannel.mHistory) {
                    action.onDraw(canvas);
                }
            }
        } catch (Exception e) {
            Logger.e("drawHistory exception:" + e.getMessage());
        }
    }

    private void init() {
        setFocusable(true);
    }

    public void addAction(Transaction action) {
        // Steps other than START, MOVE and END are ignored.
        switch (action.step) {
            case Transaction.ActionStep.START:
                startDraw(action);
                break;
            case Transaction.ActionStep.MOVE:
                move(action.x, action.y);
                break;
            case Transaction.ActionStep.END:
                endDraw();
                break;
            default:
                break;
        }
    }

    public void clear() {
        mChannel.clear();
        mTest = null;
        invalidate();
    }

    /**
     * An End with no open stroke does nothing. No redraw is requested, since the finished stroke
     * already shows and stays visible from the history.
     */
    public synchronized void endDraw() {
        if (mChannel.mCurrentAction != null) {
            mChannel.mHistory.add(mChannel.mCurrentAction);
            mChannel.mCurrentAction = null;
        }
    }

    public synchronized void move(float x, float y) {
        Action action = mChannel.mCurrentAction;
        // Points that arrive before any Start are dropped.
        if (action != null) {
            action.onMove(x, y);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.e("DoodleView:onDraw");
        drawHistory(canvas);
        try {
            if (mChannel.mCurrentAction != null) {
                mChannel.mCurrentAction.onDraw(canvas);
            }
            if (mTest != null) {
                mTest.onDraw(canvas);
            }
        } catch (Exception e) {
            Logger.e("onDraw exception:" + e.getMessage());
        }
    }

    public void refresh() {
        invalidate();
    }

    public synchronized void startDraw(Transaction action) {
        // A Start while a stroke is still open commits that stroke first, so a missing End never
        // loses its points. No redraw happens until the first move.
        if (mChannel.mCurrentAction != null) {
            mChannel.mHistory.add(mChannel.mCurrentAction);
        }
        mChannel.mCurrentAction = new RTSPath(action.x, action.y, action.getColor(), action.getFontSize());
    }

    /**
     * Draws a red path of size 16 that stays on top until clear.
     */
    public void test(float x, float y) {
        mTest = new RTSPath(x, y, Color.RED, 16);
        invalidate();
    }

    public void update(List<Transaction> list) {
        // Only the history is reset; an open current stroke survives and no redraw is requested.
        mChannel.mHistory.clear();
        for (Transaction action : list) {
            addAction(action);
        }
    }
}
