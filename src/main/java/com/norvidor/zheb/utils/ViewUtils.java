package com.norvidor.zheb.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.view.wheel.WheelView;

/**
 * View helpers: visibility of several views at once, measuring, screen sizes and the slide-in
 * banners.
 */
public class ViewUtils {

    /** How long an auto-hiding banner stays shown after it has slid in. */
    private static final long AUTO_HIDE_DELAY = 3000;

    public static void setVisible(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    public static void setInvisible(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    /** The view's width; a view not laid out yet is measured first. */
    public static int getViewWidth(View view) {
        if (view.getWidth() > 0) return view.getWidth();
        measure(view);
        return view.getMeasuredWidth();
    }

    /** The view's height; a view not laid out yet is measured first. */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) return view.getHeight();
        measure(view);
        return view.getMeasuredHeight();
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static int getStatusBarHeight(Context context) {
        return SystemBarV2Helper.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** A text size in pixels, scaled to the screen as the layouts are. */
    public static int getTextSize(int size) {
        return Math.round(size * ResolutionUtils.getScaleTextSize());
    }

    /** Makes the list as tall as all its rows, for a list inside a scroll view. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Restyles the rows of the wheel: the row showing currentText gets curSize, the others
     * otherSize (pixels, as the wheel adapters use).
     */
    public static void changeItemStyle(WheelView wheel, CharSequence currentText, int curSize, int otherSize) {
        LinearLayout layout = wheel.getLayout();
        if (layout == null) return;
        String current = currentText == null ? null : currentText.toString();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                boolean selected = current != null && current.equals(tv.getText().toString());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? curSize : otherSize);
            }
        }
    }

    /**
     * Slides the view in from the top; with autoHide it slides out again after a while.
     */
    public static void slideInFromTop(final View view, boolean autoHide) {
        final Context context = view.getContext();
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.slide_in_top);
        if (autoHide) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.postDelayed(() -> slideOutToTop(context, view), AUTO_HIDE_DELAY);
                }
            });
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Slides the view in from the top and runs runnable 5000 ms after it has arrived.
     */
    public static void slideInFromTop(Context context, final View view, final Runnable runnable) {
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.slide_in_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.postDelayed(runnable, 5000);
            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Slides the view out to the top and hides it once there. */
    public static void slideOutToTop(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animation);
    }
}
