/*
 * Scales a view tree laid out in pixels for a 720 by 1280 reference screen to fit the current
 * display. init measures the display and stores the scale factors and two tag keys in static
 * fields that every other method reads, so it must run first. Until then both factors are 1.0, and
 * every scale call returns without change. scale walks a hierarchy, resizing text and then layout
 * params, margins, padding and list or grid spacing. It tags each view so that view is scaled only
 * once.
 */
package com.norvidor.base_ui.base.old.noautosize;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 以720 * 1280 机型为基准，针对各种屏幕进行缩放适配, 单位是px，从视觉稿直接获取标注的尺寸，不用进行dp和px的换算
 */
public class ResolutionUtils {
    /**
     * Width factor: the display's shorter side divided by 720, set by init.
     */
    private static float mScaleX = 1.0f;
    /**
     * Height factor: the display's longer side divided by 1280.
     */
    private static float mScaleY = 1.0f;

    private static final int REF_SCREEN_WIDTH = 720;
    private static final int REF_SCREEN_HEIGHT = 1280;

    /**
     * View tag keys passed to init; a Boolean true stored under each key marks that the text size
     * or the view geometry has already been scaled.
     */
    private static int TAG_SCALE_TEXTSIZE;
    private static int TAG_SCALE_VIEW;

    public static float getScaleHeight() {
        return mScaleY;
    }

    public static float getScaleWidth() {
        return mScaleX;
    }

    /**
     * Uses the smaller factor so text fits in both directions; for example a 1080x2340 display
     * gives 1.5 and about 1.83, so 1.5 is returned.
     */
    public static float getScaleTextSize() {
        if (mScaleX > mScaleY) {
            return mScaleY;
        } else {
            return mScaleX;
        }
    }

    /**
     * For example 1.5 / 1.83 gives about 0.82 on a 1080x2340 display.
     */
    public static float getWHratio() {
        return mScaleX / mScaleY;
    }

    public static void init(Context context, int tag_scale_textsize, int tag_scale_view) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Taking the min and max makes the factors independent of orientation, so a landscape
        // 1920x1080 display gives the same 1.5 and 1.5 as portrait.
        int minDisplaySize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int maxDisplaySize = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);

        mScaleX = minDisplaySize * 1.0f / REF_SCREEN_WIDTH;
        mScaleY = maxDisplaySize * 1.0f / REF_SCREEN_HEIGHT;
        // These keys go to View.setTag(int, Object), which the platform expects to be resource
        // ids.
        TAG_SCALE_TEXTSIZE = tag_scale_textsize;
        TAG_SCALE_VIEW = tag_scale_view;
    }

    private static boolean isNeedScale(View view, int TAG) {
        boolean isScale = true;
        // Factors of 1.0 mean the display matches the reference screen, so nothing is changed and
        // no tag is written.
        if (Math.abs(mScaleX - 1.0f) < 0.00001 && Math.abs(mScaleY - 1.0f) < 0.00001) {
            return false;
        }
        if (view != null && view.getTag(TAG) != null) {
            // A stored true means the view is already scaled; a stored false, which scaleView sets
            // for views without layout params, allows another pass.
            isScale = !((Boolean) view.getTag(TAG));
        }

        return isScale;
    }

    public static void scale(View view) {

        if (view != null) {
            // Children are scaled before the group itself, which gets scaleView below like every
            // other view; only non-group views get their text size scaled.
            if (view instanceof ViewGroup) {
                ViewGroup contentView = (ViewGroup) view;
                int childNums = contentView.getChildCount();
                if (childNums != 0) {
                    for (int i = 0; i < childNums; i++) {
                        scale(contentView.getChildAt(i));
                    }
                }
            }
            else if(view instanceof Button){
                Button bt = (Button)view;
                scaleTextSize(bt);
            }
            else if (view instanceof TextView) {
                TextView tv = (TextView) view;
                scaleTextSize(tv);
            }
            else if (view instanceof EditText) {
                EditText tv = (EditText) view;
                scaleTextSize(tv);
            }
            scaleView(view);
        }
    }

    public static void scaleTextSize(TextView textView) {
        if (!isNeedScale(textView, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (textView != null) {
            // The view is tagged before resizing so a second call cannot multiply the size again.
            textView.setTag(TAG_SCALE_TEXTSIZE, true);
            float oldSize = textView.getTextSize();
            // getTextSize returns pixels, so the new size is set in px to avoid a second density
            // conversion; for example 30px at factor 1.5 becomes 45px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mScaleY > mScaleX ? mScaleX : mScaleY) * oldSize);
        }
    }

    public static void scaleView(Activity activity, int rId) {
        scaleView(activity.findViewById(rId));
    }

    public static void scaleView(View view, int rId) {
        View container = view.findViewById(rId);
        scaleView(container);
    }

    /**
     * 所有继承View的子类都可以调用此方法进行缩放
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void scaleView(View view) {
        if (!isNeedScale(view, TAG_SCALE_VIEW)) {
            return;
        }
        float widthScale = mScaleX;
        float heightScale = mScaleY;

        // Marking the view first makes a repeat call on it return early in isNeedScale.
        view.setTag(TAG_SCALE_VIEW, true);

        // A view with no layout params, for example one not yet attached to a parent, is left
        // unscaled and untagged so it can be scaled later.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setTag(TAG_SCALE_VIEW, false);
            return;
        }

        int width = lp.width;
        // Only explicit pixel sizes are scaled, and the negative MATCH_PARENT and WRAP_CONTENT
        // values are kept. A nonzero size that would truncate below 1 is clamped to 1, as with 1px
        // at factor 0.5, while 0 stays 0.
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (width != 0 && width * widthScale < 1.0f) {
                lp.width = 1;
            } else {
                lp.width = (int) (width * widthScale);
            }
        }

        int height = lp.height;
        // Height follows the same rule, using the height factor.
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (height != 0 && height * heightScale < 1.0f) {
                lp.height = 1;
            } else {
                lp.height = (int) (height * heightScale);
            }
        }

        // Margins are truncated without clamping, so a small margin can become 0; horizontal
        // margins use the width factor and vertical margins the height factor.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = (int) (mlp.leftMargin * widthScale);
            mlp.rightMargin = (int) (mlp.rightMargin * widthScale);
            mlp.topMargin = (int) (mlp.topMargin * heightScale);
            mlp.bottomMargin = (int) (mlp.bottomMargin * heightScale);
            // Setting the params again makes the view request a new layout with the changed
            // values.
            view.setLayoutParams(mlp);
        } else {
            view.setLayoutParams(lp);
        }

        // Padding is read back from the view, so it includes padding set in XML or by earlier
        // code.
        int paddingLeft = (int) (view.getPaddingLeft() * widthScale);
        int paddingRight = (int) (view.getPaddingRight() * widthScale);
        int paddingTop = (int) (view.getPaddingTop() * heightScale);
        int paddingBottom = (int) (view.getPaddingBottom() * heightScale);

        // 处理ListView带来的问题
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        if (view instanceof ListView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            ListView listView = (ListView) view;
            int dividerHeight = listView.getDividerHeight();
            // A zero divider stays zero, and a nonzero one is scaled and kept at 1px or more.
            if (dividerHeight != 0) {
                dividerHeight = (int) (dividerHeight * heightScale);
                if (dividerHeight < 1) {
                    dividerHeight = 1;
                }
                listView.setDividerHeight(dividerHeight);
            }
        }
        if (view instanceof GridView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridView gridView = (GridView) view;
            int verticalSpacing = gridView.getVerticalSpacing();
            int horizontalSpacing = gridView.getHorizontalSpacing();
            // Each spacing follows the divider rule, vertical spacing with the height factor and
            // horizontal spacing with the width factor.
            if (verticalSpacing != 0) {
                verticalSpacing = (int) (verticalSpacing * heightScale);
                if (verticalSpacing < 1) {
                    verticalSpacing = 1;
                }
                gridView.setVerticalSpacing(verticalSpacing);
            }
            if (horizontalSpacing != 0) {
                horizontalSpacing = (int) (horizontalSpacing * widthScale);
                if (horizontalSpacing < 1) {
                    horizontalSpacing = 1;
                }
                gridView.setHorizontalSpacing(horizontalSpacing);
            }
        }
        // Overscroll effects are also switched off for pagers and scroll views.
        if (view instanceof ViewPager) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (view instanceof ScrollView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static void scaleTextSize(Button textView) {
        if (!isNeedScale(textView, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (textView != null) {
            textView.setTag(TAG_SCALE_TEXTSIZE, true);
            float oldSize = textView.getTextSize();
            // Logs both factors each time a Button is resized; otherwise this overload matches the
            // TextView one.
            Log.i("scaleText","scaleTextSize: y="+mScaleY);
            Log.i("scaleText","scaleTextSize: x="+mScaleX);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mScaleY > mScaleX ? mScaleX : mScaleY) * oldSize);
        }
    }

    public static void scaleTextSize(EditText textView) {
        if (!isNeedScale(textView, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (textView != null) {
            // Uses the same tag-first order and px rule as the TextView overload.
            textView.setTag(TAG_SCALE_TEXTSIZE, true);
            float oldSize = textView.getTextSize();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mScaleY > mScaleX ? mScaleX : mScaleY) * oldSize);
        }
    }
}
