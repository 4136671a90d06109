/*
 * Binds the activity_family_circle layout, whose FrameLayout root holds two images, a
 * RelativeLayout for the no-family state, a HeadZoomAutoSizeListView and a ViewPager. Callers
 * reach bind either directly or through inflate, which inflates without attaching and attaches
 * afterwards only on request. bind checks five children one after another in nested order and
 * builds the instance only when every one of them is present. The first absent child stops the
 * chain.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.HeadZoomAutoSizeListView;

public final class ActivityFamilyCircleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivNoFamilyLeft;

    @NonNull
    public final ImageView ivNoFamilyRight;

    @NonNull
    public final RelativeLayout layoutNoFamily;

    /**
     * Holds the same object as rootView, exposed publicly under its layout id, while getRoot
     * returns the private field.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final HeadZoomAutoSizeListView lvFamilyCirlce;

    @NonNull
    public final ViewPager viewpager;

    private ActivityFamilyCircleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoFamilyLeft, @NonNull ImageView ivNoFamilyRight, @NonNull RelativeLayout layoutNoFamily, @NonNull FrameLayout layoutRoot, @NonNull HeadZoomAutoSizeListView lvFamilyCirlce, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivNoFamilyLeft = ivNoFamilyLeft;
        this.ivNoFamilyRight = ivNoFamilyRight;
        this.layoutNoFamily = layoutNoFamily;
        this.layoutRoot = layoutRoot;
        this.lvFamilyCirlce = lvFamilyCirlce;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_family_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCircleBinding bind(@NonNull View rootView) {
        int id = R.id.iv_no_family_left;
        ImageView ivNoFamilyLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivNoFamilyLeft != null) {
            id = R.id.iv_no_family_right;
            ImageView ivNoFamilyRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoFamilyRight != null) {
                id = R.id.layout_no_family;
                RelativeLayout layoutNoFamily = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutNoFamily != null) {
                    // The root is taken by a cast instead of a lookup because the child lookup
                    // searches only below rootView, so the root's own id would never be matched.
                    FrameLayout layoutRoot = (FrameLayout) rootView;
                    // Worked case: if the three earlier views are found but the list is missing,
                    // id stays R.id.lv_family_cirlce and the exception names that entry; the
                    // viewpager id is never set.
                    id = R.id.lv_family_cirlce;
                    HeadZoomAutoSizeListView lvFamilyCirlce = (HeadZoomAutoSizeListView) ViewBindings.findChildViewById(rootView, id);
                    if (lvFamilyCirlce != null) {
                        id = R.id.viewpager;
                        ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (viewpager != null) {
                            return new ActivityFamilyCircleBinding((FrameLayout) rootView, ivNoFamilyLeft, ivNoFamilyRight, layoutNoFamily, layoutRoot, lvFamilyCirlce, viewpager);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; each branch has already stored its id, so only the
        // first gap is reported even when several views are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
