/*
 * Wraps the activity_standby_detail_normal layout in a holder whose RelativeLayout root and two
 * children are set once and never reassigned. Both inflate overloads end in bind, which finds the
 * children beneath the root and either builds the holder or throws. An instance therefore never
 * holds a null view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ListViewWithSrollView;

public final class ActivityStandbyDetailNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListViewWithSrollView suppLoglistview;

    @NonNull
    public final TextView tvNoLog;

    /**
     * Private, so instances come only from bind after both lookups have returned non-null views.
     */
    private ActivityStandbyDetailNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull ListViewWithSrollView suppLoglistview, @NonNull TextView tvNoLog) {
        this.rootView = rootView;
        this.suppLoglistview = suppLoglistview;
        this.tvNoLog = tvNoLog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStandbyDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStandbyDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the view is added by hand afterwards; passing
        // true with a null parent would throw a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_standby_detail_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStandbyDetailNormalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing leaves the block
        // with its id and ends in the exception below.
        int id;
        missingId: {
            id = R.id.supp_loglistview;
            ListViewWithSrollView suppLoglistview = ViewBindings.findChildViewById(rootView, id);
            if (suppLoglistview == null) {
                break missingId;
            }

            id = R.id.tv_no_log;
            TextView tvNoLog = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLog == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed in is not a
            // RelativeLayout.
            return new ActivityStandbyDetailNormalBinding((RelativeLayout) rootView, suppLoglistview,
                    tvNoLog);
        }
        // getResourceName turns the numeric id into its package-qualified name, for example one
        // ending in id/tv_no_log, so the message says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
