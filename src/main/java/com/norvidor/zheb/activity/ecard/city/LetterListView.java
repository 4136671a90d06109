/*
 * Builds its two children in code: a full-size ListView and, over its right edge, a vertical
 * column of 27 equal-height letter labels. setAdapter hands the adapter to the list and rebuilds
 * the column. The column's touch listener maps the touch height to a label, asks the adapter
 * through getIndex for that letter's row and jumps the list there. A letter with no row leaves the
 * list where it is.
 */
package com.norvidor.zheb.activity.ecard.city;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a letter index down its right side: touching a letter scrolls the list to that
 * letter's row of the LetterBaseAdapter.
 */
public class LetterListView extends FrameLayout {

    /**
     * The column order, top to bottom; the last label, '#', is passed to getIndex like any letter.
     */
    private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    private final ListView mListView;
    private final LinearLayout mLetterLayout;
    private LetterBaseAdapter mAdapter;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        mListView.setVerticalScrollBarEnabled(false);
        // The list is added first, so the letter column added after it is drawn on top at the
        // right edge.
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mLetterLayout = new LinearLayout(context);
        mLetterLayout.setOrientation(LinearLayout.VERTICAL);
        mLetterLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.END;
        addView(mLetterLayout, lp);
        // Example: with 27 labels in a 540-pixel column, a touch at y=300 gives 300/540*27 = 15.0,
        // which is label 15, 'P'. A drag above the top or past the bottom is clamped to label 0 or
        // 26. Returning true keeps the gesture, so MOVE events keep arriving.
        mLetterLayout.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                int count = mLetterLayout.getChildCount();
                if (count > 0 && mLetterLayout.getHeight() > 0) {
                    int index = (int) (event.getY() / mLetterLayout.getHeight() * count);
                    index = Math.max(0, Math.min(count - 1, index));
                    selectLetter(((TextView) mLetterLayout.getChildAt(index)).getText().charAt(0));
                }
            }
            return true;
        });
    }

    public void setAdapter(LetterBaseAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(adapter);
        buildLetters();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    private void buildLetters() {
        mLetterLayout.removeAllViews();
        for (char c : LETTERS) {
            TextView textView = new TextView(getContext());
            textView.setText(String.valueOf(c));
            textView.setTextSize(11f);
            textView.setTextColor(Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(12, 0, 12, 0);
            // Height 0 with weight 1 splits the column evenly among the labels, which the linear
            // touch mapping depends on.
            mLetterLayout.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    private void selectLetter(char c) {
        if (mAdapter == null) {
            return;
        }
        int position = mAdapter.getIndex(c);
        if (position >= 0) {
            mListView.setSelection(position);
        }
    }
}
