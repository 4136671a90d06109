/*
 * Part of the stand-in for per.goweii.layer:layer-core: finds the activity a layer is shown in,
 * either from the context it was given or from the activity that is on top when none was given.
 */
package per.goweii.layer.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LayerActivities {

    private static final List<WeakReference<Activity>> sStack = new ArrayList<>();
    /** The application whose activities are tracked. */
    private static Application sRegistered;

    private LayerActivities() {
    }

    /** Unwraps a context to its activity; null when it belongs to none. */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        while (context != null) {
            register(context);
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    /** The activity on top: the last one created and not destroyed, else the resumed one the system holds. */
    @Nullable
    public static Activity currentActivity() {
        register(null);
        synchronized (sStack) {
            for (int i = sStack.size() - 1; i >= 0; i--) {
                Activity a = sStack.get(i).get();
                if (a != null && !a.isFinishing()) return a;
            }
        }
        return systemTopActivity();
    }

    private static void register(@Nullable Context context) {
        Application app = null;
        if (context != null && context.getApplicationContext() instanceof Application) {
            app = (Application) context.getApplicationContext();
        }
        if (app == null) app = currentApplication();
        if (app == null || app == sRegistered) return;
        // A new application (each test's own): the former one's activities are gone.
        synchronized (sStack) {
            sStack.clear();
        }
        sRegistered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                push(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                push(activity);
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
                remove(activity);
            }
        });
    }

    private static void push(Activity activity) {
        synchronized (sStack) {
            remove(activity);
            sStack.add(new WeakReference<>(activity));
        }
    }

    private static void remove(Activity activity) {
        synchronized (sStack) {
            for (int i = sStack.size() - 1; i >= 0; i--) {
                Activity a = sStack.get(i).get();
                if (a == null || a == activity) sStack.remove(i);
            }
        }
    }

    @SuppressLint("PrivateApi")
    @Nullable
    private static Application currentApplication() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Method m = at.getMethod("currentApplication");
            return (Application) m.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The resumed activity among those the process's ActivityThread holds. */
    @SuppressLint("PrivateApi")
    @Nullable
    private static Activity systemTopActivity() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Object records = f.get(thread);
            if (!(records instanceof Map)) return null;
            Activity any = null;
            for (Object record : ((Map<?, ?>) records).values()) {
                Class<?> rc = record.getClass();
                Field af = rc.getDeclaredField("activity");
                af.setAccessible(true);
                Activity a = (Activity) af.get(record);
                if (a == null) continue;
                any = a;
                Field pf = rc.getDeclaredField("paused");
                pf.setAccessible(true);
                if (!pf.getBoolean(record)) return a;
            }
            return any;
        } catch (Throwable e) {
            return null;
        }
    }
}
