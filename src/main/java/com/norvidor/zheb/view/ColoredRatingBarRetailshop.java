/*
 * Draws a row of star bitmaps whose fill follows a rating kept in half-star steps. Construction
 * reads the indicator, rating and type attributes through the shared ColoredRatingBar styleable,
 * and then init decodes the bitmap set for the type. onDraw paints each star filled, empty or half
 * through drawStar, and touches feed getRelativePosition into setRating. There are two rounding
 * paths: setRating rounds up to a half star and serves touch and the constructor, while
 * setRetailShopRating rounds down and is not called from touch handling.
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
 * 专门为药店评分设置的星星Bar
 */

public class ColoredRatingBarRetailshop extends View {
    private static final String TAG = "ColoredRatingBar";

    /**
     * Values of the type attribute: SMALL selects the network star drawables, and any other value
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
     * Stays null until setOnRatingBarChangeListener is called, so the rating applied during
     * construction notifies no one.
     */
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    /** 星星的类型 1 小星星 */
    private int mType;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(ColoredRatingBarRetailshop ratingBar, float rating, boolean formUser);
    }

    public ColoredRatingBarRetailshop(Context context) {
        this(context, null);
    }

    public ColoredRatingBarRetailshop(Context context, AttributeSet attrs) {
        this(context, attrs, com.norvidor.base_ui.R.attr.coloredRatingBarStyle);
    }

    public ColoredRatingBarRetailshop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.norvidor.base_ui.R.styleable.ColoredRatingBar, defStyleAttr, 0);


        boolean indicator = typedArray.getBoolean(com.norvidor.base_ui.R.styleable.ColoredRatingBar_indicator, false);
        // A missing rating attribute yields -1, which setRating turns into 0.
        float rating = typedArray.getFloat(com.norvidor.base_ui.R.styleable.ColoredRatingBar_rating, -1);

        int type = typedArray.getInt(com.norvidor.base_ui.R.styleable.ColoredRatingBar_type, NORMAL);

        typedArray.recycle();

        // setType has to come before init, which reads mType. init runs only here, so changing the
        // type later does not swap the bitmaps.
        setIndicator(indicator);
        setRating(rating);
        setType(type);
        init(context);
    }

    /**
     * 绘制一个星星
     */
    private void drawStar(Canvas canvas, int index) {
        // Coverage of this star. A rating of 2.5 gives 0.5 at index 2, the only half-covered star,
        // and half-step ratings are what reach the split branch below.
        float starFilledPercent = mRating - index;
        Bitmap drawStarBitmap = getRatedStar(); // 满星的bitmap

        // Integer division drops the remainder, and a star count of zero makes it throw.
        int starWidth = getWidth() / mNumStars; // 每颗星星的宽度
        if (starFilledPercent >= 1) {   // 满星
            Rect srcRect = new Rect(0, 0, drawStarBitmap.getWidth(), drawStarBitmap.getHeight());
            Rect dstRect = new Rect(index * starWidth, 0, (index + 1) * starWidth, getHeight());
            canvas.drawBitmap(drawStarBitmap, srcRect, dstRect, null);
        } else if (starFilledPercent > 0 && starFilledPercent < 1) { // 部分星星
            // 把星星进行分开，按照满星部分和非满星的部分
            Rect srcRect = new Rect(0, 0, (int) (drawStarBitmap.getWidth() * starFilledPercent), drawStarBitmap.getHeight());
            // With a 250 px view, five stars and a rating of 2.5, index 2 spans 100 to 150 px. The
            // filled half fills 100 to 125 px, and the empty half below fills 125 to 150 px.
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
        // The image is picked once from the total rating, not per star: up to 1.6 uses slot 0, up
        // to 3.2 uses slot 1, and higher uses slot 2.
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
        // Converts x to stars and clamps it to 0..mNumStars. For example, x 130 in a 250 px bar
        // gives 2.6, which setRating stores as 3.
        return Math.min(Math.max((position / getWidth()) * mNumStars, 0), mNumStars);
    }


    private void init(Context context) {
        Resources res = getResources();
        if (mType == SMALL)
        {
            // All three slots decode the same drawable, so the slot choice does not change the
            // image.
            mFgBitmaps = new Bitmap[]{
                    BitmapFactory.decodeResource(res, R.drawable.network_star),
                    BitmapFactory.decodeResource(res, R.drawable.network_star),
                    BitmapFactory.decodeResource(res, R.drawable.network_star)
            };
            mBgBitmap = BitmapFactory.decodeResource(res, R.drawable.network_star2);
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
            // Reports the rounded, stored rating.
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
        // Indicator bars leave touches unconsumed.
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
                // The raw position is compared against the rounded rating, so most move events
                // call setRating and notify the listener even when the stored value does not
                // change.
                if (newRating != mRating) {
                    setRating(newRating, true);
                }
                break;
        }

        // Consuming ACTION_DOWN as well keeps the MOVE and UP events of the gesture coming here.
        return true;
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    public void setNumStars(int numStars) {
        // Does not redraw; the count takes effect on the next draw.
        mNumStars = numStars;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        mOnRatingBarChangeListener = onRatingBarChangeListener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setRetailShopRating(float rating)
    {
        // Applies the downward rule of setRetailShopRating and reports fromUser as false.
        setRetailShopRating(rating,false);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setRating(float rating, boolean fromUser) {
        // 0.25 and below becomes 0, and everything else rounds up to the next half star. For
        // example, 0.3 gives 0.5, 3.2 gives 3.5, and anything above 4.5 gives 5.
        if (rating <= .25) {
            rating = 0;
        } else if (rating <= .5) {
            rating = .5f;
        } else if (rating <= 1) {
            rating = 1;
        } else if (rating <= 1.5) {
            rating = 1.5f;
        } else if (rating <= 2) {
            rating = 2;
        } else if (rating <= 2.5) {
            rating = 2.5f;
        } else if (rating <= 3) {
            rating = 3;
        } else if (rating <= 3.5) {
            rating = 3.5f;
        } else if (rating <= 4) {
            rating = 4;
        } else if (rating <= 4.5) {
            rating = 4.5f;
        } else {
            rating = 5;
        }
        mRating = rating;
        invalidate();
        dispatchRatingChange(fromUser);
    }
    public void setRetailShopRating(float rating, boolean fromUser) {
        // Rounds down to a half star, except that any value above 0.1 and below 1 becomes 0.5. For
        // example, 0.05 gives 0, 0.3 gives 0.5, 3.2 gives 3, 4.99 gives 4.5, values of 5 or more
        // give 5, and negative values give 0.
        if (rating <= .1) {
            rating = 0;
        } else if (rating < 1) {
            rating = .5f;
        } else if (rating < 1.5) {
            rating = 1;
        } else if (rating < 2) {
            rating = 1.5f;
        } else if (rating < 2.5) {
            rating = 2;
        } else if (rating < 3) {
            rating = 2.5f;
        } else if (rating < 3.5) {
            rating = 3;
        } else if (rating < 4) {
            rating = 3.5f;
        } else if (rating < 4.5) {
            rating = 4;
        } else if (rating < 5) {
            rating = 4.5f;
        } else {
            rating = 5;
        }
        mRating = rating;
        // Redraws first, then notifies the listener with the rounded value.
        invalidate();
        dispatchRatingChange(fromUser);
    }
}
