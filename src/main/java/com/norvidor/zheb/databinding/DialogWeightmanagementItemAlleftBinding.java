/*
 * Binds the dialog_weightmanagement_item_alleft layout, a LinearLayout root with one required
 * TextView. It follows the same inflate-then-bind path as the other bindings and throws with the
 * resource name of the id if that view is absent.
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

public final class DialogWeightmanagementItemAlleftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView weightChooseItemText;

    private DialogWeightmanagementItemAlleftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView weightChooseItemText) {
        this.rootView = rootView;
        this.weightChooseItemText = weightChooseItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeightmanagementItemAlleftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeightmanagementItemAlleftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root for bind. Attaching is
        // manual and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_weightmanagement_item_alleft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeightmanagementItemAlleftBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // This uses the same R.id.weight_choose_item_text as DialogWeightItemBinding. R.id
            // constants are shared across layouts, so the lookup is identical and only the
            // inflated layout differs. A view with this id that is not a TextView fails the
            // assignment cast.
            id = R.id.weight_choose_item_text;
            TextView weightChooseItemText = ViewBindings.findChildViewById(rootView, id);
            if (weightChooseItemText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the text view lookup has succeeded.
            return new DialogWeightmanagementItemAlleftBinding((LinearLayout) rootView,
                    weightChooseItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
