/*
 * Gives typed access to the dialog_height_item layout, a LinearLayout root with a single TextView.
 * inflate produces the tree and bind checks for that one child, throwing with its resource name if
 * it is absent.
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

public final class DialogHeightItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final TextView heightChooseItemText;

    private DialogHeightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heightChooseItemText) {
        this.rootView = rootView;
        this.heightChooseItemText = heightChooseItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHeightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHeightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated unattached and added only when attachToParent is true, so a
        // non-null parent is required in that case.
        View root = inflater.inflate(R.layout.dialog_height_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHeightItemBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only id a failure can report is height_choose_item_text.
        missingId: {
            id = R.id.height_choose_item_text;
            // ViewBindings.findChildViewById searches below rootView, so an id set on the root
            // itself is not matched here.
            TextView heightChooseItemText = ViewBindings.findChildViewById(rootView, id);
            if (heightChooseItemText == null) {
                break missingId;
            }

            return new DialogHeightItemBinding((LinearLayout) rootView, heightChooseItemText);
        }
        // getResourceName turns the id into package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
