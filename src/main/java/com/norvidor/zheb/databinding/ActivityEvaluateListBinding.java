/*
 * Binds the activity_evaluate_list layout, a FrameLayout root holding a PullDownView list and an
 * EmptyView placeholder. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, adds the view to the parent if asked, and passes it to bind. bind
 * looks up the two children in order and constructs the instance only when both exist.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityEvaluateListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PullDownView evaluteListview;

    @NonNull
    public final EmptyView showNoData;

    private ActivityEvaluateListBinding(@NonNull FrameLayout rootView, @NonNull PullDownView evaluteListview, @NonNull EmptyView showNoData) {
        this.rootView = rootView;
        this.evaluteListview = evaluteListview;
        this.showNoData = showNoData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View rootView) {
        int id = R.id.evalute_listview;
        PullDownView evaluteListview = (PullDownView) ViewBindings.findChildViewById(rootView, id);
        if (evaluteListview != null) {
            // Because id is reassigned before this lookup, a missing show_no_data is what the
            // exception below reports, while a missing list would already have stopped the chain
            // with evalute_listview.
            id = R.id.show_no_data;
            EmptyView showNoData = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (showNoData != null) {
                return new ActivityEvaluateListBinding((FrameLayout) rootView, evaluteListview, showNoData);
            }
        }
        // The id is turned into its full resource name for the message, so the error names the
        // layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
