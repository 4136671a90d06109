/*
 * Wraps the alert dialog layout, a card holding a title, a description and one confirm button, and
 * gives callers typed access to those views. The inflate overloads create the view tree and hand
 * it to bind, the only place a binding is built. bind resolves the three children by id and either
 * returns a complete binding or throws, so a returned binding never holds a null view.
 */
package com.belvodor.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.R;

public final class UiDialogLayerAlertBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton btnDialogYes;

    @NonNull
    public final AppCompatTextView tvDialogDescription;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    private UiDialogLayerAlertBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDialogYes,
            @NonNull AppCompatTextView tvDialogDescription, @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogYes = btnDialogYes;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiDialogLayerAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiDialogLayerAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters that fit it;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.ui_dialog_layer_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiDialogLayerAlertBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the exception after the block names the first missing view in this check
        // order.
        missingId: {
            id = R.id.btn_dialog_yes;
            AppCompatButton btnDialogYes = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogYes == null) {
                break missingId;
            }

            id = R.id.tv_dialog_description;
            AppCompatTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root itself must be a CardView, otherwise this cast throws ClassCastException.
            return new UiDialogLayerAlertBinding((CardView) rootView, btnDialogYes, tvDialogDescription, tvDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
