package com.norvidor.base_ui.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row clicks and swipe-to-reveal menus of a RecyclerView. setClickable reports taps on a row;
 * setSwipeable lets a row's foreground view (foregroundID) slide left over its background view
 * (backgroundID) to reveal the option views named by setSwipeOptionViews, whose taps are reported
 * with their id. One row is open at a time; a tap elsewhere or a scroll closes it.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    private static final long ANIMATION_MS = 200;

    private final RecyclerView mRecyclerView;
    private final int mTouchSlop;

    private boolean mClickable;
    private boolean mSwipeable;
    private OnRowClickListener mRowClickListener;
    private OnSwipeOptionsClickListener mSwipeOptionsClickListener;
    private final List<Integer> mOptionViewIds = new ArrayList<>();
    private int mForegroundId;
    private int mBackgroundId;

    /** the row under the current gesture */
    private View mTouchedRow;
    private int mTouchedPosition = RecyclerView.NO_POSITION;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mSwiping;
    private boolean mMoved;

    /** the row whose menu is open, or null */
    private View mOpenRow;
    private int mOpenPosition = RecyclerView.NO_POSITION;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeOpenRow();
                }
            }
        });
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        mClickable = true;
        mRowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        mOptionViewIds.clear();
        mOptionViewIds.addAll(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        mSwipeable = true;
        mForegroundId = foregroundID;
        mBackgroundId = backgroundID;
        mSwipeOptionsClickListener = listener;
        return this;
    }

    /** whether a row's menu is open */
    public boolean isRowOpen() {
        return mOpenRow != null;
    }

    public void closeOpenRow() {
        if (mOpenRow != null) {
            View fg = foreground(mOpenRow);
            if (fg != null) {
                fg.animate().translationX(0).setDuration(ANIMATION_MS).start();
            }
            mOpenRow = null;
            mOpenPosition = RecyclerView.NO_POSITION;
        }
    }

    private View foreground(View row) {
        return row == null ? null : row.findViewById(mForegroundId);
    }

    private View background(View row) {
        return row == null ? null : row.findViewById(mBackgroundId);
    }

    private int menuWidth(View row) {
        View bg = background(row);
        return bg == null ? 0 : bg.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                mMoved = false;
                mTouchedRow = rv.findChildViewUnder(e.getX(), e.getY());
                mTouchedPosition = mTouchedRow == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(mTouchedRow);
                View fg = foreground(mTouchedRow);
                mStartTranslation = fg == null ? 0 : fg.getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                }
                if (mSwipeable && mTouchedRow != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && foreground(mTouchedRow) != null && menuWidth(mTouchedRow) > 0) {
                    if (mOpenRow != null && mOpenRow != mTouchedRow) {
                        closeOpenRow();
                    }
                    mSwiping = true;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    return handleTap(rv, e);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!mSwiping || mTouchedRow == null) {
            return;
        }
        View fg = foreground(mTouchedRow);
        int width = menuWidth(mTouchedRow);
        if (fg == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float t = mStartTranslation + e.getX() - mDownX;
                fg.setTranslationX(Math.max(-width, Math.min(0, t)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-fg.getTranslationX() > width / 2f) {
                    fg.animate().translationX(-width).setDuration(ANIMATION_MS).start();
                    mOpenRow = mTouchedRow;
                    mOpenPosition = mTouchedPosition;
                } else {
                    fg.animate().translationX(0).setDuration(ANIMATION_MS).start();
                    if (mOpenRow == mTouchedRow) {
                        mOpenRow = null;
                        mOpenPosition = RecyclerView.NO_POSITION;
                    }
                }
                mSwiping = false;
                break;
            default:
                break;
        }
    }

    /** a tap: an option of the open row, else closes the open row, else a row click */
    private boolean handleTap(RecyclerView rv, MotionEvent e) {
        if (mOpenRow != null) {
            if (mTouchedRow == mOpenRow && mSwipeOptionsClickListener != null) {
                for (Integer id : mOptionViewIds) {
                    View option = mOpenRow.findViewById(id);
                    if (option != null && option.isShown() && hit(rv, option, e)) {
                        int position = mOpenPosition;
                        closeOpenRow();
                        mSwipeOptionsClickListener.onSwipeOptionClicked(id, position);
                        return true;
                    }
                }
            }
            closeOpenRow();
            return true;
        }
        if (mClickable && mRowClickListener != null && mTouchedPosition != RecyclerView.NO_POSITION) {
            mRowClickListener.onRowClicked(mTouchedPosition);
            return true;
        }
        return false;
    }

    private static boolean hit(RecyclerView rv, View view, MotionEvent e) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] loc = new int[2];
        rv.getLocationOnScreen(loc);
        return rect.contains((int) e.getX() + loc[0], (int) e.getY() + loc[1]);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
