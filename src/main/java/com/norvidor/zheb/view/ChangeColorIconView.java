/*
 * Tints the image by drawing it into an offscreen layer and painting a colour over it with
 * SRC_ATOP. Only pixels the image already covers take the colour. The colour's own alpha is scaled
 * by iconAlpha, which blends between the plain image and a full tint. iconAlpha starts at 0, so
 * the icon is untinted until setIconAlpha is called.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.zheb.R;

/**
 * Tab icon that lays a colour (cs_color, {@link #setIconColor(int)}) over its image's opaque
 * pixels with the strength set by {@link #setIconAlpha(float)}: 0 shows the plain image, 1 the
 * image fully in that colour.
 */
public class ChangeColorIconView extends AppCompatImageView {

    private int iconColor = Color.TRANSPARENT;
    /**
     * Tint strength in 0..1, clamped by setIconAlpha.
     */
    private float iconAlpha;

    public ChangeColorIconView(Context context) {
        this(context, null);
    }

    public ChangeColorIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeColorIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChangeColorIconView, defStyleAttr, 0);
            iconColor = a.getColor(R.styleable.ChangeColorIconView_cs_color, iconColor);
            Drawable icon = a.getDrawable(R.styleable.ChangeColorIconView_cs_icon);
            if (icon != null) {
                setImageDrawable(icon);
            }
            a.recycle();
        }
    }

    /**
     * A resource id of 0 is ignored and leaves the current image.
     */
    public void setIcon(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    public void setIconColor(int color) {
        this.iconColor = color;
        invalidate();
    }

    public void setIconAlpha(float alpha) {
        // Example: 1.5 becomes 1 and −0.2 becomes 0.
        this.iconAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips the offscreen layer when no tint would show.
        if (iconAlpha <= 0f || Color.alpha(iconColor) == 0 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        // The separate layer limits SRC_ATOP to this image's pixels. Drawn straight onto the
        // canvas, it would colour whatever lies beneath the view as well.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Example: an opaque colour with iconAlpha 0.5 gives round(127.5) = 128.
        int alpha = Math.round(Color.alpha(iconColor) * iconAlpha);
        canvas.drawColor(Color.argb(alpha, Color.red(iconColor), Color.green(iconColor), Color.blue(iconColor)),
                PorterDuff.Mode.SRC_ATOP);
        canvas.restoreToCount(save);
    }
}
