/*
 * A PasswordView whose look is read from the NewPasswordView styleable (the new_pwd_* attributes)
 * instead of the base view's own attributes. Each attribute that is not set keeps the field's
 * current value, so unset attributes leave the PasswordView values in place.
 */
package com.norvidor.zheb.newarch.widgets.newpaykeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.paykeyboard.PasswordView;

/**
 * Password cells of the newer pay keyboard: the {@link PasswordView} styled by the new_pwd_*
 * attributes, where new_pwd_divider_fill_color fills the typed cells.
 */
public class NewPasswordView extends PasswordView {

    /**
     * Adds no methods; its implementers receive the PasswordView listener callbacks.
     */
    public interface OnPasswordListener extends PasswordView.OnPasswordListener {
    }

    public NewPasswordView(Context context) {
        super(context);
    }

    public NewPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The given defStyleAttr is applied and no default style resource is given, so values come
        // only from the XML attributes and the theme.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewPasswordView, defStyleAttr, 0);
        // Every read passes the current field as the default, so an attribute missing from XML
        // leaves that field unchanged.
        bgColor = a.getColor(R.styleable.NewPasswordView_new_pwd_bg_color, bgColor);
        boardColor = a.getColor(R.styleable.NewPasswordView_new_pwd_board_color, boardColor);
        boardCornerSize = a.getDimension(R.styleable.NewPasswordView_new_pwd_board_corner_size, boardCornerSize);
        boardSize = a.getDimension(R.styleable.NewPasswordView_new_pwd_board_size, boardSize);
        circleColor = a.getColor(R.styleable.NewPasswordView_new_pwd_circle_color, circleColor);
        // The number of password cells, read as a plain integer.
        circleCount = a.getInt(R.styleable.NewPasswordView_new_pwd_circle_count, circleCount);
        circleRadius = a.getDimension(R.styleable.NewPasswordView_new_pwd_circle_radius, circleRadius);
        dividerColor = a.getColor(R.styleable.NewPasswordView_new_pwd_divider_color, dividerColor);
        dividerFillColor = a.getColor(R.styleable.NewPasswordView_new_pwd_divider_fill_color, dividerFillColor);
        dividerSize = a.getDimension(R.styleable.NewPasswordView_new_pwd_divider_size, dividerSize);
        // Recycled once all ten values have been copied out; none are read after this.
        a.recycle();
    }
}
