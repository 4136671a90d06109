/*
 * Gives a button one GradientDrawable background with rounded corners and a fill that depends on
 * the enabled state. The constructor starts from defaults (a 4 dp radius, a fixed blue, gray when
 * disabled), lets XML attributes override them, then installs the drawable. The setters change
 * that same drawable in place.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.norvidor.zheb.R;

/**
 * Button on a rounded rectangle of one colour (rcb_backgroundColor, rcb_backgroundColorDisabled
 * while disabled, rcb_cornerRadius).
 */
public class RoundCornerButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int disabledColor;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        // Passing buttonStyle keeps the platform button style for everything except the
        // background, which the constructor replaces.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels: at a density of 2.0 this is 8 px.
        float radius = getResources().getDisplayMetrics().density * 4;
        backgroundColor = 0xFF3C8CF0;
        disabledColor = Color.GRAY;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerButton, defStyleAttr, 0);
            backgroundColor = a.getColor(R.styleable.RoundCornerButton_rcb_backgroundColor, backgroundColor);
            disabledColor = a.getColor(R.styleable.RoundCornerButton_rcb_backgroundColorDisabled, disabledColor);
            radius = a.getDimension(R.styleable.RoundCornerButton_rcb_cornerRadius, radius);
            a.recycle();
        }
        background.setCornerRadius(radius);
        applyColors();
        setBackground(background);
    }

    private void applyColors() {
        // A state list uses the first row that matches: the disabled row comes first, and the
        // empty row matches any other state, so an enabled button gets backgroundColor.
        background.setColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabledColor, backgroundColor}));
    }

    /**
     * Rebuilds the state list so the disabled colour stays in place beside the new colour.
     */
    public void setButtonColor(int color) {
        backgroundColor = color;
        applyColors();
        invalidate();
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        invalidate();
    }
}
