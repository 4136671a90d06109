/*
 * Binds the activity_add_family_selected_more_list layout, a LinearLayout root holding one
 * RecyclerView, to a final field. inflate creates the tree and calls bind, which finds the
 * RecyclerView by id and either builds the binding or throws, naming that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityAddFamilySelectedMoreListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleViewFamilyCall;

    private ActivityAddFamilySelectedMoreListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleViewFamilyCall) {
        this.rootView = rootView;
        this.recycleViewFamilyCall = recycleViewFamilyCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamilySelectedMoreListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilySelectedMoreListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the layout root, not the parent, reaches bind; a true
        // attachToParent with a null parent then fails at addView.
        View root = inflater.inflate(R.layout.activity_add_family_selected_more_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilySelectedMoreListBinding bind(@NonNull View rootView) {
        // With only one required view, a plain if replaces the labelled block used for longer
        // lookup chains.
        int id = R.id.recycle_view_family_call;
        RecyclerView recycleViewFamilyCall = ViewBindings.findChildViewById(rootView, id);
        if (recycleViewFamilyCall == null) {
            // The message names the absent view, for example
            // "<package>:id/recycle_view_family_call".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ActivityAddFamilySelectedMoreListBinding((LinearLayout) rootView,
                recycleViewFamilyCall);
    }
}
