/*
 * Wraps the two-choice dialog layout: a card with a title, a description, and yes and no areas,
 * each area a frame that holds a text view. inflate creates the tree and delegates to bind, which
 * looks up all six children by id and builds the binding only if every one is present. The first
 * absent view stops binding with an exception naming its id.
 */
package com.belvodor.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.R;

public final class UiDialogLayerNormalBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView btnDialogYes;

    @NonNull
    public final FrameLayout flDialogNo;

    @NonNull
    public final FrameLayout flDialogYes;

    @NonNull
    public final AppCompatTextView tvDialogDescription;

    @NonNull
    public final AppCompatTextView tvDialogNo;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    private UiDialogLayerNormalBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnDialogYes,
            @NonNull FrameLayout flDialogNo, @NonNull FrameLayout flDialogYes,
            @NonNull AppCompatTextView tvDialogDescription, @NonNull AppCompatTextView tvDialogNo,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogYes = btnDialogYes;
        this.flDialogNo = flDialogNo;
        this.flDialogYes = flDialogYes;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogNo = tvDialogNo;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiDialogLayerNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout parameters from, so
        // the root's XML layout attributes take no effect until the caller places the view
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiDialogLayerNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_dialog_layer_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiDialogLayerNormalBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order the constructor takes its arguments, and a null at any step
        // jumps past the return with id left at that step. For example, a layout lacking
        // fl_dialog_yes makes bind report that id even if later views are missing too.
        missingId: {
            id = R.id.btn_dialog_yes;
            AppCompatTextView btnDialogYes = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogYes == null) {
                break missingId;
            }

            id = R.id.fl_dialog_no;
            FrameLayout flDialogNo = ViewBindings.findChildViewById(rootView, id);
            if (flDialogNo == null) {
                break missingId;
            }

            id = R.id.fl_dialog_yes;
            FrameLayout flDialogYes = ViewBindings.findChildViewById(rootView, id);
            if (flDialogYes == null) {
                break missingId;
            }

            id = R.id.tv_dialog_description;
            AppCompatTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tv_dialog_no;
            AppCompatTextView tvDialogNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNo == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Casts the root, so the layout's top element has to be a CardView or this throws
            // ClassCastException.
            return new UiDialogLayerNormalBinding((CardView) rootView, btnDialogYes, flDialogNo, flDialogYes, tvDialogDescription, tvDialogNo, tvDialogTitle);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
