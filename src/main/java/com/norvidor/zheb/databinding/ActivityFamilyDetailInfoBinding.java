/*
 * Binds the activity_family_detail_info layout, a LinearLayout root holding a RadioGroup, two
 * radio buttons, two plain views and a ViewPager. bind walks six lookups in a fixed nested order,
 * each one overwriting id, and constructs the instance only after all six succeed. The inflate
 * overloads only create the view tree and delegate to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class ActivityFamilyDetailInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The buttons and their group are found independently by id; bind does not check that the
     * buttons sit inside rgReminders.
     */
    @NonNull
    public final RadioButton rbMeasure;

    @NonNull
    public final RadioButton rbMedication;

    @NonNull
    public final RadioGroup rgReminders;

    /**
     * Declared as View rather than a subclass, so no cast is made and whatever widget the layout
     * places under this id is accepted.
     */
    @NonNull
    public final View viewMeasure;

    @NonNull
    public final View viewMedication;

    @NonNull
    public final ViewPager viewpager;

    private ActivityFamilyDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMeasure, @NonNull RadioButton rbMedication, @NonNull RadioGroup rgReminders, @NonNull View viewMeasure, @NonNull View viewMedication, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.rbMeasure = rbMeasure;
        this.rbMedication = rbMedication;
        this.rgReminders = rgReminders;
        this.viewMeasure = viewMeasure;
        this.viewMedication = viewMedication;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Without a parent the inflater has nothing to build layout parameters from, so the root's
        // own layout attributes are dropped; passing a parent avoids that even when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.activity_family_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyDetailInfoBinding bind(@NonNull View rootView) {
        int id = R.id.rb_measure;
        RadioButton rbMeasure = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbMeasure != null) {
            id = R.id.rb_medication;
            RadioButton rbMedication = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMedication != null) {
                id = R.id.rg_reminders;
                RadioGroup rgReminders = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (rgReminders != null) {
                    id = R.id.view_measure;
                    View viewMeasure = ViewBindings.findChildViewById(rootView, id);
                    if (viewMeasure != null) {
                        id = R.id.view_medication;
                        View viewMedication = ViewBindings.findChildViewById(rootView, id);
                        if (viewMedication != null) {
                            id = R.id.viewpager;
                            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewpager != null) {
                                // Reaching this line means all six ids were found; the cast on
                                // each lookup would already have thrown a ClassCastException if a
                                // view existed with the wrong type.
                                return new ActivityFamilyDetailInfoBinding((LinearLayout) rootView, rbMeasure, rbMedication, rgReminders, viewMeasure, viewMedication, viewpager);
                            }
                        }
                    }
                }
            }
        }
        // For example, if rb_measure and rb_medication exist but rg_reminders does not, id was
        // last set to R.id.rg_reminders, which becomes the named entry here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
