/*
 * Binds the activity_state_of_mom_or_baby layout, a LinearLayout root with one required ListView
 * child, resolved by bind and held in a final field. Both inflate overloads delegate to bind,
 * which throws and names the id if the list is not found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityStateOfMomOrBabyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvState;

    private ActivityStateOfMomOrBabyBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvState) {
        this.rootView = rootView;
        this.lvState = lvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStateOfMomOrBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStateOfMomOrBabyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the view is added to parent first and
        // bound second, so parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_state_of_mom_or_baby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStateOfMomOrBabyBinding bind(@NonNull View rootView) {
        // A missing required child leaves the block with its id and ends in the exception below.
        int id;
        missingId: {
            id = R.id.lv_state;
            // The cast to ListView happens at this generic call's assignment, so a child with this
            // id but of another class throws ClassCastException.
            ListView lvState = ViewBindings.findChildViewById(rootView, id);
            if (lvState == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; any other view type throws ClassCastException
            // here.
            return new ActivityStateOfMomOrBabyBinding((LinearLayout) rootView, lvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
