/*
 * Binds the item_spinner_sportrecord layout, whose root view is itself a TextView, so the binding
 * has no child fields and getRoot returns that TextView directly.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ItemSpinnerSportrecordBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSpinnerSportrecordBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerSportrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerSportrecordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params; the addView below attaches the root
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_spinner_sportrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerSportrecordBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so the only checks are this null test and the TextView cast
        // below, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSpinnerSportrecordBinding((TextView) rootView);
    }
}
