/*
 * Holds typed references to the calendar footer layout: a LinearLayout root with an EmptyView and
 * a TextView inside. Both inflate methods end in bind, which looks each child up by ID and builds
 * the holder only once all are found, so a holder never carries a null view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;

public final class LayoutPerformCalendarFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyView layoutNoData;

    @NonNull
    public final TextView tvSetReminder;

    private LayoutPerformCalendarFooterBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyView layoutNoData, @NonNull TextView tvSetReminder) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.tvSetReminder = tvSetReminder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPerformCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPerformCalendarFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // The inflater is told not to attach, so a given group only supplies layout params for the
        // root. Attaching happens below, and a true attachToParent needs a non-null group.
        View view = inflater.inflate(R.layout.layout_perform_calendar_footer, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPerformCalendarFooterBinding bind(@NonNull View view) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the first
        // child that was not found.
        missingId: {
            id = R.id.layout_no_data;
            EmptyView layoutNoData = ViewBindings.findChildViewById(view, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.tv_set_reminder;
            TextView tvSetReminder = ViewBindings.findChildViewById(view, id);
            if (tvSetReminder == null) {
                break missingId;
            }

            // The cast needs the root of the bound view to be a LinearLayout.
            return new LayoutPerformCalendarFooterBinding((LinearLayout) view, layoutNoData, tvSetReminder);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
