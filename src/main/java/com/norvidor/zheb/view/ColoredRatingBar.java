/*
 * Draws a row of star bitmaps stretched across the view's width, holding a rating that setRating
 * always rounds up to a whole star. The constructor reads the indicator, rating and type
 * attributes, and then init decodes the filled and empty bitmaps that the type selects. onDraw
 * calls drawStar once per star, and drawStar compares the rating with the star's index to paint it
 * filled, empty or split. Unless the bar is an indicator, touch moves and releases turn the x
 * position into a rating through getRelativePosition and setRating, which redraws the view and
 * notifies the listener.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.zheb.R;

/**
 * 带颜色的星星Bar
 */

public class ColoredRatingBar extends View {
    private static final String TAG = "ColoredRatingBar";

    /**
     * Values of the type attribute: SMALL selects the small drawables in init, and any other value
     * selects the large ones.
     */
    private static final int NORMAL = 0;

    private static final int SMALL = 1;
    /** 星星的总个数 */
    private int mNumStars = 5;

    /** 评分 */
    private float mRating = 0;


    /** 背景图片 */
    private Bitmap mBgBitmap;

    /** 前景图片 */
    private Bitmap[] mFgBitmaps;

    /** 是否能被赋值 */
    private boolean mIndicator;

    /**
     * Called by dispatchRatingChange after every setRating. It stays null until
     * setOnRatingBarChangeListener is called, so the setRating inside the constructor notifies no
     * one.
     */
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    /** 星星的类型 1 小星星 */
    private int mType;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean formUser);
    }

    public ColoredRatingBar(Context context) {
        this(context, null);
    }

    public ColoredRatingBar(Context context, AttributeSet attrs) {
        // Uses the coloredRatingBarStyle theme attribute as the default style, so themed defaults
        // apply where the XML sets nothing.
        this(context, attrs, com.norvidor.base_ui.R.attr.coloredRatingBarStyle);
    }

    public ColoredRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.norvidor.base_ui.R.styleable.ColoredRatingBar, defStyleAttr, 0);


        boolean indicator = typedArray.getBoolean(com.norvidor.base_ui.R.styleable.ColoredRatingBar_indicator, false);
        // A missing rating attribute yields -1, which setRating turns into 0.
        float rating = typedArray.getFloat(com.norvidor.base_ui.R.styleable.ColoredRatingBar_rating, -1);

        int type = typedArray.getInt(com.norvidor.base_ui.R.styleable.ColoredRatingBar_type, NORMAL);

        typedArray.recycle();

        // setType has to come before init, because init reads mType to pick the bitmaps. init runs
        // only here, so a later setType changes the stored value but not the images drawn.
        setIndicator(indicator);
        setRating(rating);
        setType(type);
        init(context);
    }

    /**
     * 绘制一个星星
     */
    private void drawStar(Canvas canvas, int index) {
        // How much of this star the rating covers. A rating of 3 gives 3, 2 and 1 for indexes 0 to
        // 2 (filled), and 0 and -1 for indexes 3 and 4 (empty).
        float starFilledPercent = mRating - index;
        Bitmap drawStarBitmap = getRatedStar(); // 满星的bitmap

        // Integer division leaves any remainder unused at the right edge: a 252 px view with five
        // stars gets 50 px stars and 2 spare pixels. A star count of zero makes this division
        // throw.
        int starWidth = getWidth() / mNumStars; // 每颗星星的宽度
        if (starFilledPercent >= 1) {   // 满星
            Rect srcRect = new Rect(0, 0, drawStarBitmap.getWidth(), drawStarBitmap.getHeight());
            Rect dstRect = new Rect(index * starWidth, 0, (index + 1) * starWidth, getHeight());
            canvas.drawBitmap(drawStarBitmap, srcRect, dstRect, null);
        } else if (starFilledPercent > 0 && starFilledPercent < 1) { // 部分星星
            // 把星星进行分开，按照满星部分和非满星的部分
            Rect srcRect = new Rect(0, 0, (int) (drawStarBitmap.getWidth() * starFilledPercent), drawStarBitmap.getHeight());
            // The left part of the filled image fills the left part of the star. With a 50 px star
            // and 0.4 coverage, that part spans 20 px, and the remaining 60% of the empty image
            // fills the other 30 px below.
            Rect dstRect = new Rect(index * starWidth, 0, (int) ((index + starFilledPercent) * starWidth), getHeight());
            canvas.drawBitmap(drawStarBitmap, srcRect, dstRect, null);
            // 非满星的部分
            Rect bg_srcRect = new Rect((int) (starFilledPercent * mBgBitmap.getWidth()), 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
            Rect bg_dstRect = new Rect((int) ((index + starFilledPercent) * starWidth), 0, (index + 1) * starWidth, getHeight());
            canvas.drawBitmap(mBgBitmap, bg_srcRect, bg_dstRect, null);
        } else {
            Rect srcRect = new Rect(0, 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
            Rect dstRect = new Rect(index * starWidth, 0, (index + 1) * starWidth, getHeight());
            canvas.drawBitmap(mBgBitmap, srcRect, dstRect, null);
        }


    }

    /**
     * 返回当前位置的前景图片
     * Return the bitmap of rated star for the given position.
     */
    private Bitmap getRatedStar() {
        // One image is chosen for the whole bar from the total rating, not per star: a rating up
        // to 1.6 uses slot 0, up to 3.2 uses slot 1, and anything above uses slot 2.
        if (mRating <=1.6f)
        {
            return mFgBitmaps[0];
        }else if (mRating <= 3.2f){
            return mFgBitmaps[1];
        }else {
            return mFgBitmaps[2];
        }
    }

    /**
     * Get the relative position in stars according to given absolute position.
     *
     * @param position The absolute position to measure.
     * @return The relative position in stars.
     */
    private float getRelativePosition(float position) {
        // Maps an x coordinate to a star count and clamps it to 0..mNumStars, so a drag past
        // either edge gives 0 or the full count. For example, x 130 in a 250 px bar with five
        // stars gives 2.6.
        return Math.min(Math.max((position / getWidth()) * mNumStars, 0), mNumStars);
    }


    private void init(Context context) {
        Resources res = getResources();
        if (mType == SMALL)
        {
            // All three slots decode the same drawable, so the slot that getRatedStar picks does
            // not change the image.
            mFgBitmaps = new Bitmap[]{
                    BitmapFactory.decodeResource(res, R.drawable.convalescence_stars_blue),
                    BitmapFactory.decodeResource(res, R.drawable.convalescence_stars_blue),
                    BitmapFactory.decodeResource(res, R.drawable.convalescence_stars_blue)
            };
            mBgBitmap = BitmapFactory.decodeResource(res, R.drawable.convalescence_stars_grey);
        }else {
            mFgBitmaps = new Bitmap[]{
                    BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big),
                    BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big),
                    BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big)
            };
            mBgBitmap = BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big_one);
        }





    }


    public void dispatchRatingChange(boolean fromUser) {
        if (mOnRatingBarChangeListener != null) {
            // Passes the stored, rounded rating rather than the value the caller gave.
            mOnRatingBarChangeListener.onRatingChanged(this, getRating(), fromUser);
        }
    }

    public int getNumStars() {
        return mNumStars;
    }

    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return mOnRatingBarChangeListener;
    }

    public float getRating() {
        return mRating;
    }

    public int getType() {
        return mType;
    }

    public boolean isIndicator() {
        return mIndicator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mNumStars; i++) {
            drawStar(canvas, i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touches of an indicator bar unconsumed.
        if (mIndicator) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // fall through
            case MotionEvent.ACTION_UP:

                float x = event.getX();
                float newRating = getRelativePosition(x);
                // The raw position is compared with the rounded rating, so most moves call
                // setRating and notify the listener even when the rounded value stays the same.
                // For example, 2.6 from getRelativePosition is stored as 3.
                if (newRating != mRating) {
                    setRating(newRating, true);
                }
                break;
        }

        // Returning true also for ACTION_DOWN, which the switch ignores, is what keeps the later
        // MOVE and UP events coming to this view.
        return true;
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    public void setNumStars(int numStars) {
        // Does not redraw; the new count appears on the next draw.
        mNumStars = numStars;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        mOnRatingBarChangeListener = onRatingBarChangeListener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setRating(float rating, boolean fromUser) {
        // Rounds up to the next whole star, except that 0.25 and below becomes 0. For example, 0.3
        // gives 1, 2.3 gives 3, anything above 4 gives 5, and negative input gives 0.
        if (rating <= .25) {
            rating = 0;
        } else if (rating <= .5) {
            rating = 1;
        } else if (rating <= 1) {
            rating = 1;
        } else if (rating <= 1.5) {
            rating = 2;
        } else if (rating <= 2) {
            rating = 2;
        } else if (rating <= 2.5) {
            rating = 3;
        } else if (rating <= 3) {
            rating = 3;
        } else if (rating <= 3.5) {
            rating = 4;
        } else if (rating <= 4) {
            rating = 4;
        } else {
            rating = 5;
        }
        mRating = rating;
        // invalidate schedules onDraw so the new fill shows; after that the listener hears of the
        // change.
        invalidate();
        dispatchRatingChange(fromUser);
    }
}
