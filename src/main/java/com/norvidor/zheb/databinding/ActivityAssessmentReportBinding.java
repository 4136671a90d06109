/*
 * Holds a typed reference to the activity_assessment_report layout: a RelativeLayout root with one
 * ListView, reportListview. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up that single child and either returns the binding or throws naming report_listview.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAssessmentReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView reportListview;

    /**
     * Private, so an instance only exists after bind has found the list view.
     */
    private ActivityAssessmentReportBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView reportListview) {
        this.rootView = rootView;
        this.reportListview = reportListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; false leaves attaching to the next step,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_assessment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssessmentReportBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the resource that was not found.
        int id;
        // With one lookup, the block has one exit. A null result always reports report_listview,
        // and a view with that id that is not a ListView throws ClassCastException instead.
        missingId: {
            id = R.id.report_listview;
            ListView reportListview = ViewBindings.findChildViewById(rootView, id);
            if (reportListview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ActivityAssessmentReportBinding((RelativeLayout) rootView, reportListview);
        }
        // The message carries the full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
