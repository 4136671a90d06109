/*
 * Computes colors, drawables and icon sets for screens, most of them from the background color of
 * the default card held by EcardListHelper. When no default card exists or its color is empty,
 * fixed fallback colors are used. Color.parseColor throws IllegalArgumentException if a card's
 * color string is not a valid color. The tab color and tab icon methods pick between variants at
 * call time, so their results follow whichever card is the default when they run.
 */
package com.norvidor.base_ui;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;

@SuppressLint("NewApi")
public class ThemeConfig {

    public static int getAlertDotResource() {
        return R.drawable.shape_oval_white;
    }

    /**
     * A null view or a failing setBackground is caught and printed, so callers never see an
     * exception from this method.
     */
    public static void setBackGroundDrawable(View v, Drawable drawable) {
        try {
            v.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Drawable createShapeDrawable(int color, float conner) {
        // RoundRectShape takes an x and y radius for each of the four corners, so all eight
        // entries equal give even rounding; for example conner 8 rounds every corner by 8 pixels.
        // A null inset and inner radii give a solid shape with no hole.
        float[] outerRadii = new float[]{conner, conner, conner, conner, conner, conner, conner, conner};
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * Returns the card's own color when it has a non-empty one; a null card or empty color gives
     * the fallback.
     */
    public static int getTitleBarColor(MCard mCard) {
        int defaultColor = Color.parseColor("#0099ff");
        if (mCard != null) {
            final String backgroundColor = mCard.getBackground_color();
            if (!TextUtils.isEmpty(backgroundColor))
                defaultColor = Color.parseColor(backgroundColor);
        }
        return defaultColor;
    }

    /**
     * Same rule as the overload above, applied to the current default card.
     */
    public static int getTitleBarColor() {
        int defaultColor = Color.parseColor("#0099ff");
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard != null) {
            final String backgroundColor = mCard.getBackground_color();
            if (!TextUtils.isEmpty(backgroundColor))
                defaultColor = Color.parseColor(backgroundColor);
        }
        return defaultColor;
    }

    /**
     * Follows the same rule as getTitleBarColor but falls back to a different fixed color.
     */
    public static int getOldTitleBarColor() {
        int defaultColor = Color.parseColor("#3ab340");
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard != null) {
            final String backgroundColor = mCard.getBackground_color();
            if (!TextUtils.isEmpty(backgroundColor))
                defaultColor = Color.parseColor(backgroundColor);
        }
        return defaultColor;
    }

    private static int getSearchBoxColor() {
        // The eight-digit form is read as alpha then red, green and blue, so this is black with
        // alpha 0x30, mostly transparent.
        return Color.parseColor("#30000000");
    }

    public static Drawable getSearchBoxDrawable() {
        // The corner radius is 8 multiplied by the scale factor, so a factor of 1.5 gives a radius
        // of 12 pixels.
        return createShapeDrawable(getSearchBoxColor(), 8 * ResolutionUtils.getScaleHeight());
    }

    public static ColorStateList getMainTabColor() {
        ColorStateList colorStateList = ModuleUiAppInit.getApplication().getResources().getColorStateList(R.color.tab_text_color);
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        // Without a default card or color, the resource color list loaded above is returned
        // unchanged.
        if (mCard != null && !TextUtils.isEmpty(mCard.getBackground_color())) {
            int[] colors = new int[]{
                    Color.parseColor(mCard.getBackground_color()),
                    Color.parseColor("#666666")
            };
            // ColorStateList uses the first state set that matches the view. The empty set matches
            // any state, so it must stay last; a selected tab gets the card color and every other
            // tab gets the grey.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},//选中状态
                    new int[]{}
            };
            colorStateList = new ColorStateList(states, colors);
        }
        return colorStateList;
    }

    /**
     * Chooses a logo by looking for a fixed company name in the default card's insurance company
     * text, testing the first name before the second.
     */
    public static int getMiniLogoResource() {
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard != null) {
            if (mCard.getInsuranceCompany().contains("中国人保")) {
                return R.drawable.logo_mini_renbao;
            } else if (mCard.getInsuranceCompany().contains("信诚人寿")) {
                return R.drawable.logo_mini_xinchen;
            }
        }
        // 0 is returned when there is no default card or neither name matches.
        return 0;
    }

    /**
     * Returns five pairs of normal and selected icon resources, one pair per tab in order. In the
     * first set the middle pair repeats one drawable, so that tab looks the same whether selected
     * or not. isDingHe decides which set is returned, and the two sets differ only in the third
     * and fourth tabs.
     */
    public static int[][] getMainTabIcons() {
        if (EcardListHelper.getInstance().isDingHe()) {
            return new int[][]{
                    new int[]{R.drawable.home_bottom_one, R.drawable.home_bottom_one_selected},
                    new int[]{R.drawable.home_bottom_two, R.drawable.home_bottom_two_selected},
                    new int[]{R.drawable.home_bottom_center, R.drawable.home_bottom_center},
                    new int[]{R.drawable.home_bottom_three, R.drawable.home_bottom_three_selected},
                    new int[]{R.drawable.home_bottom_four, R.drawable.home_bottom_four_selected},
            };
        } else {
            return new int[][]{
                    new int[]{R.drawable.home_bottom_one, R.drawable.home_bottom_one_selected},
                    new int[]{R.drawable.home_bottom_two, R.drawable.home_bottom_two_selected},
                    new int[]{R.drawable.tab_icon_qiyewangyao, R.drawable.tab_icon_qiyewangyao},
                    new int[]{R.drawable.bottom_navigation4, R.drawable.bottom_navigation4_3},
                    new int[]{R.drawable.home_bottom_four, R.drawable.home_bottom_four_selected},
            };
        }
    }
}
