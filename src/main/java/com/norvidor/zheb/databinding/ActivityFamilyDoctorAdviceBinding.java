/*
 * Binds the activity_family_doctor_advice layout, a ScrollView root around a single TextView.
 * inflate creates the view tree and attaches it only when asked, then bind finds the text view and
 * builds the holder, throwing with the resource name if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

//医生建议
public final class ActivityFamilyDoctorAdviceBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView textAdvice;

    private ActivityFamilyDoctorAdviceBinding(@NonNull ScrollView rootView, @NonNull TextView textAdvice) {
        this.rootView = rootView;
        this.textAdvice = textAdvice;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the ScrollView itself so bind can cast it;
        // with true and a parent, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_family_doctor_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyDoctorAdviceBinding bind(@NonNull View rootView) {
        int id = R.id.text_advice;
        TextView textAdvice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textAdvice != null) {
            // The cast requires the layout's root to be a ScrollView; getRoot later returns this
            // same object.
            return new ActivityFamilyDoctorAdviceBinding((ScrollView) rootView, textAdvice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
