/*
 * Gives typed access to the dialog_imagedelete layout: a LinearLayout root with three TextViews.
 * inflate builds the view tree and calls bind. bind resolves the three children by id, throwing
 * with the first missing name. The instance then holds final references to them.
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

public final class DialogImagedeleteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final TextView dialogButtonCancel;

    @NonNull
    
    public final TextView dialogButtonOk;

    /**
     * Looked up like the other TextViews, by the dialog_content id.
     */
    @NonNull
    
    public final TextView dialogContent;

    private DialogImagedeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk, @NonNull TextView dialogContent) {
        this.rootView = rootView;
        this.dialogButtonCancel = dialogButtonCancel;
        this.dialogButtonOk = dialogButtonOk;
        this.dialogContent = dialogContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImagedeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImagedeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind sees the layout root. The addView below runs only for
        // attachToParent true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_imagedelete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImagedeleteBinding bind(@NonNull View rootView) {
        int id;
        // Checked in the order cancel, ok, content; each break leaves id at the failing lookup.
        missingId: {
            id = R.id.dialog_button_cancel;
            TextView dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonCancel == null) {
                break missingId;
            }

            id = R.id.dialog_button_ok;
            TextView dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonOk == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            // Assigned without an explicit cast, so a non-TextView under this id throws
            // ClassCastException here.
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            // The root cast throws if the layout root is not a LinearLayout, even after every
            // child was found.
            return new DialogImagedeleteBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk, dialogContent);
        }
        // getResourceName may throw Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
