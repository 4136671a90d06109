/*
 * Builds a title bar in code from four children of a FrameLayout: a back icon at the start, a
 * title centred on the whole bar, and a right text and right icon that share the end slot. Both
 * right views stay hidden unless an attribute gives them content. Attributes are applied once in
 * the constructor, and the setters later change only the title and the click handlers. Because a
 * FrameLayout stacks its children, a long title is not pushed aside by the side views and can
 * overlap them.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;

/**
 * Title bar with a back button on the left, a centred title and an optional text or icon on the
 * right (bar_back_src, bar_title, bar_title_color, bar_right_text, bar_right_text_color,
 * bar_right_menu).
 */
public class CenterTitleBar extends FrameLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightMenuView;

    public CenterTitleBar(Context context) {
        this(context, null);
    }

    public CenterTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels, used as padding that widens the icons' touch areas and spaces the right
        // text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        backView = new ImageView(context);
        backView.setPadding(padding, padding, padding, padding);
        // The back view is present and clickable even when bar_back_src supplies no image.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        // Gravity.CENTER centres the title within the full bar, not within the space between the
        // side views.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightTextView = new TextView(context);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setGravity(Gravity.CENTER);
        // Stays hidden until bar_right_text supplies text.
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightMenuView = new ImageView(context);
        rightMenuView.setPadding(padding, padding, padding, padding);
        rightMenuView.setVisibility(GONE);
        // Shares the end slot with the right text. If both are shown they overlap, and this view,
        // added later, draws on top.
        addView(rightMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CenterTitleBar, defStyleAttr, 0);
            Drawable back = a.getDrawable(R.styleable.CenterTitleBar_bar_back_src);
            if (back != null) {
                backView.setImageDrawable(back);
            }
            // A missing bar_title yields null, which leaves the title empty.
            setTitle(a.getString(R.styleable.CenterTitleBar_bar_title));
            // Colours fall back to black when the attribute is absent, matching the values set
            // above.
            titleView.setTextColor(a.getColor(R.styleable.CenterTitleBar_bar_title_color, Color.BLACK));
            String rightText = a.getString(R.styleable.CenterTitleBar_bar_right_text);
            if (rightText != null) {
                rightTextView.setText(rightText);
                rightTextView.setVisibility(VISIBLE);
            }
            rightTextView.setTextColor(a.getColor(R.styleable.CenterTitleBar_bar_right_text_color, Color.BLACK));
            Drawable menu = a.getDrawable(R.styleable.CenterTitleBar_bar_right_menu);
            if (menu != null) {
                rightMenuView.setImageDrawable(menu);
                rightMenuView.setVisibility(VISIBLE);
            }
            a.recycle();
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackClick(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * One listener serves both right views; only a visible one can be tapped.
     */
    public void setRightClick(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightMenuView.setOnClickListener(listener);
    }
}
