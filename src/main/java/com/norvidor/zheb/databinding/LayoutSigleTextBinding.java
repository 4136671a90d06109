/*
 * Holds typed references to the sigle text layout, a LinearLayout root with a RadioButton and a
 * plain View under it. inflate builds the view and always ends in bind, which looks both children
 * up by ID in order. bind throws, naming the first missing ID, if either child is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutSigleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbItem;

    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View viewBottomLine;

    private LayoutSigleTextBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbItem,
            @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.rbItem = rbItem;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSigleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSigleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // The inflater does not attach. group, if present, supplies the root's layout params and
        // receives the view below only when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_sigle_text, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSigleTextBinding bind(@NonNull View view) {
        int id;
        // With rb_item present but view_bottom_line absent, the break leaves id as
        // R.id.view_bottom_line for the message below.
        missingId: {
            id = R.id.rb_item;
            RadioButton rbItem = ViewBindings.findChildViewById(view, id);
            if (rbItem == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(view, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            return new LayoutSigleTextBinding((LinearLayout) view, rbItem, viewBottomLine);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
