/*
 * Holds a typed digit string, capped at circleCount characters, and paints it as a row of cells
 * with a dot in each typed cell. addPassword, deletePassword and clearPassword edit the string,
 * and setPasswordCount may shorten it. Each edit invalidates the view and, if a listener is set,
 * reports the new string; when the last cell fills, a completion call follows the change call.
 * Sizes start from dp-based defaults that XML attributes may override, and onMeasure asks for 48
 * dp per cell with square cells.
 */
package com.norvidor.zheb.view.paykeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvidor.zheb.R;

/**
 * Row of password cells (pwd_circle_count, 6 by default) in a rounded frame: each typed digit
 * shows as a dot. Digits come from a keyboard through {@link #addPassword(int)},
 * {@link #deletePassword()} and {@link #clearPassword()}; the listener hears every change and,
 * once all cells are filled, the complete password.
 */
public class PasswordView extends View {

    public interface OnPasswordListener {
        void onPasswordChange(String password);

        void onPasswordComplete(String password);
    }

    protected int bgColor = Color.WHITE;
    protected int boardColor = 0xFFCCCCCC;
    protected float boardCornerSize;
    protected float boardSize;
    protected int circleColor = Color.BLACK;
    protected int circleCount = 6;
    protected float circleRadius;
    protected int dividerColor = 0xFFCCCCCC;
    /**
     * This is the fill behind typed cells. It is transparent by default and not read from
     * attributes, so only subclass or same-package code can make onDraw paint it.
     */
    protected int dividerFillColor = Color.TRANSPARENT;
    protected float dividerSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final StringBuilder password = new StringBuilder();
    private OnPasswordListener onPasswordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The defaults are in pixels: 4 dp corners, a 1 dp border and divider, and a 5 dp dot
        // radius.
        boardCornerSize = 4 * density;
        boardSize = density;
        circleRadius = 5 * density;
        dividerSize = density;
        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttr);
        }
    }

    /** Reads the pwd_* attributes of the {@code PasswordView} styleable. */
    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordView, defStyleAttr, 0);
        bgColor = a.getColor(R.styleable.PasswordView_pwd_bg_color, bgColor);
        boardColor = a.getColor(R.styleable.PasswordView_pwd_board_color, boardColor);
        boardCornerSize = a.getDimension(R.styleable.PasswordView_pwd_board_corner_size, boardCornerSize);
        boardSize = a.getDimension(R.styleable.PasswordView_pwd_board_size, boardSize);
        circleColor = a.getColor(R.styleable.PasswordView_pwd_circle_color, circleColor);
        // A non-positive count from XML is not rejected here. onDraw then draws nothing, and
        // addPassword accepts no digit, since a length of 0 is already at least the count.
        circleCount = a.getInt(R.styleable.PasswordView_pwd_circle_count, circleCount);
        circleRadius = a.getDimension(R.styleable.PasswordView_pwd_circle_radius, circleRadius);
        dividerColor = a.getColor(R.styleable.PasswordView_pwd_divider_color, dividerColor);
        dividerSize = a.getDimension(R.styleable.PasswordView_pwd_divider_size, dividerSize);
        a.recycle();
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.onPasswordListener = listener;
    }

    /** Number of cells; a longer typed password is cut to it. */
    public void setPasswordCount(int count) {
        // Non-positive counts are ignored and the previous count is kept.
        if (count <= 0) {
            return;
        }
        circleCount = count;
        // Shortening the password here makes no listener call.
        if (password.length() > count) {
            password.setLength(count);
        }
        invalidate();
    }

    public int getPasswordCount() {
        return circleCount;
    }

    public String getPassword() {
        return password.toString();
    }

    /** Types one digit; ignored when all cells are filled or the number is not a digit. */
    public void addPassword(int number) {
        // Digits outside 0..9, and any digit once the row is full, are rejected, so the string
        // never grows past circleCount.
        if (number < 0 || number > 9 || password.length() >= circleCount) {
            return;
        }
        password.append(number);
        invalidate();
        String value = password.toString();
        if (onPasswordListener != null) {
            onPasswordListener.onPasswordChange(value);
            // Completion fires only on the append that fills the last cell, right after the change
            // call with the same string. It cannot fire again until a delete or clear frees a
            // cell.
            if (password.length() == circleCount) {
                onPasswordListener.onPasswordComplete(value);
            }
        }
    }

    /** Removes the last digit. */
    public void deletePassword() {
        // Deleting from an empty password does nothing and sends no event.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (onPasswordListener != null) {
            onPasswordListener.onPasswordChange(password.toString());
        }
    }

    public void clearPassword() {
        // Clearing an empty password sends no change event.
        if (password.length() == 0) {
            return;
        }
        password.setLength(0);
        invalidate();
        if (onPasswordListener != null) {
            onPasswordListener.onPasswordChange("");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted width is 48 dp per cell; for example, 6 cells at density 2 ask for 576 px.
        // resolveSize then fits it to the parent's measure spec.
        int width = resolveSize((int) (circleCount * 48 * density), widthMeasureSpec);
        // The wanted height equals one cell's width, which makes the cells square: 576 px over 6
        // cells gives 96 px.
        int cell = Math.max(1, width / Math.max(1, circleCount));
        setMeasuredDimension(width, resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = boardSize / 2f;
        // The rect is inset by half the border width, so the stroke, which is centered on the
        // rect, stays inside the view.
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (rect.width() <= 0 || rect.height() <= 0 || circleCount <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, boardCornerSize, boardCornerSize, paint);
        float cellWidth = rect.width() / circleCount;
        // The typed-cell fill is skipped while its alpha is 0, which is the default.
        if (Color.alpha(dividerFillColor) > 0) {
            paint.setColor(dividerFillColor);
            for (int i = 0; i < password.length(); i++) {
                canvas.drawRect(rect.left + i * cellWidth, rect.top, rect.left + (i + 1) * cellWidth, rect.bottom, paint);
            }
        }
        if (boardSize > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(boardSize);
            paint.setColor(boardColor);
            canvas.drawRoundRect(rect, boardCornerSize, boardCornerSize, paint);
        }
        if (dividerSize > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dividerColor);
            // Dividers sit on the circleCount - 1 inner cell boundaries, each centered on its x;
            // for example, 6 cells give 5 dividers.
            for (int i = 1; i < circleCount; i++) {
                float x = rect.left + i * cellWidth;
                canvas.drawRect(x - dividerSize / 2f, rect.top, x + dividerSize / 2f, rect.bottom, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        for (int i = 0; i < password.length(); i++) {
            // Each dot is centered in its cell: the dot for cell i sits at left + (i + 0.5) ×
            // cellWidth, on the vertical center.
            canvas.drawCircle(rect.left + (i + 0.5f) * cellWidth, rect.centerY(), circleRadius, paint);
        }
    }
}
