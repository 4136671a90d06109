/*
 * Stand-in for me.jessyan:autosize (AutoSizeConfig), which no reachable registry serves. Own code
 * written from the app's callers: holds the design size read from the manifest's meta-data
 * (design_width_in_dp, design_height_in_dp) and the system's own density, and once set up scales
 * each new activity (unless it implements CancelAdapt) so the design width fills the screen.
 * Without a design width in the manifest nothing is scaled.
 */
package me.jessyan.autosize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSizeConfig {

    private static final String KEY_WIDTH = "design_width_in_dp";
    private static final String KEY_HEIGHT = "design_height_in_dp";
    private static final String TAG = "AutoSize";

    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    private boolean mLog = true;
    private boolean mExcludeFontScale = false;
    private boolean mStop = false;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                    // In this stub, getInstance also runs init with the application that
                    // ActivityThread reports, found by reflection. In AndroidAutoSize, getInstance
                    // only creates the instance, and init is called by the library's own start-up
                    // provider.
                    sInstance.init(currentApplication());
                }
            }
        }
        return sInstance;
    }

    /** Reads the design size and starts scaling activities; done once. */
    public AutoSizeConfig init(@Nullable Application application) {
        // In this stub, a null application or a second call quietly returns the config unchanged,
        // whereas AndroidAutoSize's init throws on a null application.
        if (application == null || mApplication != null) return this;
        mApplication = application;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        mInitDensity = dm.density;
        mInitDensityDpi = dm.densityDpi;
        mInitScaledDensity = dm.scaledDensity;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                mDesignWidthInDp = info.metaData.getInt(KEY_WIDTH, 0);
                mDesignHeightInDp = info.metaData.getInt(KEY_HEIGHT, 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        log("design size " + mDesignWidthInDp + " x " + mDesignHeightInDp + " dp");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (!(activity instanceof CancelAdapt)) {
                    AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (!(activity instanceof CancelAdapt)) {
                    AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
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
            }
        });
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        mLog = log;
        return this;
    }

    /** True keeps text at the system's font scale relation to the density instead of the user's font size. */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        mExcludeFontScale = exclude;
        return this;
    }

    public boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }

    public AutoSizeConfig stop(boolean stop) {
        mStop = stop;
        return this;
    }

    public boolean isStop() {
        return mStop;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    void log(String message) {
        if (mLog) Log.d(TAG, message);
    }

    @SuppressLint("PrivateApi")
    @Nullable
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
