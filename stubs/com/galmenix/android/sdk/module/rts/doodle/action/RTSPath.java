package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Stand-in for the SDK's whiteboard stroke (vendor code not in the first commit): a free-hand line
 * from the start point through every point it moves to, drawn round in its colour and width.
 */
public class RTSPath extends Action {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RTSPath(float x, float y, int color, int size) {
        super(x, y, color, size);
        mPath.moveTo(x, y);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(size);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (startX == stopX && startY == stopY) {
            canvas.drawPoint(startX, startY, mPaint);
        } else {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public void onMove(float x, float y) {
        mPath.lineTo(x, y);
        stopX = x;
        stopY = y;
    }
}
