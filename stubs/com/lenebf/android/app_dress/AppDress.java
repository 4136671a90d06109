/*
 * Stand-in for com.lenebf.android:app-dress (AppDress), which no reachable registry serves. Own
 * code written from the app's callers: once worn on the application, every activity's window is
 * drawn through the current DressColor; with no dress set (the default) windows stay as they are.
 */
package com.lenebf.android.app_dress;

import android.app.Activity;
import android.app.Application;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AppDress {

    private static DressColor sDressColor;
    private static boolean sWorn = false;
    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    private AppDress() {
    }

    public static void wear(@NonNull Application application) {
        if (sWorn) return;
        sWorn = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                sActivities.add(new WeakReference<>(activity));
                apply(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                apply(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                for (int i = sActivities.size() - 1; i >= 0; i--) {
                    Activity a = sActivities.get(i).get();
                    if (a == null || a == activity) sActivities.remove(i);
                }
            }
        });
    }

    /** Changes the dress of every open window; null takes it off. */
    public static void setDressColor(@Nullable DressColor dressColor) {
        sDressColor = dressColor;
        for (WeakReference<Activity> ref : new ArrayList<>(sActivities)) {
            Activity a = ref.get();
            if (a != null) apply(a);
        }
    }

    @Nullable
    public static DressColor getDressColor() {
        return sDressColor;
    }

    private static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        DressColor dress = sDressColor;
        if (dress == null) {
            if (decor.getLayerType() == View.LAYER_TYPE_HARDWARE) decor.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(dress.getColorMatrix()));
        decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
