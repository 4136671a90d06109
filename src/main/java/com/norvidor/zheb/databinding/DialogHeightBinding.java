/*
 * Gives typed access to the dialog_height layout: two Buttons and a WheelView under a
 * RelativeLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child by id and fails fast, naming the first view it could not find. The instance
 * keeps only final references and no other state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogHeightBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    
    public final Button dialogOk;

    @NonNull
    
    public final Button dialogOkOld;

    /**
     * Typed as the project's own WheelView, so the layout has to declare that class for
     * wheelview_height.
     */
    @NonNull
    
    public final WheelView wheelviewHeight;

    private DialogHeightBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk, @NonNull Button dialogOkOld, @NonNull WheelView wheelviewHeight) {
        this.rootView = rootView;
        this.dialogOk = dialogOk;
        this.dialogOkOld = dialogOkOld;
        this.wheelviewHeight = wheelviewHeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from parent while bind
        // still gets the layout root; attachToParent true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.dialog_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHeightBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order dialog_ok, dialog_ok_old, wheelview_height; if
        // dialog_ok_old is absent, id still holds its value at the break and the message names it.
        missingId: {
            id = R.id.dialog_ok;
            Button dialogOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogOk == null) {
                break missingId;
            }

            id = R.id.dialog_ok_old;
            Button dialogOkOld = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkOld == null) {
                break missingId;
            }

            id = R.id.wheelview_height;
            // The generic result is cast to WheelView on assignment, so a view of another class
            // under this id throws ClassCastException here instead of the missing-view error.
            WheelView wheelviewHeight = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewHeight == null) {
                break missingId;
            }

            return new DialogHeightBinding((RelativeLayout) rootView, dialogOk, dialogOkOld, wheelviewHeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
