/*
 * Wraps the activity_add_health_data layout so callers get its root as a typed RelativeLayout.
 * Both inflate overloads end in bind, which checks the root for null and casts it. No child view
 * is looked up, so rootView and addDataContainer always hold the same object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ActivityAddHealthDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addDataContainer;

    private ActivityAddHealthDataBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addDataContainer) {
        this.rootView = rootView;
        this.addDataContainer = addDataContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddHealthDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater builds layout params that fit it; attaching is
        // done separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_health_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddHealthDataBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as addDataContainer; a layout whose root is not a RelativeLayout
        // throws ClassCastException here.
        RelativeLayout addDataContainer = (RelativeLayout) rootView;

        return new ActivityAddHealthDataBinding((RelativeLayout) rootView, addDataContainer);
    }
}
